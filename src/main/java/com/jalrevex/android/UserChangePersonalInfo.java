/*
 * Lets the user edit a profile held in a serialized DataSaver passed in by the calling activity,
 * then sends the edits to a remote PHP script. onCreate copies the stored values into read-only
 * text fields and finds the saved province, city and district indices. Each field opens its own
 * dialog: free text, a two-option radio list, an age wheel or three linked place wheels. The
 * chosen value is written back into the field or into the place strings. Submit compares the
 * fields with the DataSaver and, when something changed, calls changePersonalInfoByPHP with the
 * handler; the handler's result code decides whether the new values are copied into the DataSaver
 * and written to file. Leaving by the back key or the back button runs the same comparison and
 * asks before discarding unsent edits.
 */
package com.jalrevex.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

public class UserChangePersonalInfo extends Activity {

	/**
	 * Received as the "dataSaver" extra and handed on to HomePage in the same extra when leaving.
	 * It holds the last saved profile that every comparison is made against, and it only changes
	 * when the handler receives a success code.
	 */
	DataSaver dataSaver;
	TouchEffect touchEffect;
	//EditText等输入框
	EditText editTextNickname,editTextName,editTextSex,editTextAge,editTextSchool,editTextPlace;
	//个人资料内容
	private String stringNickname,stringName,stringSchool,stringProvince,stringCity,stringDistrict;
	/**
	 * Saved sex code and age, read once in onCreate to fill the fields. Sex codes 1 and 2 map to
	 * the two labels; any other code shows an empty field.
	 */
	private int intSex,intAge;
	//选择地区结果值，初始值为0
	private int value1=0;
	/**
	 * value1, value2 and value3 index the province, the city within that province and the district
	 * within that city. value2 is only meaningful for category_str2[value1], and value3 only for
	 * category_str3[value1][value2], so a change to an outer index must be followed by resetting
	 * the inner ones.
	 */
	private int value2=0;
	private int value3=0;
	//年龄选择结果值，初始值为0
	private int valueForAge=0;
	//常规输入视图，用于统一监听
	private EditText[] editTexts;
	/**
	 * editTexts, editTextNames and editTextIds are parallel arrays: one index picks the field, its
	 * dialog title and its view id (0 nickname, 1 name, 2 school).
	 */
	private String[] editTextNames;//常规输入视图的名称，供AlertDialog中的Title使用
	private int[] editTextIds;//常规输入视图的id，统一EditText监听时使用
	/**
	 * Set by listenerForInput before it builds the dialog, and read again later by that dialog's
	 * OK button. If the clicked id matches none of editTextIds, it keeps its previous value.
	 */
	private int viewIndex=0;//统一EditText监听时，存储当前输入视图的index
	/**
	 * Age labels in descending order, built once in onCreate: index i holds 99 - i, so "99" is at
	 * index 0 and "1" is at index 98.
	 */
	private String[] agesStr;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//去掉标题
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawable(null) ;
		setContentView(R.layout.userchangepersonalinfo);

		//用于将dataSaver从上一个活动传过来
		Intent intent = getIntent();
		// The launching intent must carry a Bundle with a serializable "dataSaver". Without it,
		// extra or dataSaver is null and onCreate fails at its first use.
		Bundle extra=intent.getExtras();
		//获取传过来的dataSaver
		dataSaver=(DataSaver)extra.getSerializable("dataSaver");

		// touchEffect supplies the click and error-vibrate feedback used by the buttons and
		// dialogs, and it is released in onDestroy.
		touchEffect=new TouchEffect(this,dataSaver, null);

		this.editTextNickname=(EditText)this.findViewById(R.id.editTextNickname);
		this.editTextName=(EditText)this.findViewById(R.id.editTextName);
		this.editTextSex=(EditText)this.findViewById(R.id.editTextSex);
		this.editTextAge=(EditText)this.findViewById(R.id.editTextAge);
		this.editTextSchool=(EditText)this.findViewById(R.id.editTextSchool);
		this.editTextPlace=(EditText)this.findViewById(R.id.editTextPlace);

