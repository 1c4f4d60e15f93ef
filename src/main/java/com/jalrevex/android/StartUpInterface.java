/*
 * Looks up a stored text resource under "info_" plus the given name, falling back to a built-in
 * string naming the current module, and parses it into rows of '_'-separated cells. Each row after
 * the first is shown as two stacked labels inside a custom AlertDialog. Both overloads repeat the
 * same parse and build. The two-argument one also clears the window background and posts a caller
 * Runnable through the shared Handler once the dialog is dismissed. The sections, rows and cells
 * fields are overwritten on every call, so they hold only the most recently shown resource.
 */
package com.jalrevex.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

class StartUpInterface{
	private Context context = null;
	private Activity activity;
	private String sections[];
	private String rows[];
	private String cells[][];
	private DataSaver dataSaver = null;
	/**
	 * Created when the instance is built, so with the no-argument constructor it is bound to the
	 * constructing thread's Looper; the dismiss listener posts to it, so the follow-up Runnable
	 * runs on that thread.
	 */
	Handler handler = new Handler();
	TouchEffect touchEffect;
	/**
	 * Only stores collaborators: context builds both the generated views and the AlertDialog, and
	 * dataSaver serves the resource lookup and the fallback module name. No view work happens
	 * until an overload of newstartUpInterface is called.
	 */
	public StartUpInterface(Context context,Activity activity,DataSaver dataSaver) {
		super();
		this.context = context;
		this.dataSaver = dataSaver;
		this.activity = activity;
	}
	
