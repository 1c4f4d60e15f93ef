/*
 * An Android activity runs a memory game on a grid of pictures: the animal or card set chosen by
 * picResourseIndex. The player picks how many targets to find, then presses the change-place
 * button, which turns every card face down and swaps pairs of cards by animation until the round's
 * time is used up. After that the player taps cards to find the target pictures.
 * viewInPlacesArrayId, which maps each grid slot to a picture index, and frontOrBack, which flags
 * each face, are the state shared by the swap loop, the card click handler and setchars.
 * speedlevel picks each round's swap speed and duration from tables built in onCreate. onCreate
 * builds the views, onWindowFocusChanged then places the visible overlay cards once layout sizes
 * exist, and only after that can the swap loop run.
 */
package com.jalrevex.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

import java.util.Date;

public class FindPicture extends Activity {
	DataSaver dataSaver;
	TouchEffect touchEffect;
    TimeCounter timeCounter;
    /**
     * Current level, from 1 to 100; it indexes timeForSwitchOnceForLevels and
     * timeForARoundForLevels, whose slot 0 is never used.
     */
    int speedlevel = 1;
    private int timeForSwitchOnce;//移动一次的时间
    private int[] timeForSwitchOnceForLevels;//每一关的步调
    private int[] timeForARoundForLevels;//每一关移动的时间
    private int timeForARound;//一共移动的时间(秒)
    
    private int durationTime;//移动一次的时间
    private int recLen = 0;//计时多少秒
    private String moduleName;
    /**
     * hang is the number of rows, rounded up, and lie the number of columns; slot index = row*lie
     * + column.
     */
    int totalNumbers,hang,lie;//一共有多少个照片,行,列
    
    FindPictureGenerater FindPictureGenerater;//随机生成目标照片的Generater
    TableRow tableRow2,tableRows[];//表格的行的组件,tableRows比总行数少一行,tableRow2为最后一行
    LinearLayout[] linearLayouts;//linearlayout组件是图片的配角组件
    /**
     * imageViews sit in the table and are only used to measure where each slot is;
     * imageViewsForUse are the overlay cards the player actually sees, taps and watches swap.
     */
    TweenAnim[] imageViews,imageViewsForUse;//ImageView组件，TweenAnim是引用进来的动画组件
    /**
     * Filled by setchars and setcharsForOne with the view at each slot, so that startmove animates
     * whichever views the last setchars call stored here.
     */
    private TweenAnim[] viewInPlaces;
    
    private int[][] pictures={ { R.drawable.rat, R.drawable.ox, R.drawable.tiger, R.drawable.rabbt,
              R.drawable.dragon, R.drawable.snake, R.drawable.horse, R.drawable.goat,
              R.drawable.monkey, R.drawable.rooster, R.drawable.dog, R.drawable.pig }, 
            
            { R.drawable.club5,R.drawable.diamond12,R.drawable.heart1,
                    R.drawable.heart6,R.drawable.spade9,R.drawable.king}};
    //第一维度为动物的图片,第二维度是扑克的图片
    private String[][] nameOfPictures ={ {"鼠","牛","虎","兔","龙","蛇","马","羊","猴","鸡","狗","猪"},
    		{"梅花5","方块Q","红心A","红心6","黑桃9","大王"}};//图片名字
    private int ForSwitchR;//切换时转动的圆的半径
    private int ForSwitchXMid,ForSwitchYMid;//切换时转动的圆心
    int picResourseIndex;//用来之照片种类
    
    AnalyzeRecordFile analyzeRecordFile;
    private TextView text1,txtTime,txtSpeedLevel;
    
    /**
     * Order records where the shuffle in onCreate moved each original picture, and OrderReverse is
     * its inverse.
     */
    private int[] Order;//顺序
    private int[] OrderReverse;//反顺序
    private String[] titleName={"找12生肖","找扑克"};//标题名字
    
    private int pictireback =R.drawable.back3;//图片的背面
        
    private int screenWidth;
    private int screenHeight;//屏幕分辨率的长和宽
    boolean chooseInOrder;
    /**
     * True while the cards are shown face up; showOrHide flips it and changePlace forces it to
     * false, and startmove passes it on to each rotation.
     */
    private boolean isShowNotHide = true;
    /**
     * One flag per slot, true when that card currently shows its face; setchars and setcharsForOne
     * keep it in step with the image they set.
     */
    private boolean[] frontOrBack;
    /**
     * Picture index held by each slot. It starts as the identity 0..n-1 and each swap exchanges
     * two entries, so it always tells which picture is now in which slot.
     */
    private int[] viewInPlacesArrayId;
    /**
     * Indexed by target count minus one: after winning with 1 or 2 targets, a level above 10
     * offers a step up to one more target; -1 means no step up exists from 3 targets.
     */
    private int[] levelToNextPictureNumber = {10,10,-1};
    
    /**
     * Indexed by target count minus one: losing at level 2 or lower with 2 or 3 targets offers a
     * step back to one fewer target; -1 means no step back from 1 target.
     */
    private int[] levelToLastPictureNumber = {-1,2,2};
    Handler handler = new Handler( );//计时器
    /**
     * Guards onWindowFocusChanged so the overlay cards are positioned only once, on the first
     * focus change after layout.
     */
    private boolean loaded = false;
    /**
     * Length of a swap round in seconds; runnableCounter compares it against the seconds elapsed
     * since startTime.
     */
    private long totalChangePlaceTime;
    private int nowChangePlaceTimes;
    private boolean viewInPlacesLoaded = false;
    int[] scrollViewLocation = new int[2];//getLocationOnScreen返回直
    /**
     * Cards respond to taps only while this is true; runnableCounter sets it once the swap round
     * has used up its time.
     */
    private boolean pokerTouchenable = false;
    /**
     * Set once the round's result has been judged, so later taps just flip cards and play a click
     * without scoring again; changePlace clears it.
     */
    private boolean pokerHasTouched = false;
    Date startTime;
    
    /**
     * Sets every slot face up or face down. In the face-up branch, times walks along with i and
     * wraps to 0 at numberOfPictures, so with 6 pictures and 8 slots slot 6 shows ints[0]. Each
     * slot's view is also stored in viewInPlaces and its flag in frontOrBack.
     */
    private void setchars(TweenAnim Items[],TweenAnim viewInPlaces[],int NumItems, int[] pictures,int numberOfPictures,int[] ints,boolean frontOrback){
    	if(frontOrback == true){
    		int times=0;
	        for(int i=0;i<NumItems;i++){
	        	Items[i].setImageResource(pictures[ints[times]]);
	        	viewInPlaces[i] = Items[i];
	        	this.frontOrBack[i]=true;
	            times++;
	            if(times>=numberOfPictures){times=0;}
	        }
    	}else{
    		int times=0;
	        for(int i=0;i<NumItems;i++){
	        	Items[i].setImageResource(pictireback);
	        	viewInPlaces[i] = Items[i];
	        	this.frontOrBack[i]=false;
	        	times++;
	            if(times>=numberOfPictures){times=0;}
	        }
    	}
    }
    
