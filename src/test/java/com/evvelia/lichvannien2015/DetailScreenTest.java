/*
 * Drives the detail screen under Robolectric: it opens the screen from Home through the intent
 * Home sends, turns the month wheel with synthetic touches, and checks the solar and lunar texts
 * and the day's detail fields. The helpers open and drag are static so that other tests can reuse
 * them. drag idles the main looper first, so the wheel has a height before any touch coordinates
 * are computed. The month test depends on the screen redrawing only after a delay, so it advances
 * the looper clock in two steps and checks the text in between.
 */
package com.evvelia.lichvannien2015;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvelia.lichvannien2015.calendar.LunarCalendar;
import com.framework.wheel.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DetailScreenTest {

	/** Starts Home, clicks the button and starts the screen from the intent Home sends. */
	static <T extends Activity> T open(int button, Class<T> screen) {
		// setup() takes the activity through create, start and resume, so the button exists and
		// its click listener is attached before the click.
		Activity home = Robolectric.buildActivity(HomeController.class).setup().get();
		home.findViewById(button).performClick();
		// Robolectric records started activities instead of launching them; getNextStartedActivity
		// removes and returns the intent Home just sent.
		Intent sent = shadowOf(home).getNextStartedActivity();
		// Checks the target class before the intent is built into an activity, so a button that
		// leads to the wrong screen fails here with both class names.
		assertEquals(screen.getName(), sent.getComponent().getClassName());
		// Building from the sent intent lets the screen read any extras Home attached to it.
		return Robolectric.buildActivity(screen, sent).setup().get();
	}

	/** Drags the wheel by rows (positive: to the next item), lifts the finger still, lets it settle. */
	public static void drag(WheelView wheel, int rows) {
		shadowOf(Looper.getMainLooper()).idle(); // lays out a newly added wheel
		// The height of item 0 is used for every row, so drag assumes all rows are the same
		// height; measure(0, 0) passes UNSPECIFIED specs and gives the row its natural size.
		View row = wheel.getViewAdapter().getItemView(0, null, new LinearLayout(wheel.getContext()));
		row.measure(0, 0);
		// The finger starts at the wheel's vertical centre and moves up by rows times the row
		// height; for example, 1 row of 40 px moves y from 100 to 60, and moving up scrolls to the
		// next item.
		float y = wheel.getHeight() / 2f, to = y - rows * row.getMeasuredHeight();
		long t = SystemClock.uptimeMillis();
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 10, to, 0));
		// UP lands where the last MOVE ended, 180 ms later, so the release carries no velocity and
		// the wheel settles on the row rather than flinging on.
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 10, to, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void dragMonthShowsThatDateAfterDebounceAndTodayGoesBack() {
		DetailControler c = open(R.id.btn_details, DetailControler.class);
		// step is +1 unless the month is 12, where it is -1, so month + step stays within 1..12
		// and the year does not change.
		int month = c.month, step = month < 12 ? 1 : -1;
		String today = text(c, R.id.date_sonar);
		drag((WheelView) c.findViewById(R.id.numberic_picker2), step);
		// Right after the drag the text still shows today, which proves the redraw is deferred.
		assertEquals(today, text(c, R.id.date_sonar));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertEquals(month + step, c.month);
		// Only the suffix is compared because the text begins with a weekday name.
		assertTrue(text(c, R.id.date_sonar).endsWith(", Ngày " + c.day + " Tháng " + c.month + " Năm " + c.year));
		// solarToLunar returns comma-separated fields, the second being lunar day/month/year
		// separated by '/'.
		String[] lunar = new LunarCalendar().solarToLunar(c.day, c.month, c.year).split(",")[1].split("/");
		assertEquals("Ngày " + lunar[0] + " Tháng " + lunar[1] + " Năm " + lunar[2], text(c, R.id.date_lunar));

		c.findViewById(R.id.btn_today).performClick();
		assertEquals(month, c.month);
		assertEquals(today, text(c, R.id.date_sonar));
		// After Today the picker container holds exactly one child, so returning does not stack
		// extra picker views.
		assertEquals(1, ((LinearLayout) c.findViewById(R.id.date_picker_content)).getChildCount());
	}

	@Test
	public void detailsOfFixedDate() {
		DetailControler c = open(R.id.btn_details, DetailControler.class);
		// Setting the fields and calling showDetails redraws the screen from them without any
		// wheel input.
		c.day = 15;
		c.month = 12;
		c.year = 2026;
		c.showDetails(10);
		assertEquals("Thứ Ba, Ngày 15 Tháng 12 Năm 2026", text(c, R.id.date_sonar));
		assertEquals("Ngày 7 Tháng 11 Năm 2026", text(c, R.id.date_lunar));
		assertTrue(text(c, R.id.date_lunar_charaters).endsWith(", Ngày Quý Hợi, Tháng Canh Tý, Năm Bính Ngọ"));
		assertEquals("Ngày Âm Lịch: Hắc Đạo", text(c, R.id.title_lunar));
		// Trực Bế: a Hợi day in the Tý month
		String[] be = c.getResources().getStringArray(R.array.calendar_truc_tot_xau)[11].split("@");
		assertEquals("Trực: Bế", text(c, R.id.truc));
		// Each entry of this array holds two texts separated by '@': the first is shown in
		// viecnenlam and the second in vieckiengki.
		assertEquals(be[0], text(c, R.id.viecnenlam));
		assertEquals(be[1], text(c, R.id.vieckiengki));
		assertEquals(new LunarCalendar().auspiciousHours("Hợi"), text(c, R.id.hour_good));
		// day 349 of 2026: (22 + 348) % 28 = 6, sao Vĩ
		String page = shadowOf((android.webkit.WebView) c.findViewById(R.id.web_thapnhitinhbattu)).getLastLoadDataWithBaseURL().data;
		// The page is passed as the failure message so that a mismatch prints the HTML.
		assertTrue(page, page.startsWith("<h3>Sao:Vĩ</h3><p>Sao Vĩ"));
	}
}