	/**
	 * Shows the resource as a dialog with no follow-up action; it closes on the confirm button, a
	 * touch outside or the back key.
	 */
	public void newstartUpInterface(final String welcome_startMenuTalk){
		// The key is the argument with a fixed prefix, so "welcome" is looked up as
		// "info_welcome".
		final String startUpKey = "info_"+welcome_startMenuTalk;
		DataCheck dataCheck = new DataCheck();
		String rStartUpStr = dataSaver.getResourse(activity, dataCheck, startUpKey);
		if(rStartUpStr==null||rStartUpStr.equals("")){
			// Used when the key has no stored value. Like the info_ files, this splits into an
			// empty row 0 and one drawn row of 8 cells, so changeCells gets indices 0..7.
			rStartUpStr = "__20_20_0_255_255_255_'训练模块:_"+dataSaver.moduleNamesCH[dataSaver.getnowmoduleIndex()]+"_20_20_0_255_255_255_'@2";
		}
		
		if(rStartUpStr.equals("")){
			return;
		}
		// Only the part before the first '@' is parsed; the rest, such as the "2" ending the
		// fallback, is kept in sections but not read here. Splitting with limit 0 drops trailing
		// empty strings, so a closing apostrophe adds no empty row.
		sections = rStartUpStr.split("@", 0);
		rows = sections[0].split("'", 0);
		cells = new String[rows.length][];
		for (int i = 0; i < rows.length; i++) {
			cells[i] = rows[i].split("_", 0);
		}
		
		LinearLayout linearLayoutMainvertical = new LinearLayout(context);
		linearLayoutMainvertical.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams layoutMainLayoutParams = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, 
	    		android.view.ViewGroup.LayoutParams.WRAP_CONTENT, 0f);
		LinearLayout.LayoutParams[] lParams = new LinearLayout.LayoutParams[rows.length];
		LinearLayout.LayoutParams[] iParams = new LinearLayout.LayoutParams[rows.length];
		LinearLayout[] layoutMainLayout = new LinearLayout[rows.length];
		TextView[] textViewLeft = new TextView[rows.length];
		TextView[] textViewRight = new TextView[rows.length];
		// changeCells is sized from row 0's cell count and is not reset between rows. A row whose
		// numbers fail to parse, or a row 0 with fewer than 8 cells so that index j runs out of
		// range, leaves later slots holding the previous row's values or 0.
		int changeCells[] = new int[cells[0].length];
		// Row 0 is never drawn; it only sets the size of changeCells. Every drawn row needs at
		// least two cells, because cells[i][1] is read below without a guard.
		for (int i = 1; i < rows.length; i++) {
			// Reads cells 2 through 7 as integers; the first failure, whether a bad number or an
			// out-of-range index, is logged and stops parsing for this row.
			for (int j = 2; j < 8; j++) {
				try{
					changeCells[j] = Integer.parseInt(cells[i][j]);
				}catch(Exception e){
					e.printStackTrace();
					break;
				}
			}
			layoutMainLayout[i] = new LinearLayout(context);
	        linearLayoutMainvertical.addView(layoutMainLayout[i], layoutMainLayoutParams);			 
			int tempGrivaty = 0;
			// Only slot 4 is read: 0 or any unknown value aligns the row left, 1 right and 2
			// centre. For the fallback string cells[1][4] is "0", so the module name is
			// left-aligned.
			switch (changeCells.length > 4 ? changeCells[4] : 0) {
			case 0:
				tempGrivaty = Gravity.LEFT;
				break;
			case 1:
				tempGrivaty = Gravity.RIGHT;
				break;
			case 2:
				tempGrivaty = Gravity.CENTER;
				break;
			default:
				tempGrivaty = Gravity.LEFT;;
			}
			layoutMainLayout[i].setGravity(tempGrivaty);
			textViewLeft[i] = new TextView(context);
			textViewRight[i] = new TextView(context);
			lParams[i] = new LinearLayout.LayoutParams(
		    		android.view.ViewGroup.LayoutParams.WRAP_CONTENT, 
		    		android.view.ViewGroup.LayoutParams.WRAP_CONTENT, 0f);
			iParams[i] = new LinearLayout.LayoutParams(
		    		android.view.ViewGroup.LayoutParams.WRAP_CONTENT, 
		    		android.view.ViewGroup.LayoutParams.WRAP_CONTENT, 0f);
			lParams[i].gravity = Gravity.LEFT;
			iParams[i].gravity = Gravity.LEFT;
			textViewLeft[i].setLayoutParams(lParams[i]);
			textViewRight[i].setLayoutParams(iParams[i]);
			// Cell 0 goes on the upper label and cell 1 on the lower one, since the row layout is
			// vertical; full-width commas in either are shown as ASCII commas.
			textViewLeft[i].setText(cells[i][0].replaceAll("，", ","));
			textViewRight[i].setText(cells[i][1].replaceAll("，", ","));			
			textViewLeft[i].setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f);
			textViewRight[i].setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f);
			textViewLeft[i].setTextColor(0xff90664b);
			textViewRight[i].setTextColor(0xff90664b);
			textViewLeft[i].setPadding(0, 5, 0, 0);
			textViewRight[i].setPadding(0, 5, 0, 0);
			layoutMainLayout[i].addView(textViewLeft[i]);
			layoutMainLayout[i].addView(textViewRight[i]);
			layoutMainLayout[i].setOrientation(LinearLayout.VERTICAL);
		}
		final AlertDialog alertDialog = (new AlertDialog.Builder(context)).create();
		alertDialog.setCanceledOnTouchOutside(true);//点击屏幕其他位置时关闭对话框
		// show() comes before setContentView, so the custom layout replaces the content the
		// AlertDialog sets up when it is first shown.
		alertDialog.show();
		Window window = alertDialog.getWindow();//取得AlertDialog的窗口
		window.setContentView(R.layout.findchar_alertdialog);
		
		// The findchar_alertdialog layout must provide views with the ids linearLayoutContainer
		// and bnConfirm, which are looked up in the dialog's window.
		LinearLayout linearLayoutContainer = (LinearLayout)window.findViewById(R.id.linearLayoutContainer);
		linearLayoutContainer.addView(linearLayoutMainvertical);
		
		Button bnConfirm = (Button)window.findViewById(R.id.bnConfirm);
		bnConfirm.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				alertDialog.dismiss();
			}
		});
		// Returning true consumes only the search key; every other key, back included, falls
		// through to the dialog's default handling, so back still closes it.
		alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {			
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				return keyCode == KeyEvent.KEYCODE_SEARCH;
			}
		});
	}
	
	/**
	 * Same parse and build as the one-argument form, but runnableForStartUpButton runs after the
	 * dialog closes by any path, because the confirm button, a touch outside and the back key all
	 * end in dismissal.
	 */
	public void newstartUpInterface(final String welcome_startMenuTalk,final Runnable runnableForStartUpButton){
		final String startUpKey = "info_"+welcome_startMenuTalk;
		DataCheck dataCheck = new DataCheck();
		String rStartUpStr = dataSaver.getResourse(activity, dataCheck, startUpKey);
		if(rStartUpStr==null||rStartUpStr.equals("")){
			rStartUpStr = "__20_20_0_255_255_255_'训练模块:_"+dataSaver.moduleNamesCH[dataSaver.getnowmoduleIndex()]+"_20_20_0_255_255_255_'@2";
		}
		
		if(rStartUpStr.equals("")){
			return;
		}
		sections = rStartUpStr.split("@", 0);
		rows = sections[0].split("'", 0);
		cells = new String[rows.length][];
		for (int i = 0; i < rows.length; i++) {
			cells[i] = rows[i].split("_", 0);
		}
		
		LinearLayout linearLayoutMainvertical = new LinearLayout(context);
		linearLayoutMainvertical.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams layoutMainLayoutParams = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, 
	    		android.view.ViewGroup.LayoutParams.WRAP_CONTENT, 0f);
		LinearLayout.LayoutParams[] lParams = new LinearLayout.LayoutParams[rows.length];
		LinearLayout.LayoutParams[] iParams = new LinearLayout.LayoutParams[rows.length];
		LinearLayout[] layoutMainLayout = new LinearLayout[rows.length];
		TextView[] textViewLeft = new TextView[rows.length];
		TextView[] textViewRight = new TextView[rows.length];
		int changeCells[] = new int[cells[0].length];
		for (int i = 1; i < rows.length; i++) {
			for (int j = 2; j < 8; j++) {
				try{
					changeCells[j] = Integer.parseInt(cells[i][j]);
				}catch(Exception e){
					e.printStackTrace();
					break;
				}
			}
			layoutMainLayout[i] = new LinearLayout(context);
	        linearLayoutMainvertical.addView(layoutMainLayout[i], layoutMainLayoutParams);			 
			int tempGrivaty = 0;
			switch (changeCells.length > 4 ? changeCells[4] : 0) {
			case 0:
				tempGrivaty = Gravity.LEFT;
				break;
			case 1:
				tempGrivaty = Gravity.RIGHT;
				break;
			case 2:
				tempGrivaty = Gravity.CENTER;
				break;
			default:
				tempGrivaty = Gravity.LEFT;;
			}
			layoutMainLayout[i].setGravity(tempGrivaty);
			textViewLeft[i] = new TextView(context);
			textViewRight[i] = new TextView(context);
			lParams[i] = new LinearLayout.LayoutParams(
		    		android.view.ViewGroup.LayoutParams.WRAP_CONTENT, 
		    		android.view.ViewGroup.LayoutParams.WRAP_CONTENT, 0f);
			iParams[i] = new LinearLayout.LayoutParams(
		    		android.view.ViewGroup.LayoutParams.WRAP_CONTENT, 
		    		android.view.ViewGroup.LayoutParams.WRAP_CONTENT, 0f);
			lParams[i].gravity = Gravity.LEFT;
			iParams[i].gravity = Gravity.LEFT;
			textViewLeft[i].setLayoutParams(lParams[i]);
			textViewRight[i].setLayoutParams(iParams[i]);
			textViewLeft[i].setText(cells[i][0].replaceAll("，", ","));
			textViewRight[i].setText(cells[i][1].replaceAll("，", ","));			
			textViewLeft[i].setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f);
			textViewRight[i].setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f);
			textViewLeft[i].setTextColor(0xff90664b);
			textViewRight[i].setTextColor(0xff90664b);
			textViewLeft[i].setPadding(0, 5, 0, 0);
			textViewRight[i].setPadding(0, 5, 0, 0);
			layoutMainLayout[i].addView(textViewLeft[i]);
			layoutMainLayout[i].addView(textViewRight[i]);
			layoutMainLayout[i].setOrientation(LinearLayout.VERTICAL);
		}
		final AlertDialog alertDialog = (new AlertDialog.Builder(context)).create();
		alertDialog.setCanceledOnTouchOutside(true);//点击屏幕其他位置时关闭对话框
		alertDialog.show();
		Window window = alertDialog.getWindow();//取得AlertDialog的窗口
		window.setContentView(R.layout.findchar_alertdialog);
		// Makes the window background transparent, so only what the findchar_alertdialog layout
		// draws is visible.
		alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		
		LinearLayout linearLayoutContainer = (LinearLayout)window.findViewById(R.id.linearLayoutContainer);
		linearLayoutContainer.addView(linearLayoutMainvertical);
		
		Button bnConfirm = (Button)window.findViewById(R.id.bnConfirm);
		bnConfirm.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				alertDialog.dismiss();
			}
		});
		alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {			
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				return keyCode == KeyEvent.KEYCODE_SEARCH;
			}
		});
		alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			
			@Override
			public void onDismiss(DialogInterface dialog) {
				// Posting instead of calling run() directly lets the dismissal finish first; the
				// Runnable then runs on the Handler's thread.
				handler.post(runnableForStartUpButton);
			}
		});
	}
}
