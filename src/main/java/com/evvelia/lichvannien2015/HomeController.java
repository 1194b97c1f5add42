/*
 * Shows one day on a ViewFlipper page, that day being today moved by dayOffset days. Each page
 * shows the solar date and time, the lunar date with stem-branch names, a zodiac image, a
 * day-quality icon, auspicious hours, and either a holiday title or a random quote. bindViews
 * inflates the first page and calls updateDisplay, which recomputes every value from the clock and
 * LunarCalendar. A horizontal fling changes dayOffset, inflates and fills a fresh page, flips the
 * ViewFlipper and posts HomeFlipRunnable.
 */
package com.evvelia.lichvannien2015;

import android.content.Context;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.evvelia.lichvannien2015.model.HolidayEntity;
import com.evvelia.lichvannien2015.model.Quote;
import com.evvelia.lichvannien2015.cursor.QuoteCursorMapper;
import com.evvelia.lichvannien2015.cursor.HolidayCursorMapper;
import com.evvelia.lichvannien2015.calendar.LunarCalendar;

import java.util.Calendar;
import java.util.Random;

public class HomeController extends BaseActivity  implements GestureDetector.OnGestureListener{
	ViewFlipper pages;
	private GestureDetector gestureDetector;
	/**
	 * The Left pair animates a leftward fling, which moves to the next day, and the Right pair a
	 * rightward fling, which moves to the previous day.
	 */
	private Animation slideInLeft, slideOutLeft, slideInRight, slideOutRight;
	/**
	 * Twelve images indexed by the first comma field of dayLabel, so that value must be 0 to 11.
	 */
	private int[] animalImages = { R.drawable.m_giap02x, R.drawable.m_giap12x,
			R.drawable.m_giap22x, R.drawable.m_giap32x, R.drawable.m_giap42x,
			R.drawable.m_giap52x, R.drawable.m_giap62x, R.drawable.m_giap72x,
			R.drawable.m_giap82x, R.drawable.m_giap92x, R.drawable.m_giap102x,
			R.drawable.m_giap112x };
	private ImageView btnDetails, btnTabDay, btnTabMonth, btnTabChange,
			btnTabMore, btnTabXemGio, btnToday;
	private TextView txtDayOfWeek, txtLunarTime, txtTime, txtNumLunarDay,
			txtLunarDay, txtLunarMonth, txtQuotations, txtNumLunarMonth,
			txtNumLunarYear, txtLunarYear, txtGioHoangDao, txtMonthYear,
			txtDay;
	private ImageView imgHacHaoNgDao, imgAnimal;
	/**
	 * Days between today and the shown date: 0 is today, each leftward fling adds one, and each
	 * rightward fling subtracts one, so negative values reach past days.
	 */
	int dayOffset = 0;

	/**
	 * Type 1 holidays match the lunar day and month, and type 0 holidays match the solar ones. For
	 * lunar 1/1 on solar 14/2, the clause reads (Day=1 AND Month=1 AND type=1) OR (Day=14 AND
	 * Month=2 AND type=0).
	 */
	private void showHoliday(int day_lunar, int month_lunar, int day_sonar,
			int month_sonar) {
		HolidayCursorMapper holidayMapper = new HolidayCursorMapper(
				this);
		HolidayEntity holiday = (HolidayEntity) holidayMapper
				.findFirstByClause("Holiday", "(Day=" + day_lunar
						+ " AND Month=" + month_lunar + " AND type=1) OR (Day="
						+ day_sonar + " AND Month=" + month_sonar + " AND type=0)");
		if (null != holiday) {
			txtQuotations.setText(holiday.getTitle());
		} else {
			// With no holiday, a quote id from 1 to 4034 is drawn (nextInt gives 0 to 4033, plus
			// 1). That row must exist, because its content is used without a null check.
			Random r = new Random();
			int id = r.nextInt(4034) + 1;
			QuoteCursorMapper helper = new QuoteCursorMapper(this);
			Quote quote = (Quote) helper
					.findFirstWhere("Quotes", "Id", id + "");
			txtQuotations.setText(quote.getContent());
		}
	}

	/**
	 * One listener instance, built with this activity, handles all seven buttons bound below.
	 */
	private final View.OnClickListener onButtonClickListener = new HomeTabClickListener(
					this);

