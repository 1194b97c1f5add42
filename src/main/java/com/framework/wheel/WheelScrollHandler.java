/*
 * Runs WheelScroller's animation steps on the main looper. Each message's what, scroll or justify,
 * is handed to step.
 */
package com.framework.wheel;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class WheelScrollHandler extends Handler {

	final WheelScroller scroller;

	WheelScrollHandler(WheelScroller s) {
		super(Looper.getMainLooper());
		scroller = s;
	}

	@Override
	public void handleMessage(Message msg) {
		scroller.step(msg.what);
	}
}
