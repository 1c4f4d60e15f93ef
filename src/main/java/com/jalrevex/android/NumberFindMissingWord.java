/*
 * Runs a timed exercise in which a hang by lie grid of numbers is shown and the user types the
 * number that is missing. The grid and the answer come from a CharDisOrdererAndMissWord instance.
 * Confirm compares the typed text with its missing number, records the result through the shared
 * DataSaver, and swaps which of Next, Retry and Next Module is visible. A Handler polls
 * TimeCounter every 100 ms to update the clock label, and the clock starts only after the startup
 * screen calls back. Every way out passes the same DataSaver on in the intent extras, including
 * pressing Back twice within two seconds.
 */
package com.jalrevex.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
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
import android.widget.LinearLayout.LayoutParams;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

public class NumberFindMissingWord extends Activity {

    DataSaver dataSaver;													// 用户数据对象
    private String moduleName; 									// 模块名
    private TextView txtTime;
    /**
     * Last whole second shown on the clock; the tick only redraws when the count passes this
     * value, so it must be reset to 0 whenever the timer restarts.
     */
    private int recLen = 0;											// 计时秒数
    /**
     * Set by the first Back press and cleared two seconds later by runnableForExitOff; while true,
     * another Back press leaves for the home page.
     */
    private boolean Exit = false;								 // 退出标识
    Handler handlerForExit = new Handler();					 // 退出定时处理器
    TouchEffect touchEffect;									 // 点击特效对象
    TimeCounter timeCounter;									 // 时长计数器
    int originalColor;												// 颜色变量			原始颜色
    int backgroundColor;											// 颜色变量			汉字背景颜色

