/*
 * Runs a find-the-thief shell game. A grid of cards, some thieves and the rest civilians, is shown
 * face up, then turned face down and shuffled by animated pairwise swaps until a time budget runs
 * out; after that the player taps cards to find every thief. setNumberOfThief shuffles the shared
 * picture table and builds a new FindPictureGenerater that knows where the thieves are.
 * viewInPlacesArrayId records which picture index sits at each grid place as swaps exchange them.
 * Swaps chain: runnableForSwitchManyTimes picks a pair and calls startmove, whose animation gets
 * runnableCounter, which either posts the next swap or unlocks tapping. The tap handler keeps
 * right and wrong answers in DataSaver, raises the level, records results and offers changes of
 * thief count through two dialogs.
 */
package com.jalrevex.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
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

public class FindThief extends Activity {
	int totalNumbers; // 图片数量
	/**
	 * Cards per full grid row: onCreate indexes cards as i*lie+j and stretches this many columns
	 * of the upper table.
	 */
	int lie;
	/**
	 * Shuffle budget copied from timeForARound. runnableCounter compares whole seconds elapsed
	 * since startTime against it, so at level 1 new swaps keep starting for about 15 seconds.
	 */
	private long totalChangePlaceTime;
	/**
	 * Order[k] is the index, before the shuffle, of the picture that now sits at index k of
	 * pictures[0]. The same swaps that reorder the pictures reorder this array.
	 */
	private int[] Order;
	/**
	 * Inverse of Order: OrderReverse[i] is the position where the picture that started at index i
	 * now sits.
	 */
	private int[] OrderReverse;
	/**
	 * Indices into pictures[0] that hold thieves after setNumberOfThief's shuffle. They go to the
	 * FindPictureGenerater constructor and again to newnowTargetNumber at each new round.
	 */
	private int[] placeOfThiefs;
	TimeCounter timeCounter; 
	
	DataSaver dataSaver;
	
	int speedlevel = 1; // 关数，或者称速度等级
	private int timeForSwitchOnce; // 每次切换间隔的时间（毫秒）
	private int timeForARound; // 每轮完整切换所用的时间
	/**
	 * Per-level tables filled once in onCreate for levels 1 to 100, with index 0 unused. Each
	 * level change copies its entries into timeForSwitchOnce and timeForARound.
	 */
	private int[] timeForSwitchOnceForLevels;
	private int[] timeForARoundForLevels;

	private TextView txtTime; // 游戏计时文本
	/**
	 * Last whole second shown in txtTime. runnable rewrites the text only when the counter passes
	 * it, and each new shuffle resets it to 0.
	 */
	private int recLen = 0;
	private TextView txtSpeedLevel; // 速度等级文本

	/**
	 * Drawable shown on every face-down card.
	 */
	private int pictireback = R.drawable.back3;

	int picResourseIndex;// 如果有多个单词库，可以选择用什么库
	
	/**
	 * Picture table shared by drawing, animation and answer checks. setNumberOfThief overwrites
	 * and shuffles row 0 in place, so its order changes each time the thief count is set.
	 * nameOfPictures is shuffled in step, so the name at an index always matches the picture at
	 * that index.
	 */
	private int[][] pictures={ {R.drawable.thief,R.drawable.thief,R.drawable.civilian,R.drawable.civilian,
			R.drawable.civilian,R.drawable.civilian}};
	private String[][] nameOfPictures={ {"小偷","小偷","平民","平民","平民","平民"}};
	
	/**
	 * Row count, rounded up: totalNumbers 6 with lie 4 gives 6/4+1 = 2 rows, and the last row
	 * holds 2 cards.
	 */
	int hang;
	Handler handler=new Handler();
	/**
	 * Set once onWindowFocusChanged has positioned the overlay cards, so later focus changes do
	 * not move them again.
	 */
	private boolean loaded=false;
	/**
	 * Whether the overlay cards currently show their faces. It is passed to toRotate and flipped
	 * by the show/hide button.
	 */
	private boolean isShowNotHide=true;
	private boolean viewInPlacesLoaded=false;

	TweenAnim[] imageViews; // 这是用来获取位置用的，不能删除
	TweenAnim[] imageViewsForUse; // 这个用来供用户点击用的
	LinearLayout[] linearLayouts;
	TableRow[] tableRows;
	TableRow tableRow2;
	/**
	 * After setchars this holds the same objects as the array passed as forDivUse, so from the end
	 * of onCreate it aliases imageViewsForUse. It is indexed by grid place, and swaps animate its
	 * views.
	 */
	private TweenAnim[] viewInPlaces;
	/**
	 * viewInPlacesArrayId[p] is the index in pictures[0] of the card now at grid place p.
	 * setNumberOfThief resets it to identity, and each swap exchanges two of its entries.
	 */
	private int[] viewInPlacesArrayId;
	Date startTime;
	int[] scrollViewLocation=new int[2];
	private boolean pokerTouchenable=false; //poker有可能是不能用鼠标点，因此用一个开关
	/**
	 * True once the current round is decided; after that, taps only flip cards and play a click.
	 * Cleared when a new shuffle starts.
	 */
	private boolean pokerHasTouched=false;	
	/**
	 * Indexed by thief count minus one. After a win, if the entry is positive and the new level
	 * exceeds it, a dialog offers one more thief; with 1 or 2 thieves that happens from level 11.
	 * The -1 for 3 thieves never passes the positive test.
	 */
	private int[] levelToNextPictureNumber={10,10,-1};
	/**
	 * Also indexed by thief count minus one. After a wrong tap at a level up to the entry, a
	 * dialog offers one fewer thief. Only 2 and 3 thieves have a positive entry, which keeps the
	 * gettargetNumbers()-2 index in showLastPictureAlertDialog at 0 or 1.
	 */
	private int[] levelToLastPictureNumber={-1,2,2};
	
	
	FindPictureGenerater FindPictureGenerater;
	AnalyzeRecordFile analyzeRecordFile=new AnalyzeRecordFile();;
	private boolean[] frontOrBack; // 是正面形式还是背面形式  
	private int screenWidth;
	private int screenHeight;
	
	private String moduleName;
	TouchEffect touchEffect;
	
	/**
	 * Milliseconds each swap animation takes, copied from timeForSwitchOnce when a shuffle starts.
	 */
	private int durationTime;
	/**
	 * State for runnableForSwitch: the two moving views, the pivot point, the radius, and the
	 * current angle, start angle and step per tick, all in degrees.
	 */
	private View tempView1;
	private View tempView2;
	private int ForSwitchXMid;
	private int ForSwitchYMid;
	private int ForSwitchR;
	private int angle;
	private int originalAngle;
	private int angleMove;
	/**
	 * Swaps done in the current shuffle, reset by randomtotalChangePlaceTime. runnableCounter
	 * increments it but stops on elapsed time, while runnableForSwitch compares it with
	 * totalChangePlaceTime.
	 */
	private int nowChangePlaceTimes;
	
