/*
 * Runs a service that owns a single speech synthesizer from the iflytek SDK, for any client that
 * binds to it. onCreate starts a background thread that creates the SDK utility and synthesizer,
 * stores the synthesizer under the service lock and then applies volume, speed, pitch and voice
 * read from the "BaiduTts" preferences. The binder hands out the current synthesizer and can rerun
 * the full setup or only reapply the preferences, each on a new thread. onDestroy and the setup
 * thread share the mDestroyed flag under the same lock, so a synthesizer finished after
 * destruction is destroyed instead of stored.
 */
package com.jalrevex.android;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.Version;

public class BaiduTtsService extends Service {
    /**
     * Returned from onBind; its methods run on the binding client's side of the service and reach
     * the service's fields directly.
     */
    public class BaiduTtsBinder extends Binder {
        /**
         * Returns null until the setup thread has stored a synthesizer, and again after onDestroy.
         */
        public SpeechSynthesizer getSpeechSynthesizer(){
            Log.d("TAG", "getSpeechSynthesizer() executed");
            return mSpeechSynthesizer ;
        }

        /**
         * Reruns the whole setup, creating a new utility and synthesizer, on a fresh thread, so
         * the synthesizer is replaced asynchronously.
         */
        public void re_initialTts(){
            Log.d("TAG", "re_initialTts() executed");
            initialTts_in_new_Thread(handlerForinitialTts_in_new_Thread);
        }

        /**
         * Only rereads the preferences and reapplies them to the existing synthesizer; it does
         * nothing if none exists yet.
         */
        public void re_resetTts(){
            Log.d("TAG", "re_initialTts() executed");
            resetTts_in_new_Thread(handlerForresetTts_in_new_Thread);
        }

    }

    private BaiduTtsBinder baiduTtsBinder = new BaiduTtsBinder();

    public static final String TAG = "TtsService";
    /**
     * Volatile because background setup threads write it while binder callers and onDestroy read
     * it on other threads.
     */
    private volatile SpeechSynthesizer mSpeechSynthesizer = null ; //科大讯飞
    /**
     * Once set, a synthesizer created afterwards by a setup thread is destroyed rather than
     * stored.
     */
    private boolean mDestroyed = false; // guarded by this
    private static final String DEFULT_SPEECH_MODEL_NAME = "xiaoyan"; //默认预加载xiaoyan女声
    private static final String DEFULT_PARAM_VOLUME = "50"; //默认音量50
    private static final String DEFULT_PARAM_SPEED = "50"; //默认语速50
    private static final String DEFULT_PARAM_PITCH = "50"; //默认语调50
    private static final String DEFULT_VOICE_SWITCH = "1"; //默认语音播报开关
    private static final String DEFULT_VOICE_SHOW_CONTROL = "1"; //默认语音播报时显示开关
    private static final String DEFULT_HIDE_SHOW_TEXT = "1"; //默认隐藏文本
    //baidu tts 参数变量(从sharedpreferences读取)
    String SPEECH_MODEL_NAME = DEFULT_SPEECH_MODEL_NAME;
    /**
     * These setting fields start at the defaults, are overwritten from preferences on each setup
     * or reset, and the three PARAM values are then forced into the 0 to 100 range.
     */
    String PARAM_VOLUME = DEFULT_PARAM_VOLUME;
    String PARAM_SPEED = DEFULT_PARAM_SPEED;
    String PARAM_PITCH = DEFULT_PARAM_PITCH;
    String VOICE_SWITCH = DEFULT_VOICE_SWITCH;
    String VOICE_SHOW_CONTROL = DEFULT_VOICE_SHOW_CONTROL;
    String HIDE_SHOW_TEXT = DEFULT_HIDE_SHOW_TEXT;

    /**
     * Set from the start intent; setup consumes the value "splash" and clears it, so it only
     * matters if stored before the setup thread reaches that check.
     */
    String activityLocalClassName = null;

    @Override
    public void onCreate() {
        // Setup runs off the main thread because it creates the SDK objects and reads preferences.
        initialTts_in_new_Thread(handlerForinitialTts_in_new_Thread);
        super.onCreate();
        Log.d(TAG, "onCreate() executed");
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The intent is null when the system restarts the service without redelivering one.
        if (intent != null){
            activityLocalClassName = intent.getStringExtra("activityLocalClassName");
            Log.d(TAG, "onStartCommand() executed , activityLocalClassName:" + activityLocalClassName);
        }
        return super.onStartCommand(intent, flags, startId);
    }


