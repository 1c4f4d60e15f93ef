/*
 * Runs a poem-ordering exercise: a poem's characters are shown shuffled in a grid of tappable
 * cells, and the player taps them in the poem's original order while each tapped character is
 * spoken. onCreate loads the poem text through DataSaver into a CharDisOrdererAndMissWord, builds
 * the grid with setchars, and hands StartUpInterface a runnable that starts the TimeCounter and
 * the 100 ms clock refresh. Each correct tap advances the disorderer's position; once its
 * lastPlace flag is set, the round is recorded in DataSaver, the timer stops, the original text is
 * revealed and the cells are disabled. The Next button tears the grid down with releaseSetchars,
 * loads the next poem and restarts the clock, and DataSaver travels between activities as a
 * serializable intent extra.
 */
package com.jalrevex.android;

import android.app.Activity;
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

public class FindOrder extends Activity {
	/**
	 * Grid cells in row-major order, at index lie*row+col, rebuilt for each poem; the index also
	 * serves as each cell's view id, so the click handler can find its slot.
	 */
	private TextView[] textViews;
	private TextView[] textviews0;
	/**
	 * One TableRow per grid row, appended to the table layout by setchars.
	 */
	private TableRow[] tableRows;
	private TableRow[] tableRows0;
	//hang是显示部分的行数
	int hang;
	//lie是显示部分的列数
	int lie;
	int hangForOriginalPoetry;
	int lieForOriginalPoetry;
	//dataCheck用来核查数据
	DataCheck dataCheck=new DataCheck();
	TouchEffect touchEffect;
	Button bnNext;
	Button bnNextModule;
	Button bnBack;
	private int textSize,textSize0;
	TextView text1;
	DataSaver dataSaver;
	private String moduleName;
    /**
     * Last whole second written to the clock; the tick redraws only when the elapsed seconds
     * exceed it, so it must go back to 0 whenever the timer restarts.
     */
    private int recLen = 0;
	private TextView txtTime;
    int poetryColor,selectPoetryColor;
	TimeCounter timeCounter;
    /**
     * Wrong taps in the current poem, reported with the round result and cleared when the next
     * poem starts.
     */
    int wrongSelectTimes=0;
    private CharDisOrdererAndMissWord chardisorderer;

    //this is for check the exit situation
	private boolean Exit=false;
	/**
	 * Clears Exit two seconds after the first back press, so a second press leaves the page only
	 * if it comes within that window.
	 */
	Handler handlerForExit=new Handler();
	Runnable runnableForExitOff =new Runnable(){
		@Override
		public void run() {
			Exit=false;
		}
	};
	
	Handler handler = new Handler();
    /**
     * Clock tick: reschedules itself every 100 ms and redraws txtTime only when the elapsed count
     * crosses a new whole second; under a minute it shows "00:ss", otherwise minutes and seconds,
     * e.g. 75 s gives "01:15". It keeps running until its callbacks are removed from handler.
     */
    Runnable runnable = new Runnable() {  
    	@Override    
        public void run() {      
            handler.postDelayed(this, 100);
            int t=(int) timeCounter.getNowCountTime()/1000;
            if(t>recLen){
            	recLen=t;
                if(recLen<60) txtTime.setText("00:" + format(recLen));  
                else txtTime.setText(format(recLen/60) + ":" + format(recLen%60));   
            }    
        }  
    };   
    
