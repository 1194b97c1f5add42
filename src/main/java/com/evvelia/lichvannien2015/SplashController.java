/*
 * Shows the splash layout, sets two flags in FlagConstants and starts an ad request, then runs a 2
 * s SplashTimer that ticks every 500 ms. launchMain posts SplashHomeTask to a handler on the main
 * looper, so the task runs on the UI thread whichever thread calls launchMain.
 */
package com.evvelia.lichvannien2015;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;

import com.evvelia.lichvannien2015.constants.FlagConstants;
import com.evvelia.lichvannien2015.service.AdBuilder;

public class SplashController extends Activity {
	private CountDownTimer countDownTimer;
	Handler handler = new Handler(Looper.getMainLooper());


	final void launchMain() {
			handler.post(new SplashHomeTask(this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		FlagConstants.adsDisabled = false;
		FlagConstants.enabledFlag = true;
		new AdBuilder().initAdRequest();
		countDownTimer = new SplashTimer(this, 2000L, 500L);
		countDownTimer.start();
	}

	@Override
	protected void onDestroy() {
		// Leaving the splash before the 2 s are up stops the timer, so Home does not open.
		countDownTimer.cancel();
		super.onDestroy();
	}
}
