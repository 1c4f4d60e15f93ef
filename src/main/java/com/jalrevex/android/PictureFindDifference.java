/*
 * Runs a memorize-and-spot-the-change picture exercise on a grid of image views, sized from the
 * row and column counts in the DataSaver passed by the intent. Pressing start shows the pictures
 * and starts a 100 ms handler loop that updates the elapsed-time display. A second loop counts
 * down the memorizing time, hides the pictures, waits a fixed pause, and then shows the changed
 * set with the views made clickable. Taps toggle edges and a selection counter; confirm checks the
 * selections against the generator, records the attempt in the DataSaver, and then offers a retry,
 * a next round, or ends the module. All loops share one Handler and the counters recLen, recLen1
 * and recLen2, so each phase resets its counter before posting its runnable.
 */
package com.jalrevex.android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

public class PictureFindDifference extends Activity {
	PictureFindDifferenceGenerator differenceGenerator;
	TimeCounter timeCounter;
	/**
	 * Flat array of grid views indexed as row * lie + column; each view's id is set to its index
	 * so click handlers can map back into this array.
	 */
	ImageViewAddEdgeAndAnimation[] imageViews;
	TouchEffect touchEffect;
	TextView text1;
	Button bnNext, bnStart, bnConfirm, bnReTry;
	DataSaver dataSaver;
	int lie, hang;
	/**
	 * Seconds the pictures stay visible for memorizing; onCreate overwrites it from the DataSaver,
	 * and it is counted as showTime * 10 ticks of 100 ms.
	 */
	int showTime=10;
	/**
	 * Seconds between hiding the originals and showing the changed set, counted as changeTime * 10
	 * ticks of 100 ms, so 5 gives 50 ticks.
	 */
	int changeTime=5;
	private TextView txtTime;
	private TextView countDown;
	/**
	 * recLen is the last whole second shown on the clock; recLen1 and recLen2 count the 100 ms
	 * ticks of the memorize and change phases.
	 */
	private int recLen = 0,recLen1=0,recLen2=0;
	private String moduleName;
	private int selectColor, rightColor;
	int picResourseIndex;
	/**
	 * Two picture sets, twelve zodiac drawables and six card drawables; picResourseIndex from the
	 * DataSaver picks the row, and the generator's numbers index into that row.
	 */
	private int[][] pictures = new int[][] { { R.drawable.rat, R.drawable.ox,
			R.drawable.tiger, R.drawable.rabbt, R.drawable.dragon,
			R.drawable.snake, R.drawable.horse, R.drawable.goat,
			R.drawable.monkey, R.drawable.rooster, R.drawable.dog,
			R.drawable.pig }, { R.drawable.club5, R.drawable.diamond12,
			R.drawable.heart1, R.drawable.heart6, R.drawable.spade9,
			R.drawable.king } };
	/**
	 * numberOfTarget is how many pictures are replaced per round; nownumberOfTarget is how many
	 * views currently carry a selection edge, raised and lowered by the image click listener and
	 * reset to 0 by next and retry.
	 */
	private int numberOfTarget = 1, nownumberOfTarget = 0;
	/**
	 * Set by the first back press and cleared by runnableForExitOff 2000 ms later, so only a
	 * second press inside that window leaves the screen.
	 */
	private boolean Exit = false;
	Handler handlerForExit = new Handler();
	Runnable runnableForExitOff = new Runnable() {

		@Override
		public void run() {
			Exit = false;
		}
	};
	Handler handler = new Handler();
	Runnable runnable = new Runnable() {

		@Override
		public void run() {
			// Reposts itself first, so the clock keeps ticking every 100 ms until a
			// removeCallbacks(runnable) call cancels the pending post.
			handler.postDelayed(this, 100);
			// The text changes only when the whole-second count rises; for 75 seconds it shows
			// format(1) + ":" + format(15), i.e. "01:15".
			int nowCountTime = (int) timeCounter.getNowCountTime() / 1000;
			if (nowCountTime > recLen) {
				recLen = nowCountTime;
				if (recLen < 60) {
					txtTime.setText("00:" + format(recLen));
				} else {
					txtTime.setText(format(recLen / 60) + ":"
							+ format(recLen % 60));
				}
			}
		}
	};
	/**
	 * Starts the counter and the clock loop together, the same pair of calls bnStart makes
	 * directly.
	 */
	Runnable runnableForStartUpButton=new Runnable() {
		
		@Override
		public void run() {
			timeCounter.startCount();
			handler.postDelayed(runnable, 100);
		}
	};
	// Counts down the memorizing time, then hides the pictures and starts the change phase
	Runnable runnableForStart=new Runnable() {
		
		@Override
		public void run() {
			// Because the repost happens before the check, the stop branch must remove this
			// runnable again; otherwise the already queued repost would keep counting past zero.
			handler.postDelayed(this, 100);
			recLen1++;
			// With showTime 10, the first tick gives temp 99, displayed as 99 / 10 = 9 by integer
			// division; after 100 ticks (about 10 s) temp reaches 0 and the phase ends.
			int temp=showTime*10-recLen1;
			countDown.setText("倒计时："+(temp)/10);
			if(temp<=0){
				countDown.setText("");
				handler.removeCallbacks(runnableForStart);
				
				hidechars(pictures[picResourseIndex],differenceGenerator
						.getnumberOfShow());
				Toast toast1 = Toast
						.makeText(
								PictureFindDifference.this,
								"     刚才的" + differenceGenerator.getnumbersForShowAutoIncrease()+ "张图片中," + "有"+numberOfTarget+"张会被替换,请选出被替换了的图片",
								Toast.LENGTH_LONG);
				toast1.setGravity(Gravity.CENTER, 0, 0);
				toast1.show();
				// The change-phase counter is reset right before its runnable is first posted, so
				// each round's pause starts from zero.
				recLen2=0;
				handler.postDelayed(runnableForChange, 100);
			}
			
		}
	};
	// After the pause, shows the changed pictures and lets the user select
	Runnable runnableForChange=new Runnable() {
		
		@Override
		public void run() {
			// Same self-reposting pattern as the countdown; with changeTime 5, the 50th tick ends
			// the pause and removes the queued repost.
			handler.postDelayed(this, 100);
			recLen2++;
			int temp2=changeTime*10-recLen2;
			if(temp2<=0){
				handler.removeCallbacks(runnableForChange);
				// Shows the changed set in the same views the originals used, so view i can be
				// compared with what was memorized in that position.
				setchars(true,pictures[picResourseIndex],differenceGenerator
						.getnumberOfShow());
				text1.setText("     刚才的" + differenceGenerator.getnumbersForShowAutoIncrease()+ "张图片中," + "有"+numberOfTarget+"张被替换了,请选出被替换了的图片");
				
				bnNext.setVisibility(View.GONE);
				bnStart.setVisibility(View.GONE);
				bnConfirm.setVisibility(View.VISIBLE);
				bnReTry.setVisibility(View.GONE);
				// Clicking is enabled only now, for every grid cell, so selections can only be
				// made on the changed set; bnStart and the confirm outcomes turn it off again.
				for (int i = 0; i < lie * hang; i++) {
					imageViews[i].setClickable(true);

				}
			}
			
		}
	};
	/**
	 * Reads the tapped text aloud, stopping any speech in progress before speaking the new text so
	 * two readings do not overlap.
	 */
	View.OnClickListener readTextViewTextListener = new View.OnClickListener() {

		@Override
		public void onClick(View tempView) {
			if (tempView instanceof TextView) {
				touchEffect.forClick();
				TextView tmpText = (TextView) tempView;
				// 点击了文本框
				touchEffect.baiduTTS_stop();
				String tempStr = tmpText.getText().toString();
				touchEffect.baiduTTS_speak(tempStr);
			}
		}
	};

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawable(null);
		setContentView(R.layout.picturefinddifference);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// The launching intent must carry a DataSaver under "dataSaver"; the back and next-module
		// buttons pass the same object on under that key.
		dataSaver = (DataSaver) getIntent().getExtras().getSerializable(
				"dataSaver");
		timeCounter = new TimeCounter();
		moduleName = dataSaver.getModuleName();
		selectColor = Color.parseColor("#FFFF4953");
		rightColor = Color.parseColor("#FF3AFF43");
		int selectColor2 = Color.argb(30, 250, 250, 250);
		int unselectColor = Color.parseColor("#FFDB866F");
		TextView gridText01 = (TextView) findViewById(R.id.textView);
		text1 = (TextView) findViewById(R.id.textView3);
		countDown = (TextView) findViewById(R.id.countDown);
		touchEffect = new TouchEffect(PictureFindDifference.this, dataSaver,
				null);

