/*
 * Shows a month of solar days in a swipeable ViewFlipper and, through updateDisplay, fills a panel
 * with the current time, the lunar day, month and year with their labels, and a holiday title or a
 * random quote for a date. The fields month and year hold the shown month, with month counted 1 to
 * 12, and are changed by showPreviousMonth, showNextMonth and showCurrentMonth. Each of these
 * inflates a new page through showMonth, sets the slide animations and flips. showPreviousMonth
 * and showNextMonth act only while navigationReady is true, and they clear it before moving.
 * Buttons reach these moves through onClick, and horizontal flings on the activity reach them
 * through onFling.
 */
package com.evvelia.lichvannien2015;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.evvelia.lichvannien2015.cursor.QuoteCursorMapper;
import com.evvelia.lichvannien2015.cursor.HolidayCursorMapper;
import com.evvelia.lichvannien2015.datepicker.CalendarDayAdapter;
import com.evvelia.lichvannien2015.calendar.LunarCalendar;
import com.evvelia.lichvannien2015.model.HolidayEntity;
import com.evvelia.lichvannien2015.model.Quote;

import java.util.Calendar;
import java.util.Locale;
import java.util.Random;

public class CalendarMonthController extends BaseActivity implements
		GestureDetector.OnGestureListener, View.OnClickListener {

	private GestureDetector gestureDetector;
	private GridView calendarGrid;
	ViewFlipper pageFlipper;

	private int month, year;
	private TextView quotationText, timeText, lunarTimeText, lunarDayNumber,
			lunarDayText, lunarMonthNumber, lunarMonthLabel, lunarYearNumber,
			lunarYearLabel, monthYearText;
	private ImageView xemGiTab, dayTab, monthTab, changeTab, moreTab,
			currentMonthButton;
	private ImageButton prevMonthButton, nextMonthButton;
	CalendarDayAdapter dayAdapter;

	/**
	 * Starts true, so the first previous or next move is allowed; neither of those moves sets it
	 * back to true itself, and each move posts a CalendarFlipRunnable afterwards.
	 */
	Boolean enabled = true, navigationReady = true;

	float touchX;

	/**
	 * Shared by setContentLayout and showMonth; showMonth moves it to the first day of each month
	 * it shows.
	 */
	private Calendar calendar;

	private void showMonth(int month, int year) {
		// Each call adds one more page to the flipper rather than reusing an existing one.
		View view = addPage();
		GridView grid = (GridView) ((FrameLayout) view).getChildAt(0);
		grid.setOnTouchListener(new CalendarSwipeTouchListener(this));
		grid.setFocusableInTouchMode(true);
		dayAdapter = new CalendarDayAdapter(getApplicationContext(),
				R.id.calendar_day_gridcell, month, year);
		// Takes the month's first day, so that a day such as the 31st cannot roll into the next
		// month, and converts the 1-based month back to Calendar's 0-based month.
		calendar.set(year, month - 1, 1);
		// Read back from calendar, so showMonth(3, 2015) sets 1 March 2015 and the header shows
		// month 3 and year 2015.
		monthYearText.setText("TH\u00c1NG " + (calendar.get(Calendar.MONTH) + 1)
				+ " N\u0102M " + calendar.get(Calendar.YEAR));
		dayAdapter.notifyDataSetChanged();
		// Pages get their own adapter and CalendarDateListener, separate from the
		// CalendarMonthDateListener given to the first grid in setContentLayout.
		dayAdapter.setListener(new CalendarDateListener(this));
		grid.setAdapter(dayAdapter);

	}

	/**
	 * Attached to both slide-out animations in setContentLayout, so it is used for flips in either
	 * direction.
	 */
	final Animation.AnimationListener flipListener = new CalendarAnimationListener(this);

	/**
	 * Expects a solar date with month 1 to 12. The lunar date comes from the part of
	 * solarToLunar's result after the first comma, split on slashes as day/month/year, so a result
	 * of "0,15/8/2015" gives lunar day 15, month 8 and year 2015. The header takes the given month
	 * and year as they are.
	 */
	public void updateDisplay(int day, int month, int year) {

		Calendar now = Calendar.getInstance();
		int hour = now.get(Calendar.HOUR_OF_DAY);
		int minute = now.get(Calendar.MINUTE);
		LunarCalendar lunarCalendar = new LunarCalendar();

		String tempData = lunarCalendar.solarToLunar(day, month, year).split(",")[1];
		int lunarDay = Integer.parseInt(tempData.split("/")[0]);
		int lunarMonth = Integer.parseInt(tempData.split("/")[1]);
		int lunarYear = Integer.parseInt(tempData.split("/")[2]);
		// Only the part after the comma is kept as the day's label; its first word feeds
		// hourStemBranch below.
		tempData = lunarCalendar.dayLabel(day, month, year).split(",")[1];
		String dayCanChi = tempData;
		// Update solar day infor
		monthYearText.setText("TH\u00c1NG " + month + " N\u0102M " + year);
		// update time
		if (use24HourFormat) {
			// Minutes take two digits, so 9:05 shows as "9:05".
			timeText.setText(hour + ":" + String.format("%02d", minute));
		} else {
			// Hour 0 shows as 12 AM and 1 to 11 get AM; 12 is 12 PM and 13 to 23 lose 12 and get
			// PM, e.g. 15:07 shows "3:07 PM".
			if (hour < 12) {
				timeText.setText((hour == 0 ? 12 : hour) + ":" + String.format("%02d", minute) + " AM");
			} else {
				timeText.setText((hour == 12 ? 12 : hour - 12) + ":" + String.format("%02d", minute) + " PM");
			}
		}

		lunarTimeText.setText(lunarCalendar
				.hourStemBranch(hour, dayCanChi.split(" ")[0]));
		// Update lunar day infor
		lunarDayNumber.setText("" + lunarDay);
		lunarDayText.setText("" + dayCanChi);
		// Update lunar month infor
		lunarMonthNumber.setText("" + lunarMonth);
		tempData = lunarCalendar.monthStem(lunarYear, lunarMonth) + " "
				+ lunarCalendar.nextBranch(lunarMonth);
		lunarMonthLabel.setText(tempData);
		// Update lunar year infor
		lunarYearNumber.setText("" + lunarYear);
		tempData = lunarCalendar.yearStem(lunarYear) + " "
				+ lunarCalendar.yearBranch(lunarYear);
		lunarYearLabel.setText(tempData);

		// query and display
		showHolidayOrQuote(lunarDay, lunarMonth, day, month);

	}

	/**
	 * A holiday matches on the lunar day and month when its type is 1, or on the solar day and
	 * month when its type is 0. For solar 1/1 with lunar 12/11, the clause reads (Day=12 AND
	 * Month=11 AND type=1) OR (Day=1 AND Month=1 AND type=0), and only the first match's title is
	 * shown.
	 */
	private void showHolidayOrQuote(int lunarDay, int lunarMonth, int day,
			int month) {
		HolidayCursorMapper getHoliday = new HolidayCursorMapper(this);
		HolidayEntity holidayEntity = (HolidayEntity) getHoliday
				.findFirstByClause("Holiday", "(Day=" + lunarDay + " AND Month="
						+ lunarMonth + " AND type=1) OR (Day=" + day
						+ " AND Month=" + month + " AND type=0)");
		if (holidayEntity != null) {
			// holiday
			quotationText.setText(holidayEntity.getTitle());
		} else {
			// quote
			Random rand = new Random();
			// nextInt(4034) gives 0 to 4033, so the Id looked up runs from 1 to 4034.
			int rd = rand.nextInt(4034) + 1;
			QuoteCursorMapper getQuote = new QuoteCursorMapper(this);
			Quote quoteEntity = (Quote) getQuote.findFirstWhere("Quotes", "Id",
					"" + rd);
			quotationText.setText(quoteEntity.getContent());
		}
	}

	/**
	 * Binds this screen's views; it is called after setContentView.
	 */
	private void bindViews() {
		quotationText = (TextView) findViewById(R.id.txt_quotations);
		timeText = (TextView) findViewById(R.id.txt_time);
		lunarTimeText = (TextView) findViewById(R.id.txt_lunartime);
		lunarDayNumber = (TextView) findViewById(R.id.txt_num_lunarday);
		lunarDayText = (TextView) findViewById(R.id.txt_lunarday);
		lunarMonthNumber = (TextView) findViewById(R.id.txt_num_lunarmonth);
		lunarMonthLabel = (TextView) findViewById(R.id.txt_lunarmonth);
		lunarYearNumber = (TextView) findViewById(R.id.txt_num_lunaryear);
		lunarYearLabel = (TextView) findViewById(R.id.txt_lunaryear);

		currentMonthButton = (ImageView) findViewById(R.id.currentMonth);
		xemGiTab = (ImageView) findViewById(R.id.btn_tab_xemgi);
		dayTab = (ImageView) findViewById(R.id.btn_tab_day);
		monthTab = (ImageView) findViewById(R.id.btn_tab_month);
		changeTab = (ImageView) findViewById(R.id.btn_tab_change);
		moreTab = (ImageView) findViewById(R.id.btn_tab_more);

		dayTab.setOnClickListener(this);
		monthTab.setOnClickListener(this);
		changeTab.setOnClickListener(this);
		moreTab.setOnClickListener(this);
		xemGiTab.setOnClickListener(this);
		currentMonthButton.setOnClickListener(this);
	}

	/**
	 * Inflates a new month page and adds it to the flipper.
	 */
	private View addPage() {
		// Inflated without a parent so the flipper becomes its only parent.
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.calendar_month, null);
		pageFlipper.addView(view);
		return view;
	}

	final void showPreviousMonth() {
		if (navigationReady == true) {
			navigationReady = false;
			// Going back from January gives December of the year before, so 1/2015 becomes
			// 12/2014.
			if (month <= 1) {
				month = 12;
				year -= 1;
			} else
				month -= 1;

			// Right-sliding animations are used for moving back, and left-sliding ones for moving
			// forward and for jumping to the current month.
			pageFlipper.setInAnimation(slideInRightAnim);
			pageFlipper.setOutAnimation(slideOutRightAnim);

			showMonth(month, year);
			pageFlipper.showPrevious();
			scheduleNavigationUnlock();
		}
	}

	final void showNextMonth() {
		if (navigationReady == true) {
			navigationReady = false;
			// Moving on from December gives January of the next year, so 12/2014 becomes 1/2015.
			if (month > 11) {
				month = 1;
				year += 1;
			} else
				month += 1;

			pageFlipper.setInAnimation(slideInLeftAnim);
			pageFlipper.setOutAnimation(slideOutLeftAnim);

			showMonth(month, year);
			pageFlipper.showNext();
			scheduleNavigationUnlock();
		}
	}

	/**
	 * Unlike the previous and next moves, this neither checks nor clears navigationReady, and it
	 * adds a page even when the current month is already shown.
	 */
	private void showCurrentMonth() {

		Calendar now = Calendar.getInstance();

		this.month = now.get(Calendar.MONTH) + 1;
		this.year = now.get(Calendar.YEAR);

		pageFlipper.setInAnimation(slideInLeftAnim);
		pageFlipper.setOutAnimation(slideOutLeftAnim);

		showMonth(month, year);
		pageFlipper.showNext();
		scheduleNavigationUnlock();
	}

	// ANIMATION

	private void scheduleNavigationUnlock() {
		// new Handler() binds to the calling thread's looper, so the runnable runs later on that
		// looper, after the current click or fling has been handled.
		new Handler().post(new CalendarFlipRunnable(this));
	}

	private Animation slideInLeftAnim;
	private Animation slideOutLeftAnim;
	private Animation slideInRightAnim;
	private Animation slideOutRightAnim;

	@Override
	protected void setContentLayout() {
		gestureDetector = new GestureDetector(this);

		// setContentView must come first, since every findViewById below reads this layout.
		setContentView(R.layout.main_calendar_month);

		calendar = Calendar.getInstance(Locale.getDefault());
		// month is stored as 1 to 12, one more than Calendar's 0-based value, matching showMonth
		// and the navigation methods.
		month = calendar.get(Calendar.MONTH) + 1;
		year = calendar.get(Calendar.YEAR);

		slideInLeftAnim = AnimationUtils.loadAnimation(this,
				R.anim.slide_in_left);
		slideOutLeftAnim = AnimationUtils.loadAnimation(this,
				R.anim.slide_out_left);
		slideInRightAnim = AnimationUtils.loadAnimation(this,
				R.anim.slide_in_right);
		slideOutRightAnim = AnimationUtils.loadAnimation(this,
				R.anim.slide_out_right);

		slideOutLeftAnim.setAnimationListener(flipListener);
		slideOutRightAnim.setAnimationListener(flipListener);

		pageFlipper = (ViewFlipper) findViewById(R.id.pages);
		monthYearText = (TextView) findViewById(R.id.txt_month_year);

		// MAKE SURE THAT THE DEFAULT DATE SHOWN FOR THE MONTHYEARTEXTVIEW IS
		// THE CURRENT MONTH/YEAR
		Calendar cal = Calendar.getInstance();
		// SET THE CALENDAR INSTANCE AS CURRENT SYSTEM DATE
		monthYearText.setText("TH\u00c1NG " + (cal.get(Calendar.MONTH) + 1) + " N\u0102M "
				+ cal.get(Calendar.YEAR));

		bindViews();

		prevMonthButton = (ImageButton) findViewById(R.id.prevMonth);
		prevMonthButton.setOnClickListener(this);

		// currentMonthButton was already found, and given its click listener, in bindViews.
		currentMonthButton = (ImageView) findViewById(R.id.currentMonth);

		nextMonthButton = (ImageButton) findViewById(R.id.nextMonth);
		nextMonthButton.setOnClickListener(this);

		// This grid comes from the main layout, not from addPage, and uses
		// CalendarMonthDateListener and CalendarMonthSwipeListener rather than the page listeners
		// set in showMonth.
		calendarGrid = (GridView) findViewById(R.id.calendar);

		dayAdapter = new CalendarDayAdapter(getApplicationContext(),
				R.id.calendar_day_gridcell, month, year);
		dayAdapter.notifyDataSetChanged();
		dayAdapter.setListener(new CalendarMonthDateListener(this));
		calendarGrid.setAdapter(dayAdapter);
		calendarGrid
				.setOnTouchListener(new CalendarMonthSwipeListener(this));
	}

	@Override
	protected Context getHostContext() {
		return this;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		// Each tab case opens its screen with FLAG_ACTIVITY_NEW_TASK and FLAG_ACTIVITY_CLEAR_TOP,
		// finishes this activity and sets a slide transition: right for the day tab and left for
		// the others. The month tab has a listener in bindViews but no case here, so clicking it
		// does nothing.
		case R.id.btn_tab_day:
			intent.setClass(this, HomeController.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finish();
			overridePendingTransition(R.anim.slide_in_right,
					R.anim.slide_out_right);
			break;
		case R.id.btn_tab_change:
			intent.setClass(this, ChangeCalendarController.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finish();
			overridePendingTransition(R.anim.slide_in_left,
					R.anim.slide_out_left);
			break;

		case R.id.btn_tab_xemgi:
			intent.setClass(this, XemGiController.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finish();
			overridePendingTransition(R.anim.slide_in_left,
					R.anim.slide_out_left);
			break;
		case R.id.btn_tab_more:
			intent.setClass(this, MoreController.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finish();
			overridePendingTransition(R.anim.slide_in_left,
					R.anim.slide_out_left);
			break;
		case R.id.currentMonth:
			showCurrentMonth();
			break;
		case R.id.prevMonth:
			showPreviousMonth();
			break;
		case R.id.nextMonth:
			showNextMonth();
			break;
		}

	}

	// -- Overriding of onTouchEvent and few other events to implement
	// GestureDetector starts here --

	@Override
	public boolean onTouchEvent(MotionEvent me) {
		// Touches that reach the activity itself, rather than being consumed by a child view, are
		// handed to the gesture detector.
		return gestureDetector.onTouchEvent(me);
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return true;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {

		try {
			// right to left swipe .. go to next month
			if (e1.getX() > e2.getX()
					&& Math.abs(e1.getX() - e2.getX()) > 60
					&& Math.abs(velocityX) > 150) {
				showNextMonth();
			}
			// left to right swipe .. go to prev month
			else if (e1.getX() < e2.getX()
					&& e2.getX() - e1.getX() > 60
					&& Math.abs(velocityX) > 150) {
				showPreviousMonth();
			}

		} catch (Exception e) {

		}
		return true;
	}

	@Override
	public void onLongPress(MotionEvent e) {

	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return true;
	}

	@Override
	public void onShowPress(MotionEvent e) {

	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return true;
	}
}
