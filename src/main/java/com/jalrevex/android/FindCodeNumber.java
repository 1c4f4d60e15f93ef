/*
 * Runs a timed numeric-code exercise screen: a generator supplies one question per row, the player
 * types a number under each, and a confirm press checks every row against the generator's answers.
 * onCreate builds the rows from the DataSaver passed in the launching intent, wires the buttons,
 * and shows the first question; the Next and Retry handlers draw a new question and restart the
 * timer. Confirm results either advance toward passing the module, spend one of the allowed
 * attempts, or reveal the answers. Each finished question is written through
 * DataSaver.recordUserModuleResult, and the same DataSaver travels on to the home page or next
 * module.
 */
package com.jalrevex.android;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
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
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import com.jalrevex.android.utils.DesignUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * Activity for one exercise module; its state lives in the fields below and is reset per question
 * by setchars and the button handlers.
 */
public class FindCodeNumber extends Activity {

    /* 定义数据储存器 */
    DataSaver dataSaver;
    /* 设置定时器 */
    TimeCounter timeCounter;
    /* 定义计时显示器 */
    private TextView txtTime;
    /* 获取当前模块名称 */
    private String moduleName;

    String textquestion1,textanswer1;
    String textShow1 ="";

    /**
     * Last whole-second value written to txtTime; the timer runnable only redraws when the reading
     * rises above it, so it must be zeroed whenever the counter restarts.
     */
    private int recLen = 0;
    /**
     * Attempts allowed per question, overwritten from DataSaver in onCreate; with 1, the first
     * wrong confirm reveals the answers.
     */
    int chanceForAnswer = 1;
    /**
     * Wrong confirms already spent on the current question; reset to 0 after a correct or final
     * wrong answer.
     */
    int hasAnswerTimes = 0;

    /** 判断双击返回键退出 */
    private boolean Exit = false;
    Handler handlerForExit = new Handler();
    /**
     * Clears the back-press flag so a second press counts only within the 2000 ms window that
     * onKeyDown schedules.
     */
    Runnable runnableForExitOff = new Runnable() {

        @Override
        public void run() {
            Exit = false;
        }
    };
    /* 设置计时器 */
    Handler handler = new Handler();
    /**
     * Self-reposting tick: it schedules itself again every 100 ms until
     * handler.removeCallbacks(runnable) is called, so every stop path must remove it.
     */
    Runnable runnable = new Runnable() {

        @Override
        public void run() {
            handler.postDelayed(this, 100);
            // Integer division by 1000 gives the whole units the display treats as seconds.
            int msecond = (int) timeCounter.getNowCountTime()/1000;
            if(msecond > recLen){
                recLen = msecond;
                if (recLen < 60) {
                    // Under a minute the seconds are shown with a zero minute part, e.g. 42
                    // becomes "00:42".
                    txtTime.setText("00:" + format(recLen));
                } else {
                    // From 60 up the value is split into minutes and seconds, e.g. 75 gives
                    // "01:15".
                    txtTime.setText(format(recLen / 60) + ":"
                            + format(recLen % 60));
                }
            }
        }

    };
    private int lie;
    private int hang;
    FindCodeNumberGenerator findCodeNumber;
    private boolean operation;
    private boolean addOrDecrease;

    int rightColor;
    int selectColor;
    int questionColor;
    TextView[] textViews;
    EditText[] editTexts;

    int hintColor ;

    /**
     * The timer does not start in onCreate; it starts only when this runnable is run, and it is
     * handed to StartUpInterface at the end of onCreate.
     */
    Runnable runnableForStartUpButton = new Runnable() {

        @Override
        public void run() {
            timeCounter.startCount();
            handler.postDelayed(runnable, 100);
        }
    };
    TouchEffect touchEffect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(null);
        setContentView(R.layout.findcodenumber);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        /* 获得数据储存器 */
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Requires the launching intent to carry a serialized DataSaver under the key "dataSaver";
        // every setting below is read from it.
        dataSaver = (DataSaver) bundle.getSerializable("dataSaver");