		//存储常规输入视图，用于统一EditText监听===================================================
		this.editTextIds=new int[3];
		this.editTexts=new EditText[3];
		this.editTextNames=new String[3];
		// Only nickname, name and school go through the shared text dialog; sex, age and place
		// each have a dedicated listener.
		this.editTextIds[0]=this.editTextNickname.getId();
		this.editTextIds[1]=this.editTextName.getId();
		this.editTextIds[2]=this.editTextSchool.getId();
		this.editTexts[0]=this.editTextNickname;
		this.editTexts[1]=this.editTextName;
		this.editTexts[2]=this.editTextSchool;
		this.editTextNames[0]="用户名";
		this.editTextNames[1]="姓名";
		this.editTextNames[2]="学校";

		//定义getFromDataSaver
		this.stringNickname=this.dataSaver.getNickName();
		this.stringName=this.dataSaver.getUserName();
		this.intSex=this.dataSaver.getSex();
		this.intAge=this.dataSaver.getAge();
		this.stringSchool=this.dataSaver.getSchool();
		this.stringProvince=this.dataSaver.getProvince();		
		this.stringCity=this.dataSaver.getCity();
		this.stringDistrict=this.dataSaver.getDistrict();

		//获得个人资料中默认显示字符串
		this.editTextNickname.setText(stringNickname);
		this.editTextName.setText(stringName);
		// The stored code is shown as its label. On submit, getSexStringFromString turns the label
		// back into "1" or "2", and anything else into "0".
		this.editTextSex.setText(getSexStringFromInt(this.intSex));
		// If the saved age is outside 1..99, getAgesIndex finds no label for it, and the age wheel
		// opens on "99".
		this.editTextAge.setText(String.valueOf(this.intAge));
		this.editTextSchool.setText(stringSchool);
		this.editTextPlace.setText(stringProvince+" "+stringCity+" "+stringDistrict);
		//获得Age的String数组======================================================================
		if (this.agesStr==null) {
			// The null check keeps the table from being rebuilt. With 99 entries the labels run
			// from 99 down to 1; for example, i = 74 gives 99 - 74 = "25".
			this.agesStr = new String[99];
			for(int i=0;i<agesStr.length;i++) {
				this.agesStr[i]=String.valueOf(this.agesStr.length-i);
			}
		}
		
		//获得地区数据index======================================================================
		if (!this.stringProvince.equals("") ) {
			// The lookups run only when a province is saved; with an empty province, all three
			// indices stay 0 and the place wheels open on the first entries. A name not found in
			// its list leaves that index at 0. Each inner search only looks in the list selected
			// by the indices already found.
			for (int i=0;i<ProvinceCityDistrict.category_str1.length;i++) {
				if (this.stringProvince.equals(ProvinceCityDistrict.category_str1[i])) {
					this.value1=i;
					break;
				}
			}
			for (int i=0;i<ProvinceCityDistrict.category_str2[this.value1].length;i++) {
				if (this.stringCity.equals(ProvinceCityDistrict.category_str2[this.value1][i])) {
					this.value2=i;
					break;
				}
			}
			for (int i=0;i<ProvinceCityDistrict.category_str3[this.value1][this.value2].length;i++) {
				if (this.stringDistrict.equals(ProvinceCityDistrict.category_str3[this.value1][this.value2][i])) {
					this.value3=i;
					break;
				}
			}
		}

		final Button buttonBack=(Button) this.findViewById(R.id.buttonBack1);
		final Button buttonSubmit=(Button)this.findViewById(R.id.buttonSubmit1);
		
		// Each field is made non-focusable and given no key listener, so the keyboard never edits
		// it directly and a click only opens that field's dialog.
		this.editTextNickname.setOnClickListener(listenerForInput);
		this.editTextNickname.setFocusable(false);  
		this.editTextNickname.setKeyListener(null);

