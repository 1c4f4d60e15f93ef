/*
 * Main menu that maps about a hundred module buttons to module indices and opens the chosen
 * module. onCreate takes the DataSaver passed in by the previous screen and gathers the buttons
 * into an array. It then sets each button's ID to its array index. A single click listener turns
 * that index into a module ID, asks DataSaver which activity to start, and forwards the DataSaver
 * to it. Back returns to SystemSetting the same way, and the analytics and touch-effect calls
 * follow the activity lifecycle.
 */
package com.jalrevex.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

public class MyActivity extends Activity {

	DataSaver dataSaver;
	Button[] moduleButtons;
	TouchEffect touchEffect;
	View.OnClickListener onClickListener;
	TextView textview;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must run before setContentView, because window features cannot be requested once
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawable(null); 
		setContentView(R.layout.mainactivity);
		// Clears any keep-screen-on flag so the menu lets the display sleep.
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// The launching intent must carry a serialized DataSaver under "dataSaver"; without extras
		// the next line fails.
		Bundle extras = getIntent().getExtras();
		//获得从上个界面传过来的数据集
		dataSaver=(DataSaver)extras.getSerializable("dataSaver");
		touchEffect=new TouchEffect(this,dataSaver,null);
		
		// The array length comes from DataSaver and must be at least 100, since indices 0 to 99
		// are filled below. Each index later becomes the module ID passed to setModule, so moving
		// a button to another index changes which module it opens.
		moduleButtons=new Button[dataSaver.getlengthOfmoduleNames()];
		// Indices 0 to 11 hold the character, order and poetry missing-word buttons, four of each.
		moduleButtons[0]=(Button)findViewById(R.id.findChar0);
        moduleButtons[1]=(Button)findViewById(R.id.findChar1);
        moduleButtons[2]=(Button)findViewById(R.id.findChar2);
        moduleButtons[3]=(Button)findViewById(R.id.findChar3);
		moduleButtons[4]=(Button)findViewById(R.id.findOrder0);
        moduleButtons[5]=(Button)findViewById(R.id.findOrder1);
        moduleButtons[6]=(Button)findViewById(R.id.findOrder2);
		moduleButtons[7]=(Button)findViewById(R.id.findOrder3);
		moduleButtons[8]=(Button)findViewById(R.id.poetryFindMissingWord0);
		moduleButtons[9]=(Button)findViewById(R.id.poetryFindMissingWord1);
		moduleButtons[10]=(Button)findViewById(R.id.poetryFindMissingWord2);
		moduleButtons[11]=(Button)findViewById(R.id.poetryFindMissingWord3);
    
       // Indices 12 to 27 hold the number order and missing-word buttons 4 to 9 and the max-or-min
       // buttons 5 to 8, so the digit in a view ID is not its array index.
       moduleButtons[12]=(Button)findViewById(R.id.numberFindOrder4);
       moduleButtons[13]=(Button)findViewById(R.id.numberFindOrder5);
       moduleButtons[14]=(Button)findViewById(R.id.numberFindOrder6);
       moduleButtons[15]=(Button)findViewById(R.id.numberFindOrder7);
       moduleButtons[16]=(Button)findViewById(R.id.numberFindOrder8);
       moduleButtons[17]=(Button)findViewById(R.id.numberFindOrder9);
    
       moduleButtons[18]=(Button)findViewById(R.id.numberFindMissingWord4);
       moduleButtons[19]=(Button)findViewById(R.id.numberFindMissingWord5);
       moduleButtons[20]=(Button)findViewById(R.id.numberFindMissingWord6);
       moduleButtons[21]=(Button)findViewById(R.id.numberFindMissingWord7);
       moduleButtons[22]=(Button)findViewById(R.id.numberFindMissingWord8);
       moduleButtons[23]=(Button)findViewById(R.id.numberFindMissingWord9);
       moduleButtons[24]=(Button)findViewById(R.id.numberFindMaxOrMin5);
       moduleButtons[25]=(Button)findViewById(R.id.numberFindMaxOrMin6);
       moduleButtons[26]=(Button)findViewById(R.id.numberFindMaxOrMin7);
       moduleButtons[27]=(Button)findViewById(R.id.numberFindMaxOrMin8);
    
