/*
 * Builds a three-wheel day, month and year picker and reports the chosen date to a
 * DatePickerCallback as the wheel labels. createView inflates the layout, sizes the day list for
 * the shown month in the solar or lunar calendar, and hooks every wheel to shared listener objects
 * that call back into updateSelection. Those listeners share the scrolling flag: updateSelection
 * rebuilds the day wheel only while it is true, so that a month change which shortens the month
 * moves the day into range. createView must run before any wheel event, since rootView is null
 * until then.
 */
package com.evvelia.lichvannien2015.datepicker;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.framework.wheel.OnWheelChangeListener;
import com.framework.wheel.OnWheelScrollStateListener;
import com.framework.wheel.TextWheelAdapter;
import com.framework.wheel.WheelView;
import com.evvelia.lichvannien2015.R;
import com.evvelia.lichvannien2015.calendar.LunarCalendar;

import java.util.Calendar;

/**
 * Thanh chon ngay
 * */
public class DatePicker {

	/**
	 * The inflated layout holding the three wheels; the wheel lookups all go through it.
	 */
	private View rootView;

	private String selectedDay;
	private String selectedMonth;
	private String selectedYear;

	private DatePickerCallback listener;

	/**
	 * Wheel labels: years runs from startYear to endYear minus one, and days is replaced by
	 * buildDays whenever the month length changes.
	 */
	String[] years;
	String[] months = { "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12" };
	String[] days = {};

	/**
	 * scrolling is set by the scroll listeners and makes updateSelection rebuild the day list;
	 * suppressChange is only read by the change listener.
	 */
	boolean scrolling = false;
	boolean suppressChange = false;

	/**
	 * True when the wheels show lunar dates; set from the argument given to createView.
	 */
	Boolean lunar = false;

	private Context context;
	private LayoutInflater inflater;

	public DatePicker(Context context, int startYear, int endYear) {
		this.context = context;
		String allYears = "";
		// endYear is exclusive: startYear 1900 and endYear 2100 give the labels "1900" through
		// "2099".
		for (int i = startYear; i < endYear; i++) {
			allYears = allYears + i + ",";
		}
		years = allYears.split(",");
		inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Returns the first entry that contains value as a substring, or 0 when none does. So "12"
	 * finds row 11 in months, while an unpadded "1" stops at "01".
	 */
	private int findIndex(String[] array, String value) {
		for (int i = 0; i < array.length; i++) {
			if (array[i].contains(value)) {
				return i;
			}
		}
		return 0;
	}

	WheelView findWheel(int resId) {
		return (WheelView) rootView.findViewById(resId);
	}

	final OnWheelScrollStateListener scrollListener = new DatePickerScrollListener(this);

	final void updateSelection() {
		Log.e("b", "v");
		// The year is read even when the layout has no day wheel; the date is then not reported.
		String selectedYear = years[findWheel(R.id.numberic_picker1).getCurrentItem()];
		if (findWheel(R.id.numberic_picker3) != null) {

			String selectedDay = days[findWheel(R.id.numberic_picker3).getCurrentItem()];
			String selectedMonth = months[findWheel(R.id.numberic_picker2).getCurrentItem()];

			if (scrolling) {
				Calendar cal = Calendar.getInstance();
				// Calendar months are zero-based
				cal.set(Integer.parseInt(selectedYear), Integer.parseInt(selectedMonth) - 1, 1);
				// Solar length of the month, e.g. year 2024 and month "02" give 29; in lunar mode
				// it is replaced below.
				int maxdays = cal.getActualMaximum(Calendar.DAY_OF_MONTH);

				if (lunar) {
					LunarCalendar lunarCalendar = new LunarCalendar();
					// Only the month number is passed here, so the lunar length does not depend on
					// the year.
					maxdays = lunarCalendar.monthLength(Integer.parseInt(selectedMonth));
					int leapMonth = lunarCalendar.leapMonthOf(Integer.parseInt(selectedYear));
					// the leap month gets 31 entries
					if (leapMonth != -1) {
						if (Integer.parseInt(selectedMonth) == leapMonth) {
							maxdays = 31;
						}
					}
				}

				// Rebuilding can move the selected day, e.g. day 31 after a switch to a 30-day
				// month lands on "30", so the day is read again before it is reported.
				updateDays(maxdays, selectedDay);
				selectedDay = days[findWheel(R.id.numberic_picker3).getCurrentItem()];
			}

			if (listener != null) {
				listener.onDateChanged(selectedDay, selectedMonth, selectedYear);
			}
		}
	}

	private final View.OnClickListener clickListener = new DatePickerClickListener(this);
	private final OnWheelChangeListener changeListener = new DatePickerChangeListener(this);

	private void setupYearWheel(int id, int index) {
		WheelView year = (WheelView) rootView.findViewById(id);
		TextWheelAdapter adaptor = new TextWheelAdapter(context, years);
		adaptor.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.change_wheel_text_size));
		year.setViewAdapter(adaptor);
		year.setVisibleItems(2);
		year.setCurrentItem(index);

