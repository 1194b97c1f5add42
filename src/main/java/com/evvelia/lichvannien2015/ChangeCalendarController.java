/*
 * Converts a date between the solar and lunar calendars: showDatePicker builds a picker for the
 * selected date in the mode given by isSolar, then fills the detail views through showSolarDetails
 * or showLunarDetails. selectedDay, selectedMonth and selectedYear hold the date in whichever
 * calendar the picker shows, and in lunar mode showDatePicker overwrites them with the converted
 * lunar date. showSolarDetails stores the leap value that showLunarDetails later passes into
 * lunarToSolar. setContentLayout starts from today's date.
 */
package com.evvelia.lichvannien2015;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvelia.lichvannien2015.datepicker.DatePicker;
import com.evvelia.lichvannien2015.calendar.LunarCalendar;

import java.util.Calendar;

public class ChangeCalendarController extends BaseActivity {

	private TextView goodHourText, dateChangedText, lunarDayText,
			lunarMonthText, lunarYearText;
	TextView type1Text, type0Text;
	private ImageView changeButton, todayButton, xemGiTab, dayTab, monthTab,
			changeTab, moreTab;

	/**
	 * The selected month is counted 1 to 12.
	 */
	int selectedYear;
	int selectedMonth;
	int selectedDay;
	/**
	 * Holds 0.0 until showSolarDetails first runs.
	 */
	double lunarLeap;
	LinearLayout datePickerLayout;
	/**
	 * Starts in solar mode, so the first display runs showSolarDetails and sets lunarLeap.
	 */
	Boolean isSolar = true;

	LunarCalendar calendarConverter;
	final View.OnClickListener tabClickListener = new ChangeCalendarTabClickListener(
			this);

	final void showSolarDetails(int day, int month, int year) {
		String tempData;

		// Update lunar day infor
		tempData = calendarConverter.solarToLunar(day, month, year);
		// The leap flag is kept for showLunarDetails, which passes it back into lunarToSolar.
		lunarLeap = Double.parseDouble(tempData.split(",")[0]);
		// The date part after the comma is split on slashes, so "0,15/8/2015" yields lunar
		// 15/8/2015 while lunarLeap gets 0.
		tempData = tempData.split(",")[1];
		int lunarDay = Integer.parseInt(tempData.split("/")[0]);
		int lunarMonth = Integer.parseInt(tempData.split("/")[1]);
		int lunarYear = Integer.parseInt(tempData.split("/")[2]);

		tempData = calendarConverter.dayLabel(day, month, year);
		tempData = tempData.split(",")[1];
		// The day label's second word feeds auspiciousHours; for a label "A B", that is "B".
		String dayCanChi = tempData;
		// Update lunar hour infor
		goodHourText.setText("GI\u1edc HO\u00c0NG \u0110\u1ea0O: "
				+ calendarConverter.auspiciousHours(dayCanChi.split(" ")[1]));
		// The line shows the weekday of the solar date, followed by the lunar date.
		dateChangedText.setText(calendarConverter.weekdayName(day, month, year)
				+ ", Ng\u00e0y " + lunarDay + "/" + lunarMonth + "/" + lunarYear
				+ " \u00c2m L\u1ecbch");
		lunarDayText.setText("" + dayCanChi.toUpperCase());

		// Update lunar month infor

		tempData = calendarConverter.monthStem(lunarYear, lunarMonth) + " "
				+ calendarConverter.nextBranch(lunarMonth);
		lunarMonthText.setText(tempData.toUpperCase());

		// Update lunar year infor
		tempData = calendarConverter.yearStem(lunarYear) + " "
				+ calendarConverter.yearBranch(lunarYear);
		lunarYearText.setText(tempData.toUpperCase());
	}

	final void showLunarDetails(int day, int month, int year) {
		String tempData;

		// Update solar day infor
		tempData = calendarConverter.lunarToSolar(day, month, year,
				lunarLeap);
		// These three hold the solar date returned by lunarToSolar; the arguments are the
		// lunar date.
		int lunarDay = Integer.parseInt(tempData.split("/")[0]);
		int lunarMonth = Integer.parseInt(tempData.split("/")[1]);
		int lunarYear = Integer.parseInt(tempData.split("/")[2]);

		// The day label and weekday come from the solar date just computed.
		tempData = calendarConverter.dayLabel(lunarDay, lunarMonth, lunarYear);
		tempData = tempData.split(",")[1];
		String dayCanChi = tempData;
		// Update lunar hour infor
		goodHourText.setText("GI\u1edc HO\u00c0NG \u0110\u1ea0O: "
				+ calendarConverter.auspiciousHours(dayCanChi.split(" ")[1]));
		// Here the date shown is the solar one, whereas showSolarDetails shows the lunar one.
		dateChangedText.setText(calendarConverter.weekdayName(lunarDay, lunarMonth,
				lunarYear)
				+ ", Ng\u00e0y "
				+ lunarDay
				+ "/"
				+ lunarMonth
				+ "/"
				+ lunarYear + " D\u01b0\u01a1ng L\u1ecbch");
		lunarDayText.setText("" + dayCanChi.toUpperCase());

		// Update lunar month infor

		tempData = calendarConverter.monthStem(year, month) + " "
				+ calendarConverter.nextBranch(month);
		// The month and year labels use the lunar arguments directly, since those are already
		// lunar.
		lunarMonthText.setText(tempData.toUpperCase());

		// Update lunar year infor
		tempData = calendarConverter.yearStem(year) + " "
				+ calendarConverter.yearBranch(year);
		lunarYearText.setText(tempData.toUpperCase());
	}

