package com.evvelia.lichvannien2015.calendar;

import android.annotation.SuppressLint;
import android.content.Context;

import com.evvelia.lichvannien2015.R;
import com.evvelia.lichvannien2015.model.DayStarInfo;

@SuppressLint("DefaultLocale")
public class LunarCalendar {

	private String[] stems = { "Giáp", "Ất", "Bính", "Đinh", "Mậu", "Kỷ", "Canh", "Tân", "Nhâm", "Quý" };
	private String[] branches = { "Tý", "Sửu", "Dần", "Mão", "Thìn", "Tỵ", "Ngọ", "Mùi", "Thân", "Dậu", "Tuất", "Hợi" };
	private String[] monthNames = { "Giêng", "Hai", "Ba", "Tư", "Năm", "Sáu", "Bảy", "Tám", "Chín", "Mười", "Một", "Chạp" };
	private String[] weekdayNames = { "Thứ Hai", "Thứ Ba", "Thứ Tư", "Thứ Năm", "Thứ Sáu", "Thứ Bảy", "Chủ Nhật" };
	
	private double timeZoneOffset = 7; // GMT+7 Vietnam time zone
	private float[] hourMarks = {0, 3, 6, 9, 11, 14, 17};
	
	private static String[] solarTerms = { "Xuân Phân", "Thanh Minh", "Cốc Vũ", "Lập Hạ", "Tiểu Mãn",
		"Mang Chủng", "Hạ Chí", "Tiểu Thử", "Đại Thử", "Lập Thu", "Xử Thử", "Bạch Lộ",
		"Thu Phân", "Hàn Lộ", "Sương Giáng", "Lập Đông", "Tiểu Tuyết", "Đại Tuyết",
		"Đông Chí", "Tiểu Hàn", "Đại Hàn", "Lập Xuân", "Vũ Thủy", "Kinh Trập" };
	
	private int[] leapMonthIndices = { 0, 3, 6, 9, 11, 14, 17 }; // remainders (year % 19) of years with a leap month
	private int[] monthLengths = { 29, 30, 29, 30, 29, 30, 29, 30, 29, 30, 29, 30 };
	
	// auspicious hours by day branch
	private String[][] hourInfo = { 
			{ "dần, thân", "Tý(23-1h), Sửu(1-3h), Thìn(7-9h), Tỵ(9-11h), Mùi(13-15h), Tuất(19-21h)"},
			{ "mão, dậu", "Tý(23-1h), Dần(3-5h), Mão(5-7h), Ngọ(11-13h), Mùi(13-15h), Dậu(17-19h)" },
			{ "thìn, tuất", "Dần(3-5h), Thìn(7-9h), Tị(9-11h), Thân(15-17h), Dậu(17-19h), Hợi(21-23h)" },
			{ "tỵ, hợi", "Sửu(1-3h), Thìn(7-9h), Ngọ(11-13h), Mùi(13-15h), Tuất(19-21h), Hợi(21-23h)" },
			{ "tý, ngọ", "Tý(23-1h), Sửu(1-3h), Mão(5-7h), Ngọ(11-13h), Thân(15-17h), Dậu(17-19h)" },
			{ "sửu, mùi", "Dần(3-5h), Mão(5-7h), Tị(9-11h), Thân(15-17h), Tuất(19-21h), Hợi(21-23h)" }
	};
	
	private String[] dutyNames = { "Kiến", "Trừ", "Mãn", "Bình", "Định", "Chấp", "Phá", "Nguy", "Thành", "Thu", "Khai", "Bế"};
	private int[] dutyStartDays = { 4, 6, 5, 6, 6, 7, 8, 8, 8, 7, 7, 6 };
	private int[] dutyMonths = { 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 1	};
	