    /**
     * Posted with a 2000 ms delay by onKeyDown, which closes the double-press window.
     */
    Runnable runnableForExitOff = new Runnable() {		 // 点击退出定时器
        @Override
        public void run() {
            Exit = false; // 更新状态为0
        }
    };
    Handler handler = new Handler();
    /**
     * Clock tick: it reschedules itself before doing anything else, so it keeps running until
     * handler.removeCallbacks(runnable) is called. Each start path therefore removes it first, so
     * that only one chain is running.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            handler.postDelayed(this, 100); // 100毫秒
            // The count is treated as milliseconds and truncated to whole seconds, so the label
            // changes at most once per second even though the tick runs ten times a second.
            int tempSec = (int)timeCounter.getNowCountTime()/1000;
            if(tempSec > recLen){
                recLen = tempSec;
                // Under a minute the label shows "00:ss". Otherwise 75 seconds gives format(1) +
                // ":" + format(15) = "01:15". Past 99 minutes the minutes field simply grows to
                // three digits.
                if (recLen< 60) {
                    txtTime.setText("00:" + format(recLen));
                } else {
                    txtTime.setText(format(recLen / 60) + ":"
                            + format(recLen % 60));
                }
            }
        }
    };
    String textQuestion1;
    String textAnswer1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView, otherwise Android rejects
        // the request.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setBackgroundDrawable(null);
        setContentView(R.layout.numberfindmissingword);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        Bundle bunde = this.getIntent().getExtras(); // 获取Bundle
        // The launching intent must carry a serializable DataSaver under "dataSaver", or the later
        // calls on dataSaver fail. The exits further down send it on under the same key.
        dataSaver = (DataSaver) bunde.getSerializable("dataSaver"); // 获取传递过来的存储类
        timeCounter = new TimeCounter();

        moduleName = dataSaver.getModuleName();
        int textVal = dataSaver.gettextsize();

        final TextView textPrompt = (TextView)findViewById(R.id.textView);
        final TextView texttest = (TextView)findViewById(R.id.textView3);
        final EditText editText = (EditText)findViewById(R.id.editText);

        touchEffect = new TouchEffect(this, dataSaver, null);

        Resources rs = getResources();
        originalColor = rs.getColor(R.color.findCharOriginalColor);
        backgroundColor = rs.getColor(R.color.findCharBackGroundColorNormal);
        txtTime = (TextView)this.findViewById(R.id.txtTime);
        ((TextView)findViewById(R.id.linearLayoutHeaderMiddleText)).setText(dataSaver.getNowTrainHeaderMiddleText(this.getActivity()));
        // Built with the grid size. Later, nextpoetry produces a new puzzle, poetryreset serves
        // Retry, and getmissword supplies the answer for Confirm.
        final CharDisOrdererAndMissWord chardisorderer = new CharDisOrdererAndMissWord(true, true,dataSaver.gethang(),dataSaver.getlie());     // 乱序类
        chardisorderer.LoadContext();       	   					// 加载文本
        final int hang = dataSaver.gethang();
        final int lie = dataSaver.getlie();

        TableLayout tableLayout = (TableLayout) findViewById(R.id.tableLayout1);
        // One TableRow per grid row. The cells are added to these rows in the nested loop below.
        TableRow trow[] = new TableRow[hang];
        for (int i = 0; i < hang; i++) {
            trow[i] = new TableRow(this);
            tableLayout.addView(trow[i]);

        }
        //设置列的弹性:true可填充空白列,false使列收缩为内容大小
        for (int i = 0; i < lie; i++) {
            // Each of the lie columns stretches, so together they fill the table width.
            tableLayout.setColumnStretchable(i, true);
        }

        // Cells are stored flat in row-major order, at index i * lie + j. For example, with lie =
        // 4 the cell in row 1, column 2 is index 6. setchars relies on this order when it calls
        // getdisorderchar(i).
        TextView[] textPlace = new TextView[hang * lie];
        LinearLayout[] linearlayout = new LinearLayout[hang * lie];
        LayoutParams param = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1.0f);
        param.setMargins(4, 4, 4, 4);
        for (int i = 0; i < hang; i++) {
            for (int j = 0; j < lie; j++) {
                textPlace[i * lie + j] = new TextView(this);
                linearlayout[i * lie + j] = new LinearLayout(this);
                trow[i].addView(linearlayout[i * lie + j]);
                linearlayout[i * lie + j].addView(textPlace[i * lie + j], param);
                textPlace[i * lie + j].setTextSize(TypedValue.COMPLEX_UNIT_DIP, textVal);
                textPlace[i * lie + j].setGravity(Gravity.CENTER_HORIZONTAL);
                textPlace[i * lie + j].setWidth(1);
                textPlace[i * lie + j].setBackgroundColor(backgroundColor);
            }
        }

        final Button bnNext=(Button)findViewById(R.id.bnNext);
        final Button bnConfirm = (Button)findViewById(R.id.bnConfirm);
        final Button bnReTry=(Button)findViewById(R.id.bnReTry);
        final Button bnBack = (Button)findViewById(R.id.bnBack);
        final Button bnNextModule=(Button)findViewById(R.id.bnNextModule);
        // Next loads a fresh puzzle, clears the input, leaves only Confirm visible and restarts
        // the clock from zero.
        bnNext.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                touchEffect.forClick();

                chardisorderer.nextpoetry();
                editText.setText("");
                setchars(textPlace, hang * lie, chardisorderer);
                texttest.setText("  下面的数字在1-" + (hang * lie) + "当中少了一个,请找出那个缺少的数字");
                // After Next, only Confirm is shown.
                bnNext.setVisibility(View.GONE);
                bnConfirm.setVisibility(View.VISIBLE);
                bnReTry.setVisibility(View.GONE);
                timeCounter.stopCount();
                // The tick is removed before it is posted again, so repeated Next presses never
                // stack several tick chains.
                handler.removeCallbacks(runnable);
                // Without this reset the label would stay frozen until the new count passed the
                // previous puzzle's final second.
                recLen = 0;
                timeCounter.startCount();
                handler.postDelayed(runnable, 100); // 延时100毫秒
            }
        });

        // Aliases used inside the Confirm listener; they refer to the same Button objects as
        // bnNext and bnConfirm.
        final Button buttonNext=bnNext;
        // 点击确定按钮
        final Button buttonConfirm=bnConfirm;
        buttonConfirm.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                try {
                    // Hides the soft keyboard before checking. getCurrentFocus can return null, so
                    // the resulting exception is caught and only logged, and the check still runs.
                    InputMethodManager imm = (InputMethodManager) getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                } catch (Exception e) {
                    System.out.println("DataCheck错误：数据转换错误" + e.getMessage());
                    e.printStackTrace();
                }

                String testString = editText.getText().toString();
                // The typed text must equal String.valueOf of the missing number exactly. Input
                // such as "05" or " 5" therefore falls to the wrong-answer branch, not the correct
                // one.
                if (testString.equals(String.valueOf(chardisorderer.getmissword()))) {
                    dataSaver.addnowRightAnswerTimes();		// 记录答对1次,如果在90天流程
                    // Result row: the second field is the elapsed count divided by 10 and
                    // truncated (12345 becomes "1234"), and the third is "1" for a correct answer
                    // ("0" in the wrong branch).
                    String[] itemValues = new String[]{"", String.valueOf((int)(timeCounter.getNowCountTime()/10)), "1", "1"};
                    dataSaver.recordUserModuleResult(NumberFindMissingWord.this, itemValues);
                    // Checked after the right answer has been counted and recorded, so this answer
                    // can be the one that completes the module.
                    boolean isPass = dataSaver.passModuleOrNot();		// 判断是否过关
                    if (isPass) {
                        buttonNext.setVisibility(View.GONE);
                        buttonConfirm.setVisibility(View.GONE);
                        bnReTry.setVisibility(View.GONE);
                        // Next Module is only offered when the user arrived through the ninety-day
                        // entrance. Otherwise, after passing, all three puzzle buttons stay hidden
                        // and only Back remains.
                        if (dataSaver.getcomeFromEntranceNinetyDays()) {
                            bnNextModule.setVisibility(View.VISIBLE);
                        }
                        timeCounter.stopCount();
                        handler.removeCallbacks(runnable);
                        touchEffect.forPassModule();
                        texttest.setText("答案正确，模块已完成");
                        Toast toast = Toast.makeText(getActivity(), "过关啦~",
                                Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    } else {
                        // Correct but not yet passed: Next is shown, and the remaining count is
                        // shown only in the ninety-day flow.
                        textAnswer1 = "答案正确";
                        buttonNext.setVisibility(View.VISIBLE);
                        buttonConfirm.setVisibility(View.GONE);
                        bnReTry.setVisibility(View.GONE);
                        if (dataSaver.getcomeFromEntranceNinetyDays()) {
                            int remainTimes = dataSaver.getRemainRightAnswerTimes();	// 还需要答对多少次
                            Toast toast = Toast.makeText(getActivity(), "答案正确，再做对"
                                    + remainTimes + "次就过关啦", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                        timeCounter.stopCount();
                        handler.removeCallbacks(runnable);
                        touchEffect.forSuccess();
                        texttest.setText(textAnswer1);
                    }
                } else if (testString.equals("")) {
                    Toast toast = Toast.makeText(NumberFindMissingWord.this, "请在输入框内输入缺失的数字。",
                            Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } else {
                    // Wrong answer: it is recorded with "0", and only Retry is offered, so the
                    // user cannot skip to a new puzzle from here.
                    textAnswer1 = "答案错误,正确答案为：" + chardisorderer.getmissword();
                    String[] itemValues = new String[]{"", String.valueOf((int)(timeCounter.getNowCountTime()/10)), "0", "1"};
                    dataSaver.recordUserModuleResult(NumberFindMissingWord.this, itemValues);

                    buttonNext.setVisibility(View.GONE);
                    buttonConfirm.setVisibility(View.GONE);
                    bnReTry.setVisibility(View.VISIBLE);
                    timeCounter.stopCount();
                    handler.removeCallbacks(runnable);
                    touchEffect.forWrong();
                    texttest.setText(textAnswer1);
                }

            }
        });

        // "重做"按钮
        bnReTry.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                touchEffect.forClick();
                // Retry calls poetryreset instead of nextpoetry, then redraws the grid and
                // restarts the clock exactly as Next does.
                chardisorderer.poetryreset();
                setchars(textPlace, hang * lie, chardisorderer);
                texttest.setText("  下面的数字在1-" + (hang * lie) + "当中少了一个,请找出那个缺少的数字");
                editText.setText("");
                timeCounter.stopCount();
                handler.removeCallbacks(runnable);
                recLen = 0;
                timeCounter.startCount();
                handler.postDelayed(runnable, 100); // 延时100毫秒
                buttonNext.setVisibility(View.GONE);
                buttonConfirm.setVisibility(View.VISIBLE);
                bnReTry.setVisibility(View.GONE);
            }
        });
        // 点击返回按钮
        bnBack.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                touchEffect.forClick();
                // Returns to HomePage, handing the same DataSaver back so that recorded progress
                // travels with it.
                Intent intent = new Intent();
                intent.setClass(NumberFindMissingWord.this, HomePage.class);

                Bundle bundle = new Bundle();
                bundle.putSerializable("dataSaver", dataSaver);
                intent.putExtras(bundle);

                startActivity(intent);
                finish();
            }
        });

        bnNextModule.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                touchEffect.forClick();
                Intent intent = new Intent();
                // The target activity class is chosen by DataSaver from the current module index.
                intent.setClass(NumberFindMissingWord.this, dataSaver.turnToNewClass(NumberFindMissingWord.this.getActivity(),
                        dataSaver.getnowmoduleIndex()));

                Bundle bundle = new Bundle();
                bundle.putSerializable("dataSaver", dataSaver);
                intent.putExtras(bundle);

                startActivity(intent);
                finish();
            }
        });

        // 赋予每个文本框字符
        setchars(textPlace, hang * lie, chardisorderer);
        // The prompt states the range as 1 to hang * lie, for example 1-12 for a 3 by 4 grid.
        texttest.setText("  下面的数字在1-" + (hang * lie) + "当中少了一个,请找出那个缺少的数字");
        // Reads the tapped text aloud. Any speech still in progress is stopped first so that two
        // readings never overlap.
        OnClickListener textViewListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v instanceof TextView) {	// 朗读文本框中的文字
                    touchEffect.forClick();
                    TextView textView = (TextView) v;
                    touchEffect.baiduTTS_stop();
                    String textString = textView.getText().toString();
                    touchEffect.baiduTTS_speak(textString);
                }
            } // onClick ends
        };

        textPrompt.setOnClickListener(textViewListener);
        texttest.setOnClickListener(textViewListener);
        // The clock does not start in onCreate. It starts in runnableForStartUpButton, which the
        // startup screen is given to run.
        StartUpInterface quest = new StartUpInterface(this, this, dataSaver);	// 显示启动界面
        quest.newstartUpInterface(moduleName, runnableForStartUpButton);
    }

    /**
     * Starts the count and the first tick 100 ms later. If this ran more than once without
     * removeCallbacks, the tick chains would stack.
     */
    Runnable runnableForStartUpButton = new Runnable() {
        public void run() {
            timeCounter.startCount();
            handler.postDelayed(runnable, 100); // 延时100毫秒
        }
    };