		this.editTextName.setOnClickListener(listenerForInput);
		this.editTextName.setFocusable(false);  
		this.editTextName.setKeyListener(null);

		this.editTextSchool.setOnClickListener(listenerForInput);
		this.editTextSchool.setFocusable(false);  
		this.editTextSchool.setKeyListener(null);

		this.editTextSex.setOnClickListener(listenerForSex);
		this.editTextSex.setFocusable(false);  
		this.editTextSex.setKeyListener(null);
		
		this.editTextAge.setOnClickListener(listenerForAge);
		this.editTextAge.setFocusable(false);  
		this.editTextAge.setKeyListener(null);
		
		this.editTextPlace.setOnClickListener(listenerForPlace);
		this.editTextPlace.setFocusable(false);  
		this.editTextPlace.setKeyListener(null);


		buttonBack.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				touchEffect.forClick();
				backToHome();
			}
		});

		// The text fields are reread here, but province, city and district come from the member
		// strings that the place dialog's OK button sets, not from editTextPlace.
		buttonSubmit.setOnClickListener(new OnClickListener() {        
			public void onClick(View v) {
				stringNickname=editTextNickname.getText().toString();
				stringName=editTextName.getText().toString();
				// Sex is compared and sent as the code string "1", "2" or "0", to match
				// String.valueOf(dataSaver.getSex()); age is sent as the displayed text, for
				// example "25".
				String stringSex=getSexStringFromString(editTextSex.getText().toString());
				String stringAge=editTextAge.getText().toString();
				stringSchool=editTextSchool.getText().toString();

				//获取dataSaver中数据===================================================================================================
				String nickName = dataSaver.getNickName();
				String userName = dataSaver.getUserName();
				String sex = String.valueOf(dataSaver.getSex());
				String age = String.valueOf(dataSaver.getAge());
				String school = dataSaver.getSchool();
				String province = dataSaver.getProvince();
				String city = dataSaver.getCity();
				String district = dataSaver.getDistrict();

				// An empty nickname is rejected first with an error vibration, before the
				// unchanged check.
				if (stringNickname.equals("") ) {	
					touchEffect.forWrongVibrate();
					Toast toast=Toast.makeText(UserChangePersonalInfo.this, "请填写用户名",Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER,0,0);//显示在中央
					toast.show();
				} 
				else if(stringNickname.equals(nickName) && stringName.equals(userName) && stringSex.equals(sex) 
						&& stringAge.equals(age) && stringSchool.equals(school) 
						&& stringProvince.equals(province)
						&& stringCity.equals(city) 
						&& stringDistrict.equals(district)) 
				{	
					// All eight values equal the saved ones, so no request is made.
					touchEffect.forWrongVibrate();
					Toast toast=Toast.makeText(UserChangePersonalInfo.this, "请修改数据后提交",Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER,0,0);//显示在中央
					toast.show();
				} 
				else if(!stringNickname.equals("") || !stringName.equals("") || !stringAge.equals("")
						||  !stringSex.equals("") ||  !stringSchool.equals("") || !stringProvince.equals("") 
						||	!stringCity.equals("")|| !stringDistrict.equals("")
						){//调用接口修改个人资料
					// Reached when the nickname is non-empty and at least one value differs. The
					// request carries the user id, the eight values, four empty strings and the
					// stored password. Its outcome arrives later as a message on handler, so the
					// DataSaver is not updated here.
					touchEffect.forClick();
					dataSaver.changePersonalInfoByPHP("http://"+dataSaver.getStr_url_att100()+"/3qoqRZ-UcS3-zWVjwHWQGA/SystemPersonalDataEdit.php", String.valueOf(dataSaver.getuserID()), stringNickname, stringName,
							stringSex, stringAge, stringSchool, stringProvince, 
							stringCity, stringDistrict, "", "", "", "", dataSaver.getPassWord(),handler);
				}
			}
		}); 
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back event (repeat count 0) is routed through backToHome and consumed;
		// repeats and all other keys fall through to the default handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
			backToHome();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	//结束时调用，释放资源
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Called after super.onDestroy so the feedback resources from TouchEffect are let go when
		// the activity ends.
		touchEffect.release();
	}	
	@Override
	public void onResume(){
		super.onResume();
		// Starts the analytics session timing for this screen; it is paired with
		// MobclickAgent.onPause in onPause.
		MobclickAgent.onResume(getActivity());         //统计时长
	}


	@Override
	public void onPause(){
		super.onPause();
		MobclickAgent.onPause(getActivity());         //统计时长
	}


	/**
	 * Uses the same eight-value comparison as submit. When nothing differs it returns to HomePage
	 * at once; otherwise it shows a confirm dialog first. Either way, the DataSaver passed on
	 * holds only values saved by a successful submit, because unsent edits are never written into
	 * it.
	 */
	private void backToHome() {
		this.stringNickname=this.editTextNickname.getText().toString();
		this.stringName=this.editTextName.getText().toString();
		String stringSex=getSexStringFromString(editTextSex.getText().toString());
		String stringAge=editTextAge.getText().toString();
		this.stringSchool=this.editTextSchool.getText().toString();

		//获取dataSaver中数据===================================================================================================
		String nickName = this.dataSaver.getNickName();
		String userName = this.dataSaver.getUserName();
		String sex = String.valueOf(this.dataSaver.getSex());
		String age = String.valueOf(this.dataSaver.getAge());
		String school = this.dataSaver.getSchool();
		String province = this.dataSaver.getProvince();
		String city = this.dataSaver.getCity();
		String district = this.dataSaver.getDistrict();
		if (this.stringNickname.equals(nickName) && this.stringName.equals(userName) && stringSex.equals(sex) 
				&& stringAge.equals(age) && this.stringSchool.equals(school) 
				&& this.stringProvince.equals(province)
				&& this.stringCity.equals(city) 
				&& this.stringDistrict.equals(district)) {
			// finish() after startActivity closes this screen, so HomePage replaces it instead of
			// stacking on top of it.
			Intent intent=new Intent();
			intent.setClass(UserChangePersonalInfo.this, HomePage.class);

			Bundle extra=new Bundle();
			extra.putSerializable("dataSaver", this.dataSaver);

			intent.putExtras(extra);

			startActivity(intent);
			this.finish();
		} else {//未保存数据==============================================
			new AlertDialog.Builder(UserChangePersonalInfo.this).setTitle("退出提醒").setMessage("数据未保存，是否继续退出").setIcon(R.drawable.ic_launcher).setPositiveButton("退出", new DialogInterface.OnClickListener() {     
				public void onClick(DialogInterface dialog, int which) {                           
					Intent intent=new Intent();
					intent.setClass(UserChangePersonalInfo.this,HomePage.class);

					Bundle extra=new Bundle();
					extra.putSerializable("dataSaver", dataSaver);

					intent.putExtras(extra);

					startActivity(intent);
					finish();                      
				}
			}).setNegativeButton("取消", new DialogInterface.OnClickListener() {       	  
				// Cancel only closes the dialog; the user stays on this screen with the edits
				// kept.
				public void onClick(DialogInterface dialog, int which) {
				}
			})                         
			.create().show();
		}
	}
	//自定义Listener，输入框监听
	private OnClickListener listenerForInput=new OnClickListener() {

		// Tries to hide the soft keyboard first. getCurrentFocus() can return null because the
		// fields are not focusable; the resulting exception is caught and logged, so the dialog
		// still opens.
		public void onClick(View v) {
			//取消输入框原有的选中状态
			try {
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);  
				imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}catch (Exception e) {
				System.out.println("Registration错误：取消输入框的选中错误"+e.getMessage());
				e.printStackTrace();
			}
			LinearLayout layout=new LinearLayout(UserChangePersonalInfo.this);
			layout.setOrientation(LinearLayout.HORIZONTAL);

			// Maps the clicked view back to its slot in the parallel arrays by comparing view ids.
			int viewID=v.getId();
			for (int i=0;i<editTextIds.length;i++) {
				if (editTextIds[i]==viewID) {
					viewIndex=i;
					break;
				}
			}
			// The dialog edits a copy of the text. The field only changes when OK is pressed, so
			// Cancel or a touch outside keeps the old text.
			final EditText editText=new EditText(UserChangePersonalInfo.this);
			editText.setText(editTexts[viewIndex].getText().toString());
			LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
			params.leftMargin=0;
			layout.addView(editText,params);

			AlertDialog.Builder builder=new AlertDialog.Builder(UserChangePersonalInfo.this);
			builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {     
				public void onClick(DialogInterface dialog, int which) {
					editTexts[viewIndex].setText(editText.getText().toString());
					dialog.dismiss();
				}
			});
			builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {        
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			builder.setTitle("修改"+editTextNames[viewIndex]);
			builder.setView(layout);
			AlertDialog dialog=builder.create();
			dialog.setCanceledOnTouchOutside(true);
			// Consumes the search key while the dialog is open; every other key keeps its default
			// behaviour.
			dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {                             
				public boolean onKey(DialogInterface dialog, int keyCode,                                   
						KeyEvent event) {
					if (keyCode==KeyEvent.KEYCODE_SEARCH) {
						return true;                                                         
					}                                                                           
					return false;                                                             
				}                                                                           
			});

			dialog.show();
			WindowManager.LayoutParams dialogParams=dialog.getWindow().getAttributes();
			// The dialog width is fixed at 300 pixels and applied after show().
			dialogParams.width=300;
			dialog.getWindow().setAttributes(dialogParams);
		}
	};
	//自定义Listener，性别
	private OnClickListener listenerForSex = new OnClickListener() {

		public void onClick(View v) {
			//取消输入框原有的选中状态
			try {
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);  
				imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}catch (Exception e) {
				System.out.println("UserChangePersonalInfo错误：取消输入框的选中错误"+e.getMessage());
				e.printStackTrace();
			}
			final AlertDialog alertDialog=new AlertDialog.Builder(getActivity()).create();
			alertDialog.setCanceledOnTouchOutside(true);
			alertDialog.show();
			Window window=alertDialog.getWindow();
			window.setContentView(R.layout.userchangepersonalinfo_alertdialog_selectbox);
			//RadioLayout==========================================================
			final String[] str={"   男       ","   女       "};
			RadioButton[] radioButtons=new RadioButton[str.length];
			RadioGroup radioGroup=(RadioGroup)window.findViewById(R.id.radioGroup);
			
			for (int i=0;i<str.length;i++) {
				radioButtons[i]=new RadioButton(getActivity());
				radioButtons[i].setText(str[i]);
				radioButtons[i].setTextColor(Color.BLACK);
				// Ids 0 and 1 are set by hand, so clickListener can map the clicked button back to
				// its label through v.getId().
				radioButtons[i].setId(i);
				radioGroup.addView(radioButtons[i]);
			}
			// Preselects the current value. An empty or any other text leaves neither button
			// checked.
			final String currentSex=editTextSex.getText().toString();
			if (currentSex.equals("男")) {
				radioButtons[0].setChecked(true);
			}
			else if (currentSex.equals("女")) {
				radioButtons[1].setChecked(true);
			}
			// A click, even on the button already checked, writes the label and closes the dialog,
			// so no OK button is needed.
			final OnClickListener clickListener=new OnClickListener() {
				public void onClick(View v) {
					//调节音效
					touchEffect.forClick();
					switch (v.getId()) {
					case 0:
						editTextSex.setText("男");
						break;
					case 1:
						editTextSex.setText("女");
						break;
					default:
						break;
					}
					alertDialog.dismiss();
				}
			};
			for (int j=0;j<str.length;j++) {
				radioButtons[j].setOnClickListener(clickListener);
			}

			alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {                             
				public boolean onKey(DialogInterface dialog, int keyCode,                                   
						KeyEvent event) {
					if (keyCode==KeyEvent.KEYCODE_SEARCH) {                                                    
						return true;                                                         
					}                                                                           
					return false;                                                             
				}                                                                           
			});
		}
	};
	//自定义Listener，地区
	private OnClickListener listenerForPlace = new OnClickListener() {

		public void onClick(View v) {

			try {//取消输入框原有的选中状态
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);  
				imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}catch (Exception e) {
				System.out.println("Registration错误：取消输入框的选中错误"+e.getMessage());
				e.printStackTrace();
			}
			LinearLayout layout=new LinearLayout(UserChangePersonalInfo.this);
			layout.setOrientation(LinearLayout.HORIZONTAL);

			// The three wheels are not cyclic and start at value1..value3. Because the changing
			// listeners write these indices while the user scrolls, a cancelled dialog still
			// leaves them at the scrolled positions, and the next opening starts there.
			final WheelView category1 = new WheelView(UserChangePersonalInfo.this);
			category1.setVisibleItems(11);
			category1.setCyclic(false);
			category1.setAdapter(new ArrayWheelAdapter<String>(ProvinceCityDistrict.category_str1));
			category1.setCurrentItem(value1);

			final WheelView category2 = new WheelView(UserChangePersonalInfo.this);
			category2.setVisibleItems(11);
			category2.setCyclic(false);
			category2.setAdapter(new ArrayWheelAdapter<String>(ProvinceCityDistrict.category_str2[value1]));
			category2.setCurrentItem(value2);

			final WheelView category3 = new WheelView(UserChangePersonalInfo.this);
			category3.setVisibleItems(11);
			category3.setCyclic(false);
			category3.setAdapter(new ArrayWheelAdapter<String>(ProvinceCityDistrict.category_str3[value1][value2]));
			category3.setCurrentItem(value3);


			LinearLayout.LayoutParams params1=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
			params1.gravity=Gravity.LEFT;
			params1.weight=1.4f;
			params1.leftMargin=0;

			LinearLayout.LayoutParams params2=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
			params2.weight=1.4f;
			params2.gravity=Gravity.LEFT;
			params2.leftMargin=0;

			LinearLayout.LayoutParams params3=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
			params3.weight=1f;
			params3.gravity=Gravity.RIGHT;
			params3.leftMargin=0;
			params3.rightMargin=0;

			layout.addView(category1,params1);	
			layout.addView(category2,params2);	
			layout.addView(category3,params3);

			//监听
			category1.addChangingListener(new OnWheelChangedListener() { 	
				public void onChanged(WheelView wheel, int oldValue, int newValue) { 	
					// A province change reloads the city wheel and moves it to the middle of the
					// new list; for example, 7 cities give 7/2 = 3. value2 must be reset because
					// the old index may not exist in the new list.
					value1=newValue;
					value2=ProvinceCityDistrict.category_str2[value1].length/2;
					category2.setAdapter(new ArrayWheelAdapter<String>(ProvinceCityDistrict.category_str2[value1]));
					category2.setCurrentItem(value2);
				} 	
			}); 
			category2.addChangingListener(new OnWheelChangedListener() { 	
				public void onChanged(WheelView wheel, int oldValue, int newValue) { 	
					// The same step one level down: the district list is replaced and its index
					// moves to the middle, for example 4 districts give index 2.
					value2=newValue;
					value3=ProvinceCityDistrict.category_str3[value1][value2].length/2;
					category3.setAdapter(new ArrayWheelAdapter<String>(ProvinceCityDistrict.category_str3[value1][value2]));
					category3.setCurrentItem(value3);

				} 	
			}); 
			category3.addChangingListener(new OnWheelChangedListener() { 	
				public void onChanged(WheelView wheel, int oldValue, int newValue) {
					value3=newValue;
				} 	
			}); 

			AlertDialog.Builder builder=new AlertDialog.Builder(UserChangePersonalInfo.this);
			builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {     
				public void onClick(DialogInterface dialog, int which) {
					// OK rereads all three wheels instead of relying on the listener values. It
					// then builds the province, city and district strings that submit sends and
					// that backToHome compares.
					value1=category1.getCurrentItem();
					value2=category2.getCurrentItem();
					value3=category3.getCurrentItem();
					stringProvince=ProvinceCityDistrict.category_str1[value1];
					stringCity=ProvinceCityDistrict.category_str2[value1][value2];
					stringDistrict=ProvinceCityDistrict.category_str3[value1][value2][value3];
					editTextPlace.setText(stringProvince+" "+stringCity+" "+stringDistrict);
					dialog.dismiss();
				}
			});
			builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {        
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			builder.setTitle("地区：");
			builder.setView(layout);
			AlertDialog dialog=builder.create();
			dialog.setCanceledOnTouchOutside(true);
			dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {                             
				public boolean onKey(DialogInterface dialog, int keyCode,                                   
						KeyEvent event) {
					if (keyCode==KeyEvent.KEYCODE_SEARCH) {                                                    
						return true;                                                         
					}                                                                           
					return false;                                                             
				}                                                                           
			});

			dialog.show();
			DisplayMetrics dm=getResources().getDisplayMetrics();
			WindowManager.LayoutParams dialogParams=dialog.getWindow().getAttributes();
			// This wider dialog takes the full screen width in pixels, so the three wheels have
			// room side by side.
			dialogParams.width=dm.widthPixels;
			dialog.getWindow().setAttributes(dialogParams);
		}
	};
	//自定义Listener，年龄
	private OnClickListener listenerForAge = new OnClickListener() {

		public void onClick(View v) {

			try {//取消输入框原有的选中状态
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);  
				imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}catch (Exception e) {
				System.out.println("UserChangePersonalInfo错误：取消输入框的选中错误"+e.getMessage());
				e.printStackTrace();
			}
			LinearLayout layout=new LinearLayout(UserChangePersonalInfo.this);
			layout.setOrientation(LinearLayout.HORIZONTAL);

			final WheelView category1 = new WheelView(UserChangePersonalInfo.this);
			category1.setVisibleItems(11);
			// The age wheel is cyclic, so scrolling past "1" wraps around to "99".
			category1.setCyclic(true);
			category1.setAdapter(new ArrayWheelAdapter<String>(agesStr));
			// Starts from the field text; for example, "25" gives index 74. A text with no
			// matching label gives 0, which is "99".
			final int initialAgeIndex=getAgesIndex(editTextAge.getText().toString());
			category1.setCurrentItem(initialAgeIndex);


			LinearLayout.LayoutParams params1=new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			params1.gravity=Gravity.LEFT;
			params1.weight=1.0f;
			params1.leftMargin=0;

			layout.addView(category1,params1);	

			category1.addChangingListener(new OnWheelChangedListener() { 	
				public void onChanged(WheelView wheel, int oldValue, int newValue) { 	
					// Scrolling writes the field at once. This dialog has no OK or Cancel button,
					// so the last scrolled age stays after dismissal.
					valueForAge=newValue;
					editTextAge.setText(agesStr[valueForAge]);
				} 	
			}); 

			AlertDialog.Builder builder=new AlertDialog.Builder(UserChangePersonalInfo.this);
			builder.setView(layout);
			AlertDialog dialog=builder.create();
			dialog.setCanceledOnTouchOutside(true);
			dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {                             
				public boolean onKey(DialogInterface dialog, int keyCode,                                   
						KeyEvent event) {
					if (keyCode==KeyEvent.KEYCODE_SEARCH) {                                                    
						return true;                                                         
					}                                                                           
					return false;                                                             
				}                                                                           
			});

			dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

				public void onDismiss(DialogInterface dismissedDialog) {
					// On dismiss, the field is set from the wheel's final position whenever it
					// differs from the starting index; a wheel that was not moved leaves the field
					// text unchanged.
					if (category1.getCurrentItem()!=initialAgeIndex) {
						valueForAge=category1.getCurrentItem();
						editTextAge.setText(agesStr[valueForAge]);
					}
				}
			});
			dialog.show();

			WindowManager.LayoutParams dialogParams=dialog.getWindow().getAttributes();
			// A narrow dialog, 180 pixels wide, shifted 50 pixels along x from its default
			// position.
			dialogParams.width=180;
			dialogParams.x=50;
			dialogParams.y=0;
			dialog.getWindow().setAttributes(dialogParams);
		}

	};

	//处理修改个人资料的结果
	private Handler handler=new Handler(){
		// Receives the result code from changePersonalInfoByPHP on the main thread: -2 means an
		// unstable network, 0 a failed update and 1 success. Any other code is ignored.
		public void handleMessage(Message msg) {
			int stateCode=msg.what;
			// Sex and age are reread from the fields when the message arrives. Nickname, name,
			// school and place come from the member strings set at submit time.
			String stringSex=getSexStringFromString(editTextSex.getText().toString());
			String stringAge=editTextAge.getText().toString();
			if (stateCode==-2) {//网络不稳定
				Toast toast=Toast.makeText(UserChangePersonalInfo.this, "当前网络不稳定，请稍后尝试",Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER,0,0);//显示在中央
				toast.show();
			}
			else if (stateCode==0) {//修改失败
				Toast toast=Toast.makeText(UserChangePersonalInfo.this, "修改失败",Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER,0,0);//显示在中央
				toast.show();

			}
			else if (stateCode==1) {

				Toast toast=Toast.makeText(UserChangePersonalInfo.this, "修改成功",Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER,0,0);//显示在中央
				toast.show();
				//保存数据
				dataSaver.setNickName(stringNickname);
				dataSaver.setUserName(stringName);
				// Sex is always "0", "1" or "2" at this point. A parse failure is logged; one in
				// setSex would also skip setAge, since both calls share the same try block.
				try{
					dataSaver.setSex(Integer.parseInt(stringSex));
					dataSaver.setAge(Integer.parseInt(stringAge));
				}
				catch(Exception e){
					System.out.println("UserChangePersonalInfo性别/年龄转化错误stringSex="+stringSex+",stringAge="+stringAge);
					e.printStackTrace();
				}
				dataSaver.setSchool(stringSchool);
				dataSaver.setProvince(stringProvince);
				dataSaver.setCity(stringCity);
				dataSaver.setDistrict(stringDistrict);

				// Written after all the setters, so the saved file holds the complete new profile.
				dataSaver.writeFileAtuserregistrationdata(UserChangePersonalInfo.this);
			}
		}
	};

	/**
	 * Linear search of agesStr for an exact label match; for example, "25" returns 74. Unmatched
	 * input, including an empty string, returns 0, which is the "99" position.
	 */
	int getAgesIndex(String InputAge) {
		int rst=0;
		for (int j=0;j<agesStr.length;j++) {
			if (InputAge.equals(agesStr[j])) {
				rst=j;
				break;
			}
		}
		return rst;
	}
	/**
	 * Maps the stored code to its label: 1 gives "男", 2 gives "女", and any other value gives an
	 * empty string.
	 */
	String getSexStringFromInt(int InputSex) {
		String outSex="";
		switch (InputSex) {
		case 1:
			outSex="男";
			break;
		case 2:
			outSex="女";
			break;
		default:
			outSex="";
			break;
		}
		return outSex;
	}
	/**
	 * Reverse of getSexStringFromInt for submit and comparison: "男" gives "1", "女" gives "2", and
	 * anything else, including an empty field, gives "0".
	 */
	String getSexStringFromString(String InputSex) {
		if (InputSex.equals("男")) {
			InputSex="1";
		} else if(InputSex.equals("女")) {
			InputSex="2";
		} 
		else{
			InputSex="0";
		}
		return InputSex;
	}
	//返回成员变量Activity
	public Activity getActivity(){

		// Lets the anonymous listeners get the activity as a Context, since "this" inside them
		// refers to the listener rather than the activity.
		return UserChangePersonalInfo.this;
	}



}
