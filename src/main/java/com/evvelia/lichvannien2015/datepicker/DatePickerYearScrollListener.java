/*
 * Reacts to the year wheel coming to rest, but only in lunar mode. It posts a
 * DatePickerYearRunnable, so the month and day wheels are rebuilt after the current scroll
 * callback has returned.
 */
package com.evvelia.lichvannien2015.datepicker;

import android.os.Handler;

import com.framework.wheel.OnWheelScrollStateListener;
import com.framework.wheel.WheelView;

class DatePickerYearScrollListener implements OnWheelScrollStateListener {
	
	final DatePicker picker;

	DatePickerYearScrollListener(DatePicker pick) {
		picker = pick;
	}

	@Override
	public void onScrollStarted(WheelView wheel) {
	
	}

	@Override
	public void onScrollFinished(final WheelView wheel) {
		if (picker.lunar) {
			// new Handler() binds to the looper of the calling thread, which here is the thread
			// delivering the wheel's callbacks.
			Handler handler = new Handler();
			handler.post(new DatePickerYearRunnable(this));
		}
	}

}
