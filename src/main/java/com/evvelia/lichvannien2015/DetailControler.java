/*
 * Shows the details for one solar date held in the year, month, day and hour fields. These are the
 * lunar date, stem-branch names, duty text, auspicious hours, a day-quality title and one
 * ThapNhiTinhBatTu row rendered as HTML. setContentLayout fixes the call order: initToday,
 * bindViews, showDatePicker (which adds a 1910 to 2030 picker and creates the database mapper),
 * then showDetails. All values come from LunarCalendar strings that showDetails splits by comma,
 * slash and space.
 */
package com.evvelia.lichvannien2015;

import android.content.Context;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvelia.lichvannien2015.model.DayEntity;
import com.evvelia.lichvannien2015.cursor.DayCursorMapper;
import com.evvelia.lichvannien2015.datepicker.DatePicker;
import com.evvelia.lichvannien2015.calendar.LunarCalendar;

import java.util.Calendar;

public class DetailControler extends BaseActivity
{
    /**
     * The shown solar date with a 1-based month, as initToday stores it and as showDetails expects
     * when it subtracts 1. hour runs 0 to 23, from HOUR_OF_DAY.
     */
    int year;
    int month;
    int day;
    int hour;
    private LunarCalendar lunarCalendar;
    LinearLayout dateContainer;
    private TextView txtTruc, txtViecNenLam, txtViecKiengKi, txtDateSonar, txtDateLunar, txtDateLunarCharacters, txtTitleLunar, txtHourGood;
    private ImageView btnToday;
    private WebView thapNhiWebView;
    private DayCursorMapper thapNhiDatabase;
    CountDownTimer timer;
    final View.OnClickListener onTodayClickListener = new DetailTodayClickListener(this);

    /**
     * Reads the date from the fields, while the hour argument only feeds the hour stem-branch
     * text. thapNhiDatabase and every bound view must already be set.
     */
    void showDetails(int hour)
    {
        LunarCalendar lunarCalendar = new LunarCalendar();
        Calendar calendar = Calendar.getInstance();
        // Calendar months are 0-based, hence month - 1. The day of the year is used below for the
        // Thap Nhi id.
        calendar.set(year, month - 1, day);
        int dayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
        String details = lunarCalendar.solarToLunar(day, month, year);
        String[] split = details.split(",");
        // The second comma field of solarToLunar is "day/month/year". For example, "15/8/2015"
        // gives lunarDay=15, lunarMonth=8, lunarYear=2015.
        String toBeSplitted = split[1];
        split = toBeSplitted.split("/");
        int lunarDay = Integer.parseInt(split[0]);
        int lunarMonth = Integer.parseInt(split[1]);
        int lunarYear = Integer.parseInt(split[2]);
        String dayDetails = lunarCalendar.dayLabel(day, month, year);
        // info[1] holds space-separated tokens: token 0 goes to hourStemBranch, and token 1 goes
        // to auspiciousHours and dayStarIcon.
        String[] info = dayDetails.split(",");
        // Runs before dayDetails is narrowed to info[1], so it takes the second space-separated
        // token of the whole dayLabel string.
        String[] duty = lunarCalendar.dutyInfo(day, month, dayDetails.split(" ")[1], this);
        dayDetails = info[1];
        // dutyInfo must return at least three strings: the duty name, then the two texts shown
        // under it.
        txtTruc.setText("Trực: " + duty[0]);
        txtViecNenLam.setText(duty[1]);
        txtViecKiengKi.setText(duty[2]);
        txtDateSonar.setText(lunarCalendar.weekdayName(day, month, year) + ", Ngày " + day + " Tháng " + this.month + " Năm " + year);
        txtDateLunar.setText("Ngày " + lunarDay + " Tháng " + lunarMonth + " Năm " + lunarYear);
        // The month name pairs monthStem of the lunar year and month with nextBranch of the lunar
        // month, and the year name pairs yearStem with yearBranch.
        txtDateLunarCharacters.setText("Giờ " + lunarCalendar.hourStemBranch(hour, dayDetails.split(" ")[0]) + ", Ngày " + dayDetails + ", Tháng " + lunarCalendar.monthStem(lunarYear, lunarMonth) + " " + lunarCalendar.nextBranch(lunarMonth) + ", Năm " + lunarCalendar.yearStem(lunarYear) + " " + lunarCalendar.yearBranch(lunarYear));
        txtHourGood.setText(lunarCalendar.auspiciousHours(dayDetails.split(" ")[1]));
        int starIcon = lunarCalendar.dayStarIcon(lunarMonth + "", dayDetails.split(" ")[1]);
        // dayStarIcon returns a drawable id. Only the hacdao and hoangdao resources add a suffix
        // to the title, and any other id leaves the plain label.
        if(starIcon == R.drawable.hacdao)
            txtTitleLunar.setText("Ngày Âm Lịch: Hắc Đạo");
        else if(starIcon == R.drawable.hoangdao)
            txtTitleLunar.setText("Ngày Âm Lịch: Hoàng Đạo");
        else
            txtTitleLunar.setText("Ngày Âm Lịch");
        // The Thap Nhi id is computed from the solar year and day of year. That row must exist,
        // because it is used without a null check.
        int thapNhiId = lunarCalendar.dayOfCycle(year, dayOfYear);
        DayEntity thapNhi = (DayEntity) this.thapNhiDatabase.findFirstWhere("ThapNhiTinhBatTu", "Id", thapNhiId+"");
        Log.e("Id", thapNhiId + "");
        // The page is an h3 heading with the Sao value followed by the stored detail, with every
        // underscore turned into a hyphen.
        String detail = "<h3>Sao:" + thapNhi.getSao() + "</h3>";
        detail = detail + thapNhi.getDetail().replace("_", "-");
        this.thapNhiWebView.loadDataWithBaseURL(null, detail, "text/html", "utf-8", null);
    }

