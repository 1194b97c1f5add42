/*
 * Handles the detail screen's today button only; any other id does nothing.
 */
package com.evvelia.lichvannien2015;

import android.view.View;

class DetailTodayClickListener implements View.OnClickListener {
    final DetailControler controller;

    DetailTodayClickListener(DetailControler controler) {
        this.controller = controler;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_today:
                // The date is reset first, then the picker container is emptied and rebuilt, and
                // details are shown for the current hour, so each step sees today's values.
                this.controller.initToday();
                this.controller.dateContainer.removeAllViews();
                this.controller.showDatePicker();
                this.controller.showDetails(this.controller.hour);
                return;
            default:
                return;
        }
    }
}