    /**
     * 捕获返回键，连按两次返回主页
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Requiring a repeat count of 0 ignores auto-repeat events from a held key, so holding
        // Back cannot count as a double press.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (Exit) {
                Intent intent = new Intent();
                intent.setClass(NumberFindMissingWord.this, HomePage.class);

                Bundle bundle = new Bundle();
                bundle.putSerializable("dataSaver", dataSaver);
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
                return true;
            } else {
                // The first press opens a two-second window, and a second press inside it takes
                // the branch above.
                handlerForExit.postDelayed(runnableForExitOff, 2000);	// 延时2秒
                Exit = true;
                Toast toast = Toast.makeText(getActivity(), "再按一次返回主页",
                        Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                // Replacing the key code keeps the superclass from treating this press as Back, so
                // the activity stays open.
                keyCode = -1;	// 不按返回键处理
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the self-rescheduling tick, which would otherwise keep updating views after the
        // activity is gone.
        handler.removeCallbacks(runnable);
        touchEffect.release();
        timeCounter.stopCount();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Session tracking for the MobclickAgent analytics library, paired with onPause below.
        MobclickAgent.onResume(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(getActivity());
    }

    /**
     * Fills the first arrysize cells from the shuffled sequence and restores the normal text
     * colour. Callers pass hang * lie, which matches the length of the array.
     */
    private void setchars(TextView textPlace[], int arrysize, CharDisOrdererAndMissWord chardisorderer) {
        for (int i = 0; i < arrysize; i++) {
            textPlace[i].setText(chardisorderer.getdisorderchar(i) + "");
            textPlace[i].setTextColor(originalColor);	// 恢复原始颜色
        }
    }

    /**
     * Same fill as setchars, but it takes each cell from getoriginalchar instead of the shuffled
     * sequence.
     */
    private void showrightchars(TextView textPlace[], int arrysize, CharDisOrdererAndMissWord chardisorderer) {// 显示正确的字符
        for (int i = 0; i < arrysize; i++) {
            textPlace[i].setText(chardisorderer.getoriginalchar(i) + "");
            textPlace[i].setTextColor(originalColor);
        }
    }

    // 如果不到2位数，则在前面补0，比如00:03
    private String format(int v) {
        String s = String.valueOf(v);
        if (s.length() == 1) {
            s = "0" + s;
        }
        return s;
    }

    /**
     * Lets the anonymous listeners and toasts get this activity without writing
     * NumberFindMissingWord.this.
     */
    public Activity getActivity() {
        return this;
    }

}
