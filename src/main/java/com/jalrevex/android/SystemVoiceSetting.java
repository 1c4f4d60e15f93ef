/*
 * A settings screen for spoken reading. On creation it loads seven string settings from the
 * "BaiduTts" preferences file into fields, corrects bad values, and sets the widgets to match.
 * Only after that does it attach the listeners, and each listener writes one key back through
 * setSharedPreferences. The sample-playback buttons drive touchEffect. Synthesizer callbacks post
 * Runnables that reset those buttons' labels and state counters. The serialized dataSaver arrives
 * in the intent extras, and both exit paths save it and pass it back to SystemSetting.
 */
package com.jalrevex.android;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SynthesizerListener;
import com.umeng.analytics.MobclickAgent;

public class SystemVoiceSetting extends Activity
{
	/**
	 * Read from the "dataSaver" intent extra in onCreate. The back button and back key write it
	 * out and forward it to SystemSetting.
	 */
	DataSaver dataSaver;
	TouchEffect touchEffect;
	
	Button bnBaiduTtsStartEnd;
	Button bnBaiduTtsPauseContinue;
	
	/**
	 * 0 means idle and 1 means playing. A click flips it, and the synthesizer callbacks force it
	 * back through the runnables below.
	 */
	int bnBaiduTtsStartEnd_int = 0;
	/**
	 * 0 means playing normally and 1 means paused. Both runnables reset it to 0 when playback
	 * starts or finishes.
	 */
	int bnBaiduTtsPauseContinue_int = 0;
	
	ToggleButton toggleButtonVOICE_SWITCH;
	ToggleButton toggleButtonVOICE_SHOW_SEEKBAR;
	
	EditText editTextForRead;
	
	Button bnBaiduTtsHideShowText;
	
	RadioGroup radiogroupSPEECH_MODEL_NAME;
	RadioButton radiobuttonSPEAKER_MALE;
	RadioButton radiobuttonSPEAKER_FEMALE;
	SeekBar seekbarPARAM_VOLUME;
	SeekBar seekbarPARAM_SPEED;
	SeekBar seekbarPARAM_PITCH;

	LinearLayout linearLayoutVoiceSettings;
	
	/**
	 * Fallbacks used when a key is missing from the "BaiduTts" preferences. The numeric values are
	 * meant for a 0–100 range, and the switches use "1" or "0".
	 */
	private static final String DEFULT_SPEECH_MODEL_NAME = "xiaoyan";
	private static final String DEFULT_PARAM_VOLUME = "50";
	private static final String DEFULT_PARAM_SPEED = "50";
	private static final String DEFULT_PARAM_PITCH = "50";
	private static final String DEFULT_VOICE_SWITCH = "1";
	private static final String DEFULT_VOICE_SHOW_CONTROL = "1";
	private static final String DEFULT_HIDE_SHOW_TEXT = "1";
	
	/**
	 * Working copies of the stored settings, kept as strings. getBaiduTtsSharedPreferences
	 * overwrites them, and the listeners update and persist them.
	 */
	String SPEECH_MODEL_NAME = DEFULT_SPEECH_MODEL_NAME;
	String PARAM_VOLUME = DEFULT_PARAM_VOLUME;
	String PARAM_SPEED = DEFULT_PARAM_SPEED;
	String PARAM_PITCH = DEFULT_PARAM_PITCH;
	String VOICE_SWITCH = DEFULT_VOICE_SWITCH;
	String VOICE_SHOW_CONTROL = DEFULT_VOICE_SHOW_CONTROL;
	
	String HIDE_SHOW_TEXT = DEFULT_HIDE_SHOW_TEXT;

	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		getWindow().setBackgroundDrawable(null);
		setContentView(R.layout.systemvoicesetting);

		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		// Requires the launching intent to carry extras with a "dataSaver" entry.
		dataSaver = (DataSaver)bundle.getSerializable("dataSaver");
		
		// Hands over this activity's synthesizer listener, so begin and completion events from
		// speech started through touchEffect reach the runnables here.
		touchEffect = new TouchEffect(this, dataSaver, speechSynthesizerListener);
		
		Button bnBack = (Button)findViewById(R.id.buttonBack1);
		TextView textViewTitle = (TextView)findViewById(R.id.textViewTitle);
        