	/**
	 * addPage must come first so the page views exist before updateDisplay fills them. pages
	 * must already be bound.
	 */
	private void bindViews() {
		addPage();
		imgAnimal = (ImageView) findViewById(R.id.img_animal);

		txtMonthYear = (TextView) findViewById(R.id.txt_month_year);
		txtQuotations = (TextView) findViewById(R.id.txt_quotations);
		txtTime = (TextView) findViewById(R.id.txt_time);
		txtLunarTime = (TextView) findViewById(R.id.txt_lunartime);
		txtNumLunarDay = (TextView) findViewById(R.id.txt_num_lunarday);
		txtLunarDay = (TextView) findViewById(R.id.txt_lunarday);
		txtNumLunarMonth = (TextView) findViewById(R.id.txt_num_lunarmonth);
		txtLunarMonth = (TextView) findViewById(R.id.txt_lunarmonth);
		txtNumLunarYear = (TextView) findViewById(R.id.txt_num_lunaryear);
		txtLunarYear = (TextView) findViewById(R.id.txt_lunaryear);
		btnToday = (ImageView) findViewById(R.id.btn_today);
		txtGioHoangDao = (TextView) findViewById(R.id.txt_gio_hoangdao);
		btnTabDay = (ImageView) findViewById(R.id.btn_tab_day);
		btnTabMonth = (ImageView) findViewById(R.id.btn_tab_month);
		btnTabChange = (ImageView) findViewById(R.id.btn_tab_change);
		btnTabMore = (ImageView) findViewById(R.id.btn_tab_more);
		btnTabXemGio = (ImageView) findViewById(R.id.btn_tab_xemgi);

		btnDetails = (ImageView) findViewById(R.id.btn_details);

		btnDetails.setOnClickListener(onButtonClickListener);
		btnTabDay.setOnClickListener(onButtonClickListener);
		btnTabMonth.setOnClickListener(onButtonClickListener);
		btnTabChange.setOnClickListener(onButtonClickListener);
		btnTabMore.setOnClickListener(onButtonClickListener);
		btnTabXemGio.setOnClickListener(onButtonClickListener);
		btnToday.setOnClickListener(onButtonClickListener);

		updateDisplay();
	}

	/**
	 * Inflates a new khung_main page with no parent, repoints the three per-page fields at its
	 * views and appends it to pages. Later updateDisplay calls then fill only this page, and
	 * earlier pages keep what they showed.
	 */
	final void addPage() {
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.khung_main, null);