    /**
     * Same as setchars for the single slot index, except that the face is looked up directly as
     * ints[index] with no wrap.
     */
    private void setcharsForOne(TweenAnim Items[],TweenAnim viewInPlaces[],int NumItems, int[] pictures,int numberOfPictures,int[] ints,boolean frontOrback,int index){
    	if(frontOrback == true){
    		Items[index].setImageResource(pictures[ints[index]]);
    		viewInPlaces[index] = Items[index];
    		this.frontOrBack[index]=true;
    	}else{
    		Items[index].setImageResource(pictireback);
    		viewInPlaces[index] = Items[index];
    		this.frontOrBack[index]=false;
    	}
    }
    
    /**
     * One swap step. It collects the slots now holding targets, picks two slots, swaps their
     * picture ids in viewInPlacesArrayId first and then animates the two views, so the id array
     * already shows where each picture ends up. The next step is posted by runnableCounter.
     */
    Runnable runnableForSwitchManyTimes = new Runnable() {  
        @Override  
        public void run() {    
        			// Sized by the generator's target count; the loop below fills it with the slot
        			// numbers whose picture is a current target.
        			int[] targetIndexs = new int[FindPictureGenerater.gettargetNumbers()];//目标标号
        			int i2 = 0;
        			for(int i1=0; i1<totalNumbers; i1++){
        				if(FindPictureGenerater.ifItsNowTargetNumber(viewInPlacesArrayId[i1],false) == true){
        					targetIndexs[i2] = i1;//找到当前目标标号序号
        					i2++;
        				}
        			}
        			int index1 = 0;
        			int index2 = 0;
        			// With getPercentnowTargetNumberSelected percent probability (a draw from
        			// 0..99 below that value), a target takes part in the swap, so targets move
        			// more often than chance alone would make them.
        			if( (int) (Math.random()*100) < FindPictureGenerater.getPercentnowTargetNumberSelected()){
        				index1 = targetIndexs[(int) (Math.random()*FindPictureGenerater.gettargetNumbers())];
        				// Drawing from totalNumbers-1 values and shifting up past index1 yields a
        				// different slot, each other slot equally likely: with 6 slots and index1
        				// = 2, a draw of 2 becomes 3 and a draw of 1 stays 1.
        				index2 = (int) (Math.random()*(totalNumbers - 1));
        				if(index2 >= index1){
        					index2++;
        				}
        			}else{
        				// Otherwise two slots are asked of the generator, with the target slots
        				// passed in. When fewer than two non-target slots exist, the branch falls
        				// back to swapping a target with a random other slot as above.
        				if(totalNumbers-FindPictureGenerater.gettargetNumbers()>=2){
        					int[] trueIndex = FindPictureGenerater.getnumbers(2,0,totalNumbers-1,targetIndexs);
        					index1 = trueIndex[0];
        					index2 = trueIndex[1];
        				}else{
        					index1 = targetIndexs[(int) (Math.random()*FindPictureGenerater.gettargetNumbers())];
            				index2 = (int) (Math.random()*(totalNumbers - 1));
            				if(index2 >= index1){
            					index2++;
            				}
        				}
        			}
        			int temp = viewInPlacesArrayId[index1];
        			viewInPlacesArrayId[index1] = viewInPlacesArrayId[index2];
        			viewInPlacesArrayId[index2] = temp;
        			startmove(viewInPlaces[index1], viewInPlaces[index2], durationTime,index1,viewInPlacesArrayId[index1],index2,viewInPlacesArrayId[index2]);
        }  
    };
    
    /**
     * Starts a swap round lasting time seconds, each swap taking durationTime; it resets the
     * counters and start time, then posts the first swap step.
     */
    private void randomtotalChangePlaceTime(long time,int durationTime){//按指定时间来变换图片之间位置
    	totalChangePlaceTime=time;
    	nowChangePlaceTimes = 0;
    	startTime = new Date();
    	this.durationTime = durationTime;
    	handler.post(runnableForSwitchManyTimes);  
    }
    
