/*
 * Builds DatePicker views for the years 1910 to 2030 and reads the day wheel as "rows:selected
 * day". Solar days must follow the month's length, and lunar days must follow the lunar month's
 * length, including an extra row in a leap year. A missing date must select the first row, and
 * dragging the month wheel must clamp the day and report the new date to the listener.
 */
package com.evvelia.lichvannien2015.datepicker;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.evvelia.lichvannien2015.DetailScreenTest;
import com.evvelia.lichvannien2015.R;
import com.framework.wheel.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DatePickerTest {
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	/** Returns "rows:selected day" of the day wheel. */
	private String dayWheel(String day, String month, String year, boolean solar) {
		return rows((WheelView) new DatePicker(activity, 1910, 2030).createView(day, month, year, solar)
				.findViewById(R.id.numberic_picker3));
	}

	private static String rows(WheelView w) {
		// getCurrentItem counts from 0, so 1 is added to give the day as shown.
		return w.getViewAdapter().getItemsCount() + ":" + (w.getCurrentItem() + 1);
	}

	@Test
	public void solarDayWheelHoldsTheMonthsDays() {
		assertEquals("31:31", dayWheel("31", "1", "2026", true));
		assertEquals("30:30", dayWheel("30", "4", "2026", true));
		assertEquals("29:29", dayWheel("29", "2", "2024", true));
		assertEquals("28:15", dayWheel("15", "2", "2026", true));
	}

	@Test
	public void lunarDayWheelFollowsMonthLengthAndLeapMonth() {
		assertEquals("29:10", dayWheel("10", "3", "2026", false));
		assertEquals("30:30", dayWheel("30", "4", "2026", false));
		// 2014 % 19 == 0: month 11 is the leap month
		assertEquals("31:10", dayWheel("10", "11", "2014", false));
		assertEquals("29:10", dayWheel("10", "11", "2026", false));
	}

	@Test
	public void noDateShowsTheFirstRowOfEachWheel() {
		assertEquals("31:1", dayWheel(null, null, null, true));
		// With no date, the lunar day wheel holds monthLength(1) rows.
		assertEquals(new com.evvelia.lichvannien2015.calendar.LunarCalendar().monthLength(1) + ":1",
				dayWheel(null, null, null, false));
	}

	@Test
	public void monthDragClampsTheDayToTheNewMonth() {
		DatePicker picker = new DatePicker(activity, 1910, 2030);
		activity.setContentView(picker.createView("30", "4", "2026", false));
		final String[] got = new String[1];
		picker.setListener(new DatePickerCallback() {
			public void onDateChanged(String d, String m, String y) {
				got[0] = d + "/" + m + "/" + y;
			}
		});
		// Dragging by one row moves 30 April to month 5, which has 29 lunar days in 2026, so the
		// day drops to 29; the listener receives the month padded with a zero.
		DetailScreenTest.drag(picker.findWheel(R.id.numberic_picker2), 1);
		assertEquals("29:29", rows(picker.findWheel(R.id.numberic_picker3)));
		assertEquals("29/05/2026", got[0]);
	}
}
