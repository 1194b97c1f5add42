/*
 * One-shot timer for the detail screen: ticks are ignored, and onFinish shows details for the
 * controller's hour, using the date its listener stored just before.
 */
package com.evvelia.lichvannien2015;

import android.os.CountDownTimer;

class DetailDebounceTimer extends CountDownTimer {
    final DetailDateChangeListener owner;

    DetailDebounceTimer(DetailDateChangeListener owner, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
    }

    @Override
    public void onFinish() {
        this.owner.controller.showDetails(owner.controller.hour);
    }

    @Override
    public void onTick(long arg0) {
    }
}
