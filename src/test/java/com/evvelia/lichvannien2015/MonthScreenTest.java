/*
 * Exercises the month calendar reached from Home's month tab: today's grid, taps on day cells, and
 * page changes through the arrow buttons, the current-month button and horizontal swipes. Each
 * month page is a child of pageFlipper and new pages are appended, so the helpers treat the last
 * child as the visible grid. After any change of month, endFlip runs the out animation, and the
 * test relies on the end of that animation to leave a single page. The tall h1000dp configuration
 * gives every view room to lay out, which the width checks in the first test rely on.
 */
package com.evvelia.lichvannien2015;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvelia.lichvannien2015.calendar.LunarCalendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class MonthScreenTest {
	private CalendarMonthController screen;
	/**
	 * Captured once per test, so every expected month label and today's cell use the same
	 * reference date.
	 */
	private final Calendar today = Calendar.getInstance();

	@Before
	public void open() {
		HomeController home = Robolectric.buildActivity(HomeController.class).setup().get();
		home.findViewById(R.id.btn_tab_month).performClick();
		screen = Robolectric.buildActivity(CalendarMonthController.class,
				shadowOf(home).getNextStartedActivity()).setup().get();
		// Idling runs the posted layout and setup work, so grid cells and texts exist before any
		// lookup.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private String text(int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	private View cell(int d, int m, int y) {
		ViewGroup grid = (ViewGroup) newestGrid();
		for (int i = 0; ; i++) {
			// Cells are found by a tag of the form "d-m-y" with a 1-based month and no zero
			// padding, set on the calendar_day_gridcell view inside each grid child.
			if ((d + "-" + m + "-" + y).equals(grid.getChildAt(i).findViewById(R.id.calendar_day_gridcell).getTag())) {
				return grid.getChildAt(i);
			}
		}
	}

	private View newestGrid() {
		// The newest flipper child is a container whose first child is the grid.
		return ((ViewGroup) screen.pageFlipper.getChildAt(screen.pageFlipper.getChildCount() - 1)).getChildAt(0);
	}

	// Robolectric's ViewAnimator shadow starts no flip animation: play the out animation here
	private void endFlip() {
		screen.pageFlipper.startAnimation(screen.pageFlipper.getOutAnimation());
		// A full second covers the animation, so its end callbacks run before the next assertion.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	private void flip(int button) {
		screen.findViewById(button).performClick();
		endFlip();
	}

	private void swipe(View grid, float fromX, float toX) {
		// Below the day rows: a swipe starting on a day cell goes to the cell.
		float y = grid.getHeight() - 5;
		long t = SystemClock.uptimeMillis();
		grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0));
		// Only DOWN and UP are sent, 200 px apart within 50 ms; moving from 250 to 50 (leftward)
		// goes to the next month and the reverse goes back one, as the test asserts.
		grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, toX, y, 0));
		endFlip();
	}

	private String month(int offset) {
		Calendar c = (Calendar) today.clone();
		// Calendar.add rolls the year, so offset 1 from December gives January of the next year;
		// MONTH is 0-based, hence the +1 in the label.
		c.add(Calendar.MONTH, offset);
		return "THÁNG " + (c.get(Calendar.MONTH) + 1) + " NĂM " + c.get(Calendar.YEAR);
	}

	@Test
	public void opensOnTodayAndTapShowsTheDay() {
		int d = today.get(Calendar.DAY_OF_MONTH), m = today.get(Calendar.MONTH) + 1, y = today.get(Calendar.YEAR);
		assertEquals(month(0), text(R.id.txt_month_year));
		// Today's cell is marked by a ColorDrawable background in static_today.
		assertEquals(screen.getColor(R.color.static_today), ((ColorDrawable) cell(d, m, y).getBackground()).getColor());
		String[] lunar = new LunarCalendar().solarToLunar(d, m, y).split(",")[1].split("/");
		assertEquals(lunar[0], text(R.id.txt_num_lunarday));
		assertEquals(lunar[1], text(R.id.txt_num_lunarmonth));
		// the values are drawn as the screen first shows, not left 0 px wide
		for (int id : new int[] { R.id.txt_time, R.id.txt_lunartime, R.id.txt_num_lunarday, R.id.txt_lunarday,
				R.id.txt_num_lunarmonth, R.id.txt_lunarmonth, R.id.txt_num_lunaryear, R.id.txt_lunaryear }) {
			// Each info field must have text and a non-zero width once the screen has first laid
			// out.
			assertTrue(text(id).length() > 0 && screen.findViewById(id).getWidth() > 0);
		}

		cell(1, m, y).performClick();
		lunar = new LunarCalendar().solarToLunar(1, m, y).split(",")[1].split("/");
		// Tapping the 1st makes the info panel switch to that day's lunar values.
		assertEquals(lunar[0], text(R.id.txt_num_lunarday));
	}

	@Test
	public void arrowsSwipesAndCurrentMonthChangeTheMonth() {
		swipe(screen.findViewById(R.id.calendar), 250, 50);
		assertEquals(month(1), text(R.id.txt_month_year));
		flip(R.id.prevMonth);
		flip(R.id.prevMonth);
		assertEquals(month(-1), text(R.id.txt_month_year));
		screen.findViewById(R.id.nextMonth).performClick();
		screen.findViewById(R.id.nextMonth).performClick();
		// Two clicks before any animation ends still move two months, back to the current one.
		endFlip();
		assertEquals(month(0), text(R.id.txt_month_year));
		flip(R.id.nextMonth);
		assertEquals(month(1), text(R.id.txt_month_year));
		// currentMonth jumps from any month straight back to today's month.
		flip(R.id.currentMonth);
		assertEquals(month(0), text(R.id.txt_month_year));
		swipe(newestGrid(), 50, 250);
		assertEquals(month(-1), text(R.id.txt_month_year));
		// two quick taps: three pages, and the two cleanups leave the newest
		screen.findViewById(R.id.currentMonth).performClick();
		screen.findViewById(R.id.currentMonth).performClick();
		endFlip();
		assertEquals(month(0), text(R.id.txt_month_year));
		assertEquals(1, screen.pageFlipper.getChildCount());
	}

	@Test
	public void tappedDayShowsItsHoliday() {
		// Months are counted as year * 12 + month so that each loop step is exactly one arrow
		// flip, reaching the target January from either side.
		int target = 2027 * 12 + 1;
		int at = today.get(Calendar.YEAR) * 12 + today.get(Calendar.MONTH) + 1;
		for (; at < target; at++) flip(R.id.nextMonth);
		for (; at > target; at--) flip(R.id.prevMonth);
		cell(1, 1, 2027).performClick();
		assertEquals("24", text(R.id.txt_num_lunarday));
		assertEquals("11", text(R.id.txt_num_lunarmonth));
		assertEquals("Canh Thìn", text(R.id.txt_lunarday));
		assertEquals("Tết Dương lịch", text(R.id.txt_quotations));
		cell(6, 2, 2027).performClick();
		assertEquals("1", text(R.id.txt_num_lunarday));
		assertEquals("1", text(R.id.txt_num_lunarmonth));
		assertEquals("Đinh Mùi", text(R.id.txt_lunaryear));
		assertEquals("Tết Nguyên Đán", text(R.id.txt_quotations));
		cell(2, 1, 2027).performClick();
		// Tapping the next day replaces the holiday text instead of keeping the previous one.
		assertNotEquals("Tết Dương lịch", text(R.id.txt_quotations));
	}
}
