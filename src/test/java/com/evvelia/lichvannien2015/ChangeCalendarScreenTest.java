/*
 * Tests ChangeCalendarController through its wheels and buttons, checking its shown texts against
 * LunarCalendar's results. The screen is opened, dragged and read with DetailScreenTest's shared
 * open, drag and text helpers. One test covers solar input, Today and the switch to lunar input;
 * the other checks a fixed date converted both ways.
 */
package com.evvelia.lichvannien2015;

import static com.evvelia.lichvannien2015.DetailScreenTest.drag;
import static com.evvelia.lichvannien2015.DetailScreenTest.text;
import static org.junit.Assert.assertEquals;

import com.evvelia.lichvannien2015.calendar.LunarCalendar;
import com.framework.wheel.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class ChangeCalendarScreenTest {
	private final LunarCalendar lc = new LunarCalendar();

	/**
	 * The expected text uses the second comma-separated field of solarToLunar as the lunar date.
	 */
	private String lunarText(int d, int m, int y) {
		return lc.weekdayName(d, m, y) + ", Ngày " + lc.solarToLunar(d, m, y).split(",")[1] + " Âm Lịch";
	}

	private int days(ChangeCalendarController c) {
		return ((WheelView) c.findViewById(R.id.numberic_picker3)).getViewAdapter().getItemsCount();
	}

	/**
	 * Mirrors DatePickerYearRunnable: 31 for the year's leap month, otherwise monthLength.
	 */
	private int lunarDays(int m, int y) {
		return m == lc.leapMonthOf(y) ? 31 : lc.monthLength(m);
	}

	@Test
	public void solarDragTodayAndLunarMode() {
		ChangeCalendarController c = DetailScreenTest.open(R.id.btn_tab_change, ChangeCalendarController.class);
		Calendar now = Calendar.getInstance();
		int d = now.get(Calendar.DAY_OF_MONTH), m = now.get(Calendar.MONTH) + 1, y = now.get(Calendar.YEAR);
		// The month moves up one, or down one in December, so it stays within 1 to 12.
		int step = m < 12 ? 1 : -1;
		assertEquals(lunarText(d, m, y), text(c, R.id.txt_date_changed));

		drag((WheelView) c.findViewById(R.id.numberic_picker2), step);
		assertEquals(m + step, c.selectedMonth);
		assertEquals(lunarText(c.selectedDay, m + step, y), text(c, R.id.txt_date_changed));
		// Calendar months are zero-based, and day 1 keeps set from rolling over. Setting 31 on a
		// 30-day month would spill into the next month.
		now.set(y, m + step - 1, 1);
		assertEquals(now.getActualMaximum(Calendar.DAY_OF_MONTH), days(c));

		c.findViewById(R.id.btn_today).performClick();
		assertEquals(lunarText(d, m, y), text(c, R.id.txt_date_changed));

		c.findViewById(R.id.btnChange).performClick();
		assertEquals("Âm lịch", text(c, R.id.txt_type_0));
		assertEquals(lc.weekdayName(d, m, y) + ", Ngày " + d + "/" + m + "/" + y + " Dương Lịch", text(c, R.id.txt_date_changed));
		int lm = c.selectedMonth, ly = c.selectedYear;
		// After the switch, the wheels hold the lunar date, so the day count follows the lunar
		// month.
		assertEquals(lunarDays(lm, ly), days(c));

		// lunar input: the solar date shown converts back to the lunar date picked
		int lstep = lm < 12 ? 1 : -1;
		drag((WheelView) c.findViewById(R.id.numberic_picker2), lstep);
		assertEquals(lm + lstep, c.selectedMonth);
		String shown = text(c, R.id.txt_date_changed);
		// Picks the d/m/y part between "Ngày " and " Dương" and converts it back to lunar, which
		// must equal the picked date.
		String[] s = shown.substring(shown.indexOf("Ngày ") + 5, shown.indexOf(" Dương")).split("/");
		assertEquals(c.selectedDay + "/" + (lm + lstep) + "/" + ly, lc.solarToLunar(Integer.parseInt(s[0]), Integer.parseInt(s[1]), Integer.parseInt(s[2])).split(",")[1]);
		assertEquals(lunarDays(lm + lstep, ly), days(c));
	}

	@Test
	public void fixedDateBothWays() {
		ChangeCalendarController c = DetailScreenTest.open(R.id.btn_tab_change, ChangeCalendarController.class);
		// A fixed solar date whose day, month and year names and lunar date the lunar lookup below
		// must reproduce.
		c.showSolarDetails(15, 12, 2026);
		assertEquals("Thứ Ba, Ngày 7/11/2026 Âm Lịch", text(c, R.id.txt_date_changed));
		assertEquals("QUÝ HỢI", text(c, R.id.txt_lunarday));
		assertEquals("CANH TÝ", text(c, R.id.txt_lunarmonth));
		assertEquals("BÍNH NGỌ", text(c, R.id.txt_lunaryear));
		assertEquals("GIỜ HOÀNG ĐẠO: " + lc.auspiciousHours("Hợi"), text(c, R.id.txt_good_hour));

		// lunarLeap is reset to 0 before the lunar lookup.
		c.lunarLeap = 0;
		c.showLunarDetails(7, 11, 2026);
		assertEquals("Thứ Ba, Ngày 15/12/2026 Dương Lịch", text(c, R.id.txt_date_changed));
		assertEquals("QUÝ HỢI", text(c, R.id.txt_lunarday));
		assertEquals("CANH TÝ", text(c, R.id.txt_lunarmonth));
	}
}
