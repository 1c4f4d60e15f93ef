/*
 * Binds once, with the application context, to BaiduTtsService and keeps the binder until the
 * system reports a disconnect. getSynthesizer reads the synthesizer through that binder, so pause,
 * resume and stop do nothing before the connection arrives or after it drops.
 */
package com.jalrevex.android.bdyy.control;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.jalrevex.android.BaiduTtsService;

/**
 * One per process. It hands pause, resume and stop to the synthesizer of BaiduTtsService, the
 * engine TouchEffect speaks through. The binding does not create the service; it connects
 * whenever the service runs.
 */
public class NewBDSyntherizer {
    private static NewBDSyntherizer instance;
    private BaiduTtsService.BaiduTtsBinder binder;
    private SynthesizerListener mSynListener;

    private NewBDSyntherizer(Context context) {
        context.bindService(new Intent(context, BaiduTtsService.class), new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // The cast to the service's own binder class works only because the service runs
                // in this process.
                binder = (BaiduTtsService.BaiduTtsBinder) service;
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                binder = null;
            }
        }, 0);
    }

    public static synchronized NewBDSyntherizer getInstance(Context context) {
        if (instance == null) {
            // The application context ties the binding to the process instead of to whichever
            // activity asked first.
            instance = new NewBDSyntherizer(context.getApplicationContext());
        }
        return instance;
    }

    public void setmSynListener(SynthesizerListener mSynListener) {
        this.mSynListener = mSynListener;
    }

    private SpeechSynthesizer getSynthesizer() {
        // Null before the connection arrives or after a disconnect.
        return binder == null ? null : binder.getSpeechSynthesizer();
    }

    public void pause() {
        if (getSynthesizer() != null) getSynthesizer().pauseSpeaking();
    }

    public void resume() {
        if (getSynthesizer() != null) getSynthesizer().resumeSpeaking();
    }

    public void stop() {
        if (getSynthesizer() != null) getSynthesizer().stopSpeaking();
    }
}