		txtDayOfWeek = (TextView) layout.findViewById(R.id.txt_dayofweek);
		imgHacHaoNgDao = (ImageView) layout.findViewById(R.id.img_hachaongdao);
		txtDay = (TextView) layout.findViewById(R.id.txt_day);
		pages.addView(layout);
	}

	final void updateDisplay() {
		// Calendar.add rolls over months and years, so December 31 with an offset of 1 gives
		// January 1 of the next year. Hour and minute stay those of the current clock.
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.DATE, dayOffset);
		int solarYear = calendar.get(Calendar.YEAR);
		int solarMonth = calendar.get(Calendar.MONTH) + 1;
		int solarDay = calendar.get(Calendar.DATE);
		int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
		int currentMinute = calendar.get(Calendar.MINUTE);
		LunarCalendar lunar = new LunarCalendar();

		String dates = lunar.solarToLunar(solarDay, solarMonth, solarYear);
		String[] allDates = dates.split(",");
		String lunarTimes = allDates[1];
		allDates = lunarTimes.split("/");
		int rLunarDay = Integer.parseInt(allDates[0]);
		int rLunarMonth = Integer.parseInt(allDates[1]);
		int rLunarYear = Integer.parseInt(allDates[2]);

		String dayDetail = lunar.dayLabel(solarDay, solarMonth, solarYear);
		// The text after the comma is split on spaces: token 0 feeds hourStemBranch, and token 1
		// feeds dayStarIcon and auspiciousHours.
		String[] priAllDates = dayDetail.split(",");
		dayDetail = priAllDates[1];
		int rLunarAnimal = Integer.parseInt(priAllDates[0]);

		txtMonthYear.setText("THÁNG " + solarMonth + " NĂM " + solarYear);
		txtDay.setText(solarDay + "");
		txtDayOfWeek.setText(lunar.weekdayName(solarDay, solarMonth,
				solarYear));

		int i = lunar.dayStarIcon(rLunarMonth + "", dayDetail.split(" ")[1]);

		imgHacHaoNgDao.setImageResource(i);
		imgAnimal.setImageResource(animalImages[rLunarAnimal]);
		txtGioHoangDao.setText("GIỜ HOÀNG ĐẠO: "
				+ lunar.auspiciousHours(dayDetail.split(" ")[1]));
		// Minutes take two digits. In 12-hour mode, hour 0 shows as 12 AM, 1 to 11 are AM, 12 is
		// 12 PM and 13 to 23 become 1 to 11 PM. For example, 14:05 shows as 2:05 PM.
		if(this.use24HourFormat)
		{
			txtTime.setText(currentHour + ":" + String.format("%02d", currentMinute));
		}
		else
		{
			if(currentHour < 12)
				txtTime.setText((currentHour == 0 ? 12 : currentHour) + ":" + String.format("%02d", currentMinute) +" AM");
			else
			{
				txtTime.setText((currentHour == 12 ? 12 : currentHour - 12) + ":" + String.format("%02d", currentMinute) + " PM");
			}
		}
		txtLunarTime.setText(lunar.hourStemBranch(currentHour,
				dayDetail.split(" ")[0]));
		txtNumLunarDay.setText(rLunarDay + "");
		txtLunarDay.setText(dayDetail + "");
		txtNumLunarMonth.setText(rLunarMonth + "");
		txtLunarMonth.setText(lunar.monthStem(rLunarYear, rLunarMonth)
				+ " " + lunar.nextBranch(rLunarMonth));
		txtNumLunarYear.setText(rLunarYear + "");
		txtLunarYear.setText(lunar.yearStem(rLunarYear) + " "
				+ lunar.yearBranch(rLunarYear));
		showHoliday(rLunarDay, rLunarMonth, solarDay, solarMonth);
	}

	/**
	 * A Handler built with no arguments is tied to the calling thread's looper. So
	 * HomeFlipRunnable runs on that thread after the current fling handling returns.
	 */
	final void refreshLater() {
		Handler handler = new Handler();
		handler.post(new HomeFlipRunnable(this));
	}

	@Override
	protected void setContentLayout() {
		// This activity is the gesture listener. pages must be bound before bindViews, which
		// adds a page to it.
		gestureDetector = new GestureDetector(this);
		setContentView(R.layout.main);
		slideInLeft = AnimationUtils.loadAnimation(this, R.anim.slide_in_left);
		slideOutLeft = AnimationUtils.loadAnimation(this, R.anim.slide_out_left);
		slideInRight = AnimationUtils
				.loadAnimation(this, R.anim.slide_in_right);
		slideOutRight = AnimationUtils.loadAnimation(this, R.anim.slide_out_right);
		pages = (ViewFlipper) findViewById(R.id.pages);
		bindViews();
	}

	@Override
	protected Context getHostContext() {
		return this;
	}

	/**
	 * Returning true reports the down event as handled, and onTouchEvent passes that result on.
	 */
	public boolean onDown(MotionEvent arg0) {
		return true;
	}

	/**
	 * A fling counts only when horizontal travel exceeds 120 pixels and horizontal speed exceeds
	 * 300 pixels per second; vertical motion is not checked. For example, moving from x 400 to x
	 * 220 at -800 px/s is a leftward fling of 180 pixels, so dayOffset rises by one. The new page
	 * is added and filled before the flip, and any exception is caught, with true returned either
	 * way.
	 */
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		try {
			if (e1.getX() > e2.getX()
					&& Math.abs(e1.getX() - e2.getX()) > 120
					&& Math.abs(velocityX) > 300) {
				dayOffset++;
				pages.setInAnimation(slideInLeft);
				pages.setOutAnimation(slideOutLeft);
				addPage();
				updateDisplay();
				pages.showPrevious();
				refreshLater();
			} else if (e1.getX() < e2.getX()
					&& e2.getX() - e1.getX() > 120
					&& Math.abs(velocityX) > 300) {
				dayOffset--;
				pages.setInAnimation(slideInRight);
				pages.setOutAnimation(slideOutRight);
				addPage();
				updateDisplay();
				pages.showNext();
				refreshLater();
			}
		} catch (Exception e) {
		}
		return true;
	}

	/**
	 * Long presses, scrolls, show-press and single taps change nothing; the boolean ones still
	 * report the event as handled.
	 */
	public void onLongPress(MotionEvent e) {
	}

	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {

		return true;
	}

	public void onShowPress(MotionEvent e) {
	}

	public boolean onSingleTapUp(MotionEvent e) {
		return true;
	}

	/**
	 * Touch events reaching the activity go to the gesture detector, which calls the listener
	 * methods above, and its result becomes this method's result.
	 */
	public boolean onTouchEvent(MotionEvent me) {
		return gestureDetector.onTouchEvent(me);
	}
}