	private DayStarInfo[] starInfos = {
			new DayStarInfo("1,7", "tý, sửu, tỵ, mùi", "ngọ, mão, hợi, dậu"),
			new DayStarInfo("2,8", "dần, mão, mùi, dậu", "thân, tỵ, sửu, hợi"),
			new DayStarInfo("3,9", "thìn, tỵ,dậu, hợi", "tuất, mùi, sửu, hợi"),
			new DayStarInfo("4,10", "ngọ, mùi, sửu, dậu", "tý, dậu, tỵ, mão"),
			new DayStarInfo("5,11", "thân,dậu, sửu, mão", "dần, hợi, mùi, tỵ"),
			new DayStarInfo("6,12", "tuất, hợi, mão, tỵ", "thìn, sửu, dậu, mùi")
	};
	
	/**
	 * Return the offset of the leap month counted from the new moon near the given day number.
	 */
	public int leapMonthOffset(double dayNumber) {
		// k is the index of the mean new moon nearest to dayNumber, since adding 0.5 before
		// truncating rounds the month count.
		int k = (int) ((dayNumber - 2415021.076998695) / 29.530588853 + 0.5);
		int monthStart, sunLongitude, i = 1;
		sunLongitude = sunLongitudeIndex(newMoonJulianDay(k + i));
		do {
			monthStart = sunLongitude;
			i++;
			sunLongitude = sunLongitudeIndex(newMoonJulianDay(k + i));
		} while (sunLongitude != monthStart && i < 14);
		return i - 1;
	}
	
	/**
	 * Return the position (1..28) of a day in the 28 days cycle, counted from 1995.
	 * @param year An input Solar year.
	 * @param day An input day.
	 */
	public int dayOfCycle(int year, int day) {
		int base; // days shifted since 1995 (one per year, two per leap year)
		float cycleDay; // start position in the cycle
		
		if (year >= 1995) {
			base = 0;
			for (int i = 1995; i < year; i++) {
				if (isLeapYear(i) == false)
					base += 1;
				else
					base += 2;
			}
			// For example, 1996 adds 1 for 1995, a common year, so cycleDay is 12.
			cycleDay = base + 11f;
		} else {
			base = 0;
			for (int i = year; i < 1995; i++) {
				if (isLeapYear(i) == false)
					base -= 1;
				else
					base -= 2;
			}
			cycleDay = base + 11f;
			while (cycleDay < 0f)
				cycleDay += 28f;
		}
		
		while ((int) cycleDay - 28 > 0)
			cycleDay -= 28f;
		
		// A whole-number remainder, so that float rounding never repeats or skips a day; 0 is 28.
		int ret = ((int) cycleDay + day - 1) % 28;
		return ret == 0 ? 28 : ret;
	}
	
	@SuppressLint("DefaultLocale")
	public int dayStarIcon(String month, String dayBranch) {
		for (DayStarInfo info : starInfos) {
			// The row whose month list holds the whole month number decides. The method returns 0
			// when that row does not list dayBranch.
			if (("," + info.months() + ",").contains("," + month + ",")) {
				if (info.goodDayBranches().contains(dayBranch.toLowerCase()))
					return R.drawable.hoangdao;
				if (info.badDayBranches().contains(dayBranch.toLowerCase()))
					return R.drawable.hacdao;
			}
		}
		return 0;
	}

	/**
	 * Return stem of current year.
	 */
	public String yearStem(int year) {
		// For example, 2015 gives (2021 % 10) = 1, which is "Ất". A negative year would index out
		// of range.
		int r = (year + 6) % 10;
		return stems[r];
	}

	/**
	 * Return weekday name in full format.
	 */
	public String weekdayName(int day, int month, int year) {
		int r = (int) toJulianDay(day, month, year);
		// Julian day numbers that are multiples of 7 fall on Monday, so index 0 is "Thứ Hai".
		return weekdayNames[r % 7];
	}

