// Stand-in for com.iflytek.cloud.SpeechSynthesizer (iFlytek speech SDK, not served by the registry): makes no
// sound; reports begin, progress and completion on the main thread at a speaking pace.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {
    /** The time a voice takes for one character. */
    private static final long CHAR_MILLIS = 250;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Map<String, String> mParameters = new HashMap<>();
    private String mText;
    private SynthesizerListener mListener;
    /** Characters spoken so far; -1 before the begin is reported. */
    private int mSpoken;
    private boolean mSpeaking;
    private boolean mPaused;

    private final Runnable mStep = new Runnable() {
        @Override
        public void run() {
            SynthesizerListener listener = mListener;
            if (mSpoken < 0) {
                mSpoken = 0;
                if (listener != null) {
                    listener.onSpeakBegin();
                }
                mHandler.post(this);
            } else if (mSpoken < mText.length()) {
                mSpoken++;
                if (listener != null) {
                    listener.onSpeakProgress(mSpoken * 100 / mText.length(), mSpoken - 1, mSpoken);
                }
                mHandler.postDelayed(this, CHAR_MILLIS);
            } else {
                mSpeaking = false;
                mListener = null;
                if (listener != null) {
                    listener.onCompleted(null);
                }
            }
        }
    };

    /** The app passes a null init listener. */
    public static SpeechSynthesizer createSynthesizer(Context context, Object initListener) {
        return new SpeechSynthesizer();
    }

    /** Voice, speed, pitch and volume are kept, but change nothing without sound. */
    public boolean setParameter(String key, String value) {
        mParameters.put(key, value);
        return true;
    }

    public String getParameter(String key) {
        return mParameters.get(key);
    }

    /** Drops what is being spoken, without a callback, and speaks text; listener may be null. */
    public int startSpeaking(String text, SynthesizerListener listener) {
        stopSpeaking();
        mText = text;
        mListener = listener;
        mSpoken = -1;
        mSpeaking = true;
        mHandler.post(mStep);
        return 0;
    }

    public void pauseSpeaking() {
        if (mSpeaking && !mPaused) {
            mPaused = true;
            mHandler.removeCallbacks(mStep);
            final SynthesizerListener listener = mListener;
            if (listener != null) {
                mHandler.post(listener::onSpeakPaused);
            }
        }
    }

    public void resumeSpeaking() {
        if (mSpeaking && mPaused) {
            mPaused = false;
            final SynthesizerListener listener = mListener;
            if (listener != null) {
                mHandler.post(listener::onSpeakResumed);
            }
            mHandler.postDelayed(mStep, CHAR_MILLIS);
        }
    }

    /** Ends the speaking without a callback. */
    public void stopSpeaking() {
        mHandler.removeCallbacks(mStep);
        mSpeaking = false;
        mPaused = false;
        mListener = null;
    }

    public void destroy() {
        stopSpeaking();
    }
}