    @Override  
    public void onCreate(Bundle savedInstanceState) {  
        super.onCreate(savedInstanceState);  
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(null);//减少overdraw
        // The activity expects a serializable DataSaver under "dataSaver" in its intent extras;
        // every other screen here passes it the same way.
        dataSaver = (DataSaver) this.getIntent().getExtras().getSerializable("dataSaver");
        analyzeRecordFile= new AnalyzeRecordFile();
        timeCounter   = new TimeCounter();
        picResourseIndex = dataSaver.getpicResourseIndex();
        switch(picResourseIndex){
        // default falls through to case 0, so any index loads the same layout as 0 and 1.
        default:
        case 0:
        	setContentView(R.layout.findpoker);break;
        case 1:
        	setContentView(R.layout.findpoker);break;
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //不锁屏
        moduleName = dataSaver.getModuleName();
        text1 = (TextView)findViewById(R.id.questionText);            
        TextView textTitle = (TextView)findViewById(R.id.textTitle);
        touchEffect = new TouchEffect(this, dataSaver, null);
        //界面初始化
        textTitle.setText(titleName[picResourseIndex]);//设置标题名字
        txtTime = (TextView) findViewById(R.id.txtTime);
        txtSpeedLevel = (TextView) findViewById(R.id.txtSpeedLevel);
        
        DisplayMetrics dm = getResources().getDisplayMetrics();  
        screenWidth = dm.widthPixels;  
        screenHeight = dm.heightPixels-50;//set screen width and height
        
        //得到指定图片张数
        viewInPlaces=new TweenAnim[pictures[picResourseIndex].length];
        viewInPlacesArrayId=new int[pictures[picResourseIndex].length];
        Order = new int[pictures[picResourseIndex].length];
        OrderReverse = new int[pictures[picResourseIndex].length];
        for(int i=0;i<pictures[picResourseIndex].length;i++){
        	viewInPlacesArrayId[i]=i;
        	Order[i]=i;
        }
        // Shuffles the chosen picture set by swapping each position i with a random position t,
        // applying the same swap to pictures, Order and names so that a picture and its name keep
        // the same index.
        int n=pictures[picResourseIndex].length;
        for(int i=0;i<n;i++){
        	int t = (int) (Math.random()*n);
          	int temp = pictures[picResourseIndex][i];
        	pictures[picResourseIndex][i] = pictures[picResourseIndex][t];
        	pictures[picResourseIndex][t] = temp;
        	int temp2 = Order[i];
        	Order[i] = Order[t];
        	Order[t] = temp2;
        	String temp3 = nameOfPictures[picResourseIndex][i];
        	nameOfPictures[picResourseIndex][i] = nameOfPictures[picResourseIndex][t];
        	nameOfPictures[picResourseIndex][t] = temp3;
        }//角标转换与重排代码
        // Builds the inverse permutation: if Order is [2,0,1], OrderReverse becomes [1,2,0].
        for(int i=0;i<pictures[picResourseIndex].length;i++){
        	OrderReverse[Order[i]] = i;
        }
        totalNumbers=dataSaver.getnumbers();
        chooseInOrder=dataSaver.getchooseInOrder();
        FindPictureGenerater=new FindPictureGenerater(totalNumbers, 1, chooseInOrder);
        speedlevel = 1;
        int switchOnce = 500;
        timeForSwitchOnce = 500;//初始化移动时间
        int aRound = 15;
		timeForARound = 15;//初始化移动总时间
		dataSaver.settargetWrongAnswerTimes(2);
		dataSaver.settargetRightAnswerTimes(3);
        // Tables hold 101 entries so that levels 1..100 index them directly; entry 0 stays 0.
        timeForSwitchOnceForLevels = new int[101];
        timeForARoundForLevels = new int[101];
		for(int i=1; i<=100;i++){
			timeForSwitchOnceForLevels[i]=switchOnce;
			timeForARoundForLevels[i]=aRound;
			// Integer arithmetic, level by level: swap time 500, 475, 451 ms and round length 15,
			// 16, 17 s for levels 1, 2, 3.
			switchOnce = switchOnce*19/20;//每关移动一次的时间缩短
			aRound = aRound*11/10;//每关移动总时间延长
		}
		txtSpeedLevel.setText("第"+speedlevel+"关");
		
	    lie=dataSaver.getlie();
	    // Ceiling division: 8 pictures in 3 columns gives 2 + 1 = 3 rows, with the last row
	    // holding 2.
	    hang = ( totalNumbers/lie ) + ( (totalNumbers%lie > 0) ? 1 : 0);//行数：（一共的每列）+（（剩下的大于0）？时1：否0）
	    TableLayout tablelayout1 = (TableLayout) findViewById(R.id.tableLayout1);//图片的表格
	    TableLayout tablelayout2 = (TableLayout) findViewById(R.id.tableLayout2);//最后一行的表格
	    // All rows but the last go in tableLayout1; the last row, which may be short, goes alone
	    // in tableLayout2 so its own columns can stretch.
	    tableRows = new TableRow[hang-1];
	    tableRow2 = new TableRow(this);
	    for(int i=0; i<hang-1; i++){
	    	tableRows[i] = new TableRow(this);
	    	tablelayout1.addView(tableRows[i]); 
	    }
	    tablelayout2.addView(tableRow2); 
	    for( int i=0; i<lie; i++ ){
	    	tablelayout1.setColumnStretchable(i, true);//拉伸到最长
	    }
        // Stretches as many columns as the last row has: the remainder when it is non-zero,
        // otherwise a full row of lie.
        for( int i=0; i<( ( totalNumbers % lie ) > 0 ? dataSaver.getnumbers() % lie : lie); i++ ){
	    	tablelayout2.setColumnStretchable(i, true);//拉伸到最长
	    }
	    FrameLayout outFrameLayout = (FrameLayout) findViewById(R.id.outFrameLayout);//切换图片动画
	    LinearLayout[] linearLayoutsForAnim = new LinearLayout[totalNumbers];//用于重叠
	    
	    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
	    		FrameLayout.LayoutParams.WRAP_CONTENT,
	    		FrameLayout.LayoutParams.WRAP_CONTENT);//layout ViewGroup
	    // For each slot the loops below create a measuring view in the table and a hidden overlay
	    // view in outFrameLayout, each inside its own LinearLayout so setXY can place it by
	    // margins.
	    imageViewsForUse=new TweenAnim[totalNumbers];//动画图片
	    imageViews = new TweenAnim[totalNumbers];//扑克
	    linearLayouts = new LinearLayout[totalNumbers];//扑克动画的配角control
	    LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(
	    		FrameLayout.LayoutParams.WRAP_CONTENT,
	    		FrameLayout.LayoutParams.WRAP_CONTENT,1.0f);//配置属性，包括边缘宽
	    layoutParams2.setMargins(4, 4, 4, 4);//set value of the side of the space(4px)
	    for(int i=0; i<hang-1; i++){
	    	//顺带加上动画的线性布局，但都设为不显示
	    	for(int j=0; j<lie; j++){
	    		imageViews[i*lie+j] = new TweenAnim(this);
	    		viewInPlaces[i*lie+j] = new TweenAnim(this);
	    		imageViewsForUse[i*lie+j] = new TweenAnim(this);
	    		linearLayouts[i*lie+j] = new LinearLayout(this);//扑克所在而控制动画的线性布局
	    		linearLayoutsForAnim[i*lie+j] = new LinearLayout(this);//动画的线性布局
		    	tableRows[i].addView(linearLayouts[i*lie+j]);//该配角加入表格
		    	linearLayouts[i*lie+j].addView(imageViews[i*lie+j], layoutParams2);//扑克加入到“扑克动画的配角”
		    	imageViewsForUse[i*lie+j].setLayoutParams(layoutParams);
		    	outFrameLayout.addView(linearLayoutsForAnim[i*lie+j]);
		    	linearLayoutsForAnim[i*lie+j].addView(imageViewsForUse[i*lie+j]);//扑克
		    	imageViewsForUse[i*lie+j].setVisibility(View.INVISIBLE);
	    	}
	    }
	    
	    LinearLayout[] linearLayoutsForAnim2 = new LinearLayout[totalNumbers];//用于重叠
	    FrameLayout.LayoutParams layoutParams3 = new FrameLayout.LayoutParams(
	    		FrameLayout.LayoutParams.WRAP_CONTENT,
	    		FrameLayout.LayoutParams.WRAP_CONTENT);//layout ViewGroup
	    layoutParams2 = new LinearLayout.LayoutParams(
	    		FrameLayout.LayoutParams.WRAP_CONTENT,
	    		FrameLayout.LayoutParams.WRAP_CONTENT, 1.0f);//配置属性，包括边缘宽
	    layoutParams2.setMargins(4, 4, 4, 4);//set value of the side of the space(4px)
	    for(int i=0; i<( (totalNumbers % lie) > 0 ? dataSaver.getnumbers() % lie : lie); i++){
	    	imageViews[(hang-1)*lie+i] = new TweenAnim(this);
	    	viewInPlaces[(hang-1)*lie+i] = new TweenAnim(this);
	    	imageViewsForUse[(hang-1)*lie+i] = new TweenAnim(this);
	    	linearLayouts[(hang-1)*lie+i] = new LinearLayout(this);//扑克所在而控制动画的线性布局 
	    	linearLayoutsForAnim2[(hang-1)*lie+i] = new LinearLayout(this);//动画的线性布局
	    	tableRow2.addView(linearLayouts[(hang-1)*lie+i]);
	    	linearLayouts[(hang-1)*lie+i].addView(imageViews[(hang-1)*lie+i], layoutParams2 );
	    	imageViewsForUse[(hang-1)*lie+i].setLayoutParams(layoutParams3);
	    	outFrameLayout.addView(linearLayoutsForAnim2[(hang-1)*lie+i]);
	    	linearLayoutsForAnim2[(hang-1)*lie + i].addView(imageViewsForUse[(hang-1)*lie+i]);//扑克
	    	imageViewsForUse[(hang-1)*lie+i].setVisibility(View.INVISIBLE);
	    }
	    
        //按钮设置
	    final Button bnNext = (Button)findViewById(R.id.bnNext);               //下一个按钮
	    final Button bnBack = (Button)findViewById(R.id.bnBack);               //返回按钮
	    final Button changePlace = (Button)findViewById(R.id.changePlace);     //换位置按钮
	    final Button showOrHide = (Button)findViewById(R.id.showOrHide);     //显示或隐藏按钮
	    final Button pictureNumber1 = (Button)findViewById(R.id.pictureNumber1);       //1个目标按钮
	    final Button pictureNumber2 = (Button)findViewById(R.id.pictureNumber2);       //2个目标按钮
	    final Button pictureNumber3 = (Button)findViewById(R.id.pictureNumber3);       //3个目标按钮
	    final Button bnNextModule = (Button)findViewById(R.id.bnNextModule);       //下一个模块按钮
	    final Button bnFromBegin = (Button)findViewById(R.id.bnFromBegin);       //从头开始按钮
	    final Button bnFromLastTime = (Button)findViewById(R.id.bnFromLastTime);       //从上次开始按钮
	    // With fewer than 5 pictures the three-target choice is hidden; the step-up check at the
	    // win branch below honours the same limit.
	    if(totalNumbers < 5){
	    	pictureNumber3.setVisibility(View.GONE);
	    }
	    for(int i=0; i<totalNumbers; i++){
			// A view's id is its slot index, which the shared click handler reads back to know
			// which slot was tapped.
			imageViewsForUse[i].setId(i);
	    	imageViewsForUse[i].setOnClickListener(new View.OnClickListener(){
        		@Override
        		public void onClick(View view1)
        		{
        			int index=view1.getId();
    				// Taps do nothing until a swap round has finished; each tap then turns that
    				// card over.
    				if(pokerTouchenable == true){
    					if(frontOrBack[index] == true){
    						setcharsForOne(imageViewsForUse, viewInPlaces, totalNumbers, pictures[picResourseIndex],pictures[picResourseIndex].length, viewInPlacesArrayId,false,index);
    	                }
    	                else{
    	                	setcharsForOne(imageViewsForUse, viewInPlaces, totalNumbers, pictures[picResourseIndex],pictures[picResourseIndex].length, viewInPlacesArrayId,true,index);
    	                }
        				// Only the first judged outcome of a round counts; every branch that ends
        				// the round sets pokerHasTouched.
        				if(pokerHasTouched == false){
        					// The single-argument check also records this answer with the
        					// generator, so with several targets each correct tap moves on to the
        					// next one.
        					if(FindPictureGenerater.ifItsNowTargetNumber(viewInPlacesArrayId[index])){
        						if(FindPictureGenerater.ifInputAllTargetNumber()==false){
        							Toast toast =
        									Toast.makeText(FindPicture.this, "正确!还剩"+ (FindPictureGenerater.gettargetNumbers()-FindPictureGenerater.gettargetNumberNowInputPlace()) +"张图片", Toast.LENGTH_SHORT);
        							toast.setGravity(Gravity.CENTER, 0, 0);
        							toast.show();
        							touchEffect.forRight();
        						}else{
        							// All targets found: a right answer is counted, and DataSaver
        							// decides whether the module is now passed.
        							dataSaver.addnowRightAnswerTimes();
        							if(dataSaver.passModuleOrNot()){
        								Toast toast =
        										Toast.makeText(getActivity(), "模块通过了！", Toast.LENGTH_SHORT);
        								toast.setGravity(Gravity.CENTER, 0, 0);//in the middle of the screen
        								toast.show();//show it immediately
        								String[] temp = new String[7];
        								temp[0]="";
        								// Seven fields are recorded: a passed flag of "1" in field
        								// 2, the target count and the level in fields 5 and 6, and
        								// the counter time divided by 10 in field 1.
        								temp[1] = String.valueOf((int)(timeCounter.getNowCountTime()/10));
        								temp[2] = "1";
        								temp[3] = "1";
        								temp[4] = "0";
        								temp[5] = String.valueOf(FindPictureGenerater.gettargetNumbers());
        								temp[6] = String.valueOf(speedlevel);
        								dataSaver.recordUserModuleResult(FindPicture.this, temp);
        								bnNext.setVisibility(View.GONE);
        								if(dataSaver.getcomeFromEntranceNinetyDays()){bnNextModule.setVisibility(View.VISIBLE);}
        								timeCounter.stopCount();
        								handler.removeCallbacks(runnable);  
        								touchEffect.forRight();
        								changePlace.setVisibility(View.GONE);
        								pokerHasTouched = true;
        								pictureNumber1.setClickable(true);
        								pictureNumber2.setClickable(true);
        								pictureNumber3.setClickable(true);
        							}else{
        								// Level is capped at 100, the last valid index of the
        								// level tables.
        								speedlevel = speedlevel<100 ? speedlevel+1 : 100;
        								timeForSwitchOnce = timeForSwitchOnceForLevels[speedlevel];
        								timeForARound = timeForARoundForLevels[speedlevel];
        								txtSpeedLevel.setText("第"+speedlevel+"关");
        								Toast toast =
        										Toast.makeText(FindPicture.this, "全部正确！进入第"+speedlevel+"关", Toast.LENGTH_SHORT);
        								toast.setGravity(Gravity.CENTER, 0, 0);
        								toast.show();
        								touchEffect.forSuccess();
        								bnNext.setVisibility(View.VISIBLE);
        								timeCounter.stopCount();
        								handler.removeCallbacks(runnable);  
        								changePlace.setVisibility(View.GONE);
        								pokerHasTouched = true;
        								pictureNumber1.setClickable(true);
        								pictureNumber2.setClickable(true);
        								pictureNumber3.setClickable(true);
        								// Example with 1 target: winning level 10 raises
        								// speedlevel to 11, which is above 10, so the step-up
        								// dialog appears. Moving from 2 to 3 targets also needs at
        								// least 5 pictures.
        								int nextNeedMoreTarget = levelToNextPictureNumber[FindPictureGenerater.gettargetNumbers()-1];
        								if(nextNeedMoreTarget > 0 && 
        										speedlevel > nextNeedMoreTarget &&
        										(totalNumbers >= 5 || FindPictureGenerater.gettargetNumbers() <= 1)){
        									showNextPictureAlertDialog(FindPicture.this);
        								}
        							}
        							
        							
        						}
        					}else{
        						// Wrong picture: a wrong answer is counted, and if DataSaver then
        						// reports the module finished, a result with field 2 set to "0" is
        						// recorded and the round ends there.
        						dataSaver.addnowWrongAnswerTimes();
        						if(dataSaver.passModuleOrNot()){
        							String[] temp = new String[7];
        							temp[0]="";
        							temp[1] = String.valueOf((int)(timeCounter.getNowCountTime()/10));
            						temp[2] = "0";
            						temp[3] = "1";
            						temp[4] = "0";
            						temp[5] = String.valueOf(FindPictureGenerater.gettargetNumbers());
            						temp[6] = String.valueOf(speedlevel);
            						dataSaver.recordUserModuleResult(FindPicture.this, temp);
            						bnNext.setVisibility(View.GONE);
            						if(dataSaver.getcomeFromEntranceNinetyDays()){bnNextModule.setVisibility(View.VISIBLE);}
            						timeCounter.stopCount();
            						handler.removeCallbacks(runnable);  
            						touchEffect.forWrong();
            						changePlace.setVisibility(View.GONE);
            						pokerHasTouched = true;
            						pictureNumber1.setClickable(true);
            						pictureNumber2.setClickable(true);
            						pictureNumber3.setClickable(true);
            		                
        						}else{
        							touchEffect.forWrong();
        							Toast toast =
        									Toast.makeText(FindPicture.this, "很可惜,选错了,还有"+(dataSaver.gettargetWrongAnswerTimes()-dataSaver.getnowWrongAnswerTimes())+"次机会,您选择的是\""+nameOfPictures[picResourseIndex][viewInPlacesArrayId[index]]+"\"", Toast.LENGTH_SHORT);
        							toast.setGravity(Gravity.CENTER, 0, 0);
        							toast.show();
        							changePlace.setVisibility(View.GONE);
        							bnNext.setVisibility(View.VISIBLE);
        							timeCounter.stopCount();
        							handler.removeCallbacks(runnable); 
        							pokerHasTouched = true;
        							pictureNumber1.setClickable(true);
        							pictureNumber2.setClickable(true);
        							pictureNumber3.setClickable(true);
        							// Example: with 2 targets at level 1 or 2, a miss offers going
        							// back to 1 target.
        							int lastLevelNeedLessTarget = levelToLastPictureNumber[FindPictureGenerater.gettargetNumbers()-1];
        							if(lastLevelNeedLessTarget>0 && speedlevel<=lastLevelNeedLessTarget){
        								showLastPictureAlertDialog(FindPicture.this);
        							}
        						}
        					}
        				}else{
        					touchEffect.forClick();
        				}
    				}
    			}
    		});
		}

        bnNext.setOnClickListener(new View.OnClickListener(){
        	@Override
        	public void onClick(View view1)
        	{
        		touchEffect.forClick();
        		// Picks the next target(s) and shows every face again so the player can memorise
        		// positions before pressing change-place.
        		FindPictureGenerater.newnowTargetNumber(false);
    			setchars(imageViewsForUse, viewInPlaces, totalNumbers, pictures[picResourseIndex],pictures[picResourseIndex].length, viewInPlacesArrayId,true);
    			text1.setText("请"+(chooseInOrder? "按先后顺序" : "")+"找出 \"" + FindPictureGenerater.getStringOfnowTargetNumber(nameOfPictures[picResourseIndex]) + "\" 的位置");
	    		pokerTouchenable = false;
	    		changePlace.setVisibility(View.VISIBLE);
	    		bnNext.setVisibility(View.GONE);
        	}
		});
	        
	   	bnBack.setOnClickListener(new View.OnClickListener(){
       		@Override
       		public void onClick(View view)
       		{
	    		touchEffect.forClick();
	    		Intent intent = new Intent();  
                //startActivity调用下一个Activity   
	            intent.setClass(FindPicture.this, HomePage.class); 
	            Bundle bundle = new Bundle();  
	            bundle.putSerializable("dataSaver", dataSaver);
				intent.putExtras(bundle);
	            startActivity(intent);  
	            FindPicture.this.finish();
        	}
       	});
		
	    changePlace.setOnClickListener(new View.OnClickListener(){
        	@Override
        	public void onClick(View view1){
        		touchEffect.forClick();
        		// Turns all cards face down before starting the swaps, and locks the target-count
        		// buttons until the round is judged.
        		setchars(imageViewsForUse, viewInPlaces, totalNumbers, pictures[picResourseIndex],pictures[picResourseIndex].length, viewInPlacesArrayId,false);
        		isShowNotHide = false;//互斥设置
				pokerTouchenable = false;//扑克禁止
				pokerHasTouched = false;//扑克未触碰
				randomtotalChangePlaceTime(timeForARound, timeForSwitchOnce);
				changePlace.setVisibility(View.GONE);  
				pictureNumber1.setClickable(false);
				pictureNumber2.setClickable(false);
				pictureNumber3.setClickable(false);//icon unclickable
				// The timer is stopped, its display callback removed and recLen zeroed before
				// restarting, so the on-screen time starts again from 00:00.
				timeCounter.stopCount();//计时器停止并且重置
	    		handler.removeCallbacks(runnable);  
	    		recLen=0;
	    		timeCounter.startCount();
        		handler.postDelayed(runnable, 100);//开始计时
        	}
		});
	    
	    showOrHide.setOnClickListener(new View.OnClickListener(){
        	@Override
        	public void onClick(View view){
        		touchEffect.forClick();
        		// Toggles all faces; isShowNotHide records which way they were turned so the next
        		// press reverses it.
        		if(isShowNotHide){
	                setchars(imageViewsForUse, viewInPlaces, totalNumbers, pictures[picResourseIndex],pictures[picResourseIndex].length, viewInPlacesArrayId,false);
	        	}
	            else{
	            	setchars(imageViewsForUse, viewInPlaces, totalNumbers, pictures[picResourseIndex],pictures[picResourseIndex].length, viewInPlacesArrayId,true);
	            }
	        	isShowNotHide = !isShowNotHide;
        	}
		});
	    
	    pictureNumber1.setOnClickListener(new View.OnClickListener(){
        	@Override
        	public void onClick(View view1){
        		touchEffect.forClick();
        		pokerTouchenable = false;//扑克禁止
				// Replaces the generator with one for 1 target, then shows all faces and the new
				// prompt; the other two buttons do the same for 2 and 3.
				FindPictureGenerater=new FindPictureGenerater(totalNumbers, 1, chooseInOrder);
				setchars(imageViewsForUse, viewInPlaces, totalNumbers, pictures[picResourseIndex],pictures[picResourseIndex].length, viewInPlacesArrayId,true);
	    		text1.setText("请"+(chooseInOrder? "按先后顺序" : "")+"找出 \"" + FindPictureGenerater.getStringOfnowTargetNumber(nameOfPictures[picResourseIndex]) + "\" 的位置");
        		
	    		pictureNumber1.setVisibility(View.GONE);
	    		pictureNumber2.setVisibility(View.GONE);
	    		pictureNumber3.setVisibility(View.GONE);
	    		changePlace.setVisibility(View.VISIBLE);
        	}
		});
	    
	    pictureNumber2.setOnClickListener(new View.OnClickListener(){
        	@Override
        	public void onClick(View view1){
        		touchEffect.forClick();
        		pokerTouchenable = false;//扑克禁止
				FindPictureGenerater=new FindPictureGenerater(totalNumbers, 2, chooseInOrder);
				setchars(imageViewsForUse, viewInPlaces, totalNumbers, pictures[picResourseIndex],pictures[picResourseIndex].length, viewInPlacesArrayId,true);
	    		text1.setText("请"+(chooseInOrder? "按先后顺序" : "")+"找出 \"" + FindPictureGenerater.getStringOfnowTargetNumber(nameOfPictures[picResourseIndex]) + "\" 的位置");
        		
	    		pictureNumber1.setVisibility(View.GONE);
	    		pictureNumber2.setVisibility(View.GONE);
	    		pictureNumber3.setVisibility(View.GONE);
	    		changePlace.setVisibility(View.VISIBLE);
        	}
		});
	    
	    pictureNumber3.setOnClickListener(new View.OnClickListener(){
        	@Override
        	public void onClick(View view1){
        		touchEffect.forClick();
        		pokerTouchenable = false;//扑克禁止
				FindPictureGenerater=new FindPictureGenerater(totalNumbers, 3, chooseInOrder);
				setchars(imageViewsForUse, viewInPlaces, totalNumbers, pictures[picResourseIndex],pictures[picResourseIndex].length, viewInPlacesArrayId,true);
	    		text1.setText("请"+(chooseInOrder? "按先后顺序" : "")+"找出 \"" + FindPictureGenerater.getStringOfnowTargetNumber(nameOfPictures[picResourseIndex]) + "\" 的位置");
        		
	    		pictureNumber1.setVisibility(View.GONE);
	    		pictureNumber2.setVisibility(View.GONE);
	    		pictureNumber3.setVisibility(View.GONE);
	    		changePlace.setVisibility(View.VISIBLE);
        	}
		});
	    
	    bnNextModule.setOnClickListener(new View.OnClickListener(){
        	@Override
        	public void onClick(View view){
        		touchEffect.forClick();
        		Intent intent = new Intent();  
	        	//startActivity调用下一个Activity   
	        	intent.setClass(FindPicture.this, dataSaver.turnToNewClass(getActivity(),dataSaver.getnowmoduleIndex()));
	            Bundle bundle = new Bundle();  
			    bundle.putSerializable("dataSaver", dataSaver);
	            intent.putExtras(bundle);  
	            startActivity(intent);  
	            FindPicture.this.finish();
        	}
		});
	    
	    bnFromBegin.setOnClickListener(new View.OnClickListener(){
        	@Override
        	public void onClick(View view1){
        		touchEffect.forClick();
        		// Mode 0 starts from level 1; the start buttons then hide and the change-place
        		// button appears.
        		setStatusFromRecord(0);
    			bnFromBegin.setVisibility(View.GONE);
    			bnFromLastTime.setVisibility(View.GONE);
    			changePlace.setVisibility(View.VISIBLE);
        	}
		});
	        
	    bnFromLastTime.setOnClickListener(new View.OnClickListener(){
        	@Override
        	public void onClick(View view1){
        		touchEffect.forClick();
        		// Mode 1 resumes one level below the last recorded level.
        		setStatusFromRecord(1);
    			bnFromBegin.setVisibility(View.GONE);
    			bnFromLastTime.setVisibility(View.GONE);
    			changePlace.setVisibility(View.VISIBLE);
			}
		});
      
	    // frontOrBack must exist before the first setchars call below, which writes into it.
	    frontOrBack = new boolean[totalNumbers];
	    for(int i=0; i<totalNumbers; i++){
	    	frontOrBack[i] = true;
	    }
		setchars(imageViews, viewInPlaces, totalNumbers, pictures[picResourseIndex],pictures[picResourseIndex].length, viewInPlacesArrayId,true);
		// The overlay views are set last, so viewInPlaces ends up holding the overlay views that
		// startmove animates.
		setchars(imageViewsForUse, viewInPlaces, totalNumbers, pictures[picResourseIndex],pictures[picResourseIndex].length, viewInPlacesArrayId,true);
		text1.setText("请选择进度");
		pokerTouchenable = false;//扑克禁止
		textTitle.setOnClickListener(readTextViewTextListener);
		text1.setOnClickListener(readTextViewTextListener);
    	// The prompt asks the player to choose where to start, which leads to bnFromBegin or
    	// bnFromLastTime.
    	new StartUpInterface(FindPicture.this,FindPicture.this,dataSaver)
    		.newstartUpInterface(moduleName);
    }
    
