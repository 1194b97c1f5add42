package com.evvelia.lichvannien2015;

import com.evvelia.lichvannien2015.datepicker.MonthViewListener;

/**
 * Same as CalendarDateListener. Both paths call updateDisplay with month, day, year.
 */
class CalendarMonthDateListener implements MonthViewListener {
    final CalendarMonthController controller;

    CalendarMonthDateListener(CalendarMonthController controller) {
        this.controller = controller;
    }

    @Override
    public void onRefresh() {
        this.controller.updateDisplay(this.controller.dayAdapter.getMonth(), this.controller.dayAdapter.getDay(), this.controller.dayAdapter.getYear());
    }

    @Override
    public void onDateSelected(int month, int day, int year) {
        this.controller.updateDisplay(month, day, year);
    }
}