		toggleButtonVOICE_SWITCH = (ToggleButton)findViewById(R.id.toggleButtonVOICE_SWITCH);
		toggleButtonVOICE_SHOW_SEEKBAR = (ToggleButton)findViewById(R.id.toggleButtonVOICE_SHOW_SEEKBAR);
		
		editTextForRead = (EditText)findViewById(R.id.editTextForRead);
		
		bnBaiduTtsStartEnd = (Button)findViewById(R.id.bnBaiduTtsStartEnd);
		bnBaiduTtsPauseContinue = (Button)findViewById(R.id.bnBaiduTtsPauseContinue);
		
		bnBaiduTtsHideShowText = (Button)findViewById(R.id.bnBaiduTtsHideShowText);
		
		radiogroupSPEECH_MODEL_NAME = (RadioGroup)findViewById(R.id.radiogroupSPEECH_MODEL_NAME);
		radiobuttonSPEAKER_MALE = (RadioButton)findViewById(R.id.radiobuttonSPEAKER_MALE);
		radiobuttonSPEAKER_FEMALE = (RadioButton)findViewById(R.id.radiobuttonSPEAKER_FEMALE);
		seekbarPARAM_VOLUME = (SeekBar)findViewById(R.id.seekbarPARAM_VOLUME);
		seekbarPARAM_SPEED = (SeekBar)findViewById(R.id.seekbarPARAM_SPEED);
		seekbarPARAM_PITCH = (SeekBar)findViewById(R.id.seekbarPARAM_PITCH);

		linearLayoutVoiceSettings = (LinearLayout)findViewById(R.id.linearLayoutVoiceSettings);
		
		bnBaiduTtsStartEnd.setOnClickListener(new View.OnClickListener() 
		{
			// The state flips first and the action follows from the new value. From 0 the label
			// changes, the state becomes 1 and speech starts. From 1 the state becomes 0 and
			// speech stops.
			public void onClick(View v)
			{
				//一号
				touchEffect.forClick();
				
				//二号
				if (bnBaiduTtsStartEnd_int==0)
				{
					bnBaiduTtsStartEnd.setText("终止播放");
					bnBaiduTtsStartEnd_int = 1;
				}
				else
				{
					bnBaiduTtsStartEnd.setText("从头开始");
					bnBaiduTtsStartEnd_int = 0;
				}
				
				//三号
				if (bnBaiduTtsStartEnd_int==1)
				{
					String BaiduTtsText = editTextForRead.getText().toString();
					// An empty field is filled with the default greeting, so something audible is
					// always spoken and the user can see what it is.
					if (BaiduTtsText.equals(""))
					{
						String text = "欢迎使用注意力100";
						editTextForRead.setText(text);
						BaiduTtsText = text;
					}
					touchEffect.baiduTTS_speak(BaiduTtsText);
				}
				else
				{
					touchEffect.baiduTTS_stop();
				}
			}
        });
		
		bnBaiduTtsPauseContinue.setOnClickListener(new View.OnClickListener() 
		{
			// From 0 the state goes to 1 and playback pauses. From 1 it goes back to 0 and
			// playback resumes.
			public void onClick(View v)
			{
				//一号
				touchEffect.forClick();
				
				//二号
				if (bnBaiduTtsPauseContinue_int==0)
				{
					bnBaiduTtsPauseContinue.setText("继续");
					bnBaiduTtsPauseContinue_int = 1;
				}
				else
				{
					bnBaiduTtsPauseContinue.setText("暂停");
					bnBaiduTtsPauseContinue_int = 0;
				}
				
				//三号
				if (bnBaiduTtsPauseContinue_int==1)
				{
					touchEffect.baiduTTS_pause();
				}
				else
				{
					touchEffect.baiduTTS_resume();
				}
				
			}
        });
        
		//读取语音设置并更新界面
		getBaiduTtsSharedPreferences();
		
		// Only an exact "0" turns the switch off. Any other stored value counts as on.
		if (VOICE_SWITCH.equals("1"))
		{
			toggleButtonVOICE_SWITCH.setChecked(true);
		}
		else if (VOICE_SWITCH.equals("0"))
		{
			toggleButtonVOICE_SWITCH.setChecked(false);
		}
		else
		{
			toggleButtonVOICE_SWITCH.setChecked(true);
		}
		
