/*
 * Runs a number-grid exercise: it reads a serialized DataSaver from the launching intent, fills a
 * hang×lie grid of TextViews from a NumberFindMaxMinGenerator, and asks the user to tap the cell
 * holding the number named by the generator's direction. Cell taps keep at most one selection in
 * selectid; Confirm compares that cell's number with getrightnumber, records the outcome through
 * DataSaver, and then offers Next, Retry or module completion. A Handler loop polls TimeCounter
 * every 100 ms to update an mm:ss label, and it only starts once StartUpInterface runs
 * runnableForStartUpButton. Back pressed twice within two seconds returns to HomePage carrying
 * dataSaver.
 */
package com.jalrevex.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

public class NumberFindMaxOrMin extends Activity {

    /**
     * Grid cells in row-major order, where cell (i, j) is at j + i*lie; each cell's view id equals
     * its index, so click handlers map a view back to its slot.
     */
    TextView[] textviews;
    TouchEffect touchEffect;
    String textQuestion1, textAnswer1;
    DataSaver dataSaver;
    TimeCounter timeCounter;
    int originalColor, selectColor, rightColor;
    private String moduleName;
    private TextView txtTime;
    /**
     * Last whole second drawn on txtTime; the timer runnable only redraws when elapsed seconds
     * exceed it, so it must be reset to 0 whenever counting restarts.
     */
    private int recLen = 0;	// 计算时间的变量
    /**
     * Index of the selected cell, or -1 when nothing is selected; setchars and showrightchars both
     * reset it to -1.
     */
    int selectid=-1;

    /**
     * True only during the two seconds after a first Back press.
     */
    private boolean Exit = false;// 是否退出
    Handler handlerForExit = new Handler();
    /**
     * Posted 2000 ms after the first Back press so that a later press only re-arms the prompt
     * instead of leaving.
     */
    Runnable runnableForExitOff = new Runnable() {

        public void run() {
            Exit = false;	// 把Exit置为false
        }
    };// 延迟推出线程

    Handler handler = new Handler();
    /**
     * Reposts itself before doing work, so it keeps ticking every 100 ms until
     * handler.removeCallbacks(runnable) is called.
     */
    Runnable runnable = new Runnable() {	// 计时器线程runnable
        @Override
        public void run() {
            handler.postDelayed(this, 100);	// 定时100毫秒
            // Integer division truncates, e.g. 75,300 ms gives 75 seconds, drawn as "01:15" by the
            // else branch.
            int seconds = (int) timeCounter.getNowCountTime() / 1000;//毫秒化成秒
            if (seconds > recLen) {
                recLen = seconds;
                // Under a minute the label is "00:" plus padded seconds, e.g. 7 gives "00:07".
                if (recLen < 60) {
                    // 不足1分钟，从小时位和分钟位直接显示秒钟
                    txtTime.setText("00:" + format(recLen));
                } else {
                    // 超过1分钟，则从计时器读取秒数
                    txtTime.setText(format(recLen / 60) + ":" + format(recLen % 60));
                }
            }
        }

    };

