/*
 * Gives the app its touch feedback and spoken text. Short sounds come from a SoundPool and
 * vibrations from fixed patterns, each gated by flags read from DataSaver. Speech runs through a
 * synthesizer obtained from the bound BaiduTtsService. That synthesizer arrives only in the
 * ServiceConnection callback after the constructor's bindService, so speech calls made before then
 * log and return. Speech settings are copied as strings from the "BaiduTts" SharedPreferences.
 * release frees the SoundPool and unbinds, so it must come last.
 */
package com.jalrevex.android;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.IBinder;
import android.os.Vibrator;
import android.util.Log;

import com.jalrevex.android.bdyy.control.NewBDSyntherizer;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;

import java.util.HashMap;

public class TouchEffect {
	Activity activity;
	/**
	 * Keys 1 to 7 map to SoundPool sample ids in load order: wrong, right, success, click,
	 * switchpicture, timetick, boxhit. The play methods look samples up by these keys.
	 */
	HashMap<Integer, Integer> soundMap = new HashMap<Integer, Integer>();
	SoundPool soundPool;
	AudioManager mAudioManager;
	Boolean soundsEffectOn = false;
	Boolean vibrationOn = false;
	int currentVolume;
	int maxVolume;
	/**
	 * Set only in the constructor. Example: music volume 10 of 15 gives 10/15*0.25 ≈ 0.167 per
	 * channel. Later changes to system volume are not picked up by this instance.
	 */
	float volumeRate;
	float soundsEffectPercentage=(float) 0.25;
    Vibrator vibrator;
	/**
	 * Vibrator patterns alternate off/on durations in ms, starting with the delay. patternForWrong
	 * waits 0, buzzes 50, pauses 200, then buzzes 100. The repeat index -1 used by every caller
	 * plays a pattern once.
	 */
	long[] pattern = { 0, 50 };
	long[] patternForRight = { 0, 100 }; 
	long[] patternForWrong = { 0, 50, 200, 100 };
	long[] patternForSuccess = { 0, 200 };
	DataSaver dataSaver;

    // 讯飞语音合成
    SpeechSynthesizer mSpeechSynthesizer;
    SynthesizerListener mSynListener = null;

