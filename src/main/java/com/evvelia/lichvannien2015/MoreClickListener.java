/*
 * Routes taps on the screen's buttons to navigation, setting changes and outside actions, all
 * through the MoreController activity it was built with. Tab buttons replace the current screen
 * with another top-level screen and close this one. Feature buttons open a screen on top. The
 * hour-format and notify buttons change fields on the controller and ask it to redraw their
 * images. The feedback, rate and developer buttons hand off to other apps through implicit
 * intents.
 */
package com.evvelia.lichvannien2015;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.evvelia.lichvannien2015.constants.LinkConstants;

class MoreClickListener implements View.OnClickListener {

	/**
	 * The owning activity: it is the Context for every intent, and it holds the settings fields
	 * this listener writes.
	 */
	final MoreController controller;

	MoreClickListener(MoreController cont) {
		controller = cont;
	}

	@Override
	public void onClick(View v) {
		// One Intent is made per tap, but only the cases that call setClass use it; the mail and
		// link cases build their own.
		Intent intent = new Intent();
		switch (v.getId()) {
		// CLEAR_TOP with NEW_TASK brings the target screen to the front, and finish() removes this
		// one, so switching tabs does not stack screens; the slide-right transition is set right
		// after the switch so it applies to it.
		case R.id.btn_tab_day:
			intent.setClass(controller, HomeController.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
			controller.startActivity(intent);
			controller.finish();
			controller.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
			break;

		case R.id.btn_tab_month:
			intent.setClass(controller, CalendarMonthController.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
			controller.startActivity(intent);
			controller.finish();
			controller.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
			break;

		case R.id.btn_tab_change:
			intent.setClass(controller, ChangeCalendarController.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
			controller.startActivity(intent);
			controller.finish();
			controller.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
			break;

		case R.id.btn_tab_xemgi:
			intent.setClass(controller, XemGiController.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
			controller.startActivity(intent);
			controller.finish();
			controller.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
			break;

		// Both format buttons assign a fixed value rather than toggling, so tapping the selected
		// one again only redraws.
		case R.id.check_24h:
			controller.use24HourFormat = true;
			controller.updateHourImage();
			break;

		case R.id.check_12h:
			controller.use24HourFormat = false;
			controller.updateHourImage();
			break;

		case R.id.btn_notify:
			// Flips notifyOn, e.g. true becomes false, and then the button image is redrawn to
			// match the new value.
			if (controller.notifyOn) {
				controller.notifyOn = false;
			} else {
				controller.notifyOn = true;
			}
			controller.updateNotifyImage();

			break;

		// Feature screens open without flags or finish(), so Back returns here; they slide in from
		// the left, the opposite way to tab switches.
		case R.id.btn_tuvi12congiap:
			intent.setClass(controller, TuViConGiapController.class);
			controller.startActivity(intent);
			controller.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
			break;

		case R.id.btn_tuvitrondoi:
			intent.setClass(controller, TuViTronDoiController.class);
			controller.startActivity(intent);
			controller.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
			break;

		case R.id.btn_tuvigiosinh:
			intent.setClass(controller, TuViGioSinhController.class);
			controller.startActivity(intent);
			controller.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
			break;

		case R.id.btn_tuvi12chomsao:
			intent.setClass(controller, TuViChomSaoController.class);
			controller.startActivity(intent);
			controller.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
			break;

		case R.id.btn_vankhan:
			intent.setClass(controller, VanKhanController.class);
			controller.startActivity(intent);
			controller.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
			break;

		case R.id.btn_feedback:
			// ACTION_SENDTO with a mailto URI offers only apps that handle mail, with the subject
			// prefilled.
			final Intent emailIntent = new Intent(android.content.Intent.ACTION_SENDTO, Uri.fromParts(
					"mailto", "support@mail.example", null));
			emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "EXTRA_SUBJECT");
			controller.startActivity(Intent.createChooser(emailIntent, "Send email..."));
			break;

		case R.id.btn_rate:
			final Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(LinkConstants.playStoreUrl));
			controller.startActivity(i);
			break;

		case R.id.btn_share:
			// The controller builds the share intent itself.
			controller.shareApp();
			break;

		case R.id.btn_gbb:
			final Intent developerIntent = new Intent(Intent.ACTION_VIEW);
			developerIntent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=ExampleStudio"));
			controller.startActivity(developerIntent);
			break;

		// Views with any other id are ignored.
		default:
			break;
		}
	}
}