    /**
     * Handed to StartUpInterface, which runs it when the startup screen is dismissed; until then
     * neither the count nor the label loop is running.
     */
    Runnable runnableForStartUpButton = new Runnable() {

        @Override
        public void run() {
            //startUp完毕后，开始正式计时并显示
            timeCounter.startCount();
            handler.postDelayed(runnable, 100);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(null);//禁用掉Theme默认添加的background
        setContentView(R.layout.numberfindmaxormin);

        //禁止锁屏
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Assumes the intent carries extras with a "dataSaver" entry; without extras this line
        // throws a NullPointerException.
        Bundle bunde = this.getIntent().getExtras();
        dataSaver=(DataSaver) bunde.getSerializable("dataSaver");

        timeCounter = new TimeCounter();

        moduleName = dataSaver.getModuleName();

        int textSize = dataSaver.gettextsize();
        int textColor = Color.parseColor("#FFDB866F");
//将字符串转为颜色值

        TextView textviewMain = (TextView) this.findViewById(R.id.textView);
        final TextView textviewTitle = (TextView) this.findViewById(R.id.textView3);

        // TouchEffect supplies the vibration, sound and speech feedback used below and is released
        // in onDestroy.
        touchEffect=new TouchEffect(NumberFindMaxOrMin.this, dataSaver, null);

        final int backgroundColor= getResources().getColor(R.color.findCharBackGroundColorNormal);
        //设置原始颜色
        originalColor=getResources().getColor(R.color.findCharOriginalColor);
        //设置选中颜色
        selectColor=getResources().getColor(R.color.findCharSelectColor);
        //设置正确答案颜色
        rightColor=getResources().getColor(R.color.findCharRightColor);

        txtTime = (TextView) this.findViewById(R.id.txtTime);

        //设置顶部中间显示内容
        TextView nowHeaderMiddleText = (TextView) this.findViewById(R.id.linearLayoutHeaderMiddleText);
        nowHeaderMiddleText.setText(dataSaver.getNowTrainHeaderMiddleText(getActivity()));

        //设置数字对按钮
        final Button bnNext = (Button) this.findViewById(R.id.bnNext);
        final Button bnConfirm = (Button) this.findViewById(R.id.bnConfirm);
        final Button bnReTry = (Button) this.findViewById(R.id.bnReTry);
        final Button bnBack = (Button) this.findViewById(R.id.bnBack);
        final Button bnNextModule = (Button) this.findViewById(R.id.bnNextModule);

        //初始化数字生成器，范围为hang*lie
        final NumberFindMaxMinGenerator numberfindmaxmin=new NumberFindMaxMinGenerator(dataSaver.gethang(), dataSaver.getlie());
        // A first round is generated before the grid exists so that setchars near the end of
        // onCreate has numbers to show.
        numberfindmaxmin.newgame();

        final int hang=dataSaver.gethang();
        final int lie=dataSaver.getlie();

        final TableLayout tl = (TableLayout) findViewById(R.id.tableLayout1);
        // One TableRow per grid row, added to the table before any cells are placed in them.
        TableRow trs[] = new TableRow[hang];

        for (int i = 0; i < hang; i++) {
            trs[i] = new TableRow(this);
            tl.addView(trs[i]);
        }
//设置表格所有列均允许伸展
        for (int i = 0; i < lie; i++) {
            // Stretchable columns together with setWidth(1) on each cell make cells share the row
            // width evenly instead of sizing to their text.
            tl.setColumnStretchable(i, true);
        }
        textviews=new TextView[hang*lie];


        LinearLayout ll[]=new LinearLayout[hang*lie];
        // One LayoutParams with weight 1 and 4px margins is shared by every cell.
        LinearLayout.LayoutParams listP=new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,//高度为自动
                1f);

            listP.setMargins(4, 4, 4, 4);

        for (int i = 0; i < hang; i++) { //此循环控制行数
            for (int j = 0; j < lie; j++) { //内循环控制列数
                // Example: with lie=4, the cell in row 1, column 2 lands at index 2 + 1*4 = 6.
                textviews[j + i * lie] = new TextView(this);//初始化二维数组
                ll[j + i * lie]=new LinearLayout(this);
                trs[i].addView(ll[j + i * lie]);
                ll[j + i * lie].addView(textviews[j + i * lie],listP);//添加到行
                //设置内容大小
                textviews[j + i * lie].setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
                //设置内容位置
                textviews[j + i * lie].setGravity(Gravity.CENTER_HORIZONTAL);
                textviews[j + i * lie].setWidth(1);
                textviews[j + i * lie].setBackgroundColor(backgroundColor);

            }
        }
        for(int i=0;i<hang*lie;i++){
            // The id equals the array index so the shared click logic can find the tapped cell
            // from v.getId().
            textviews[i].setId(i);
            textviews[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int maxOrMinId=v.getId();

                    // Selection state is read back from the text color: a cell already in
                    // selectColor is deselected and selectid returns to -1.
                    if (textviews[maxOrMinId].getCurrentTextColor()==selectColor) {
                        textviews[maxOrMinId].setTextColor(originalColor);
                        touchEffect.forVibrate();
                        selectid=-1;
                    }else{
                        textviews[maxOrMinId].setTextColor(selectColor);
                        touchEffect.forVibrate();
                        // Clears the previous highlight so only one cell carries selectColor at a
                        // time.
                        if(selectid!=-1){
                            textviews[selectid].setTextColor(originalColor);
                        }
                        selectid=maxOrMinId;
                    }

                }
            });
        }


        bnNext.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                touchEffect.forClick();

                // Starts a new round; setchars also clears any selection left from the previous
                // round.
                numberfindmaxmin.newgame();
                //题目放到UI中显示
                setchars(textviews, hang*lie, numberfindmaxmin);
                textviewTitle.setText("  请找出"+numberfindmaxmin.direction+"的数字");
                bnNext.setVisibility(View.GONE);
                bnConfirm.setVisibility(View.VISIBLE);
                bnReTry.setVisibility(View.GONE);

                //結束並重新開始計時//
                timeCounter.stopCount();
                // Pending ticks are removed before reposting; otherwise two loops would run on the
                // handler at once.
                handler.removeCallbacks(runnable);
                // Without this reset the label would stay frozen until elapsed time passed the
                // previous round's seconds.
                recLen = 0; // 时间清零
                timeCounter.startCount();
                handler.postDelayed(runnable, 100);// 开始计时
            }
        });

        bnConfirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Hides the soft keyboard; getCurrentFocus can return null, and the resulting
                // exception is caught and printed.
                try {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                } catch (Exception e) {
                    System.out.println("DataCheck错误：数据转换错误"+e.getMessage());
                    e.printStackTrace();
                }
                // Both sides are compared as strings; the else-if branch below treats a value of
                // "-1" as nothing selected.
                String selectnumber=String.valueOf(numberfindmaxmin.getnumberofplace(selectid));
                if(selectnumber.equals(String.valueOf(numberfindmaxmin.getrightnumber()))){
                    //答案正确

                    //完成数目加1
                    dataSaver.addnowRightAnswerTimes();
                    // Every cell equal to the right number turns rightColor, so duplicates are all
                    // revealed, and the selection is cleared.
                    showrightchars(textviews, hang*lie, numberfindmaxmin);

                    //记录用户一个步骤的结果
                    dataSaver.recordUserModuleResult(NumberFindMaxOrMin.this, new String[]{"", (int)(timeCounter.getNowCountTime()/10)+"", "1", "1"});

                    // Checked after the correct count was incremented above, so the answer just
                    // given counts toward passing.
                    if(dataSaver.passModuleOrNot()){

                        bnNext.setVisibility(View.GONE);
                        bnConfirm.setVisibility(View.GONE);
                        bnReTry.setVisibility(View.GONE);
                        // The next-module button appears only when the module was entered through
                        // the ninety-day plan.
                        if(dataSaver.getcomeFromEntranceNinetyDays()){
                            //只在九十天计划中的时候该按钮出现
                            bnNextModule.setVisibility(View.VISIBLE);
                        }

                        //結束计时//
                        timeCounter.stopCount();
                        handler.removeCallbacks(runnable);
                        touchEffect.forPassModule();


                        final Toast toast = Toast.makeText(getActivity(), "过关啦~",
                                Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();

                        textviewTitle.setText("答案正确，模块已完成");
                    }else{
                        // Not yet passed: only Next stays visible, so the user moves on to a fresh
                        // round.
                        textAnswer1="答案正确";
                        //刷新界面
                        bnNext.setVisibility(View.VISIBLE);
                        bnConfirm.setVisibility(View.GONE);
                        bnReTry.setVisibility(View.GONE);

                        //九十天计划才显示此提示
                        if(dataSaver.getcomeFromEntranceNinetyDays()){
                            // Number of further correct answers still needed, shown in the toast.
                            int remainRightAnswerTimes=dataSaver.getRemainRightAnswerTimes();
                            //此处正式“答案正确”的提示，另加一条提示信息
                            final Toast toast = Toast.makeText(getActivity(), "答案正确，再做对"+remainRightAnswerTimes+"次就过关啦", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }

                        //結束计时//
                        timeCounter.stopCount();
                        handler.removeCallbacks(runnable);
                        touchEffect.forSuccess();

                        textviewTitle.setText(textAnswer1);

                    }

                }else if(selectnumber.equals("-1")){
                    // No selection: nothing is recorded, the timer keeps running and Confirm stays
                    // visible so the user can still answer.
                    final Toast toast=Toast.makeText(NumberFindMaxOrMin.this, "请点击选中"+numberfindmaxmin.direction+"的数字。", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }else{
                    // Wrong answer: the correct cells are revealed, a "0" result is recorded and
                    // only Retry remains visible.
                    textAnswer1="答案错误,正确答案为："+numberfindmaxmin.getrightnumber();
                    showrightchars(textviews, hang*lie, numberfindmaxmin);

                    //记录用户一个步骤的结果
                    dataSaver.recordUserModuleResult(NumberFindMaxOrMin.this, new String[]{"", (int)(timeCounter.getNowCountTime()/10)+"", "0", "1"});

                    //答案错误
                    bnNext.setVisibility(View.GONE);
                    bnConfirm.setVisibility(View.GONE);
                    bnReTry.setVisibility(View.VISIBLE);//重试
                    //結束计时//
                    timeCounter.stopCount();
                    handler.removeCallbacks(runnable);
                    touchEffect.forWrong();
                    textviewTitle.setText(textAnswer1);
                }
            }
        });

        bnReTry.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                touchEffect.forClick();

                // Same round reset and timer restart as Next, reached after a wrong answer.
                numberfindmaxmin.newgame();
                //题目放到UI中显示
                setchars(textviews, hang*lie, numberfindmaxmin);
                textviewTitle.setText("  请找出"+numberfindmaxmin.direction+"的数字");
                bnNext.setVisibility(View.GONE);
                bnConfirm.setVisibility(View.VISIBLE);
                bnReTry.setVisibility(View.GONE);

                //結束並重新開始計時//
                timeCounter.stopCount();
                handler.removeCallbacks(runnable);
                recLen = 0; // 时间清零
                timeCounter.startCount();
                handler.postDelayed(runnable, 100);// 开始计时
            }
        });
        //返回
        bnBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                touchEffect.forClick();

                // Returns to HomePage carrying the same dataSaver, then finishes this activity.
                Intent intent = new Intent();
                intent.setClass(NumberFindMaxOrMin.this, HomePage.class);

                Bundle bunde = new Bundle();
                bunde.putSerializable("dataSaver", dataSaver);
                intent.putExtras(bunde);

                startActivity(intent);
                finish();

            }
        });

        bnNextModule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                touchEffect.forClick();

                Intent intent = new Intent();
                // turnToNewClass chooses the next activity class from the current module index.
                intent.setClass(NumberFindMaxOrMin.this, dataSaver.turnToNewClass(getActivity(), dataSaver.getnowmoduleIndex()));

                Bundle bunde = new Bundle();
                bunde.putSerializable("dataSaver", dataSaver);
                intent.putExtras(bunde);

                startActivity(intent);
                finish();
            }

        });

        // Shows the round generated earlier in onCreate; the timer is not running yet.
        setchars(textviews, hang*lie, numberfindmaxmin);
        //题目放到UI中显示
        textviewTitle.setText("  请找出"+numberfindmaxmin.direction+"的数字");

        //绑定播放音频按钮的监听事件
        textviewMain
                .setOnClickListener(readTextViewTextListener);
        // Tapping the main text or the title reads its text aloud through the shared listener.
        textviewTitle
                .setOnClickListener(readTextViewTextListener);

        // Startup screen for this module; its button triggers runnableForStartUpButton, which
        // starts timing.
        new StartUpInterface(getActivity(), NumberFindMaxOrMin.this, dataSaver).newstartUpInterface(moduleName, runnableForStartUpButton);

    }

    //点击textview朗读内容的监听事件
    View.OnClickListener readTextViewTextListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Stops any speech in progress before speaking the tapped view's text, so clips do not
            // overlap.
            if (v instanceof TextView) {
                touchEffect.forClick();
                TextView tv = (TextView) v;
                //播放音频
                //先尝试停止当前的播放
                touchEffect.baiduTTS_stop();
                //播放新音频
                String textViewText = tv.getText().toString();
                touchEffect.baiduTTS_speak(textViewText);
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stops the tick loop so it does not keep touching txtTime after the activity is
        // destroyed.
        handler.removeCallbacks(runnable);//APP最后执行时要停止时间计时器的功能

        touchEffect.release();

        //確認時間計時器已停止
        timeCounter.stopCount();
    }

    //统计页面时间
    public void onResume() {
        super.onResume();
        // Analytics session timing; paired with MobclickAgent.onPause below.
        MobclickAgent.onResume(getActivity());// 统计时长
    }

    //进入其他Activity页面
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(getActivity());
    }

    //两秒内连按两次返回键回到首页
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 ignores auto-repeat events from a held key, so holding Back does not
        // count as a double press.
        if (keyCode == KeyEvent.KEYCODE_BACK&&event.getRepeatCount() == 0) {
            if (Exit) {
                Intent intent = new Intent();
                intent.setClass(NumberFindMaxOrMin.this, HomePage.class);//退出两次后返回到首页面。
                Bundle bunde = new Bundle();
                bunde.putSerializable("dataSaver", dataSaver);
                intent.putExtras(bunde);
                startActivity(intent);
                finish();

                return true;
            } else {
                // Changing keyCode makes the super call below handle an unknown key instead of
                // Back, so the first press does not close the activity.
                keyCode = -1;	// 同时必须将keyCode数值变为-1
                handlerForExit.postDelayed(runnableForExitOff, 2000);	// 启动延迟线程，将Exit变回false
                Exit = true;	// 启动后将Exit变为true，若2秒内再次按下Back键则退出

                final Toast toast = Toast.makeText(getActivity(), "再按一次返回主页",
                        Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();

            }
        }
        // All other keys, and the first Back press after keyCode is changed, reach the default
        // handling.
        return super.onKeyDown(keyCode, event);
    }

    public Activity getActivity() {
        return NumberFindMaxOrMin.this;
    }

    /**
     * Writes each cell's number in originalColor and clears the selection, which removes any
     * highlight from the previous round.
     */
    private void setchars(TextView[] textview, int num, NumberFindMaxMinGenerator numberfindmaxmin) {
        int i;
        for (i = 0; i < num; i++) {
            textview[i].setText(String.valueOf(numberfindmaxmin.getnumberofplace(i)));
            textview[i].setTextColor(originalColor);
        }
        selectid=-1;

    }

    /**
     * Colors cells by comparison with the right number instead of by selection; used after both
     * correct and wrong answers.
     */
    private void showrightchars(TextView[] textview, int num, NumberFindMaxMinGenerator numberfindmaxmin) {
        int i;
        for (i = 0; i < num; i++) {
            if(numberfindmaxmin.getnumberofplace(i)==numberfindmaxmin.getrightnumber()){
                textview[i].setTextColor(rightColor);
            }else{
                textview[i].setTextColor(originalColor);
            }
        }
        selectid=-1;

    }

    //该方法用于在单位时间处显示伪计时器
    private String format(int i) {
        // Pads a single digit to two, e.g. 5 gives "05" and 12 stays "12"; values of 100 or more
        // keep all their digits.
        String s = i + "";
        if (s.length() == 1) {
            s = "0" + s;
        }
        return s;
    }


}
