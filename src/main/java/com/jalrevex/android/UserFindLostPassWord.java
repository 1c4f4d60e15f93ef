/*
 * Runs a two-screen password reset. The first screen sends the phone number to the server, which
 * sends a verification code, and then checks the code the user types. The second screen validates
 * a new password, encrypts it and submits it with the phone number and code. Step1 and Step2 each
 * swap the content view, rebind the listeners and set intStep, which onKeyDown reads to decide
 * whether Back goes to login or to the first screen. The phone number and code are kept in fields
 * so they survive the switch between screens and are reused in the reset request. After a code is
 * sent, a countdown driven by a handler locks the send button for 60 seconds.
 */
package com.jalrevex.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.jalrevex.android.HttpUtil.CallBack;
import com.umeng.analytics.MobclickAgent;

public class UserFindLostPassWord extends Activity{
	
	/**
	 * Countdown tick, rebuilt on every Step1 call; Step2 and onDestroy cancel whichever instance
	 * is current.
	 */
	private Runnable runnable;
	Handler handler;
	
	DataSaver dataSaver;
	private String stringPhoneNumber;
	private String codeFromUserPhone;
	private String codeFromPHP;
	private String checkPhoneInfo;
	private String stringNewPassWord;
	private String stringNewPassWordConfirm;
	private String changePassWordInfo;
	/**
	 * Seconds left before the send button is enabled again; reset to 60 each time a code is sent.
	 */
	private int recLen=60;
	TouchEffect touchEffect;
	/**
	 * When true, the code received from the server is shown in a toast in place of the "sent by
	 * SMS" message.
	 */
	boolean messageCodeInsideForTest = false;
	boolean buttonSendMessagePressed = false;
	/**
	 * Which screen is showing: 1 for phone and code entry, 2 for the new password; onKeyDown
	 * branches on it.
	 */
	int intStep = 1;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//requestWindowFeature()必须放在Activity.setContentView()之前调用   
		requestWindowFeature(Window.FEATURE_NO_TITLE);   
		getWindow().setBackgroundDrawable(null);
		Bundle bundle = getIntent().getExtras();
		// The launching intent must carry a serialized DataSaver under "dataSaver". It supplies
		// the server host and the request methods, and it is passed back to UserLogin on exit.
		dataSaver = (DataSaver)bundle.getSerializable("dataSaver");
		touchEffect = new TouchEffect(this,dataSaver,null);