		// The settings panel is shown unless the switch is off, matching what the toggle listener
		// does on change.
		if (VOICE_SWITCH.equals("1"))
		{
			linearLayoutVoiceSettings.setVisibility(View.VISIBLE);
		}
		else if (VOICE_SWITCH.equals("0"))
		{
			linearLayoutVoiceSettings.setVisibility(View.GONE);
		}
		else
		{
			linearLayoutVoiceSettings.setVisibility(View.VISIBLE);
		}
		
		if (VOICE_SHOW_CONTROL.equals("1"))
		{
			toggleButtonVOICE_SHOW_SEEKBAR.setChecked(true);
		}
		else if (VOICE_SHOW_CONTROL.equals("0"))
		{
			toggleButtonVOICE_SHOW_SEEKBAR.setChecked(false);
		}
		else
		{
			toggleButtonVOICE_SHOW_SEEKBAR.setChecked(true);
		}
		
		// "xiaoyu" selects the male button. Any other stored name, including an unknown one,
		// selects female. The radio listener is attached later, so this call does not save
		// anything or call baiduTTS_re_reset.
		if (SPEECH_MODEL_NAME.equals("xiaoyu"))
		{
			radiobuttonSPEAKER_MALE.setChecked(true);
		}
		else if (SPEECH_MODEL_NAME.equals("xiaoyan"))
		{
			radiobuttonSPEAKER_FEMALE.setChecked(true);
		}
		else
		{
			radiobuttonSPEAKER_FEMALE.setChecked(true);
		}

		// If parsing fails, the local stays 50 and the field is reset. For example, a stored "abc"
		// throws NumberFormatException, PARAM_VOLUME becomes "50", and the bar shows 50.
		int PARAM_VOLUME_int = 50;
		int PARAM_SPEED_int = 50;
		int PARAM_PITCH_int = 50;
		
		try
		{
			PARAM_VOLUME_int = Integer.parseInt(PARAM_VOLUME);
			if (PARAM_VOLUME_int<0||PARAM_VOLUME_int>100)
				PARAM_VOLUME = "50";
		}
		catch(Exception e)
		{
			PARAM_VOLUME = "50";
			e.printStackTrace();
		}
		try
		{
			PARAM_SPEED_int = Integer.parseInt(PARAM_SPEED);
			if (PARAM_SPEED_int<0||PARAM_SPEED_int>100)
				PARAM_SPEED = "50";
		}
		catch(Exception e)
		{
			PARAM_SPEED = "50";
			e.printStackTrace();
		}
		try
		{
			PARAM_PITCH_int = Integer.parseInt(PARAM_PITCH);
			if (PARAM_PITCH_int<0||PARAM_PITCH_int>100)
				PARAM_PITCH = "50";
		}
		catch(Exception e)
		{
			PARAM_PITCH = "50";
			e.printStackTrace();
		}

		seekbarPARAM_VOLUME.setProgress(PARAM_VOLUME_int);
		seekbarPARAM_SPEED.setProgress(PARAM_SPEED_int);
		seekbarPARAM_PITCH.setProgress(PARAM_PITCH_int);

		// Only "0" or "1" are kept. Anything else falls back to "1", which means the text is
		// shown.
		if (HIDE_SHOW_TEXT.equals("0")||HIDE_SHOW_TEXT.equals("1"))
		{}
		else
		{
			HIDE_SHOW_TEXT = "1";
		}
		if (HIDE_SHOW_TEXT.equals("1"))
		{
			bnBaiduTtsHideShowText.setText("隐藏正文");
		}
		else
		{
			bnBaiduTtsHideShowText.setText("显示正文");
		}
		
		// The text box is hidden only when speech is on and the text is set to hidden. With speech
		// off it stays visible whatever the setting says.
		if (VOICE_SWITCH.equals("1")&&HIDE_SHOW_TEXT.equals("0"))
		{
			editTextForRead.setVisibility(View.GONE);
		}
		else
		{
			editTextForRead.setVisibility(View.VISIBLE);
		}

