package com.evvelia.lichvannien2015;

import com.evvelia.lichvannien2015.datepicker.DateSelectListener;

/**
 * Both callbacks redraw through updateDisplay in day, month, year order. onTodaySelected reuses
 * dayAdapter's selected date.
 */
class CalendarDateListener implements DateSelectListener {
    final CalendarMonthController controller;

    CalendarDateListener(CalendarMonthController controller) {
        this.controller = controller;
    }

    @Override
    public void onTodaySelected() {
        this.controller.updateDisplay(this.controller.dayAdapter.getSelectedDay(), this.controller.dayAdapter.getSelectedMonth(), this.controller.dayAdapter.getSelectedYear());
    }

    @Override
    public void onDateSelected(int day, int month, int year) {
        this.controller.updateDisplay(day, month, year);
    }
}