	/**
	 * Set by the first Back press and cleared by runnableForExitOff 2 s later; a second Back while
	 * it is set leaves for HomePage.
	 */
	private boolean Exit=false;
	Handler handlerForExit=new Handler();

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//去除标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawable(null);
		setContentView(R.layout.findthief);
		//设置屏幕常亮
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		// The launching activity must put a DataSaver under "dataSaver". Without extras, getExtras
		// returns null and the next line throws.
		Bundle initBundle=this.getIntent().getExtras();  	//得到bundle的实例  
		dataSaver=(DataSaver) initBundle.getSerializable("dataSaver");
		timeCounter=new TimeCounter();
		moduleName=dataSaver.getModuleName();
		dataSaver.gettextsize();
		Color.parseColor("#FFE13725");
		Color.argb(30, 250, 250, 250);
		Color.parseColor("#FFDB866F");
		touchEffect=new TouchEffect(this, dataSaver, null);

		// 读出activity传过来的参数
		picResourseIndex=dataSaver.getpicResourseIndex();
		totalNumbers=dataSaver.getnumbers();
		txtTime = (TextView) findViewById(R.id.txtTime);
		txtSpeedLevel = (TextView) findViewById(R.id.txtSpeedLevel);

		// 配置parameter
		DisplayMetrics dm = this.getResources().getDisplayMetrics();
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels-50;
		
		
		final Button bnNext = (Button) findViewById(R.id.bnNext);
		final Button bnBack = (Button) findViewById(R.id.bnBack);
		final Button bnChangePlace = (Button) findViewById(R.id.changePlace);
		final Button bnShowOrHide=(Button) findViewById(R.id.showOrHide);
		
		final Button bnThiefNumber1 = (Button) findViewById(R.id.thiefNumber1);
		final Button bnThiefNumber2 = (Button) findViewById(R.id.thiefNumber2);
		final Button bnThiefNumber3 = (Button) findViewById(R.id.thiefNumber3);
		
		final Button bnNextModule=(Button) findViewById(R.id.bnNextModule);
		final Button bnFromBegin=(Button) findViewById(R.id.bnFromBegin);
		final Button bnFromLastTime=(Button) findViewById(R.id.bnFromLastTime);
		
		
		TextView textView=(TextView) findViewById(R.id.textView);
		final TextView textView3=(TextView) findViewById(R.id.textView3);
		
		//设置最开始的关数和目标个数
		setNumberOfThief(1);
		speedlevel = 1;
		timeForSwitchOnce = 500;
		timeForARound = 15;
		// Wrong- and right-answer targets for this game; the remaining-chances toast subtracts the
		// current wrong count from the first one.
		dataSaver.settargetWrongAnswerTimes(2);
		dataSaver.settargetRightAnswerTimes(3);

		// Level 1 takes the starting values. Each later level scales the swap time by 19/20 and
		// the shuffle length by 11/10 in integer arithmetic: 500, 475, 451 ms and 15, 16, 17 s for
		// levels 1 to 3.
		timeForSwitchOnceForLevels = new int[101];
		timeForARoundForLevels = new int[101];
        timeForSwitchOnceForLevels[1] = timeForSwitchOnce;
        timeForARoundForLevels[1] = timeForARound;
		for (int i = 2; i <= 100; i++) {
			timeForSwitchOnceForLevels[i] = timeForSwitchOnceForLevels[i - 1] * 19 / 20;
			timeForARoundForLevels[i] = timeForARoundForLevels[i - 1] * 11 / 10;
		}
		txtSpeedLevel.setText("第"+speedlevel+"关");
		
		lie=dataSaver.getlie();
		hang=totalNumbers/lie+(totalNumbers%lie>0?1:0);
		
		//设置tableLayout
		TableLayout tableLayout=(TableLayout) findViewById(R.id.tableLayout1);
		TableLayout tableLayout2=(TableLayout) findViewById(R.id.tableLayout2);
		tableRows=new TableRow[hang-1]; //第一个tableRow，倒数第二个tableRow的个数
		tableRow2=new TableRow(this);  	//倒数第一个tableRow的个数，设置tableRow2，因为它和上面的列数不一样
		for(int i=0;i<hang-1;i++)
		{
			tableRows[i]=new TableRow(this);
			tableLayout.addView(tableRows[i]);
		}
		
		tableLayout2.addView(tableRow2);
		
		for(int i=0;i<lie;i++)
		{
			tableLayout.setColumnStretchable(i, true);
		}
		// The lower table stretches only as many columns as the last row holds: the remainder, or
		// a full lie when totalNumbers divides evenly.
		for(int i=0;i<(totalNumbers%lie>0?dataSaver.getnumbers()%lie:lie);i++)
		{
			tableLayout2.setColumnStretchable(i, true);
		}
		
		//定义用户看的ImageView，应该不需要显示
		FrameLayout frameLayout=(FrameLayout) findViewById(R.id.outFrameLayout);
		// Each card gets two views. One is a placeholder inside the table that only supplies its
		// measured position. The other is an overlay in the outer FrameLayout that the player sees
		// and that swaps move. Overlays stay invisible until onWindowFocusChanged places them.
		LinearLayout[] linearLayoutsForUse=new LinearLayout[totalNumbers];
		android.widget.FrameLayout.LayoutParams frameLayoutParam=new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		//设置用户看的ImageView
		imageViewsForUse=new TweenAnim[totalNumbers];
		
