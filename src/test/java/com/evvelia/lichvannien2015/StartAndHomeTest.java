/*
 * Tests the launch path and the Home day screen. The splash waits two seconds, copies the database
 * and starts Home. Home shows today's solar and lunar data, moves one day per horizontal fling,
 * returns with Today, and starts the other screens from its tabs. The static helpers home, text
 * and idle are also used by SettingsStartTest. Home keeps its day pages in pages, and after every
 * change the test expects exactly one child to remain once the looper idles.
 */
package com.evvelia.lichvannien2015;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.TextView;

import com.evvelia.lichvannien2015.calendar.LunarCalendar;
import com.evvelia.lichvannien2015.settings.SettingsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class StartAndHomeTest {

	static void idle(long ms) {
		// Advances the paused main looper's clock, so delayed posts due within ms run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** Launches the splash as Android would and starts the screen it asks for after 2 s. */
	static HomeController home() {
		SplashController s = Robolectric.buildActivity(SplashController.class).setup().get();
		// 2000 ms passes the splash delay.
		idle(2000);
		return Robolectric.buildActivity(HomeController.class, shadowOf(s).getNextStartedActivity()).setup().get();
	}

	static String text(android.app.Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static String day(int offset) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DATE, offset);
		// Calendar.add rolls the month, so offset 1 on the last day of a month gives "1".
		return "" + c.get(Calendar.DATE);
	}

	@Test
	public void splashCopiesDatabaseAndOpensHomeAfterTwoSeconds() {
		SplashController s = Robolectric.buildActivity(SplashController.class,
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
		idle(1900);
		// At 1900 ms nothing has been started yet; the next 100 ms reaches the two-second mark.
		assertNull(shadowOf(s).getNextStartedActivity());
		idle(100);
		assertEquals(HomeController.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
		assertTrue(s.isFinishing());
		// The splash copies the database into the application's databases directory.
		assertTrue(RuntimeEnvironment.getApplication().getDatabasePath("LVN2015.sqlite").exists());
	}

	@Test
	public void homeShowsTodayInTwelveHourClock() {
		// The setting is saved before home(), so Home reads 12-hour format when it is created.
		SettingsStore.saveSettings(RuntimeEnvironment.getApplication(), 0.5f, 12, true, "");
		HomeController h = home();
		Calendar c = Calendar.getInstance();
		int d = c.get(Calendar.DATE), m = c.get(Calendar.MONTH) + 1, y = c.get(Calendar.YEAR);
		LunarCalendar lunar = new LunarCalendar();
		String[] lunarDate = lunar.solarToLunar(d, m, y).split(",")[1].split("/");
		// The second comma field of dayLabel is the day's two-word can chi, for example "Canh
		// Thìn".
		String canChi = lunar.dayLabel(d, m, y).split(",")[1];
		assertEquals("" + d, text(h, R.id.txt_day));
		assertEquals("THÁNG " + m + " NĂM " + y, text(h, R.id.txt_month_year));
		assertEquals(lunar.weekdayName(d, m, y), text(h, R.id.txt_dayofweek));
		assertEquals(lunarDate[0], text(h, R.id.txt_num_lunarday));
		assertEquals(lunarDate[1], text(h, R.id.txt_num_lunarmonth));
		assertEquals(lunarDate[2], text(h, R.id.txt_num_lunaryear));
		assertEquals(canChi, text(h, R.id.txt_lunarday));
		assertFalse(text(h, R.id.txt_lunarmonth).trim().isEmpty());
		assertFalse(text(h, R.id.txt_lunaryear).trim().isEmpty());
		assertFalse(text(h, R.id.txt_lunartime).isEmpty());
		assertTrue(text(h, R.id.txt_gio_hoangdao).length() > "GIỜ HOÀNG ĐẠO: ".length());
		assertFalse(text(h, R.id.txt_quotations).isEmpty());
		// hoàng đạo, hắc đạo, or no image on a day that the month's row does not list
		android.graphics.drawable.Drawable star = ((android.widget.ImageView) h.findViewById(R.id.img_hachaongdao)).getDrawable();
		// canChi.split(" ")[1] takes the second word; dayStarIcon returns a drawable id or 0, and
		// 0 is compared with an image that has no drawable.
		assertEquals(lunar.dayStarIcon(lunarDate[1], canChi.split(" ")[1]), star == null ? 0 : shadowOf(star).getCreatedFromResId());
		assertNotNull(((android.widget.ImageView) h.findViewById(R.id.img_animal)).getDrawable());
		assertTrue(text(h, R.id.txt_time).matches("\\d+:\\d+ (AM|PM)"));
	}

	private static void fling(HomeController h, float from, float to) {
		h.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, from, 300, 0));
		h.onTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, (from + to) / 2, 300, 0));
		// Events share downTime 0 and cover 300 px in 100 ms; right to left moves forward one day.
		h.onTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, to, 300, 0));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, h.pages.getChildCount());
	}

	@Test
	public void swipesMoveByOneDayAndTodayReturns() {
		HomeController h = home();
		fling(h, 400, 100);
		assertEquals(day(1), text(h, R.id.txt_day));
		fling(h, 100, 400);
		// Two backward flings from day +1 land on day -1.
		fling(h, 100, 400);
		assertEquals(day(-1), text(h, R.id.txt_day));
		h.findViewById(R.id.btn_today).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, h.pages.getChildCount());
		assertEquals(day(0), text(h, R.id.txt_day));
	}

	@Test
	public void tabsOpenTheOtherScreens() {
		HomeController h = home();
		int[] ids = { R.id.btn_details, R.id.btn_tab_month, R.id.btn_tab_change, R.id.btn_tab_more, R.id.btn_tab_xemgi };
		Class<?>[] screens = { DetailControler.class, CalendarMonthController.class,
				ChangeCalendarController.class, MoreController.class, XemGiController.class };
		Intent next = null;
		for (int i = 0; i < ids.length; i++) {
			h.findViewById(ids[i]).performClick();
			// Each click's intent is removed before the next click, so each check sees only that
			// click's screen.
			next = shadowOf(h).getNextStartedActivity();
			assertEquals(screens[i].getName(), next.getComponent().getClassName());
		}
		// The last intent is the XemGi one; its day tab starts Home and finishes XemGi.
		XemGiController x = Robolectric.buildActivity(XemGiController.class, next).setup().get();
		x.findViewById(R.id.btn_tab_day).performClick();
		assertEquals(HomeController.class.getName(), shadowOf(x).getNextStartedActivity().getComponent().getClassName());
		assertTrue(x.isFinishing());
	}
}