		picResourseIndex = dataSaver.getpicResourseIndex();
		
		showTime=dataSaver.getpictrueshowTime();
		// 获取界面计时器引用
		txtTime = (TextView) findViewById(R.id.txtTime);
		// 获取当前界面主题
		TextView linearLayoutHeaderMiddleText = (TextView) findViewById(R.id.linearLayoutHeaderMiddleText);
		linearLayoutHeaderMiddleText.setText(dataSaver
				.getNowTrainHeaderMiddleText(this));

		differenceGenerator = new PictureFindDifferenceGenerator();
		// The allowed wrong-answer count and the required right-answer count are fixed here before
		// any round; the wrong-answer toast derives the remaining chances from them.
		dataSaver.settargetWrongAnswerTimes(2);
		dataSaver.settargetRightAnswerTimes(3);

		hang = dataSaver.gethang();
		lie = dataSaver.getlie();
		TableLayout tl = (TableLayout) findViewById(R.id.tableLayout1);

		// Builds hang table rows, each later filled with lie cells, and stretches every column so
		// the cells share the width.
		TableRow appointments[] = new TableRow[hang];
		for (int i = 0; i < hang; i++) {
			appointments[i] = new TableRow(this);
			tl.addView(appointments[i]);
		}
		for (int j = 0; j < lie; j++) {
			tl.setColumnStretchable(j, true);
		}

