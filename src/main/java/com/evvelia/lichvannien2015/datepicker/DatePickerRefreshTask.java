/*
 * Refreshes the picker's selection through the scroll listener that posted it.
 */
package com.evvelia.lichvannien2015.datepicker;

class DatePickerRefreshTask implements Runnable {
	
	final DatePickerScrollListener listener;
	
	DatePickerRefreshTask(DatePickerScrollListener l) {
		listener = l;
	}

	@Override
	public void run() {
		listener.picker.updateSelection();
	}
}