	private void bindViews() {
		dateChangedText = (TextView) findViewById(R.id.txt_date_changed);
		goodHourText = (TextView) findViewById(R.id.txt_good_hour);

		lunarDayText = (TextView) findViewById(R.id.txt_lunarday);
		lunarMonthText = (TextView) findViewById(R.id.txt_lunarmonth);
		lunarYearText = (TextView) findViewById(R.id.txt_lunaryear);
		changeButton = (ImageView) findViewById(R.id.btnChange);
		type0Text = (TextView) findViewById(R.id.txt_type_0);
		type1Text = (TextView) findViewById(R.id.txt_type_1);

		todayButton = (ImageView) findViewById(R.id.btn_today);

		dayTab = (ImageView) findViewById(R.id.btn_tab_day);
		monthTab = (ImageView) findViewById(R.id.btn_tab_month);
		changeTab = (ImageView) findViewById(R.id.btn_tab_change);
		moreTab = (ImageView) findViewById(R.id.btn_tab_more);
		xemGiTab = (ImageView) findViewById(R.id.btn_tab_xemgi);

		dayTab.setOnClickListener(tabClickListener);
		monthTab.setOnClickListener(tabClickListener);
		changeTab.setOnClickListener(tabClickListener);
		moreTab.setOnClickListener(tabClickListener);
		todayButton.setOnClickListener(tabClickListener);
		xemGiTab.setOnClickListener(tabClickListener);

		changeButton.setOnClickListener(new ChangeCalendarModeClickListener(
				this));
	}

	/**
	 * Stores today's date with a 1-based month, so 5 March gives selectedDay 5 and selectedMonth
	 * 3.
	 */
	final void setToday() {
		Calendar calendar = Calendar.getInstance();

		selectedYear = calendar.get(Calendar.YEAR);
		selectedMonth = calendar.get(Calendar.MONTH) + 1;
		selectedDay = calendar.get(Calendar.DAY_OF_MONTH);
	}

	/**
	 * Builds the date picker for the current mode and shows the converted
	 * date.
	 */
	final void showDatePicker() {

		// A new converter is made on each call, before either details method uses it.
		calendarConverter = new LunarCalendar();
		DatePicker datePicker = new DatePicker(ChangeCalendarController.this,
				1910, 2030);
		View dateView = null;
		if (isSolar) {
			dateView = datePicker.createView(selectedDay + "", selectedMonth
					+ "", selectedYear + "", true);
		} else {
			// In lunar mode, only the date after the comma is used; the leap value from this
			// conversion is dropped, and lunarLeap from the last showSolarDetails run is used
			// instead. For example, a result of "0,2/1/2015" shows 2/1/2015 in the picker and sets
			// selectedDay 2, selectedMonth 1 and selectedYear 2015.
			String tempData = calendarConverter.solarToLunar(selectedDay, selectedMonth,
					selectedYear);
			tempData = tempData.split(",")[1];
			dateView = datePicker.createView(tempData.split("/")[0],
					tempData.split("/")[1], tempData.split("/")[2], false);
			selectedYear = Integer.parseInt(tempData.split("/")[2]);
			selectedMonth = Integer.parseInt(tempData.split("/")[1]);
			selectedDay = Integer.parseInt(tempData.split("/")[0]);
		}
		datePickerLayout = (LinearLayout) findViewById(R.id.date_picker_content);
		// Each call adds the new picker view to the same layout.
		datePickerLayout.addView(dateView);
		if (!isSolar) {
			showLunarDetails(selectedDay, selectedMonth, selectedYear);
		} else {
			showSolarDetails(selectedDay, selectedMonth, selectedYear);
		}
		// The date-change listener is set only after the first details are shown.
		datePicker.setListener(new ChangeCalendarDateChangeListener(this));
	}

	@Override
	protected void setContentLayout() {
		setContentView(R.layout.main_change);
		// setToday runs before showDatePicker, which reads the selected fields. bindViews
		// also runs first, since the details methods write to the views it binds.
		setToday();
		bindViews();
		showDatePicker();
	}

	@Override
	protected Context getHostContext() {
		return this;
	}

}