		// Flips the hide/show value and saves it before updating the label and visibility, so the
		// stored value always matches what is shown.
		bnBaiduTtsHideShowText.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v) 
			{
				//一号
				touchEffect.forClick();
				
				//二号
				if (HIDE_SHOW_TEXT.equals("1"))
				{
					HIDE_SHOW_TEXT = "0";
				}
				else
				{
					HIDE_SHOW_TEXT = "1";
				}
				
				//保存
				setSharedPreferences("BaiduTts","HIDE_SHOW_TEXT",HIDE_SHOW_TEXT);
				
				//切换按钮样式
				if (HIDE_SHOW_TEXT.equals("1"))
				{
					bnBaiduTtsHideShowText.setText("隐藏正文");
				}
				else
				{
					bnBaiduTtsHideShowText.setText("显示正文");
				}
				
				//隐藏或显示EditText
				if (VOICE_SWITCH.equals("1")&&HIDE_SHOW_TEXT.equals("0"))
				{
					editTextForRead.setVisibility(View.GONE);
				}
				else
				{
					editTextForRead.setVisibility(View.VISIBLE);
				}
			}
		});
		
		
		radiogroupSPEECH_MODEL_NAME.setOnCheckedChangeListener
		(
			new RadioGroup.OnCheckedChangeListener() 
			{
				public void onCheckedChanged(RadioGroup group, int checkedId)
				{
					// Each choice is saved before baiduTTS_re_reset, so the reset can pick up the
					// new speaker. A checkedId matching neither button changes nothing.
					if (checkedId == radiobuttonSPEAKER_MALE.getId())
					{
						SPEECH_MODEL_NAME = "xiaoyu";
						setSharedPreferences("BaiduTts","SPEECH_MODEL_NAME",SPEECH_MODEL_NAME);
						touchEffect.baiduTTS_re_reset();
					}
					else if (checkedId == radiobuttonSPEAKER_FEMALE.getId())
					{
						SPEECH_MODEL_NAME = "xiaoyan";
						setSharedPreferences("BaiduTts","SPEECH_MODEL_NAME",SPEECH_MODEL_NAME);
						touchEffect.baiduTTS_re_reset();
					}
				}
			}
		);

		// Only onStopTrackingTouch acts, so a drag stores one value when the finger lifts, not one
		// per step. A progress outside 0–100 is saved as "50".
		seekbarPARAM_VOLUME.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
		{
			@Override
		    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
			{
			}
		    
			@Override
		    public void onStartTrackingTouch(SeekBar seekBar)
			{
			}
			
			@Override
		    public void onStopTrackingTouch(SeekBar seekBar)
			{
				int tempNum=seekbarPARAM_VOLUME.getProgress();
				
				String newPARAM_VOLUME = "50";
				if (tempNum>=0&&tempNum<=100)
				{
					newPARAM_VOLUME = String.valueOf(tempNum);
				}
				
				PARAM_VOLUME = newPARAM_VOLUME;
				setSharedPreferences("BaiduTts","PARAM_VOLUME",PARAM_VOLUME);
				touchEffect.baiduTTS_re_reset();
			}
		});
		
		seekbarPARAM_SPEED.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
		{
			@Override
		    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
			{
			}
		    
			@Override
		    public void onStartTrackingTouch(SeekBar seekBar)
			{
			}
			
			@Override
		    public void onStopTrackingTouch(SeekBar seekBar)
			{
				int tempNum=seekbarPARAM_SPEED.getProgress();
				
				String newPARAM_SPEED = "50";
				if (tempNum>=0&&tempNum<=100)
				{
					newPARAM_SPEED = String.valueOf(tempNum);
				}
				
				PARAM_SPEED = newPARAM_SPEED;
				setSharedPreferences("BaiduTts","PARAM_SPEED",PARAM_SPEED);
				touchEffect.baiduTTS_re_reset();
			}
		});
		
		seekbarPARAM_PITCH.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
		{
			@Override
		    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
			{
			}
		    
			@Override
		    public void onStartTrackingTouch(SeekBar seekBar)
			{
			}
			
			@Override
		    public void onStopTrackingTouch(SeekBar seekBar)
			{
				int tempNum=seekbarPARAM_PITCH.getProgress();
				
				String newPARAM_PITCH = "50";
				if (tempNum>=0&&tempNum<=100)
				{
					newPARAM_PITCH = String.valueOf(tempNum);
				}
				
				PARAM_PITCH = newPARAM_PITCH;
				setSharedPreferences("BaiduTts","PARAM_PITCH",PARAM_PITCH);
				touchEffect.baiduTTS_re_reset();
			}
		});
		
		// Attached after setChecked above, so the initial state does not show a toast or write
		// anything.
		toggleButtonVOICE_SWITCH.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() 
		{
			public void onCheckedChanged(CompoundButton buttonView,boolean isChecked)
			{
				//触发一些命令 Beg
				touchEffect.forClick();
				//触发一些命令 End
				
				//设定显示信息
				String strONOFF = "";
				
				//改变VOICE_SWITCH保存值并显示相关信息
				if(isChecked)
				{
					VOICE_SWITCH = "1";
					linearLayoutVoiceSettings.setVisibility(View.VISIBLE);
					strONOFF = "语音朗读开关已开启";
				}
				else
				{
					VOICE_SWITCH = "0";
					linearLayoutVoiceSettings.setVisibility(View.GONE);
					strONOFF = "语音朗读开关已关闭";
				}
				Toast toast = Toast.makeText(getActivity(), strONOFF, Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				
				//保存
				setSharedPreferences("BaiduTts","VOICE_SWITCH",VOICE_SWITCH);
				
				//真正使用前取值
				touchEffect.getBaiduTtsSharedPreferences();
				
			}
		});

		// Only saves and shows a toast. Unlike the voice switch, it does not refresh touchEffect's
		// copy of the settings.
		toggleButtonVOICE_SHOW_SEEKBAR.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() 
		{
			public void onCheckedChanged(CompoundButton buttonView,boolean isChecked)
			{
				//触发一些命令 Beg
				touchEffect.forClick();
				//触发一些命令 End
				
				//设定显示信息
				String strONOFF = "";
				
				//改变VOICE_SHOW_CONTROL保存值并显示相关信息
				if(isChecked)
				{
					VOICE_SHOW_CONTROL = "1";
					strONOFF = "在训练中显示语音控制条";
				}
				else
				{
					VOICE_SHOW_CONTROL = "0";
					strONOFF = "在训练中隐藏语音控制条";
				}
				Toast toast = Toast.makeText(getActivity(), strONOFF, Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				
				//保存
				setSharedPreferences("BaiduTts","VOICE_SHOW_CONTROL",VOICE_SHOW_CONTROL);
				
			}
		});
		
        // Saves dataSaver, reopens SystemSetting with it, plays a left-to-right slide, and
        // finishes this screen.
        bnBack.setOnClickListener(new View.OnClickListener()
        {
			public void onClick(View v) 
			{
				touchEffect.forClick();
				
				dataSaver.writeFileAtSystemSetting(getActivity());
		        
				Intent intent = new Intent();
		    	intent.setClass(getActivity(), SystemSetting.class);
		    	Bundle bundle = new Bundle();
		    	bundle.putSerializable("dataSaver", dataSaver);
		    	intent.putExtras(bundle);
	        	startActivity(intent);
	        	
	        	overridePendingTransition(R.anim.systemsetting_activity_switch_in_from_left, R.anim.systemsetting_activity_switch_out_to_right);
	        	
	        	getActivity().finish();
			}
        });
        
	}

    /**
     * Does the same as the on-screen back button. Only the first press (repeat count 0) is handled
     * and consumed. Repeats from a held key go to the default handling.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) 
    {
        if (keyCode == KeyEvent.KEYCODE_BACK) 
        {
        	if (event.getRepeatCount() == 0)
        	{
                
                dataSaver.writeFileAtSystemSetting(getActivity());
        		
    			Intent intent = new Intent();
    	    	intent.setClass(getActivity(), SystemSetting.class);
    	    	Bundle bundle = new Bundle();
    	    	bundle.putSerializable("dataSaver", dataSaver);
    	    	intent.putExtras(bundle);
            	startActivity(intent);
            	
            	overridePendingTransition(R.anim.systemsetting_activity_switch_in_from_left, R.anim.systemsetting_activity_switch_out_to_right);
            	
            	getActivity().finish();
            	
            	return true;
        	}
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override 
    public void onDestroy()
    {
    	super.onDestroy();
    	
    	// Releases touchEffect after the framework teardown, when this screen can no longer start
    	// playback.
    	touchEffect.release();
    	
    }

    @Override
	public void onResume()
	{
    	super.onResume();
    	//友盟：页面统计
		MobclickAgent.onResume(getActivity()); 
	}
	
	@Override
	public void onPause()
	{
		super.onPause();
		//友盟：页面统计
		MobclickAgent.onPause(getActivity()); 
	}
	
	/**
	 * commit writes synchronously on the calling thread. Its boolean result is ignored.
	 */
	private void setSharedPreferences(String fileName,String valueName,String value)
	{
		SharedPreferences sharedpreferences = this.getSharedPreferences(fileName, MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedpreferences.edit();
		editor.putString(valueName, value);
		editor.commit();
	}
	
	/**
	 * Reads all seven keys from the "BaiduTts" file, falling back to the DEFULT_ constants. Values
	 * are not checked here. onCreate does that afterwards.
	 */
	public void getBaiduTtsSharedPreferences()
	{
		//取出语音朗读各项参数
		String fileName = "BaiduTts";
		SharedPreferences inif = this.getSharedPreferences(fileName, MODE_PRIVATE);
		SPEECH_MODEL_NAME = inif.getString("SPEECH_MODEL_NAME", DEFULT_SPEECH_MODEL_NAME);
		PARAM_VOLUME = inif.getString("PARAM_VOLUME", DEFULT_PARAM_VOLUME);
		PARAM_SPEED = inif.getString("PARAM_SPEED", DEFULT_PARAM_SPEED);
		PARAM_PITCH = inif.getString("PARAM_PITCH", DEFULT_PARAM_PITCH);
		VOICE_SWITCH = inif.getString("VOICE_SWITCH", DEFULT_VOICE_SWITCH);
		VOICE_SHOW_CONTROL = inif.getString("VOICE_SHOW_CONTROL", DEFULT_VOICE_SHOW_CONTROL);
		HIDE_SHOW_TEXT = inif.getString("HIDE_SHOW_TEXT", DEFULT_HIDE_SHOW_TEXT);
	}
	
	/**
	 * Lets the anonymous listeners reach the Activity, since inside them `this` refers to the
	 * listener.
	 */
	public Activity getActivity()
	{
	    return this;
	}

	// 开始朗读  ----------------------------------------------------------  BEG
	Runnable runnable_onSpeechStart = new Runnable()
	{
		public void run()
		{
			if(bnBaiduTtsStartEnd!=null)
			{
				bnBaiduTtsStartEnd.setText("终止播放");
			}
			bnBaiduTtsStartEnd_int = 1;

			if(bnBaiduTtsPauseContinue!=null)
			{
				bnBaiduTtsPauseContinue.setText("暂停");
			}
			bnBaiduTtsPauseContinue_int = 0;
		}
	};
	// 开始朗读  ----------------------------------------------------------  END

	// 结束朗读  ----------------------------------------------------------  BEG
	Runnable runnable_onSpeechFinish = new Runnable()
	{
		public void run()
		{
			if(bnBaiduTtsStartEnd!=null)
			{
				bnBaiduTtsStartEnd.setText("从头开始");
			}
			bnBaiduTtsStartEnd_int = 0;

			if(bnBaiduTtsPauseContinue!=null)
			{
				bnBaiduTtsPauseContinue.setText("暂停");
			}
			bnBaiduTtsPauseContinue_int = 0;
		}
	};
	// 结束朗读  ----------------------------------------------------------  END
	
	// 朗读回调  ----------------------------------------------------------  BEG
	Handler handler_onSpeechStart = new Handler();
	Handler handler_onSpeechFinish = new Handler();
	
	/**
	 * Only begin and completion act. onCompleted posts the finish runnable whether or not error is
	 * null.
	 */
	private SynthesizerListener speechSynthesizerListener = new SynthesizerListener()
	{
		public void onSpeakPaused()
		{
		}
		
		public void onBufferProgress(int percent, int beginPos, int endPos,String info)
		{
		}
		
		public void onEvent(int eventType, int arg1, int arg2, Bundle obj) 
		{
		}
		
		public void onSpeakBegin() 
		{
			handler_onSpeechStart.post(runnable_onSpeechStart);
		}

		public void onSpeakResumed()
		{
		}
		
		public void onSpeakProgress(int percent, int beginPos, int endPos)
		{
		}
		
		public void onCompleted(SpeechError error) 
		{
			handler_onSpeechFinish.post(runnable_onSpeechFinish);
		}
	};
	// 朗读回调  ----------------------------------------------------------  END
	
}
