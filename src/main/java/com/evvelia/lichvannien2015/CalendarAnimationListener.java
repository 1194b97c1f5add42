/*
 * Listens to an Animation for the month controller and acts only when it ends, setting
 * navigationReady to true; the start and repeat callbacks are empty.
 */
package com.evvelia.lichvannien2015;

import android.view.animation.Animation;

class CalendarAnimationListener implements Animation.AnimationListener {
    final CalendarMonthController controller;

    CalendarAnimationListener(CalendarMonthController controller) {
        this.controller = controller;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The flag is raised at the end of the animation, not at its start.
        this.controller.navigationReady = true;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