	/**
	 * Convert a lunar date to a solar date "d/m/y". Returns "0/0/0" when the
	 * leap flag is set on a month that is not the leap month.
	 */
	public String lunarToSolar(int day, int month, int year, double leap) {
		double solsticeNextYear, solstice;
		// lunar month 11 holds the winter solstice
		if (month < 11) {
			solstice = solsticeJulianDay(year - 1);
			solsticeNextYear = solsticeJulianDay(year);
		} else {
			solstice = solsticeJulianDay(year);
			solsticeNextYear = solsticeJulianDay(year + 1);
		}
		int monthIndex = month - 11;
		if (monthIndex < 0)
			monthIndex += 12;

		// 13 lunar months between the solstices: the year has a leap month
		if (solsticeNextYear - solstice > 365.0) {
			int goBackMonth = leapMonthOffset(solstice);
			int thatMonth = goBackMonth - 2;
			if (thatMonth < 0)
				thatMonth += 12;

			if (leap != 0 && month != thatMonth)
				return "0/0/0";
			// In a leap year, the leap month and every month after it sit one new moon later.
			if (leap != 0 || monthIndex >= goBackMonth)
				monthIndex = monthIndex + 1;
		}
		// This is the new moon index of month 11 plus monthIndex, then moved forward to the
		// requested day.
		return julianDayToDate(newMoonJulianDay(monthIndex + (int) (0.5 + (solstice - 2415021.076998695) / 29.530588853)) + day - 1);
	}

	/**
	 * Return stem and branch name of the two hours period containing an hour.
	 * @param hour current hour
	 * @param dayStem name stem of a day
	 */
	public String hourStemBranch(int hour, String dayStem) {
		String sth = "";
		int hourMark = 0;
		if (hour == 0 || hour >= 23) {	// time interval from 11pm to 1am is symbolized by Tý
			sth = branches[0];
		} else {
			for (int i = 3; i <= 23; i += 2) {	// 3, 5, 7, ... 23
				hourMark++;// branch index
				// Hour 1 or 2 gives Sửu, and hour 3 or 4 gives Dần.
				if (hour >= i - 2 && hour < i) {
					sth = branches[hourMark];
					break;
				}
			}
		}

		// the hour stem follows from the day stem
		for (int i = 0; i < stems.length; i++) {
			if (stems[i].equalsIgnoreCase(dayStem)) {
				// The Tý period's stem is (i % 5) * 2 and each later period moves on by one. For
				// example, day stem Giáp (i = 0) gives "Giáp Tý" and at 9:00 "Kỷ Tỵ".
				return stems[((i % 5) * 2 + hourMark) % 10] + " " + sth;
			}
		}
		return "";
	}
	
	/**
	 * Get auspicious hour names.
	 * @param branch of a day
	 */
	public String auspiciousHours(String branch) {
		// Each row names two day branches, compared in lower case.
		for(int i = 0; i < 6; i++)
			if(hourInfo[i][0].contains(branch.toLowerCase()))
				return hourInfo[i][1];
		return "";
	}
	
	/**
	 * Return the duty name of a solar day with its good and bad notes.
	 */
	public String[] dutyInfo(int solarDay, int solarMonth, String dayBranch, Context context) {
		int monthIndex = 0;
		for (int i = 0; i < 12; i++) {
			if (solarMonth == dutyMonths[i]) {
				monthIndex = i;
				break;
			}
		}
        // before the month's start day the previous month applies
		if (solarDay < dutyStartDays[monthIndex])
			if (monthIndex == 0)
				monthIndex = 11;
			else
				monthIndex -= 1;
		
		int branchIndex = 0;
        for (int i = 0; i < branches.length; i++){
            // Matching is by substring, so dayBranch must be spelled as in branches, with the
            // same case.
            if(branches[i].contains(dayBranch)){
            	branchIndex = i;
            	break;
            }
		}

		int data_index;
        // Example: monthIndex 0 and branchIndex 5 give 3. monthIndex 0 and branchIndex 2 take the
        // else branch and give 12, which the next line folds to 0.
        if (monthIndex + 2 < branchIndex) {
        	data_index = branchIndex - (monthIndex + 2);
        } else {
        	data_index = 11 - (monthIndex + 2) + (branchIndex + 1);
        }
        
        data_index = data_index == 12 ? 0 : data_index;
        // keep the index within 0..11
        if (data_index < 0)
        	data_index += 12;
        
        // Each entry of the array holds good and bad notes split by "@". It needs at least 12
        // entries, each with both parts.
        String[] truc_tot_xau = context.getResources().getStringArray(R.array.calendar_truc_tot_xau) [data_index] .split("@");
		return new String[] { dutyNames[data_index],
				truc_tot_xau[0], truc_tot_xau[1] };
	}

