/*
 * Dispatches clicks on the change-calendar screen by view id. Today resets the date and rebuilds
 * the picker in place. Each of the four tab ids opens its screen with NEW_TASK and CLEAR_TOP,
 * finishes this activity and plays a slide transition.
 */
package com.evvelia.lichvannien2015;

import android.content.Intent;
import android.view.View;

class ChangeCalendarTabClickListener implements View.OnClickListener {
    final ChangeCalendarController controller;

    ChangeCalendarTabClickListener(ChangeCalendarController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_today:
                // Order matters: reset the date, clear the picker views, then showDatePicker with
                // the new date.
                this.controller.setToday();
                this.controller.datePickerLayout.removeAllViews();
                this.controller.showDatePicker();
                return;
            // Each tab case runs startActivity, then finish, then overridePendingTransition; the
            // transition call must come right after those calls to apply to this switch.
            case R.id.btn_tab_day:
                intent.setClass(this.controller, HomeController.class);
                // With CLEAR_TOP, if the target activity already runs in the task, the activities
                // above it are cleared.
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
            // xemgi and more slide in from the left, while day and month above slide in from the
            // right.
            case R.id.btn_tab_xemgi:
                intent.setClass(this.controller, XemGiController.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.controller.startActivity(intent);
                this.controller.finish();
                this.controller.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                return;
            case R.id.btn_tab_more:
                intent.setClass(this.controller, MoreController.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.controller.startActivity(intent);
                this.controller.finish();
                this.controller.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                return;
            // Any other id returns without acting.
            default:
                return;
        }
    }
}
