package com.evvelia.lichvannien2015;

/**
 * Removes the page shown before a month flip.
 */
class CalendarFlipCleanupRunnable implements Runnable {
    final CalendarFlipRunnable parent;

    CalendarFlipCleanupRunnable(CalendarFlipRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        // Needs the old and the new page. After two quick flips there are three, and each of the
        // two queued cleanups removes one.
        if (this.parent.controller.pageFlipper.getChildCount() < 2) {
            return;
        }
        // The displayed page must be at index 1 or higher; index 0 would pass -1.
        this.parent.controller.pageFlipper.removeViewAt(this.parent.controller.pageFlipper.getDisplayedChild() - 1);
    }
}