    private boolean Exit=false;
    /**
     * Reads this user's record file for the module, takes the last row's level (column 7) and
     * target count (column 6), and sets the level from them. The recorded target count is only
     * printed; the new generator keeps the current target count.
     */
    private void setStatusFromRecord(int doFromWhereMode){
    	String recordFilePath = this.getActivity().getFilesDir()+"/"+dataSaver.getrecordFileName();
    	String recordFileName = "record_"+dataSaver.getuserID()+"_"+moduleName;
    	analyzeRecordFile.LoadContext(dataSaver.readFile(recordFilePath, recordFileName, null));
    	String[] levelString = analyzeRecordFile.getStringsOfColumn(7);
    	String[] numbersPictureString = analyzeRecordFile.getStringsOfColumn(6);
    	if(levelString != null){
    		int length = levelString.length;
    		if(length == numbersPictureString.length ){
    			int numbersPicture = -1;
    			int level = -1;
        		try{
        			// If either value fails to parse it stays -1, and the branch below only prints
        			// a message, leaving the level unchanged.
        			numbersPicture = Integer.parseInt(numbersPictureString[length-1]);
        			level = Integer.parseInt(levelString[length-1]);
    		    } catch (Exception e) {  
    		        e.printStackTrace();  
    		    } 
        		if(numbersPicture!=-1 && level!=-1){
        			System.out.println("最后一次目标个数为："+numbersPicture+" ,关数为:"+level);
        			if(doFromWhereMode == 0){//从头开始
        				speedlevel = 1;
        				timeForSwitchOnce = timeForSwitchOnceForLevels[speedlevel];//初始化移动时间
	    				timeForARound = timeForARoundForLevels[speedlevel];//初始化移动总时间
	    				txtSpeedLevel.setText("第"+speedlevel+"关");
	    				FindPictureGenerater=new FindPictureGenerater(totalNumbers, FindPictureGenerater.gettargetNumbers(), chooseInOrder);
				        setchars(imageViewsForUse, viewInPlaces, totalNumbers, pictures[picResourseIndex],pictures[picResourseIndex].length, viewInPlacesArrayId,true);
						text1.setText("请"+(chooseInOrder? "按先后顺序" : "")+"找出 \"" + FindPictureGenerater.getStringOfnowTargetNumber(nameOfPictures[picResourseIndex]) + "\" 的位置");
        			}else if(doFromWhereMode == 1){
        				// One level back, but never below 1: recorded level 5 resumes at 4, and
        				// recorded levels 2 and 1 both resume at 1.
        				if(level-1>1){
        					level-=1;
        				}else{
        					level=1;
        				}
            			speedlevel = level;
            			timeForSwitchOnce = timeForSwitchOnceForLevels[speedlevel];//初始化移动时间
        				timeForARound = timeForARoundForLevels[speedlevel];//初始化移动总时间
        				txtSpeedLevel.setText("第"+speedlevel+"关");
        				FindPictureGenerater=new FindPictureGenerater(totalNumbers, FindPictureGenerater.gettargetNumbers(), chooseInOrder);
    			        setchars(imageViewsForUse, viewInPlaces, totalNumbers, pictures[picResourseIndex],pictures[picResourseIndex].length, viewInPlacesArrayId,true);
    					text1.setText("请"+(chooseInOrder? "按先后顺序" : "")+"找出 \"" + FindPictureGenerater.getStringOfnowTargetNumber(nameOfPictures[picResourseIndex]) + "\" 的位置");
        			}else{System.out.println("setStatusFromRecord输入模式错误,只能输入0或者1");}
        		}else{
        			System.out.println("setStatusFromRecord数据转化错误:目标个数“"+numbersPictureString[length-1]+"”或者关数“"+level+"”无法转化为整数");
        		}
    		}else{
    			System.out.println("setStatusFromRecord记录文件读取错误,目标个数和关数记录个数不统一");
    		}
    	}else{
    		// With no level column at all, the game starts at level 1.
    		speedlevel = 1;
			timeForSwitchOnce = timeForSwitchOnceForLevels[speedlevel];//初始化移动时间
			timeForARound = timeForARoundForLevels[speedlevel];//初始化移动总时间
			txtSpeedLevel.setText("第"+speedlevel+"关");
			FindPictureGenerater=new FindPictureGenerater(totalNumbers, FindPictureGenerater.gettargetNumbers(), chooseInOrder);
	        setchars(imageViewsForUse, viewInPlaces, totalNumbers, pictures[picResourseIndex],pictures[picResourseIndex].length, viewInPlacesArrayId,true);
			text1.setText("请"+(chooseInOrder? "按先后顺序" : "")+"找出 \"" + FindPictureGenerater.getStringOfnowTargetNumber(nameOfPictures[picResourseIndex]) + "\" 的位置");
    		System.out.println("setStatusFromRecord记录文件读取错误:关数记录为空");
    	}
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {//按返回键是返回主页
    	// Back must be pressed twice within 2 seconds to return to the home page; the first press
    	// arms Exit and posts runnableForExitOff to clear it after 2000 ms.
    	if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
    		if (!Exit){
				handlerForExit.postDelayed(runnableForExitOff, 2000);
    			Exit = true;
    			Toast toast = Toast.makeText(this.getActivity(), "再按一次返回主页", Toast.LENGTH_SHORT);
    			toast.setGravity(Gravity.CENTER, 0, 0);
    			toast.show();
    			// Changing keyCode to -1 means the superclass no longer sees a back press, so the
    			// first press does not close the activity.
    			keyCode = -1;
    		}
    		else{
    			Intent intent = new Intent();  
                    //startActivity调用下一个Activity   
                intent.setClass(FindPicture.this, HomePage.class); 
                Bundle bundle = new Bundle();  
                bundle.putSerializable("dataSaver", dataSaver);
				intent.putExtras(bundle);
                startActivity(intent);   
                FindPicture.this.finish();
            	return true;
    		}
    	}
    	return super.onKeyDown(keyCode, event);
    }