		imageViews=new TweenAnim[totalNumbers];
		linearLayouts=new LinearLayout[totalNumbers];
		LinearLayout.LayoutParams linearParam=new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT,1);
		linearParam.setMargins(4, 4, 4, 4);
		//定义非第二排的ImageView
		for(int i=0;i<hang-1;i++)
		{
				for (int j=0;j<lie;j++)
				{
					imageViews[i*lie+j]=new TweenAnim(this);
					viewInPlaces[i*lie+j]=new TweenAnim(this);
					
					imageViewsForUse[i*lie+j]=new TweenAnim(this);
					
					linearLayouts[i*lie+j]=new LinearLayout(this);
					linearLayoutsForUse[i*lie+j]=new LinearLayout(this);
					
					tableRows[i].addView(linearLayouts[i*lie+j]);
					linearLayouts[i*lie+j].addView(imageViews[i*lie+j],linearParam);
					imageViewsForUse[i*lie+j].setLayoutParams(frameLayoutParam);
					frameLayout.addView(linearLayoutsForUse[i*lie+j]);
					linearLayoutsForUse[i*lie+j].addView(imageViewsForUse[i*lie+j]);							
					imageViewsForUse[i*lie+j].setVisibility(View.INVISIBLE);
				}
		}
		
		//定义第二排的ImageView
		LinearLayout[] linearLayoutsForUse_2=new LinearLayout[totalNumbers];
		android.widget.FrameLayout.LayoutParams frameLayoutParam_2=new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		LinearLayout.LayoutParams linearParam_2=new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT,1);
		linearParam_2.setMargins(4, 4, 4, 4);
		// The last row starts at card index (hang-1)*lie and holds the same remainder count used
		// for its columns.
		for (int j=0;j<(totalNumbers%lie>0?dataSaver.getnumbers()%lie:lie);j++)
		{
			imageViews[(hang-1)*lie+j]=new TweenAnim(this);
			viewInPlaces[(hang-1)*lie+j]=new TweenAnim(this);

			imageViewsForUse[(hang-1)*lie+j]=new TweenAnim(this);
			
			linearLayouts[(hang-1)*lie+j]=new LinearLayout(this);
			linearLayoutsForUse_2[(hang-1)*lie+j]=new LinearLayout(this);
			
			tableRow2.addView(linearLayouts[(hang-1)*lie+j]);
			linearLayouts[(hang-1)*lie+j].addView(imageViews[(hang-1)*lie+j],linearParam_2);
			imageViewsForUse[(hang-1)*lie+j].setLayoutParams(frameLayoutParam_2);
			frameLayout.addView(linearLayoutsForUse_2[(hang-1)*lie+j]);
			linearLayoutsForUse_2[(hang-1)*lie+j].addView(imageViewsForUse[(hang-1)*lie+j]);
			imageViewsForUse[(hang-1)*lie+j].setVisibility(View.INVISIBLE);
		}

		
		
		//定义并设置每个用户看的ImageView的属性
		for (int i=0;i<totalNumbers;i++)
		{
			// The view id is the grid place, so the click handler reads the place back with getId.
			imageViewsForUse[i].setId(i);
			imageViewsForUse[i].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					int id=v.getId(); // v.getId()代表的是第几个按钮
					if (pokerTouchenable==true)
					{
						// Each tap flips the card: a face-up card turns to its back, and a
						// face-down one shows the picture that now sits at that place.
						if ( frontOrBack[id]) { // 正面
							setcharsForOne(imageViewsForUse, viewInPlaces,
									totalNumbers,
									pictures[picResourseIndex],
									pictures[picResourseIndex].length,
									viewInPlacesArrayId,false,id);
						} else {// 反面，即背面的形象
							setcharsForOne(imageViewsForUse, viewInPlaces,
									totalNumbers,
									pictures[picResourseIndex],
									pictures[picResourseIndex].length,
									viewInPlacesArrayId,true,id);
						}
						// Taps are scored until the round is decided.
						if(pokerHasTouched==false)
						{
							// The check uses the picture index at the tapped place, not the place
							// itself, because swaps move pictures between places.
							if(FindPictureGenerater.ifItsNowTargetNumber(viewInPlacesArrayId[id]))
							{
								if(FindPictureGenerater.ifInputAllTargetNumber()==false)
								{
									// 显示 正确了，再来X张吧
									Toast toast=Toast.makeText(FindThief.this, "正确!还剩"+(FindPictureGenerater.gettargetNumbers()-FindPictureGenerater.gettargetNumberNowInputPlace())+"张图片", Toast.LENGTH_SHORT);
									toast.setGravity(Gravity.CENTER, 0, 0);
									toast.show();
									
									touchEffect.forRight();
								}
								else
								{
									// Every thief is found: count a right answer, then either the
									// module is passed or the level rises.
									dataSaver.addnowRightAnswerTimes();
									if(dataSaver.passModuleOrNot())
									{
										// 显示模块通过了
										Toast toast=Toast.makeText(getActivity(), "模块通过了！", Toast.LENGTH_SHORT);
										toast.setGravity(Gravity.CENTER, 0, 0);
										toast.show();
										//record how good of user
										dataSaver.recordUserModuleResult(FindThief.this,new String[]{"",String.valueOf((int)(timeCounter.getNowCountTime()/10)),
												"1","1","0",String.valueOf(FindPictureGenerater.gettargetNumbers()),String.valueOf(speedlevel)});
										bnNext.setVisibility(View.GONE);
										if(dataSaver.getcomeFromEntranceNinetyDays())
										{bnNextModule.setVisibility(View.VISIBLE);}
										timeCounter.stopCount();
										handler.removeCallbacks(runnable);
										
										touchEffect.forRight();
										bnChangePlace.setVisibility(View.GONE);
										pokerHasTouched=true;
										bnThiefNumber1.setClickable(true);
										bnThiefNumber2.setClickable(true);
										bnThiefNumber3.setClickable(true);
									}
									else
									{
									// 显示 全部正确，进入下一关
										if(speedlevel<100)
											speedlevel=speedlevel+1;
										else
											speedlevel=100;
										timeForSwitchOnce = timeForSwitchOnceForLevels[speedlevel];
										timeForARound = timeForARoundForLevels[speedlevel];
										txtSpeedLevel.setText("第"+speedlevel+"关");
										
										Toast toast=Toast.makeText(FindThief.this, "全部正确！进入第"+speedlevel+"关", Toast.LENGTH_SHORT);
										toast.setGravity(Gravity.CENTER, 0, 0);
										toast.show();
										
										touchEffect.forSuccess();
										bnNext.setVisibility(View.VISIBLE);
										
										timeCounter.stopCount();
										handler.removeCallbacks(runnable);
										bnChangePlace.setVisibility(View.GONE);
										pokerHasTouched=true;
										bnThiefNumber1.setClickable(true);
										bnThiefNumber2.setClickable(true);
										bnThiefNumber3.setClickable(true);
										// With one thief, the index is 0 and the threshold is 10,
										// so the dialog appears once a win lifts the level to 11
										// or above.
										if(levelToNextPictureNumber[FindPictureGenerater.gettargetNumbers()-1]>0&&speedlevel>levelToNextPictureNumber[FindPictureGenerater.gettargetNumbers()-1])
											showNextPictureAlertDialog(FindThief.this);
									}
								}
							}
							else
							{
								// A wrong pick counts against the wrong-answer total before the
								// pass check.
								dataSaver.addnowWrongAnswerTimes();
								if(dataSaver.passModuleOrNot())
								{
									//record how good of user
									dataSaver.recordUserModuleResult(FindThief.this,new String[]{"",String.valueOf((int)(timeCounter.getNowCountTime()/10)),
											"0","1","0",String.valueOf(FindPictureGenerater.gettargetNumbers()),String.valueOf(speedlevel)});
									bnNext.setVisibility(View.GONE);
									if(dataSaver.getcomeFromEntranceNinetyDays())
									{bnNextModule.setVisibility(View.VISIBLE);}
									timeCounter.stopCount();
									handler.removeCallbacks(runnable);
									
									touchEffect.forWrong();
									bnChangePlace.setVisibility(View.GONE);
									pokerHasTouched=true;
									bnThiefNumber1.setClickable(true);
									bnThiefNumber2.setClickable(true);
									bnThiefNumber3.setClickable(true);
								}
								else
								{
								// 显示 选错了，还有X次机会
									touchEffect.forWrong();
									// Remaining chances are the wrong-answer target minus the
									// wrong count; with the target of 2, the first wrong pick
									// leaves 1. The toast also names the picture at the tapped
									// place.
									Toast toastWrong=Toast.makeText(FindThief.this, "很抱歉，选错了，还有"+(dataSaver.gettargetWrongAnswerTimes()-dataSaver.getnowWrongAnswerTimes())+"次机会，您选择的是\""+nameOfPictures[picResourseIndex][viewInPlacesArrayId[id]]+"\"",
											Toast.LENGTH_SHORT);
									toastWrong.setGravity(Gravity.CENTER, 0, 0);
									toastWrong.show();
									
									bnChangePlace.setVisibility(View.GONE);
									bnNext.setVisibility(View.VISIBLE);
									timeCounter.stopCount();
									handler.removeCallbacks(runnable);
									
									pokerHasTouched=true;
									bnThiefNumber1.setClickable(true);
									bnThiefNumber2.setClickable(true);
									bnThiefNumber3.setClickable(true);
									// With two thieves at level 1 or 2, the threshold
									// levelToLastPictureNumber[1] is 2, so a wrong tap offers to
									// return to one thief.
									if(levelToLastPictureNumber[FindPictureGenerater.gettargetNumbers()-1]>0&&speedlevel<=levelToLastPictureNumber[FindPictureGenerater.gettargetNumbers()-1])
										showLastPictureAlertDialog(FindThief.this);
								}
							}
						}
						else
						{
							// A decided round still flips cards on tap but only plays a click.
							touchEffect.forClick();
						}
					}

				}
			});
		}

		// 处理点击换关的点击事件
		bnNext.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				touchEffect.forClick();
				// Starts another round with the current deal. The generator gets the thieves'
				// picture indices, which the tap check compares with viewInPlacesArrayId entries,
				// and all cards are shown face up again.
				FindPictureGenerater.newnowTargetNumber(placeOfThiefs);
				
				setchars(imageViewsForUse, viewInPlaces, totalNumbers,
						pictures[picResourseIndex],
						pictures[picResourseIndex].length,
						viewInPlacesArrayId,true);
				
				textView3.setText("　　请找出所有\"小偷\" 的位置，按开始按钮开始游戏");
				pokerTouchenable=false;
				bnChangePlace.setVisibility(View.VISIBLE);
				bnNext.setVisibility(View.GONE);
			}
		});

		// 处理点击返回的点击事件
		bnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				touchEffect.forClick();
				//从本层转移到第二层
				Intent intent = new Intent();  
    	        intent.setClass(FindThief.this, HomePage.class); //指定目标Activity 
    	        Bundle bundle = new Bundle();  
    	            // The same DataSaver travels in the extras so HomePage receives it.
    	            bundle.putSerializable("dataSaver", dataSaver);  
    	        intent=intent.putExtras(bundle);  
    	          
    	        startActivity(intent); 
    	        finish();
			}
		});

		bnChangePlace.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				touchEffect.forClick();
				// Starts a round. All cards go face down, taps stay locked until runnableCounter
				// ends the shuffle, the thief-count buttons stop responding, and the round timer
				// restarts from zero with its display loop.
				setchars(imageViewsForUse, viewInPlaces, totalNumbers,
						pictures[picResourseIndex],
						pictures[picResourseIndex].length,
						viewInPlacesArrayId,false);
				isShowNotHide=false;
				pokerTouchenable=false;
				pokerHasTouched=false;

				// Arguments are the shuffle length in seconds for this level and the duration of
				// each swap in milliseconds.
				randomtotalChangePlaceTime(timeForARound,timeForSwitchOnce);
				bnChangePlace.setVisibility(View.GONE);
				bnThiefNumber1.setClickable(false);
				bnThiefNumber2.setClickable(false);
				bnThiefNumber3.setClickable(false);
				// Stopping and removing first keeps a single display loop if one was already
				// running.
				timeCounter.stopCount();
				handler.removeCallbacks(runnable);
				
				recLen = 0;
				timeCounter.startCount();
				handler.postDelayed(runnable, 100);
			}

		});

		bnShowOrHide.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				touchEffect.forClick();
				// Only redraws faces or backs; it does not change whether taps are scored.
				if (isShowNotHide==true)
				{
					// 隐藏全部按钮
					setchars(imageViewsForUse,viewInPlaces,
							totalNumbers,
							pictures[picResourseIndex],
							pictures[picResourseIndex].length,
							viewInPlacesArrayId,false);
				}
				else
				{
					// 显示全部按钮
					setchars(imageViewsForUse, viewInPlaces, totalNumbers,
							pictures[picResourseIndex],
							pictures[picResourseIndex].length,
							viewInPlacesArrayId,true);
				}
				isShowNotHide=!isShowNotHide;
			}
		});
		
		bnThiefNumber1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				touchEffect.forClick();
				pokerTouchenable=false;
				// Choosing a count reshuffles the picture table and builds a new
				// FindPictureGenerater, so the grid must be redrawn right after from the fresh
				// viewInPlacesArrayId.
				setNumberOfThief(1);
				setchars(imageViewsForUse, viewInPlaces, totalNumbers,
						pictures[picResourseIndex],
						pictures[picResourseIndex].length,
						viewInPlacesArrayId,true);
				bnThiefNumber1.setVisibility(View.GONE);
				bnThiefNumber2.setVisibility(View.GONE);
				bnThiefNumber3.setVisibility(View.GONE);
				bnChangePlace.setVisibility(View.VISIBLE);
			}
		});
		
		bnThiefNumber2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				touchEffect.forClick();
				pokerTouchenable=false;
				setNumberOfThief(2);
				setchars(imageViewsForUse, viewInPlaces, totalNumbers,
						pictures[picResourseIndex],
						pictures[picResourseIndex].length,
						viewInPlacesArrayId,true);
				bnThiefNumber1.setVisibility(View.GONE);
				bnThiefNumber2.setVisibility(View.GONE);
				bnThiefNumber3.setVisibility(View.GONE);
				bnChangePlace.setVisibility(View.VISIBLE);
			}
		});
		
		bnThiefNumber3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				touchEffect.forClick();
				pokerTouchenable=false;
				setNumberOfThief(3);
				setchars(imageViewsForUse, viewInPlaces, totalNumbers,
						pictures[picResourseIndex],
						pictures[picResourseIndex].length,
						viewInPlacesArrayId,true);
				bnThiefNumber1.setVisibility(View.GONE);
				bnThiefNumber2.setVisibility(View.GONE);
				bnThiefNumber3.setVisibility(View.GONE);
				bnChangePlace.setVisibility(View.VISIBLE);
			}
		});


		bnNextModule.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				touchEffect.forClick();
				// 转移到下一个模块
				
				Intent intent = new Intent();  
				// DataSaver picks the next activity class from the current module index.
				intent.setClass(FindThief.this,dataSaver.turnToNewClass(getActivity(),dataSaver.getnowmoduleIndex()));
				Bundle bundle = new Bundle();  
				    bundle.putSerializable("dataSaver", dataSaver);  
				intent=intent.putExtras(bundle);  
				    
				startActivity(intent);  
				finish();
			}
		});

		bnFromBegin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				touchEffect.forClick();
				// Mode 0 keeps the last recorded thief count but starts at level 1; bnFromLastTime
				// below uses mode 1, which also resumes one level below the last record.
				setStatusFromRecord(0);
				bnFromBegin.setVisibility(View.GONE);
				bnFromLastTime.setVisibility(View.GONE);
				bnChangePlace.setVisibility(View.VISIBLE);
			}

		});

		bnFromLastTime.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				touchEffect.forClick();
				setStatusFromRecord(1);
				bnFromBegin.setVisibility(View.GONE);
				bnFromLastTime.setVisibility(View.GONE);
				bnChangePlace.setVisibility(View.VISIBLE);
			}
		});
		
		
		// Must exist before the setchars calls below, which write into it.
		frontOrBack=new boolean[totalNumbers];
		for(int i=0;i<totalNumbers;i++)
		{
			frontOrBack[i]=true;
		}
		
		// The first call gives the placeholders the same pictures as the overlays. The second
		// makes viewInPlaces alias the overlay views, which swaps and taps use from here on.
		setchars(imageViews, viewInPlaces, totalNumbers, pictures[picResourseIndex],
				pictures[picResourseIndex].length,viewInPlacesArrayId, true);
		setchars(imageViewsForUse,viewInPlaces, totalNumbers, pictures[picResourseIndex],
				pictures[picResourseIndex].length,viewInPlacesArrayId,true);

		
		textView3.setText("　　请找出所有 \"小偷\" 的位置，按开始按钮开始游戏");
		pokerTouchenable=false;
		
    	// Both texts are read aloud when tapped.
    	textView.setOnClickListener(readTextViewTextListener);
    	textView3.setOnClickListener(readTextViewTextListener);
    	
		StartUpInterface startUpInterface=new StartUpInterface(this, this, dataSaver);
       	startUpInterface.newstartUpInterface(moduleName); 		
	}

	// 点击文字时朗读文字内容
	View.OnClickListener readTextViewTextListener=new View.OnClickListener()
	{
		@Override
		public void onClick(View v) 
		{
			// Stops the current reading first, then reads the tapped text aloud through
			// touchEffect.
			if (v instanceof TextView)
			{
				touchEffect.forClick();
				TextView tv=(TextView) v;
				touchEffect.baiduTTS_stop();
				String textReadAloudString=tv.getText().toString();
				touchEffect.baiduTTS_speak(textReadAloudString);
			}	
		}    		
	};
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A repeat count of 0 ignores auto-repeat from a held key.
		if (keyCode == KeyEvent.KEYCODE_BACK
	            && event.getRepeatCount() == 0) {
			if(Exit==true)
			{
				Intent intent = new Intent();  
    	        intent.setClass(this, HomePage.class); //指定目标Activity 
    	        Bundle bundle = new Bundle();  
    	            bundle.putSerializable("dataSaver", dataSaver);  
    	        intent=intent.putExtras(bundle);  
    	          
    	        startActivity(intent); 
    	        finish();
    	        return true;
			}
			else 
			{                
				// runnableForExitOff clears the flag after 2000 ms, so the two presses must fall
				// within that window.
				handlerForExit.postDelayed(runnableForExitOff, 2000);	
				Exit=true;
				Toast toast=Toast.makeText(FindThief.this.getActivity(), "再按一次返回主页", Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				// 交给父类处理一个无效的按键
				keyCode=-1;
			}			
	    }
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// A null token removes every pending runnable on this handler, including swaps,
		// runnableCounter posts and the timer display loop.
		handler.removeCallbacksAndMessages(null);
		touchEffect.release();
		timeCounter.stopCount();
	}

	@Override
	public void onResume() {
	    super.onResume();
	    // Reports resume and pause to the imported analytics agent for session tracking.
	    MobclickAgent.onResume(getActivity());
	}
	
	@Override
	public void  onPause() {
	    super.onPause();
	    MobclickAgent.onPause(getActivity());
	}
	
	
	
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Sizes and screen positions are known only after layout, which has happened by the first
		// focus change; loaded makes this run once.
		if(loaded==false)
		{
			ScrollView scrollView=(ScrollView) findViewById(R.id.scrollView);
			int[] imageViewLocation=new int[2];
			scrollView.getLocationOnScreen(scrollViewLocation);
			for (int i=0;i<totalNumbers;i++)
			{
				
				// Centers the overlay horizontally over its placeholder: a 120 px placeholder and
				// a 100 px overlay give 10 px.
				int maginToAdd=(imageViews[i].getWidth()-imageViewsForUse[i].getWidth())/2;
				imageViews[i].getLocationOnScreen(imageViewLocation);
				// Screen coordinates become offsets from the scroll view's screen position before
				// being applied as margins.
				setXY(imageViewsForUse[i],imageViewLocation[0]+maginToAdd-scrollViewLocation[0],imageViewLocation[1]-scrollViewLocation[1]);
				imageViews[i].setVisibility(View.INVISIBLE);
				imageViewsForUse[i].setVisibility(View.VISIBLE);
			}
			loaded=true;
		}
	}

	/**
	 * Draws every card face up or face down, makes forActualUse alias forDivUse element by
	 * element, and records the state in frameOrBack's place, frontOrBack. Face up, card i shows
	 * str[viewInPlacesArrayId[strPtr]], where strPtr follows i and wraps to 0 at lengthOfStr, so
	 * with 6 cards and 6 pictures card i shows the picture at its place. frontOrBack must already
	 * be allocated.
	 */
	private void setchars(TweenAnim[] forDivUse,
			TweenAnim[] forActualUse, int numberOfChars,int[] str,int lengthOfStr,
			int[] viewInPlacesArrayId, boolean isFront) {
		if (isFront==true)// 正面
		{
			int strPtr=0;
			for (int i = 0; i < numberOfChars; i++) {
				// 设置div显示图片
				forDivUse[i]
						.setImageResource(str[viewInPlacesArrayId[strPtr]]);
				// 设置图片原始位置
				forActualUse[i] = forDivUse[i];
				frontOrBack[i] = true;
				strPtr++;
				if(strPtr>=lengthOfStr) strPtr=0;
			}
		} 
		else 
		{
			
			int strPtr=0;
			for (int i = 0; i < numberOfChars; i++) {
				// 设置div背景图片，根据不同的难度，可设置多种颜色的背景图片
				forDivUse[i].setImageResource(pictireback);
				// 设置图片原始位置
				forActualUse[i] = forDivUse[i];
				frontOrBack[i] = false;
				strPtr++;
				if(strPtr>=lengthOfStr) strPtr=0;
			}
		}
	}
	
	/**
	 * Same as setchars for the single place numberToChange. Taps use it, and it reads
	 * viewInPlacesArrayId at that place directly.
	 */
	private void setcharsForOne(TweenAnim[] forDivUse,
			TweenAnim[] forActualUse, int numberOfChars,int[] str,int lengthOfStr,
			int[] viewInPlacesArrayId, boolean isFront,int numberToChange) {
		if (isFront==true)// 正面
		{
				// 设置div显示图片
				forDivUse[numberToChange].setImageResource(str[viewInPlacesArrayId[numberToChange]]);
				// 设置图片原始位置
				forActualUse[numberToChange] = forDivUse[numberToChange];
				
				frontOrBack[numberToChange] = true;
			
		} 
		else 
		{
				// 设置div背景图片，根据不同的难度，可设置多种颜色的背景图片
				forDivUse[numberToChange].setImageResource(pictireback);
				// 设置图片原始位置
				forActualUse[numberToChange]=forDivUse[numberToChange];
				
				frontOrBack[numberToChange]=false;	
		}
	}

	/**
	 * Tints every card's background a translucent grey.
	 */
	static void showrightchars(TweenAnim[] forDivUse,int numberOfChars,
			CharDisOrdererAndMissWord chardisOrdererAndMissWord) {
		for (int i = 0; i < numberOfChars; i++) {
			forDivUse[i].setBackgroundColor(Color.argb(50, 200, 200, 200));
		}
	}

	Runnable runnableForExitOff=new Runnable(){
		@Override
		public void run()
		{
			// Ends the window in which a second Back press leaves.
			Exit=false;
		}
	};
	
	/**
	 * Performs one swap. It finds the places whose pictures are current targets, picks two places,
	 * exchanges their entries in viewInPlacesArrayId and starts the paired animation. The
	 * animation receives runnableCounter, which decides whether this runs again.
	 */
	Runnable runnableForSwitchManyTimes=new Runnable(){
		@Override
		public void run()
		{
			int targetNumbers=0;
			targetNumbers=FindPictureGenerater.gettargetNumbers();
		
			int[]nowTargetNumberPlaces=new int[targetNumbers];
			
			// ptr counts the target places found; nowTargetNumberPlaces is sized by
			// gettargetNumbers.
			for (int i=0,ptr=0;i<totalNumbers;i++)
			{
				if(FindPictureGenerater.ifItsNowTargetNumber(viewInPlacesArrayId[i],false))
				{
					nowTargetNumberPlaces[ptr]=i;
					ptr++;
				}
			}
			int changePlaceFrom=-1;
			int changePlaceTo=-1;
			
			int randomRange=100;
			// A draw from 0 to 99 below the generator's percentage forces one end of the swap to
			// be a target place; a percentage of 40 does this for draws 0 to 39.
			if((int)(Math.random()*randomRange)<FindPictureGenerater.getPercentnowTargetNumberSelected())
			{
				//指定选择点
				changePlaceFrom=nowTargetNumberPlaces[(int)(Math.random()*targetNumbers)];
				// Picks uniformly among the other places. With 6 cards and changePlaceFrom 2,
				// draws 0 to 4 map to 0, 1, 3, 4, 5, because values at or above 2 shift up by one.
				changePlaceTo=(int)(Math.random()*(totalNumbers-1));
				if(changePlaceTo>=changePlaceFrom) changePlaceTo++;
			}
			else
			{
				//全随机点
				//两个位置点范围在0到totalNumbers-1
				int[] changePlaces=FindPictureGenerater.getnumbers(2,0,totalNumbers-1,nowTargetNumberPlaces);
				changePlaceFrom=changePlaces[0];
				changePlaceTo=changePlaces[1];
			}
			
			viewInPlaces[changePlaceFrom].bringToFront();
			viewInPlaces[changePlaceTo].bringToFront();
				
			// The entries are exchanged before animating, so startmove receives each place with
			// the picture index it will hold after the swap.
			int s=viewInPlacesArrayId[changePlaceFrom];
			viewInPlacesArrayId[changePlaceFrom]=viewInPlacesArrayId[changePlaceTo];
			viewInPlacesArrayId[changePlaceTo]=s;
			
			startmove(viewInPlaces[changePlaceFrom], viewInPlaces[changePlaceTo],durationTime,changePlaceFrom,viewInPlacesArrayId[changePlaceFrom],
					changePlaceTo,viewInPlacesArrayId[changePlaceTo]);
		}
		
	};
	
	// 设置换位的总时间并开始换位
	private void randomtotalChangePlaceTime(long timeOfEverySwitch, int delay) {
		// Resets the swap count, stamps startTime for runnableCounter's elapsed-time check, and
		// posts the first swap; later swaps chain through runnableCounter.
		totalChangePlaceTime=timeOfEverySwitch;
		nowChangePlaceTimes=0;
		//设置（起点时间）=当前时间
		startTime = new Date();
		durationTime=delay;
		handler.post(runnableForSwitchManyTimes);
	}
	
	Runnable runnableForStartUpButton=new Runnable(){
		@Override
		public void run()
		{
			// The same two steps bnChangePlace performs to start the round timer and its display.
			timeCounter.startCount();
			handler.postDelayed(runnable, 100);
		}
	};
	
	Runnable runnableCounter=new Runnable(){
		@Override
		public void run()
		{
			Date nowTime = new Date();
			// Whole seconds, by integer division. With a budget of 15, a swap ending 14.9 s in
			// still chains another, and the first swap ending at 15 s or later unlocks tapping.
			long time = ((nowTime.getTime() - startTime.getTime()) / 1000);
			nowChangePlaceTimes++;
			if(time<totalChangePlaceTime)
			{
				handler.post(runnableForSwitchManyTimes);
			}
			else
			{
				pokerTouchenable=true;
				Toast toast=Toast.makeText(FindThief.this, "请点击 \"小偷\"",Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}
		}
		
	};
	
	// 两张图片绕中点旋转交换位置
	Runnable runnableForSwitch=new Runnable(){
		@Override
		public void run()
		{
			// Reposting before doing the work means the 180-degree branch must remove the callback
			// just queued.
			handler.postDelayed(this, 20);
			angle+=angleMove;
			// Each tick places tempView1 on the circle of radius ForSwitchR around the pivot and
			// tempView2 at the opposite point. After 180 degrees each view stands where the other
			// began.
			int x=(int)(Math.cos((originalAngle+angle)*Math.PI/180.0)*ForSwitchR);
			int y=(int)(Math.sin((originalAngle+angle)*Math.PI/180.0)*ForSwitchR);
			setXY(tempView1, ForSwitchXMid+x, ForSwitchYMid+y);
			setXY(tempView2, ForSwitchXMid-x, ForSwitchYMid-y);
			if(angle>=180)
			{
				handler.removeCallbacks(runnableForSwitch);
				nowChangePlaceTimes++;
				// Another swap follows only while the count stays below totalChangePlaceTime.
				if(nowChangePlaceTimes<totalChangePlaceTime)
				{
					handler.post(runnableForSwitchManyTimes);
				}
			}
		}
	};
	
	/**
	 * Restores the thief count, and in mode 1 also the level, from the last row of this user's
	 * record for this module. Column 7 holds levels and column 6 thief counts. A missing level
	 * column falls back to level 1 with one thief; a length mismatch or an unparsable last row
	 * returns without changing anything.
	 */
	private void setStatusFromRecord(int mode) {
		String disposedRecord= dataSaver.readFile(this.getFilesDir()+"/"+dataSaver.getrecordFileName(), "record_"+dataSaver.getuserID()+"_"+moduleName,null);
		analyzeRecordFile.LoadContext(disposedRecord);
		
		
		
		String[] strings_levels=analyzeRecordFile.getStringsOfColumn(7);
		String[] strings_targetNumbers=analyzeRecordFile.getStringsOfColumn(6);
		
		if (strings_levels==null) 
		{
			speedlevel = 1;
			timeForSwitchOnce = timeForSwitchOnceForLevels[speedlevel];
			timeForARound = timeForARoundForLevels[speedlevel];
			txtSpeedLevel.setText("第"+speedlevel+"关");
			setNumberOfThief(1);
			setchars(imageViewsForUse, viewInPlaces, totalNumbers,
					pictures[picResourseIndex],
					pictures[picResourseIndex].length,
					viewInPlacesArrayId,true);
			System.out.println("setStatusFromRecord记录文件读取错误:关数记录为空");
			return;
		}
		
		
		if(strings_levels.length!=strings_targetNumbers.length)
		{
			System.out.println("setStatusFromRecord记录文件读取错误，目标个数和关数记录个数不统一");
			return;
		}

		int targetNumbers=-1;
		// -1 marks a value that failed to parse; the check below returns on it.
		int levels=-1;
		
		try
		{
			targetNumbers=Integer.parseInt(strings_targetNumbers[strings_levels.length-1]);
			levels=Integer.parseInt(strings_levels[strings_levels.length-1]);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		if(targetNumbers==-1||levels==-1)
		{
			System.out.println("setStatusFromRecord数据转化错误:目标个数“"+strings_targetNumbers[strings_levels.length-1]+"”或者关数“"+levels+"”无法转化为整数");
			return;
		}
		
		System.out.println("最后一次目标个数为："+targetNumbers+" ,关数为:"+levels);

		if (mode == 0) {
			speedlevel = 1;
			timeForSwitchOnce = timeForSwitchOnceForLevels[speedlevel];
			timeForARound = timeForARoundForLevels[speedlevel];
			txtSpeedLevel.setText("第"+speedlevel+"关");
			setNumberOfThief(targetNumbers);
			setchars(imageViewsForUse, viewInPlaces, totalNumbers,
					pictures[picResourseIndex],
					pictures[picResourseIndex].length,
					viewInPlacesArrayId,true);
		} else if (mode == 1) {

			// Resumes one level below the last record but never below 1: a recorded 5 gives level
			// 4, and a recorded 1 or 2 gives level 1.
			levels--;
			if(levels>1)
				speedlevel = levels;
			else
				speedlevel = 1;

			timeForSwitchOnce = timeForSwitchOnceForLevels[speedlevel];
			timeForARound = timeForARoundForLevels[speedlevel];
			txtSpeedLevel.setText("第"+speedlevel+"关");
			setNumberOfThief(targetNumbers);
			setchars(imageViewsForUse, viewInPlaces, totalNumbers,
					pictures[picResourseIndex],
					pictures[picResourseIndex].length,
					viewInPlacesArrayId,true);
		} else {
			System.out.println("setStatusFromRecord输入模式错误，只能输入0或者1");
		}

	}
	
	// 设置小偷个数
		private void setNumberOfThief(int numberOfThief) {
			
			// Builds a fresh deal. The first numberOfThief slots become thieves and the rest
			// civilians, the row is shuffled, viewInPlaces is emptied and viewInPlacesArrayId
			// reset to identity, and a new FindPictureGenerater replaces the old one with the
			// thieves' new positions. Callers must redraw with setchars, which refills
			// viewInPlaces.
			for (int i = 0; i < numberOfThief; i++) {
				pictures[0][i] = R.drawable.thief;
				nameOfPictures[0] [i] = "小偷";
			}
			
			for (int i = numberOfThief; i < totalNumbers; i++) {
				pictures[0][i] = R.drawable.civilian;
				nameOfPictures[0][i] = "平民";
			}
			viewInPlaces=new TweenAnim[pictures[picResourseIndex].length];
			viewInPlacesArrayId=new int[pictures[picResourseIndex].length];

			Order=new int[pictures[picResourseIndex].length];
			OrderReverse=new int[pictures[picResourseIndex].length];
			
			for (int i=0;i<pictures[picResourseIndex].length;i++)
			{viewInPlacesArrayId[i]=i;Order[i]=i;}
			
			int times = pictures[picResourseIndex].length;

			int s1;
			String s2;
			int exchangePlace1 = 0;
			
			// Each step swaps slot i with a random slot in all three arrays, so pictures, names
			// and Order stay aligned.
			for (int i = 0; i < times; i++) {
				exchangePlace1 = (int) (Math.random() * times);
				s1 = pictures[picResourseIndex][i];
				pictures[picResourseIndex][i] = pictures[picResourseIndex][exchangePlace1];
				pictures[picResourseIndex][exchangePlace1] = s1;
							
				s1 = Order[i];
				Order[i]= Order[exchangePlace1];
				Order[exchangePlace1]= s1;
				
				s2 = nameOfPictures[picResourseIndex][i];
				nameOfPictures[picResourseIndex][i] = nameOfPictures[picResourseIndex][exchangePlace1];
				nameOfPictures[picResourseIndex][exchangePlace1] = s2;
			}
			
			for (int i=0;i<pictures[picResourseIndex].length;i++)
			{
				OrderReverse[Order[i]]=i;
			}
			placeOfThiefs=new int[numberOfThief];
			// Thieves were the first slots before the shuffle, so OrderReverse gives their new
			// indices. For example, Order {3,0,5,1,2,4} with 2 thieves gives OrderReverse[0]=1 and
			// OrderReverse[1]=3, so placeOfThiefs is {1,3}.
			for (int i=0;i<numberOfThief;i++)
			{
				placeOfThiefs[i]=OrderReverse[i];
			}
			FindPictureGenerater=new FindPictureGenerater(totalNumbers,placeOfThiefs,false);
		}
	
	
	/**
	 * Shown after a win has already raised the level, so the title reports speedlevel-1. Keeping
	 * the count just closes the dialog; taking one more thief restarts at level 1 with a new deal.
	 * Back and Search are consumed, so only the buttons or a tap outside close it.
	 */
	public void showNextPictureAlertDialog(Activity thisActivity)
    { 
      AlertDialog.Builder builder=new AlertDialog.Builder(thisActivity);
      builder.setTitle("恭喜通过第"+(speedlevel-1)+"关！");
      builder.setMessage("您可以挑战更高的难度了");
      builder.setPositiveButton("继续挑战"+FindPictureGenerater.gettargetNumbers()+"个小偷", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {

              dialog.dismiss();
			}
      });
      builder.setNegativeButton("挑战"+(FindPictureGenerater.gettargetNumbers()+1)+"个小偷", new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			touchEffect.forClick();
			pokerTouchenable=false;
			
			speedlevel = 1;
			timeForSwitchOnce = timeForSwitchOnceForLevels[speedlevel];
			timeForARound = timeForARoundForLevels[speedlevel];
			txtSpeedLevel.setText("第"+speedlevel+"关");
			setNumberOfThief(FindPictureGenerater.gettargetNumbers()+1);
			setchars(imageViewsForUse, viewInPlaces, totalNumbers,
					pictures[picResourseIndex],
					pictures[picResourseIndex].length,
					viewInPlacesArrayId,true);
              
		  dialog.dismiss();
		}
      });
      
      
      AlertDialog dialog=builder.create();
      dialog.setCanceledOnTouchOutside(true);  
      
      dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
          @Override
          public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        	  if (keyCode == KeyEvent.KEYCODE_BACK||keyCode == KeyEvent.KEYCODE_SEARCH){
        	        return true; 
        	    }else {
        	        return false; 
        	    }
          }
      });
      
      dialog.show();
    }
	
	
	/**
	 * Offered after a wrong tap at an early level. Keeping the count just closes the dialog; going
	 * back deals one fewer thief. Back and Search are consumed here as well.
	 */
	public void showLastPictureAlertDialog(Activity thisActivity)
    { 
      AlertDialog.Builder builder=new AlertDialog.Builder(thisActivity);
      builder.setTitle("现在的难度有点大");
      builder.setMessage("您可以回到之前的难度");
      builder.setPositiveButton("继续挑战"+FindPictureGenerater.gettargetNumbers()+"个小偷", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {

              dialog.dismiss();
			}
      });
      builder.setNegativeButton("返回挑战"+(FindPictureGenerater.gettargetNumbers()-1)+"个小偷", new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			touchEffect.forClick();
			pokerTouchenable=false;
			
			// Returns at the smaller count's upgrade threshold: from 2 thieves,
			// levelToNextPictureNumber[0] gives level 10 with 1 thief.
			speedlevel = levelToNextPictureNumber[FindPictureGenerater.gettargetNumbers()-2];
			timeForSwitchOnce = timeForSwitchOnceForLevels[speedlevel];
			timeForARound = timeForARoundForLevels[speedlevel];
			txtSpeedLevel.setText("第"+speedlevel+"关");
			setNumberOfThief(FindPictureGenerater.gettargetNumbers()-1);
			setchars(imageViewsForUse, viewInPlaces, totalNumbers,
					pictures[picResourseIndex],
					pictures[picResourseIndex].length,
					viewInPlacesArrayId,true);
              
            dialog.dismiss();
		}
      });
      
      
      AlertDialog dialog=builder.create();
      dialog.setCanceledOnTouchOutside(true);  
      
      dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
          @Override
          public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        	  if (keyCode == KeyEvent.KEYCODE_BACK||keyCode == KeyEvent.KEYCODE_SEARCH){
        	        return true; 
        	    }else {
        	        return false; 
        	    }
          }
      });
      
      dialog.show();
    }
	
	/**
	 * Display loop for the round timer, repeating every 100 ms until removed. It shows elapsed
	 * whole seconds as mm:ss, so 42 s shows 00:42 and 75 s shows 01:15.
	 */
	Runnable runnable = new Runnable() {

		@Override
		public void run() {
			handler.postDelayed(this, 100);
			int l = ((int) timeCounter.getNowCountTime()/1000);
			if(l>recLen)
			{
				recLen = l;
				//设置时间
		        if(recLen<60)	//小于60s，就按00:00显示
		        {
		        	txtTime.setText("00:" + format(recLen));
		        }
		        else
		        {
		        	txtTime.setText(format((recLen / 60)) + ":" + format((recLen % 60)));
		        }
			}
			
	        
		}

	};
	

	/**
	 * Computes each view's rotation offsets and starts both halves of the swap animation. Both
	 * branches of each if give the same value: xMid = (width + left2 - left1)/2 for tempView2 and
	 * xMid2 = (width + left1 - left2)/2 for tempView1, and likewise for y, using tempView2's size
	 * for both. With width 100, left1 0 and left2 200, xMid is 150 and xMid2 is -50. Both halves
	 * receive runnableCounter.
	 */
	private void startmove(TweenAnim tempView1, TweenAnim tempView2, int durationTime,
			int indexPictureForDiv1, int indexPictureInNow1, int indexPictureForDiv2, int indexPictureInNow2) {
		int left1=tempView1.getLeft();
		int left2=tempView2.getLeft();
		int top1=tempView1.getTop();
		int top2=tempView2.getTop();
		int width=tempView2.getWidth();
		int height=tempView2.getHeight();
		
		int xMid=width;				//旋转宽度
		int yMid=height;				//旋转高度
		if(left2>left1)
			xMid=xMid+(Math.abs(left2-left1));	//如果是动到左上账就是+100%
		else
			xMid=xMid-(Math.abs(left2-left1));//如果是动到右下账就是-100%
		xMid=xMid/2;
		
		int xMid2=width;
		if(left1>left2)
			//如果是动到左上账就是+100%
			xMid2=xMid2+(Math.abs(left2-left1));	
		else
			//如果是动到右下账就是-100%
			xMid2=xMid2-(Math.abs(left2-left1));
		xMid2=xMid2/2;
		
		
		
		if(top2>top1)
			yMid=yMid+(Math.abs(top2-top1));	//如果是动到左上账就是+100%
		else
			yMid=yMid-(Math.abs(top2-top1));//如果是动到右下账就是-100%
		yMid=yMid/2;

		int yMid2=height;
		if(top1>top2)
			yMid2=yMid2+(Math.abs(top2-top1));
		else
			yMid2=yMid2-(Math.abs(top2-top1));
		yMid2=yMid2/2;

		
		tempView1.toRotate(0,180,xMid2,yMid2,
				durationTime,tempView2, 
				runnableCounter, 
				indexPictureForDiv1, indexPictureInNow1, pictures[picResourseIndex], viewInPlaces,
				isShowNotHide,pictireback,false);//false就是正面
		
		tempView2.toRotate(0,180,xMid,yMid,
				durationTime,tempView1, 
				runnableCounter, 
				indexPictureForDiv2, indexPictureInNow2, pictures[picResourseIndex], viewInPlaces,
				isShowNotHide,pictireback,true);//ture就是背面
		
		//播放动画效果，振动加音乐
		touchEffect.forSwitchPicture();
	}






	/**
	 * Places a view by its top and left margins on new LinearLayout parameters, which suit the
	 * overlays because each one sits alone in its own LinearLayout.
	 */
	private void setXY(View view, int x, int y)
	{
		LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		layoutParams.setMargins(x, y, 0, 0);
		view.setLayoutParams(layoutParams);
	}

	/**
	 * Pads to at least two digits: 5 becomes 05, while 12 and 125 stay as they are.
	 */
	private String format(int count) {
		String str = String.valueOf(count);
		if (str.length()==1) {
			str = "0"+str;
		}
		return str;
	}

	/**
	 * Lets the anonymous listeners and dialogs refer to this activity.
	 */
	public Activity getActivity() {
		
		return this;
	}

}
