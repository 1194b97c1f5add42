package com.evvelia.lichvannien2015;

import com.evvelia.lichvannien2015.datepicker.MonthViewListener;

/**
 * Both callbacks redraw through updateDisplay in month, day, year order. onRefresh reuses
 * dayAdapter's current date.
 */
class CalendarDateListener implements MonthViewListener {
    final CalendarMonthController controller;

    CalendarDateListener(CalendarMonthController controller) {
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
