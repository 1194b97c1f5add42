/*
 * Shows, for the work picked in a spinner, a page with today's solar date, lunar date, can chi day
 * and Truc, followed by an iframe of the asset topxau/<index>.html. setContentLayout finds the
 * views, wires the tab and spinner listeners and loads a blank placeholder. Selecting a work
 * stores its position in selectedIndex and calls showContent, which rebuilds the whole WebView
 * page.
 */
package com.evvelia.lichvannien2015;

import android.content.Context;
import android.graphics.Paint;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.evvelia.lichvannien2015.calendar.LunarCalendar;

import java.util.Calendar;

public class XemGiController extends BaseActivity {

    private Spinner workSpinner;
    private WebView contentView;
    TextView workText;

    private ImageView tabDayButton,
            tabMonthButton,
            tabChangeButton,
            tabMoreButton,
            tabXemGiButton;

    /**
     * Spinner position of the chosen work; it is set to 0 in setContentLayout and used by
     * showContent as the asset file name.
     */
    int selectedIndex;

    /**
     * Both listeners are created with the activity object and keep a reference to it.
     */
    final AdapterView.OnItemSelectedListener itemSelectedListener = new XemGiItemSelectedListener(this);
    final View.OnClickListener tabClickListener = new XemGiTabClickListener(this);

    final void showContent() {
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so March gives 2 and the +1 makes it 3.
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DATE);

        LunarCalendar LunarCal = new LunarCalendar();
        String[] strLunarDateArr = LunarCal.solarToLunar(day, month, year).split(",");
        // Field 1 of the comma-split result must read "d/m/y": "5/2/2015" gives lunarDay 5,
        // lunarMonth 2, lunarYear 2015. A missing field or a non-number throws.
        int lunarDay = Integer.parseInt(strLunarDateArr[1].split("/")[0]);
        int lunarMonth = Integer.parseInt(strLunarDateArr[1].split("/")[1]);
        int lunarYear = Integer.parseInt(strLunarDateArr[1].split("/")[2]);
        String strCanChiDate = LunarCal.dayLabel(day, month, year);
        // Field 1 of dayLabel's comma-split result is shown as the can chi day, wrapped in the
        // same bold blue span as the other values.
        String canChiDayValue = strCanChiDate.split(",")[1];
        canChiDayValue = "<span style=\"color: rgb(0, 102, 153); font-weight: bold;\">" + canChiDayValue + "</span>";
        // The second word of the second can chi field is what dutyInfo receives.
        String strTruc = LunarCal.dutyInfo(day, month, strCanChiDate.split(",")[1].split(" ")[1], this)[0];
        strTruc = "<span style=\"color: rgb(0, 102, 153); font-weight: bold;\">" + strTruc + "</span>";


        String strIframe = "file:///android_asset/topxau/" + this.selectedIndex + ".html";
        // Day, month and year are joined with " - ", with an extra space after the first dash.
        String curSolarDate = "<span style=\"color: rgb(0, 102, 153); font-weight: bold;\">"
                + day + " -  " + month + " - " + year + "</span>";
        String curLunarDate = "<span style=\"color: rgb(0, 102, 153); font-weight: bold;\">"
                + lunarDay + " -  " + lunarMonth + " - " + lunarYear + "</span>";

        String strDesc = "Bạn muốn thực hiện công việc vào ngày dương lịch"
                + curSolarDate + "có Âm lịch là ngày "
                + curLunarDate + " Theo can chi là ngày " + canChiDayValue
                + " và Trực " + strTruc;
        // The final page puts the description box first, then a div holding the style and an
        // iframe that fills the width and height.
        String content = "<style>iframe.webform-frame { margin:0px !important; padding:0px; font-size:20px; }</style>";
        content += "<iframe src='" + strIframe + "' width='100%' height='100%' frameborder='0'></iframe>";
        content = "<div style='padding:5px; margin:0 0 10px 0; "
                + "border:1px solid #ccc;-moz-border-radius:9px;'>" + strDesc + "</div>" +
                "<div>" + content + "</div>";
        // The asset base lets the page frame the work's asset file; a page with no base may not.
        contentView.loadDataWithBaseURL("file:///android_asset/", content, "text/html", "utf-8", null);
        // Alpha 0 makes the WebView background transparent.
        contentView.setBackgroundColor(0x00000000);

        // setLayerType is looked up by reflection, and only from API 11; any exception is
        // swallowed and the view keeps its layer type.
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                View.class.getMethod("setLayerType", new Class[]{int.class, Paint.class})
                        .invoke(contentView, WebView.LAYER_TYPE_SOFTWARE, new Paint());
            } catch (Exception e) {
            }
        }

        WebSettings settings = contentView.getSettings();
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        // Diagonal in inches from pixels over dpi on each axis: 1080/400 = 2.7 and 1920/400 = 4.8
        // give sqrt(7.29 + 23.04) ≈ 5.5. The int pixels divided by the float dpi make a float
        // division.
        double x = Math.pow(dm.widthPixels / dm.xdpi, 2);
        double y = Math.pow(dm.heightPixels / dm.ydpi, 2);
        double screenInches = Math.sqrt(x + y);
        // Under 6 inches uses NORMAL text, and 6 or more uses LARGER; 5.5 in the example stays
        // NORMAL.
        if (screenInches < 6) {
            settings.setTextSize(WebSettings.TextSize.NORMAL);
        } else {
            settings.setTextSize(WebSettings.TextSize.LARGER);
        }
    }

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.main_view_date);

        workSpinner = (Spinner) findViewById(R.id.drop_work);
        contentView = (WebView) findViewById(R.id.txt_content);
        workText = (TextView) findViewById(R.id.txt_work);

        tabDayButton = (ImageView) findViewById(R.id.btn_tab_day);
        tabMonthButton = (ImageView) findViewById(R.id.btn_tab_month);
        tabChangeButton = (ImageView) findViewById(R.id.btn_tab_change);
        tabMoreButton = (ImageView) findViewById(R.id.btn_tab_more);
        tabXemGiButton = (ImageView) findViewById(R.id.btn_tab_xemgi);

        tabDayButton.setOnClickListener(tabClickListener);
        tabMonthButton.setOnClickListener(tabClickListener);
        tabChangeButton.setOnClickListener(tabClickListener);
        tabMoreButton.setOnClickListener(tabClickListener);
        tabXemGiButton.setOnClickListener(tabClickListener);

        workSpinner.setOnItemSelectedListener(itemSelectedListener);
        // Placeholder with a transparent background. showContent replaces it completely.
        String content = "<div bgcolor=\"transparent\" style='text-align:justify;line-height:20px;background-color:transparent;'>";
        contentView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        contentView.setBackgroundColor(0x00000000);
        // Work 0 is used until the spinner reports a selection.
        selectedIndex = 0;
    }

    /**
     * Returns the activity itself as the host context.
     */
    @Override
    protected Context getHostContext() {
        return this;
    }
}
