/*
 * Runs one listening drill, in which a sequence of digits or letters is shown in a grid of hang
 * rows and lie columns and read aloud. The user types how many times the target item occurs, and
 * the code checks that count against the QuanShuZiGenerator. onCreate builds the grid, fills it
 * from the generator and wires every button, so the Confirm, Next and ReTry buttons move the drill
 * between question states by switching which of them is visible. Speech goes through TouchEffect,
 * and the synthesizer listener below posts its begin and completion events through handlers to
 * update the play buttons. Speech settings are loaded from and saved to the "BaiduTts"
 * SharedPreferences file. A Handler runnable polls TimeCounter every 100 ms to refresh the clock,
 * and DataSaver is passed in and out of the activity through Intent extras.
 */
package com.jalrevex.android;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SynthesizerListener;
import com.umeng.analytics.MobclickAgent;

public class ListenNumberString extends Activity
{	
	/**
	 * These are fallbacks used when a stored preference is missing, cannot be parsed or is out of
	 * range. The numeric ones must parse as ints, because onCreate parses them with
	 * Integer.parseInt outside any try.
	 */
	private static final String		DEFULT_SPEECH_MODEL_NAME = "xiaoyan";
	private static final String		DEFULT_PARAM_VOLUME = "50";
	private static final String		DEFULT_PARAM_SPEED = "50";
	private static final String		DEFULT_PARAM_PITCH = "50";
	/**
	 * "1" means on. In onCreate only "0" turns a switch off, and any other stored value is treated
	 * like "1".
	 */
	private static final String		DEFULT_VOICE_SWITCH = "1";
	private static final String		DEFULT_VOICE_SHOW_CONTROL = "1";
	private static final String		DEFULT_HIDE_SHOW_TEXT = "1";
	
    /**Module relative**/
	private String moduleName;
	/**
	 * Created in onCreate with the synthesizer listener. It does the click, vibrate, right and
	 * wrong feedback and the speaking, and onDestroy releases it.
	 */
	TouchEffect touchEffect;
	/**
	 * Read from the launching intent's extras and handed on to whichever activity is opened next.
	 * It must be present, or onCreate throws.
	 */
	DataSaver dataSaver;
	TimeCounter timeCounter;
	View.OnClickListener readTextViewTextListener;
	
	/**Activity relative**/
	private TextView txtTime;
	
	/**Question relative**/
	String textquestion1,textanswer1,textShow1 = "";
	/**
	 * Holds the last whole second shown on the clock. The timer runnable only rewrites the text
	 * when the counter passes this value, so it is reset to 0 each time the counter restarts;
	 * otherwise the clock would stay frozen until the new time exceeded the old one.
	 */
	private int recLen = 0;
	int originalColor,selectColor,rightColor;
	QuanShuZiGenerator quanShuZi;
	/**
	 * chanceForAnswer is how many wrong tries a question allows, and hasAnswerTimes counts the
	 * wrong answers so far. With 3 chances, the first two wrong answers ask the user to try again
	 * and the third reveals the answer; with 1 chance, the first wrong answer reveals it.
	 */
	int chanceForAnswer = 1 , hasAnswerTimes = 0;
	String StringnumberOrAlphabet = "数字";
	
	/**Baidu tts relative**/
	Button bnBaiduTtsStartEnd,bnBaiduTtsPauseContinue,bnBaiduTtsHideShowText;
	RadioGroup radiogroupSPEECH_MODEL_NAME;
	SeekBar seekbarPARAM_VOLUME,seekbarPARAM_SPEED,seekbarPARAM_PITCH;
	LinearLayout linearLayoutVoiceSeekBars,linearLayoutVoiceReading;
	/**
	 * bnBaiduTtsStartEnd_int is 1 while playback is running, so the button offers stop, and 0 when
	 * idle. bnBaiduTtsPauseContinue_int is 1 while playback is paused.
	 */
	int bnBaiduTtsStartEnd_int = 0 , bnBaiduTtsPauseContinue_int = 0;
    /**
     * These are the current speech and display settings. getBaiduTtsSharedPreferences overwrites
     * them in onCreate, and the sliders and toggle update them afterwards.
     */
    String SPEECH_MODEL_NAME = DEFULT_SPEECH_MODEL_NAME;
    String PARAM_VOLUME = DEFULT_PARAM_VOLUME;
    String PARAM_SPEED = DEFULT_PARAM_SPEED;
    String PARAM_PITCH = DEFULT_PARAM_PITCH;
    String VOICE_SWITCH = DEFULT_VOICE_SWITCH;
    String VOICE_SHOW_CONTROL = DEFULT_VOICE_SHOW_CONTROL;
    String HIDE_SHOW_TEXT = DEFULT_HIDE_SHOW_TEXT;
    
    /**Exit**/
	private boolean Exit = false;
	/**
	 * Implements the double back press. Exit stays true for 2 seconds after the first press, and
	 * this runnable clears it so that a later press counts as a first press again.
	 */
	Handler handlerForExit = new Handler();
	Runnable runnableForExitOff = new Runnable()
	{
		public void run()
		{
			Exit = false;
		}
	};