	/**
	 * Return branch of a year.
	 */
	public String yearBranch(int year) {
		// For example, 2015 gives (2023 % 12) = 7, which is "Mùi".
		int r = (year + 8) % 12;
		return branches[r];
	}

	/** Return stem of current month. */
	public String monthStem(int year, int month) {
		// For example, year 2015 and month 1 give 24184 % 10 = 4, which is "Mậu".
		int r = (year * 12 + month + 3) % 10;
		return stems[r];
	}

	/**
	 * Return "branchIndex,stem branch" of a day.
	 */
	public String dayLabel(int day, int month, int year) {
		int dayNumber = (int) toJulianDay(day, month, year);
		// For example, 1/1/2000 is day 2451545, giving branch 6 "Ngọ" and stem 4 "Mậu".
		int ir = (dayNumber + 1) % 12;
		int ig = (dayNumber + 9) % 10;
		return (ir) + "," + stems[ig] + " " + branches[ir];
	}

	/** Return number of days in a month of Âm Lịch. */
	public int monthLength(int month) {
		// month must be in 1..12, or the array index fails.
		return monthLengths[month - 1];
	}

	/**
	 * Return Julian day number corresponds to a date (count days from 31
	 * December 4713 BCE, after 12h00).
	 */
	public long toJulianDay(int day, int month, int year) {
		// a is 1 for January and February, so the year is counted from March and the leap day
		// comes last.
		int a = (14 - month) / 12;
		int y = year + 4800 - a;
		int m = month + 12 * a - 3;
		long jd = day + (153 * m + 2) / 5 + 365 * y + y / 4 - y / 100 + y / 400 - 32045;
		// Gregorian calendar starts on 15/10/1582, earlier dates use the Julian calendar
		if (jd < 2299161) {
			// Day numbers before 2299161 are recomputed with the Julian calendar rule, without the
			// century terms.
			jd = day + (153 * m + 2) / 5 + 365 * y + y / 4 - 32083;
		}
		return jd;
	}
	
	/**
	 * Find the leap month of an input year.
	 * @return -1 when the year doesn't have a leap month
	 */
	public int leapMonthOf(int lunarYear) {
		int rule = lunarYear % 19;
		for(int m : leapMonthIndices)
			if(m == rule){
				// For example, 2014 % 19 = 0 gives 11. A result of 0 becomes 1, and negatives are
				// made positive.
				rule = 11 - rule;
				rule = rule == 0 ? 1 : (rule < 0 ? -rule : rule);
				return rule;
			}
		return -1;
	}

