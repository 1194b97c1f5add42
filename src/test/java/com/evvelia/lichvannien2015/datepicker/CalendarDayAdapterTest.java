/*
 * Checks the adapter behind the month grid. It lays out six weeks, or 42 cells, starting on
 * Sunday, and greys the days of the months on either side. It marks today only in the month and
 * year that contain it, handles February in leap and common years, and draws each day's lunar date
 * and star icon. getCell gives each cell as "day-COLOUR-month-year", or "none" once the last week
 * is filled.
 */
package com.evvelia.lichvannien2015.datepicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvelia.lichvannien2015.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class CalendarDayAdapterTest {
	private final Context context = RuntimeEnvironment.getApplication();

	private CalendarDayAdapter month(int m, int y) {
		return new CalendarDayAdapter(context, 0, m, y);
	}

	// BLUE marks today, in today's month and year only
	private static String day(int d, int m, int y) {
		Calendar now = Calendar.getInstance();
		boolean today = d == now.get(Calendar.DAY_OF_MONTH) && m == now.get(Calendar.MONTH) + 1
				&& y == now.get(Calendar.YEAR);
		// Builds the text expected for a day of the shown month: BLUE if that day is today,
		// otherwise BLACK, in the same format as getCell.
		return d + (today ? "-BLUE-" : "-BLACK-") + m + "-" + y;
	}

	@Test
	public void onlyTodaysMonthMarksToday() {
		Calendar now = Calendar.getInstance();
		int d = now.get(Calendar.DAY_OF_MONTH), m = now.get(Calendar.MONTH) + 1, y = now.get(Calendar.YEAR);
		CalendarDayAdapter shown = month(m, y);
		assertTrue(cells(shown).contains(d + "-BLUE-" + m + "-" + y));
		// Neither the same month a year later nor the next month, with December wrapping to
		// January of the next year, may hold a BLUE cell.
		assertFalse(cells(month(m, y + 1)).contains("-BLUE-"));
		assertFalse(cells(month(m % 12 + 1, m == 12 ? y + 1 : y)).contains("-BLUE-"));
	}

	private static String cells(CalendarDayAdapter adapter) {
		StringBuilder all = new StringBuilder();
		for (int i = 0; i < adapter.getCount(); i++) {
			// Cells are joined with spaces so that contains can search all of them at once.
			all.append(adapter.getCell(i)).append(' ');
		}
		return all.toString();
	}

	@Test
	public void cellsFillWholeWeeksAroundTheMonth() {
		CalendarDayAdapter dec = month(12, 2026);
		// 1 Dec 2026 is a Tuesday, so 29 and 30 November fill cells 0 and 1 and day d sits at cell
		// d + 1.
		assertEquals(42, dec.getCount());
		assertEquals("29-GREY-11-2026", dec.getCell(0));
		assertEquals("30-GREY-11-2026", dec.getCell(1));
		for (int d = 1; d <= 31; d++) {
			assertEquals(day(d, 12, 2026), dec.getCell(d + 1));
		}
		assertEquals("1-GREY-1-2027", dec.getCell(33));
		assertEquals("2-GREY-1-2027", dec.getCell(34));
		// 2 January, at cell 34, ends the last week of the month, so the sixth row stays empty.
		for (int i = 35; i < 42; i++) {
			assertEquals("none", dec.getCell(i));
		}

		CalendarDayAdapter jan = month(1, 2027);
		assertEquals(42, jan.getCount());
		assertEquals("27-GREY-12-2026", jan.getCell(0));
		// 1 Jan 2027 is a Friday at cell 5, so 31 January lands at cell 35 and the sixth row runs
		// on to 6 February at cell 41.
		assertEquals(day(1, 1, 2027), jan.getCell(5));
		assertEquals("6-GREY-2-2027", jan.getCell(41));
	}

	@Test
	public void februaryHas29DaysOnlyInALeapYear() {
		CalendarDayAdapter leap = month(2, 2028);
		// 1 Feb 2028 is a Tuesday, so cells 0 and 1 are 30 and 31 January and the 29th sits at
		// cell 30.
		assertEquals("31-GREY-1-2028", leap.getCell(1));
		assertEquals(day(29, 2, 2028), leap.getCell(30));
		assertEquals("1-GREY-3-2028", leap.getCell(31));
		CalendarDayAdapter common = month(2, 2027);
		// 1 Feb 2027 is a Monday, so 28 February sits at cell 28; the week ends with 6 March at
		// cell 34, which leaves cell 35 empty.
		assertEquals(day(28, 2, 2027), common.getCell(28));
		assertEquals("1-GREY-3-2027", common.getCell(29));
		assertEquals("none", common.getCell(35));
	}

	@Test
	public void greyDaysBeforeMarchOfALeapYearEndOn29() {
		CalendarDayAdapter march = month(3, 2028);
		// 1 Mar 2028 is a Wednesday, so the three grey days before it must count back from 29
		// rather than 28.
		assertEquals("27-GREY-2-2028", march.getCell(0));
		assertEquals("29-GREY-2-2028", march.getCell(2));
	}

	@Test
	public void cellShowsLunarDayAndStar() {
		CalendarDayAdapter dec = month(12, 2026);
		FrameLayout parent = new FrameLayout(context);
		// Cell 16 is 15 December, lunar 7/11. Cell 10 is 9 December, the first day of lunar month
		// 11, shown as "1/11" while other days show only the day.
		assertEquals("7", lunar(dec.getView(16, null, parent)));
		assertEquals(R.drawable.star_0, star(dec.getView(16, null, parent)));
		assertEquals(R.drawable.star_1, star(dec.getView(18, null, parent)));
		assertEquals("1/11", lunar(dec.getView(10, null, parent)));
	}

	private static String lunar(View cell) {
		return ((TextView) cell.findViewById(R.id.lunarGridcell)).getText().toString();
	}

	private static int star(View cell) {
		// getCreatedFromResId gives the drawable resource that the image was loaded from.
		return shadowOf(((ImageView) cell.findViewById(R.id.imgHacHoangDao)).getDrawable()).getCreatedFromResId();
	}
}
