/*
 * Opens the work-choosing screen from the home tab, picks the fourth work in its spinner and
 * checks the label and the HTML page in its web view. The page must frame that work's asset file.
 * It must also show today's lunar date, the day's stem and branch, and the day's duty, each of
 * which is recomputed here with LunarCalendar.
 */
package com.evvelia.lichvannien2015;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;
import android.widget.Spinner;
import android.widget.TextView;

import com.evvelia.lichvannien2015.calendar.LunarCalendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class XemGiScreenTest {

	@Test
	public void choosingAWorkShowsTodayAndItsPage() {
		HomeController home = Robolectric.buildActivity(HomeController.class).setup().get();
		home.findViewById(R.id.btn_tab_xemgi).performClick();
		XemGiController screen = Robolectric.buildActivity(XemGiController.class,
				shadowOf(home).getNextStartedActivity()).setup().get();
		((Spinner) screen.findViewById(R.id.drop_work)).setSelection(3);
		// The spinner's selection is delivered through the main looper, so the looper runs before
		// the views are read.
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(screen.getResources().getStringArray(R.array.congviec_arrays)[3],
				((TextView) screen.findViewById(R.id.txt_work)).getText().toString());
		String page = shadowOf((WebView) screen.findViewById(R.id.txt_content)).getLastLoadDataWithBaseURL().data;
		assertTrue(page.contains("file:///android_asset/topxau/3.html"));
		// a page with no base may not frame an asset file
		assertEquals("file:///android_asset/", shadowOf((WebView) screen.findViewById(R.id.txt_content)).getLastLoadDataWithBaseURL().baseUrl);
		Calendar c = Calendar.getInstance();
		int d = c.get(Calendar.DATE), m = c.get(Calendar.MONTH) + 1, y = c.get(Calendar.YEAR);
		LunarCalendar lunar = new LunarCalendar();
		// solarToLunar returns "leap,day/month/year", so the part after the comma, split at "/",
		// gives the day, month and year; dayLabel's part after its comma is a stem and branch such
		// as "Quý Hợi".
		String[] l = lunar.solarToLunar(d, m, y).split(",")[1].split("/");
		String canChi = lunar.dayLabel(d, m, y).split(",")[1];
		// The page writes the lunar date with two spaces after the first dash, so the expected
		// text copies that spacing.
		assertTrue(page.contains(l[0] + " -  " + l[1] + " - " + l[2]));
		assertTrue(page.contains(canChi));
		// dutyInfo is given the branch, which is the second word of the stem and branch, and its
		// first entry is the duty name.
		assertTrue(page.contains("Trực <span style=\"color: rgb(0, 102, 153); font-weight: bold;\">"
				+ lunar.dutyInfo(d, m, canChi.split(" ")[1], screen)[0] + "<"));
	}
}