    /**
     * Binds the views. Must run before showDatePicker and showDetails, which use them.
     */
    private void bindViews()
    {
        this.txtTitleLunar =(TextView) findViewById(R.id.title_lunar);
        this.txtTruc = (TextView) findViewById(R.id.truc);
        this.txtViecNenLam = (TextView) findViewById(R.id.viecnenlam);
        this.txtViecKiengKi = (TextView) findViewById(R.id.vieckiengki);
        this.txtDateLunar = (TextView) findViewById(R.id.date_lunar);
        this.txtDateSonar =(TextView) findViewById(R.id.date_sonar);
        this.txtDateLunarCharacters = (TextView) findViewById(R.id.date_lunar_charaters);
        this.txtHourGood = (TextView) findViewById(R.id.hour_good);
        this.btnToday = (ImageView) findViewById(R.id.btn_today);
        this.thapNhiWebView = (WebView) findViewById(R.id.web_thapnhitinhbattu);
        btnToday.setOnClickListener(onTodayClickListener);
    }

    /**
     * Besides the picker, this prepares the details WebView and creates thapNhiDatabase, which
     * showDetails reads. So it must run after bindViews, which binds that WebView, and before
     * showDetails. The day, month and year fields must already hold the date the picker opens on.
     */
    final void showDatePicker()
    {
        this.lunarCalendar = new LunarCalendar();
        DatePicker datePicker = new DatePicker(this, 1910, 2030);
        View createView = datePicker.createView(day + "", month + "", year + "", true);
        this.dateContainer =(LinearLayout) findViewById(R.id.date_picker_content);
        this.dateContainer.addView(createView);
        datePicker.setListener(new DetailDateChangeListener(this));
        // Transparent background, then the API 11 setLayerType call through reflection, with any
        // failure ignored.
        this.thapNhiWebView.setBackgroundColor(0x00000000);
        if(android.os.Build.VERSION.SDK_INT >= 11)
        {
            try {
                View.class.getMethod("setLayerType", int.class, Paint.class).invoke(this.thapNhiWebView, 1, new Paint());
            } catch (Exception e) { }
        }
        this.thapNhiDatabase = new DayCursorMapper(this);
    }

    final void initToday()
    {
        // Calendar's MONTH is 0-based.
        Calendar calendar = Calendar.getInstance();
        this.year = calendar.get(Calendar.YEAR);
        this.month = calendar.get(Calendar.MONTH) + 1;
        this.day = calendar.get(Calendar.DAY_OF_MONTH);
        this.hour = calendar.get(Calendar.HOUR_OF_DAY);
    }

    /**
     * setContentView must come first so that bindViews finds its views. The hour passed on is the
     * one initToday read.
     */
    @Override
    protected void setContentLayout()
    {
        setContentView(R.layout.main_details);
        initToday();
        bindViews();
        showDatePicker();
        showDetails(this.hour);
    }

    @Override
    protected Context getHostContext()
    {
        return this;
    }
}
