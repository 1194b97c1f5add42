/*
 * A tap on any wheel first refreshes and reports the selection, then refills the day wheel with
 * its first day selected.
 */
package com.evvelia.lichvannien2015.datepicker;

import android.view.View;

import com.evvelia.lichvannien2015.R;

class DatePickerClickListener implements View.OnClickListener {

	final DatePicker picker;

	DatePickerClickListener(DatePicker pick) {
		picker = pick;
	}

	@Override
	public void onClick(View v) {
		picker.updateSelection();
		picker.setupDayWheel(R.id.numberic_picker3, 0);
	}

}
