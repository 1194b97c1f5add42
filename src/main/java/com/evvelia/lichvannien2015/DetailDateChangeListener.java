/*
 * Debounces picker changes: every change stores the new date on the controller and restarts a 500
 * ms timer, so details are shown only once input pauses.
 */
package com.evvelia.lichvannien2015;

import com.evvelia.lichvannien2015.datepicker.DatePickerCallback;

class DetailDateChangeListener implements DatePickerCallback {
    final DetailControler controller;

    DetailDateChangeListener(DetailControler controler) {
        this.controller = controler;
    }

    @Override
    public void onDateChanged(String day, String month, String year) {
        this.controller.day = Integer.parseInt(day);
        this.controller.month = Integer.parseInt(month);
        this.controller.year = Integer.parseInt(year);

        // Example: changes at 0, 200 and 400 ms cancel the first two timers, and a single
        // showDetails runs near 900 ms.
        if (controller.timer != null) {
            controller.timer.cancel();
            controller.timer = null;
        }

        controller.timer = new DetailDebounceTimer(this, 500, 500);
        controller.timer.start();
    }
}