	/**二级定时器*/
	Handler handler = new Handler();
	/**
	 * Drives the on-screen clock.
	 */
	Runnable runnable = new Runnable()
    {  
	    public void run()
	    {  
	    // Reposts itself before doing any work, so it keeps ticking every 100 ms until
	    // handler.removeCallbacks(runnable) is called.
	    handler.postDelayed(this, 100);  
	    	// Converts the elapsed milliseconds to whole seconds; the integer division truncates,
	    	// so 1999 ms gives 1.
	    	int nowTime = (int) (ListenNumberString.this.timeCounter.getNowCountTime()/1000);
	    	if(nowTime>ListenNumberString.this.recLen)
	    	{
	    		ListenNumberString.this.recLen = nowTime;
	        	// Under a minute the clock shows "00:ss", so 7 s gives "00:07".
	        	if(ListenNumberString.this.recLen<60)
	        	{
	        		ListenNumberString.this.txtTime.setText("00:"+ListenNumberString.this.format(ListenNumberString.this.recLen));
	        	}
	        	else
	        	{
	        		// At a minute or more, 125 s gives "02:05". Minutes are not capped: 6000 s
	        		// gives "100:00", because format only pads single digits.
	        		ListenNumberString.this.txtTime.setText(ListenNumberString.this.format(ListenNumberString.this.recLen/60)+":"+
	        		ListenNumberString.this.format(ListenNumberString.this.recLen%60));
				}
			}
		}
	};
	
	/**
	 * Handed to StartUpInterface at the end of onCreate. The counter and the clock start only when
	 * this runs, not when the activity is created.
	 */
	Runnable runnableForStartUpButton = new Runnable()
	{
		public void run()
		{
    		ListenNumberString.this.timeCounter.startCount();
    		ListenNumberString.this.handler.postDelayed(ListenNumberString.this.runnable, 100);
		}
	};
	
	/**语音合成监听器*/
	Handler handler_onSpeechStart = new Handler();
	Handler handler_onSpeechFinish = new Handler();
	/**
	 * Puts both buttons into the playing, unpaused state. The null checks cover callbacks that
	 * arrive before onCreate has looked up the buttons.
	 */
	Runnable runnable_onSpeechStart = new Runnable()
	{
    	public void run()
    	{
    		if(ListenNumberString.this.bnBaiduTtsStartEnd!=null)
        	{
    			ListenNumberString.this.bnBaiduTtsStartEnd.setText("终止播放");
        	}
			ListenNumberString.this.bnBaiduTtsStartEnd_int = 1;
			if(ListenNumberString.this.bnBaiduTtsPauseContinue!=null)
        	{
        		ListenNumberString.this.bnBaiduTtsPauseContinue.setText("暂停");
        	}
			ListenNumberString.this.bnBaiduTtsPauseContinue_int = 0;
    	}
	};
	/**
	 * Returns both buttons to idle and clears the pause state, so the next playback starts
	 * unpaused.
	 */
	Runnable runnable_onSpeechFinish = new Runnable()
	{
    	public void run()
    	{
    		if(ListenNumberString.this.bnBaiduTtsStartEnd!=null)
    		{
    			ListenNumberString.this.bnBaiduTtsStartEnd.setText("从头开始");
    		}
			ListenNumberString.this.bnBaiduTtsStartEnd_int = 0;
			if(ListenNumberString.this.bnBaiduTtsPauseContinue!=null)
    		{
    			ListenNumberString.this.bnBaiduTtsPauseContinue.setText("暂停");
    		}
			ListenNumberString.this.bnBaiduTtsPauseContinue_int = 0;
    	}
	};
	/**语音合成监听器*/
	private SynthesizerListener speechSynthesizerListener = new SynthesizerListener()
	{
	    public void onSpeakBegin()
	    {
	    	ListenNumberString.this.handler_onSpeechStart.post(ListenNumberString.this.runnable_onSpeechStart);
	    }
	    public void onSpeakPaused()
	    {
	    }
	    public void onSpeakResumed()
	    {
	    }
	    public void onSpeakProgress(int percent, int beginPos, int endPos)
	    {
	    }
	    public void onBufferProgress(int percent, int beginPos, int endPos,String info)
	    {
	    }
	    // Runs whether or not error is null, so a failed synthesis also returns the buttons to
	    // idle.
	    public void onCompleted(SpeechError error)
	    {
	    	ListenNumberString.this.handler_onSpeechFinish.post(ListenNumberString.this.runnable_onSpeechFinish);
	    }

		public void onEvent(int eventType, int arg1, int arg2, Bundle obj)
		{
		}
	};
	