    /**
     * Runs runnableForExitOff, which ends the two-second window for the second back press.
     */
    Handler handlerForExit = new Handler();
    Runnable runnableForExitOff = new Runnable() {
        @Override
        public void run() {
            Exit=false;
        }
    };
    Runnable runnableForStartUpButton = new Runnable() {
        @Override
        public void run() {
            timeCounter.startCount();
            handler.postDelayed(runnable, 100);//开始计时
        }
    };
	
    @Override
    public void onDestroy(){
    	super.onDestroy();
    	// Passing null removes every pending callback on this handler, which stops both the swap
    	// loop and the timer display.
    	handler.removeCallbacksAndMessages(null);  
    	touchEffect.release();
    	timeCounter.stopCount();
    }
    
    @Override
    public void onResume(){
	    super.onResume();
	    	// Analytics session tracking is paired between onResume and onPause.
	    	MobclickAgent.onResume(this.getActivity());
    	}
	@Override
	public void onPause(){
	    super.onPause();
		    MobclickAgent.onPause(this.getActivity());
	    }
    
    @Override
    public void onWindowFocusChanged(boolean hasFocus){//must load after
    	super.onWindowFocusChanged(hasFocus);
    	// View sizes and screen positions are only known after layout, so the overlay cards are
    	// placed here on the first focus change rather than in onCreate.
    	if(!loaded){
    		ScrollView s = (ScrollView)findViewById(R.id.scrollView);
	    	int[] location = new int[2];
    		s.getLocationOnScreen(scrollViewLocation);
	     	for(int i=0; i<totalNumbers; i++){
	    		// Half the width difference centres each overlay card over its table slot, and
	    		// subtracting the scroll view's screen position turns screen coordinates into
	    		// coordinates relative to it.
	    		int widthDP = ( imageViews[i].getWidth() - imageViewsForUse[i].getWidth() )/2;
	    		imageViews[i].getLocationOnScreen(location);
	    		setXY(imageViewsForUse[i],widthDP+location[0]-scrollViewLocation[0],location[1]-scrollViewLocation[1]);
	    		// From here on the table views only keep their place in the grid, and the player
	    		// sees the overlay views.
	    		imageViews[i].setVisibility(View.GONE);
    			imageViewsForUse[i].setVisibility(View.VISIBLE);
	    	}
	     	loaded = true;
    	}
    }