    // 百度语音合成
    private BaiduTtsService.BaiduTtsBinder baiduTtsBinder;
    /**
     * Callbacks arrive asynchronously on binding. onServiceConnected stores the binder and its
     * synthesizer. onServiceDisconnected clears only the binder, so mSpeechSynthesizer keeps its
     * old reference.
     */
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            baiduTtsBinder = null;
        }
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            baiduTtsBinder = (BaiduTtsService.BaiduTtsBinder) service;
            mSpeechSynthesizer = baiduTtsBinder.getSpeechSynthesizer();
        }

    };

    private static final String DEFULT_SPEECH_MODEL_NAME = "xiaoyan";
    /**
     * These setting strings start at the defaults and are overwritten by
     * getBaiduTtsSharedPreferences. A VOICE_SWITCH of "0" makes the speak, pause, resume and stop
     * paths return early.
     */
    String SPEECH_MODEL_NAME = DEFULT_SPEECH_MODEL_NAME;	//在线语音主持人
    private static final String DEFULT_PARAM_VOLUME = "50";			//合成音量
    String PARAM_VOLUME = DEFULT_PARAM_VOLUME;

    private static final String DEFULT_PARAM_SPEED = "50";			//合成语速
    String PARAM_SPEED = DEFULT_PARAM_SPEED;

    private static final String DEFULT_PARAM_PITCH = "50";			//语调
    String PARAM_PITCH = DEFULT_PARAM_PITCH;

    private static final String DEFULT_VOICE_SWITCH = "1";			//语音开关
    String VOICE_SWITCH = DEFULT_VOICE_SWITCH;

    private static final String DEFULT_VOICE_SHOW_CONTROL = "1";    //语音是否显示悬浮窗
    String VOICE_SHOW_CONTROL = DEFULT_VOICE_SHOW_CONTROL;

    private static final String DEFULT_HIDE_SHOW_TEXT = "1";	    //语音是否隐藏显示
    String HIDE_SHOW_TEXT = DEFULT_HIDE_SHOW_TEXT;

    /**
     * baiduTTS_speak sets this to 0. When it is 1, pause, resume and stop go to the
     * NewBDSyntherizer singleton instead of mSpeechSynthesizer.
     */
    private int speakType; //0：讯飞语音合成，1：百度语音合成

	public TouchEffect(Activity activity, DataSaver dataSaver,SynthesizerListener mSynListeners) {
		this.activity = activity;
		mSynListener = mSynListeners;
        // Gives the NewBDSyntherizer path the same listener, so callers get callbacks from either
        // engine.
        NewBDSyntherizer.getInstance(activity).setmSynListener(mSynListener);
		mAudioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
		currentVolume = mAudioManager
				.getStreamVolume(AudioManager.STREAM_MUSIC);
		maxVolume = mAudioManager
				.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// The float cast must happen before dividing; integer division would yield 0 for any
		// volume below the maximum.
		volumeRate = (float) currentVolume / maxVolume * soundsEffectPercentage;

		// Allows up to seven simultaneous streams and plays on the alarm stream, while volumeRate
		// and the currentVolume gate come from the music stream.
		soundPool = new SoundPool(7, AudioManager.STREAM_ALARM, 3);
		soundMap.put(1, soundPool.load(activity, R.raw.wrong, 1));
		soundMap.put(2, soundPool.load(activity, R.raw.right, 1));
		soundMap.put(3, soundPool.load(activity, R.raw.success, 1));
		soundMap.put(4, soundPool.load(activity, R.raw.click, 1));
		soundMap.put(5, soundPool.load(activity, R.raw.switchpicture, 1));
		soundMap.put(6, soundPool.load(activity, R.raw.timetick, 1));
		soundMap.put(7, soundPool.load(activity, R.raw.boxhit, 1));

		soundsEffectOn = dataSaver.getsoundseffecton();
		vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
		vibrationOn = dataSaver.getvibrationon();
		
		// 启动服务（并将会回调用baiduTtsBinder）
        startBaiduTtsService(activity, activity != null ? activity.getLocalClassName().toString() : "");

        // 绑定到服务
        Intent intent = new Intent(activity, BaiduTtsService.class);
        try {
            // If binding throws, the binder stays null and every speech method returns early with
            // a log line.
            activity.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 获取设置参数
        getBaiduTtsSharedPreferences();
	}

    /**
     * Refreshes only the two feedback flags; volumeRate and currentVolume keep their constructor
     * values.
     */
    public void getNewSetting(final DataSaver dataSaver){
		soundsEffectOn = dataSaver.getsoundseffecton();
		vibrationOn = dataSaver.getvibrationon();
	}

	/**
	 * 普通振动效果
	 */
	public void forVibrate() {
		if (vibrationOn)
			vibrator.vibrate(pattern, -1);
	}

	/**
	 * 错误振动效果
	 */
	public void forWrongVibrate() {
		if (vibrationOn)
			vibrator.vibrate(patternForWrong, -1);
	}

	/**
	 * 错误效果
	 */
	public void forWrong() {
		// currentVolume is the value captured at construction, so muting music afterwards does not
		// silence these sounds.
		if (soundsEffectOn&&currentVolume > 0) {
			soundPool.play(soundMap.get(1), volumeRate, volumeRate, 0, 0, 1);
		}
		if (vibrationOn)
			vibrator.vibrate(patternForWrong, -1);
	}

	/**
	 * 正确效果
	 */
	public void forRight() {
		if (soundsEffectOn&&currentVolume > 0)
			soundPool.play(soundMap.get(2), volumeRate, volumeRate, 0, 0, 1);
		if (vibrationOn) {
			vibrator.vibrate(patternForRight, -1);
		}
	}

	/**
	 * 练习情况截屏效果
	 */
	public void forSuccess() {
        if (soundsEffectOn&&currentVolume > 0)
            soundPool.play(soundMap.get(3), volumeRate, volumeRate, 0, 0, 1);
		if (vibrationOn) {
			vibrator.vibrate(patternForSuccess, -1);
		}
	}

    /**
     * 指定练习情况截屏效果
     */
    public void forPassModule() {
        if (soundsEffectOn&&currentVolume > 0)
            soundPool.play(soundMap.get(3), volumeRate, volumeRate, 0, 0, 1);
        if (vibrationOn) {
            vibrator.vibrate(patternForSuccess, -1);
        }
    }

	/**
	 * 普通点击效果
	 */
	public void forClick() {
		if (soundsEffectOn&&currentVolume > 0)
			soundPool.play(soundMap.get(4), volumeRate, volumeRate, 0, 0, 1);
		if (vibrationOn)
			vibrator.vibrate(pattern, -1);
	}

	/**
	 * 切换选项效果
	 */
	public void forSwitchPicture() {
		if (soundsEffectOn&&currentVolume > 0)
			soundPool.play(soundMap.get(5), volumeRate, volumeRate, 0, 0, 1);
		if (vibrationOn)
			vibrator.vibrate(pattern, -1);
	}
	
	/**
	 * 时间滴答声，times 为循环次数（至少为 1）
	 */
	public void forTimeCickSound(int times) {
		if (soundsEffectOn&&currentVolume > 0){
			// SoundPool's loop argument counts extra repeats, so times=3 plays the tick four
			// times. Values of 0 or less become 1, giving at least two plays.
			if(times<=0)times=1;
			soundPool.play(soundMap.get(6), volumeRate, volumeRate, 0, times, 1);
			
		}
	}
	/**
	 * 移动拖拽效果
	 */
	public void forBoxHitSound() {
		if (soundsEffectOn&&currentVolume > 0){
			soundPool.play(soundMap.get(7), volumeRate, volumeRate, 0, 0, 1);
		}
	}
	
	/**
	 * 释放资源
	 */
	public void release(){
		// The SoundPool is released here. The unbind below sits in a try because unbinding a
		// connection that is not registered throws.
		soundPool.release();
        // unbindService is called whenever the constructor's bind was registered.
        try {
		    activity.unbindService(connection);
        } catch (Exception e) {
            e.printStackTrace();
        }
        baiduTtsBinder = null;
	}

	/** 百度语音合成
	 * 调用讯飞
	 *
	 * @param textcontent
	 */
	public void baiduTTS_speak(String textcontent) {
        // The type is marked before the VOICE_SWITCH check, so later pause, resume and stop calls
        // target mSpeechSynthesizer even when speech is switched off.
        speakType = 0;

		Log.i("==================", "使用讯飞合成，长度： " + textcontent.length() + "  内容：" + textcontent);

		if (VOICE_SWITCH.equals("0")) {
			return;
		}

		// Re-fetches the synthesizer when the binder is connected but the field is null, for
		// example after stop() cleared it.
		if(mSpeechSynthesizer == null && baiduTtsBinder != null) {
			mSpeechSynthesizer = baiduTtsBinder.getSpeechSynthesizer();
		}
		if(mSpeechSynthesizer == null) {
			Log.i("百度语音", "TouchEffect调用baiduTTS_speak失败:初始化未完成");
			return;
		}

		try {
			// A negative return code from startSpeaking is only logged; the caller gets no error
			// signal.
			int code = mSpeechSynthesizer.startSpeaking(textcontent, mSynListener);
			if (code < 0) {
				Log.i("百度语音", "error,please look up error code in doc or URL:http://yuyin.baidu.com/docs/tts/122 ");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 停止合成
	 */
	public void stop(){
		// Destroys and drops the synthesizer; the next baiduTTS_speak asks the binder for it
		// again.
		if(mSpeechSynthesizer == null) return;
		mSpeechSynthesizer.stopSpeaking();
		mSpeechSynthesizer.destroy();
		mSpeechSynthesizer = null;
	}

	/**
	 * 暂停播放。
	 */
	public void baiduTTS_pause() {
        // This branch runs before and independently of the VOICE_SWITCH check.
        if(speakType == 1) {
            NewBDSyntherizer.getInstance(activity).pause();
            return;
        }

		if (VOICE_SWITCH.equals("0")) return;

		if(mSpeechSynthesizer == null) {
			Log.i("百度语音", "TouchEffect调用baiduTTS_pause失败:初始化未完成");
			return;
		}

		try {
			mSpeechSynthesizer.pauseSpeaking();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

    /**
     * 继续播放。
     */
	public void baiduTTS_resume() {
        if(speakType == 1) {
            NewBDSyntherizer.getInstance(activity).resume();
            return;
        }

		if (VOICE_SWITCH.equals("0")) return;
		if(mSpeechSynthesizer == null) {
			Log.i("百度语音", "TouchEffect调用baiduTTS_resume失败:初始化未完成");
			return;
		}
		try {
			mSpeechSynthesizer.resumeSpeaking();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 停止，退出页面时调用
	 */
	public void baiduTTS_stop() {
        if(speakType == 1) {
            NewBDSyntherizer.getInstance(activity).stop();
            return;
        }

		if (VOICE_SWITCH.equals("0")) return;
		if(mSpeechSynthesizer == null) {
			Log.i("百度语音", "TouchEffect调用baiduTTS_stop失败:初始化未完成");
			return;
		}
		try {
			mSpeechSynthesizer.stopSpeaking();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

    /**
     * 关闭声音或打开声音,需要在重新初始化
     */
	public void baiduTTS_re_initial() {
		// Delegates to the service binder; unlike re_reset, it does not look at speakType or
		// reload preferences.
		if(baiduTtsBinder == null) {
			Log.i("百度语音", "TouchEffect调用baiduTTS_re_initial失败:初始化未完成");
			return;
		}
		baiduTtsBinder.re_initialTts();
	}
    
    /**
     * 语音参数有调整，需要重置参数
     */
    public void baiduTTS_re_reset() {
        if(speakType == 1) {
            return;
        }

		if(baiduTtsBinder == null) {
			Log.i("百度语音", "TouchEffect调用baiduTTS_re_reset失败:初始化未完成");
			return;
		}
		// After the service resets its engine, the local setting copies are reloaded so both sides
		// read the same values.
		baiduTtsBinder.re_resetTts();

        // 获取设置参数
        getBaiduTtsSharedPreferences();
    }



    /** 开启百度语音合成服务
     */
    public static void startBaiduTtsService(Context context) {
        // The two overloads differ only in the extra they attach; startService on an already
        // running service just delivers the new intent.
        Intent intent = new Intent(context, BaiduTtsService.class);
        intent.putExtra("start_message", "This is start_message from TouchEffect");
        context.startService(intent);
    }

    public static void startBaiduTtsService(Context context, String activityLocalClassName) {
        Intent intent = new Intent(context, BaiduTtsService.class);
        intent.putExtra("activityLocalClassName", activityLocalClassName);
        context.startService(intent);
    }

    /** 停止百度语音合成服务
     */
    public static void stopBaiduTtsService(Context context) {
        Intent intent = new Intent(context, BaiduTtsService.class);
        context.stopService(intent);
    }


    /** 从SharedPreferences中获取百度语音合成设置参数
     */
    public void getBaiduTtsSharedPreferences() {
        if(activity == null)  return;
        // Mode 0 is MODE_PRIVATE. Every value is stored as a string, and the default is used when
        // a key is absent.
        SharedPreferences sp = activity.getSharedPreferences("BaiduTts", 0);
        SPEECH_MODEL_NAME = sp.getString("SPEECH_MODEL_NAME", DEFULT_SPEECH_MODEL_NAME);  // xiaoyan
        PARAM_VOLUME = sp.getString("PARAM_VOLUME", DEFULT_PARAM_VOLUME);

        PARAM_SPEED = sp.getString("PARAM_SPEED", DEFULT_PARAM_SPEED);

        PARAM_PITCH = sp.getString("PARAM_PITCH", DEFULT_PARAM_PITCH);
        VOICE_SWITCH = sp.getString("VOICE_SWITCH", DEFULT_VOICE_SWITCH);
        VOICE_SHOW_CONTROL = sp.getString("VOICE_SHOW_CONTROL", DEFULT_VOICE_SHOW_CONTROL);
        HIDE_SHOW_TEXT = sp.getString("HIDE_SHOW_TEXT", DEFULT_HIDE_SHOW_TEXT);
    }

}