      // Indices 28 to 59 hold the poker, circle, alphabet, thief, picture, operation, connection,
      // left-right, star, code-number and picture-difference buttons.
      moduleButtons[28]=(Button)findViewById(R.id.playPoker3);
	  moduleButtons[29]=(Button)findViewById(R.id.playPoker4);
	  moduleButtons[30]=(Button)findViewById(R.id.playPoker5);
	  moduleButtons[31]=(Button)findViewById(R.id.playPoker6);
    
      moduleButtons[32]=(Button)findViewById(R.id.circleNumber);
      moduleButtons[33]=(Button)findViewById(R.id.circleChar);
	    moduleButtons[34]=(Button)findViewById(R.id.alphabetFindOrder1);
	    moduleButtons[35]=(Button)findViewById(R.id.alphabetFindOrder2);
	    moduleButtons[36]=(Button)findViewById(R.id.alphabetFindMissingWord1);
	    moduleButtons[37]=(Button)findViewById(R.id.alphabetFindMissingWord2);

      moduleButtons[38]=(Button)findViewById(R.id.findThief);
      moduleButtons[39]=(Button)findViewById(R.id.findPicture);

       moduleButtons[40]=(Button)findViewById(R.id.findOperation0);
       moduleButtons[41]=(Button)findViewById(R.id.findOperation1);
       moduleButtons[42]=(Button)findViewById(R.id.findOperation2);
       moduleButtons[43]=(Button)findViewById(R.id.findOperation3);
    
      moduleButtons[44]=(Button)findViewById(R.id.findConnection1);
      moduleButtons[45]=(Button)findViewById(R.id.findConnection2);
      moduleButtons[46]=(Button)findViewById(R.id.findConnection3);
      moduleButtons[47]=(Button)findViewById(R.id.findConnection4);
      moduleButtons[48]=(Button)findViewById(R.id.findConnection5);
    
      moduleButtons[49]=(Button)findViewById(R.id.findNumberLeftRight0);
      moduleButtons[50]=(Button)findViewById(R.id.findNumberLeftRight1);
      moduleButtons[51]=(Button)findViewById(R.id.findNumberLeftRight2);
	  moduleButtons[52]=(Button)findViewById(R.id.findStarOrCircle1);
	  moduleButtons[53]=(Button)findViewById(R.id.findCodeNumber0);
	  moduleButtons[54]=(Button)findViewById(R.id.findCodeNumber1);
	  moduleButtons[55]=(Button)findViewById(R.id.findCodeNumber2);

	  moduleButtons[56]=(Button)findViewById(R.id.pictureFindDifference0);
	  moduleButtons[57]=(Button)findViewById(R.id.pictureFindDifference1);
		moduleButtons[58]=(Button)findViewById(R.id.pictureFindDifference2);
		moduleButtons[59]=(Button)findViewById(R.id.pictureFindDifference3);

		// Indices 60 to 99 hold the listening buttons, in the order their IDs appear here.
		moduleButtons[60]=(Button)findViewById(R.id.listenNumber0);
	    moduleButtons[61]=(Button)findViewById(R.id.listenNumber1);
	    moduleButtons[62]=(Button)findViewById(R.id.listenNumberString0);
	    moduleButtons[63]=(Button)findViewById(R.id.listenNumberString1);
	    moduleButtons[64]=(Button)findViewById(R.id.listenPhoneNumber0);
	    moduleButtons[65]=(Button)findViewById(R.id.listenPhoneNumber1);
	    moduleButtons[66]=(Button)findViewById(R.id.listenPhoneNumber2);
	    moduleButtons[67]=(Button)findViewById(R.id.listenPhoneNumber3);
	    moduleButtons[68]=(Button)findViewById(R.id.listenPhoneNumberBackwards0);
	    moduleButtons[69]=(Button)findViewById(R.id.listenPhoneNumberBackwards1);
	    moduleButtons[70]=(Button)findViewById(R.id.listenPhoneNumberBackwards2);
	    moduleButtons[71]=(Button)findViewById(R.id.listenPhoneNumberBackwards3);

	    moduleButtons[72]=(Button)findViewById(R.id.listenIdiom0);
	    moduleButtons[73]=(Button)findViewById(R.id.listenIdiom1);
	    moduleButtons[74]=(Button)findViewById(R.id.listenIdiom2);
	    moduleButtons[75]=(Button)findViewById(R.id.listenIdiom3);

	    moduleButtons[76]=(Button)findViewById(R.id.listenReadingComprehension0);
	    moduleButtons[77]=(Button)findViewById(R.id.listenReadingComprehension1);
	    moduleButtons[78]=(Button)findViewById(R.id.listenReadingComprehension2);
	    moduleButtons[79]=(Button)findViewById(R.id.listenReadingComprehension3);