		imageViews = new ImageViewAddEdgeAndAnimation[hang * lie];
		LinearLayout[] layout62 = new LinearLayout[hang * lie];
		LinearLayout.LayoutParams params6 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, 1);
		params6.setMargins(4, 4, 4, 4);
		// Cell (i, j) goes to index i * lie + j, so with lie 4, row 1 column 2 is index 6. Every
		// view starts hidden until setchars shows it.
		for (int i = 0; i < hang; i++) {
			for (int j = 0; j < lie; j++) {
				imageViews[i * lie + j] = new ImageViewAddEdgeAndAnimation(
						this);
				layout62[i * lie + j] = new LinearLayout(this);
				appointments[i].addView(layout62[i * lie + j]);
				layout62[i * lie + j].addView(imageViews[i * lie + j], params6);
				imageViews[i * lie + j].setVisibility(View.GONE);
			}

		}

		bnNext = (Button) findViewById(R.id.bnNext);
		bnStart = (Button) findViewById(R.id.bnStart);
		bnConfirm = (Button) findViewById(R.id.bnConfirm);
		bnReTry = (Button) findViewById(R.id.bnReTry);
		Button bnBack = (Button) findViewById(R.id.bnBack);
		final Button bnNextModule = (Button) findViewById(R.id.bnNextModule);

		// Clicking a picture toggles its selection edge
		for (int i = 0; i < hang * lie; i++) {
			imageViews[i].setId(i);
			imageViews[i]
					.setOnClickListener(new ImageView.OnClickListener() {
						@Override
						public void onClick(View v) {
							int id = v.getId();
							touchEffect.forClick();
							// Toggling keeps nownumberOfTarget in step with the edged views, and
							// confirm compares that count with numberOfTarget.
							if (imageViews[id].hasEdge()) {
								imageViews[id].removeEdge();
								nownumberOfTarget--;
							} else {
								imageViews[id].addEdge();
								nownumberOfTarget++;
							}
							imageViews[id].invalidate();
						}
					});
		}

		bnNext.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				touchEffect.forClick();
				// Clears the edges of the previous round's views, reading the bound before
				// numbersAutoIncrease is called.
				for (int i = 0; i < differenceGenerator
						.getnumbersForShowAutoIncrease(); i++) {
					imageViews[i].removeEdge();
				}

				nownumberOfTarget = 0;
				// The prompt below reads the count after this call, so the text matches the
				// pictures start will generate.
				differenceGenerator.numbersAutoIncrease();

				text1.setText("     请记忆下面的"
						+ differenceGenerator.getnumbersForShowAutoIncrease()
						+ "张图片,有"+showTime+"秒时间,按开始按钮开始");
				bnNext.setVisibility(View.GONE);
				bnStart.setVisibility(View.VISIBLE);
				bnConfirm.setVisibility(View.GONE);
				bnReTry.setVisibility(View.GONE);

				hidechars(pictures[picResourseIndex],differenceGenerator
						.getnumberOfShow());

			}
		});

		bnConfirm
				.setOnClickListener(new Button.OnClickListener() {
					public void onClick(View v) {

						// The answer is judged only when exactly numberOfTarget views are
						// selected; otherwise a toast asks for that many and nothing is recorded.
						if (numberOfTarget == nownumberOfTarget) {
							boolean success = true;
							// Scans the shown views; a selected view whose changed-picture number
							// is not in the generator's changed set makes the answer wrong. Since
							// the count already matches, success means every selected picture is a
							// changed one.
							for (int i = 0; i < differenceGenerator
									.getnumbersForShowAutoIncrease(); i++) {
								if (imageViews[i].hasEdge()
										&& !differenceGenerator.ifIsnumbersForSelectionOnlyChange(differenceGenerator.getnumbersForShowChanged(i))) {
									success = false;
									dataSaver.addnowWrongAnswerTimes();
									
									// After a wrong answer, passModuleOrNot decides whether the
									// module ends; if it does, the result is recorded with "0" in
									// its third field, the clock stops, and the grid is locked
									// with the correct pictures marked.
									if (dataSaver.passModuleOrNot()) {
										dataSaver.recordUserModuleResult(PictureFindDifference.this, new String[] { "",
												String.valueOf((int) (timeCounter
														.getNowCountTime() / 10)),
												"0", "0", "0",
												String.valueOf(differenceGenerator
														.getnumbersForShowAutoIncrease()) });

										// 显示为完成模块
										bnNext.setVisibility(View.GONE);
										bnStart.setVisibility(View.GONE);
										bnConfirm.setVisibility(View.GONE);
										bnReTry.setVisibility(View.GONE);

										if (dataSaver.getcomeFromEntranceNinetyDays()) {
											bnNextModule.setVisibility(View.VISIBLE);
										}

										// 停止计时
										timeCounter.stopCount();
										handler.removeCallbacks(runnable);
										touchEffect.forWrong();
										// 提示模块完成
										text1.setText("答案错误,尝试机会用完了,请进入下一个模块");

										// 所有的键不可选
                                        for (int i1 = 0; i1 < lie * hang; i1++) {
                                            imageViews[i1].setClickable(false);

                                        }
										
										showrightchars(pictures[picResourseIndex],differenceGenerator
												.getnumberOfShow());
									} else {
										text1.setText("答案错误,正确答案为：");

										showrightchars(pictures[picResourseIndex],differenceGenerator
												.getnumberOfShow());

										// Remaining chances are the target wrong count minus the
										// wrong answers so far; with the target of 2 set in
										// onCreate, the first wrong answer shows 1.
										Toast toast1 = Toast
												.makeText(
														PictureFindDifference.this,
														"很可惜,选错了,还有"
																+ (dataSaver
																		.gettargetWrongAnswerTimes() - dataSaver
																		.getnowWrongAnswerTimes())
																+ "次机会",
														Toast.LENGTH_SHORT);
										toast1.setGravity(Gravity.CENTER, 0, 0);
										toast1.show();


										bnNext.setVisibility(View.GONE);
										bnStart.setVisibility(View.GONE);
										bnConfirm.setVisibility(View.GONE);
										bnReTry.setVisibility(View.VISIBLE);

                                        for (int i2 = 0; i2 < lie * hang; i2++) {
                                            imageViews[i2].setClickable(false);

                                        }

										// 停止计时
										timeCounter.stopCount();
										handler.removeCallbacks(runnable);
										touchEffect.forWrong();

									}

									// Leaves the scan at the first wrong selection, so one confirm
									// counts at most one wrong answer.
									break;
								}

							}// for循环已经结束
							// A correct answer either ends the module, recording "1" in the field
							// the wrong path fills with "0", or shows the next button for another
							// round; both paths stop the clock, lock the grid and mark the changed
							// pictures.
							if (success) {
								dataSaver.addnowRightAnswerTimes();
								
								if (dataSaver.passModuleOrNot()) {
									// 提示模块完成
									Toast toast0 = Toast
											.makeText(
													PictureFindDifference.this,
													"模块通过了！",
													Toast.LENGTH_SHORT);
									toast0.setGravity(Gravity.CENTER, 0, 0);
									toast0.show();

									dataSaver.recordUserModuleResult(PictureFindDifference.this, new String[] { "",
											String.valueOf((int) (timeCounter
													.getNowCountTime() / 10)),
											"1", "0", "0",
											String.valueOf(differenceGenerator
													.getnumbersForShowAutoIncrease()) });

									// 显示为完成模块
									bnNext.setVisibility(View.GONE);

									bnStart.setVisibility(View.GONE);
									bnConfirm.setVisibility(View.GONE);
									bnReTry.setVisibility(View.GONE);
									if (dataSaver.getcomeFromEntranceNinetyDays()) {
										bnNextModule.setVisibility(View.VISIBLE);
									}

									// 停止计时
									timeCounter.stopCount();
									handler.removeCallbacks(runnable);
									touchEffect.forRight();
									// 提示模块完成
									text1.setText("答案正确,模块完成,请进入下一个模块");

									// 所有的键不可选
                                    for (int i3 = 0; i3 < lie * hang; i3++) {
                                        imageViews[i3].setClickable(false);

                                    }
									
									showrightchars(pictures[picResourseIndex],differenceGenerator
											.getnumberOfShow());
									
								} else {
									text1.setText("答案正确");

									bnNext.setVisibility(View.VISIBLE);
									bnStart.setVisibility(View.GONE);
									bnConfirm.setVisibility(View.GONE);
									bnReTry.setVisibility(View.GONE);

									Toast toast1 = Toast.makeText(
											PictureFindDifference.this,
											"过关咯",
											Toast.LENGTH_SHORT);
									toast1.setGravity(Gravity.CENTER, 0, 0);
									toast1.show();


									// 停止计时
									timeCounter.stopCount();
									handler.removeCallbacks(runnable);
									touchEffect.forSuccess();

                                    for (int i4 = 0; i4 < lie * hang; i4++) {
                                        imageViews[i4].setClickable(false);

                                    }
									
									showrightchars(pictures[picResourseIndex],differenceGenerator
											.getnumberOfShow());

								}
							}

						} else {
							Toast toast0 = Toast.makeText(
									PictureFindDifference.this, "请选中"
											+ numberOfTarget + "个图片",
									Toast.LENGTH_SHORT);
							toast0.setGravity(Gravity.CENTER, 0, 0);
							toast0.show();

						}
					}
				});

		
		bnStart.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View v) {
				touchEffect.forClick();
				// Generates a new set before showing it, from the size of the chosen picture row,
				// the current count to show, and the number of targets.
				differenceGenerator.newDifferencePictures(
						pictures[picResourseIndex].length,
						differenceGenerator
								.getnumbersForShowAutoIncrease(),
						numberOfTarget, 4);

				setchars(false,pictures[picResourseIndex],differenceGenerator
						.getnumberOfShow());
				bnNext.setVisibility(View.GONE);
				bnStart.setVisibility(View.GONE);
				bnConfirm.setVisibility(View.GONE);
				bnReTry.setVisibility(View.GONE);
				// Stops any running clock and countdown before resetting their counters, so a
				// restart cannot leave two copies of either loop posted.
				timeCounter.stopCount();
				handler.removeCallbacks(runnable);
				handler.removeCallbacks(runnableForStart);
				recLen = 0;
				recLen1=0;
				timeCounter.startCount();
				handler.postDelayed(runnable, 100);
				handler.postDelayed(runnableForStart, 100);

                for (int i5 = 0; i5 < lie * hang; i5++) {
                    imageViews[i5].setClickable(false);

                }

			}
		});
		bnReTry.setOnClickListener(new Button.OnClickListener() {

			@Override
			public void onClick(View v) {
				touchEffect.forClick();
				for (int i = 0; i < differenceGenerator
						.getnumbersForShowAutoIncrease(); i++) {
					imageViews[i].removeEdge();
				}
				nownumberOfTarget = 0;

				bnNext.setVisibility(View.GONE);
				bnStart.setVisibility(View.VISIBLE);
				bnConfirm.setVisibility(View.GONE);
				bnReTry.setVisibility(View.GONE);

				hidechars(pictures[picResourseIndex],differenceGenerator
						.getnumberOfShow());
			}
		});
		bnBack.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				touchEffect.forClick();
				timeCounter.stopCount();
				handler.removeCallbacks(runnable);
				handler.removeCallbacks(runnableForStart);
				Intent intent = new Intent();
				intent.setClass(PictureFindDifference.this, HomePage.class);
				Bundle mBundle = new Bundle();
				mBundle.putSerializable("dataSaver", dataSaver);
				intent.putExtras(mBundle);
				startActivity(intent);
				finish();
			}
		});
		bnNextModule.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				touchEffect.forClick();
				Intent intent = new Intent();
				intent.setClass(PictureFindDifference.this, dataSaver
						.turnToNewClass(getActivity(), dataSaver
								.getnowmoduleIndex()));
				Bundle mBundle = new Bundle();
				mBundle.putSerializable("dataSaver", dataSaver);
				intent.putExtras(mBundle);
				startActivity(intent);
				finish();
			}
		});

		text1.setText("     请记忆下面的"
				+ differenceGenerator.getnumbersForShowAutoIncrease()
				+ "张图片,有"+showTime+"秒时间,按开始按钮开始");

		gridText01.setOnClickListener(readTextViewTextListener);
		text1.setOnClickListener(readTextViewTextListener);
		new StartUpInterface(this, this, dataSaver)
				.newstartUpInterface(moduleName);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			// A second back press within the window goes home with the DataSaver; the first press
			// only arms Exit and shows a hint.
			if(Exit==true){
				Intent intent = new Intent();
				intent.setClass(PictureFindDifference.this, HomePage.class);
				Bundle mBundle = new Bundle();
				mBundle.putSerializable("dataSaver", dataSaver);
				intent.putExtras(mBundle);
				startActivity(intent);
				finish();
				return true;
			}
			// 信息提示
			handlerForExit.postDelayed(runnableForExitOff, 2000);
			Exit=true;
    		Toast toast = Toast
			.makeText(getActivity(), "再按一次返回主页",
					Toast.LENGTH_SHORT);
    		toast.setGravity(Gravity.CENTER, 0, 0);
    		toast.show();
			// Replacing the key code with -1 means the base class no longer sees a back press, so
			// the activity stays open.
			keyCode = -1;// 更改默认操作，不让系统退出
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Removes all three loops so none of them touches views or the counter after the activity
		// is gone.
		handler.removeCallbacks(runnable);
		handler.removeCallbacks(runnableForStart);
		handler.removeCallbacks(runnableForChange);
		touchEffect.release();
		timeCounter.stopCount();
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(getActivity()); // 统计时长
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(getActivity());
	}

	private void setchars(boolean ifShowChanged,int[] charsForStart,int length) {


		// tempInt wraps to 0 when it reaches the number of pictures in the set, so with 12 zodiac
		// pictures and 14 views, the 13th and 14th views read generator positions 0 and 1 again.
		int lengthOfChars = charsForStart.length;
		int tempInt = 0;
		if (!ifShowChanged) {
			for (int i = 0; i < length; i++) {

				imageViews[i].setImageResource(charsForStart[differenceGenerator
					.getnumbersForShow(tempInt)]);
				imageViews[i].setVisibility(View.VISIBLE);
				tempInt++;
				if (tempInt >= lengthOfChars) {
					tempInt = 0;
				}

			}

		} else {
		
			for (int i = 0; i < length; i++) {

				imageViews[i].setImageResource(charsForStart[differenceGenerator
					.getnumbersForShowChanged(tempInt)]);
				imageViews[i].setVisibility(View.VISIBLE);
				tempInt++;
				if (tempInt >= lengthOfChars) {
					tempInt = 0;
				}

			}

		}
	}

	/**
	 * Sets the first length views to GONE, so they take no space in their rows until setchars
	 * shows them.
	 */
	private void hidechars(int[] charsForStart,int length) {

	
		for (int i = 0; i < length; i++) {
			imageViews[i].setVisibility(View.GONE);
		}
	}

	private void showrightchars(int[] charsForStart,int length) {
		
		
		// Any edge the user left is removed first; then every view whose changed-picture number is
		// in the changed set gets a rightColor edge, so wrong picks lose their mark and missed
		// changes gain one.
		for (int i = 0; i < length; i++) {
			// Mark every changed picture with the right color
			if (imageViews[i].hasEdge()) {
				imageViews[i].removeEdge();
				if (differenceGenerator
						.ifIsnumbersForSelectionOnlyChange(differenceGenerator
								.getnumbersForShowChanged(i))) {
					imageViews[i].addEdge(rightColor);
					imageViews[i].invalidate();
				}
			} else {
				if (differenceGenerator
						.ifIsnumbersForSelectionOnlyChange(differenceGenerator
								.getnumbersForShowChanged(i))) {
					imageViews[i].addEdge(rightColor);
					imageViews[i].invalidate();
				}
			}
		}

	}

	/**
	 * Pads one-digit values with a leading zero, so 7 becomes "07"; values of two or more digits
	 * stay as they are, e.g. 125.
	 */
	private String format(int i) {
		String s = i + "";
		if (s.length() == 1) {
			s = "0" + s;
		}
		return s;
	}
	
	
	/**
	 * Returns this activity where a context is needed, such as the analytics calls and the
	 * next-module lookup.
	 */
	public Activity getActivity(){
		return this;
	}

}
