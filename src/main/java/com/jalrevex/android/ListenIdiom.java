/*
 * Runs an idiom listening drill: a ListenIdiomGenerator supplies a set of idioms, fillTable lays
 * them out as a grid of text views, and TouchEffect reads them aloud and plays click sounds.
 * onCreate takes the DataSaver from the launching intent and loads the idiom library. It then
 * reads speech settings from the "BaiduTts" preferences file, builds the first grid and wires the
 * buttons. The first round's timer starts only when StartUpInterface runs
 * runnableForStartUpButton. The two playback flags are shared by button clicks, text taps and the
 * synthesizer callbacks. The timer runnable reposts itself every 100 ms and turns timeCounter's
 * milliseconds into an mm:ss label.
 */
package com.jalrevex.android;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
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

public class ListenIdiom extends Activity {
	
	private TextView txtTime;// 记录时间的textView
	
	// 把基础的textview放在一个textviews数组里便于管理
	TextView [] textviews; // 显示题目的textviews，展示成语
	
	/**
	 * Rebuilt by fillTable for every new set. Each text view sits in its own LinearLayout inside a
	 * TableRow, and these arrays let fillTable detach the previous set before it builds the next.
	 */
	TableRow[] tableRows;
	TableLayout tableLayout;
	LinearLayout[] linearLayouts;
	LinearLayout linearLayoutVoiceSeekBars,linearLayoutVoiceReading;
	
	private String quentionText;// 问题的文本
	
	Button bnBaiduTtsStartEnd, bnBaiduTtsPauseContinue, bnBaiduTtsHideShowText;// 播放、暂停、隐藏正文的按钮
	
	/**
	 * Also set to 1 when a text view is tapped or onSpeakBegin fires, and back to 0 by
	 * onCompleted, so it follows playback even when reading was not started from this button.
	 */
	int bnBaiduTtsStartEnd_int=0;// 0 单击可以播放, 1 单击可以停止播放
	int bnBaiduTtsPauseContinue_int=0; // 0 单击可以暂停, 1 单击可以继续
	
	private String moduleName;
	
	DataSaver dataSaver;
	
	TouchEffect touchEffect;
	/**
	 * onCreate loads the idiom library into it before the first newIdioms call, and fillTable
	 * reads its count and strings.
	 */
	ListenIdiomGenerator ListenIdiom_2; // 是音训游戏的核心类
	
	String textShow1=""; // 这里将要显示的string先保存，如果切屏的时候再显示
	String textquestion1; // 显示问题的文本内容
	String textanswer1; // 显示答案的文本内容
	int originalColor, backgroundColor;// 系统字体颜色 文字背景色
	/**
	 * Read from dataSaver and applied in dip units to every grid cell.
	 */
	int textSize;
	
	//计时器
	private int recLen = 0; // 计时器从0开始算起
	TimeCounter timeCounter; // 计时器
	
	int chanceForAnswer=1; // 显示答案的几率
	int hasAnswerTimes=0;  // 用户正确回复了几次，用来计算多长时间显示答案
	private int minlengthOfNumber=7, maxlengthOfNumber=11;
	private boolean retellBackwards = false; // 是否为倒背
	
	// tts设置
	/**
	 * 发音人名称
	 */
	String SPEECH_MODEL_NAME="xiaoyan";
	/**
	 * These strings hold what getBaiduTtsSharedPreferences loaded; the seek bar and hide-text
	 * listeners overwrite them and write them straight back to the same file.
	 */
	String PARAM_VOLUME="50"; // 音量
	String PARAM_SPEED="50"; // 朗读速度
	String PARAM_PITCH="50"; // 音调
	String VOICE_SWITCH="1";  // 文章朗读开关
	String VOICE_SHOW_CONTROL="1";  // 文章朗读语速音调控制条
	String HIDE_SHOW_TEXT="1";   // 评估状态下隐藏显示正文
	private final static String DEFULT_VOICE_SWITCH = "1" ;  // 文章朗读开关
	private final static String DEFULT_VOICE_SHOW_CONTROL = "1" ;  // 文章朗读语速音调控制条
	private final static String DEFULT_HIDE_SHOW_TEXT = "1" ;  // 评估状态下隐藏显示正文
	/**
	 * Fallbacks for keys missing from the preferences file; the volume, speed and pitch ones also
	 * replace a seek bar progress outside 0..100.
	 */
	private final static String DEFULT_PARAM_VOLUME = "50" ;
	private final static String DEFULT_PARAM_SPEED = "50" ;
	private final static String DEFULT_PARAM_PITCH = "50" ;
	private final static String DEFULT_SPEECH_MODEL_NAME = "xiaoyan" ;
	RadioGroup radiogroupSPEECH_MODEL_NAME;
	SeekBar seekbarPARAM_VOLUME,seekbarPARAM_SPEED,seekbarPARAM_PITCH;
	
