package com.evvelia.lichvannien2015.datepicker;

import android.os.Handler;

import com.framework.wheel.OnWheelScrollStateListener;
import com.framework.wheel.WheelView;

class DatePickerDayScrollListener implements OnWheelScrollStateListener {
	
	final DatePicker picker;

	DatePickerDayScrollListener(DatePicker pick) {
		picker = pick;
	}

	@Override
	public void onScrollStarted(WheelView wheel) {
	
	}

	@Override
	public void onScrollFinished(final WheelView wheel) {
		if (picker.lunar) {
			Handler handler = new Handler();
			handler.post(new DatePickerDayRunnable(this));
		}
	}

}
