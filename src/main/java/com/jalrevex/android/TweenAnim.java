/*
 * ImageView that plays a combined rotation over T ms. The view orbits an absolute pivot (x, y)
 * while also turning about its own centre. When the set ends, the view at viewInPlaces[place] can
 * be given image pictures[id], and runnableCounter can be posted to the Handler.
 */
package com.jalrevex.android;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

class TweenAnim extends ImageView {
	private int Xtarget;
	private int Ytarget;
	private Animation rotateAnimation = null;
	private Animation rotateAnimation1 = null;
	private Handler handler = new Handler();

	public TweenAnim(Context context) {
		super(context);
	}

	/**
	 * Positions a view by its top/left margins. It assumes the parent is a LinearLayout, since it
	 * installs LinearLayout.LayoutParams.
	 */
	private void setXY(View view, int X, int Y) {

		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.setMargins(X, Y, 0, 0);
		view.setLayoutParams(layoutParams);
	}

	public void toRotate(float a1, float a2, float x, float y, int T,final TweenAnim tweenanim,final Runnable runnableCounter,final int place,final int id,final int[] pictures,final TweenAnim[] viewInPlaces,final boolean isShowNotHide,final int i,final boolean IfCountNumber) {
		Xtarget = tweenanim.getLeft();
		Ytarget = tweenanim.getTop();

		rotateAnimation = new RotateAnimation(a1, a2, Animation.ABSOLUTE,
				x, Animation.ABSOLUTE, y);

		// Turns about its own centre from a1 to -a2. With a1=0 and a2=180, the view swings half a
		// circle around (x, y) while the two rotations cancel in orientation, so it ends upright.
		rotateAnimation1 = new RotateAnimation(a1, -a2, Animation.RELATIVE_TO_SELF,
				0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

		AnimationSet set = new AnimationSet(true);
		set.addAnimation(rotateAnimation);
		set.addAnimation(rotateAnimation1);
		set.setDuration(T);
		set.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation arg0) {
			}
			@Override
			public void onAnimationRepeat(Animation arg0) {
			}
			@Override
			public void onAnimationEnd(Animation arg0) {
				if (isShowNotHide) {
					viewInPlaces[place].setImageResource(pictures[id]);
				}
				if (IfCountNumber) {
					// Posting defers runnableCounter to a later pass of the main loop instead of
					// running it inside the listener callback.
					handler.post(runnableCounter);
				}
			}
		});
		// The animation runs on this view, not on the tweenanim argument, which only supplies its
		// left and top.
		this.startAnimation(set);
	}
}
