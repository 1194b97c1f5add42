/*
 * Turns a touch sequence into a one-month step, using the controller's enabled flag and touchX as
 * state shared between calls.
 */
package com.evvelia.lichvannien2015;

import android.view.MotionEvent;
import android.view.View;

class CalendarMonthSwipeListener implements View.OnTouchListener {
    final CalendarMonthController controller;

    CalendarMonthSwipeListener(CalendarMonthController controller) {
        this.controller = controller;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Any event that arrives while armed, not only ACTION_DOWN, supplies the start x.
        if (this.controller.enabled) {
            this.controller.touchX = event.getX();
            this.controller.enabled = false;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // Start 300, release 120: the finger moved left, so the next month is shown. An equal
            // x goes to the previous month. Every event is consumed by returning true.
            if (this.controller.touchX > event.getX()) {
                this.controller.showNextMonth();
            } else {
                this.controller.showPreviousMonth();
            }
            this.controller.enabled = true;
        }
        return true;
    }
}
