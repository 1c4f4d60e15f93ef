/*
 * Draws an optional rounded rectangular outline over the image view's normal content. addEdge
 * builds the outline path and paint once, from the view's size at that first call, and then sets
 * the colour. Later calls only change the colour and switch the outline back on. removeEdge only
 * clears the flag, so onDraw skips the outline while the path and paint are kept for the next
 * addEdge.
 */
package com.jalrevex.android;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Handler;
import android.view.animation.Animation;
import android.widget.ImageView;

class ImageViewAddEdgeAndAnimation extends ImageView {
	private Paint paint;
	Path path;
	int widthOfEdge=6;
	boolean hasEdge=false;
	boolean initialize=false;
	private int paintColor;
	private int Xtarget,Ytarget;
	private Animation rotateAnimation=null,rotateAnimation1=null;
	private Handler handler=new Handler();
	public ImageViewAddEdgeAndAnimation(Context context){
		super(context);
	}
	
	public void addEdge(){
		
		hasEdge=true;
		if(!initialize){
			
			paint = new Paint();
	        paint.setStyle(Paint.Style.STROKE);
	        paint.setStrokeWidth(widthOfEdge);
	        // Insetting by half the stroke width keeps the whole 6-pixel stroke inside the view:
	        // for a 100 by 80 view the rectangle runs from (3,3) to (97,77).
	        int offset=widthOfEdge/2;
	        path = new Path();
	        // The path starts midway along the top and ends past the top-right corner. This makes
	        // all four corners joins between segments, so the CornerPathEffect set in onDraw
	        // rounds each of them.
	        path.moveTo((int)(getWidth()/2), offset);
	        path.lineTo(getWidth()- offset, offset);
	        path.lineTo(getWidth() - offset, getHeight() - offset);  
	        path.lineTo(offset, getHeight() - offset); 
	        path.lineTo(offset, offset);  
	        path.lineTo(getWidth() - offset, offset); 
	        initialize=true;	
		}
		paintColor= Color.parseColor("#FFFF4953");
	}
	
	public void addEdge(int c){
		
		hasEdge=true;
		if(!initialize){
			
			paint = new Paint();
	        paint.setStyle(Paint.Style.STROKE);
	        paint.setStrokeWidth(widthOfEdge);
	        int offset=widthOfEdge/2;
	        path = new Path();
	        path.moveTo((int)(getWidth()/2), offset);
	        path.lineTo(getWidth()- offset, offset);
	        path.lineTo(getWidth() - offset, getHeight() - offset);  
	        path.lineTo(offset, getHeight() - offset); 
	        path.lineTo(offset, offset);  
	        path.lineTo(getWidth() - offset, offset); 
	        initialize=true;	
		}
		paintColor=c;
	}
	
	public void removeEdge(){
		hasEdge=false;		
	}
	
	public boolean hasEdge(){
		return hasEdge;
	}
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		 if(hasEdge){
			 paint.setPathEffect(new CornerPathEffect(10));
			 paint.setColor(paintColor);
	        paint.setAntiAlias(true);
	        canvas.drawPath(path, paint);
	        }
	}
	public int getpaintColor(){
		return paintColor;
	}
}