		// The year wheel shares the change and click listeners with the other wheels, but it has
		// its own scroll listener.
		year.addChangeListener(changeListener);
		year.addScrollStateListener(new DatePickerYearScrollListener(this));
		year.setOnClickListener(clickListener);
	}

	/**
	 * Refills the day wheel for a month of maxdays and keeps selectedDay, clamped to the last day:
	 * "31" with maxdays 30 selects row 29.
	 */
	void updateDays(int maxdays, String selectedDay) {
		buildDays(maxdays);
		if (Integer.parseInt(selectedDay) > maxdays) {
			setupDayWheel(R.id.numberic_picker3, maxdays - 1);
		} else {
			setupDayWheel(R.id.numberic_picker3, Integer.parseInt(selectedDay) - 1);
		}
	}

	/**
	 * Labels run from "01" to maxDate, padding single digits with a zero; e.g. 3 gives "01", "02",
	 * "03".
	 */
	private void buildDays(int maxDate) {
		String allDates = "";
		for (int i = 1; i <= maxDate; i++) {
			if (String.valueOf(i).length() == 1) {
				allDates = allDates + "0" + i + ",";
			} else {
				allDates = allDates + i + ",";
			}
		}
		days = allDates.split(",");
	}

	final void setupMonthWheel(int id, int index) {
		WheelView month = (WheelView) rootView.findViewById(id);
		TextWheelAdapter adaptor = new TextWheelAdapter(context, months);
		adaptor.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.change_wheel_text_size));
		month.setViewAdapter(adaptor);
		month.setVisibleItems(2);
		month.setCurrentItem(index);

		month.addChangeListener(changeListener);
		month.addScrollStateListener(new DatePickerMonthScrollListener(this));
		month.setOnClickListener(clickListener);
	}

	/**
	 * Gives the wheel a new adapter on each call, and initialDay is a zero-based row. The change
	 * listener is attached only when not scrolling, while the scroll and click listeners are
	 * attached on every call.
	 */
	final void setupDayWheel(int id, int initialDay) {
		Log.e("a", "v");
		WheelView day = (WheelView) rootView.findViewById(id);

		if (initialDay == -1) {
			initialDay = days.length - 1; // to preven negative
		}

		TextWheelAdapter adaptor = new TextWheelAdapter(context, days);
		adaptor.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.change_wheel_text_size));
		day.setViewAdapter(adaptor);
		day.setVisibleItems(2);
		day.setCurrentItem(initialDay);

		if (!scrolling) {
			day.addChangeListener(changeListener);
		}
		day.addScrollStateListener(scrollListener);
		day.setOnClickListener(clickListener);
	}

	/**
	 * Inflates the picker; a true last argument selects the solar calendar.
	 */
	public View createView(String day, String month, String year, Boolean solar) {
		this.lunar = !solar;

		this.selectedMonth = month;
		this.selectedDay = day;
		this.selectedYear = year;

		int maxDays;

		// Inflated with no parent; the caller attaches the returned view.
		rootView = inflater.inflate(R.layout.date_picker, null);
		// A null date shows the first row of each wheel: the first month of the first year.
		int shownYear = Integer.parseInt(year == null ? years[0] : year);
		int shownMonth = month == null ? 1 : Integer.parseInt(month);

		// The month length is worked out before any wheel is set up, so the day wheel starts with
		// a list of the right size.
		if (solar) {
			Calendar calendar = Calendar.getInstance();
			calendar.set(shownYear, shownMonth - 1, 1);
			maxDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
		} else {
			LunarCalendar lunarCalendar = new LunarCalendar();
			int leapMonth = lunarCalendar.leapMonthOf(shownYear);
			maxDays = lunarCalendar.monthLength(shownMonth);
			if (leapMonth != -1) {
				if (shownMonth == leapMonth) {
					maxDays = 31;
				}
			}
		}
		buildDays(maxDays);

		// With no date at all, every wheel starts at row 0; otherwise findIndex places each wheel,
		// and a value it cannot find also gives row 0.
		if (day == null && month == null && year == null) {

			setupDayWheel(R.id.numberic_picker3, 0);
			setupMonthWheel(R.id.numberic_picker2, 0);
			setupYearWheel(R.id.numberic_picker1, 0);

		} else {

			setupDayWheel(R.id.numberic_picker3, findIndex(days, day));
			setupMonthWheel(R.id.numberic_picker2, findIndex(months, month));
			setupYearWheel(R.id.numberic_picker1, findIndex(years, year));

		}

		return rootView;
	}

	/**
	 * Replaces any earlier listener; with null, updateSelection skips the report.
	 */
	public void setListener(DatePickerCallback listener) {
		this.listener = listener;
	}

}