		Step1();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		// Only the first press of a held Back key is handled here; repeats fall through to the
		// default handling. Back from the first screen returns to login with the same DataSaver,
		// and Back from the second screen redisplays the first.
		if((keyCode==KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount()==0)){
			if (intStep==1){
				Intent intent = new Intent();
				intent.setClass(UserFindLostPassWord.this,UserLogin.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("dataSaver", dataSaver);
				intent.putExtras(bundle);
				startActivity(intent);
				finish();
			}else if (intStep==2){
				Step1();
			}
			return true;
		}else{
			return super.onKeyDown(keyCode, event);
		}
	}
	private void Step1(){
		setContentView(R.layout.userfindlostpassword1);
		intStep = 1;
		final EditText editTextPhoneNumber = (EditText)findViewById(R.id.editTextPhoneNumber);
		final EditText editTextCode = (EditText)findViewById(R.id.editTextCode);
		final Button buttonSendMessage = (Button)findViewById(R.id.buttonSendMessage);
		final Button buttonBack1 = (Button)findViewById(R.id.buttonBack1);
		final Button buttonSubmit1 = (Button)findViewById(R.id.buttonSubmit1);
		final TextView textViewTitle = (TextView)findViewById(R.id.textViewTitle);
		// Refills the inputs from the fields, so returning from the second screen keeps the number
		// and code already entered.
		editTextPhoneNumber.setText(stringPhoneNumber);
		editTextCode.setText(codeFromUserPhone);
		// Each build of the first screen gets a new handler and runnable, because the runnable
		// captures the send button of this particular layout.
		handler = new Handler();
		runnable = new Runnable() {
			@Override
			public void run() {
				//handler自带方法实现定时器
	            handler.postDelayed(this,1000);
            	recLen--;
            	buttonSendMessage.setText(String.valueOf(recLen)); 
		            if(recLen <= 0){ 
		            	//停掉定时器
		                handler.removeCallbacks(runnable); 
		                buttonSendMessage.setEnabled(true);
		                buttonSendMessage.setText("重新发送"); 
	        	}
            }     
	 };
		buttonSendMessage.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				touchEffect.forClick();
				stringPhoneNumber = editTextPhoneNumber.getText().toString();
				// An empty number is rejected locally with a vibration and a toast, and no request
				// is sent.
				if(stringPhoneNumber.equals("")){
					touchEffect.forWrongVibrate();
					Toast toast = Toast.makeText(UserFindLostPassWord.this, "请填写手机号",Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
				}else{
					new HttpUtil<String>(){
						@Override
						public String dowhat() {
							return dataSaver.checkPhoneNumberByPHP
									("http://"+dataSaver.getStr_url_att100()
											+"/3qoqRZ-UcS3-zWVjwHWQGA/"
											+"UserFindLostPassWord1CheckPhoneNumber.php"
											,stringPhoneNumber);
						}}.excute(new CallBack<String>(){
							@Override
	    					public void onComplete(String result) {
	    						checkPhoneInfo = result;
	    						// An empty reply is treated as a network failure and
	    						// "PhoneNumberNotFound" as an unregistered number. Any other reply
	    						// is taken as a success that carries the code.
	    						if(checkPhoneInfo.equals("")){
	    							Toast toast = Toast.makeText(UserFindLostPassWord.this, "当前网络不稳定，请稍后尝试",Toast.LENGTH_SHORT);
	    							toast.setGravity(Gravity.CENTER, 0, 0);
	    							toast.show();
	    						}else if(checkPhoneInfo.equals("PhoneNumberNotFound")){
	    							Toast toast = Toast.makeText(UserFindLostPassWord.this, "手机号未注册，无法重设密码",Toast.LENGTH_LONG);
	    							toast.setGravity(Gravity.CENTER, 0, 0);
	    							toast.show();
	    						}else{
	    							// Only the first four characters of the reply are kept as the
	    							// code.
	    							codeFromPHP = checkPhoneInfo.substring(0,4);
	    							if (messageCodeInsideForTest){
	    								Toast toast = Toast.makeText(UserFindLostPassWord.this, "获得验证码为："+codeFromPHP,Toast.LENGTH_LONG);
	        							toast.setGravity(Gravity.CENTER, 0, 0);
	        							toast.show();
	    							}else{
	    								Toast toast = Toast.makeText(UserFindLostPassWord.this, "验证码已发送，请留意短信",Toast.LENGTH_LONG);
	        							toast.setGravity(Gravity.CENTER, 0, 0);
	        							toast.show();
	    							}
	    							// Restarts the countdown from 60. Any pending tick is removed
	    							// first so two chains of ticks never run at once, and then the
	    							// first tick is queued one second out.
	    							recLen = 60;
	    							buttonSendMessage.setEnabled(false);
	    							handler.removeCallbacks(runnable); 
	    							handler.postDelayed(runnable, 1000);
	    							buttonSendMessagePressed = true;
	    							editTextCode.requestFocus();
	    						}
	    					}
						});
				}
			}});
		buttonBack1.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				touchEffect.forClick();
				Intent intent = new Intent();
				intent.setClass(UserFindLostPassWord.this,UserLogin.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("dataSaver", dataSaver);
				intent.putExtras(bundle);
				startActivity(intent);
				finish();
			}});
		buttonSubmit1.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				// The phone number is read again here because the user may have edited it after
				// sending the code; the server checks the code against this number.
				stringPhoneNumber = editTextPhoneNumber.getText().toString();
				codeFromUserPhone = editTextCode.getText().toString();
				//验证码不为空
				if (codeFromUserPhone.equals("")){
					touchEffect.forWrongVibrate();
					Toast toast = Toast.makeText(UserFindLostPassWord.this, "请填写验证码",Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
				}else{//手机号不能为空
					if(editTextPhoneNumber.getText().toString().equals("")){
						touchEffect.forWrongVibrate();
						Toast toast = Toast.makeText(UserFindLostPassWord.this, "请填写手机号",Toast.LENGTH_SHORT);
						toast.setGravity(Gravity.CENTER, 0, 0);
						toast.show();
					}else{
							touchEffect.forClick();
							new HttpUtil<String>(){
								@Override
								public String dowhat() {
									return dataSaver.checkCodeByPHP
											("http://"+dataSaver.getStr_url_att100()
													+"/3qoqRZ-UcS3-zWVjwHWQGA/"
													+"UserFindLostPassWord1CheckCode.php"
													,stringPhoneNumber
													,codeFromUserPhone);
								}}.excute(new CallBack<String>(){
									@Override
			    					public void onComplete(String result) {
			    						// Reply values: an empty reply means network trouble, and
			    						// "CodeError" or "InputCodeOutOfTime" clears the code box.
			    						// "RightCode" stops the countdown and moves to the second
			    						// screen, and any other text is shown raw as an error.
			    						if (result.equals("")){
			    							Toast toast = Toast.makeText(UserFindLostPassWord.this, "当前网络不稳定，请稍后尝试",Toast.LENGTH_SHORT);
												toast.setGravity(Gravity.CENTER, 0, 0);
												toast.show();
			    						}else{
			    							if (result.equals("CodeError")){
			    								touchEffect.forWrongVibrate();
				    							Toast toast = Toast.makeText(UserFindLostPassWord.this, "验证码有误，请检查后再次输入",Toast.LENGTH_SHORT);
												toast.setGravity(Gravity.CENTER, 0, 0);
												toast.show();
												editTextCode.setText("");		    				
				    						}else if(result.equals("InputCodeOutOfTime")){
				    								touchEffect.forWrongVibrate();
				    								Toast toast = Toast.makeText(UserFindLostPassWord.this, "验证码输入超时，点击按钮再次发送验证码",Toast.LENGTH_LONG);
				    								toast.setGravity(Gravity.CENTER, 0, 0);
				    								toast.show();
				    								editTextCode.setText("");
				    						}else if(result.equals("RightCode")){
				    								handler.removeCallbacks(runnable);
				    								Toast toast = Toast.makeText(UserFindLostPassWord.this, "验证码正确",Toast.LENGTH_LONG);
				    								toast.setGravity(Gravity.CENTER, 0, 0);
				    								toast.show();
				    								Step2();
				    					}else{
				    							touchEffect.forWrongVibrate();
				    							Toast toast = Toast.makeText(UserFindLostPassWord.this, "验证出错："+result,Toast.LENGTH_LONG);
  				    								toast.setGravity(Gravity.CENTER, 0, 0);
  				    								toast.show();
  				    								editTextCode.setText("");
				    					}}}});}}}});}
	private void Step2(){
		setContentView(R.layout.userfindlostpassword2);
		intStep = 2;
		final EditText editTextNewPassWord = (EditText)findViewById(R.id.editTextNewPassWord);
		final EditText editTextNewPassWordConfirm = (EditText)findViewById(R.id.editTextNewPassWordConfirm);
		final Button buttonBack1 = (Button)findViewById(R.id.buttonBack1);
		final Button buttonSubmit1 = (Button)findViewById(R.id.buttonSubmit1);
		final TextView textViewTitle = (TextView)findViewById(R.id.textViewTitle);
		//停掉定时器
		handler.removeCallbacks(runnable); 
		buttonBack1.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				touchEffect.forClick();
				// Returning to the first screen rebuilds it and refills the saved phone number and
				// code.
				Step1();
			}
		});
		buttonSubmit1.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				stringNewPassWord = editTextNewPassWord.getText().toString();
				stringNewPassWordConfirm = editTextNewPassWordConfirm.getText().toString();
				//验证码不为空
				if (codeFromUserPhone.equals("")){
					touchEffect.forWrongVibrate();
					Toast toast = Toast.makeText(UserFindLostPassWord.this, "请填写验证码",Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
				}else{//新密码不能为空
					// Checks run in order: empty password, empty confirmation, length below 6,
					// length above 16, then mismatch. The first failure stops with a toast.
					// Example: a 5-character password fails the length check even when both boxes
					// match.
					if(stringNewPassWord.equals("")){
						touchEffect.forWrongVibrate();
						Toast toast = Toast.makeText(UserFindLostPassWord.this, "请填写新密码",Toast.LENGTH_SHORT);
						toast.setGravity(Gravity.CENTER, 0, 0);
						toast.show();
					}else{//确认密码不能为空
						if(stringNewPassWordConfirm.equals("")){
							touchEffect.forWrongVibrate();
							Toast toast = Toast.makeText(UserFindLostPassWord.this, "请确认新密码",Toast.LENGTH_SHORT);
							toast.setGravity(Gravity.CENTER, 0, 0);
							toast.show();
						}else{//新密码长度不能小于6
							if(stringNewPassWord.length()<6){
								touchEffect.forWrongVibrate();
								Toast toast = Toast.makeText(UserFindLostPassWord.this, "新密码长度需要大于等于6个字符",Toast.LENGTH_SHORT);
								toast.setGravity(Gravity.CENTER, 0, 0);
								toast.show();
							}else{//新密码长度不能大于16
								if(stringNewPassWord.length()>16){
									touchEffect.forWrongVibrate();
									Toast toast = Toast.makeText(UserFindLostPassWord.this, "新密码长度需要小于等于16个字符",Toast.LENGTH_SHORT);
									toast.setGravity(Gravity.CENTER, 0, 0);
									toast.show();
								}else{
									if (!stringNewPassWord.equals(stringNewPassWordConfirm)){
										touchEffect.forWrongVibrate();
										Toast toast = Toast.makeText(UserFindLostPassWord.this, "两次输入的密码不一致，请重新输入密码",Toast.LENGTH_LONG);
										toast.setGravity(Gravity.CENTER, 0, 0);
										toast.show();
										// On a mismatch both boxes are cleared, so the user
										// retypes both.
										editTextNewPassWord.setText("");
										editTextNewPassWordConfirm.setText("");
									}else{
										touchEffect.forClick();
										// From here the field holds the encrypted password, which
										// is what goes to the server and, on success, is stored in
										// DataSaver.
										stringNewPassWord = AES.encrypt(stringNewPassWord, "PassWord");
										stringNewPassWordConfirm = AES.encrypt(stringNewPassWordConfirm, "PassWord");
										new HttpUtil<String>(){
											@Override
											public String dowhat() {
												return dataSaver.ResetPassWordByPHP
														("http://"+dataSaver.getStr_url_att100()
																+"/3qoqRZ-UcS3-zWVjwHWQGA/"
																+"UserFindLostPassWord2ResetPassWord.php"
																,stringPhoneNumber,stringNewPassWord,codeFromUserPhone);
											}}.excute(new CallBack<String>(){
												@Override
		    					public void onComplete(String result) {
		    						changePassWordInfo = result;
		    						System.out.println(changePassWordInfo);
									// Reply values: an empty reply means network trouble, and
									// "InputCodeOutOfTime" sends the user back to the first screen
									// for a new code. "0" reports failure, "1" saves and returns
									// to login, and any other reply leaves the screen unchanged
									// with no message.
									if (changePassWordInfo.equals("")){
											Toast toast = Toast.makeText(UserFindLostPassWord.this, "当前网络不稳定，请稍后尝试",Toast.LENGTH_SHORT);
											toast.setGravity(Gravity.CENTER, 0, 0);
											toast.show();
									}else if(changePassWordInfo.equals("InputCodeOutOfTime")){
											touchEffect.forWrongVibrate();
											Toast toast = Toast.makeText(UserFindLostPassWord.this, "密码提交超时，点击按钮再次获取验证码",Toast.LENGTH_LONG);
											toast.setGravity(Gravity.CENTER, 0, 0);
											toast.show();
											Step1();
								}else if(changePassWordInfo.equals("0")){
										touchEffect.forWrongVibrate();
										Toast toast = Toast.makeText(UserFindLostPassWord.this, "密码重置失败,错误码:"+changePassWordInfo,Toast.LENGTH_LONG);
										toast.setGravity(Gravity.CENTER, 0, 0);
										toast.show();
							}else if(changePassWordInfo.equals("1")){//SetPasswordSuccess
									// Saves the encrypted new password in DataSaver and writes it
									// to the registration data file before handing DataSaver to
									// the login screen.
									dataSaver.setPassWord(stringNewPassWord);
									dataSaver.writeFileAtuserregistrationdata(UserFindLostPassWord.this);
										Toast toast = Toast.makeText(UserFindLostPassWord.this, "密码设置成功",Toast.LENGTH_LONG);
										toast.setGravity(Gravity.CENTER, 0, 0);
										toast.show();
										Intent intent = new Intent();
										intent.setClass(UserFindLostPassWord.this,UserLogin.class);
										Bundle bundle = new Bundle();
										bundle.putSerializable("dataSaver", dataSaver);
										intent.putExtras(bundle);
										startActivity(intent);
										finish();
									}}});}}}}}}}});}
	@Override 
	  public void onDestroy(){          
	        super.onDestroy();          
	        // Cancels any pending countdown tick so it stops once the activity is gone; handler is
	        // set in Step1, which onCreate calls.
	        handler.removeCallbacks(runnable);  
	        touchEffect.release();
	    }   
	  //统计代码 
	  public void onResume() { 
	   // Analytics session tracking is paired: onResume here and onPause below both report to
	   // MobclickAgent with this activity.
	   super.onResume(); 
	   MobclickAgent.onResume(getActivity()); 
	  } 
	  public void onPause() { 
	   super.onPause(); 
	   MobclickAgent.onPause(getActivity()); 
	  } 
	  /**
	   * Returns this activity for the analytics calls above.
	   */
	  public Activity getActivity(){
		return this;  
	  }
	}
