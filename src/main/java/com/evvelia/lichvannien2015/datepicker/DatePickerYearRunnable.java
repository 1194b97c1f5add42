/*
 * Rebuilds the lunar month and day wheels after the year wheel stops. It reads the labels selected
 * on the three wheels, works out how many days the selected month may have, and hands that count
 * and the old day back to the picker.
 */
package com.evvelia.lichvannien2015.datepicker;

import com.evvelia.lichvannien2015.R;
import com.evvelia.lichvannien2015.calendar.LunarCalendar;

class DatePickerYearRunnable implements Runnable {
	
	final DatePickerYearScrollListener yearScrollListener;

	DatePickerYearRunnable(DatePickerYearScrollListener l) {
		yearScrollListener = l;
	}

	@Override
	public void run() {
		LunarCalendar lunarCalendar = new LunarCalendar();
		final DatePicker picker = yearScrollListener.picker;
		
		// Each wheel's current position indexes the picker's years, months and days arrays. Those
		// labels must be numeric, because they are parsed with Integer.parseInt.
		String selectedYear = picker.years[picker.findWheel(R.id.numberic_picker1).getCurrentItem()];
		String selectedMonth = picker.months[picker.findWheel(R.id.numberic_picker2).getCurrentItem()];
		String selectedDay = picker.days[picker.findWheel(R.id.numberic_picker3).getCurrentItem()];

		int maxdays = lunarCalendar.monthLength(Integer.parseInt(selectedMonth));
		// leapMonthOf gives -1 when the year has no leap month. Otherwise, if the selected month
		// equals it, maxdays becomes 31.
		int leapMonth = lunarCalendar.leapMonthOf(Integer.parseInt(selectedYear));
		if (leapMonth != -1) {
			if (Integer.parseInt(selectedMonth) == leapMonth) {
				maxdays = 31;
			}
		}
		// The month wheel takes a zero-based index, so month 3 is passed as 2.
		picker.setupMonthWheel(R.id.numberic_picker2, Integer.parseInt(selectedMonth) - 1);
		picker.updateDays(maxdays, selectedDay);
	}
}
