/*
 * Runs a sign-up flow of several screens inside one activity. Each StepN method swaps the layout
 * with setContentView, and the values the user enters are kept in fields so they survive each
 * swap. Step1 asks the server to text a code to a phone number and then checks the code the user
 * types. Step2 checks the nickname and password, asks the server about the nickname and, through
 * push(), creates the account. Step3 and Step4 build a personal-info form and a welcome screen.
 * Plain worker threads report back through httpHandler with the message codes 200, 201 and 202,
 * while HttpUtil tasks hand their replies to callbacks that may touch views. A positive
 * account-creation reply leads to login(), which stores a keep-login record and calls
 * getAgentInfo(), and that call opens HomePage.
 */
package com.jalrevex.android;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public class UserRegistration extends Activity {
	/**
	 * Number of the screen now shown, from 1 to 4. Each StepN method sets it, and onKeyDown reads
	 * it to decide what Back does on that screen.
	 */
	private int intStep = 1;
	/**
	 * Taken from the launching intent's extras under the key "dataSaver" and put into the extras
	 * of every activity started from here. All server requests, input-character checks and file
	 * writes go through it.
	 */
	DataSaver dataSaver;
	/**
	 * Gives the click feedback and the error vibration. It is built in onCreate and released in
	 * onDestroy, so it must exist before any listener fires.
	 */
	TouchEffect touchEffect;
	/**
	 * Step2 widgets. They are fields because push() and the nickname-check callback read them
	 * after the submit handler has returned.
	 */
	EditText editTextNickname;
	EditText editTextPassWord;
	EditText editTextPassWordConfirm;
	EditText editTextRefereePhoneNumber;

	/**
	 * Step3 widgets, found again each time Step3 inflates its layout. onKeyDown also reads them
	 * when intStep is 3.
	 */
	EditText editTextName;
	EditText editTextSex;
	EditText editTextAge;
	EditText editTextSchool;
	
	/**
	 * Shows the region chosen in the place picker. Only the picker's confirm button writes to it.
	 */
	EditText editTextPlace;
	private int ageGroup = 0;
	/**
	 * Holds the server's positive reply to account creation. The personal-info requests send it as
	 * the user id.
	 */
	private String UserID;
	private String stringName;
	private String stringSchool;
	/**
	 * The phone number typed in Step1. Keeping it here lets Step1 refill the field when the screen
	 * is shown again, and lets push() and login() send it.
	 */
	private String stringPhoneNumber="";
	private String stringNickname="";
	/**
	 * Empty until push() runs, and after that it holds the output of AES.encrypt, not the typed
	 * text. login() and the personal-info request send this encrypted form.
	 */
	private String stringPassWord="";
	private String stringRefereePhoneNumber="";
	/**
	 * Province, city and district are set only by the place picker's confirm button. While any of
	 * them is empty, the completeness check in Step3 and in onKeyDown fails.
	 */
	private String stringProvince="";
	private String stringCity="";
	private String stringDistrict="";
	
	/**
	 * Together with stringNicknameCheckedValue, this caches the server's last verdict.
	 * checkNickName rejects a nickname locally only when it equals the checked value and this flag
	 * is false.
	 */
	private boolean stringNicknameAvailable=false;
	private String stringNicknameCheckedValue="";
	
	/**
	 * The raw reply to account creation. push() writes it on a worker thread before sending
	 * message 201, and case 201 reads it. An empty string is treated as a network failure.
	 */
	String addRegistration2DataReturn;
	
	Button buttonSendMessage;
	/**
	 * Seconds left before the code can be sent again. The countdown runnable lowers it once a
	 * second, starting from 60, and re-enables the send button when it reaches 0.
	 */
	private int recLen =60;
	/**
	 * Built anew on each Step1 call and used only to run the countdown runnable.
	 */
	Handler handler ;
	private  Runnable runnable;
	EditText editTextCode;
		/**
		 * The code the user typed. It is kept so Step1 can refill the field, and push() sends it
		 * again with the account-creation request.
		 */
		private String codeFromUserPhone;
		/**
		 * Taken from the first four characters of a successful phone-check reply.
		 */
		private String codeFromPHP;
    	/**
    	 * Reply to the phone-number check. The worker thread in Step1 writes it before sending
    	 * message 200.
    	 */
    	private String checkPhoneInfo;
    	/**
    	 * When true, case 200 shows the code taken from the reply in a toast, in place of the
    	 * usual notice that a text message was sent.
    	 */
    	boolean messageCodeInsideForTest=false;
	  /**
	   * Brings the results of plain worker threads onto the main thread. Each case reads a field
	   * that the thread set before it called sendEmptyMessage, so that write must come before the
	   * send.
	   */
	  private Handler httpHandler = new Handler() {
	    	@SuppressLint("ShowToast") 
			@Override  
	        public void handleMessage(Message msg) {  
	            switch (msg.what) {  
	            // Result of the phone check. An empty reply means no usable answer from the
	            // network. "PhoneNumberFound" means the number is already registered. Any other
	            // reply counts as success, and its first four characters are taken as the code.
	            case 200:   
	            	if(checkPhoneInfo.equals(""))
					{
					Toast toast = Toast.makeText(UserRegistration.this, "当前网络不稳定，请稍后尝试", Toast.LENGTH_SHORT);	
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
				    }
					else
					{
						if (checkPhoneInfo.equals("PhoneNumberFound"))
						{
						    Toast toast = Toast.makeText(UserRegistration.this, "手机号已经注册，请选择其他号码进行注册", Toast.LENGTH_LONG);	
							toast.setGravity(Gravity.CENTER, 0, 0);
							toast.show();
						}
						else 
						{
							// The reply must have at least four characters, or substring throws
							// StringIndexOutOfBoundsException.
							codeFromPHP=checkPhoneInfo.substring(0, 4);
							if ( messageCodeInsideForTest )
							{
							Toast toast = Toast.makeText(UserRegistration.this, "获得验证码为："+codeFromPHP, Toast.LENGTH_LONG);
							toast.setGravity(Gravity.CENTER, 0, 0);
							toast.show();
							}
							else
							{
							Toast toast = Toast.makeText(UserRegistration.this, "验证码已发送，请留意短信", Toast.LENGTH_LONG);
							toast.setGravity(Gravity.CENTER, 0, 0);
							toast.show();
							}
							// Restarts the countdown: it resets the count to 60 and disables the
							// button. Any queued tick is removed first, so two ticks never run
							// side by side, and then the first tick is scheduled one second out.
							recLen=60;	
							buttonSendMessage.setEnabled(false);
							handler.removeCallbacks(runnable); 
							handler.postDelayed(runnable, 1000);		 
							buttonSendMessage.setText("再次发送");
							editTextCode.requestFocus();
						}
					}
	                break; 
	                
	            // Result of account creation. "CodeError" sends the user back to Step1. A number
	            // above 0 is the new user id. Zero and negative numbers select an error toast, and
	            // a non-numeric reply is shown as it is.
	            case 201:   
	            	if(addRegistration2DataReturn.equals(""))
					{Toast toast = Toast.makeText(UserRegistration.this, "当前网络不稳定，请稍后尝试", Toast.LENGTH_SHORT);	
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
				    }
					else
					{
						if (addRegistration2DataReturn.equals("CodeError"))
						{
							touchEffect.forWrongVibrate();
							Toast toast = Toast.makeText(UserRegistration.this, "验证码有误，请检查后再次输入", Toast.LENGTH_SHORT);
							toast.setGravity(Gravity.CENTER, 0, 0);
							toast.show();
							// Rebuilds the phone screen. Step1 refills it from stringPhoneNumber
							// and codeFromUserPhone, so the user only needs to correct the code.
							Step1();
						}	            	
						else
						{
							int intReturn;
							// A reply that is not an integer is shown raw in a short toast, and
							// the break leaves the switch.
							try {
								intReturn=Integer.parseInt(addRegistration2DataReturn);
							} catch (Exception e) {
								touchEffect.forWrongVibrate();
								Toast.makeText(UserRegistration.this,
										addRegistration2DataReturn, 0).show();
								break;
							}
								// Example: the reply "1234" parses to 1234, which is above 0, so
								// UserID becomes "1234" and login() runs. The reply "-3" shows the
								// nickname-exists toast instead.
								if ( intReturn>0 )
								{
									UserID=addRegistration2DataReturn;
									login();
								}
								else
								{
									if ( intReturn==-1 )
									{
										touchEffect.forWrongVibrate();
										Toast toast = Toast.makeText(UserRegistration.this, "用户名不合法", Toast.LENGTH_SHORT);	
										toast.setGravity(Gravity.CENTER, 0, 0);
										toast.show();
										
									}
									else
									if ( intReturn==-2 )
									{
										touchEffect.forWrongVibrate();
										Toast toast = Toast.makeText(UserRegistration.this, "包含不允许注册的词语", Toast.LENGTH_SHORT);	
										toast.setGravity(Gravity.CENTER, 0, 0);
										toast.show();
									}
									else
									if ( intReturn==-3 )
									{
										touchEffect.forWrongVibrate();
										Toast toast = Toast.makeText(UserRegistration.this, "用户昵称已经存在", Toast.LENGTH_SHORT);	
										toast.setGravity(Gravity.CENTER, 0, 0);
										toast.show();
									}
									else
										if ( intReturn==-4 )
										{
											touchEffect.forWrongVibrate();
											Toast toast = Toast.makeText(UserRegistration.this, "Email 格式有误", Toast.LENGTH_SHORT);	
											toast.setGravity(Gravity.CENTER, 0, 0);
											toast.show();
										}
										else
											if ( intReturn==-5 )
											{
												touchEffect.forWrongVibrate();
												Toast toast = Toast.makeText(UserRegistration.this, "Email 不允许注册", Toast.LENGTH_SHORT);	
												toast.setGravity(Gravity.CENTER, 0, 0);
												toast.show();
											}
											else
												if ( intReturn==-6 )
												{
													touchEffect.forWrongVibrate();
													Toast toast = Toast.makeText(UserRegistration.this, "该 Email 已经被注册", Toast.LENGTH_SHORT);	
													toast.setGravity(Gravity.CENTER, 0, 0);
													toast.show();
												}
												else
												{
													touchEffect.forWrongVibrate();
													Toast toast = Toast.makeText(UserRegistration.this, "未定义错误", Toast.LENGTH_SHORT);	
													toast.setGravity(Gravity.CENTER, 0, 0);
													toast.show();
												}
								}
						}
				}	
	                break; 
	                
	            // Sent after the personal-info request. It shows the success toast and then logs
	            // in with the stored phone number and the encrypted password.
	            case 202:   
	            	Toast toast = Toast.makeText(UserRegistration.this, "注册成功", Toast.LENGTH_SHORT);	
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
					
					login();
	            	break; 
	            }  
	        }  
	      
	    };

	private AdapterView.OnItemSelectedListener selecteListener;
		/**
		 * Age labels built once, in Step3. Entry i holds 99 - i, so index 0 is "99" and index 98
		 * is "1".
		 */
		private String[] agesStr;
		private String[] level;
	/**
	 * Indices selected in the province, city and district wheels. They are kept so the place
	 * picker reopens on the last choice, and they index the ProvinceCityDistrict arrays.
	 */
	private int value1 = 0;
	private int value2 = 0;
	private int value3 = 0;
	/**
	 * Index selected in the age wheel. It indexes agesStr.
	 */
	private int valueForAge = 0;
	/**
	 * True while a referee check is queued on Step2's handler. The text watcher uses it to decide
	 * whether a queued check must be removed first.
	 */
	Boolean handlerForCheckRefereePhoneNumber_Boolean = false;
	/**
	 * Copies of Step2's local handler and runnable, so that Step1 and onDestroy can cancel a
	 * queued referee check. Both stay null until Step2 first runs, which is why every use is
	 * guarded.
	 */
	private Handler handlerForRefereeCheck;
	private Runnable runnableForRefereeCheck;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Must come before the first setContentView, which Step1 performs.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Removes the window background, so each layout must draw its own background.
		getWindow().setBackgroundDrawable(null);
		
		Bundle bundle = this.getIntent().getExtras();
		// The launching intent must carry extras holding a DataSaver under "dataSaver". Without
		// them, bundle or dataSaver is null and later calls fail.
		dataSaver = (DataSaver) bundle.getSerializable("dataSaver");
        touchEffect= new TouchEffect(this,dataSaver,null);
		Step1();
	}

    /**
     * Reacts only to the first Back event of a press, when the repeat count is 0, and returns true
     * to consume it. Every other key goes to the default handling.
     */
    @Override 
    public boolean onKeyDown(int keyCode, KeyEvent event) { 
           if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) { 
        	   switch(intStep)
        	   {
    	   			// On the first screen, Back stops the countdown and returns to UserLogin,
    	   			// passing dataSaver along.
    	   			case 1:
    	   				handler.removeCallbacks(runnable); 
    				Intent intent = new Intent();
					Bundle bundle = new Bundle();
					intent.setClass(UserRegistration.this, UserLogin.class);// 跳转到注册登录画面
					bundle.putSerializable("dataSaver", dataSaver);
					intent.putExtras(bundle);
					startActivity(intent);	
					this.finish();
    	   			break;
        	   		// On the second screen, Back returns to the phone screen.
        	   		case 2:Step1();break;
        	   		// On the third screen, Back rebuilds the personal-info request from the
        	   		// current fields. Sex is sent as "1", "2" or "0", and the Step3 completeness
        	   		// check is repeated before the request is built.
        	   		case 3:   	   			
    	            stringName=editTextName.getText().toString();        	
    				String stringSex=getSexStringFromString(editTextSex.getText().toString());
    				String stringAge= editTextAge.getText().toString();        	
    	            stringSchool=editTextSchool.getText().toString();
    	        	if ( !stringName.equals("")&&
    	        		 !stringAge.equals("")&&
    	        		 !stringSex.equals("")&&
    	        		 !stringSchool.equals("")&&
    	        		 !stringProvince.equals("")&&
    	        		 !stringCity.equals("")&&	        	   		 	  
    	          	     !stringDistrict.equals("")
    	        		)
    	        	{
    	        		new Thread(new Runnable() {
    	        			@Override
    						public void run() 
    	      		    	{ 	  			    	
        	    	       // The personal-info request is sent once more, and message 202 is sent,
        	    	       // only when the first reply is an empty string.
        	    	       if ( dataSaver.addRegistration3ByPHP("http://"+dataSaver.getStr_url_att100()+"/3qoqRZ-UcS3-zWVjwHWQGA/UserRegistration3AddPersonalInfo.php",
															UserID,stringName,stringSex,stringAge,stringSchool,stringProvince,stringCity,stringDistrict,"","","","",stringPassWord).equals("") )
						   {
							   dataSaver.addRegistration3ByPHP("http://"+dataSaver.getStr_url_att100()+"/3qoqRZ-UcS3-zWVjwHWQGA/UserRegistration3AddPersonalInfo.php",
								 								UserID,stringName,stringSex,stringAge,stringSchool,stringProvince,stringCity,stringDistrict,"","","","",stringPassWord);
        	    	           httpHandler.sendEmptyMessage(202); 
						   }
    	        	 }        		
    	         });
    	        	}
    	        	else
    	        	{
    	        	   touchEffect.forWrongVibrate();
    	        		Toast toast = Toast.makeText(UserRegistration.this, "请输入完整信息", Toast.LENGTH_SHORT);
    	        		toast.setGravity(Gravity.CENTER, 0, 0);
    					toast.show();
    	        	}
    		        break;
    		        	
    	      // On the welcome screen, Back goes to UserLogin.
    	      case 4:
				    intent = new Intent();
					intent.setClass(UserRegistration.this, UserLogin.class);
					bundle = new Bundle();
					bundle.putSerializable("dataSaver", dataSaver);
					intent.putExtras(bundle);
					startActivity(intent);
					this.finish();
					break;
    	   }
            return true; 
           } 
           return super.onKeyDown(keyCode, event); 
     }    
      
 	/**
 	 * Removes any queued countdown tick and referee check, so no runnable queued on these handlers
 	 * runs after destruction, and then releases touchEffect.
 	 */
 	@Override
 	public void onDestroy() 
 	{
		super.onDestroy();
 	    handler.removeCallbacks(runnable); 
 	    if ( handlerForRefereeCheck != null )
 	    	handlerForRefereeCheck.removeCallbacks(runnableForRefereeCheck);
 	    touchEffect.release();
 	}
 	
 	@Override
	public void onResume() {
		super.onResume();
		// Reports resume to the analytics agent. It is paired with the matching call in onPause.
		MobclickAgent.onResume(getActivity());
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(getActivity());
	}
 	
    /**
     * Shows the phone-verification screen. Besides onCreate, it is called from Step2's back
     * button, from Back on screen 2 and after a "CodeError" reply. Each call re-inflates the
     * layout, refills the phone and code, and builds a new countdown handler and runnable.
     */
    private void Step1()
   	{
   		// Drops a referee check queued from Step2, so it does not run after leaving that screen.
   		if ( handlerForRefereeCheck != null )
   			handlerForRefereeCheck.removeCallbacks(runnableForRefereeCheck);
   		setContentView(R.layout.userregistration1);
   		intStep = 1;
   		final Button buttonBack = (Button) findViewById(R.id.buttonBack1);
   		Button buttonSubmit1 = (Button) findViewById(R.id.buttonSubmit1);
   		 final EditText editTextPhoneNumber = (EditText) findViewById(R.id.editTextPhoneNumber);
   		 buttonSendMessage = (Button) findViewById(R.id.buttonSendMessage);
	     TextView textViewTitle=(TextView)findViewById(R.id.textViewTitle);
	    
	     editTextCode=(EditText)findViewById(R.id.editTextCode);
	     // Restores the earlier entries when the screen is shown again.
	     editTextPhoneNumber.setText(stringPhoneNumber);
	     editTextCode.setText(codeFromUserPhone);
	   
	     handler = new Handler();
	     
	     recLen=60;
	     // Each tick first schedules itself for one second later, then lowers the count and shows
	     // it. At 0, removeCallbacks cancels the tick that was just scheduled. Example: starting
	     // from 60, the sixtieth tick shows 0 and then puts the resend text on the button.
	     runnable = new Runnable() {   
	            @Override   
	            public void run() {   
	                // handler自带方法实现定时器   
	                    handler.postDelayed(this, 1000);   
	                     recLen--;  
	                      buttonSendMessage.setText(String.valueOf(recLen));
	                    if(recLen <= 0) {   
	                        handler.removeCallbacks(runnable);   
	                       buttonSendMessage.setEnabled(true);
	                       buttonSendMessage.setText("重新发送");
	                    }   
	            }   
	        };       
   
	      // Reads the phone number into the field. An empty number gets a toast. Otherwise a
	      // worker thread asks the server to check the number and send a code.
	      buttonSendMessage.setOnClickListener(new android.view.View.OnClickListener() 
	        {
	    				@Override
	    				public void onClick(View arg0) 
	    				{
	    					touchEffect.forClick();
	    					  stringPhoneNumber=editTextPhoneNumber.getText().toString();
	    					  if ( stringPhoneNumber.equals("") )
	    					  {
	    							Toast toast = Toast.makeText(UserRegistration.this, "请输入手机号", Toast.LENGTH_SHORT);	
	    							toast.setGravity(Gravity.CENTER, 0, 0);
	    							toast.show();
	    					  }
	    					  else
	    					  {
	    					    // The thread stores the reply in checkPhoneInfo before sending
	    					    // 200, so case 200 reads the reply to this request.
	    					    new Thread(new Runnable() {
	    					            	@Override
	    								public void run() 
	    					      		    {   
		    					            	   checkPhoneInfo=dataSaver.checkPhoneNumberByPHP("http://"+dataSaver.getStr_url_att100()+
			    					            			   "/3qoqRZ-UcS3-zWVjwHWQGA/UserRegistration1CheckPhoneNumber.php",stringPhoneNumber);

	    					            	   httpHandler.sendEmptyMessage(200); 
	    					      		    }
	    					            }).start();      	
	    					     }           	
	    	    	        }	       
	    	    }
	    	 );
	        
   		// Returns to UserLogin and passes dataSaver along, as Back does on this screen.
   		buttonBack.setOnClickListener(new android.view.View.OnClickListener() {
   			@Override
   			public void onClick(View arg0) 
   			{
   				touchEffect.forClick();
   				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				intent.setClass(UserRegistration.this, UserLogin.class);// 跳转到注册登录画面
				bundle.putSerializable("dataSaver", dataSaver);
				intent.putExtras(bundle);
				startActivity(intent);	
				finish();
   				}
   			}
   		);
   	
   		// Checks the code first and the phone number second, and only then asks the server to
   		// verify the code for that number.
   		buttonSubmit1.setOnClickListener(new android.view.View.OnClickListener() 
        {
    				@Override
    				public void onClick(View arg0) 
    				{
    					codeFromUserPhone=editTextCode.getText().toString();

    					stringPhoneNumber=editTextPhoneNumber.getText().toString();
    					  if ( codeFromUserPhone.equals("") )
    					  {
    						  touchEffect.forWrongVibrate();
    						  
    							Toast toast = Toast.makeText(UserRegistration.this, "请填写验证码", Toast.LENGTH_SHORT);	
    							toast.setGravity(Gravity.CENTER, 0, 0);
    							toast.show();
    					  }
    					  else
    					  {
    						 if ( editTextPhoneNumber.getText().toString().equals("") )
    						 {
    							  touchEffect.forWrongVibrate();
    							Toast toast = Toast.makeText(UserRegistration.this, "请填写手机号", Toast.LENGTH_SHORT);	
    							toast.setGravity(Gravity.CENTER, 0, 0);
    							toast.show();
    						 }
    						 else
    						 {
    								touchEffect.forClick();
    					    		new HttpUtil<String>() {// 传入泛型参数，整个执行任务的返回值
    								@Override
    								public String dowhat() {// 在子线程中运行的方法，不能执行刷新UI的操作
    		    						return dataSaver.checkCodeByPHP("http://"+dataSaver.getStr_url_att100()+"/3qoqRZ-UcS3-zWVjwHWQGA/UserRegistration1CheckCode.php",stringPhoneNumber,codeFromUserPhone);
    								}
    							}.excute(new HttpUtil.CallBack<String>() {// 在主线程中执行的方法，可以刷新UI
    								@Override
    								public void onComplete(String data) {
    									// An empty reply means no usable answer. "CodeError" and
    									// "InputCodeOutOfTime" clear the code field for a fresh
    									// entry, and any other reply except "RightCode" is shown
    									// raw.
    									if ( data.equals("") )
    			    					{
    			    						Toast toast = Toast.makeText(UserRegistration.this, "当前网络不稳定，请稍后尝试", Toast.LENGTH_SHORT);	
    										toast.setGravity(Gravity.CENTER, 0, 0);
    										toast.show();
    			    					}
    									else    										
    			    					  {  
    			    						  if ( data.equals("CodeError") )
    			    						  {
									  	    			touchEffect.forWrongVibrate();
    									  	    		Toast toast = Toast.makeText(UserRegistration.this, "验证码有误，请检查后再次输入", Toast.LENGTH_SHORT);
    									  				toast.setGravity(Gravity.CENTER, 0, 0);
    									  				toast.show();
    									  				editTextCode.setText("");
    			    						  }
    			    						  else if ( data.equals("InputCodeOutOfTime") )
    			    						  {
    			    							    touchEffect.forWrongVibrate();
									  	    		Toast toast = Toast.makeText(UserRegistration.this, "验证码输入超时，点击按钮再次发送验证码", Toast.LENGTH_LONG);
									  				toast.setGravity(Gravity.CENTER, 0, 0);
									  				toast.show(); 
									  				editTextCode.setText("");
									  				}
    			    						  
											  else if ( !data.equals("RightCode") )
    			    						  {
    			    						  touchEffect.forWrongVibrate();
    									  	  Toast toast = Toast.makeText(UserRegistration.this, "验证出错："+data, Toast.LENGTH_LONG);
    									      toast.setGravity(Gravity.CENTER, 0, 0);
    									      toast.show();
    									      editTextCode.setText("");
									 
    			    						  }   
											  else
    			    				         {
    			    						  // Stops the countdown before the layout is replaced,
    			    						  // so no tick keeps updating the old send button.
    			    						  handler.removeCallbacks(runnable); 
											  Toast toast = Toast.makeText(UserRegistration.this, "验证码正确", Toast.LENGTH_LONG);
											  toast.setGravity(Gravity.CENTER, 0, 0);
											  toast.show();
											  Step2();
    			    				         }
    			    			
    			    					  }}});
    						 }          	
    					  }
    	    	  }    
	    });
     }
    
    /**
     * Shows the nickname and password screen. When focus leaves the nickname field, its format is
     * checked. Typing a referee number queues a delayed server check. Submit runs the local
     * checks, then the server nickname check, then push().
     */
    private void Step2()
   	{
   		setContentView(R.layout.userregistration2);
   		intStep = 2;
   		
   		final Button buttonBack = (Button) findViewById(R.id.buttonBack2);
   		Button buttonSubmit = (Button) findViewById(R.id.buttonSubmit2);
   		 editTextNickname = (EditText) findViewById(R.id.editTextNickname);
   		 editTextPassWord = (EditText) findViewById(R.id.editTextPassWord);
   		 editTextPassWordConfirm = (EditText) findViewById(R.id.editTextPassWordConfirm);
   		 editTextRefereePhoneNumber= (EditText) findViewById(R.id.editTextRefereePhoneNumber);
		 TextView textViewTitle=(TextView)findViewById(R.id.textViewTitle);
   		 
		final ImageView imageViewRefereePhoneNumberRight=(ImageView)findViewById(R.id.imageViewRefereePhoneNumberRight);
		final ImageView imageViewRefereePhoneNumberWrong=(ImageView)findViewById(R.id.imageViewRefereePhoneNumberWrong);


    	// Built anew on each Step2 call and copied into the fields below, so that code outside
    	// this method can cancel the queued check.
    	final Handler handlerForCheckRefereePhoneNumber  = new Handler();
    	final Runnable runnableForCheckRefereePhoneNumber   = new Runnable()
    	{
    		        @Override 
    		        public void run() {
    		        	// Clears the flag as the check starts, so the next edit posts a new check
    		        	// without needing to remove this one.
    		        	handlerForCheckRefereePhoneNumber_Boolean=false ;
						new HttpUtil<String>() {// 传入泛型参数，整个执行任务的返回值
							 @Override
							 public String dowhat() {// 在子线程中运行的方法，不能执行刷新UI的操作
								return  dataSaver.UserRegistration2Checkrecommended_code(
										"http://"+dataSaver.getStr_url_att100()
										+"/3qoqRZ-UcS3-zWVjwHWQGA/UserRegistration2Checkrecommended_code.php",
										editTextRefereePhoneNumber.getText().toString());
							}
							}.excute(new HttpUtil.CallBack<String>() {// 在主线程中执行的方法，可以刷新UI
								@Override
							public void onComplete(String data) 
							{              
								// A reply above 0 shows only the Right image, and 0 or less shows
								// only the Wrong image. A reply that is not an integer, including
								// null, hides both. Example: "5" shows Right, "-1" shows Wrong and
								// "abc" shows neither.
								try {
									int intReturn=Integer.parseInt(data);

									if ( intReturn>0 )
									{
										imageViewRefereePhoneNumberRight.setVisibility(View.VISIBLE);
										imageViewRefereePhoneNumberWrong.setVisibility(View.GONE);
									}
									else
										if ( intReturn<=0 ) 
										{
											imageViewRefereePhoneNumberRight.setVisibility(View.GONE);
											imageViewRefereePhoneNumberWrong.setVisibility(View.VISIBLE);
										}
								} catch (Exception e) 
								{
									imageViewRefereePhoneNumberRight.setVisibility(View.GONE);
									imageViewRefereePhoneNumberWrong.setVisibility(View.GONE);
								}
							}
						});
    		         }          
    };
          
   	    handlerForRefereeCheck = handlerForCheckRefereePhoneNumber;
   	    runnableForRefereeCheck = runnableForCheckRefereePhoneNumber;
   	    // Runs the local nickname check each time the field loses focus, so format problems show
   	    // before submit.
   	    editTextNickname.setOnFocusChangeListener(new View.OnFocusChangeListener() {
        	@Override
        	public void onFocusChange(View v, boolean hasFocus) {
        			if(!editTextNickname.hasFocus()){
        				checkNickName(editTextNickname.getText().toString(),false);
        			}
        	}
        });
   	    
   	    // Each edit removes any queued check and posts a new one 500 ms later, so only the pause
   	    // after the last keystroke reaches the server. Example: quickly typing eleven digits sends
   	    // one request, about half a second after the last digit. Clearing the field hides both
   	    // images.
   	    editTextRefereePhoneNumber.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable arg0) 
            {
                   Log.d("TAG", "afterTextChanged--------------->");
                   
                   if ( editTextRefereePhoneNumber.getText().toString().length()>0 )
                   {
                   if ( handlerForCheckRefereePhoneNumber_Boolean )
                   {
                	   handlerForCheckRefereePhoneNumber.removeCallbacks(runnableForCheckRefereePhoneNumber);
                	   handlerForCheckRefereePhoneNumber_Boolean=false;
                   }
                   handlerForCheckRefereePhoneNumber_Boolean=true;
                   handlerForCheckRefereePhoneNumber.postDelayed(runnableForCheckRefereePhoneNumber, 500);
                   }
                   else
                   {
                	   imageViewRefereePhoneNumberRight.setVisibility(View.GONE);
                	   imageViewRefereePhoneNumberWrong.setVisibility(View.GONE);
                   }
            }


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) 
            {
                   Log.d("TAG", "beforeTextChanged--------------->");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) 
            {
                   Log.d("TAG", "onTextChanged--------------->");	

            }
    });	
   		
   	    
   		
        // Returns to the phone screen. Its fields are refilled from the stored phone number and
        // code.
        buttonBack.setOnClickListener(new android.view.View.OnClickListener() {
   			@Override
   			public void onClick(View arg0) 
   			{
   				touchEffect.forClick();
   				Step1();
   				}
   			}
   		);
   	
   		// Runs the checks in order: nickname, password present, no invalid characters, length from
   		// 6 to 16, confirmation present, and the two entries matching. Example: "abc12" fails the
   		// length check because 5 < 6. A 16-character password passes and a 17-character one fails.
   		buttonSubmit.setOnClickListener(new android.view.View.OnClickListener() {
	    			@Override
	    			public void onClick(View arg0) 
	    			{  		
	    				// checkNickName shows its own toast, so this branch only vibrates.
	    				if ( !checkNickName(editTextNickname.getText().toString(),true) )
	    				{
	    					touchEffect.forWrongVibrate();
	    				}
	    				else
	    				if ( editTextPassWord.getText().toString().equals("") )
	    				{
	    					touchEffect.forWrongVibrate();
	    					Log.e("==================== ", "请填写密码");
	    					Toast.makeText(UserRegistration.this,
	    							"请填写密码",0).show();
	    				}
	    				else
	    				if ( dataSaver.checkIfHasInvalidInput(editTextPassWord.getText().toString()) )
	    				{
	    					touchEffect.forWrongVibrate();
	    					Toast toast = Toast.makeText(UserRegistration.this, "密码不能含有以下字符:"+dataSaver.getinvalidChars(), Toast.LENGTH_SHORT);
	    					toast.setGravity(Gravity.CENTER, 0, 0);
	    					toast.show();
	    					// A password containing invalid characters clears both password
	    					// fields.
	    					editTextPassWord.setText("");
	    					editTextPassWordConfirm.setText("");
	    				}
	    				else
	    				if ( editTextPassWord.getText().toString().length()<6 )
	    				{
	    					touchEffect.forWrongVibrate();
	    					Toast toast = Toast.makeText(UserRegistration.this, "密码长度需要大于等于6个字符", Toast.LENGTH_SHORT);
	    					toast.setGravity(Gravity.CENTER, 0, 0);
	    					toast.show();
	    				}
	    				else
	    				if ( editTextPassWord.getText().toString().length()>16 )
	    				{
	    					touchEffect.forWrongVibrate();
	    					Toast toast = Toast.makeText(UserRegistration.this, "密码长度需要小于等于16个字符", Toast.LENGTH_SHORT);
	    					toast.setGravity(Gravity.CENTER, 0, 0);
	    					toast.show();
	    				}
	    				else
	    				if ( editTextPassWordConfirm.getText().toString().equals("") )
	    				{
	    					touchEffect.forWrongVibrate();
	    					Toast toast = Toast.makeText(UserRegistration.this, "请再次确认密码", Toast.LENGTH_SHORT);
	    					toast.setGravity(Gravity.CENTER, 0, 0);
	    					toast.show();
	    				}
	    				else
	        			if ( !editTextPassWord.getText().toString().equals(editTextPassWordConfirm.getText().toString()) )
	    				{
	    					touchEffect.forWrongVibrate();
	    					Toast toast = Toast.makeText(UserRegistration.this, "两次输入的密码不一致，请重新输入密码", Toast.LENGTH_LONG);
	    					toast.setGravity(Gravity.CENTER, 0, 0);
	    					toast.show();
	    					editTextPassWord.setText("");
	    					editTextPassWordConfirm.setText("");
	    				}
	    				else
	    				{

	    					// Asks the server about the nickname. Only a positive reply goes on to
	    					// push().
	    					new HttpUtil<String>() {// 传入泛型参数，整个执行任务的返回值
							@Override
							public String dowhat() {// 在子线程中运行的方法，不能执行刷新UI的操作
	    						return dataSaver.addRegistration2CheckNicknameByPHP("http://"+dataSaver.getStr_url_att100()+"/3qoqRZ-UcS3-zWVjwHWQGA/UserRegistration2CheckNickname.php",
	    								editTextNickname.getText().toString());
							}
							}.excute(new HttpUtil.CallBack<String>() {// 在主线程中执行的方法，可以刷新UI
								@Override
								public void onComplete(String data) 
								{
	    					
	    						if ( data.equals("") )
	    						{
	    							Toast toast = Toast.makeText(UserRegistration.this, "当前网络不稳定，请稍后尝试", Toast.LENGTH_SHORT);
	    							toast.setGravity(Gravity.CENTER, 0, 0);
	    							toast.show();
	    							// A failed request marks the nickname unavailable but leaves
	    							// stringNicknameCheckedValue as it was.
	    							stringNicknameAvailable=false;
	    						}
	    						else
	    						{
	    							int intReturn;
	    							try {
	    								intReturn=Integer.parseInt(data);
	    							} catch (NumberFormatException e) {
	    								Toast.makeText(UserRegistration.this, "当前网络不稳定，请稍后尝试", Toast.LENGTH_SHORT).show();
	    								stringNicknameAvailable=false;
	    								return;
	    							}
    									// Marks this exact nickname as available, so checkNickName
    									// keeps passing it, and then creates the account.
    									if ( intReturn>0 )
    									{
    										stringNicknameAvailable=true;
    										stringNicknameCheckedValue=editTextNickname.getText().toString();
    										push();
    									}
    									else
    									if ( intReturn==-1 )
    									{
    										Toast toast = Toast.makeText(UserRegistration.this, "用户名不合法", Toast.LENGTH_SHORT);
    										toast.setGravity(Gravity.CENTER, 0, 0);
    										toast.show();
    										stringNicknameAvailable=false;
    										stringNicknameCheckedValue=editTextNickname.getText().toString();
    										touchEffect.forWrongVibrate();
    									}
    									else
    	    								if ( intReturn==-2 )
    	    								{
    	    									Toast toast = Toast.makeText(UserRegistration.this, "用户名包含不允许注册的词语", Toast.LENGTH_SHORT);
    	    									toast.setGravity(Gravity.CENTER, 0, 0);
    	    									toast.show();
    	    									stringNicknameAvailable=false;
    	    									stringNicknameCheckedValue=editTextNickname.getText().toString();
    	    									touchEffect.forWrongVibrate();
    	    								}    	    									else
    	    	    								if ( intReturn==-3 )
    	    	    								{
    	    	    									Toast toast = Toast.makeText(UserRegistration.this, "用户名已经存在，请换一个试试", Toast.LENGTH_SHORT);
    	    	    									toast.setGravity(Gravity.CENTER, 0, 0);
    	    	    									toast.show();
    	    	    									stringNicknameAvailable=false;
    	    	    									stringNicknameCheckedValue=editTextNickname.getText().toString();
    	    	    									touchEffect.forWrongVibrate();
    	    	    								}    
    									else

    									{
    										Toast toast = Toast.makeText(UserRegistration.this, "用户名不合法，错误码:"+intReturn, Toast.LENGTH_SHORT);
    										toast.setGravity(Gravity.CENTER, 0, 0);
    										toast.show();
    										stringNicknameAvailable=false;
    										stringNicknameCheckedValue=editTextNickname.getText().toString();
    										touchEffect.forWrongVibrate();
    									}
	    						
	    						}}});

	    				}
	    			}
	    		}
	        );
    }
    
    /**
     * Creates the account. It reads the nickname and password and sends the phone number, code,
     * nickname, encrypted password, referee number and agent code from a worker thread. The reply
     * arrives through message 201.
     */
    private void push()
    {
    	touchEffect.forClick();
    	
		stringNickname=editTextNickname.getText().toString();
		stringPassWord=editTextPassWord.getText().toString();
		// Overwrites the field with the encrypted value, which login() and the personal-info
		// request later send.
		stringPassWord=AES.encrypt(stringPassWord, "PassWord");
		
		// The agent code is read on the main thread before the thread starts. The thread reads the
		// fields set above, and Thread.start makes those writes visible to it.
		final String AgentCode = dataSaver.getAgentCode(this);
		stringRefereePhoneNumber=editTextRefereePhoneNumber.getText().toString();
   		
		new Thread(new Runnable() {
					@Override
					public void run() {
						addRegistration2DataReturn=dataSaver.addRegistration2ByPHP("http://"+
				    			dataSaver.getStr_url_att100()+"/3qoqRZ-UcS3-zWVjwHWQGA/UserRegistration2CreateUser.php",
				    			stringPhoneNumber,
								codeFromUserPhone,
								stringNickname,
								stringPassWord,
								stringRefereePhoneNumber,AgentCode);

						httpHandler.sendEmptyMessage(201); 
					}
				}).start();
    }
    
    
    /**
     * Local nickname check. It returns true only when the name is non-empty, has at most 15
     * characters, contains no invalid characters, and is not a name the server last rejected.
     * Example: after a -3 reply for "tom", the checked value is "tom" and the flag is false, so
     * "tom" gets the name-exists toast and false, while "tom2" returns true. Each failure shows
     * its own toast.
     */
    private boolean checkNickName(String NickName,boolean isLastStep)
    {
    	boolean boolReturn=false;
		if ( NickName.equals("") )
		{
			Toast toast = Toast.makeText(UserRegistration.this, "用户名不能为空", Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
			stringNicknameAvailable=false;
		}
		else
		if ( NickName.length()>15 )
		{
			Toast toast = Toast.makeText(UserRegistration.this, "用户名不能超过15个字符:"+dataSaver.getinvalidChars(), Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
			stringNicknameAvailable=false;
		}
		else
		if ( dataSaver.checkIfHasInvalidInput(NickName) )
		{
			Toast toast = Toast.makeText(UserRegistration.this, "用户名不能含有以下字符:"+dataSaver.getinvalidChars(), Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
			stringNicknameAvailable=false;
		}
		else
		{
			if ( !NickName.equals(stringNicknameCheckedValue)||stringNicknameAvailable )
			{
				boolReturn=true;
			}
			else
			{
				Toast toast = Toast.makeText(UserRegistration.this, "用户名已存在，请换一个试试", Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}
		}

		return boolReturn;
    }
  
    /**
     * Shows the personal-info form. The sex, age and place fields open picker dialogs instead of
     * taking typed text.
     */
    private void Step3()
   	{
   		setContentView(R.layout.userregistration3);
   		intStep = 3;
   		
   		Button buttonSubmit = (Button) findViewById(R.id.buttonSubmit3);
   		
   		editTextName = (EditText) findViewById(R.id.editTextName);
   		editTextSex = (EditText) findViewById(R.id.editTextSex);
   		editTextAge = (EditText) findViewById(R.id.editTextAge);
   		editTextSchool= (EditText) findViewById(R.id.editTextSchool);
   		editTextPlace= (EditText) findViewById(R.id.editTextPlace);
		TextView textViewTitle=(TextView)findViewById(R.id.textViewTitle);
		
   		       
   		// Builds the age labels only once, so later calls to Step3 reuse them.
   		if (agesStr == null) 
		{  			
  			agesStr = new String[99];
  			for (int i = 0; i < agesStr.length; i++) 
  			{
  				agesStr[i] =String.valueOf(agesStr.length-i);
  			}
  		}
        // Making these fields not focusable and removing their key listener means only the picker
        // dialogs can change them, and a tap opens the picker.
        editTextSex.setOnClickListener(listenerForSex); 
        editTextSex.setFocusable(false);  
        editTextSex.setKeyListener(null);
        
        editTextAge.setOnClickListener(listenerForAge);
        editTextAge.setFocusable(false);  
        editTextAge.setKeyListener(null);      
        
        editTextPlace.setOnClickListener(listenerForPlace);
        editTextPlace.setFocusable(false);  
        editTextPlace.setKeyListener(null);               
        
   		// Checks name and school for invalid characters and length (at most 10 and 15), then
   		// checks that every field is filled. stringSex is "1", "2" or "0" and is never empty.
   		// Province, city and district come only from the place picker.
   		buttonSubmit.setOnClickListener(new android.view.View.OnClickListener() {
   			@Override
   			public void onClick(View arg0) 
   			{   
   				  touchEffect.forClick();
  	            stringName=editTextName.getText().toString();        	
  				final String stringSex=getSexStringFromString(editTextSex.getText().toString());
  				final String stringAge= editTextAge.getText().toString();        	
  	            stringSchool=editTextSchool.getText().toString();
  	        	if ( dataSaver.checkIfHasInvalidInput(stringName) )
  	        	{
  	        	   touchEffect.forWrongVibrate();
  	        		Toast toast = Toast.makeText(UserRegistration.this, "姓名不能含有以下字符:"+dataSaver.getinvalidChars(), Toast.LENGTH_SHORT);
  	        		toast.setGravity(Gravity.CENTER, 0, 0);
  					toast.show();
  	        	}
  	        	else
  	        	if ( stringName.length()>10 )
  	        	{
  	        	   touchEffect.forWrongVibrate();
  	        		Toast toast = Toast.makeText(UserRegistration.this, "姓名不能超过10个字符:"+dataSaver.getinvalidChars(), Toast.LENGTH_SHORT);
  	        		toast.setGravity(Gravity.CENTER, 0, 0);
  					toast.show();
  	        	}
  	        	else
  	        	if ( dataSaver.checkIfHasInvalidInput(stringSchool) )
  	        	{
  	        	   touchEffect.forWrongVibrate();
  	        		Toast toast = Toast.makeText(UserRegistration.this, "学校不能含有以下字符:"+dataSaver.getinvalidChars(), Toast.LENGTH_SHORT);
  	        		toast.setGravity(Gravity.CENTER, 0, 0);
  					toast.show();
  	        	}
  	        	else
  	        	if ( stringSchool.length()>15 )
  	        	{
  	        	   touchEffect.forWrongVibrate();
  	        		Toast toast = Toast.makeText(UserRegistration.this, "学校名称不能超过15个字符:"+dataSaver.getinvalidChars(), Toast.LENGTH_SHORT);
  	        		toast.setGravity(Gravity.CENTER, 0, 0);
  					toast.show();
  	        	}
  	        	else
	        	if ( !stringName.equals("")&&!stringAge.equals("")&&!stringSex.equals("")&&!stringSchool.equals("")&&
	        	!stringProvince.equals("")&&!stringCity.equals("")&&!stringDistrict.equals("") )	        	
  	        	{
  	        		// When the request completes, shows the success toast and logs in with the
  	        		// stored phone number and encrypted password.
  	        		new HttpUtil<String>() {// 传入泛型参数，整个执行任务的返回值
  						@Override
  						public String dowhat() {// 在子线程中运行的方法，不能执行刷新UI的操作
  							return dataSaver.addRegistration3ByPHP("http://"+dataSaver.getStr_url_att100()+"/3qoqRZ-UcS3-zWVjwHWQGA/UserRegistration3AddPersonalInfo.php",
  									UserID,stringName,stringSex,stringAge,stringSchool,stringProvince,stringCity,stringDistrict,"","","","",stringPassWord);
  						}
  						}.excute(new HttpUtil.CallBack<String>() {// 在主线程中执行的方法，可以刷新UI
  							@Override
  						public void onComplete(String data) 
  						{              
  							Toast toast = Toast.makeText(UserRegistration.this, "注册成功", Toast.LENGTH_SHORT);	
					  	   toast.setGravity(Gravity.CENTER, 0, 0);
					  	   toast.show();
					  	   
					  	   login();
  						}
  					});
  	        	 } 
  	        	else
  	        	{
  	        	   touchEffect.forWrongVibrate();
  	        		Toast toast = Toast.makeText(UserRegistration.this, "请输入完整信息", Toast.LENGTH_SHORT);
  	        		toast.setGravity(Gravity.CENTER, 0, 0);
  					toast.show();
  	        	}
   	    	}	
 		}
     );
    }
    
    /**
     * Shows a welcome screen with the stored nickname and starts login() at once. The button
     * returns to UserLogin.
     */
    private void Step4()
   	{
   		setContentView(R.layout.userregistration4);
   		intStep = 4;
   		Button buttonSubmit = (Button) findViewById(R.id.buttonSubmit4);
   		TextView textViewWelcome=(TextView)findViewById(R.id.textViewWelcome);
   		textViewWelcome.setText("欢迎 "+stringNickname+" 来到注意力100的训练课程，我们开始训练吧");
   		login();
   		buttonSubmit.setOnClickListener(new android.view.View.OnClickListener() {
   			@Override
   			public void onClick(View arg0) 
   			{        
   				touchEffect.forClick();
				Intent intent = new Intent();
				intent.setClass(UserRegistration.this, UserLogin.class);// 跳转到注册登录画面
				Bundle bundle = new Bundle();
				bundle.putSerializable("dataSaver", dataSaver);
				intent.putExtras(bundle);
				startActivity(intent);
				finish();
   			}
   		}
     );
    }
    
	/**
	 * Logs in with the stored phone number and encrypted password. Device id, version name, data
	 * version code and agent code are gathered on the main thread before the request runs.
	 */
	private void login() {
		final GetDeviceId getDeviceId = new GetDeviceId(getActivity());
		final Context context = this.getActivity();
		final String appVersionName = dataSaver.getVerName(context);
		final String dataVersionCode = String.valueOf(dataSaver
				.getdataVersionCode(context));
		final String AgentCode = dataSaver.getAgentCode(this);
		new HttpUtil<String>() {// 传入泛型参数，整个执行任务的返回值
			@Override
			public String dowhat() {// 在子线程中运行的方法，不能执行刷新UI的操作
				return  dataSaver.loginAndGetInfoByPHP(
						"http://" + dataSaver.getStr_url_att100()
								+ "/3qoqRZ-UcS3-zWVjwHWQGA/UserLogin.php",
								stringPhoneNumber, stringPassWord, getDeviceId
								.getCombinedId(), appVersionName,
						dataVersionCode,AgentCode);
			}
		}.excute(new HttpUtil.CallBack<String>() {// 在主线程中执行的方法，可以刷新UI
			@Override
			public void onComplete(String data) {
				// An empty reply, "PhoneNumberNotFound" and "WrongPassWord" each show a toast and
				// stop there. Any other reply is parsed as login data.
				if (data.equals("")) {
					Toast toast = Toast.makeText(UserRegistration.this, "用户登录时网络不稳定，请稍后尝试", Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();

				} else if (data.equals("PhoneNumberNotFound")) {
					Toast toast = Toast.makeText(UserRegistration.this, "手机号未注册，请重新登录", Toast.LENGTH_LONG);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
				} else if (data.equals("WrongPassWord")) {
					Toast toast = Toast.makeText(UserRegistration.this, "密码有误，请重新登录", Toast.LENGTH_LONG);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
				} else {
					DataCheck saver = new DataCheck();
					// Only when the login data is accepted does this go on to load the training
					// plan, save the keep-login record and fetch the agent info.
					if (dataSaver.readLoginStringFormPhp(UserRegistration	.this, saver, data)) 
					{
						dataSaver.getTrainPlanForUser(UserRegistration.this,saver, dataSaver.getuserID());
						//////////保持当前用户信息
						SimpleDateFormat formatter = new SimpleDateFormat(
								"yyyy-MM-dd HH:mm:ss");
						Date nowDate = new Date();
						String date = formatter.format(nowDate);
						// The record has the form "<userID>_<yyyy-MM-dd HH:mm:ss>_'@1".
						final String userKeepLogin = dataSaver.getuserID()+ "_" + date+ "_'@1";

						// Stored in the file named by dataSaver inside the app's files directory,
						// under the entry "UserKeepLogin", using dataSaver's key for that file.
						dataSaver.writeFile(getActivity().getFilesDir() + "/" + dataSaver.getuserFileName(), "UserKeepLogin", userKeepLogin,dataSaver.getkeyOfuserFile());
						getAgentInfo();
					}

				}

			}
		});
	}

    /**
     * Fetches agent settings. When "success" is true, it copies eight values into the
     * Agency.getInstance() object, with "imgs" parsed as a list of Agency.Banner, saves it, opens
     * HomePage and finishes this activity. Any other outcome shows the failure toast and stays on
     * this screen.
     */
    private void getAgentInfo() { 
		new HttpUtil<String>() {
			@Override
			public String dowhat() {
				// 在子线程中运行的方法，不能执行刷新UI的操作
				String url = "http://" + dataSaver.getStr_url_att100()
				+ "/3qoqRZ-UcS3-zWVjwHWQGA/api/index.php/Agent/getInfo";
				Log.e("=======dowhat: ", url);
				return dataSaver.getAgencyInfo(
						getActivity(),url);
			}
		}.excute(new HttpUtil.CallBack<String>() {
			@Override
			public void onComplete(String data) {
				try {
					JSONObject jsonObject = new JSONObject(data);// 查询状态

					if (jsonObject.getBoolean("success")) {
						JSONObject info_data = jsonObject
								.getJSONObject("data");
						Agency agency = Agency.getInstance();
						
						// org.json getString and getJSONObject throw on a missing key, so one
						// absent field skips the save and the navigation and ends in the catch.
						agency.setImgs( JSON.parseArray(info_data.getString("imgs"),Agency.Banner.class) );
						agency.setPay_content(info_data.getString("pay_content"));
						agency.setInfo(info_data.getString("info"));
						agency.setSoftware_content(info_data.getString("software_content"));
						agency.setTrial_day(info_data.getString("trial_day"));
						agency.setXyx_on_trial_day(info_data.getString("xyx_on_trial_day"));
						agency.setWeb_url(info_data.getString("web_url"));						
						agency.setShare_url(info_data.getString("share_url"));

						agency.save(getActivity());

						Intent intent = new Intent();
						intent.setClass(UserRegistration.this,
								HomePage.class);
						Bundle bundle = new Bundle();
						bundle.putSerializable("dataSaver", dataSaver);
						intent.putExtras(bundle);
						startActivity(intent);
						finish();
					} else {
						Toast.makeText(UserRegistration.this, "获取代理信息失败", Toast.LENGTH_SHORT).show();
					}

				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(UserRegistration.this, "获取代理信息失败", Toast.LENGTH_SHORT).show();
				}

			}

		});
	}
    
	/**
	 * Opens a picker with three linked wheels for province, city and district. Nothing is written
	 * to the fields until the confirm button is pressed.
	 */
	private View.OnClickListener listenerForPlace = new View.OnClickListener() {  			
  		@SuppressLint("NewApi")
  		@Override  
  		public void onClick(View v)
  		{   		
  			////////输入框停止编辑来取消输入法显示///////////////////////////			
              try { 
            	    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
              		.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
              				InputMethodManager.HIDE_NOT_ALWAYS);
  			} catch (Exception e) {
  				System.out.println("Registration错误：取消输入框的选中错误" + e.getMessage());
  				e.printStackTrace();
  			} 
 
  			LinearLayout ll = new LinearLayout(UserRegistration.this);  
        	ll.setOrientation(LinearLayout.HORIZONTAL);
        	
        	final WheelView wv_category1 = new WheelView(UserRegistration.this);  
        	wv_category1.setVisibleItems(11);
        	wv_category1.setCyclic(false);  //不循环
        	// The wheels open on the saved indices. category_str2 is indexed by province, and
        	// category_str3 is indexed by province and then city.
        	wv_category1.setAdapter(new ArrayWheelAdapter<String>(ProvinceCityDistrict.category_str1));      	  
        	wv_category1.setCurrentItem(value1);
        	final WheelView wv_category2 = new WheelView(UserRegistration.this);  
        	wv_category2.setVisibleItems(11);
        	wv_category2.setCyclic(false);  //不循环
        	wv_category2.setAdapter(new ArrayWheelAdapter<String>(ProvinceCityDistrict.category_str2[value1]));  
        	wv_category2.setCurrentItem(value2);
        	final WheelView wv_category3 = new WheelView(UserRegistration.this);  
        	wv_category3.setVisibleItems(11);
        	wv_category3.setCyclic(false);  //不循环
        	wv_category3.setAdapter(new ArrayWheelAdapter<String>(ProvinceCityDistrict.category_str3[value1][value2]));   
        	wv_category3.setCurrentItem(value3);
        	// The three wheels share one horizontal row, and the weights set how the width is
        	// divided between them.
        	LinearLayout.LayoutParams wv_params1 = new LinearLayout.LayoutParams(
        			LinearLayout.LayoutParams.FILL_PARENT,
        			LinearLayout.LayoutParams.WRAP_CONTENT);
        	wv_params1.gravity = Gravity.LEFT;
        	wv_params1.weight = 1.4f;
        	wv_params1.leftMargin =0;
        	LinearLayout.LayoutParams wv_params2 = new LinearLayout.LayoutParams(
        			LinearLayout.LayoutParams.FILL_PARENT,
        			LinearLayout.LayoutParams.WRAP_CONTENT);
        	wv_params2.weight = 1.4f;
        	wv_params2.gravity = Gravity.LEFT;
        	wv_params2.leftMargin =0; 
        	LinearLayout.LayoutParams wv_params3 = new LinearLayout.LayoutParams(
        			LinearLayout.LayoutParams.FILL_PARENT,
        			LinearLayout.LayoutParams.WRAP_CONTENT);
        	wv_params3.weight = 1.0f;
        	wv_params3.gravity = Gravity.RIGHT;
        	wv_params3.leftMargin =0; 
        	wv_params3.rightMargin =0; 
        	ll.addView(wv_category1, wv_params1);  
        	ll.addView(wv_category2, wv_params2); 
        	ll.addView(wv_category3, wv_params3);  
        	// A new province loads that province's cities and selects the middle one. Example: a
        	// province with 7 cities selects index 3, because 7 / 2 = 3.
        	wv_category1.addChangingListener(new OnWheelChangedListener() {  

				@Override  
				public void onChanged(WheelView wheel, int oldValue, int newValue) {  
					value1 = newValue;  
					value2 = ProvinceCityDistrict.category_str2[value1].length/2;  
					wv_category2.setAdapter(new ArrayWheelAdapter<String>(ProvinceCityDistrict.category_str2[value1])); 
					wv_category2.setCurrentItem(value2);  
				}  
			});
        	wv_category2.addChangingListener(new OnWheelChangedListener() {  

				@Override  
				public void onChanged(WheelView wheel, int oldValue, int newValue) {  
					// A new city loads its districts and selects the middle one, in the same way.
					value2 = newValue;  
					value3 = ProvinceCityDistrict.category_str3[value1][value2].length/2;  
					wv_category3.setAdapter(new ArrayWheelAdapter<String>(ProvinceCityDistrict.category_str3[value1][value2])); 
					wv_category3.setCurrentItem(value3);  
				}  
			});
        	wv_category3.addChangingListener(new OnWheelChangedListener() {  

				@Override  
				public void onChanged(WheelView wheel, int oldValue, int newValue) {  
					value3 = newValue;  
				}  
			});   	     	

        	AlertDialog.Builder builder = new AlertDialog.Builder(UserRegistration.this)
  	    	        	     .setPositiveButton("确定", new DialogInterface.OnClickListener()
  	    	        	     {  
  	    	        	         public void onClick(DialogInterface dialog, int which)
  	    	        	         {
  	    	        	        	// Reads the current item of each wheel, stores the names and
  	    	        	        	// writes them to the place field separated by spaces.
  	    	        	        	value1 = wv_category1.getCurrentItem();  
	  					  	         value2 = wv_category2.getCurrentItem(); 
	  					  	       	 value3 = wv_category3.getCurrentItem(); 
	  					  	     	stringProvince=ProvinceCityDistrict.category_str1[value1];
								  	stringCity=ProvinceCityDistrict.category_str2[value1][value2];
								  	stringDistrict=ProvinceCityDistrict.category_str3[value1][value2][value3];
									editTextPlace.setText( stringProvince+" "+stringCity+" "+stringDistrict );
  		      	        	         dialog.dismiss();  
  	    	        	         }  
  	    	        	     })  
  	    	        	     .setNegativeButton("取消", new DialogInterface.OnClickListener()
  	    	        	     {
	    	        	         public void onClick(DialogInterface dialog, int which)
	    	        	         {  
	    	        	             dialog.dismiss();  
	    	        	         }  
	    	        	     })  
	  	    	        	  .setTitle("地区：") 
	    	        		  .setView(ll);	      
  	    	              final AlertDialog alertDialog =builder.create();	   
  	    	              alertDialog.setCanceledOnTouchOutside(true);
	    	      		      // Consumes the search key so it has no effect on the dialog. Every
	    	      		      // other key, Back included, gets the default handling.
	    	      		      alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {	    	      	
	    	      		    		  @Override      
	    	      		              public boolean onKey(DialogInterface dialog, int keyCode,
	    	      		            		  KeyEvent event) {
	    	      		                  if (keyCode == KeyEvent.KEYCODE_SEARCH) {  
	    	      		                      return true;   
	    	      		                  } else {  
	    	      		                      return false;  
	    	      		                  }  
	    	      		              }  
	    	      		          });   	     	     	
	    	      		   alertDialog.show();	 
	    	      		   // Widened to the full screen width after show(), once the dialog's
	    	      		   // window exists.
	    	      		   DisplayMetrics dm = getResources().getDisplayMetrics();	     		   	   
	    	      		   WindowManager.LayoutParams lp = alertDialog.getWindow().getAttributes();   
	    	      		   lp.width = dm.widthPixels;   
	    	      		   alertDialog.getWindow().setAttributes(lp); 
  			}
  		} ;
  		
        /**
         * Opens a cyclic age wheel. An empty age field starts the wheel at "9", which getAgesIndex
         * maps to index 90. Every wheel change writes the age at once, and dismissing the dialog
         * writes the final item again.
         */
        private View.OnClickListener listenerForAge = new View.OnClickListener() {  			
    		@SuppressLint("NewApi")
    		@Override  
    		public void onClick(View v)
    		{        	 		
    			////////输入框停止编辑来取消输入法显示///////////////////////////			
                try { 
              	    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                		.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                				InputMethodManager.HIDE_NOT_ALWAYS);
    			} catch (Exception e) {
    				System.out.println("UserRegistration错误：取消输入框的选中错误" + e.getMessage());
    				e.printStackTrace();
    			} 
    

    				LinearLayout ll = new LinearLayout(UserRegistration.this);  
                    	ll.setOrientation(LinearLayout.HORIZONTAL);
                    	
                    	final WheelView wv_category1 = new WheelView(UserRegistration.this);  
                    	wv_category1.setVisibleItems(11);
                    	wv_category1.setCyclic(true);  //循环               	
		    			wv_category1.setAdapter(new ArrayWheelAdapter<String>(agesStr));      	   
		    			String Str_index=editTextAge.getText().toString();
		    			if ( Str_index.equals("") )
		    				Str_index="9";
		    			wv_category1.setCurrentItem( getAgesIndex(Str_index) );
	            	LinearLayout.LayoutParams wv_params1 = new LinearLayout.LayoutParams(
		        			LinearLayout.LayoutParams.WRAP_CONTENT,
		        			LinearLayout.LayoutParams.WRAP_CONTENT);
		        	wv_params1.gravity = Gravity.LEFT;
		        	wv_params1.weight = 1.0f;
		        	wv_params1.leftMargin =0;
		        	
		        	ll.addView(wv_category1, wv_params1); 
		    		    	        	
		    		final AlertDialog dialog2 = new AlertDialog.Builder(UserRegistration.this)
		    							 	.setView(ll)
		    							 	.create();
	  	    	              	    	              
		    		dialog2.setCanceledOnTouchOutside(true);  	           
		    		dialog2.setOnKeyListener(new DialogInterface.OnKeyListener() {	    	      	
		    		    		  @Override      
		    		              public boolean onKey(DialogInterface dialog, int keyCode,
		    		            		  KeyEvent event) {
		    		                  if (keyCode == KeyEvent.KEYCODE_SEARCH) {  
		    		                      return true;   
		    		                  } else {  
		    		                      return false;  
		    		                  }  
		    		              }  
		    		     });   
		    		
		    		wv_category1.addChangingListener(new OnWheelChangedListener() {  

						@Override  
						public void onChanged(WheelView wheel, int oldValue, int newValue) {  
							valueForAge = newValue;  
						    editTextAge.setText(agesStr[valueForAge]);
						}  
					});
		    		
            	     dialog2.setOnDismissListener(new DialogInterface.OnDismissListener()
		        	 {
		        	         public void onDismiss(DialogInterface dialog) {
		        	        	 valueForAge = wv_category1.getCurrentItem();  
		        	        	 editTextAge.setText(agesStr[valueForAge]);
		        	         }
		        	 }) ;
		    		   dialog2.show();	 
		    		   WindowManager.LayoutParams lp = dialog2.getWindow().getAttributes();   
		    		   // A fixed width of 180 pixels, offset 50 pixels along x.
		    		   lp.width = 180;   
		    		   lp.x = 50;
		    		   lp.y = 0;
		    		   dialog2.getWindow().setAttributes(lp); 
    			
    		}
    	} ;
        
       /**
        * Opens a dialog with two radio buttons, pre-checks the current choice, and writes the sex
        * text when a button is clicked.
        */
       private View.OnClickListener listenerForSex = new View.OnClickListener() {
           @Override
           public void onClick(final View view)
           {
			////////输入框停止编辑来取消输入法显示///////////////////////////
			try {
				((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
						.hideSoftInputFromWindow(getCurrentFocus()
								.getWindowToken(),
								InputMethodManager.HIDE_NOT_ALWAYS);
			} catch (Exception e) {
				System.out.println("UserRegistration错误：取消输入框的选中错误"
						+ e.getMessage());
				e.printStackTrace();
			}
			
			final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
        	alertDialog.setCanceledOnTouchOutside(true);
        	alertDialog.show();
        	
        	Window window = alertDialog.getWindow();
        	// The window content is replaced after show(), so the dialog shows the custom layout
        	// that contains the radio group.
        	window.setContentView(R.layout.userchangepersonalinfo_alertdialog_selectbox );
      	
            String str[] = { "   男       ", "   女       "};

		    RadioButton item[] = new RadioButton[str.length];
		    final RadioGroup radiogroupItem = (RadioGroup)window.findViewById(R.id.radioGroup);
		  
            for (int i = 0; i < str.length; i++) {
                item[i] = new RadioButton(getActivity());

                item[i].setText(str[i]);
                item[i].setTextColor(Color.BLACK);
                // Ids 0 and 1 are the values that listenerForSelectBox switches on.
                item[i].setId(i);
                radiogroupItem.addView(item[i]);
              }
        	
            String stringSex=editTextSex.getText().toString();
            
            if ( stringSex.equals("男") )
            	item[0].setChecked(true);
            else
            if ( stringSex.equals("女") )
            	item[1].setChecked(true);

        	View.OnClickListener listenerForSelectBox = new View.OnClickListener() {
                @Override
                public void onClick(final View view)
                {
                	touchEffect.forClick();

                    switch(view.getId())
                    {
                        case 0:                   	
                        		editTextSex.setText( "男" );
                        	break;
                        case 1:                 	
                        		editTextSex.setText( "女" ); 
                            break;
                        default:
                            break;
                    }
                    alertDialog.dismiss();
                }
            };
            for (int i = 0; i < str.length; i++) 
          {
              item[i].setOnClickListener(listenerForSelectBox);
          }
        	alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {	    	      	
	    		  @Override      
	              public boolean onKey(DialogInterface dialog, int keyCode,
	            		  KeyEvent event) {
	                  if (keyCode == KeyEvent.KEYCODE_SEARCH) {  
	                      return true;   
	                  } else {  
	                      return false;  
	                  }  
	              }  
	          });   
		
        }
	};
	
	 /**
	  * Linear search of agesStr. It returns the first matching index, or 0 (the label "99") when
	  * nothing matches. Example: "9" matches at index 90, because 99 - 90 = 9.
	  */
	 int getAgesIndex(String Str)
	  {
		  int intIndex=0;
		
		  for ( int i = 0; i <agesStr.length; i++) {
			  if ( Str.equals(agesStr[i]) )
			  {
				  intIndex=i;
				  break;
			  }		  
		  }
		  return intIndex;
	  } 
	 

	 
	  /**
	   * Maps 1 and 2 to the two sex labels. Any other value gives an empty string.
	   */
	  String getSexStringFromInt(int intSex)
	  { 
		  String stringSex="";
		  if (intSex==1)
			  stringSex="男";
		  else
		  if (intSex==2) 
			  stringSex="女";
		  return stringSex;
	  }
	  
	  /**
	   * The reverse mapping, from label to the code sent to the server: one label gives "1", the
	   * other gives "2", and any other text gives "0".
	   */
	  String getSexStringFromString(String Str)
	  { 
		  String stringSex="0";
		  if (Str.equals("男"))
			  stringSex="1";
		  else
		  if (Str.equals("女")) 
			  stringSex="2";
		  return stringSex;
	  }

	/**
	 * Returns this activity. Anonymous inner classes call it where they need a Context or an
	 * Activity.
	 */
	public Activity getActivity() {
		return this;
	}

}
