/*
 * Posts a CalendarFlipCleanupRunnable to pageFlipper's queue, so the old page is removed on a
 * later UI pass instead of inside this run.
 */
package com.evvelia.lichvannien2015;

class CalendarFlipRunnable implements Runnable {
    final CalendarMonthController controller;

    CalendarFlipRunnable(CalendarMonthController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        this.controller.pageFlipper.post(new CalendarFlipCleanupRunnable(this));
    }
}
