/*
 * Handles the home screen's buttons by view id. Today jumps back to offset 0 in place. Details and
 * the four tab ids open another activity with NEW_TASK and CLEAR_TOP and a slide-from-left
 * transition, and they leave this activity running rather than finishing it.
 */
package com.evvelia.lichvannien2015;

import android.content.Intent;
import android.view.View;

class HomeTabClickListener implements View.OnClickListener {
    final HomeController controller;

    HomeTabClickListener(HomeController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_today:
                // dayOffset 0 is set before addPage and updateDisplay so that both use today;
                // showNext then flips to the added page, and refreshLater follows.
                this.controller.dayOffset = 0;
                this.controller.addPage();
                this.controller.updateDisplay();
                this.controller.pages.showNext();
                this.controller.refreshLater();
                return;
            case R.id.btn_details:
                intent.setClass(this.controller, DetailControler.class);
                // CLEAR_TOP clears the activities above an existing instance of the target in the
                // task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // There is no finish() here, unlike the tab listeners of the other screens, so the
                // home activity stays beneath the one started.
                this.controller.startActivity(intent);
                this.controller.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                return;
            case R.id.btn_tab_month:
                intent.setClass(this.controller, CalendarMonthController.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.controller.startActivity(intent);
                this.controller.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                return;
            case R.id.btn_tab_change:
                intent.setClass(this.controller, ChangeCalendarController.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.controller.startActivity(intent);
                this.controller.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                return;
            case R.id.btn_tab_xemgi:
                intent.setClass(this.controller, XemGiController.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.controller.startActivity(intent);
                this.controller.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                return;
            case R.id.btn_tab_more:
                intent.setClass(this.controller, MoreController.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.controller.startActivity(intent);
                this.controller.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                return;
            // Unknown ids are ignored.
            default:
                return;
        }
    }
}
