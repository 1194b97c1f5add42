/*
 * Passes only fling gestures to WheelScroller, with their vertical velocity. The returned value
 * tells the GestureDetector whether the fling was used.
 */
package com.framework.wheel;

import android.view.GestureDetector;
import android.view.MotionEvent;

class WheelGestureListener extends GestureDetector.SimpleOnGestureListener {

	final WheelScroller scroller;

	WheelGestureListener(WheelScroller s) {
		scroller = s;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		return scroller.fling(e2, velocityY);
	}
}
