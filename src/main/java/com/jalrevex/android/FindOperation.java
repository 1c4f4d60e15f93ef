/*
 * Runs a grid puzzle in which the player taps pairs of horizontally adjacent numbers and then
 * confirms. The question asks for pairs whose result under the chosen operator equals a target.
 * onCreate reads a serialized DataSaver from the intent and builds a hang-by-lie table of
 * TextViews. It then asks FindOperationGenerator for the numbers, the target and which cells
 * belong to answer pairs. Selection state is held in each cell's text colour, in the two-way
 * placeOfSelectNumberPair array and in selectNumberBefore. The confirm button compares those
 * colours with the generator, records a five-field result through the DataSaver and reveals the
 * solution, while a Handler refreshes the mm:ss clock from TimeCounter every 100 ms.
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

public class FindOperation extends Activity {

    private TextView txtTime;
    String textShow1="",textquestion1,textanswer1;
    //-----计时-----
    private int recLen = 0;//设置秒表时间
    //-----连续错误------
    int hasAnswerTimes = 0;
    //-----题目:找符号-----
    int[] placeOfSelectNumberPair;
    //选择字符颜色
    int selectColor;
    //正确位置字符颜色
    int rightColor;
    //原信息颜色
    int originalColor;
    //-----key-----
    int selectNumberBefore;

    /**
     * Indexed by operator, so operator must be 0 to 3; the same word fills the title, the question
     * and both feedback strings.
     */
    String[] nameOfOperator ={"加","减","乘","除"};
    int operator;
    /**
     * Counts pairs the generator rejected during the current round; reset by bnNext and bnReTry
     * and stored as the fifth result field.
     */
    int wrongSelectTimes = 0;
    private String moduleName;
    //----返回键----
    private boolean Exit = false;
    /**
     * Clears Exit 2000 ms after the first back press, so only a second press inside that window
     * leaves the screen.
     */
    Handler handlerForExit = new Handler();
    Runnable runnableForExitOff = new Runnable() {
        @Override
        public void run() {
            Exit = false;
        }
    };
    //-----计时-----
    Handler handler = new Handler();
    /**
     * Clock tick that reposts itself first, so it keeps firing every 100 ms until removeCallbacks;
     * the text changes only when the whole count rises above recLen.
     */
    Runnable runnable = new Runnable() {

        @Override
        public void run() {
            handler.postDelayed(this, 100);
            // Integer division drops the remainder, e.g. 2999 gives 2, so the display moves once
            // per full 1000 of the counter value.
            int recLenTemp = (int)timeCounter.getNowCountTime()/1000;
            if(recLenTemp>recLen){
                recLen = recLenTemp;
                if(recLen<60){
                    txtTime.setText("00:" + format(recLen));
                }else{
                    txtTime.setText(format(recLen/60) + ":" + format(recLen%60));
                }
            }
        }
    };
    /**
     * Handed to StartUpInterface at the end of onCreate; when it runs it starts the counter and
     * the first tick, so timing does not begin when the layout is built.
     */
    Runnable runnableForStartUpButton = new Runnable() {
        @Override
        public void run() {
            timeCounter.startCount();
            handler.postDelayed(runnable,100);
        }
    };
    //------ read left top text -----
    View.OnClickListener readTextViewTextListener = new View.OnClickListener(){

        @Override
        public void onClick(View v) {
            // Only TextViews are read aloud; the title and question views register this listener
            // in onCreate.
            if (v instanceof TextView) {
                touchEffect.forClick();
                TextView textView = (TextView) v;
                //-----TTS-----
                touchEffect.baiduTTS_stop();
                String readText = textView.getText().toString();
                touchEffect.baiduTTS_speak(readText);
            }
        }

    };

    /**
     * Confirm attempts allowed per puzzle; replaced by the DataSaver value in onCreate, and at 1
     * the first wrong confirm already reveals the answer.
     */
    int chanceForAnswer = 1;
    TouchEffect touchEffect;

    /**
     * Carries settings and progress; read throughout this screen and passed on to HomePage or the
     * next module in the same bundle key.
     */
    DataSaver dataSaver;
    //main order
    FindOperationGenerator findOperation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(null);
        setContentView(R.layout.findoperation);
        //------keep app highlight------
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //-----------get data------------
        Bundle getbundle = getIntent().getExtras();
        // Every later step reads its settings from this object, so the intent must carry it under
        // "dataSaver".
        dataSaver = (DataSaver)getbundle.getSerializable("dataSaver");
        //-----------get class data------------
        timeCounter = new TimeCounter();
        moduleName = dataSaver.getModuleName();
        // hang sets the number of table rows and lie the cells per row; their product sizes every
        // per-cell array below.
        final int hang = dataSaver.gethang(); //获得hang
        final int lie = dataSaver.getlie(); //获得lie
        int textsize = dataSaver.gettextsize(); //获得字的大小
        //-----page view------
        final TextView text1 = (TextView) findViewById(R.id.textView3);
        TextView text = (TextView) findViewById(R.id.textView);
        //------touch effect-------
        touchEffect = new TouchEffect(FindOperation.this, dataSaver, null);
        //-----for Wrong Answer-----
        chanceForAnswer = dataSaver.getchanceForAnswer();
        //------time-----
        txtTime = (TextView) findViewById(R.id.txtTime);
        //-----find character-----
        Resources resources = this.getResources();
        originalColor = resources.getColor(R.color.NumberFindOrderOriginalColor);
        selectColor = resources.getColor(R.color.NumberFindOrderSelectColor);
        rightColor = resources.getColor(R.color.NumberFindOrderRightColor);
        //------header------
        TextView headerMiddleText = (TextView) findViewById(R.id.linearLayoutHeaderMiddleText);
        headerMiddleText.setText(dataSaver.getNowTrainHeaderMiddleText(FindOperation.this));
        //----new order-----
        operator = dataSaver.getoperator();
        // The generator owns the numbers, the target and the answer positions; this activity only
        // mirrors its verdicts in colours.
        findOperation = new FindOperationGenerator(hang, lie, operator);
        // One slot per cell holding the index of its partner, or -1 when unpaired; every slot is
        // set to -1 before the first tap can happen.
        placeOfSelectNumberPair = new int[hang * lie];
        text.setText("找" + nameOfOperator[operator] + "法");
        //------show table------

        TableLayout tl1 = (TableLayout) findViewById(R.id.tableLayout1);
        //-------new TableRow数组----
        TableRow[] tableRow = new TableRow[hang];
        for (int loop1 = 0; loop1 < hang; ++loop1) {
            tableRow[loop1] = new TableRow(this);
            tl1.addView(tableRow[loop1]);
        }
        //-----填满TabLayout-----
        for (int loop1 = 0; loop1 < lie; ++loop1) {
            tl1.setColumnStretchable(loop1, true);
        }
        //--------
        final TextView[] textviews = new TextView[hang * lie];
        LinearLayout[] linearlayout = new LinearLayout[hang*lie];
        //-----Layout Parms-----
        LinearLayout.LayoutParams layoutTempParms = 
        	new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
        layoutTempParms.setMargins(0,3,0,3);
        //------new LinearLayout数组----
        for (int loop1 = 0; loop1 < hang; ++loop1) {
            for (int loop2 = 0; loop2 < lie; loop2++) {
                // Cells are numbered row by row as row * lie + column, e.g. with lie = 5, row 2
                // column 3 is 13; the adjacency tests below depend on this numbering.
                textviews[loop1 * lie + loop2] = new TextView(this);
                linearlayout[loop1 * lie + loop2]= new LinearLayout(this);
                tableRow[loop1].addView(linearlayout[loop1 * lie + loop2]);
                linearlayout[loop1 * lie + loop2].addView(textviews[loop1 * lie + loop2], layoutTempParms);

                textviews[loop1 * lie + loop2].setTextSize(TypedValue.COMPLEX_UNIT_DIP, textsize);
                //居中
                textviews[loop1 * lie + loop2].setGravity(Gravity.CENTER_HORIZONTAL);
                textviews[loop1 * lie + loop2].setWidth(1);
                textviews[loop1 * lie + loop2].setBackgroundResource(R.drawable.numberfindorder_tablelayout_textview_bg);
            }
        }

        //------give ID to all NumberidTextView-------
        for (int loop = 0; loop < hang * lie; ++loop) {
            // The view id equals the array index, which is how the one click handler finds its
            // cell through v.getId().
            textviews[loop].setId(loop);
        }
        //------对所有的格子设置事件--------
        for (int loop1 = 0; loop1 < hang * lie; ++loop1) {
            // Selected cells show selectColor and free cells originalColor; selectNumberBefore
            // holds a chosen but not yet paired cell, or -1 when none is pending.
            textviews[loop1].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a selected cell undoes it: a paired cell frees itself and its
                    // partner and clears both array slots, while the pending single cell is only
                    // recoloured and selectNumberBefore reset.
                    int num = v.getId();
                    //如果该格子已经被选择了
                    if (textviews[num].getCurrentTextColor() == selectColor) {
                        //如果已经存在配对
                        if (placeOfSelectNumberPair[num] > -1) {
                            //---touch effect---
                            touchEffect.forVibrate();
                            //补色
                            textviews[num].setTextColor(originalColor);
                            //配对格子补色
                            textviews[placeOfSelectNumberPair[num]].setTextColor(originalColor);
                            //取消配对
                            placeOfSelectNumberPair[placeOfSelectNumberPair[num]] = -1;
                            placeOfSelectNumberPair[num] = -1;
                        }
                        //没有存在配对
                        else {
                            //---touch effect---
                            touchEffect.forVibrate();
                            //补色
                            textviews[num].setTextColor(originalColor);
                            //取消
                            selectNumberBefore = -1;
                        }
                    }
                    //------该格子没有选择-----
                    else {
                        //------第一次 选择了一个数-----
                        if (selectNumberBefore == -1) {
                            //---touch effect---
                            touchEffect.forVibrate();
                            //颜色变化
                            textviews[num].setTextColor(selectColor);
                            //记录选择的数字
                            selectNumberBefore = num;
                        }
                        //-----不是第一次选择数字-----
                        else {
                            // Right-neighbour test: num must follow the pending cell in the same
                            // row. With lie = 5 and the pending cell at 4, tapping 5 fails because
                            // 5 % 5 == 0 puts it at the start of the next row.
                            boolean ifNumberShouldMath = false;
                            /**
                             * 该数字在同一行中紧挨在前数字右边：配对
                             */
                            if (num == selectNumberBefore + 1 && num % lie != 0) {
                            	// The generator judges the pair, but a wrong pair is still linked
                            	// and coloured, only signalled and counted, so the confirm check
                            	// will later see it as a stray selection.
                            	ifNumberShouldMath = findOperation.iftwonumbersinlineShouldChoose(num, selectNumberBefore);
                                if (ifNumberShouldMath) {
                                	//---touch effect---
                                    touchEffect.forRight();
                                    
                                } else {
                                	//---touch effect---
                                    touchEffect.forWrong();
                                    wrongSelectTimes++;
                                }
                                //补色
                                textviews[num].setTextColor(selectColor);
                                //将两个格子配对
                                placeOfSelectNumberPair[num] = selectNumberBefore;
                                // The link is stored both ways, which lets a later tap on either
                                // cell undo the whole pair.
                                placeOfSelectNumberPair[selectNumberBefore] = num;
                                //取消选择第一个数字
                                selectNumberBefore = -1;
                            }
                            /**
                             * 该数字在同一行中紧挨在前数字左边：配对
                             */
                            else {
                                // Left-neighbour case: with lie = 5 and the pending cell at 5,
                                // tapping 4 fails since 4 % 5 == 4 is the last column of the row
                                // above.
                                if (((num == (selectNumberBefore - 1)) && (num % lie != (lie - 1))) ){
                                	ifNumberShouldMath = findOperation.iftwonumbersinlineShouldChoose(num, selectNumberBefore);
                                    if (ifNumberShouldMath) {
                                    	//---touch effect---
                                        touchEffect.forRight();
                                        
                                    } else {
                                    	//---touch effect---
                                        touchEffect.forWrong();
                                        wrongSelectTimes++;
                                    }
                                    //补色
                                    textviews[num].setTextColor(selectColor);
                                    //将两个格子配对
                                    placeOfSelectNumberPair[num] = selectNumberBefore;
                                    placeOfSelectNumberPair[selectNumberBefore] = num;
                                    //取消选择第一个数字
                                    selectNumberBefore = -1;
                                    /**
                                     * 不相邻时：改为选择该数字并提示。
                                     */
                                } else {
                                	//---touch effect---
                                    touchEffect.forVibrate();
                                    //补色选择
                                    textviews[num].setTextColor(selectColor);
                                    // A non-adjacent tap moves the single pending selection to the
                                    // new cell instead of pairing, so at most one unpaired
                                    // selected cell exists at a time.
                                    textviews[selectNumberBefore].setTextColor(originalColor);
                                    //记录选择的数字
                                    selectNumberBefore = num;
                                    Toast toast = Toast.makeText(FindOperation.this, "请选择相邻的数字", Toast.LENGTH_SHORT);
                                    toast.setGravity(Gravity.TOP, 0, 0);
                                    toast.show();
                                }
                            }
                        }
                    }
                }
            });
        }
        //------button-------
        final Button bnNext = (Button) findViewById(R.id.bnNext);
        final Button bnConfirm = (Button) findViewById(R.id.bnConfirm);
        final Button bnReTry = (Button) findViewById(R.id.bnReTry);
        final Button bnBack = (Button) findViewById(R.id.bnBack);
        final Button bnNextModule = (Button) findViewById(R.id.bnNextModule);
        //------set listener-------
        bnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	//---touch effect---
                touchEffect.forClick();
                // New round: generateNumbers must run before setchars and the question text so
                // both read the fresh grid and target; then every pair slot and the pending
                // selection are cleared.
                findOperation.generateNumbers();
                setchars(textviews, hang * lie, findOperation);
                textquestion1 = "请找出相邻数字相" + nameOfOperator[operator] + "等于\"" + findOperation.getoperateTargetNumber() + "\"的数字对。";
                text1.setText(textquestion1);
                //----reset place----
                for (int loop = 0; loop < hang * lie; ++loop) {
                    placeOfSelectNumberPair[loop] = -1;
                }
                selectNumberBefore = -1;
                //button
                bnNext.setVisibility(View.GONE);
                bnConfirm.setVisibility(View.VISIBLE);
                bnReTry.setVisibility(View.GONE);
                //回到开始时间
                timeCounter.stopCount();
                // The old tick chain is removed before a new one is posted; otherwise two
                // self-reposting chains would both run and refresh the clock twice as often.
                handler.removeCallbacks(runnable);
                // Reset so the tick's rising-count test starts from zero again.
                recLen = 0;
                timeCounter.startCount();
                handler.postDelayed(runnable, 100);
                //------show table clickable------
                for (int counterStopForEach = 0; counterStopForEach < hang * lie; counterStopForEach++) {
                    // Cells were made unclickable when the previous result was shown; this
                    // re-enables them.
                    textviews[counterStopForEach].setClickable(true);
                }
                wrongSelectTimes = 0;
            }
        });
        bnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	// Hides any soft keyboard; getCurrentFocus() returns null when nothing has focus,
            	// and the exception that follows is only printed so the answer check still runs.
            	try {
                    ((InputMethodManager) (FindOperation.this.getSystemService(Context.INPUT_METHOD_SERVICE)))
                            .hideSoftInputFromWindow(FindOperation.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                } catch (Exception e) {
                    System.out.println("DataCheck错误：数据转换错误"+e.getMessage());
                    e.printStackTrace();
                }

                /**
                 * 错误：
                 * 该元素不相加、相减、相乘、相除时被选择为空格、该元素相加、相减、相乘、相除时没有被选择。
                 */
                for (int counterCheckIfAnswerRight = 0; counterCheckIfAnswerRight < hang * lie; counterCheckIfAnswerRight++) {
                    // A cell passes when it is unselected and outside every answer pair, or
                    // selected and inside one; the first cell that fits neither case ends the
                    // loop, so one missing or stray cell fails the attempt.
                    if (!((textviews[counterCheckIfAnswerRight].getCurrentTextColor() == originalColor && 
                    	 findOperation.ifnumbersinlineShouldChoose(counterCheckIfAnswerRight) == false) || 
                    	(textviews[counterCheckIfAnswerRight].getCurrentTextColor() == selectColor && 
                    	findOperation.ifnumbersinlineShouldChoose(counterCheckIfAnswerRight) == true))) {
                        // hasAnswerTimes counts failed confirms already spent; with
                        // chanceForAnswer = 3 the first two failures only warn and the third
                        // reveals the solution.
                        if (hasAnswerTimes + 1 < chanceForAnswer) {
                            hasAnswerTimes++;
                            textanswer1 = "答案错误,请仔细检查，找出相邻数字相" + nameOfOperator[operator] + "等于\"" + findOperation.getoperateTargetNumber() + "\"的数字对。";
                            text1.setText(textanswer1);
                            //---touch effect---
                            touchEffect.forWrong();
                            
                        } else {
                        	//显示正确答案
                            textanswer1 = "答案错误,正确答案为：";
                            // Result fields in order: target, counter value divided by 10, success
                            // flag (0 here), attempt number, and rejected pairs picked this round.
                            String[] counter = new String[5];
                            //---save date---
                            int time = (int) (timeCounter.getNowCountTime() / 10);
                            counter[0] = String.valueOf(findOperation.getoperateTargetNumber());
                            counter[1] = String.valueOf(time);
                            counter[2] = "0";
                            counter[3] = String.valueOf(hasAnswerTimes + 1);
                            counter[4] = String.valueOf(wrongSelectTimes);
                            dataSaver.recordUserModuleResult(FindOperation.this, counter);
                            // Reveals the solution over the player's choices, then freezes the
                            // grid and clock until bnReTry starts a new puzzle.
                            showrightchars(textviews, hang * lie, findOperation, rightColor);
                            //画面显示
                            bnNext.setVisibility(View.GONE);
                            bnConfirm.setVisibility(View.GONE);
                            bnReTry.setVisibility(View.VISIBLE);
                            //------show table clickable false------
                            for (int counterStopForEach = 0; counterStopForEach < hang * lie; counterStopForEach++) {
                                textviews[counterStopForEach].setClickable(false);
                            }
                            timeCounter.stopCount();
                            handler.removeCallbacks(runnable);
                            //---touch effect---
                            touchEffect.forWrong();
                            
                            text1.setText(textanswer1);
                            // Reset so the next puzzle again gets the full number of attempts.
                            hasAnswerTimes = 0;
                        }
                        // Leaves the handler so the success branch below is never reached after a
                        // failure.
                        return;
                    }
                }
                //------if answer is right------
                //---add for ninty days---
                dataSaver.addnowRightAnswerTimes();
                //---save date---
                int time = (int) (timeCounter.getNowCountTime() / 10);
                String[] counter = new String[5];
                counter[0] = String.valueOf(findOperation.getoperateTargetNumber());
                counter[1] = String.valueOf(time);
                counter[2] = "1";
                counter[3] = String.valueOf(hasAnswerTimes + 1);
                counter[4] = String.valueOf(wrongSelectTimes);
                dataSaver.recordUserModuleResult(FindOperation.this, counter);
                //----------pass judge--------
                if (dataSaver.passModuleOrNot()) {
                    //画面显示
                    bnNext.setVisibility(View.GONE);
                    bnConfirm.setVisibility(View.GONE);
                    bnReTry.setVisibility(View.GONE);
                    if(dataSaver.getcomeFromEntranceNinetyDays()){
                    	bnNextModule.setVisibility(View.VISIBLE);
                    }
                    timeCounter.stopCount();
                    handler.removeCallbacks(runnable);
                    //---touch effect---
                    touchEffect.forPassModule();
                    text1.setText("正确！全部找到啦，模块已完成");
                    Toast toast = Toast.makeText(getActivity(), "过关啦~", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } else
                {
                    textanswer1 = "正确！全部找到啦";
                    //画面显示
                    bnNext.setVisibility(View.VISIBLE);
                    bnConfirm.setVisibility(View.GONE);
                    bnReTry.setVisibility(View.GONE);
                    if(dataSaver.getcomeFromEntranceNinetyDays()){
                    	// Tells the player how many more correct rounds are needed, as reported by
                    	// the DataSaver after the count was raised above.
                    	int remainRightAnswerTimes = dataSaver.getRemainRightAnswerTimes();
                    	Toast toast = Toast.makeText(getActivity(), "答案正确，再做对"+ remainRightAnswerTimes +"次就过关啦", Toast.LENGTH_SHORT);
                    	toast.setGravity(Gravity.CENTER, 0, 0);
                    	toast.show();
                    }
                    timeCounter.stopCount();
                    handler.removeCallbacks(runnable);
                    //---touch effect---
                    touchEffect.forSuccess();
                    
                    text1.setText(textanswer1);
                }
                //显示所有正确位置
                showrightchars(textviews, hang * lie, findOperation, rightColor);
                hasAnswerTimes = 0;
                //------show table clickable false------
                for (int counterStopForEach = 0; counterStopForEach < hang * lie; counterStopForEach++) {
                    textviews[counterStopForEach].setClickable(false);
                }
            }
        });
        bnReTry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //---touch effect---
                touchEffect.forClick();
                
                // Same reset as bnNext, reached after a failed round was revealed; it generates a
                // fresh grid rather than replaying the old one.
                findOperation.generateNumbers();
                setchars(textviews, hang * lie, findOperation);
                textquestion1 = "请找出相邻数字相" + nameOfOperator[operator] + "等于\"" + findOperation.getoperateTargetNumber() + "\"的数字对。";
                text1.setText(textquestion1);
                //----reset place----
                for (int loop = 0; loop < hang * lie; ++loop) {
                    placeOfSelectNumberPair[loop] = -1;
                }
                selectNumberBefore = -1;
                //button
                bnNext.setVisibility(View.GONE);
                bnConfirm.setVisibility(View.VISIBLE);
                bnReTry.setVisibility(View.GONE);
                //回到开始时间
                timeCounter.stopCount();
                handler.removeCallbacks(runnable);
                recLen = 0;
                timeCounter.startCount();
                handler.postDelayed(runnable, 100);
                //------show table clickable------
                for (int counterStopForEach = 0; counterStopForEach < hang * lie; counterStopForEach++) {
                    textviews[counterStopForEach].setClickable(true);
                }
                wrongSelectTimes = 0;
            }
        });
        bnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //---touch effect---
                touchEffect.forClick();
                
                // Returns to HomePage carrying the same DataSaver, so progress recorded here
                // travels with it, and finishes this activity.
                Intent intent = new Intent();
                intent.setClass(FindOperation.this, HomePage.class);
                Bundle bundle = new Bundle();
                //---------pass data---------------
                bundle.putSerializable("dataSaver", dataSaver);
                intent.putExtras(bundle);
                //---------pass data end--------
                startActivity(intent);
                finish();
            }
        });
        bnNextModule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	//---touch effect---
                touchEffect.forClick();
                //---new page show---
                Intent intent = new Intent();
                // The DataSaver picks the next activity class from the current module index.
                intent.setClass(FindOperation.this, dataSaver.turnToNewClass(getActivity(),dataSaver.getnowmoduleIndex()));
                Bundle bundle = new Bundle();
                //---------pass data---------------
                bundle.putSerializable("dataSaver",dataSaver);
                intent.putExtras(bundle);
                //---------pass data end--------
                startActivity(intent);
                finish();
            }
        });
        //----------init the model data------------
        findOperation.generateNumbers();
        setchars(textviews, hang * lie, findOperation);
        textquestion1 = "请找出相邻数字相" + nameOfOperator[operator] + "等于\"" + findOperation.getoperateTargetNumber() + "\"的数字对。";
        text1.setText(textquestion1);
        //----reset place----
        for (int loop = 0; loop < hang * lie; ++loop) {
            placeOfSelectNumberPair[loop] = -1;
        }
        selectNumberBefore = -1;
        text.setOnClickListener(readTextViewTextListener);
        text1.setOnClickListener(readTextViewTextListener);
        
        //----start up button show----
        StartUpInterface startUpInterface = new StartUpInterface(this, FindOperation.this, dataSaver);
        // Shows the module's start-up screen and hands it the runnable that starts timing.
        startUpInterface.newstartUpInterface(moduleName,runnableForStartUpButton);
    }

        @Override
        public boolean onKeyDown(int keyCode, KeyEvent event) {
            // Held-key repeats are ignored. The first press arms Exit for 2000 ms and shows a
            // hint; a second press within that window opens HomePage with the DataSaver.
            if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
                if(Exit){
                    Intent intent = new Intent();
                    intent.setClass(FindOperation.this, HomePage.class);
                    Bundle bundle = new Bundle();
                    //---------pass data---------------
                    bundle.putSerializable("dataSaver",dataSaver);
                    intent.putExtras(bundle);
                    //---------pass data end--------
                    startActivity(intent);
                    finish();
                    return true;
                }else{
                	handlerForExit.postDelayed(runnableForExitOff, 2000);
                    Exit = true;
                    Toast toast = Toast.makeText(getActivity(), "再按一次返回主页", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    //第一次按返回键不交给父类处理
                    keyCode = -1;
                }
            }

            // After a first press keyCode is -1, so the superclass does not see a back key and the
            // activity stays open.
            return super.onKeyDown(keyCode, event);
        }
        /**
         * Assigned in onCreate; the clock runnables and button handlers all read it.
         */
        TimeCounter timeCounter;

        public Activity getActivity() {
            return FindOperation.this;
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            // Removing the tick stops the self-reposting runnable from touching views after
            // destruction; the touch effect is released and the counter stopped as well.
            handler.removeCallbacks(runnable);
            touchEffect.release();
            timeCounter.stopCount();
        }
        @Override
        public void onResume() {
            super.onResume();
            // Reports resume and pause to the analytics agent, paired one to one with onPause.
            MobclickAgent.onResume(getActivity());
        }

        @Override
        public void onPause() {
            super.onPause();
            MobclickAgent.onPause(getActivity());
        }

        /**
         * Copies each cell's number from the generator and resets its colour to originalColor,
         * which also wipes selection and solution colours left from the previous round.
         */
        private void setchars(TextView textviews[], int length, FindOperationGenerator findOrder) {
            for (int counterSetchars = 0; counterSetchars < length; counterSetchars++) {
                textviews[counterSetchars].setText(findOrder.getnumbersinlineInPlase(counterSetchars));
                textviews[counterSetchars].setTextColor(originalColor);
            }
        }

        private void showrightchars(TextView textviews[], int length, FindOperationGenerator findOrder, int rightColor) {
            // Each entry is the left cell of an answer pair and its partner is index + 1. A pair
            // whose left cell the player had selected turns rightColor; a missed pair is shown in
            // selectColor. The left cell's colour alone decides both.
            int[] rightOperate = findOrder.returnplaceOperationToTargetResultForNumbersinline();
            int length2 = rightOperate.length;
            for (int counter = 0; counter < length2; counter++) {
                if (textviews[rightOperate[counter]].getCurrentTextColor() == selectColor) {
                    textviews[rightOperate[counter]].setTextColor(rightColor);
                    textviews[rightOperate[counter]+1].setTextColor(rightColor);
                } else {
                    textviews[rightOperate[counter]].setTextColor(selectColor);
                    textviews[rightOperate[counter]+1].setTextColor(selectColor);
                }
            }
        }
        /**
         * Pads to two digits: 7 gives "07", 42 stays "42", and 100 or more keeps all its digits.
         */
        private String format(int itimeStr) {
            String timeStr = String.valueOf(itimeStr);
            if (timeStr.length() == 1) {
                timeStr = "0" + timeStr;
            }
            return timeStr;
        }

        /**
         * 在length个readyPrint之间的length+1个位置中随机选placeOfDifferent个位置插入differentPrint。
         */
        static String CreatRandomString(char readyPrint, char differentPrint, int length, int placeOfDifferent) {
            String strTemp1 = "";
            int ii = 0;
            int iRandomflag = 0;
            // There are length + 1 gaps around the readyPrint characters; when more insertions are
            // asked than gaps exist, this block is skipped and the result is empty.
            if (length + 1 >= placeOfDifferent) {
                boolean[] bRandomflag = new boolean[length + 1];
            	//随机数列
            	boolean ifTheNumberRight;
                for (int loopIniti = 0; loopIniti <= length ; loopIniti++) {
                	//全部设置为false
                	bRandomflag[loopIniti] = false;
                    }
                // Each pass draws r below length + 1 - jjj, the number of gaps still free, then
                // walks to the r-th free gap and marks it. Chosen gaps therefore never repeat and
                // the walk always stops inside the array. For example, with length = 3 and gap 1
                // taken, r = 1 skips free gap 0 and marks gap 2.
                for (int jjj = 0; jjj < placeOfDifferent ; jjj++) {
                    iRandomflag = (int) (Math.random() * (length + 1 - jjj));
                    ii = 0;
                    int tempNumber = 0;
                    ifTheNumberRight = false;
    				do{
    					if(bRandomflag[ii] == false){
    						if(tempNumber>=iRandomflag){
    							bRandomflag[ii] = true;
    							ifTheNumberRight = true;
    						}
    						tempNumber ++;
    					}
    					ii ++;
    				}while(ifTheNumberRight == false);
                 }
                 // Gap i is written before the i-th readyPrint and gap length after the last one:
                 // length = 3 with only gap 2 marked gives readyPrint, readyPrint, differentPrint,
                 // readyPrint.
                 for (int ii1 = 0; ii1 < length; ii1++) {
                        if (bRandomflag[ii1]) {
                            strTemp1 += differentPrint;
                        } 
                        strTemp1 += readyPrint;
                    }
                if (bRandomflag[length]) {
                    strTemp1 += differentPrint;
                }
            }
            return strTemp1;
        }

}
