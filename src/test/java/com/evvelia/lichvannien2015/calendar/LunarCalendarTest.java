/*
 * Pins LunarCalendar's results to known dates. It covers solar-to-lunar conversion across a year
 * end, Tết and a leap month, and the reverse conversion, which refuses a false leap flag. It also
 * covers the stem and branch of day, month, year and hour, the good hours and the hoàng or hắc đạo
 * icon for a branch, the duty of a day, and the 28-day cycle's continuity across year boundaries.
 * Results are strings in the forms the class returns, such as "leap,day/month/year".
 */
package com.evvelia.lichvannien2015.calendar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.evvelia.lichvannien2015.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LunarCalendarTest {

	private final LunarCalendar lunar = new LunarCalendar();

	@Test
	public void solarToLunarAcrossTheYearsEndAndInALeapMonth() {
		// The part before the comma is the leap flag, which is 1.0 only inside a leap month; 1 Jan
		// 2027 still falls in month 11 of lunar 2026, so the lunar year runs behind the solar one.
		assertEquals("0.0,7/11/2026", lunar.solarToLunar(15, 12, 2026));
		assertEquals("0.0,24/11/2026", lunar.solarToLunar(1, 1, 2027));
		// Tết 2026 falls on 17 February, so the day before it is the 29th of month 12 of lunar
		// 2025.
		assertEquals("0.0,29/12/2025", lunar.solarToLunar(16, 2, 2026));
		assertEquals("0.0,1/1/2026", lunar.solarToLunar(17, 2, 2026));
		// 2025 has a leap sixth month from 25 July
		assertEquals("0.0,30/6/2025", lunar.solarToLunar(24, 7, 2025));
		// The leap month reuses the number 6 and is told apart from the ordinary sixth month only
		// by the 1.0 flag; month 7 begins on 23 August.
		assertEquals("1.0,1/6/2025", lunar.solarToLunar(25, 7, 2025));
		assertEquals("0.0,1/7/2025", lunar.solarToLunar(23, 8, 2025));
	}

	@Test
	public void newYearsBefore1999TakeTheSunsNegativeLongitudeIntoAccount() {
		assertEquals("0.0,1/1/1987", lunar.solarToLunar(29, 1, 1987));
		assertEquals("0.0,1/1/1998", lunar.solarToLunar(28, 1, 1998));
		// 27 Jan 1998 is 30/12/1997, so month 12 of lunar 1997 has 30 days.
		assertEquals("0.0,30/12/1997", lunar.solarToLunar(27, 1, 1998));
	}

	@Test
	public void lunarToSolarRefusesALeapFlagOnAMonthThatIsNotLeap() {
		// The arguments are the lunar day, month, year and leap flag, and the result is the solar
		// "day/month/year".
		assertEquals("15/12/2026", lunar.lunarToSolar(7, 11, 2026, 0));
		assertEquals("17/2/2026", lunar.lunarToSolar(1, 1, 2026, 0));
		assertEquals("25/6/2025", lunar.lunarToSolar(1, 6, 2025, 0));
		assertEquals("25/7/2025", lunar.lunarToSolar(1, 6, 2025, 1));
		// 2025 has no leap fifth month, so asking for one gives "0/0/0" rather than a date.
		assertEquals("0/0/0", lunar.lunarToSolar(1, 5, 2025, 1));
	}

	@Test
	public void canChiOfDayMonthYearAndHour() {
		assertEquals("11,Quý Hợi", lunar.dayLabel(15, 12, 2026));
		assertEquals("Thứ Ba", lunar.weekdayName(15, 12, 2026));
		// nextBranch(m) gives the branch of lunar month m, starting at Dần for month 1 and
		// wrapping round to Sửu for month 12, so month 11 is Tý.
		assertEquals("Canh Tý", lunar.monthStem(2026, 11) + " " + lunar.nextBranch(11));
		assertEquals("Dần", lunar.nextBranch(1));
		assertEquals("Sửu", lunar.nextBranch(12));
		assertEquals("Bính Ngọ", lunar.yearStem(2026) + " " + lunar.yearBranch(2026));
		// An unknown day stem gives an empty string rather than an error.
		assertEquals("", lunar.hourStemBranch(10, "Nhầm"));
	}

	@Test
	public void hourStemStartsFromTheDayStemAndMovesOnWithTheBranch() {
		// Each branch covers two hours from 23h, so 21h and 22h are both Hợi and 23h is Tý. The Tý
		// stem comes from the day stem (Quý gives Nhâm Tý) and moves on one step per branch, so
		// Ngọ, six steps on, is Mậu.
		assertEquals("Giáp Tý", lunar.hourStemBranch(0, "Giáp"));
		assertEquals("Kỷ Tỵ", lunar.hourStemBranch(9, "Giáp"));
		assertEquals("Bính Tý", lunar.hourStemBranch(23, "Canh"));
		assertEquals("Nhâm Tý", lunar.hourStemBranch(0, "Quý"));
		assertEquals("Mậu Ngọ", lunar.hourStemBranch(12, "Quý"));
		assertEquals("Quý Hợi", lunar.hourStemBranch(21, "Quý"));
		assertEquals("Quý Hợi", lunar.hourStemBranch(22, "Quý"));
	}

	@Test
	public void goodHoursAndHoangHacDao() {
		assertEquals("Sửu(1-3h), Thìn(7-9h), Ngọ(11-13h), Mùi(13-15h), Tuất(19-21h), Hợi(21-23h)",
				lunar.auspiciousHours("Hợi"));
		// A branch that is not in the table gives an empty string.
		assertEquals("", lunar.auspiciousHours("Không"));
		// every row lists six hours, each closed by ")"
		for (String branch : new String[] { "Dần", "Mão", "Thìn", "Tỵ", "Tý", "Sửu" }) {
			assertTrue(lunar.auspiciousHours(branch).matches("([^,()]+\\(\\d+-\\d+h\\), ){5}[^,()]+\\(\\d+-\\d+h\\)"));
		}
		assertEquals("Tý(23-1h), Sửu(1-3h), Thìn(7-9h), Tỵ(9-11h), Mùi(13-15h), Tuất(19-21h)",
				lunar.auspiciousHours("Thân"));
		// dayStarIcon takes the month as a string and the day's branch. In month 11, Hợi is hắc
		// đạo and Mão is hoàng đạo, and a branch on neither list gives 0.
		assertEquals(R.drawable.hacdao, lunar.dayStarIcon("11", "Hợi"));
		assertEquals(R.drawable.hoangdao, lunar.dayStarIcon("11", "Mão"));
		assertEquals(R.drawable.hoangdao, lunar.dayStarIcon("1", "Tỵ"));
		assertEquals(0, lunar.dayStarIcon("11", "Tý"));
		// month 1 takes only its own row, not those of months 10, 11 and 12
		assertEquals(0, lunar.dayStarIcon("1", "Thân"));
	}

	@Test
	public void dutyFollowsTheSolarMonthsStartDayAndTakesItsArrayEntry() {
		Context context = RuntimeEnvironment.getApplication();
		String[] notes = context.getResources().getStringArray(R.array.calendar_truc_tot_xau);
		// Bế is the twelfth duty, so its two note parts are entry 11 of calendar_truc_tot_xau,
		// split at "@".
		String[] be = lunar.dutyInfo(15, 12, "Hợi", context);
		assertArrayEquals(new String[] { "Bế", notes[11].split("@")[0], notes[11].split("@")[1] }, be);
		// In the table used from 7 December, Tý is Kiến and Hợi, eleven branches on, is Bế. Month
		// 11's table puts Kiến on Hợi, so Tý there is Trừ.
		assertEquals("Kiến", lunar.dutyInfo(15, 12, "Tý", context)[0]);
		// before 7 December the eleventh month's table still applies
		assertEquals("Trừ", lunar.dutyInfo(5, 12, "Tý", context)[0]);
	}

	@Test
	public void twentyEightDayCycleStepsOneADayAcrossYears() {
		// dayOfCycle takes a year and a day of the year and returns 1 to 28; day 8 of 2026 begins
		// a new cycle.
		assertEquals(27, lunar.dayOfCycle(2026, 6));
		assertEquals(28, lunar.dayOfCycle(2026, 7));
		assertEquals(1, lunar.dayOfCycle(2026, 8));
		assertEquals(2, lunar.dayOfCycle(2026, 9));
		assertEquals(lunar.dayOfCycle(2026, 365) % 28 + 1, lunar.dayOfCycle(2027, 1));
		for (int year = 1910; year <= 2029; year++) {
			// A year's last day is 365 or 366 by isLeapYear, and the next 1 January must follow it
			// by exactly one step, wrapping from 28 to 1.
			int last = lunar.dayOfCycle(year - 1, lunar.isLeapYear(year - 1) ? 366 : 365);
			assertEquals("1/1/" + year, last % 28 + 1, lunar.dayOfCycle(year, 1));
		}
		// 10 and 11 June 1980, days 162 and 163 of a leap year
		assertEquals(lunar.dayOfCycle(1980, 162) % 28 + 1, lunar.dayOfCycle(1980, 163));
	}
}
