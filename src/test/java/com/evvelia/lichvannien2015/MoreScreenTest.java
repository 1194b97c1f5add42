/*
 * Covers the More screen: the 12/24-hour choice, the notification toggle and the brightness bar
 * dragged by its knob. It checks that these are stored through SettingsStore and applied by
 * screens opened afterwards. It also checks the intents behind the feedback, rate, developer page
 * and share buttons. Every screen change clicks a tab and builds the next activity from the
 * recorded intent, so each screen reads the stored settings afresh. Brightness is seen as the
 * bar's width in pixels over 170 px of travel, with stored brightness equal to width / 170.
 */
package com.evvelia.lichvannien2015;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvelia.lichvannien2015.constants.LinkConstants;
import com.evvelia.lichvannien2015.model.AppSettings;
import com.evvelia.lichvannien2015.settings.SettingsStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class MoreScreenTest {
	private MoreController more;

	@Before
	public void open() {
		more = open(MoreController.class, Robolectric.buildActivity(HomeController.class).setup().get(), R.id.btn_tab_more);
	}

	private <T extends Activity> T open(Class<T> screen, Activity from, int tab) {
		from.findViewById(tab).performClick();
		// Builds the destination from the intent the tab click recorded, then idles so that posted
		// layout work is done before any view is read.
		T next = Robolectric.buildActivity(screen, shadowOf(from).getNextStartedActivity()).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return next;
	}

	private int image(int id) {
		// getCreatedFromResId tells which drawable resource an ImageView shows; chon1 marks the
		// selected hour option and chon2 the other one.
		return shadowOf(((ImageView) more.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	private String time(Activity screen) {
		return ((TextView) screen.findViewById(R.id.txt_time)).getText().toString();
	}

	// Press the knob at raw x 300, move through xs and release at the last (a tap with none)
	private void drag(float... xs) {
		View knob = more.findViewById(R.id.btn_light);
		long t = SystemClock.uptimeMillis();
		// x keeps the last position so that UP is sent where the finger stopped; with no xs, UP is
		// at 300, a tap.
		float x = 300;
		knob.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
		for (float move : xs)
			knob.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x = move, 10, 0));
		knob.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, 10, 0));
	}

	@Test
	public void settingsAreShownStoredAndApplied() {
		AppSettings set = SettingsStore.loadSettings(more);
		// These are the defaults before anything has been changed.
		assertTrue(set.getBrightness() == 0.5f && set.getHourType() == 24 && set.getNotificationOn());
		assertEquals(R.drawable.chon1, image(R.id.check_24h));
		assertEquals(R.drawable.chon2, image(R.id.check_12h));
		assertEquals(R.drawable.on, image(R.id.btn_notify));
		// 85 px is half of the 170 px travel, matching the default brightness of 0.5.
		assertEquals(85, more.findViewById(R.id.line_light).getLayoutParams().width);

		more.findViewById(R.id.check_12h).performClick();
		assertEquals(R.drawable.chon1, image(R.id.check_12h));
		// After choosing 12-hour, both the day and month screens show a clock ending in AM or PM.
		assertTrue(time(open(HomeController.class, more, R.id.btn_tab_day)).endsWith("M"));
		assertTrue(time(open(CalendarMonthController.class, more, R.id.btn_tab_month)).endsWith("M"));
		more.findViewById(R.id.check_24h).performClick();
		// Back on 24-hour, the clock is digits and a colon only.
		assertTrue(time(open(HomeController.class, more, R.id.btn_tab_day)).matches("\\d+:\\d+"));

		more.findViewById(R.id.btn_notify).performClick();
		assertEquals(R.drawable.off, image(R.id.btn_notify));
		// A freshly opened More screen shows the stored toggle, not just the in-memory one.
		more = open(MoreController.class, more, R.id.btn_tab_more);
		assertEquals(R.drawable.off, image(R.id.btn_notify));

		// 170 px of travel (200dp bar less the 30dp knob); the bar starts at 85
		drag(400);
		// The move from 300 to 400 adds 100 px: 85 + 100 = 185, held at the 170 maximum, so the
		// stored value is 1.
		assertEquals(170, more.findViewById(R.id.line_light).getLayoutParams().width);
		assertEquals(1f, SettingsStore.loadSettings(more).getBrightness(), 0);
		// Travel is measured from the press point against the width at press time: 300 to 215 is
		// -85, and 170 - 85 = 85, giving 0.5.
		drag(215);
		assertEquals(0.5f, SettingsStore.loadSettings(more).getBrightness(), 0);
		// Home applies the stored brightness to its own window when it is created.
		assertEquals(0.5f, open(HomeController.class, more, R.id.btn_tab_day).getWindow().getAttributes().screenBrightness, 0);
	}

	@Test
	public void barAtLeftEndDimsTo01AndKeepsTheOtherSettings() {
		more.findViewById(R.id.check_12h).performClick();
		more.findViewById(R.id.btn_notify).performClick();
		// From 85, a -85 move gives width 0, yet the window brightness becomes 0.1 instead of 0.
		drag(215);
		assertEquals(0, more.findViewById(R.id.line_light).getLayoutParams().width);
		assertEquals(0.1f, more.getWindow().getAttributes().screenBrightness, 0);
		assertTrue(time(open(HomeController.class, more, R.id.btn_tab_day)).endsWith("M"));
		// The brightness change leaves the hour format and the notification choice as they were.
		assertFalse(SettingsStore.loadSettings(more).getNotificationOn());
	}

	@Test
	public void aTapKeepsTheLevelAndAReleasePastTheLeftEndStoresTheShownBar() {
		drag();
		assertEquals(0.5f, SettingsStore.loadSettings(more).getBrightness(), 0);
		drag(250, 100);
		// 250 gives 85 - 50 = 35; the later move to 100 would give -115, past the left end, and
		// the bar keeps showing 35.
		assertEquals(35, more.findViewById(R.id.line_light).getLayoutParams().width);
		// The release stores that shown width: 35 / 170, about 0.206.
		assertEquals(35f / 170, SettingsStore.loadSettings(more).getBrightness(), 1e-6f);
		more = open(MoreController.class, more, R.id.btn_tab_more);
		// Reopening rebuilds the bar width from the stored brightness.
		assertEquals(35, more.findViewById(R.id.line_light).getLayoutParams().width);
	}

	@Test
	public void linksStartTheirIntents() {
		more.findViewById(R.id.btn_feedback).performClick();
		Intent chooser = shadowOf(more).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the mail intent in EXTRA_INTENT.
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto", mail.getData().getScheme());
		more.findViewById(R.id.btn_rate).performClick();
		Intent view = shadowOf(more).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(LinkConstants.playStoreUrl, view.getDataString());
		more.findViewById(R.id.btn_gbb).performClick();
		view = shadowOf(more).getNextStartedActivity();
		assertEquals("https://play.google.com/store/apps/developer?id=ExampleStudio", view.getDataString());

		more.findViewById(R.id.btn_share).performClick();
		// With no app resolving a text/plain ACTION_SEND, share starts nothing at all.
		assertNull(shadowOf(more).getNextStartedActivity());
		share("com.example.chat");
		share("com.facebook.katana");
		more.findViewById(R.id.btn_share).performClick();
		chooser = shadowOf(more).getNextStartedActivity();
		Intent first = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		// The first registered app becomes the chooser's main intent, and its message text ends
		// with the store link.
		assertEquals("com.example.chat", first.getPackage());
		assertTrue(first.getStringExtra(Intent.EXTRA_TEXT).endsWith(LinkConstants.playStoreUrl));
		// The second app is offered through EXTRA_INITIAL_INTENTS, and its text is the bare store
		// link.
		Intent fb = (Intent) chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
		assertEquals(LinkConstants.playStoreUrl, fb.getStringExtra(Intent.EXTRA_TEXT));
	}

	private void share(String app) {
		ResolveInfo info = new ResolveInfo();
		info.activityInfo = new ActivityInfo();
		info.activityInfo.packageName = app;
		// Registers a fake activity in the shadow package manager for a text/plain ACTION_SEND, so
		// the share button finds one more app.
		shadowOf(more.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), info);
	}
}
