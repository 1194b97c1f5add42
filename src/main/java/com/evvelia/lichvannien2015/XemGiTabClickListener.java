/*
 * Leaves the Xem Gi screen for the tapped tab: it starts the target with NEW_TASK and CLEAR_TOP,
 * finishes this activity, then sets the slide transition.
 */
package com.evvelia.lichvannien2015;

import android.content.Intent;
import android.view.View;

class XemGiTabClickListener implements View.OnClickListener {
    final XemGiController controller;

    XemGiTabClickListener(XemGiController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            // Day, month and change slide in from the right; only more, below, slides in from the
            // left.
            case R.id.btn_tab_day:
                intent.setClass(this.controller, HomeController.class);
                // CLEAR_TOP clears any activities above an existing instance of the target in the
                // task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.controller.startActivity(intent);
                this.controller.finish();
                this.controller.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                return;
            case R.id.btn_tab_month:
                intent.setClass(this.controller, CalendarMonthController.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.controller.startActivity(intent);
                this.controller.finish();
                this.controller.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                return;
            case R.id.btn_tab_change:
                intent.setClass(this.controller, ChangeCalendarController.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.controller.startActivity(intent);
                this.controller.finish();
                this.controller.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                return;
            case R.id.btn_tab_more:
                intent.setClass(this.controller, MoreController.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.controller.startActivity(intent);
                this.controller.finish();
                this.controller.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                return;
            // The xemgi button is also wired to this listener, but its id has no case and lands
            // here, so tapping it does nothing.
            default:
                return;
        }
    }
}