	    moduleButtons[80]=(Button)findViewById(R.id.listenClassification0);
	    moduleButtons[81]=(Button)findViewById(R.id.listenClassification1);
	    moduleButtons[82]=(Button)findViewById(R.id.listenClassification2);
	    moduleButtons[83]=(Button)findViewById(R.id.listenClassification3);

	    moduleButtons[84]=(Button)findViewById(R.id.ListenCountNumber0);
	    moduleButtons[85]=(Button)findViewById(R.id.ListenCountNumber1);
	    moduleButtons[86]=(Button)findViewById(R.id.ListenCountNumber2);
	    moduleButtons[87]=(Button)findViewById(R.id.ListenCountNumber3);

	    moduleButtons[88]=(Button)findViewById(R.id.ListenRepeat0);
	    moduleButtons[89]=(Button)findViewById(R.id.ListenRepeat1);
	    moduleButtons[90]=(Button)findViewById(R.id.ListenRepeat2);
	    moduleButtons[91]=(Button)findViewById(R.id.ListenRepeat3);
	    moduleButtons[92]=(Button)findViewById(R.id.ListenDifference0);
	    moduleButtons[93]=(Button)findViewById(R.id.ListenDifference1);
	    moduleButtons[94]=(Button)findViewById(R.id.ListenDifference2);
	    moduleButtons[95]=(Button)findViewById(R.id.ListenDifference3);
	    moduleButtons[96]=(Button)findViewById(R.id.ListenNumberWordRepeat0);
	    moduleButtons[97]=(Button)findViewById(R.id.ListenNumberWordRepeat1);
	    moduleButtons[98]=(Button)findViewById(R.id.ListenNumberWordRepeat2);
	    moduleButtons[99]=(Button)findViewById(R.id.ListenNumberWordRepeat3);

		// Overwrites each button's layout ID with its array index, so the shared listener can read
		// the module index back from v.getId().
		for(int id=0;id<moduleButtons.length;id++)
	        moduleButtons[id].setId(id);
	    // One listener serves every button. It plays the touch effect, records the module, and
	    // starts whatever class DataSaver maps to that index, passing the same DataSaver along. It
	    // then finishes the menu so the menu is not left on the back stack.
	    onClickListener=new View.OnClickListener(){
			public void onClick(View v) 
			{
				touchEffect.forClick();
				int id=v.getId();
				dataSaver.setModule(id);//模块ID
				Intent intent=new Intent();
				intent.setClass(MyActivity.this, dataSaver.getmoduleClass(getActivity(),id));
				Bundle bundle = new Bundle();
				//传递收集好的
				bundle.putSerializable("dataSaver", dataSaver);
				intent.putExtras(bundle);
				//启动
                startActivity(intent);
                //退出
                finish();
             }
		};
		for(int id=0;id<moduleButtons.length;id++)
		    moduleButtons[id].setOnClickListener(onClickListener);
	}
	public boolean onKeyDown(int keyCode, KeyEvent event) 
    {
         // Only the first Back event is handled, so auto-repeat events from holding the key fall
         // through to the default handling. That first event reopens SystemSetting with the
         // current DataSaver and finishes this screen.
         if (keyCode == KeyEvent.KEYCODE_BACK
       		  && event.getRepeatCount() == 0) //按Back键返回系统设置
       	{
       	  Intent intent = new Intent();
       	  intent.setClass(MyActivity.this, SystemSetting.class);
	      Bundle bundle = new Bundle();
		  bundle.putSerializable("dataSaver", dataSaver);
	      intent.putExtras(bundle);
      	  startActivity(intent);
      	  finish();
      	  return true;
        } 
           return super.onKeyDown(keyCode, event);
    }
	@Override
    public void onDestroy() 
    {
	    super.onDestroy();
        // Releases the TouchEffect created in onCreate.
        touchEffect.release();
    }
	@Override
    public void onResume() 
    {
	  super.onResume();
        // Umeng session tracking needs onResume and onPause paired on each activity.
        MobclickAgent.onResume(this);
    }
	@Override
    public void onPause() 
    {
	  super.onPause();
      MobclickAgent.onPause(this);
    }

	/**
	 * Gives the anonymous click listener the enclosing activity, because inside the listener this
	 * refers to the listener itself.
	 */
	public Activity getActivity() {
		
			return this;
		
	}
}