	/**
	 * Convert from Solar to Lunar date.
	 * @return [String] leap, day, month and year
	 */
	public String solarToLunar(int dayNumeric, int monthNumeric, int yearNumeric) {
		double dayNumber = toJulianDay(dayNumeric, monthNumeric, yearNumeric);
		int k = (int) ((dayNumber - 2415021.076998695) / 29.530588853);
		// Truncating k can land one month late, so this falls back to the new moon on or before
		// the day.
		double monthStart = newMoonJulianDay(k + 1);
		if (monthStart > dayNumber)
			monthStart = newMoonJulianDay(k);

		double solstice, solsticeNextYear, lunarYear;
		
		// month 11 of the lunar year holding this day
		double d11 = solsticeJulianDay(yearNumeric);
		// When month 11 of this solar year starts on or after the day's month start, the day
		// belongs to the lunar year ending at that month 11.
		if (d11 >= monthStart) {
			lunarYear = yearNumeric;
			solstice = solsticeJulianDay(yearNumeric - 1);
			solsticeNextYear = d11;
		} else {
			lunarYear = yearNumeric + 1;
			solsticeNextYear = solsticeJulianDay(yearNumeric + 1);
			solstice = d11;
		}

		double lunarDay = 1 + (dayNumber - monthStart);
		// Dividing by 29 (not 29.53) counts whole months from month 11. The margin absorbs month
		// lengths of 29 or 30 days.
		int diff = (int) ((monthStart - solstice) / 29);
		double lunarMonth = diff + 11;
		double lunarLeap = 0;
		// More than 365 days between the two month 11 starts means 13 lunar months, so one of them
		// is leap.
		if (solsticeNextYear - solstice > 365.0) {
			int leapMonthDiff = leapMonthOffset(solstice); // find the leap month

			// months from the leap month on shift back by one
			if (diff >= leapMonthDiff) {
				lunarMonth = diff + 10;
				if (diff == leapMonthDiff)
					lunarLeap = 1;
			}
		}

		if (lunarMonth > 12)
			lunarMonth = lunarMonth - 12;

		// months 11 and 12 belong to the previous lunar year
		if (lunarMonth >= 11 && diff < 4)
			lunarYear -= 1;

		// lunarLeap is a double, so the first field is "0.0" or "1.0", not "0" or "1".
		return lunarLeap + "," + (int) lunarDay + "/" + (int) lunarMonth + "/" + (int) lunarYear;
	}

	/** Gregorian leap year test. */
	public Boolean isLeapYear(int year) {
		if (year % 4 == 0) {
			if (year % 100 != 0)
				return true;
			else if (year % 400 == 0)
				return true;
			else
				return false;
		}
		return false;
	}

	/**
	 * Return the branch after the given index, wrapping around to the first
	 * branches.
	 */
	public String nextBranch(int index) {
		// Index 12 wraps to the second branch, and 11 wraps to the first.
		if (index == 11)
			return branches[0];
		else if (index == 12)
			return branches[1];
		else
			return branches[index + 1];
	}

	/**
	 * Convert a Julian day number to a date "d/m/y" in Dương Lịch.
	 */
	public String julianDayToDate(int dayNumber) {
		int day, month, year;

		int a, b, c;
		if (dayNumber > 2299160) { // from 15/10/1582, Gregorian calendar
			a = dayNumber + 32044;
			b = (4 * a + 3) / 146097;
			c = a - b * 146097 / 4;
		} else {// Julian calendar
			b = 0;
			c = dayNumber + 32082;
		}
		int d = (4 * c + 3) / 1461;
		int e = c - 1461 * d / 4;
		int m = (5 * e + 2) / 153;

		day = e - (153 * m + 2) / 5 + 1;
		month = m + 3 - 12 * (m / 10);
		year = b * 100 + d - 4800 + m / 10;

		return day + "/" + month + "/" + year;
	}
	
