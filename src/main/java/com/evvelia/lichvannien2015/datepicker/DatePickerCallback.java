/*
 * Receives the date picked in DatePicker as the three wheel labels.
 */
package com.evvelia.lichvannien2015.datepicker;

/**
 * It notice to caller
 */

public interface DatePickerCallback {
	public void onDateChanged(String selectedDay, String selectedMonth, String selectedYear);
}