	/**新建页面**/
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// The no-title feature must be requested before setContentView, or Android throws.
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
    	getWindow().setBackgroundDrawable(null);
		setContentView(R.layout.listennumberstring);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); 
    	
    	Intent intent = this.getIntent();
		Bundle bundle = intent.getExtras();
		// The launch intent must carry extras holding "dataSaver"; without them getExtras or
		// getModuleName fails here.
		dataSaver = (DataSaver) bundle.getSerializable("dataSaver");
		
		/**声明variables**/
		timeCounter = new TimeCounter();
		moduleName = dataSaver.getModuleName();
		// hang sets the number of table rows and lie the number of columns. gettextsize is each
		// cell's text size in dip.
		final int hang = dataSaver.gethang();
		final int lie = dataSaver.getlie();
		final int gettextsize = dataSaver.gettextsize();
		TextView textViewQuestion = (TextView) this.findViewById(R.id.textView3);
		TextView textViewTitle = (TextView) this.findViewById(R.id.textView);
		final EditText editTextAnswer = (EditText) this.findViewById(R.id.editText);
		Color.argb(150,0,0,0);
		// TouchEffect receives the listener so that synthesizer callbacks reach this activity's
		// buttons.
		touchEffect = new TouchEffect(this,dataSaver,speechSynthesizerListener);
		chanceForAnswer = dataSaver.getchanceForAnswer();
		// getnumberOrAlphabet true selects the digits label and false the letters label. The label
		// is used in the title and in every question prompt.
		StringnumberOrAlphabet = dataSaver.getnumberOrAlphabet()?"数字":"字母";
		String title = "听"+StringnumberOrAlphabet+"串";
		textViewTitle.setText(title);
		txtTime = (TextView) findViewById(R.id.txtTime);
		TextView linearLayoutHeaderMiddleText = (TextView) this.findViewById(R.id.linearLayoutHeaderMiddleText);
		linearLayoutHeaderMiddleText.setText(dataSaver.getNowTrainHeaderMiddleText(this.getActivity()));
		// Tapping the title or the question speaks its text, but only while nothing is playing. It
		// stops any earlier speech and switches the start button to playing before the begin
		// callback arrives.
		this.readTextViewTextListener = new OnClickListener()
    	{
    		public void onClick(View view)
    		{
    			if(view instanceof TextView&&bnBaiduTtsStartEnd_int==0)
       			{
    				touchEffect.forClick();
    				TextView textView = (TextView)view;
    				touchEffect.baiduTTS_stop();
    				bnBaiduTtsStartEnd.setText("终止播放");
        			bnBaiduTtsStartEnd_int = 1;
       				String speakString = textView.getText().toString();
       				touchEffect.baiduTTS_speak(speakString);
       			}
    		}
    	};
    	
		/**初始化生成器**/
		Resources myrsc = this.getResources();
		originalColor = myrsc.getColor(R.color.findCharOriginalColor);
		selectColor = myrsc.getColor(R.color.findCharSelectColor);
		rightColor = myrsc.getColor(R.color.findCharRightColor);
		// Sized to the grid, so positions 0 to hang*lie-1 exist for getNumberLineInPlace.
		quanShuZi = new QuanShuZiGenerator(hang,lie);
		/**小表格程序块**/
		TableLayout leftTopTableLayout = (TableLayout) this.findViewById(R.id.tableLayout1);
        // All rows are added to the table before any cell. Every column is made stretchable so the
        // cells share the table width.
        TableRow tableRows[] = new TableRow[hang];
        for(int i=0;i<hang;i++)
        {
        	tableRows[i] = new TableRow(ListenNumberString.this);
        	leftTopTableLayout.addView(tableRows[i]);
        }
        for(int j=0;j<lie;j++)
        {
        	leftTopTableLayout.setColumnStretchable(j,true);
        }
        
        /**小表格的数据**/
        final int allchars = lie * hang;
        final TextView[] textviews = new TextView[allchars];
        LinearLayout[] linearlayouts = new LinearLayout[allchars];
        LinearLayout.LayoutParams linearlayoutparams =
        	new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT,1);
        linearlayoutparams.setMargins(2,2,2,2);
		for(int i=0;i<hang;i++)
	    {
			for(int j=0;j<lie;j++)
			{
				// dWeizhi is the row-major index: with lie 5, row 2 column 3 gives 13. setchars
				// fills cells in the same order.
				int dWeizhi = i*lie+j;
	          	textviews[dWeizhi] = new TextView(ListenNumberString.this);
	          	linearlayouts[dWeizhi] = new LinearLayout(ListenNumberString.this);
	          	
	          	tableRows[i].addView(linearlayouts[dWeizhi]);
	          	linearlayouts[dWeizhi].addView(textviews[dWeizhi],linearlayoutparams);
	          	textviews[dWeizhi].setTextSize(TypedValue.COMPLEX_UNIT_DIP,gettextsize);
	            textviews[dWeizhi].setGravity(Gravity.CENTER_HORIZONTAL);
	            textviews[dWeizhi].setWidth(1);
	            textviews[dWeizhi].setBackgroundResource(R.drawable.findchar_tablelayout_textview_bg);	          	
			}
	    }
		for(int m=0;m<allchars;m++)
		{
			// Each cell's id is its array index, so one listener shape can find its cell again
			// through view.getId().
			textviews[m].setId(m);
			textviews[m].setOnClickListener(new OnClickListener()
			{
    			public void onClick(View view)
    			{
    				int id = view.getId();
    				// Tapping toggles a cell. A selected cell goes back to originalColor with a
    				// vibration; any other cell is marked selectColor and gets right or wrong
    				// feedback after comparing its text with the target.
    				if(textviews[id].getCurrentTextColor()==selectColor)
        			{
        				textviews[id].setTextColor(originalColor);
        				touchEffect.forVibrate();
        			}
    				else
    				{
    					textviews[id].setTextColor(selectColor);
    					if(textviews[id].getText().equals(quanShuZi.getstringTargetNumberLine()))
    					{
    						touchEffect.forRight();
    					}
    					else
    					{
    						touchEffect.forWrong();
    					}
    				}
    			}
    		});
		}
		
		/**按钮**/
		final Button bnNext = (Button) this.findViewById(R.id.bnNext);
   		final Button bnConfirm = (Button) this.findViewById(R.id.bnConfirm);
   		final Button bnReTry = (Button) this.findViewById(R.id.bnReTry);
   		final Button bnBack = (Button) this.findViewById(R.id.bnBack);
   		final Button bnNextModule = (Button) this.findViewById(R.id.bnNextModule);
   		bnBaiduTtsStartEnd = (Button) this.findViewById(R.id.bnBaiduTtsStartEnd);
   		bnBaiduTtsPauseContinue = (Button) this.findViewById(R.id.bnBaiduTtsPauseContinue);
   		Button bnBaiduTtsHideShowText = this.bnBaiduTtsHideShowText = (Button) this.findViewById(R.id.bnBaiduTtsHideShowText);
   		radiogroupSPEECH_MODEL_NAME = (RadioGroup) this.findViewById(R.id.radiogroupSPEECH_MODEL_NAME);
   		seekbarPARAM_VOLUME = (SeekBar) this.findViewById(R.id.seekbarPARAM_VOLUME);
   		seekbarPARAM_SPEED = (SeekBar) this.findViewById(R.id.seekbarPARAM_SPEED);
   		seekbarPARAM_PITCH = (SeekBar) this.findViewById(R.id.seekbarPARAM_PITCH);
   		linearLayoutVoiceSeekBars = (LinearLayout) this.findViewById(R.id.linearLayoutVoiceSeekBars);
   		linearLayoutVoiceReading = (LinearLayout) this.findViewById(R.id.linearLayoutVoiceReading);
   		
   		/**Baidu tts**/
   		bnBaiduTtsStartEnd.setOnClickListener(new OnClickListener()
   		{  
			public void onClick(View view)
			{
				touchEffect.forClick();
				// The state flag flips at once instead of waiting for the callback, so repeated
				// taps alternate between start and stop.
				if(bnBaiduTtsStartEnd_int==0)
	        	{
					bnBaiduTtsStartEnd.setText("终止播放");
	        		bnBaiduTtsStartEnd_int = 1;
	        		// The regex adds a space after every character, so "3a7" becomes "3 a 7 " and
	        		// each item is read separately.
	        		String speakString = quanShuZi.getVoiceReadingString().replaceAll("(.{1})","$1 ");
	        		touchEffect.baiduTTS_speak(speakString);
	        	}
	        	else
	        	{
	        		bnBaiduTtsStartEnd.setText("从头开始");
	        		bnBaiduTtsStartEnd_int = 0;
	        		touchEffect.baiduTTS_stop();
	        	}
			}   			
   		});
   		bnBaiduTtsPauseContinue.setOnClickListener(new OnClickListener()
   		{ 
			public void onClick(View view)
			{
				touchEffect.forClick();
				// Toggles pause and resume. The begin and finish callbacks reset this flag to 0.
				if(bnBaiduTtsPauseContinue_int==0)
	        	{
	        		bnBaiduTtsPauseContinue.setText("继续");
	        		bnBaiduTtsPauseContinue_int = 1;
	        		touchEffect.baiduTTS_pause();
	        	}
	        	else
	        	{
	        		bnBaiduTtsPauseContinue.setText("暂停");
	        		bnBaiduTtsPauseContinue_int = 0;
	        		touchEffect.baiduTTS_resume();
	        	}
			}
   		});
	    
   		/**BaiduTtsSharedPreferences**/
   		getBaiduTtsSharedPreferences();
	    // The default is parsed first so the int stays valid if the stored string fails. A stored
	    // "150" falls back to 50, and "abc" throws NumberFormatException, which is caught, also
	    // leaving 50.
	    int intPARAM_VOLUME = Integer.parseInt(DEFULT_PARAM_VOLUME);
	    try
	    {
	    	intPARAM_VOLUME = Integer.parseInt(PARAM_VOLUME);
			if(intPARAM_VOLUME<0||intPARAM_VOLUME>100)
    		{
    			PARAM_VOLUME = DEFULT_PARAM_VOLUME;
    			intPARAM_VOLUME = Integer.parseInt(DEFULT_PARAM_VOLUME);
    		}
    	}
    	catch(Exception e)
    	{
    		PARAM_VOLUME = DEFULT_PARAM_VOLUME;
    		e.printStackTrace();
    	}
	    int intPARAM_SPEED = Integer.parseInt(DEFULT_PARAM_SPEED);
	    try
	    {
	    	intPARAM_SPEED = Integer.parseInt(PARAM_SPEED);
			if(intPARAM_SPEED<0||intPARAM_SPEED>100)
    		{
				PARAM_SPEED = DEFULT_PARAM_SPEED;
				intPARAM_SPEED = Integer.parseInt(DEFULT_PARAM_SPEED);
    		}
    	}
    	catch(Exception e)
    	{
    		PARAM_SPEED = DEFULT_PARAM_SPEED;
    		e.printStackTrace();
    	}
	    int intPARAM_PITCH = Integer.parseInt(DEFULT_PARAM_PITCH);
	    try
	    {
	    	intPARAM_PITCH = Integer.parseInt(PARAM_PITCH);
			if(intPARAM_PITCH<0||intPARAM_PITCH>100)
    		{
				PARAM_PITCH = DEFULT_PARAM_PITCH;
				intPARAM_PITCH = Integer.parseInt(DEFULT_PARAM_PITCH);
    		}
    	}
    	catch(Exception e)
    	{
    		PARAM_PITCH = DEFULT_PARAM_PITCH;
    		e.printStackTrace();
    	}
	    
	    // The sliders show the checked values. Corrected strings are not written back to
	    // preferences here.
	    seekbarPARAM_VOLUME.setProgress(intPARAM_VOLUME);
	    seekbarPARAM_SPEED.setProgress(intPARAM_SPEED);
	    seekbarPARAM_PITCH.setProgress(intPARAM_PITCH);
	    // VOICE_SWITCH "0" hides both the reading panel and the sliders. Otherwise the panel
	    // shows, and the sliders are hidden only when VOICE_SHOW_CONTROL is "0".
	    if(VOICE_SWITCH.equals("1"))
    	{
    		linearLayoutVoiceReading.setVisibility(View.VISIBLE);
    		if(VOICE_SHOW_CONTROL.equals("1"))
    		{
    			linearLayoutVoiceSeekBars.setVisibility(View.VISIBLE);
    		}
    		else if(VOICE_SHOW_CONTROL.equals("0"))
    		{
    			linearLayoutVoiceSeekBars.setVisibility(View.GONE);
    		}
    		else
    		{
    			linearLayoutVoiceSeekBars.setVisibility(View.VISIBLE);
    		}
    	}
    	else if(VOICE_SWITCH.equals("0"))
    	{
    		linearLayoutVoiceReading.setVisibility(View.GONE);
    		linearLayoutVoiceSeekBars.setVisibility(View.GONE);
    	}
    	else
    	{
    		linearLayoutVoiceReading.setVisibility(View.VISIBLE);
    		linearLayoutVoiceSeekBars.setVisibility(View.VISIBLE);
    	}
	    // Normalises the value to "0" or "1" so the toggle below always flips between two known
	    // states.
	    if(!(HIDE_SHOW_TEXT.equals("0")||HIDE_SHOW_TEXT.equals("1")))
    	{
    		HIDE_SHOW_TEXT = "1";
    	}
    	if(HIDE_SHOW_TEXT.equals("1"))
    	{
    		bnBaiduTtsHideShowText.setText("隐藏正文");
    	}
    	else
    	{
    		bnBaiduTtsHideShowText.setText("显示正文");
    	}
    	// The grid is hidden only when voice is on and the text is set to hidden. With voice off
    	// the grid always shows, so the question can still be answered.
    	if(VOICE_SWITCH.equals("1")&&HIDE_SHOW_TEXT.equals("0"))
     	{
     		leftTopTableLayout.setVisibility(View.GONE);
     	}
     	else
     	{
     		leftTopTableLayout.setVisibility(View.VISIBLE);
     	}
    	
	    // Flips the setting, saves it at once and reapplies the same button-label and
	    // grid-visibility rules used in onCreate.
	    bnBaiduTtsHideShowText.setOnClickListener(new OnClickListener()
		{
			public void onClick(View view)
			{
				touchEffect.forClick();
				if(HIDE_SHOW_TEXT.equals("1"))
				{
					HIDE_SHOW_TEXT = "0";
				}
				else
				{
					HIDE_SHOW_TEXT = "1";
				}
				setSharedPreferences("BaiduTts","HIDE_SHOW_TEXT",HIDE_SHOW_TEXT);
				if(HIDE_SHOW_TEXT.equals("1"))
		    	{
		    		bnBaiduTtsHideShowText.setText("隐藏正文");
		    	}
		    	else
		    	{
		    		bnBaiduTtsHideShowText.setText("显示正文");
		    	}
				if(VOICE_SWITCH.equals("1")&&HIDE_SHOW_TEXT.equals("0"))
		    	{
		    		leftTopTableLayout.setVisibility(View.GONE);
		    	}
		    	else
		    	{
		    		leftTopTableLayout.setVisibility(View.VISIBLE);
		    	}
			}
		});
	    // The value is saved only when the user releases the thumb, which writes once per drag.
	    // The range check keeps the stored value within 0 to 100, and baiduTTS_re_reset is then
	    // called on touchEffect.
	    seekbarPARAM_VOLUME.setOnSeekBarChangeListener(new OnSeekBarChangeListener()
		{
			public void onStopTrackingTouch(SeekBar seekBar)
			{
	    		int intPARAM_VOLUME = seekbarPARAM_VOLUME.getProgress();
	    		if(intPARAM_VOLUME>=0&&intPARAM_VOLUME<=100)
	    		{
	    			PARAM_VOLUME = String.valueOf(intPARAM_VOLUME);
	    		}
	    		else
	    		{
	    			PARAM_VOLUME = DEFULT_PARAM_VOLUME;
	    		}
	    		setSharedPreferences("BaiduTts","PARAM_VOLUME",PARAM_VOLUME);
	    		touchEffect.baiduTTS_re_reset();
			}
			public void onStartTrackingTouch(SeekBar seekBar)
			{

			}
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
			{
			
			}
		});
	    // Same save-on-release pattern as the volume slider, for speed.
	    seekbarPARAM_SPEED.setOnSeekBarChangeListener(new OnSeekBarChangeListener()
		{
			public void onStopTrackingTouch(SeekBar seekBar)
			{
	    		int intPARAM_SPEED = seekbarPARAM_SPEED.getProgress();
	    		if(intPARAM_SPEED>=0&&intPARAM_SPEED<=100)
	    		{
	    			PARAM_SPEED = String.valueOf(intPARAM_SPEED);
	    		}
	    		else
	    		{
	    			PARAM_SPEED = DEFULT_PARAM_SPEED;
	    		}
	    		setSharedPreferences("BaiduTts","PARAM_SPEED",PARAM_SPEED);
	    		touchEffect.baiduTTS_re_reset();
			}
			public void onStartTrackingTouch(SeekBar seekBar)
			{

			}
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
			{
			
			}
		});
	    // Same save-on-release pattern as the volume slider, for pitch.
	    seekbarPARAM_PITCH.setOnSeekBarChangeListener(new OnSeekBarChangeListener()
		{
			public void onStopTrackingTouch(SeekBar seekBar)
			{
	    		int intPARAM_PITCH = seekbarPARAM_PITCH.getProgress();
	    		if(intPARAM_PITCH>=0&&intPARAM_PITCH<=100)
	    		{
	    			PARAM_PITCH = String.valueOf(intPARAM_PITCH);
	    		}
	    		else
	    		{
	    			PARAM_PITCH = DEFULT_PARAM_PITCH;
	    		}
	    		setSharedPreferences("BaiduTts","PARAM_PITCH",PARAM_PITCH);
	    		touchEffect.baiduTTS_re_reset();
			}
			public void onStartTrackingTouch(SeekBar seekBar)
			{

			}
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
			{
			
			}
		});
	    
		/**Button setOnclickListener**/
    	/**下一题**/
    	bnNext.setOnClickListener(new OnClickListener()
    	{
    	   	public void onClick(View view)
    		{
    	   		ListenNumberString.this.touchEffect.forClick();
    	   		ListenNumberString.this.quanShuZi.generateNewSerial
    	   			(ListenNumberString.this.dataSaver.getnumberOrAlphabet(),
    	   					ListenNumberString.this.dataSaver.getdownCaseCharOrUpCaseChar());
        		setchars(textviews,allchars,quanShuZi);
				textquestion1 = "     家长读下列"+StringnumberOrAlphabet+",\n孩子记录“"
					+quanShuZi.getstringTargetNumberLine()+"”的个数";
				textViewQuestion.setText(textquestion1);
				editTextAnswer.setText("");
				bnNext.setVisibility(View.GONE);
            	bnConfirm.setVisibility(View.VISIBLE);
            	bnReTry.setVisibility(View.GONE);
            	
            	// The counter is stopped and the pending tick removed before restarting, so only
            	// one clock chain runs. recLen must reach 0 before the first new tick.
            	ListenNumberString.this.timeCounter.stopCount();
            	ListenNumberString.this.handler.removeCallbacks(runnable);
	   			ListenNumberString.this.recLen=0;
	   			ListenNumberString.this.timeCounter.startCount();
	   			ListenNumberString.this.handler.postDelayed(ListenNumberString.this.runnable,100);
    		}
    	});
    	/**确定**/    	
    	bnConfirm.setOnClickListener(new OnClickListener()
    	{  
    	    public void onClick(View view)
    		{
    	    	// getCurrentFocus can be null, which makes this throw. The exception is caught, so
    	    	// a failure to hide the keyboard never blocks the check.
    	    	try
    			{
    				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
    				imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
    			}
    			catch(Exception e)
    			{
    				System.out.println("DataCheck错误：数据转换错误"+e.getMessage());
    				e.printStackTrace();
    			}
    			
    			String strAnswer = editTextAnswer.getText().toString();
    			// The expected count as a decimal string, for example "5".
    			String strTargetNumberLine = String.valueOf(quanShuZi.getnumberOftargetNumberLine());
    			
    			/**假如用户输入的串比目标串长，则前面补0**/
    			int answerlength = strAnswer.length();
    			int targetlength = strTargetNumberLine.length();
    			for(int i=targetlength;i<answerlength;i++)
    			{
    				strTargetNumberLine = "0"+strTargetNumberLine;
    			}
    			// On a correct answer the right-answer tally goes up. If the module is then
    			// passed, every button is hidden, and Next Module is shown only when the user came
    			// from the ninety-days entrance; otherwise Next is offered.
    			if(strAnswer.equals(strTargetNumberLine))
    			{
    				ListenNumberString.this.dataSaver.addnowRightAnswerTimes();
            		if(ListenNumberString.this.dataSaver.passModuleOrNot())
            		{
            			bnNext.setVisibility(View.GONE);
                	   	bnConfirm.setVisibility(View.GONE);
                	   	bnReTry.setVisibility(View.GONE);
                	   	
                	   	if(dataSaver.getcomeFromEntranceNinetyDays())
                	   	{
                	   		bnNextModule.setVisibility(View.VISIBLE);
                	   	}
                	   	
                    	ListenNumberString.this.timeCounter.stopCount();
                    	ListenNumberString.this.handler.removeCallbacks(runnable);
            			ListenNumberString.this.touchEffect.forPassModule();
                    	textViewQuestion.setText("答案正确,模块已完成");
            		}
            		else
            		{
	   	   				textanswer1 = "答案正确";
            			bnNext.setVisibility(View.VISIBLE);
                	   	bnConfirm.setVisibility(View.GONE);
                	   	bnReTry.setVisibility(View.GONE);
                	   	Toast toast = Toast.makeText(ListenNumberString.this, "过关咯", Toast.LENGTH_SHORT);
                		toast.setGravity(Gravity.CENTER,0,0);
                		toast.show();
                	   	ListenNumberString.this.timeCounter.stopCount();
	       	 			ListenNumberString.this.handler.removeCallbacks(runnable);
	       	 			ListenNumberString.this.touchEffect.forSuccess();
	       	 			textViewQuestion.setText(textanswer1);
            		}
            		// Resets the wrong-answer count for the next question and highlights every
            		// cell that holds the target.
            		ListenNumberString.this.hasAnswerTimes = 0;
            		showrightchars
    	   				(textviews,allchars,quanShuZi.getstringTargetNumberLine(),rightColor);
    			}
    			else if(strAnswer.equals(""))
    			{
    				Toast toast = Toast.makeText(ListenNumberString.this,"请在输入框内输入\""+quanShuZi.getstringTargetNumberLine()+"\"的个数。",Toast.LENGTH_SHORT);
            		toast.setGravity(Gravity.CENTER,0,0);
            		toast.show();
					return;
    			}
    			else
    			{
    				// hasAnswerTimes+1 is the number of this wrong try. While it is below
    				// chanceForAnswer the user may answer again; otherwise the answer is revealed.
    				if(ListenNumberString.this.hasAnswerTimes+1<ListenNumberString.this.chanceForAnswer)
        	 		{
        	 			ListenNumberString.this.hasAnswerTimes++;
        	 			textanswer1 = "答案错误,请仔细检查后再次输入\""
        	 					+String.valueOf(quanShuZi.getstringTargetNumberLine())+"\"的个数。";
        	 			textViewQuestion.setText(textanswer1);
        	 			ListenNumberString.this.touchEffect.forWrong();
        	 		}
        	 		else
        	 		{
        	 			// Reveals the count and the matching cells and offers ReTry. The timer
        	 			// stops here.
        	 			textanswer1 = "答案错误,正确答案为："+quanShuZi.getnumberOftargetNumberLine()
        	 					+"个";
        	 			showrightchars
    	   					(textviews,allchars,quanShuZi.getstringTargetNumberLine(),rightColor);
        	 			bnNext.setVisibility(View.GONE);
    	   				bnConfirm.setVisibility(View.GONE);
    	   				bnReTry.setVisibility(View.VISIBLE);
    	   				ListenNumberString.this.timeCounter.stopCount();
    	   				ListenNumberString.this.handler.removeCallbacks(runnable);
    	   				ListenNumberString.this.touchEffect.forWrong();
    	   				textViewQuestion.setText(textanswer1);
    	   				ListenNumberString.this.hasAnswerTimes = 0;
        	 		}
    			}
    		}
    	});
    	/**重做本题**/
    	bnReTry.setOnClickListener(new OnClickListener()
    	{  
    	    // ReTry generates a fresh sequence rather than repeating the failed one, then resets
    	    // the controls and timer as Next does.
    	    public void onClick(View view)
    		{
    	    	touchEffect.forClick();
    	    	quanShuZi.generateNewSerial
    	    		(dataSaver.getnumberOrAlphabet(),dataSaver.getdownCaseCharOrUpCaseChar());
        		setchars(textviews,allchars,quanShuZi);
        		textquestion1 = "     家长读下列"+StringnumberOrAlphabet+",\n孩子记录“"
        			+quanShuZi.getstringTargetNumberLine()+"”的个数";
    			textViewQuestion.setText(textquestion1);
				editTextAnswer.setText("");
    			bnNext.setVisibility(View.GONE);
       		   	bnConfirm.setVisibility(View.VISIBLE);
       		   	bnReTry.setVisibility(View.GONE);
       		   	ListenNumberString.this.timeCounter.stopCount();
    			ListenNumberString.this.handler.removeCallbacks(runnable);
    			ListenNumberString.this.recLen = 0;
    			ListenNumberString.this.timeCounter.startCount();
	   			ListenNumberString.this.handler.postDelayed(runnable,100);
    	         
    		}
    	});
    	/**返回主页**/
    	bnBack.setOnClickListener(new OnClickListener()
    	{   	
    		// Returns to HomePage carrying the same dataSaver, then finishes this activity.
    		public void onClick(View view)
    		{
    	    	touchEffect.forClick();
    			Intent intent1 = new Intent();
    	    	intent1.setClass(ListenNumberString.this,HomePage.class);
    	    	Bundle bundle = new Bundle();
    	    	bundle.putSerializable("dataSaver",dataSaver);
    	    	intent1.putExtras(bundle);
    	    	startActivity(intent1);
    	    	finish();
    		}
    	});
    	/**跳转下一个模块**/
    	bnNextModule.setOnClickListener(new OnClickListener()
    	{   	
    		// Opens the class that dataSaver.turnToNewClass chooses for the current module index,
    		// passing dataSaver along.
    		public void onClick(View view)
    		{
    	    	touchEffect.forClick();
    	    	Intent intent1 = new Intent();
    	    	int nowmoduleIndex = dataSaver.getnowmoduleIndex();
				intent1.setClass(ListenNumberString.this,
    				dataSaver.turnToNewClass(getActivity(),nowmoduleIndex));
    	    	Bundle bundle = new Bundle();
    	    	bundle.putSerializable("dataSaver",dataSaver);
    	    	intent1.putExtras(bundle);
    	    	startActivity(intent1);
    	    	finish();
    		}
    	});
    	
    	/**程序块开始**/
    	quanShuZi.generateNewSerial(dataSaver.getnumberOrAlphabet(),dataSaver.getdownCaseCharOrUpCaseChar());
		setchars(textviews,allchars,quanShuZi);
		textquestion1 = "     家长读下列"+StringnumberOrAlphabet+",\n孩子记录“"+quanShuZi.getstringTargetNumberLine()+"”的个数";
		textViewQuestion.setText(textquestion1);
		textViewQuestion.setOnClickListener(readTextViewTextListener);
		textViewTitle.setOnClickListener(readTextViewTextListener);
		
		/**建立startUpInterface**/
		StartUpInterface startUpInterface = new StartUpInterface(this,this,dataSaver);
        startUpInterface.newstartUpInterface(moduleName,runnableForStartUpButton);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Only the first delivery of a back press is handled; key repeats go straight to super.
		if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
		{
			if(Exit)
			{
				Intent intent1 = new Intent();
		    	intent1.setClass(ListenNumberString.this,HomePage.class);
		    	Bundle bundle = new Bundle();
		    	bundle.putSerializable("dataSaver",dataSaver);
		    	intent1.putExtras(bundle);
		    	startActivity(intent1);
		    	finish();
		    	return true;
			}
			else
			{
				// The first press arms Exit for 2 seconds and shows a toast. A second press within
				// that window returns to HomePage.
				handlerForExit.postDelayed(runnableForExitOff,2000);
				Exit = true;
				Toast toast = Toast.makeText(getActivity(),"再按一次返回主页", Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
        		toast.show();
				/**换成无效键码，使第一次返回键不被当作返回处理**/
				keyCode = -1;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onDestroy()
	{
		// Stops the clock chain, releases touchEffect and stops the counter, so no tick runs after
		// the views are gone.
		super.onDestroy();
		this.handler.removeCallbacks(runnable);
		touchEffect.release();
		timeCounter.stopCount();
	}

	@Override
	public void onResume()
	{
		super.onResume();
    	// Analytics session tracking, paired with the call in onPause.
    	MobclickAgent.onResume(this.getActivity());
	}
	@Override
	public void onPause()
	{
		super.onPause();
    	MobclickAgent.onPause(this.getActivity());
    }
	/**
	 * Writes item i into cell i and resets its colour, clearing selection and answer highlights.
	 * arrLength must not exceed the array's length.
	 */
	private void setchars(TextView[] textViewsArr,int arrLength,QuanShuZiGenerator qsz)
	{
		for(int i=0;i<arrLength;i++)
		{
			textViewsArr[i].setText(qsz.getNumberLineInPlace(i));
			textViewsArr[i].setTextColor(originalColor);
		}
	}
	/**
	 * Colours each cell whose text equals targetNumber with rightColor and leaves the other cells
	 * unchanged.
	 */
	static void showrightchars(TextView[] textViewsArr,int arrLength,String targetNumber,int rightColor)
	{
		for(int i=0;i<arrLength;i++)
		{
			if((textViewsArr[i].getText()).equals(targetNumber))
			{
				textViewsArr[i].setTextColor(rightColor);
			}
		}
	}
	
	/**二级定时器秒数转换字符串**/
	private String format(int seconds)
	{
		String timeStr = String.valueOf(seconds);
		
		if(timeStr.length()==1)
		{
			timeStr = "0"+timeStr;
		}
		
		return timeStr;
	}
	/**
	 * commit writes to disk synchronously on the calling thread, here the UI thread.
	 */
	private void setSharedPreferences(String dataBaseName,String key,String value)
	{
		SharedPreferences sharedPreferences = getSharedPreferences(dataBaseName,MODE_PRIVATE);
		Editor editor = sharedPreferences.edit();
		editor.putString(key,value);
		editor.commit();
	}
	/**
	 * Reads the seven speech and display keys, each with its default. Nothing is validated here;
	 * onCreate checks the values afterwards.
	 */
	public void getBaiduTtsSharedPreferences()
    {
		SharedPreferences sharedPreferences = getSharedPreferences("BaiduTts",
				ListenNumberString.this.MODE_PRIVATE);
		SPEECH_MODEL_NAME = sharedPreferences.getString("SPEECH_MODEL_NAME",DEFULT_SPEECH_MODEL_NAME);
        PARAM_VOLUME = sharedPreferences.getString("PARAM_VOLUME",DEFULT_PARAM_VOLUME);
        PARAM_SPEED = sharedPreferences.getString("PARAM_SPEED",DEFULT_PARAM_SPEED);
        PARAM_PITCH = sharedPreferences.getString("PARAM_PITCH",DEFULT_PARAM_PITCH);
        VOICE_SWITCH = sharedPreferences.getString("VOICE_SWITCH",DEFULT_VOICE_SWITCH);
        VOICE_SHOW_CONTROL = sharedPreferences.getString("VOICE_SHOW_CONTROL",DEFULT_VOICE_SHOW_CONTROL);
        HIDE_SHOW_TEXT = sharedPreferences.getString("HIDE_SHOW_TEXT",DEFULT_HIDE_SHOW_TEXT);
    }
	/**获得Activity实例**/
	public Activity getActivity()
	{
		return this;
	}
}