	// 每100毫秒检查一次计时，秒数变化时刷新显示
	Handler handler = new Handler();
	/**
	 * Reposts itself before reading the time, so the chain keeps running until removeCallbacks.
	 * Example: 75000 ms gives nowSecond 75, shown as "01:15"; 42 s shows "00:42". Minutes are not
	 * capped, so 6000 s shows "100:00".
	 */
	Runnable runnable = new Runnable() {
	    @Override
	    public void run() {
	    	handler.postDelayed(this, 100);
	    	int nowSecond = (int) timeCounter.getNowCountTime() / 1000;
	    	// Only a larger second count updates the label. That is why a restart must zero recLen
	    	// first; otherwise the label would stay frozen until the new count passed the old one.
	    	if(nowSecond > recLen){
	    		recLen = nowSecond;
	    		if(recLen < 60)
	    			txtTime.setText("00:" + format(recLen));
	    		else
	    			txtTime.setText(format(recLen / 60) + ":" + format(recLen % 60));
	    	}
	    }
	};
	
	/**
	 * Setup order matters: window features before setContentView, dataSaver before anything that
	 * reads it, preferences before the seek bars and panels, the idiom library before the first
	 * grid.
	 */
	@Override
	  public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    
	    // Android requires window features to be requested before content is set, so this call
	    // stays above setContentView.
	    this.requestWindowFeature(Window.FEATURE_NO_TITLE);// 设置无标题
	    this.getWindow().setBackgroundDrawable(null);// 设置无背景图 这个放在加载xml view之前
	    setContentView(R.layout.listenidiom);
	    
