/*
 * Scroll listener for the month wheel. Starting a scroll clears the picker's scrolling flag;
 * finishing sets it and refreshes, so the day list is rebuilt for the new month length.
 */
package com.evvelia.lichvannien2015.datepicker;

import com.framework.wheel.OnWheelScrollStateListener;
import com.framework.wheel.WheelView;

class DatePickerMonthScrollListener implements OnWheelScrollStateListener {

	final DatePicker picker;
	
	DatePickerMonthScrollListener(DatePicker pick) {
		picker = pick;
	}

	@Override
	public void onScrollStarted(WheelView wheel) {
		picker.scrolling = false;
	}

	@Override
	public void onScrollFinished(WheelView wheel) {
		picker.scrolling = true;
		picker.updateSelection();
	}

}