	/** Return the local Julian day number of the k-th new moon counted from the new moon of 1 January 1900. */
	public int newMoonJulianDay(int k) {
		double T = k/1236.85;	// time in Julian centuries
		double T2 = T*T;
		double T3 = T*T*T;
		double dr = Math.PI/180;
		double Jd1 = 2415020.75933 + 29.53058868*k + 0.0001178*T2 - 0.000000155*T3;
		Jd1 = Jd1 + 0.00033*Math.sin((166.56 + 132.87*T - 0.009173*T2)*dr);	// Mean new moon
		double M = 359.2242 + 29.10535608*k - 0.0000333*T2 - 0.00000347*T3;// Sun's mean anomaly
		double Mpr = 306.0253 + 385.81691806*k + 0.0107306*T2 + 0.00001236*T3;// Moon's mean anomaly
		double F = 21.2964 + 390.67050646*k - 0.0016528*T2 - 0.00000239*T3;// Moon's argument of latitude
		double C1 = (0.1734 - 0.000393*T)*Math.sin(M*dr) + 0.0021*Math.sin(2*dr*M);
		C1 = C1 - 0.4068*Math.sin(Mpr*dr) + 0.0161*Math.sin(dr*2*Mpr);
		C1 = C1 - 0.0004*Math.sin(dr*3*Mpr);
		C1 = C1 + 0.0104*Math.sin(dr*2*F) - 0.0051*Math.sin(dr*(M+Mpr));
		C1 = C1 - 0.0074*Math.sin(dr*(M-Mpr)) + 0.0004*Math.sin(dr*(2*F+M));
		C1 = C1 - 0.0004*Math.sin(dr*(2*F-M)) - 0.0006*Math.sin(dr*(2*F+Mpr));
		C1 = C1 + 0.0010*Math.sin(dr*(2*F-Mpr)) + 0.0005*Math.sin(dr*(2*Mpr+M));
		double deltaT;
		if (T < -11) {
			deltaT = 0.001 + 0.000839*T + 0.0002261*T2 - 0.00000845*T3 - 0.000000081*T*T3;
		} else {
			deltaT = -0.000278 + 0.000265*T + 0.000262*T2;
		}
		double JdNew = Jd1 + C1 - deltaT;
		// Adding 0.5 and the zone offset before truncating turns the instant into the local civil
		// day number.
		int jdn = (int)(JdNew+ 0.5 + timeZoneOffset/24);
		return jdn;
	}
	
	/** Return the sun longitude at a day number as an index 0..11 in steps of 30 degrees. */
	public int sunLongitudeIndex(int dayNumber) {
		// Subtracting the zone offset measures from local midnight, not from the UT epoch.
		double T = (dayNumber - 2451545.5 - timeZoneOffset/24)/36525; // Time in Julian centuries from 2000-01-01
		double T2 = T*T;
		double dr = Math.PI/180; // degree to radian
		double M = 357.52910 + 35999.05030*T - 0.0001559*T2 - 0.00000048*T*T2;  // mean anomaly, degree
		double L0 = 280.46645 + 36000.76983*T + 0.0003032*T2; // mean longitude, degree
		double DL = (1.914600 - 0.004817*T - 0.000014*T2)*Math.sin(dr*M);
		DL = DL + (0.019993 - 0.000101*T)*Math.sin(dr*2*M) + 0.000290*Math.sin(dr*3*M);
		double L = L0 + DL; // true longitude, degree
		// Normalize to (0, 2*PI)
		L = L * dr;
		L = L - Math.PI*2*(Math.floor(L/(Math.PI*2)));
		// Each index covers 30 degrees. For example, a longitude of 270 degrees gives 9, the
		// winter solstice.
		int idx = (int)(L/Math.PI*6);
		return idx;
	}
	
	/** Return the Julian day of the new moon starting lunar month 11 (the month
	 *  holding the winter solstice) of a year.
	 */
	public int solsticeJulianDay(int year) {
		double dayNumber = (toJulianDay(31, 12, year)-2415021);
		int k = (int)(dayNumber/29.530588853);
		double jdm = newMoonJulianDay(k);
		int j = sunLongitudeIndex((int)jdm); // sun longitude at local midnight
		// An index of 9 or more means the sun already stood at or past 270 degrees at that new
		// moon, so the month holding the solstice began at the previous new moon.
		if(j>=9.0) jdm = newMoonJulianDay(k - 1);
		return (int)jdm;
	}

}