	    this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); // 保持屏幕常亮
	    
	    // 获取dataSaver
	    Bundle bundle = this.getIntent().getExtras();
    	// Precondition: the launching intent must carry a DataSaver under "dataSaver", because
    	// every later step reads from it.
    	dataSaver=(DataSaver) bundle.getSerializable("dataSaver"); // 获取起别的activity传过来的自己的数据
    	
    	timeCounter = new TimeCounter();
    	
    	moduleName = dataSaver.getModuleName();
    	
    	// columnOfElement sets the grid width in fillTable; both values size the generator.
    	int rowOfElement= dataSaver.gethang();
	    int columnOfElement= dataSaver.getlie();
	    textSize= dataSaver.gettextsize();
	    
	    // textview3 shows the prompt, and both text views later get the read-aloud tap listener.
	    final TextView textview3 =(TextView) this.findViewById(R.id.textView3);
	    final TextView textview1 =(TextView) this.findViewById(R.id.textView);
	    
	    // speechSynthesizerListener is a field initializer, so it already exists here; its
	    // callbacks drive the play and pause button state.
	    touchEffect=new TouchEffect(this, dataSaver, speechSynthesizerListener); // 音效类，点击会有音效产生
	    
		chanceForAnswer=dataSaver.getchanceForAnswer();
		minlengthOfNumber = dataSaver.getminlengthOfNumber();
		maxlengthOfNumber = dataSaver.getmaxlengthOfNumber();
		retellBackwards = dataSaver.getretellBackwards();
		
		// Prompt shown in textview3 at start and again after each new set.
		quentionText="\u5bb6\u957f\u8bfb\u4e00\u7ec4\u6210\u8bed\uff0c\u5b69\u5b50\u542c\u5b8c\u540e\u590d\u8ff0\u51fa\u6765";
		
		txtTime = (TextView)this.findViewById(R.id.txtTime);// 获取TextView

		((TextView) this.findViewById(R.id.linearLayoutHeaderMiddleText)).setText(dataSaver.getNowTrainHeaderMiddleText(this)); // 设置标题
		
		// 得到需要的2种颜色
		Resources res = this.getResources();
		// Used by fillTable as the cell text colour and cell background.
		originalColor = res.getColor(R.color.findCharOriginalColor);
		backgroundColor = res.getColor(R.color.findCharBackGroundColorNormal);
		
		ListenIdiom_2 = new ListenIdiomGenerator(rowOfElement, columnOfElement); // 成语矩阵的行列数
		
		// 加载成语库
		String pathIdiomLib=dataSaver.getResourse(this, dataSaver.gameNameToIdTransformer("ListenIdiom"), dataSaver.getlevel()); // 获取成语库资源
		// A null or empty path falls back to the no-argument LoadContext.
		if(pathIdiomLib!=null&&!pathIdiomLib.equals(""))
			ListenIdiom_2.LoadContext(pathIdiomLib);
		else
			ListenIdiom_2.LoadContext();// 加载默认成语库
		
		// 初始化按钮
		final Button bnNext = (Button)this.findViewById(R.id.bnNext);
		Button bnAddNumber = (Button)this.findViewById(R.id.bnAddNumber);
		Button bnBack = (Button)this.findViewById(R.id.bnBack);
		Button bnnextModule = (Button) this.findViewById(R.id.bnNextModule);
		
		bnBaiduTtsStartEnd = (Button) this.findViewById(R.id.bnBaiduTtsStartEnd); 
		bnBaiduTtsPauseContinue = (Button) this.findViewById(R.id.bnBaiduTtsPauseContinue);
		bnBaiduTtsHideShowText = (Button) this.findViewById(R.id.bnBaiduTtsHideShowText);
		
		radiogroupSPEECH_MODEL_NAME = (RadioGroup) findViewById(R.id.radiogroupSPEECH_MODEL_NAME);
		
		seekbarPARAM_VOLUME =(SeekBar)findViewById(R.id.seekbarPARAM_VOLUME);
		seekbarPARAM_SPEED =(SeekBar)findViewById(R.id.seekbarPARAM_SPEED);
		seekbarPARAM_PITCH =(SeekBar)findViewById(R.id.seekbarPARAM_PITCH);
		
		linearLayoutVoiceSeekBars = (LinearLayout) findViewById(R.id.linearLayoutVoiceSeekBars); 
		linearLayoutVoiceReading = (LinearLayout) findViewById(R.id.linearLayoutVoiceReading); 
		
		tableLayout = (TableLayout) this.findViewById(R.id.tableLayout1);
		
		if(dataSaver.getcomeFromEntranceNinetyDays()){
			bnnextModule.setVisibility(View.VISIBLE); // 从九十天入口进入时显示“下一模块”的按钮
		}
		
		// 如果点击是全文朗读就全文朗读，如果点击终止就终止朗读
		bnBaiduTtsStartEnd.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				touchEffect.forClick();
				// State 0 reads the whole set from getVoiceReadingString and moves to 1; state 1
				// stops reading and moves to 0.
				if(bnBaiduTtsStartEnd_int==0){
					// 如果为0就开始朗读，并将按钮设置为终止播放
					bnBaiduTtsStartEnd.setText("\u7ec8\u6b62\u64ad\u653e");
					bnBaiduTtsStartEnd_int=1;
					// 朗读成语
					touchEffect.baiduTTS_speak(ListenIdiom_2.getVoiceReadingString());
				}
				else{
					// 如果为1就将其值为0，并将按钮设置为从头开始
					bnBaiduTtsStartEnd.setText("\u4ece\u5934\u5f00\u59cb");
					bnBaiduTtsStartEnd_int=0; // 设置按下这个按钮就从头开始
					// 调用停止发音函数
					touchEffect.baiduTTS_stop();
				}
			}
		});
		
		// 如果点击暂停就暂停，如果点击继续，就接着朗读
		bnBaiduTtsPauseContinue.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				touchEffect.forClick();
				// onSpeakBegin and onCompleted both put this flag back to 0, so the pause button
				// shows its pause label again whenever reading starts or ends.
				if(bnBaiduTtsPauseContinue_int==0){
					// 如果为0就暂停朗读，并将按钮设置为继续
					bnBaiduTtsPauseContinue.setText("\u7ee7\u7eed");
					bnBaiduTtsPauseContinue_int=1;
					// 调用暂停发音函数
					touchEffect.baiduTTS_pause();
				}
				else{
					// 如果为1就继续朗读，并将按钮设置为暂停
					bnBaiduTtsPauseContinue.setText("\u6682\u505c");
					bnBaiduTtsPauseContinue_int=0;
					// 调用继续发音函数
					touchEffect.baiduTTS_resume();
				}
			}
		});
		//从配置文件BaiduTts中获取设置，主要获取发音人、音量、音调、语速
		getBaiduTtsSharedPreferences(); // 获取配置文件中的内容
		
		// 设置音量的初始值
		int PARAM_VOLUMEInt=5;
		// The fields parsed here were filled by getBaiduTtsSharedPreferences just above, so that
		// call must stay first. A stored value that is not a number, or falls outside 0..100, is
		// reset to "5". In the non-number case the int also stays 5 for the seek bar.
		try{
			// Example: "80" parses to 80 and is kept; "abc" throws, so the string becomes "5" and
			// the int keeps its starting 5.
			PARAM_VOLUMEInt = Integer.parseInt(PARAM_VOLUME);
			 // 判断取值范围
			 if(PARAM_VOLUMEInt<0 || PARAM_VOLUMEInt>100)
					PARAM_VOLUME="5";// 0~100的音量
		}catch (Exception e) {
			PARAM_VOLUME="5";
			e.printStackTrace();
		}
		
		// 设置语速的初始值
		int PARAM_SPEEDInt=5;
		try{
			PARAM_SPEEDInt = Integer.parseInt(PARAM_SPEED);
			 // 判断取值范围
			 if(PARAM_SPEEDInt<0 || PARAM_SPEEDInt>100)
				 PARAM_SPEED="5";// 0~100的语速
		}catch (Exception e) {
			PARAM_SPEED="5";
			e.printStackTrace();
		}
				
		// 设置音调的初始值
		int PARAM_PITCHInt=5;
		try{
			PARAM_PITCHInt = Integer.parseInt(PARAM_PITCH);
			 // 判断取值范围
			 if(PARAM_PITCHInt<0 || PARAM_PITCHInt>100)
				 PARAM_PITCH="5";// 0~100的音调
		}catch (Exception e) {
			PARAM_PITCH="5";
			e.printStackTrace();
		}
		// The seek bars show the parsed ints; the next release of a bar turns its progress back
		// into a string and saves it.
		seekbarPARAM_VOLUME.setProgress(PARAM_VOLUMEInt);
		seekbarPARAM_SPEED.setProgress(PARAM_SPEEDInt);
		seekbarPARAM_PITCH.setProgress(PARAM_PITCHInt);
		
		// 如果不显示当然也不用设置音量、音调、语速
		if(VOICE_SWITCH.equals("1")){
			linearLayoutVoiceReading.setVisibility(View.VISIBLE);
			
			// Any value other than "0" shows the seek bars, so an unknown stored string behaves
			// like "1".
			if(VOICE_SHOW_CONTROL.equals("1")){
				linearLayoutVoiceSeekBars.setVisibility(View.VISIBLE);
			}
			else if(VOICE_SHOW_CONTROL.equals("0")){
				linearLayoutVoiceSeekBars.setVisibility(View.GONE);
			}
			else{
				linearLayoutVoiceSeekBars.setVisibility(View.VISIBLE);
			}
		}
		else if(VOICE_SWITCH.equals("0")){
			linearLayoutVoiceReading.setVisibility(View.GONE);
			linearLayoutVoiceSeekBars.setVisibility(View.GONE);
		}
		else{
			// A VOICE_SWITCH value that is neither "1" nor "0" shows both panels, the same as "1".
			linearLayoutVoiceReading.setVisibility(View.VISIBLE);
			linearLayoutVoiceSeekBars.setVisibility(View.VISIBLE);
		}
		//评估状态下隐藏显示正文
		if(!HIDE_SHOW_TEXT.equals("0")&&!HIDE_SHOW_TEXT.equals("1")){
			// After this the label and grid rules below see only "1" or "0".
			HIDE_SHOW_TEXT=DEFULT_HIDE_SHOW_TEXT;
		}
		
		if (HIDE_SHOW_TEXT.equals("1"))
			bnBaiduTtsHideShowText.setText("\u9690\u85cf\u6b63\u6587");
		else
			bnBaiduTtsHideShowText.setText("\u663e\u793a\u6b63\u6587");
		
		//如果语音开关打开了，而且隐藏显示正文也隐藏了，这里就隐藏题目
		if(VOICE_SWITCH.equals("1")&&HIDE_SHOW_TEXT.equals("0"))
			tableLayout.setVisibility(View.GONE);
		else
			tableLayout.setVisibility(View.VISIBLE);
		
		// Flips HIDE_SHOW_TEXT, saves it at once, then repeats the label and grid rules used in
		// setup. The grid is hidden only when VOICE_SWITCH is "1" and the new value is "0".
		bnBaiduTtsHideShowText.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				touchEffect.forClick();
				if(HIDE_SHOW_TEXT.equals("1"))
					HIDE_SHOW_TEXT="0";
				else
					HIDE_SHOW_TEXT="1";
				setSharedPreferences("BaiduTts", "HIDE_SHOW_TEXT", HIDE_SHOW_TEXT);

				if(HIDE_SHOW_TEXT.equals("1"))
					bnBaiduTtsHideShowText.setText("\u9690\u85cf\u6b63\u6587");
				else
					bnBaiduTtsHideShowText.setText("\u663e\u793a\u6b63\u6587");
				
				//如果语音开关打开了，而且隐藏显示正文也隐藏了，这里就隐藏题目
				if(VOICE_SWITCH.equals("1")&&HIDE_SHOW_TEXT.equals("0"))
					tableLayout.setVisibility(View.GONE);
				else
					tableLayout.setVisibility(View.VISIBLE);
			}
		});
		
		// Only onStopTrackingTouch acts, so a drag causes one save and one baiduTTS_re_reset on
		// release rather than one per step.
		seekbarPARAM_VOLUME.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
			@Override  
	        public void onProgressChanged(SeekBar arg0, int progress,  
	                boolean fromUser) {
			}  
			
	        @Override  
	        public void onStartTrackingTouch(SeekBar arg0) {
	        }  
	  
	        // 停止时将音量保存
	        @Override  
	        public void onStopTrackingTouch(SeekBar arg0) {  
	        	int progress=seekbarPARAM_VOLUME.getProgress();
	        	if(progress>=0&&progress<=100) // 判定values范围
	        		PARAM_VOLUME=String.valueOf(progress);
	        	else  // 超出设置数值范围时设置为默认值50
	        		PARAM_VOLUME=DEFULT_PARAM_VOLUME;
	        	// commit writes synchronously, so the value is stored before baiduTTS_re_reset
	        	// runs.
	        	setSharedPreferences("BaiduTts", "PARAM_VOLUME", PARAM_VOLUME);
	        	// 改变属性时重新设置语音合成器
	        	touchEffect.baiduTTS_re_reset();
	        }
			
		});
		
		// Same save-on-release handling as the volume bar, for speed.
		seekbarPARAM_SPEED.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
			@Override  
	        public void onProgressChanged(SeekBar arg0, int progress,  
	                boolean fromUser) {
			}  
			
	        @Override  
	        public void onStartTrackingTouch(SeekBar arg0) {
	        }
	  
	        // 停止时将语速保存
	        @Override  
	        public void onStopTrackingTouch(SeekBar arg0) {  
	        	int progress=seekbarPARAM_SPEED.getProgress();
	        	if(progress>=0&&progress<=100) // 判定values范围
	        		PARAM_SPEED=String.valueOf(progress);
	        	else  // 超出设置数值范围时设置为默认值50
	        		PARAM_SPEED=DEFULT_PARAM_SPEED;
	        	setSharedPreferences("BaiduTts", "PARAM_SPEED", PARAM_SPEED);
	        	// 改变属性时重新设置语音合成器
	        	touchEffect.baiduTTS_re_reset();
	        }
		});
		
		// Same save-on-release handling as the volume bar, for pitch.
		seekbarPARAM_PITCH.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
			@Override  
	        public void onProgressChanged(SeekBar arg0, int progress,  
	                boolean fromUser) {
			}  
			
	        @Override  
	        public void onStartTrackingTouch(SeekBar arg0) {
	        }
	  
	        // 停止时将音调保存
	        @Override  
	        public void onStopTrackingTouch(SeekBar arg0) {  
	        	int progress=seekbarPARAM_PITCH.getProgress();
	        	if(progress>=0&&progress<=100) // 判定values范围
	        		PARAM_PITCH=String.valueOf(progress);
	        	else  // 超出设置数值范围时设置为默认值50
	        		PARAM_PITCH=DEFULT_PARAM_PITCH;
	        	setSharedPreferences("BaiduTts", "PARAM_PITCH", PARAM_PITCH);
	        	// 改变属性时重新设置语音合成器
	        	touchEffect.baiduTTS_re_reset();
	        }
		});
		
		// 下一次按钮的事件，如果点击下一个计时就开始
		bnNext.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				touchEffect.forClick();
				// fillTable then rebuilds the grid from the generator's new count and removes the
				// previous views.
				ListenIdiom_2.newIdioms();  // 新建一组成语
				fillTable(ListenIdiom_2,columnOfElement); // 将TextView加入TableLayout
				bnNext.setText("\u4e0b\u4e00\u9898");
				textquestion1 = quentionText;
				textview3.setText(textquestion1);
				bnNext.setVisibility(View.VISIBLE);
				
				timeCounter.stopCount(); // 先暂停之前计时器计时，然后再开启
    			handler.removeCallbacks(runnable); // 设置recLen=0之前必须停止之前计时器任务
    			recLen = 0;
				timeCounter.startCount();
    			// Without the removeCallbacks above, this post would start a second self-reposting
    			// chain, and the tick would run twice every 100 ms.
    			handler.postDelayed(runnable, 100); // 点击下一步后计时器开启计时
				
			}
		});
		
		// “加长按钮”的监听
		bnAddNumber.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				touchEffect.forClick();
				// fillTable recomputes the rows from the larger count, so the grid can gain a row
				// here.
				ListenIdiom_2.newIdiomsIncreaseNum();  // 新建一组加长的成语
				fillTable(ListenIdiom_2,columnOfElement); // 将TextView加入TableLayout
				bnNext.setText("\u4e0b\u4e00\u9898");
				textquestion1 = quentionText;
				textview3.setText(textquestion1);
				bnNext.setVisibility(View.VISIBLE);
				
				timeCounter.stopCount(); // 先暂停之前计时器计时，然后再开启
    			handler.removeCallbacks(runnable); // 设置recLen=0之前必须停止之前计时器任务
    			recLen = 0;
				timeCounter.startCount();
    			handler.postDelayed(runnable, 100); // 点击下一步后计时器开启计时
			}
		});
		
		// 返回主页
		bnBack.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				touchEffect.forClick();
				// Hands the same dataSaver back to HomePage; finish takes this screen off the back
				// stack.
				Intent intent  = new Intent();
	        	intent.setClass(ListenIdiom.this, HomePage.class);
	        	Bundle bundle = new Bundle();
	        	bundle.putSerializable("dataSaver",dataSaver);
	        	intent.putExtras(bundle);
	        	startActivity(intent);
	        	finish(); // 结束当前活动
			}
		});
		
		bnnextModule.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				touchEffect.forClick();
                Intent intent = new Intent();
            	// 跳转到下一模块
                intent.setClass(getActivity(), dataSaver.turnToNewClass(getActivity(), dataSaver.getnowmoduleIndex()));
            	Bundle bundle = new Bundle();
            	bundle.putSerializable("dataSaver",dataSaver);
            	intent.putExtras(bundle);
            	startActivity(intent);
            	finish(); // 结束当前活动
			}
		});
		
		// The first grid is built here, but no timer runs until the start button fires
		// runnableForStartUpButton.
		ListenIdiom_2.newIdioms(); // 生成成语矩阵
		fillTable(ListenIdiom_2, columnOfElement); // 将TextView加入TableLayout
		
		textquestion1 = quentionText;
		textview3.setText(textquestion1);
		// 为问题的textview添加监听事件，点击立即发音
		textview3.setOnClickListener(readTextViewTextListener);
		textview1.setOnClickListener(readTextViewTextListener);
		// 设置下一题按钮的text
		bnNext.setText("\u4e0b\u4e00\u9898");
		
		// StartUpInterface is given runnableForStartUpButton, which is the only place the first
		// round's timer starts.
		StartUpInterface startUpInterface = new StartUpInterface(this, this, dataSaver);
		startUpInterface.newstartUpInterface(moduleName, runnableForStartUpButton); // 点击开始后先让计时器启动，再把它隐藏掉，但是仍然计时
		
	}
	
	/**
	 * Does not reset recLen; on the first round it is still 0 from its initializer.
	 */
	Runnable runnableForStartUpButton = new Runnable() {
		// 点击开始后开始计时
	    @Override 
	    public void run() { 
	    	timeCounter.startCount();
    		handler.postDelayed(runnable, 100); // 点击开始后计时器开启计时
	    }
	};
	
	// 设置再按一次退出的标志和runnable，当标志为true表示在两次按返回键的时效内；false超过2秒，再按返回键不结束
	private boolean Exit=false; 
	Handler handlerForExit = new Handler();
	/**
	 * Clears Exit 2000 ms after a first back press, which closes the window for the confirming
	 * second press.
	 */
	Runnable runnableForExitOff = new Runnable() {
	    @Override 
	    public void run() { 
	      	Exit=false;  // 超过2秒，再按返回键不结束
	    } 
	};
	
	/**
     * 监听按键事件,通过判定返回键按下的时间差小于2000毫秒决定推出和在按一次保持原活动
     * @param keyCode 按下的键
     * @param event 事件
     * @return 是否已处理该按键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {  
        // getRepeatCount() == 0 skips auto-repeat events from a held key, so holding back is not a
        // second press.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {  
        	// 判定当前是否在两秒钟以内，这样就可以判定哪出结束当前活动
        	if(Exit){
                Intent intent  = new Intent();
            	intent.setClass(this, HomePage.class);
            	Bundle bundle = new Bundle();
            	bundle.putSerializable("dataSaver",dataSaver);
            	intent.putExtras(bundle);
            	startActivity(intent);
            	finish(); // 结束当前活动
        		return true;
        	}
        	else{  
        		// Each first press posts its own clearing callback and shows a prompt.
        		handlerForExit.postDelayed(runnableForExitOff, 2000); // 2秒后把标志设为false
        		Exit=true;
        		Toast toast = Toast.makeText(getActivity()  , "\u518d\u6309\u4e00\u6b21\u8fd4\u56de\u4e3b\u9875", Toast.LENGTH_SHORT); // 按两次退出提示
				toast.setGravity(Gravity.CENTER, 0,0);
				toast.show();
        		keyCode=-1; // 为了不退出活动，将keyCode返回一个没有实际意义的数 
			} 
        	
        }  
        // Reached by non-back keys, by repeated back events, and by a first back press whose
        // keyCode was replaced, so the base class does not treat that press as back.
        return super.onKeyDown(keyCode, event);  
    } 

	/**
	 * Stops the timer chain and releases the speech session held by touchEffect.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		handler.removeCallbacks(runnable); // 必须停止之前计时器任务
		touchEffect.release(); // 释放会话
		timeCounter.stopCount();
	}
	
	/**
	 * onResume and onPause report to MobclickAgent as a pair around the time the screen is
	 * visible.
	 */
	@Override
	public void onResume() { // onStart之后就该执行这个函数
		super.onResume();
		MobclickAgent.onResume(this);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	
	/**
	 * Rows are the idiom count divided by the columns, rounded up. Example: 7 idioms in 3 columns
	 * gives 7/3 = 2 plus 1 for the remainder, so 3 rows and 9 cells. Precondition: columnOfElement
	 * must be above 0, or the division throws.
	 */
	private void fillTable(ListenIdiomGenerator element, int columnOfElement) {// 填空表格
		
		int row= (element.getnowIdiomNumber())/columnOfElement+(((element.getnowIdiomNumber())%columnOfElement==0)?0:1);// 成语的个数除以每行的个数算出行
		
		// Old views are detached innermost first: text views, then their wrappers, then the rows
		// from tableLayout. tableRows is null only before the first call.
		if(tableRows!=null){
			
			// 清除上一个成语的textViews
			if(textviews!=null){
				for(int i=0;i<textviews.length;i++){
					if(textviews[i]!=null){
						ViewGroup vg=(ViewGroup) (textviews[i].getParent());
						vg.removeView(textviews[i]);
					}
				}
				textviews=null;
			}
			
			// 清除上一个成语的LinearLayouts
			if(linearLayouts!=null){
				for(int i=0;i<linearLayouts.length;i++){
					if(linearLayouts[i]!=null){
						ViewGroup vg=(ViewGroup) (linearLayouts[i].getParent());
						vg.removeView(linearLayouts[i]);
					}
				}
				linearLayouts=null;
			}
			
			for(int i=0;i<tableRows.length;i++){
				if(tableRows[i]!=null){
					ViewGroup vg=(ViewGroup) (tableRows[i].getParent());
					vg.removeView(tableRows[i]);
				}
			}
			tableRows=null;
		}
		
		tableRows = new TableRow[row];
		for (int i = 0; i < row; i++) {
			tableRows[i] = new TableRow(this);
			tableLayout.addView(tableRows[i]);
		}
		
		// To set the Each column in the TableLayout Stretchable
		for (int columnIndex = 0; columnIndex < columnOfElement; columnIndex++) {
			// Stretching every column spreads the cells over the full table width; the setWidth(1)
			// below relies on this.
			tableLayout.setColumnStretchable(columnIndex, true);
		}

		// Both arrays cover the whole rectangle of cells, not just the idioms, so unused slots
		// still get views.
		textviews = new TextView[columnOfElement * row]; // 创建一个存放初始文字的textview
		linearLayouts = new LinearLayout[columnOfElement * row]; // 创建包裹每个textview的LinearLayout
		
		// One LayoutParams object is shared by every cell; its weight of 1 lets each text view
		// fill its wrapper.
		LinearLayout.LayoutParams lParams=new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1); // 自适应大小方块
        lParams.setMargins(10, 5, 10, 5); // 改变间距可以改变矩形框大小

    	for (int i = 0; i < row; i++) {
			for (int j = 0; j < columnOfElement; j++) {
				textviews[i * columnOfElement + j] = new TextView(this); // 创建一个TextView
				
				// 每个TextView外面包一个LinearLayout再放进表格行
				linearLayouts[i * columnOfElement + j] = new LinearLayout(this);
				tableRows[i].addView(linearLayouts[i * columnOfElement + j]); 
				linearLayouts[i * columnOfElement + j].addView(textviews[i * columnOfElement + j], lParams); // linearLayouts.addView(textView);放在table下面
				textviews[i * columnOfElement + j].setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize); // 主题内容字大小
				
				// 设置字的居中
				textviews[i * columnOfElement + j].setGravity(Gravity.CENTER_HORIZONTAL);
				textviews[i * columnOfElement + j].setWidth(1);// 为了适应不同尺寸的屏幕，这里设置为1通过gravity把文字显示到中间
				
				// Cells past the idiom count stay empty, uncoloured and unclickable, which keeps
				// the rows rectangular.
				if(i*columnOfElement + j<element.getnowIdiomNumber()){
					textviews[i * columnOfElement + j].setBackgroundColor(backgroundColor); // 设置背景色
					// Cells are filled row by row: with 3 columns, i = 1 and j = 2 show idiom 5.
					textviews[i * columnOfElement + j].setText(element.getidiomStrings(i * columnOfElement + j));
					textviews[i * columnOfElement + j].setTextColor(originalColor); // 设置字体颜色
					textviews[i * columnOfElement + j].setOnClickListener(readTextViewTextListener);
				}
			}
		}
	}
	
	/**
	 * Shared by the grid cells and both prompt text views. A tap reads the view's text only while
	 * the flag is 0; during playback taps do nothing until reading stops.
	 */
	OnClickListener readTextViewTextListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			
			if(v instanceof TextView){
				if(bnBaiduTtsStartEnd_int==0){
					touchEffect.forClick();
					TextView thisTextview=(TextView)v;
					
					// Stops any earlier utterance before starting the tapped text.
					touchEffect.baiduTTS_stop();
					
					// 朗读点击的文字
					bnBaiduTtsStartEnd.setText("\u7ec8\u6b62\u64ad\u653e");
					bnBaiduTtsStartEnd_int=1; // 设置按下这个按钮就终止播放
					String v1 = thisTextview.getText().toString();
					touchEffect.baiduTTS_speak(v1);
				
				}
			}
		}
	};
	
	/**
	 * Posted from onSpeakBegin; both handlers are created with the activity on the main thread, so
	 * the button changes run there.
	 */
	Runnable runnable_onSpeechStart = new Runnable() {
	    @Override 
	    public void run() { 
	    	if(bnBaiduTtsStartEnd!=null)
	    		bnBaiduTtsStartEnd.setText("\u7ec8\u6b62\u64ad\u653e"); // 设置朗读开始后的按钮显示
	    	bnBaiduTtsStartEnd_int=1; // 设置朗读开始后的标志
			if(bnBaiduTtsPauseContinue!=null)
				bnBaiduTtsPauseContinue.setText("\u6682\u505c"); // 设置朗读开始后的按钮显示
			bnBaiduTtsPauseContinue_int=0; // 设置朗读开始后按这个按钮，会暂停朗读.
	    }
	};
	/**
	 * Puts both flags back to 0, so a text tap can read again and the play button starts from the
	 * beginning.
	 */
	Runnable runnable_onSpeechFinish = new Runnable() {
	    @Override
	    public void run() {
	    	if(bnBaiduTtsStartEnd!=null)
	    		bnBaiduTtsStartEnd.setText("\u4ece\u5934\u5f00\u59cb"); // 设置朗读完之后的按钮显示
	    	bnBaiduTtsStartEnd_int=0; // 设置朗读完之后的标志
	    	if(bnBaiduTtsPauseContinue!=null)
				bnBaiduTtsPauseContinue.setText("\u6682\u505c"); // 设置朗读完之后的按钮显示
	    	bnBaiduTtsPauseContinue_int=0; // 设置朗读完之后按这个按钮，会暂停朗读.
	    }
	};
	Handler handler_onSpeechStart=new Handler();
	Handler handler_onSpeechFinish=new Handler();
	
	/**
	 * Only onSpeakBegin and onCompleted act. onCompleted does not check its error, so a failed
	 * synthesis also resets the buttons.
	 */
	private SynthesizerListener speechSynthesizerListener =  new SynthesizerListener() {
		   public void onSpeakBegin() {
				handler_onSpeechStart.post(runnable_onSpeechStart); // 在主线程更新按钮
	        }
	        public void onSpeakPaused() {
	          // 播放暂停

	        }
	        public void onSpeakResumed() {
	            // 播放恢复

	        }
	        public void onBufferProgress(int percent, int beginPos, int endPos, String info) {
	            // 合成进度

	        }
	        public void onSpeakProgress(int percent, int beginPos, int endPos) {
	            // 播放进度

	        }
	        public void onCompleted(SpeechError error) {
	        	handler_onSpeechFinish.post(runnable_onSpeechFinish); // 在主线程更新按钮
	            // 制作完毕，包括播放完毕和制作完毕
	        }
	        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
	          // 其他事件

	        }
	};
	
	/**
	 * Writes the first length idioms back into textview and restores their colour; length must not
	 * exceed textview.length.
	 */
	private void setchars(TextView[] textview, int length){ // 显示成语并恢复原来的颜色
		for(int k=0;k<length;k++){
			textview[k].setText(ListenIdiom_2.getidiomStrings(k));
			textview[k].setTextColor(originalColor);
		}
	}
	
	/**
	 * Colours every cell among the first length whose text equals rightanswer, so repeated idioms
	 * are all marked.
	 */
	static void showrightchars(TextView[] textview, int length, String rightanswer, int rightColor){ // 显示对应的字
		
		for(int k=0;k<length;k++){
			if(textview[k].getText().equals(rightanswer)){
				textview[k].setTextColor(rightColor);
			}
		}
	}
	
	/**
	 * 将整数规整成字符串，如果个位数就在前面加0，如5秒就变成05秒
	 * @param i 要变化的数
	 * @return 如果个位数就在前面加0
	 */
	private String format(int i) {
		// Pads only single digits: 5 becomes "05", 12 stays "12", and 100 stays "100".
		String s = String.valueOf(i);
		if (s.length() == 1) { 
			s = "0" + s;
		}
		return s;
	}
	
	//设定配置
	private void setSharedPreferences(String SharedPreferencesName, String variaName, String variaContent){
		//存入最新值
		SharedPreferences preference = getSharedPreferences(SharedPreferencesName, MODE_PRIVATE); 
		// Opens the named preferences file in private mode and replaces a single string key.
		Editor editor = preference.edit(); 
		editor.putString(variaName, variaContent);
		editor.commit();
	}
	
	//获取配置,从配置文件BaiduTts中获取设置，主要获取语音平台上使用的发音人、音量、音调、语速
	public void getBaiduTtsSharedPreferences(){
		// Keys missing from the file take the DEFULT_ values. Stored values are used as they are
		// here; onCreate range-checks volume, speed and pitch afterwards.
		SharedPreferences preferences = getSharedPreferences("BaiduTts", MODE_PRIVATE); 
		SPEECH_MODEL_NAME=preferences.getString("SPEECH_MODEL_NAME", DEFULT_SPEECH_MODEL_NAME); 
		PARAM_VOLUME=preferences.getString("PARAM_VOLUME", DEFULT_PARAM_VOLUME); 
		PARAM_SPEED=preferences.getString("PARAM_SPEED", DEFULT_PARAM_SPEED); 
		PARAM_PITCH=preferences.getString("PARAM_PITCH", DEFULT_PARAM_PITCH);
		VOICE_SWITCH=preferences.getString("VOICE_SWITCH", DEFULT_VOICE_SWITCH);  // 是否使用文章朗读
		VOICE_SHOW_CONTROL=preferences.getString("VOICE_SHOW_CONTROL", DEFULT_VOICE_SHOW_CONTROL); // 语音朗读是否显示控制条
		HIDE_SHOW_TEXT=preferences.getString("HIDE_SHOW_TEXT", DEFULT_HIDE_SHOW_TEXT); //评估状态下隐藏显示正文
	}
	
	/**
	 * Lets the anonymous listeners reach the activity without writing ListenIdiom.this.
	 */
	public Activity getActivity() {
		return this;
	}

}