    Runnable runnableForSwitch = new Runnable() {
    	@Override
        public void run() {
			// handler自带方法实现定时器
			handler.postDelayed(this, 20);
			angle += angleMove;
			int tempx=(int) (Math.cos((originalAngle + angle)*Math.PI/180) *ForSwitchR);
			int tempy=(int) (Math.sin((originalAngle + angle)*Math.PI/180) *ForSwitchR);
			setXY(tempView1,ForSwitchXMid + tempx, ForSwitchYMid + tempy);
			setXY(tempView2,ForSwitchXMid - tempx, ForSwitchYMid - tempy);
			if (angle >= 180) {
				handler.removeCallbacks(runnableForSwitch);
				nowChangePlaceTimes += 1;
				if(nowChangePlaceTimes<totalChangePlaceTime){handler.post(runnableForSwitchManyTimes);}
			}
		}
	};
	private int originalAngle;
	private int angle;
	private int angleMove;
	private View tempView1;
	private View tempView2;
    
	/**
	 * Places a view by giving it fresh LinearLayout parameters whose left and top margins are x
	 * and y; the overlay views sit inside LinearLayouts, so margins act as coordinates.
	 */
	private void setXY(View view,int x,int y){
	    LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT);
	    lp.setMargins(x,y,0,0);
	    view.setLayoutParams(lp);//resize
	    
	}
	/**
	 * Decides whether the round goes on: while fewer whole seconds than totalChangePlaceTime have
	 * passed since startTime, another swap step is posted; otherwise taps are enabled and the
	 * target is announced. startmove passes this runnable to both rotations.
	 */
	Runnable runnableCounter = new Runnable() {
		@Override
		public void run() {
			long countTime=(new Date().getTime()-startTime.getTime())/1000;
			nowChangePlaceTimes+=1;
			if(countTime<totalChangePlaceTime){handler.post(runnableForSwitchManyTimes);}
			else{
				pokerTouchenable = true;
				Toast toast =
						Toast.makeText(FindPicture.this, "请"+(chooseInOrder? "按先后顺序" : "")+"点击 \""+FindPictureGenerater.getStringOfnowTargetNumber(nameOfPictures[picResourseIndex]) + " \"", Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();}
		}
	};
	/**
	 * Animates two views trading places. It reads both positions and sizes, computes half-offsets
	 * between them and starts a 0 to 180 degree rotation on each, with the last argument false for
	 * a and true for b.
	 */
	private void startmove(TweenAnim a,TweenAnim b,int durationTime,int indexa,int ia,int indexb,int ib){
		int alocationx=a.getLeft();
		int blocationx=b.getLeft();
		int alocationy=a.getTop();
		int blocationy=b.getTop();
		int bwidth=b.getWidth();
		int bheight=b.getHeight();
		int distanceX = Math.abs(blocationx-alocationx);
		int distanceY = Math.abs(blocationy-alocationy);
		// Example: a at left 0 and b at left 200, both 100 wide, gives atox = 150 and btox = -50.
		// Each view is handed the values computed for the other one.
		int atox = (blocationx>alocationx?(distanceX + bwidth):(-distanceX + bwidth))/2;
		int btox = (alocationx>blocationx?(distanceX + bwidth):(-distanceX + bwidth))/2;
		int atoy = (blocationy>alocationy?(distanceY + bheight):(-distanceY + bheight))/2;
		int btoy = (alocationy>blocationy?(distanceY + bheight):(-distanceY + bheight))/2;
		a.toRotate(0, 180, btox, btoy, durationTime, b, runnableCounter,indexa,ia,pictures[picResourseIndex],viewInPlaces,isShowNotHide,pictireback,false);
		b.toRotate(0, 180, atox, atoy, durationTime, a, runnableCounter,indexb,ib,pictures[picResourseIndex],viewInPlaces,isShowNotHide,pictireback,true);
		touchEffect.forSwitchPicture();
	}
    
    /**
     * Timer display tick every 100 ms; the text changes only when the whole-second count rises.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // handler自带方法实现定时器
            handler.postDelayed(this, 100);
            int nowtime = (int) (timeCounter.getNowCountTime())/1000;
            // 9 seconds shows 00:09, and 75 seconds shows 01:15 because minutes and seconds are
            // split above 59.
            if(nowtime>recLen){
                recLen=nowtime;
                if(recLen<60){
                    txtTime.setText("00:"+format(recLen));
                }else{
                    txtTime.setText(format(recLen/60)+":"+format(recLen%60));
                }
            }
        }
    };

      
    /**
     * Pads a single digit with a leading zero: 5 gives "05", while 12 and 100 stay as they are.
     */
    private String format(int i){
    	String s = String.valueOf(i);
    	return (s.length()==1)?("0"+s):s;
    }
    
    /**
     * Offered after a win. The title shows speedlevel-1 because the level was already raised; the
     * negative button restarts at level 1 with one more target, and the positive one only closes
     * the dialog.
     */
    public void showNextPictureAlertDialog(Activity activity){ 
        Builder builder = new Builder(activity); 
       
        builder.setTitle("恭喜通过第"+(speedlevel-1)+"关！"); 
        builder.setMessage("您可以挑战更高的难度了"); 
        builder.setPositiveButton("继续挑战"+FindPictureGenerater.gettargetNumbers()+"个目标", new OnClickListener() {               
             @Override 
               public void onClick(DialogInterface arg0, int arg1) { 
            	   arg0.dismiss();
             } 
        }); 
        builder.setNegativeButton("挑战"+(FindPictureGenerater.gettargetNumbers()+1)+"个目标", new OnClickListener() {               
            @Override 
            public void onClick(DialogInterface arg0, int arg1) { 
            	touchEffect.forClick();
        		pokerTouchenable = false;//扑克禁止
				speedlevel = 1;
				timeForSwitchOnce = timeForSwitchOnceForLevels[speedlevel];//初始化移动时间
				timeForARound = timeForARoundForLevels[speedlevel];//初始化移动总时间
				txtSpeedLevel.setText("第"+speedlevel+"关");
				FindPictureGenerater=new FindPictureGenerater(totalNumbers, FindPictureGenerater.gettargetNumbers()+1, chooseInOrder);
				setchars(imageViewsForUse, viewInPlaces, totalNumbers, pictures[picResourseIndex],pictures[picResourseIndex].length, viewInPlacesArrayId,true);
	    		text1.setText("请"+(chooseInOrder? "按先后顺序" : "")+"找出 \"" + FindPictureGenerater.getStringOfnowTargetNumber(nameOfPictures[picResourseIndex]) + "\" 的位置");
	    		arg0.dismiss();
            } 
    });
        AlertDialog dialog = builder.create();
        // This dialog cannot be dismissed by touching outside it, and its key listener swallows
        // back and search, so a button must be chosen.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                else {
                    return false; //默认返回 false
                }
            }
        });
        dialog.show();
    }
    
    /**
     * Offered after a miss at a low level. The negative button drops to one fewer target and
     * resumes at the level where that count's step-up was offered.
     */
    public void showLastPictureAlertDialog(Activity activity){ 
        Builder builder = new Builder(activity); 
       
        builder.setTitle("现在的难度有点大"); 
        builder.setMessage("您可以回到之前的难度"); 
        builder.setPositiveButton("继续挑战"+FindPictureGenerater.gettargetNumbers()+"个目标", new OnClickListener() {               
             @Override 
               public void onClick(DialogInterface arg0, int arg1) { 
            	   arg0.dismiss();
             } 
        }); 
        builder.setNegativeButton("返回挑战"+(FindPictureGenerater.gettargetNumbers()-1)+"个目标", new OnClickListener() {               
            @Override 
            public void onClick(DialogInterface arg0, int arg1) { 
            	touchEffect.forClick();
        		pokerTouchenable = false;//扑克禁止
        		// levelToNextPictureNumber at targets-2 is the step-up level of the smaller target
        		// count, 10 for both 1 and 2 targets.
        		speedlevel = levelToNextPictureNumber[FindPictureGenerater.gettargetNumbers()-2];
				timeForSwitchOnce = timeForSwitchOnceForLevels[speedlevel];//初始化移动时间
				timeForARound = timeForARoundForLevels[speedlevel];//初始化移动总时间
				txtSpeedLevel.setText("第"+speedlevel+"关");
				FindPictureGenerater=new FindPictureGenerater(totalNumbers, FindPictureGenerater.gettargetNumbers()-1, chooseInOrder);
				setchars(imageViewsForUse, viewInPlaces, totalNumbers, pictures[picResourseIndex],pictures[picResourseIndex].length, viewInPlacesArrayId,true);
	    		text1.setText("请"+(chooseInOrder? "按先后顺序" : "")+"找出 \"" + FindPictureGenerater.getStringOfnowTargetNumber(nameOfPictures[picResourseIndex]) + "\" 的位置");
	    		arg0.dismiss();
            } 
    });
        AlertDialog dialog = builder.create();
        // Unlike the step-up dialog, touching outside closes this one, which keeps the current
        // target count; back and search are still swallowed.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                else {
                    return false; //默认返回 false
                }
            }
        });
        dialog.show();
    }
	/**
	 * Lets the anonymous listeners reach the activity, as a plain this inside them would mean the
	 * listener.
	 */
	public Activity getActivity(){
		return this;
	}	
	
	/**
	 * Attached to the title and the prompt: a tap stops any speech already playing and speaks the
	 * text of the tapped view.
	 */
	View.OnClickListener readTextViewTextListener = new View.OnClickListener(){
		@Override
		public void onClick(View view){
			if( view instanceof TextView){
    	   		touchEffect.forClick();
    	   		TextView textTemp = (TextView) view;
        	   	touchEffect.baiduTTS_stop();
        	    String x = textTemp.getText().toString();
        	    touchEffect.baiduTTS_speak(x);
        	}
		}
	};
}
