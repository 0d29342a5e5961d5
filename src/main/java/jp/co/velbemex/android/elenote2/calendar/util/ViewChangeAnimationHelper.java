/*
 * Builds 300 ms slide animations that keep their end position. When a parent and a child are both
 * given, the child is removed from the parent as the animation ends. The method without the Y
 * suffix passes its two values as the vertical deltas of TranslateAnimation, and the Y method
 * passes them as the horizontal deltas.
 */
package jp.co.velbemex.android.elenote2.calendar.util;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class ViewChangeAnimationHelper {

	public static TranslateAnimation createViewChangeAnimation(
			int fromX, int toX,
			final ViewGroup parentView,
			final View removeView
			) {
        TranslateAnimation animation = new TranslateAnimation(
        	0.0f,0.0f,
        	fromX, toX
        );
        animation.setDuration(300L);
        // Fill-after holds the view at its end offset until the listener removes it.
        animation.setFillAfter(true);
        // If either argument is null, no listener is set and the view stays in place, so removing
        // it is left to the caller.
        if (parentView != null && removeView != null) {
	        animation.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
				}
				@Override
				public void onAnimationRepeat(Animation animation) {
				}
				@Override
				public void onAnimationEnd(Animation animation) {
					parentView.removeView(removeView);
				}
			});
        }
		return animation;
	}
	
 	public static TranslateAnimation createViewChangeAnimationY(
			int fromY, int toY,
			final ViewGroup parentView,
			final View removeView
			) {
        TranslateAnimation animation = new TranslateAnimation(
        	fromY, toY,
        	0.0f, 0.0f
        );
        animation.setDuration(300L);
        animation.setFillAfter(true);
        if (parentView != null && removeView != null) {
	        animation.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
				}
				@Override
				public void onAnimationRepeat(Animation animation) {
				}
				@Override
				public void onAnimationEnd(Animation animation) {
					parentView.removeView(removeView);
				}
			});
        }
		return animation;
	}
}