    /**
     * Handed to StartUpInterface; nothing in onCreate starts the count or the tick, so the clock
     * runs only once this runnable is run.
     */
    Runnable runnableForStartUpButton = new Runnable() {  		
		@Override
		public void run() {
			timeCounter.startCount();				
			handler.postDelayed(runnable, 100);
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(null); 
		setContentView(R.layout.findorder);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //取出保存的dataSaver
		dataSaver=(DataSaver)getIntent().getExtras().getSerializable("dataSaver");
		timeCounter=new TimeCounter();
		moduleName=dataSaver.getModuleName();
		textSize=40;
		text1=(TextView) findViewById(R.id.questionText);
        TextView OriginalPoetry1=(TextView) findViewById(R.id.originalPoetry1);
        TextView Title1=(TextView) findViewById(R.id.title1);
        TextView Author1=(TextView) findViewById(R.id.author1);
        TextView layoutForOriginalPoetry=(TextView) findViewById(R.id.textView);
        touchEffect=new TouchEffect(this,dataSaver,null);
        Resources res = getResources();
        poetryColor=res.getColor(R.color.findOrderPoetry);
        selectPoetryColor=res.getColor(R.color.findOrderSelectPoetry);
        bnNext=(Button) findViewById(R.id.bnNext);
        bnBack=(Button) findViewById(R.id.bnBack);
        bnNextModule=(Button) findViewById(R.id.bnNextModule);
        txtTime=(TextView) findViewById(R.id.txtTime);
		TextView linearLayoutHeaderMiddleText = (TextView)findViewById(R.id.linearLayoutHeaderMiddleText);
		linearLayoutHeaderMiddleText.setText(dataSaver.getNowTrainHeaderMiddleText(getActivity()));	
        final CharDisOrdererAndMissWord chardisorderer=new CharDisOrdererAndMissWord();
        // Content from DataSaver is used only when DataCheck.Check returns 0; a null or rejected
        // text falls back to the disorderer's no-argument LoadContext.
        String inputContext=dataSaver.getResourse(this, dataSaver.gameNameToIdTransformer("FindOrder"),dataSaver.getlevel());
        if(inputContext!=null){
	        if(dataCheck.Check(inputContext)==0){
	        	chardisorderer.LoadContext(inputContext);
	        }
	        else{
	        	chardisorderer.LoadContext();
	        }
        }
        else{
        	chardisorderer.LoadContext();
        }

        // Next poem: the old grid is released before setchars builds a new one, since setchars
        // appends fresh rows to the same table layout.
        bnNext.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	touchEffect.forClick();
                chardisorderer.nextpoetry();
                releaseSetchars();
                setchars(chardisorderer);
                Title1.setText("《" + chardisorderer.getTitle()+"》");
                Author1.setText("——" + chardisorderer.getAuthor());
                OriginalPoetry1.setText(chardisorderer.getOriginalPoetry());
                text1.setText("     下面是一首打乱顺序的古诗，请按顺序点击找到古诗原来的文字");
                bnNext.setVisibility(View.GONE);
                //time restart
                timeCounter.stopCount();
        		handler.removeCallbacks(runnable);
        		// Resetting recLen matters because the tick redraws only on seconds greater than
        		// it; without this the clock would stay frozen until the old time was passed
        		// again.
        		recLen=0;
            	timeCounter.startCount();				
				handler.postDelayed(runnable, 100);
				for(int i=0;i<hang*lie;i++){
					textViews[i].setEnabled(true);
				}
				wrongSelectTimes=0;
            }
        });
        // Returns to HomePage with the same DataSaver and finishes this activity.
        bnBack.setOnClickListener(new View.OnClickListener() {
        	
            public void onClick(View v) {
            	touchEffect.forClick();
    		    Intent intent=new Intent();
    		    intent.setClass(FindOrder.this, HomePage.class);
    		    Bundle bundle=new Bundle();
    		    bundle.putSerializable("dataSaver", dataSaver); 
    		    intent.putExtras(bundle);
    		    startActivity(intent);
    		    FindOrder.this.finish();
            }
        });
        bnNextModule.setOnClickListener(new View.OnClickListener() {          
            public void onClick(View v) {
            	touchEffect.forClick();
            	Intent intent=new Intent();					    						        	
				// DataSaver picks the next activity class from the current module index.
				intent.setClass(FindOrder.this, dataSaver.turnToNewClass(getActivity(),(dataSaver.getnowmoduleIndex())));
		    	Bundle bundle=new Bundle();
		    	bundle.putSerializable("dataSaver", dataSaver);
		    	intent.putExtras(bundle);
		    	startActivity(intent);
		    	FindOrder.this.finish();
            }
        });
        setchars(chardisorderer);
        Title1.setText("《" + chardisorderer.getTitle()+"》");
        Author1.setText("——" + chardisorderer.getAuthor());
        OriginalPoetry1.setText(chardisorderer.getOriginalPoetry());
        text1.setText("     下面是一首打乱顺序的古诗，请按顺序点击找到古诗原来的文字");
        text1.setOnClickListener(readTextViewTextListener);
        layoutForOriginalPoetry.setOnClickListener(readTextViewTextListener);
        Title1.setOnClickListener(readTextViewTextListener);
        Author1.setOnClickListener(readTextViewTextListener);
        OriginalPoetry1.setOnClickListener(readTextViewTextListener);
    	// Builds the start-up screen for this module; the timer is started later through
    	// runnableForStartUpButton.
    	new StartUpInterface(this, this, dataSaver).newstartUpInterface(moduleName,runnableForStartUpButton);	
	}
	/**
	 * Reads aloud any tapped text view: speech in progress is stopped first, and ASCII '.' and ','
	 * are swapped for full-width 。 and ， before speaking; the dot is escaped because replaceAll
	 * takes a regex.
	 */
	View.OnClickListener readTextViewTextListener = new View.OnClickListener() {
    	@Override
    	public void onClick(View v) {
			if(v instanceof TextView){	
				touchEffect.forClick();	
    	        TextView t=(TextView)v;
    	        touchEffect.baiduTTS_stop();
    	        String s=t.getText().toString().replaceAll("\\.", "。").replaceAll(",", "，");
    	        touchEffect.baiduTTS_speak(s);
			}
    	}
    };
    @Override  
  	public boolean onKeyDown(int keyCode, KeyEvent event) {  
    	// Only the first back event counts; a held key's repeats fall through untouched. A press
    	// while Exit is still set goes to HomePage; otherwise it arms Exit for two seconds and
    	// shows a hint.
    	if (keyCode == KeyEvent.KEYCODE_BACK  
  	            && event.getRepeatCount() == 0) {  
  	    	if(Exit){
  	    		Intent intent=new Intent();
	   			intent.setClass(this, HomePage.class);
	   		    Bundle bundle=new Bundle();
	   		    bundle.putSerializable("dataSaver", dataSaver); 
	   		    intent.putExtras(bundle);
	   		    startActivity(intent);
	   		    FindOrder.this.finish();
  	    		return true;
  	    	}else{
  	    		handlerForExit.postDelayed(runnableForExitOff, 2000);
  	    		Exit = true;
  	    		Toast toast = Toast.makeText(getActivity(), "再按一次返回主页", Toast.LENGTH_SHORT);
  	    		toast.setGravity(Gravity.CENTER, 0, 0);
  	    		toast.show();
  	    		//first press only arms the exit, so the back key is not passed on
  	    		keyCode = -1;
  	    	}
  	    }  
  	    return super.onKeyDown(keyCode, event);  
  	}
    /**
     * Pads to two digits: 5 becomes "05"; longer values pass through, so 100 minutes shows as
     * "100".
     */
    private String format(int i) {   
        String s = "" + i;    
        if (s.length() == 1) s = "0" + s;  
        return s;  
    }
    @Override
    public void onDestroy() {  	
	    super.onDestroy();
	    // Removing the tick ends its self-rescheduling loop, which would otherwise keep posting
	    // after the activity is gone.
	    handler.removeCallbacks(runnable); 
	    touchEffect.release();	    
	    timeCounter.stopCount();
    }
    @Override
    public void onResume() {
      super.onResume();
      // Umeng analytics session tracking, paired with the call in onPause.
      MobclickAgent.onResume(getActivity());
    }

    @Override
    public void onPause() {
      super.onPause();
      MobclickAgent.onPause(getActivity());
    }
    /**
     * Lets the anonymous listeners pass the activity, since inside them this is the listener.
     */
    public Activity getActivity(){
    	return this;
    }

	/**
	 * Builds the grid for the current poem and gives every cell one handler that compares the
	 * tapped character with the disorderer's next expected one.
	 */
	private void setchars(final CharDisOrdererAndMissWord chardisorderer){
		//total_inner_place是每个原句中需要被填的字的总数
		hang=chardisorderer.getrecommendedhang(chardisorderer.totalInerPlace);
		//用total_inner_place来控制最小的行，如果小于4行，就把行定位4，
		if(hang<=4) hang=4;
		// Columns are the ceiling of total divided by rows; above seven, columns are capped at 7
		// and rows become ceil(total/7). E.g. 40 characters with 4 rows gives 10 columns, so
		// columns become 7 and rows 6, making 42 cells.
		int nUM=chardisorderer.totalInerPlace/hang,lastNum=chardisorderer.totalInerPlace%hang;
		lie=nUM+(lastNum>0?1:0);
		if(lie>7){
			lie=7;
			hang=chardisorderer.totalInerPlace/(lie)+(chardisorderer.totalInerPlace%(lie)>0?1:0);
		}
		// totalnum can exceed totalInerPlace; taps on cells at or past that count are ignored by
		// the click handler.
		int totalnum=hang*lie;
		TableLayout tableLayout = (TableLayout)findViewById(R.id.tableLayout1);
		tableRows = new TableRow[hang];
		for( int i = 0; i < hang; i++ ) {
			tableRows[ i ] = new TableRow( this );
			tableLayout.addView( tableRows[ i ] );
		}
		for(int i=0;i<lie;i++){
			tableLayout.setColumnStretchable(i, true);
		}
		textViews = new TextView[ hang * lie ];
		LinearLayout[] linearLayout= new LinearLayout[ hang * lie ];
		// One shared params object: weight 1.0 spreads the cells evenly, with 4 px margins.
		LinearLayout.LayoutParams textParmas =  new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f); 
		textParmas.setMargins(4, 4, 4, 4);      
		for( int j = 0; j < hang; j++ ) {
			for( int k = 0; k < lie; k++ ) {
				textViews[ lie * j + k ] = new TextView( this );			
				linearLayout[ lie * j + k ] = new LinearLayout( this );
				tableRows[ j ].addView( linearLayout[ lie * j + k ]);
				linearLayout[ lie * j + k ].addView( textViews[ lie * j + k ], textParmas );
				textViews[ lie * j + k ].setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
				textViews[ lie * j + k ].setGravity(Gravity.CENTER_HORIZONTAL);
				textViews[ lie * j + k ].setWidth(1);
				textViews[ lie * j + k ].setBackgroundResource(R.drawable.findorder_tian_bg_small);
				textViews[ lie * j + k ].setPadding(0, 3, 0, 3);
			}
		}
		for(int i=0;i< hang * lie;i++){
			// The id equals the array index, which is how the shared handler maps a tapped view
			// back to its slot in the disorderer.
			textViews[i].setId(i);
			textViews[i].setOnClickListener(new View.OnClickListener() {				
				@Override
				public void onClick(View arg0) {
					int n=arg0.getId();
					if(n>=chardisorderer.totalInerPlace) return;
					touchEffect.baiduTTS_speak(chardisorderer.getdisorderchar(n));
					// A tap is accepted only if the cell was not used before and its character
					// equals the original character at getnowplace()+1, so any unused cell holding
					// the same character also matches.
					if(!chardisorderer.idHadChoosen[n]&&chardisorderer.getdisorderchar(n).equals(chardisorderer.getoriginalchar(chardisorderer.getnowplace()+1))){
						// Only the latest correct cell keeps the highlight colour; the preId check
						// skips recolouring when no cell was chosen yet.
						if(chardisorderer.preId>-1) textViews[chardisorderer.preId].setTextColor(poetryColor);
						textViews[n].setTextColor(selectPoetryColor);
						chardisorderer.idHadChoosen[n]=true;
                		chardisorderer.nextchar();
						chardisorderer.preId=n;
						if(!chardisorderer.lastPlace) touchEffect.forRight();
						// After nextchar, lastPlace marks the final character: the round counts as
						// one more right answer and records the title, the elapsed count divided
						// by 10 (the clock divides by 1000 per second), two fixed "1" fields and
						// the wrong-tap count.
						if(chardisorderer.lastPlace){
		            		dataSaver.addnowRightAnswerTimes();
		            		dataSaver.recordUserModuleResult(getActivity(), new String[]{chardisorderer.getTitle(),String.valueOf((int)(timeCounter.getNowCountTime()/10)),"1","1",String.valueOf(wrongSelectTimes)});
		                	// Passing the module stops the timer for good and hides Next; the
		                	// next-module button appears only when getcomeFromEntranceNinetyDays
		                	// is true.
		                	if(dataSaver.passModuleOrNot()){
		                		bnNext.setVisibility(View.GONE);
		                		if(dataSaver.getcomeFromEntranceNinetyDays()) bnNextModule.setVisibility(View.VISIBLE);	
		                		timeCounter.stopCount();				
		        				handler.removeCallbacks(runnable);
		        				touchEffect.forPassModule();
		        				text1.setText("过关咯，模块已完成");
		                		Toast toast = Toast.makeText(getActivity(), "过关啦~", Toast.LENGTH_SHORT);
		                		toast.setGravity(Gravity.CENTER, 0, 0);
		                		toast.show();
		                	}
		                	else{
		                		if(dataSaver.getcomeFromEntranceNinetyDays()){
		                    		int remainRightAnswerTimes=dataSaver.getRemainRightAnswerTimes();
		                    		Toast toast = Toast.makeText(getActivity(), "答案正确，再做对"+remainRightAnswerTimes+"次就过关啦", Toast.LENGTH_SHORT);
		                    		toast.setGravity(Gravity.CENTER, 0, 0);
		                    		toast.show();
		                    	}
		                		touchEffect.forSuccess();
		                		timeCounter.stopCount();				
		        				handler.removeCallbacks(runnable);    
				            	bnNext.setVisibility(View.VISIBLE);		                		
		                	}
		    				// Reveals the original text in all cells and disables them, so no
		    				// further taps are taken this round.
		    				showrightchars(textViews,hang*lie,chardisorderer);
							for(int i=0;i<hang*lie;i++) textViews[i].setEnabled(false);
		            	}
					}else{
						// Wrong tap before the end: a toast names the expected character and the
						// wrong count grows.
						if(!chardisorderer.lastPlace){
							Toast toast = Toast.makeText(FindOrder.this, "提示：下一个字是\"" + chardisorderer.getoriginalchar(chardisorderer.getnowplace()+1)+"\"", Toast.LENGTH_SHORT);
							toast.setGravity(Gravity.TOP, 0, 0);
					    	toast.show();
					    	touchEffect.forWrong();
					    	wrongSelectTimes++;
						}else  if(chardisorderer.lastPlace){
		            		dataSaver.addnowRightAnswerTimes();
		            		dataSaver.recordUserModuleResult(getActivity(), new String[]{chardisorderer.getTitle(),String.valueOf((int)(timeCounter.getNowCountTime()/10)),"1","1",String.valueOf(wrongSelectTimes)});
		                	if(dataSaver.passModuleOrNot()){
		                		bnNext.setVisibility(View.GONE);
		                		if(dataSaver.getcomeFromEntranceNinetyDays()) bnNextModule.setVisibility(View.VISIBLE);	
		                		Toast tos = Toast.makeText(getActivity(), dataSaver.getpassingCongratulation(FindOrder.this), Toast.LENGTH_SHORT);
		                		tos.setGravity(Gravity.CENTER, 0, 0);
		                		tos.show();
		                		timeCounter.stopCount();				
		        				handler.removeCallbacks(runnable); 
		        				touchEffect.forPassModule();
		        				text1.setText("过关咯，模块已完成");
		                	}
		                	else{
		                		if(dataSaver.getcomeFromEntranceNinetyDays()){
		                    		int remainRightAnswerTimes=dataSaver.getRemainRightAnswerTimes();
		                    		Toast toast = Toast.makeText(getActivity(), "答案正确，再做对"+remainRightAnswerTimes+"次就过关啦", Toast.LENGTH_SHORT);
		                    		toast.setGravity(Gravity.CENTER, 0, 0);
		                    		toast.show();
		                    	}
		                		touchEffect.forSuccess();
		                		timeCounter.stopCount();				
		        				handler.removeCallbacks(runnable);    
				            	bnNext.setVisibility(View.VISIBLE);		                		
		                	}
		    				showrightchars(textViews,hang*lie,chardisorderer);
							for(int i=0;i<hang*lie;i++) textViews[i].setEnabled(false);
		            	}
					}
				}
    	  });
		}
		// Fills each cell with its shuffled character in the base colour.
		for(int i=0 ;i<totalnum;i++){
			textViews[i].setText(""+chardisorderer.getdisorderchar(i));
			textViews[i].setTextColor(poetryColor);
		}
		for(int i=0;i<lieForOriginalPoetry*hangForOriginalPoetry;i++){
			textviews0[i].setTextColor(poetryColor);
		}
	}
	/**
	 * Detaches the listeners, then hides and drops every cell and row of the current grid; the
	 * hidden views remain inside the table layout. Exceptions are printed and swallowed.
	 */
	private void releaseSetchars(){
		try{
			for(int i=0;i< hang * lie;i++){
				textViews[i].setId(i);
				textViews[i].setOnClickListener(null);
			}
			for( int k = 0; k < lie * hang; k++ ){
				textViews[ k].setVisibility(View.GONE);
				textViews[ k] = null;
			}
			textViews=null;
			for( int i = 0; i < hang; i++ ){
				tableRows[i].setVisibility(View.GONE);
				tableRows[i] = null;
			}
			tableRows=null;
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	/**
	 * Writes the first n original characters into the cells in index order and resets their
	 * colour, clearing the last correct cell's highlight.
	 */
	private void showrightchars(TextView[] t,int n,CharDisOrdererAndMissWord c){
		for(int i=0;i<n;i++){
			t[i].setText(""+c.getoriginalchar(i));
			t[i].setTextColor(poetryColor);
		}
	}
}
