/*
 * Runs the end of the splash screen: it builds a ChomSaoCursorMapper against the splash activity,
 * then opens the home screen and finishes the splash so Back cannot return to it.
 */
package com.evvelia.lichvannien2015;

import android.content.Intent;

import com.evvelia.lichvannien2015.cursor.ChomSaoCursorMapper;

class SplashHomeTask implements Runnable {

	final SplashController controller;

	SplashHomeTask(SplashController cont) {
		controller = cont;
	}

	@Override
	public void run() {
		// constructed only for its side effects
		new ChomSaoCursorMapper(controller);

		Intent intent = new Intent();
		intent.setClass(controller, HomeController.class);
		controller.startActivity(intent);
		controller.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
		controller.finish();
	}

}
