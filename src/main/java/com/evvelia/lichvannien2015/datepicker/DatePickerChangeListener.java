/*
 * Reacts to a wheel value change by clearing the picker's scrolling flag and refreshing, so a
 * plain change reports the date without rebuilding the day list.
 */
package com.evvelia.lichvannien2015.datepicker;

import com.framework.wheel.OnWheelChangeListener;
import com.framework.wheel.WheelView;
import com.evvelia.lichvannien2015.R;

class DatePickerChangeListener implements OnWheelChangeListener {

	final DatePicker picker;

	DatePickerChangeListener(DatePicker pick) {
		picker = pick;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		if (wheel.getId() != R.id.numberic_picker3 && wheel.getId() != R.id.numberic_picker1) {
			if (!picker.suppressChange) {
				picker.scrolling = true;
			}
		}
		// scrolling is always reset before refreshing
		picker.scrolling = false;
		picker.updateSelection();
	}

}