    @Override
    public void onDestroy() {
        // 释放语音合成对象
        synchronized (this) {
            mDestroyed = true;
            if (mSpeechSynthesizer != null) {
                mSpeechSynthesizer.destroy();
            }
            mSpeechSynthesizer = null;
        }
        super.onDestroy();
        Log.d(TAG, "onDestroy() executed");
    }

    @Override
    public IBinder onBind(Intent intent) {
        return baiduTtsBinder;
    }

    /**
     * initialTts catches its own exceptions, so the empty message is posted after every run,
     * including an early return.
     */
    private void initialTts_in_new_Thread(final Handler handler) {
        Thread mThread = new Thread(new Runnable() {
            @Override
            public void run() {
                initialTts();
                handler.sendEmptyMessage(0);
            }
        }) ;
        mThread.start() ;
    }

    /**
     * Created during service construction, so it is bound to the main thread's looper and receives
     * the completion message there.
     */
    private Handler handlerForinitialTts_in_new_Thread = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int i = msg.what;
        }
    };

    private void resetTts_in_new_Thread(final Handler handler) {
        Thread mThread = new Thread(new Runnable() {
            @Override
            public void run() {
                resetTts();
                handler.sendEmptyMessage(0);
            }
        }) ;
        mThread.start() ;
    }

    private Handler handlerForresetTts_in_new_Thread = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int i = msg.what;
        }
    };

    /**
     * Creates the SDK utility, then the synthesizer, then stores it only if the service is not yet
     * destroyed, and finally applies the preference-based parameters.
     */
    private  void initialTts(){
        try {
            // A failure here is only printed; synthesizer creation still goes ahead.
            SpeechUtility.createUtility(this, "appid=" + BuildConfig.Iflytek_AppID);
        }catch (Exception e) {
            e.printStackTrace();
        }

        try {
            long start_at = System.nanoTime();

            // 语音转化实例化对象
            SpeechSynthesizer synthesizer = SpeechSynthesizer.createSynthesizer(this, null);
            synchronized (this) {
                if (mDestroyed) {
                    if (synthesizer != null) {
                        synthesizer.destroy();
                    }
                    return;
                }
                mSpeechSynthesizer = synthesizer;
            }
            // 设置在线合成
            mSpeechSynthesizer.setParameter("engine_type", "cloud");

            System.out.println( "科大讯飞 MSC SDK 的版本:" + Version.getVersion());

            //初始化本地tts参数
            getBaiduTtsSharedPreferences();

            //检查tts参数
            try {
                // For example, "150" falls back to "50" because it is out of range, "abc" falls
                // back to "50" through the parse exception, and "0" is kept.
                int i = Integer.parseInt(PARAM_VOLUME);
                if (i < 0 | i > 100) {
                    PARAM_VOLUME = DEFULT_PARAM_VOLUME;
                }
            } catch (Exception e) {
                PARAM_VOLUME = DEFULT_PARAM_VOLUME;
                e.printStackTrace();
            }

            try {
                int i = Integer.parseInt(PARAM_SPEED);
                if (i < 0 | i > 100) {
                    PARAM_SPEED = DEFULT_PARAM_SPEED;
                }
            } catch (Exception e) {
                PARAM_SPEED = DEFULT_PARAM_SPEED;
                e.printStackTrace();
            }

            try {
                int i = Integer.parseInt(PARAM_PITCH);
                if (i < 0 | i > 100) {
                    PARAM_PITCH = DEFULT_PARAM_PITCH;
                }
            } catch (Exception e) {
                PARAM_PITCH = DEFULT_PARAM_PITCH;
                e.printStackTrace();
            }

            mSpeechSynthesizer.setParameter("volume", PARAM_VOLUME);//设置合成音量
            mSpeechSynthesizer.setParameter("speed", PARAM_SPEED);//设置合成语速
            mSpeechSynthesizer.setParameter("pitch", PARAM_PITCH);//设置合成音调

            //选择音色
            if (SPEECH_MODEL_NAME.equals("xiaoyu")) {
                mSpeechSynthesizer.setParameter("voice_name", "xiaoyu");
            } else if (SPEECH_MODEL_NAME.equals("xiaoyan")) {
                mSpeechSynthesizer.setParameter("voice_name", "xiaoyan");
            } else {
                mSpeechSynthesizer.setParameter("voice_name", "xiaoyan");
            }
            // The field is cleared so that a later re-setup does not repeat this, and the empty
            // utterance is spoken only when the voice switch is "1".
            if ((activityLocalClassName != null) && (activityLocalClassName.equals("splash"))){//从启动页启动时播放一段空语音
                activityLocalClassName = null;
                if (VOICE_SWITCH.equals("1")) {
                    mSpeechSynthesizer.startSpeaking("", null);
                }
            }
            // Elapsed nanoseconds divided by 1,000,000 give milliseconds.
            Log.d(TAG, "语音合成初始化耗时:" + (System.nanoTime() - start_at)/1000000 + "毫秒");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 语音设置重置
    private void resetTts() {
        // Returns early if setup has not stored a synthesizer yet or the service has been
        // destroyed.
        if(mSpeechSynthesizer == null){
            return;
        }
        try {

            //初始化本地tts参数
            getBaiduTtsSharedPreferences();

            //检查tts参数
            try {
                // Same checks as in initialTts, with the same fallback to "50".
                int i = Integer.parseInt(PARAM_VOLUME);
                if (i < 0 | i > 100) {
                    PARAM_VOLUME = DEFULT_PARAM_VOLUME;
                }
            } catch (Exception e) {
                PARAM_VOLUME = DEFULT_PARAM_VOLUME;
                e.printStackTrace();
            }

            try {
                int i = Integer.parseInt(PARAM_SPEED);
                if (i < 0 | i > 100) {
                    PARAM_SPEED = DEFULT_PARAM_SPEED;
                }
            } catch (Exception e) {
                PARAM_SPEED = DEFULT_PARAM_SPEED;
                e.printStackTrace();
            }

            try {
                int i = Integer.parseInt(PARAM_PITCH);
                if (i < 0 | i > 100) {
                    PARAM_PITCH = DEFULT_PARAM_PITCH;
                }
            } catch (Exception e) {
                PARAM_PITCH = DEFULT_PARAM_PITCH;
                e.printStackTrace();
            }

            mSpeechSynthesizer.setParameter("volume", PARAM_VOLUME);//设置合成音量
            mSpeechSynthesizer.setParameter("speed", PARAM_SPEED);//设置合成语速
            mSpeechSynthesizer.setParameter("pitch", PARAM_PITCH);//设置合成音调

            //选择音色
            if (SPEECH_MODEL_NAME.equals("xiaoyu")) {
                mSpeechSynthesizer.setParameter("voice_name", "xiaoyu");
            } else if (SPEECH_MODEL_NAME.equals("xiaoyan")) {
                mSpeechSynthesizer.setParameter("voice_name", "xiaoyan");
            } else {
                mSpeechSynthesizer.setParameter("voice_name", "xiaoyan");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // 写入SharedPreferences
    private void setSharedPreferences(String sharedPName, String key, String str) {
        SharedPreferences settings = getSharedPreferences(sharedPName, MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(key, str);
        editor.commit();
    }

    // 读取SharedPreferences
    private String getSharedPreferences(String sharedPName, String key) {
        SharedPreferences settings = getSharedPreferences(sharedPName, MODE_PRIVATE);
        // A missing key yields an empty string.
        return settings.getString(key, "");
    }

    //读取语音合成设置。
    public void getBaiduTtsSharedPreferences() {
        // Each key missing from the "BaiduTts" file falls back to its DEFULT constant.
        SharedPreferences settings = getSharedPreferences("BaiduTts", MODE_PRIVATE);
        SPEECH_MODEL_NAME = settings.getString("SPEECH_MODEL_NAME", DEFULT_SPEECH_MODEL_NAME);
        PARAM_VOLUME = settings.getString("PARAM_VOLUME", DEFULT_PARAM_VOLUME);
        PARAM_SPEED = settings.getString("PARAM_SPEED", DEFULT_PARAM_SPEED);
        PARAM_PITCH = settings.getString("PARAM_PITCH", DEFULT_PARAM_PITCH);
        VOICE_SWITCH = settings.getString("VOICE_SWITCH", DEFULT_VOICE_SWITCH);
        VOICE_SHOW_CONTROL = settings.getString("VOICE_SHOW_CONTROL", DEFULT_VOICE_SHOW_CONTROL);
        HIDE_SHOW_TEXT = settings.getString("HIDE_SHOW_TEXT", DEFULT_HIDE_SHOW_TEXT);
    }


}
