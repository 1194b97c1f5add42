/*
 * Receives the picker's day, month and year as strings, stores them on the controller as ints,
 * then refreshes the details in the controller's current solar or lunar mode.
 */
package com.evvelia.lichvannien2015;

import com.evvelia.lichvannien2015.datepicker.DatePickerCallback;

class ChangeCalendarDateChangeListener implements DatePickerCallback {
    final ChangeCalendarController controller;

    ChangeCalendarDateChangeListener(ChangeCalendarController controller) {
        this.controller = controller;
    }

    @Override
    public void onDateChanged(String day, String month, String year) {
        // A non-numeric string throws NumberFormatException, and any field parsed before it keeps
        // its new value.
        this.controller.selectedDay = Integer.parseInt(day);
        this.controller.selectedMonth = Integer.parseInt(month);
        this.controller.selectedYear = Integer.parseInt(year);
        if (this.controller.isSolar) {
            this.controller.showSolarDetails(this.controller.selectedDay, this.controller.selectedMonth, this.controller.selectedYear);
        } else {
            this.controller.showLunarDetails(this.controller.selectedDay, this.controller.selectedMonth, this.controller.selectedYear);
        }
    }
}
