/*
 * Shows a user's stored check records as a chart. The record files found for the user become a
 * module list; a chosen module and item select rows from one file; and those rows' dates and
 * values go to a DrawDataImage view. The arrays modules, moduleIndexs, moduleNamesCH,
 * recordDataPickerNameSelected and recordDataPickerSelected are rebuilt together from one file
 * list and share nowModuleIndex as their index, while nowModuleContextIndex picks the item inside
 * a module. The chart view is built on the first window focus, once layout sizes are known, and
 * the loaded flag keeps the zoom, toggle and delete controls idle until then. Later changes come
 * from the picker dialog, the delete button and the sync button, whose result arrives through
 * handler; each ends in renewData, which reloads the file and hands new series to the chart.
 */
package com.jalrevex.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.text.SimpleDateFormat;

public class UserCheckRecord extends Activity {

	/**
	 * Arrives serialized in the launching intent and is passed on the same way when this screen
	 * returns to SystemPersonalData.
	 */
	DataSaver dataSaver;// 主要传过来的数据
	TouchEffect touchEffect;
	private int screenWidth;
	private int screenHeight;
	/**
	 * False until onWindowFocusChanged has built drawDataImage; the zoom buttons, the toggles and
	 * the delete button check it before touching the chart.
	 */
	private boolean loaded;

	/**
	 * Record file names for the user; getModuleIndexFromFileNames compacts this array in place, so
	 * entry i belongs to entry i of the arrays below.
	 */
	String[] modules;
	int[] moduleIndexs;
	String[] moduleNamesCH;
	/**
	 * Per module, the item names shown in the picker's right wheel, taken from
	 * AnalyzeRecordFile.recordDataPickerName.
	 */
	String[][] recordDataPickerNameSelected;// momenu>>datename
	int[][][] recordDataPickerSelected;//// momenu>>datename>>Column2column列数从0开始>>divisor列2除以此组数字>>
										//// Column3Index列3的值,
	EditText editTextPickData;
	/**
	 * Index into the filtered per-module arrays, not into AnalyzeRecordFile.recordDataPicker;
	 * renewData(true) resets it and nowModuleContextIndex to 0.
	 */
	int nowModuleIndex = 0;
	int nowModuleContextIndex = 0;

	private DrawDataImage drawDataImage;
	AnalyzeRecordFile analyzeRecordFile;

	int linearLayout1Location[] = new int[2];