        timeCounter = new TimeCounter();
        moduleName = dataSaver.getModuleName();
        hang = dataSaver.gethang();
        lie = dataSaver.getlie();
        final int textSize = dataSaver.gettextsize();

        final TextView textView = (TextView) findViewById(R.id.textView);
        final TextView textView1 = (TextView) findViewById(R.id.textView1);
        final TextView textView2 = (TextView) findViewById(R.id.textView2);

        Color.argb(150, 0, 0, 0);

        touchEffect = new TouchEffect(this, dataSaver, null);
        chanceForAnswer = dataSaver.getchanceForAnswer();
        operation = dataSaver.getoperation();
        addOrDecrease = dataSaver.getaddOrDecrease();

        /* 获得计时显示器界面 */
        txtTime = (TextView) findViewById(R.id.txtTime);
        /* 显示模块名称 */
        TextView textViewHeader = (TextView) findViewById(R.id.linearLayoutHeaderMiddleText);
        textViewHeader.setText(dataSaver.getNowTrainHeaderMiddleText(this));

        Resources resources = getResources();
        selectColor = resources.getColor(R.color.findCharSelectColor);
        rightColor = resources.getColor(R.color.findCharRightColor);
        hintColor = resources.getColor(R.color.findCharInputHint);
        questionColor = resources.getColor(R.color.findCharTextQuestion1);

        // The generator is built with the row count so it yields one question and one answer per
        // row index 0 to hang-1.
        findCodeNumber = new FindCodeNumberGenerator(hang,operation,addOrDecrease);
        LinearLayout linearLayout1 = (LinearLayout)findViewById(R.id.linearLayout1);
        LinearLayout[] linearLayouts = new LinearLayout[hang];
        textViews = new TextView[hang];
        editTexts = new EditText[hang];

        LayoutParams params = new LayoutParams(DesignUtils.dip2px(this, 200),LayoutParams.WRAP_CONTENT);
        params.topMargin = DesignUtils.dip2px(this, 10);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        // Each row is a vertical LinearLayout with the question label above a 200 dp numeric
        // input, kept in textViews and editTexts at the same index so checking can pair them by
        // position.
        for(int hangtime =0;hangtime< hang;hangtime++){
            linearLayouts[hangtime]=new LinearLayout(this);
            textViews[hangtime]=new TextView(this);
            editTexts[hangtime]=new EditText(this);
            linearLayouts[hangtime].setOrientation(LinearLayout.VERTICAL);
            linearLayout1.addView(linearLayouts[hangtime]);
            linearLayouts[hangtime].addView(textViews[hangtime]);
            linearLayouts[hangtime].addView(editTexts[hangtime],params);
            textViews[hangtime].setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
            textViews[hangtime].setTextColor(questionColor);
            editTexts[hangtime].setTextSize(TypedValue.COMPLEX_UNIT_DIP, 23);
            editTexts[hangtime].setInputType(InputType.TYPE_CLASS_NUMBER);
            editTexts[hangtime].setBackgroundResource(R.drawable.findchar_input_small);
        }

        final Button bnNext =(Button) findViewById(R.id.bnNext);
        final Button bnConfirm = (Button) findViewById(R.id.bnConfirm);
        final Button bnReTry =(Button) findViewById(R.id.bnReTry);
        Button bnBack = (Button) findViewById(R.id.bnBack);
        final Button bnNextModule = (Button)findViewById(R.id.bnNextModule);


