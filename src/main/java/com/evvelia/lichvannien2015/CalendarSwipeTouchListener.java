package com.evvelia.lichvannien2015;

import android.view.MotionEvent;
import android.view.View;

/**
 * Two-state swipe. While enabled, the next event records the start x; the later ACTION_UP compares
 * x and re-arms.
 */
class CalendarSwipeTouchListener implements View.OnTouchListener {
    final CalendarMonthController controller;

    CalendarSwipeTouchListener(CalendarMonthController controller) {
        this.controller = controller;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (this.controller.enabled) {
            this.controller.touchX = event.getX();
            this.controller.enabled = false;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // A leftward move shows the next month. Equal or rightward x shows the previous month.
            if (this.controller.touchX > event.getX()) {
                this.controller.showNextMonth();
            } else {
                this.controller.showPreviousMonth();
            }
            this.controller.enabled = true;
        }
        // Always consumes the event, so the view gets no other touch handling.
        return true;
    }
}
