/*
 * Countdown that calls the splash controller's launchMain once the given time has passed; ticks do
 * nothing, so the interval has no effect.
 */
package com.evvelia.lichvannien2015;

import android.os.CountDownTimer;

class SplashTimer extends CountDownTimer {

	final SplashController controller;

	SplashTimer(SplashController controller, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.controller = controller;
	}

	@Override
	public void onFinish() {
		controller.launchMain();
	}

	@Override
	public void onTick(long millisUntilFinished) {
	}
}
