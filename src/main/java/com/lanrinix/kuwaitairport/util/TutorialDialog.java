/*
 * Shows a translucent, title-less dialog in which a hand image slides upward and snaps back, twice
 * per showing. The dialog, context and view sit in static fields shared by every call, so
 * showDialog must run before hideDialog or the screen-height lookup, and a new showing replaces
 * the previous dialog reference.
 */
package com.lanrinix.kuwaitairport.util;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.WindowManager;
import android.widget.ImageView;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;
import com.lanrinix.kuwaitairport.R;

public class TutorialDialog {
	
	private static Dialog mDialog;
	private static Context context;
	private static ImageView hand, arrow;
	private static int run = 1;
	
	public static void showDialog(Context ctx){
		// Resetting run makes every showing play exactly two runs: the first run ends with run at 1
		// and restarts, the second ends with run at 2 and stops.
		run = 1;
	    context = ctx;
	    mDialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
		mDialog.setContentView(R.layout.dialog_tutorial);
		hand = mDialog.findViewById(R.id.iv_tut_hand);
		mDialog.show();
		doAnimate();
	}
	
	private static void doAnimate(){
		// The hand starts 400 px above the bottom of the default display and rises 200 px over 900
		// ms; on a 1920 px high screen it moves from y 1520 to 1320.
		final float org_y = getScreenHight() - 400;
		LogUtil.Debug("jdoe", "Org y : " + org_y);
		ViewHelper.setY(hand, org_y);
		ViewPropertyAnimator.animate(hand).y(org_y - 200).setDuration(900).setListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator arg0) {
			}
			@Override
			public void onAnimationRepeat(Animator arg0) {
			}
			@Override
			public void onAnimationEnd(Animator arg0) {
				// Resetting y lets the next run start from the same spot.
				ViewHelper.setY(hand, org_y);
				if(run != 2){
					doAnimate();
					run++;
				}
			}
			@Override
			public void onAnimationCancel(Animator arg0) {
			}
		});
	}
	
	private static int getScreenHight(){
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		return display.getHeight();
	}

	public static void hideDialog(){
		mDialog.dismiss();
	}

}