	/**
	 * Receives the result code of uploadAndDownLoadRecord in msg.what. Codes 0 and 1 both reload
	 * the chart from the first module, so the selection starts over on the new file list; any
	 * other code only shows its number and keeps the current chart.
	 */
	private Handler handler = new Handler() {

		public void handleMessage(Message msg) {
			Toast toast;
			switch (msg.what) {
			case 0:// 返回信息代码为0表示成功
				renewData(true);
				toast = Toast.makeText(UserCheckRecord.this, "数据同步完成", Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				break;

			case 1:// 表示网络连接错误
				renewData(true);
				toast = Toast.makeText(UserCheckRecord.this, "当前网络不稳定，请稍后尝试", Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				break;
			default:
				toast = Toast.makeText(UserCheckRecord.this, "数据同步失败了，错误号：" + msg.what, Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				break;
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawable(null);

		setContentView(R.layout.usercheckrecord);

		// The activity needs a serialized "dataSaver" extra; every later step reads user ID, file
		// names and files through it.
		Bundle bundle = getIntent().getExtras();
		dataSaver = (DataSaver) bundle.getSerializable("dataSaver");
		touchEffect = new TouchEffect(this, dataSaver, null);
		DisplayMetrics dm = getResources().getDisplayMetrics();
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels - 50;
		analyzeRecordFile = new AnalyzeRecordFile();

		Button buttonBack1 = (Button) findViewById(R.id.buttonBack1);
		Button buttonRenewRecord = (Button) findViewById(R.id.buttonRenewRecord);
		Button buttonDelete = (Button) findViewById(R.id.buttonDelete);
		Button buttonBigger = (Button) findViewById(R.id.buttonBigger);
		Button buttonSmaller = (Button) findViewById(R.id.buttonSmaller);
		editTextPickData = (EditText) findViewById(R.id.editTextPickData);

		buttonDelete.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				touchEffect.forClick();
				// Deleting needs the chart built and at least one usable module, because the path
				// below indexes modules with nowModuleIndex.
				if (!loaded || moduleIndexs == null)
					return;
				new AlertDialog.Builder(UserCheckRecord.this).setTitle("删除警告").setMessage("此操作不可恢复，确认删除？")
						.setPositiveButton("删除", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								touchEffect.forClick();
								dialog.dismiss();
								// Removes the file filesDir/recordFileName/<current module file>;
								// renewData(true) then rebuilds every array from the remaining
								// files and selects the first module again.
								DataSaver.delete(new File(
										getActivity().getFilesDir() + "/" + dataSaver.getrecordFileName() + "/"
												+ modules[nowModuleIndex]));
								renewData(true);
							}
						}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) {
								touchEffect.forClick();
								dialog.dismiss();
							}
						}).create().show();
			}
		});

		buttonRenewRecord.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				touchEffect.forClick();
				int uid = dataSaver.getuserID();
				// For this user ID no sync is started, so handler receives no message and the
				// chart stays as it is.
				if (uid == 999999999) {// 不联网状态
					return;
				} else {
					// handler is passed in, and handleMessage treats the msg.what it gets as the
					// sync result code.
					dataSaver.uploadAndDownLoadRecord(UserCheckRecord.this, String.valueOf(uid), dataSaver.getPassWord(),
							dataSaver.getdataVersion(getActivity()), handler);
				}
			}
		});

		editTextPickData.setOnClickListener(listener);
		// Not focusable, so a tap runs listener and opens the picker dialog instead of the
		// keyboard.
		editTextPickData.setFocusable(false);

		buttonBigger.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				touchEffect.forClick();
				if (loaded) {
					drawDataImage.ReduceXnumberPerScreen();
					// Setting the layout params again after the change makes the frame lay the
					// chart out anew.
					drawDataImage.setLayoutParams(new FrameLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
							LinearLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
				}
			}
		});

		buttonSmaller.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				touchEffect.forClick();
				if (loaded) {
					drawDataImage.IncreaseXnumberPerScreen();
					drawDataImage.setLayoutParams(new FrameLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
							LinearLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
				}
			}
		});

		final ToggleButton toggleButtonVerticalLine = (ToggleButton) findViewById(R.id.toggleButtonVerticalLine);
		toggleButtonVerticalLine.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
				touchEffect.forClick();
				if (loaded) {
					// Ignored before the chart exists, so a toggle flipped early has no effect on
					// the chart built later.
					toggleButtonVerticalLine.setChecked(arg1);
					drawDataImage.SetifDrawVerticalLine(arg1);
				}
			}
		});

		final ToggleButton toggleButtonFoldLine = (ToggleButton) findViewById(R.id.toggleButtonFoldLine);
		toggleButtonFoldLine.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
				touchEffect.forClick();
				if (loaded) {
					toggleButtonFoldLine.setChecked(arg1);
					drawDataImage.SetifDrawFoldLine(arg1);
				}
			}
		});

		final ToggleButton toggleButtonAverageData = (ToggleButton) findViewById(R.id.toggleButtonAverageData);
		toggleButtonAverageData.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
				touchEffect.forClick();
				if (loaded) {
					toggleButtonAverageData.setChecked(arg1);
					drawDataImage.SetifUseAverageData(arg1);
				}
			}
		});

		TextView spinnerTextForModule = (TextView) findViewById(R.id.spinnerTextForModule);

		// This first pass fills the arrays before the chart exists; onWindowFocusChanged uses them
		// for the first load.
		modules = dataSaver.findRecordFilesOfUserID(this, String.valueOf(dataSaver.getuserID()));
		moduleIndexs = getModuleIndexFromFileNames(modules);
		moduleNamesCH = getModuleNamesFromModuleIndex(moduleIndexs);
		recordDataPickerNameSelected = getrecordDataPickerNamesSelectedFromModuleIndex(moduleIndexs);
		recordDataPickerSelected = getrecordDataPickerSelectedFromModuleIndex(moduleIndexs);

		// buttonBack 返回上一页
		buttonBack1.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				touchEffect.forClick();
				Intent intent = new Intent();
				intent.setClass(UserCheckRecord.this, SystemPersonalData.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("dataSaver", dataSaver);
				intent.putExtras(bundle);
				startActivity(intent);
				overridePendingTransition(R.anim.systemsetting_activity_switch_in_from_left,
						R.anim.systemsetting_activity_switch_out_to_right);
				UserCheckRecord.this.finish();
			}
		});
	}

	/**
	 * Opens a two-wheel picker: the left wheel lists modules, the right one lists the items of the
	 * module chosen on the left. The file list is read again first, so the dialog matches the
	 * files currently stored.
	 */
	private OnClickListener listener = new OnClickListener() {
		public void onClick(View v) {
			// getCurrentFocus() can be null; the exception is only logged, so the picker still
			// opens.
			try {
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 2);
			} catch (Exception e) {
				System.out.println("UserCheckRecord错误：取消输入框的选中错误" + e.getMessage());
				e.printStackTrace();
			}

			modules = dataSaver.findRecordFilesOfUserID(UserCheckRecord.this, String.valueOf(dataSaver.getuserID()));
			// With no record files the method returns before any wheel is built.
			if (modules == null) {
				System.out.println("查找记录为空");
				return;
			}
			moduleIndexs = getModuleIndexFromFileNames(modules);
			moduleNamesCH = getModuleNamesFromModuleIndex(moduleIndexs);
			recordDataPickerNameSelected = getrecordDataPickerNamesSelectedFromModuleIndex(moduleIndexs);
			recordDataPickerSelected = getrecordDataPickerSelectedFromModuleIndex(moduleIndexs);

			LinearLayout mLayouContainer = new LinearLayout(UserCheckRecord.this);
			mLayouContainer.setOrientation(LinearLayout.HORIZONTAL);

			final WheelView category1 = new WheelView(UserCheckRecord.this);
			category1.setVisibleItems(11);
			category1.setCyclic(false);
			category1.setAdapter(new ArrayWheelAdapter<String>(moduleNamesCH));
			// Both wheels open at the current selection, so the dialog shows what the chart is
			// drawing.
			category1.setCurrentItem(nowModuleIndex);
			final WheelView category2 = new WheelView(UserCheckRecord.this);
			category2.setVisibleItems(11);
			category2.setCyclic(false);
			category2.setAdapter(new ArrayWheelAdapter<String>(recordDataPickerNameSelected[nowModuleIndex]));
			category2.setCurrentItem(nowModuleContextIndex);

			LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
					LayoutParams.WRAP_CONTENT);
			mLayoutParams.gravity = Gravity.LEFT; // 每一列左对齐
			mLayoutParams.weight = 1.0f;
			mLayoutParams.leftMargin = 0;

			LinearLayout.LayoutParams mLayoutParams2 = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
					LayoutParams.WRAP_CONTENT);
			mLayoutParams2.weight = 1.1f;
			mLayoutParams2.gravity = Gravity.LEFT;
			mLayoutParams2.leftMargin = 0;

			mLayouContainer.addView(category1, mLayoutParams);
			mLayouContainer.addView(category2, mLayoutParams2);

			category1.addChangingListener(new OnWheelChangedListener() {
				public void onChanged(WheelView wheel, int oldValue, int newValue) {
					// Changing module swaps in that module's item names and moves the right wheel
					// back to its first item, so the old item index cannot point past the new
					// list.
					category2.setAdapter(new ArrayWheelAdapter<String>(recordDataPickerNameSelected[newValue]));
					category2.setCurrentItem(0);
				}
			});

			category2.addChangingListener(new OnWheelChangedListener() {
				public void onChanged(WheelView wheel, int oldValue, int newValue) {
					nowModuleContextIndex = newValue;
				}
			});

			AlertDialog.Builder builder = new AlertDialog.Builder(UserCheckRecord.this);
			builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Confirming copies both wheel positions into the selection, and
					// renewData(false) keeps them instead of resetting to zero.
					nowModuleIndex = category1.getCurrentItem();
					nowModuleContextIndex = category2.getCurrentItem();
					renewData(false);
					dialog.dismiss();
				}
			});
			builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			builder.setTitle("选取模块：");
			builder.setView(mLayouContainer);
			final AlertDialog dialog = builder.create();
			dialog.setCanceledOnTouchOutside(true);
			// Consumes search and back keys, so the dialog closes only through its buttons or a
			// touch outside it.
			dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

				@Override
				public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
					if (keyCode == android.view.KeyEvent.KEYCODE_SEARCH || keyCode == android.view.KeyEvent.KEYCODE_BACK) {
						return true;
					} else {
						return false;
					}
				}
			});
			dialog.show();
			
			DisplayMetrics dm = getResources().getDisplayMetrics();
			// Stretches the dialog to the full screen width so both wheels get room.
			WindowManager.LayoutParams d = dialog.getWindow().getAttributes(); // 获取对话框当前的参数值
			d.width = (int) (dm.widthPixels); // 宽度设置为屏幕宽度
			dialog.getWindow().setAttributes(d); // 设置生效


		}

	};

	/**
	 * Lets the inner listeners reach this activity; it returns this.
	 */
	public Activity getActivity() {
		return this;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back goes to SystemPersonalData with the same transition as buttonBack1 and finishes
		// this screen; repeated back events and other keys fall through to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			// starting personal data activity
			Intent intent = new Intent();
			intent.setClass(UserCheckRecord.this, SystemPersonalData.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("dataSaver", dataSaver);
			intent.putExtras(bundle);
			startActivity(intent);
			overridePendingTransition(R.anim.systemsetting_activity_switch_in_from_left,
					R.anim.systemsetting_activity_switch_out_to_right);
			UserCheckRecord.this.finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public void onDestroy() {
		super.onDestroy();
		// Releases the TouchEffect made in onCreate.
		touchEffect.release();
	}

	public void onResume() {
		super.onResume();
		// Umeng analytics needs onResume and onPause calls in pairs to track a session.
		MobclickAgent.onResume(this);
	}

	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Runs once: linearLayout1 has its size only after layout, so the chart view is sized from
		// its width and height here. loaded is set afterwards even when there is no data to draw.
		if (!loaded) {
			LinearLayout linearLayoutDraw = (LinearLayout) this.findViewById(R.id.linearLayout1);

			linearLayoutDraw.getLocationOnScreen(linearLayout1Location);
			drawDataImage = new DrawDataImage(this, linearLayoutDraw.getWidth(), linearLayoutDraw.getHeight());
			FrameLayout frameLayout = (FrameLayout) this.findViewById(R.id.frameLayout1);
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL);
			frameLayout.addView(drawDataImage, params);
			drawDataImage.invalidate();
			drawDataImage.bringToFront();

			// Same load as in renewData, except that a fixed float array is passed as the fourth
			// chart parameter.
			if (moduleIndexs != null) {
				editTextPickData.setText(moduleNamesCH[nowModuleIndex] + ">>"
						+ recordDataPickerNameSelected[nowModuleIndex][nowModuleContextIndex]);

				// Reads the selected module's file from filesDir/recordFileName into the analyzer;
				// the column calls below work on this loaded content.
				analyzeRecordFile.LoadContext(dataSaver.readFile(getActivity().getFilesDir() + "/" + dataSaver.getrecordFileName(), modules[nowModuleIndex], null));
				
				// Row filter on entry =
				// recordDataPickerSelected[nowModuleIndex][nowModuleContextIndex]: it keeps the
				// indexes of rows whose column entry[2] text equals String.valueOf(entry[3]). For
				// an entry {3, 10, 1, 2}, rows whose column 1 reads "2" are kept.
				int[] inputIndexs = analyzeRecordFile.getIndexWhereInputs2EqualsStringValue(
						analyzeRecordFile.getStringsOfColumn(recordDataPickerSelected[nowModuleIndex][nowModuleContextIndex][2]),
						String.valueOf(recordDataPickerSelected[nowModuleIndex][nowModuleContextIndex][3]));

				// Column 0 of the kept rows holds timestamps, which become the chart labels after
				// stringsDateFormat.
				String[] valueAllCh = analyzeRecordFile.pickStringWithInputIndexs(analyzeRecordFile.getStringsOfColumn(0), inputIndexs);
				String[] valueAllChDay = stringsDateFormat(valueAllCh);
				// Values come from column entry[0] of the same kept rows, with entry[1] passed as
				// the divisor string; in the example above that is column 3 with "10".
				float[] valueAllFl = analyzeRecordFile.changeStringToFloatWithDivisor(analyzeRecordFile.pickStringWithInputIndexs(
						analyzeRecordFile.getStringsOfColumn(recordDataPickerSelected[nowModuleIndex][nowModuleContextIndex][0]), inputIndexs),
						String.valueOf(recordDataPickerSelected[nowModuleIndex][nowModuleContextIndex][1]));
				drawDataImage.setParameters(7, valueAllFl, valueAllChDay, new float[] { (float) 32, (float) 29, (float) 28, (float) 26, (float) 24,
						(float) 23, (float) 22, (float) 21, (float) 20 }, null, null);
				drawDataImage.setLayoutParams(new FrameLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
			}
			loaded = true;
		}
	}

	/**
	 * Takes the part after the last underscore, as getModuleIndexFromFileNames does, then
	 * translates it through dataSaver. It keeps every entry, so the output is as long as the
	 * input, and it has no null check.
	 */
	private String[] getModuleNamesFromFileNames(String[] originalMids) {
		int i;
		String[] sRet = new String[originalMids.length];
		for (i = 0; i < originalMids.length; i++) {
			int lastLineIndex = originalMids[i].lastIndexOf("_");
			if (lastLineIndex > -1) {
				sRet[i] = originalMids[i].substring(lastLineIndex + 1);
			} else {
				sRet[i] = originalMids[i];
			}
		}
		for (i = 0; i < originalMids.length; i++) {
			sRet[i] = dataSaver.translateModulesEnToCh(sRet[i]);
		}
		return sRet;
	}

	/**
	 * The module name is the part after the last underscore, so "abc_xyz" gives "xyz". Names the
	 * saver cannot map (index -1) or the picker has no entry for are dropped, so the result can be
	 * shorter than the input, and null stands for no usable file. The kept names are moved to the
	 * front of originalMids in order, so that modules[i] is the file of picker entry i.
	 */
	private int[] getModuleIndexFromFileNames(String[] originalMids) {
		// A null result makes the name builders below return their placeholder arrays and the
		// picker-entry builder return null.
		if (originalMids == null || originalMids.length == 0)
			return null;
		int i;
		int[] sRet = new int[originalMids.length];
		int culIndex = 0;
		for (i = 0; i < originalMids.length; i++) {
			// 文件名中最后一个下划线之后的部分为模块名
			int lastLineIndex = originalMids[i].lastIndexOf("_");
			String tempFileName = null;
			if (lastLineIndex > -1) {
				tempFileName = originalMids[i].substring(lastLineIndex + 1);
			} else {
				tempFileName = originalMids[i];
			}
			int tempModuleIndex = dataSaver.translateModulesEnToIndex(tempFileName);
			// Keeps only indexes that are valid for AnalyzeRecordFile.recordDataPicker, so the
			// builders below can index it directly.
			if (tempModuleIndex > -1 && tempModuleIndex < AnalyzeRecordFile.recordDataPicker.length) {
				sRet[culIndex] = tempModuleIndex;
				// culIndex never exceeds i, so this write only overwrites entries the loop has
				// already read.
				originalMids[culIndex] = originalMids[i];
				culIndex++;
			}
		}
		if (culIndex == 0)
			return null;
		// Trims the result to the kept count; the tail of originalMids past culIndex is left as it
		// was.
		int[] sRealRet = new int[culIndex];
		for (i = 0; i < culIndex; i++) {
			sRealRet[i] = sRet[i];
		}
		return sRealRet;
	}

	/**
	 * Maps each in-range module index to dataSaver.moduleNamesCH. Null input gives a one-entry
	 * placeholder, so index 0 still has text for the picker and the text field.
	 */
	private String[] getModuleNamesFromModuleIndex(int[] sModuleIndex) {
		if (sModuleIndex == null || sModuleIndex.length == 0)
			return new String[] { "数据为空" };
		int finalModuleCounts = AnalyzeRecordFile.recordDataPicker.length;
		int i;
		int groups = 0;
		for (i = 0; i < sModuleIndex.length; i++) {
			if (sModuleIndex[i] > -1 && sModuleIndex[i] < finalModuleCounts) {
				groups++;
			}
		}
		// With input from getModuleIndexFromFileNames every index is already in range, so groups
		// equals the input length and this branch is not reached.
		if (groups == 0)
			return null;
		String[] sRet = new String[groups];
		int culIndex = 0;
		for (i = 0; i < sModuleIndex.length; i++) {
			if (sModuleIndex[i] > -1 && sModuleIndex[i] < finalModuleCounts) {
				sRet[culIndex] = dataSaver.moduleNamesCH[sModuleIndex[i]];
				culIndex++;
			}
		}
		return sRet;
	}

	/**
	 * Same filtering as getModuleNamesFromModuleIndex, but each slot holds a module's item-name
	 * list. The placeholder is a 1×1 array, so [0][0] can be read when there is no data.
	 */
	private String[][] getrecordDataPickerNamesSelectedFromModuleIndex(int[] sModuleIndex) {
		if (sModuleIndex == null || sModuleIndex.length == 0)
			return new String[][] { { "数据为空" } };
		int finalModuleCounts = AnalyzeRecordFile.recordDataPicker.length;
		int i;
		int groups = 0;
		for (i = 0; i < sModuleIndex.length; i++) {
			if (sModuleIndex[i] > -1 && sModuleIndex[i] < finalModuleCounts) {
				groups++;
			}
		}
		if (groups == 0)
			return null;
		String[][] sRet = new String[groups][];
		int culIndex = 0;
		for (i = 0; i < sModuleIndex.length; i++) {
			if (sModuleIndex[i] > -1 && sModuleIndex[i] < finalModuleCounts) {
				sRet[culIndex] = AnalyzeRecordFile.recordDataPickerName[sModuleIndex[i]];
				culIndex++;
			}
		}
		return sRet;
	}

	/**
	 * Unlike the name builders, this gives null rather than a placeholder when there is no data;
	 * it is only read in branches where moduleIndexs is non-null.
	 */
	private int[][][] getrecordDataPickerSelectedFromModuleIndex(int[] sModuleIndex) {
		if (sModuleIndex == null || sModuleIndex.length == 0)
			return null;
		int finalModuleCounts = AnalyzeRecordFile.recordDataPicker.length;
		int i;
		int groups = 0;
		for (i = 0; i < sModuleIndex.length; i++) {
			if (sModuleIndex[i] > -1 && sModuleIndex[i] < finalModuleCounts) {
				groups++;
			}
		}
		if (groups == 0)
			return null;
		int[][][] sRet = new int[groups][][];
		int culIndex = 0;
		for (i = 0; i < sModuleIndex.length; i++) {
			if (sModuleIndex[i] > -1 && sModuleIndex[i] < finalModuleCounts) {
				sRet[culIndex] = AnalyzeRecordFile.recordDataPicker[sModuleIndex[i]];
				culIndex++;
			}
		}
		return sRet;
	}

	/**
	 * Turns each "yyyy-MM-dd HH:mm:ss" entry into its "MM-dd" part for short labels. Null input
	 * gives null, and a single entry that fails to parse makes the whole result null, not just
	 * that label.
	 */
	private String[] stringsDateFormat(String[] stringsOfColumn) {
		if (stringsOfColumn == null)
			return null;
		int nums = stringsOfColumn.length;
		String[] sRet = new String[nums];
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		SimpleDateFormat sdf1 = new SimpleDateFormat("MM-dd");
		int i;
		try {
			for (i = 0; i < nums; i++) {
				sRet[i] = sdf1.format(sdf.parse(stringsOfColumn[i]));
			}
			return sRet;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Rebuilds every per-module array from the stored files, updates the text field and hands new
	 * series to the chart. With iniArguments true the selection goes back to the first module and
	 * item, as after a delete or sync, when old indexes may no longer exist.
	 */
	private void renewData(boolean iniArguments) {
		if (iniArguments) {
			nowModuleIndex = 0;
			nowModuleContextIndex = 0;
		}
		modules = dataSaver.findRecordFilesOfUserID(this, String.valueOf(dataSaver.getuserID()));
		moduleIndexs = getModuleIndexFromFileNames(modules);
		moduleNamesCH = getModuleNamesFromModuleIndex(moduleIndexs);
		recordDataPickerNameSelected = getrecordDataPickerNamesSelectedFromModuleIndex(moduleIndexs);
		recordDataPickerSelected = getrecordDataPickerSelectedFromModuleIndex(moduleIndexs);

		// With no usable module the name arrays hold a single placeholder, so index 0 still reads;
		// the else branch then writes the placeholder text directly.
		editTextPickData.setText(moduleNamesCH[nowModuleIndex] + ">>"
				+ recordDataPickerNameSelected[nowModuleIndex][nowModuleContextIndex]);
		if (moduleIndexs != null) {
			analyzeRecordFile.LoadContext(dataSaver.readFile(getActivity().getFilesDir() + "/" + dataSaver.getrecordFileName(), modules[nowModuleIndex], null));
			
			int[] inputIndexs = analyzeRecordFile.getIndexWhereInputs2EqualsStringValue(
					analyzeRecordFile.getStringsOfColumn(recordDataPickerSelected[nowModuleIndex][nowModuleContextIndex][2]),
					String.valueOf(recordDataPickerSelected[nowModuleIndex][nowModuleContextIndex][3]));

			String[] valueAllCh = analyzeRecordFile.pickStringWithInputIndexs(analyzeRecordFile.getStringsOfColumn(0), inputIndexs);
			String[] valueAllChDay = stringsDateFormat(valueAllCh);
			float[] valueAllFl = analyzeRecordFile.changeStringToFloatWithDivisor(analyzeRecordFile.pickStringWithInputIndexs(
					analyzeRecordFile.getStringsOfColumn(recordDataPickerSelected[nowModuleIndex][nowModuleContextIndex][0]), inputIndexs),
					String.valueOf(recordDataPickerSelected[nowModuleIndex][nowModuleContextIndex][1]));
			// Passes null where onWindowFocusChanged passes its fixed float array.
			drawDataImage.setParameters(7, valueAllFl, valueAllChDay, null, null, null);
		} else {
			editTextPickData.setText("数据为空");
			analyzeRecordFile.LoadContext(null);
			// Clears the chart by giving it null for the values and the labels.
			drawDataImage.setParameters(7, null, null, null, null, null);
		}
	}

}
