/*
 * Scroll listener for the day wheel: starting a scroll sets the picker's scrolling flag, and
 * finishing schedules a refresh.
 */
package com.evvelia.lichvannien2015.datepicker;

import android.os.Handler;

import com.framework.wheel.OnWheelScrollStateListener;
import com.framework.wheel.WheelView;

class DatePickerScrollListener implements OnWheelScrollStateListener {

	final DatePicker picker;
	
	DatePickerScrollListener(DatePicker pick) {
		picker = pick;
	}

	@Override
	public void onScrollStarted(WheelView wheel) {
		picker.scrolling = true;
	}

	@Override
	public void onScrollFinished(final WheelView wheel) {
		// A Handler made here posts to the current thread's looper, so the refresh runs after this
		// callback returns rather than inside it.
		Handler handler = new Handler();
		handler.post(new DatePickerRefreshTask(this));
	}

}