        /* 点击“下一题”按钮的响应 */
        OnClickListener nextListener;
        // Draws a new question, refills the rows, and restarts timing from zero; the runnable is
        // removed before being posted again so only one tick loop runs.
        nextListener = new OnClickListener() {

            public void onClick(View v) {
                /* 播放音效 */
                touchEffect.forClick();

                findCodeNumber.newcode();
                setchars();
                textquestion1 = "已知 "+findCodeNumber.getstrCorresponding();
                textView1.setText(textquestion1);
                textView2.setText("请" + findCodeNumber.getquestionForAll());
                textView1.setText(textquestion1);

                bnNext.setVisibility(View.GONE);
                bnConfirm.setVisibility(View.VISIBLE);
                bnReTry.setVisibility(View.GONE);

                /* 重置定时器 */
                timeCounter.stopCount();
                handler.removeCallbacks(runnable);
                recLen = 0;
                timeCounter.startCount();
                handler.postDelayed(runnable, 100);
            }
        };

        /* 设置按钮的监听器 */
        bnNext.setOnClickListener(nextListener);

        /* “确认答案”按钮的响应 */
        bnConfirm.setOnClickListener(new OnClickListener(){
            public void onClick(View v){

               // Hides the soft keyboard first; getCurrentFocus() can return null when no view has
               // focus, and the catch keeps that from stopping the answer check.
               try{
                   ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                           .hideSoftInputFromWindow(
                           getCurrentFocus().getWindowToken(),
                           InputMethodManager.HIDE_NOT_ALWAYS);
               }catch(Exception e){
                   System.out.println("DataCheck错误：数据转换错误"+e.getMessage());
                   e.printStackTrace();
               }
                boolean isRight = true;
                // Rows are checked in order and the loop stops at the first mismatch; an empty or
                // non-numeric field makes parseInt throw, which also counts as wrong.
                for(int hangtime = 0; hangtime< hang;hangtime++){
                    try {
                        if(Integer.parseInt(editTexts[hangtime].getText().toString()) == findCodeNumber.getanswer(hangtime)){

                        }else{
                            isRight = false;
                            break;
                        }
                    }catch (Exception e){
                        isRight = false;
                        System.out.println("字符串转换为整型失败");
                        break;
                    }
                }
                boolean haveText = true;
                // Separate scan for empty fields, used below so that a blank row shows a hint
                // instead of costing an attempt.
                for(int hangtime = 0; hangtime< hang;hangtime++){
                    if(editTexts[hangtime].getText().toString().equals("")){
                        haveText = false;
                        break;
                    }
                }
                // Branch order matters: correct first, then blank input (no attempt used), then a
                // retry while attempts remain, else the answers are revealed.
                if(isRight){
                    dataSaver.addnowRightAnswerTimes();

                    /* 记录为完整结果，传到数据存储器并保存记录 */
                    dataSaver.recordUserModuleResult(FindCodeNumber.this, "",
                            "" +  (int) (timeCounter.getNowCountTime()/10), "1",
                            "" + (hasAnswerTimes + 1), "0");
                    // When DataSaver reports the module passed, all three question buttons are
                    // hidden and the timer stops; the next-module button appears only for the
                    // ninety-day entrance path.
                    if(dataSaver.passModuleOrNot()){
                        bnNext.setVisibility(View.GONE);
                        bnConfirm.setVisibility(View.GONE);
                        bnReTry.setVisibility(View.GONE);
                        if(dataSaver.getcomeFromEntranceNinetyDays()){
                            bnNextModule.setVisibility(View.VISIBLE);
                        }
                        timeCounter.stopCount();
                        handler.removeCallbacks(runnable);
                        touchEffect.forPassModule();
                        textView2.setText("答案正确，模块已完成");
                        Toast toast = Toast.makeText(getActivity(), "过关啦~", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }else {
                        // Not yet passed: only Next stays visible, and the timer is stopped until
                        // Next restarts it.
                        textanswer1 = "答案正确";
                        bnNext.setVisibility(View.VISIBLE);
                        bnConfirm.setVisibility(View.GONE);
                        bnReTry.setVisibility(View.GONE);
                        if (dataSaver.getcomeFromEntranceNinetyDays()) {
                            int remainRightAnswerTimes = dataSaver.getRemainRightAnswerTimes();
                            Toast toast = Toast.makeText(getActivity(), "答案正确，再做对" + remainRightAnswerTimes + "次就过关啦", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                        /* 重置计时器 */
                        timeCounter.stopCount();
                        handler.removeCallbacks(runnable);

                        touchEffect.forSuccess();
                        textView2.setText(textanswer1);
                    }
                    hasAnswerTimes = 0;
                }else if(haveText == false){
                    Toast toast = Toast.makeText(FindCodeNumber.this, "请在每一个输入框内输入结果", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }else if(hasAnswerTimes + 1< chanceForAnswer){
                    hasAnswerTimes++;
                    textanswer1 = "答案错误，请仔细检查，" +findCodeNumber.getquestionForAll();
                    textView2.setText(textanswer1);
                    touchEffect.forWrong();
                }else{
                    textanswer1 = "答案错误，正确答案为：";

                    /* 记录为完整结果，传到数据存储器并保存记录 */
                    dataSaver.recordUserModuleResult(FindCodeNumber.this, "",
                            "" +  (int) (timeCounter.getNowCountTime()/10), "0",
                            "" + (hasAnswerTimes + 1), "0");
                    // Marks correct inputs and overwrites wrong ones with the right answer before
                    // Retry becomes the only visible choice.
                    showrightchars();
                    bnNext.setVisibility(View.GONE);
                    bnConfirm.setVisibility(View.GONE);
                    bnReTry.setVisibility(View.VISIBLE);
                    /* 重置计时器 */
                    timeCounter.stopCount();
                    handler.removeCallbacks(runnable);

                    touchEffect.forWrong();
                    textView2.setText(textanswer1);
                    hasAnswerTimes = 0;
                }
            }

        });
		
		/* “重试”按钮的响应 */
        bnReTry.setOnClickListener(new OnClickListener(){
            // Retry draws a fresh question rather than repeating the failed one, with the same
            // timer restart as the Next handler.
            public void onClick(View v){
                /* 播放音效 */
                touchEffect.forClick();

                findCodeNumber.newcode();
                setchars();
                textquestion1 = "已知 "+findCodeNumber.getstrCorresponding();
                textView1.setText(textquestion1);
                textView2.setText("请" + findCodeNumber.getquestionForAll());
                textView1.setText(textquestion1);

                bnNext.setVisibility(View.GONE);
                bnConfirm.setVisibility(View.VISIBLE);
                bnReTry.setVisibility(View.GONE);

                /* 重置定时器 */
                timeCounter.stopCount();
                handler.removeCallbacks(runnable);
                recLen = 0;
                timeCounter.startCount();
                handler.postDelayed(runnable, 100);
            }
        });
				
				/* 点击“返回”按钮的响应 */
        bnBack.setOnClickListener(new OnClickListener() {
            // Returns to the home page carrying the same DataSaver so recorded progress goes along
            // with it.
            public void onClick(View v) {
                /* 播放音效 */
                touchEffect.forClick();

                Intent intent = new Intent();
                intent.setClass(FindCodeNumber.this, HomePage.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("dataSaver", dataSaver);
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
            }
        });
				
				/*点击“下一个模块”按钮的响应 */
        bnNextModule.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v){
                /* 播放音效 */
                touchEffect.forClick();

                Intent intent = new Intent();
                // DataSaver chooses the next activity class from the current module index.
                intent.setClass(FindCodeNumber.this, dataSaver.turnToNewClass(getActivity(),dataSaver.getnowmoduleIndex()));
                Bundle bundle = new Bundle();
                bundle.putSerializable("dataSaver", dataSaver);
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
            }
        });
				
				/* 打开界面时，要用到的 */
        findCodeNumber.newcode();
        setchars();
        textquestion1 = "已知 "+findCodeNumber.getstrCorresponding();
        textView1.setText(textquestion1);
        textView2.setText("请" + findCodeNumber.getquestionForAll());

        /* 设置朗读该文本框 */
        textView.setOnClickListener(readTextViewTextListener);

		/* 完成进入界面 */
        new StartUpInterface(this, this, dataSaver).newstartUpInterface(moduleName, runnableForStartUpButton);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Only the first event of a back press is handled; held-key repeats fall through
                // to the superclass call with the real key code.
                if (event.getRepeatCount() == 0) {
                    /* 双击返回键退出 */
                    if(Exit == true){
                        Intent intent = new Intent();
                        intent.setClass(this, HomePage.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("dataSaver", dataSaver);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        finish();

                        return true;
                    };
                    // First press arms the flag and schedules runnableForExitOff to disarm it
                    // after 2000 ms.
                    handlerForExit.postDelayed(runnableForExitOff, 2000);
                    Exit = true;
                    Toast toast2 = Toast.makeText(getActivity(), "再按一次返回主页", Toast.LENGTH_SHORT);
                    toast2.setGravity(Gravity.CENTER, 0, 0);
                    toast2.show();
                    // Replaces the key code so the superclass call after the switch does not
                    // receive it as the back key.
                    keyCode = -1;
                }
                break;
            default:
                return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        /* 清除计时器 */
        handler.removeCallbacks(runnable);
        /* 释放音效 */
        touchEffect.release();
        /* 停止计时 */
        timeCounter.stopCount();
    };

    @Override
    public void onResume(){
        super.onResume();
        // Analytics session calls are paired: onResume here and onPause below, both with this
        // activity.
        MobclickAgent.onResume(getActivity());
    }

    @Override
    public void onPause(){
        super.onPause();
        MobclickAgent.onPause(getActivity());
    }

    /**
     * Resets each row for a new question: label becomes "question = ", input is cleared, and
     * colours set by showrightchars are restored.
     */
    private void setchars(){
        for(int hangtime = 0 ; hangtime < hang ; hangtime++ ){
            textViews[hangtime].setText(findCodeNumber.getquestion(hangtime)+" = ");
            editTexts[hangtime].setText("");
            textViews[hangtime].setTextColor(questionColor);
            editTexts[hangtime].setTextColor(Color.BLACK);
        }
    }


    /**
     * Used only after the last allowed wrong answer; inputs that parse and match turn rightColor,
     * all others are replaced by the answer in selectColor, including blank or non-numeric ones
     * caught below.
     */
    private void showrightchars(){

        for(int hangtime = 0 ; hangtime < hang ; hangtime++ ){
            try {
                if (Integer.parseInt(editTexts[hangtime].getText().toString())== findCodeNumber.getanswer(hangtime)) {
                    editTexts[hangtime].setTextColor(rightColor);
                } else {
                    editTexts[hangtime].setTextColor(selectColor);
                    editTexts[hangtime].setText("" + findCodeNumber.getanswer(hangtime));
                }
            }catch(Exception e){
                editTexts[hangtime].setTextColor(selectColor);
                editTexts[hangtime].setText("" + findCodeNumber.getanswer(hangtime));
                System.out.println("字符串转换为整型失败");
            }
        }
    }



    /* 定义获取当前类 */
    public Activity getActivity(){
        // Lets anonymous listeners reach the activity for Toasts without writing
        // FindCodeNumber.this.
        return this;
    };
    /* 格式化秒为字符串 */
    private String format(int seconds){
        String secondsStr = String.valueOf(seconds);
        if (secondsStr.length() == 1) {
            secondsStr = "0" + secondsStr;
        }
        return secondsStr;
    }

    /* 点击TextView的监听器 */
    OnClickListener readTextViewTextListener = new OnClickListener() {
        // Stops any speech still playing before reading the clicked view's current text, so quick
        // taps do not overlap.
        public void onClick(View v) {
            if (v instanceof TextView){
				/* 播放音效 */
                touchEffect.forClick();
                TextView textView = (TextView)v;

                /* 停止TTS,重新播放 */
                touchEffect.baiduTTS_stop();
                /* 朗读点击的文本 */
                String textString = textView.getText().toString();
                touchEffect.baiduTTS_speak(textString);
            }
        }
    };
}
