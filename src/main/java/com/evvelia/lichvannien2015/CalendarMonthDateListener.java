/*
 * Relays both date-picker callbacks to CalendarMonthController.updateDisplay, so a picked date and
 * a today request take the same update path.
 */
package com.evvelia.lichvannien2015;

import com.evvelia.lichvannien2015.datepicker.DateSelectListener;

/**
 * Same as CalendarDateListener. Both paths call updateDisplay with day, month, year.
 */
class CalendarMonthDateListener implements DateSelectListener {
    final CalendarMonthController controller;

    CalendarMonthDateListener(CalendarMonthController controller) {
        this.controller = controller;
    }

    @Override
    public void onTodaySelected() {
        // onTodaySelected carries no date, so the three values are read back from dayAdapter's
        // current selection at the moment of the call.
        this.controller.updateDisplay(this.controller.dayAdapter.getSelectedDay(), this.controller.dayAdapter.getSelectedMonth(), this.controller.dayAdapter.getSelectedYear());
    }

    @Override
    public void onDateSelected(int day, int month, int year) {
        this.controller.updateDisplay(day, month, year);
    }
}
