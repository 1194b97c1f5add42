/*
 * Checks two parts of the home screen. A simulated GPS fix must fill in the city, temperature and
 * weather icon and hide the progress spinner, and the screen then ignores later fixes. Calling the
 * banner's listener must turn ads off for the whole app, emptying the ad slot on this screen and
 * on screens opened later. Static flags are reset before each test because they outlive any one
 * activity.
 */
package com.evvelia.lichvannien2015;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evvelia.lichvannien2015.constants.FlagConstants;
import com.evvelia.lichvannien2015.constants.HelperHolder;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class WeatherAndAdTest {

	@Before
	public void reset() {
		// Static fields keep their values from one test to the next within one run, so each test
		// starts again with no helper and with ads on.
		HelperHolder.helper = null;
		FlagConstants.adsDisabled = false;
	}

	private static void fix(Activity a, double lat, double lon) {
		Location l = new Location("gps");
		l.setLatitude(lat);
		l.setLongitude(lon);
		l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
		l.setTime(System.currentTimeMillis());
		shadowOf((LocationManager) a.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(l);
		// Runs the queued main-thread work so that the weather result reaches the views before
		// they are checked.
		StartAndHomeTest.idle(5000);
	}

	@Test
	public void firstFixFillsWeatherAndStopsTracking() {
		HomeController h = StartAndHomeTest.home();
		assertEquals(View.VISIBLE, h.findViewById(R.id.progess_weather).getVisibility());
		fix(h, 21.03, 105.85);
		assertEquals("Hà Nội", StartAndHomeTest.text(h, R.id.txtCity));
		assertEquals("24°C", StartAndHomeTest.text(h, R.id.tempC));
		assertEquals(View.INVISIBLE, h.findViewById(R.id.progess_weather).getVisibility());
		assertNotNull(((ImageView) h.findViewById(R.id.imgWeather)).getDrawable());
		// A second screen still tracks; the first stopped after its fix.
		HomeController other = Robolectric.buildActivity(HomeController.class).setup().get();
		// The fix is sent through h's location service, yet other updates to Đà Nẵng while h keeps
		// Hà Nội, so only h stopped listening after its first fix.
		fix(h, 16.05, 108.2);
		assertEquals("Đà Nẵng", StartAndHomeTest.text(other, R.id.txtCity));
		assertEquals("26°C", StartAndHomeTest.text(other, R.id.tempC));
		assertEquals("Hà Nội", StartAndHomeTest.text(h, R.id.txtCity));
	}

	@Test
	public void bannerUntilListenerTurnsAdsOff() throws Exception {
		HomeController h = StartAndHomeTest.home();
		LinearLayout slot = h.findViewById(R.id.ads_mod);
		assertEquals(1, slot.getChildCount());
		// adListener is private in the AdView class, so reflection is used to reach the listener
		// that the home screen set on its banner.
		Field f = AdView.class.getDeclaredField("adListener");
		f.setAccessible(true);
		((AdListener) f.get(slot.getChildAt(0))).d();
		assertTrue(FlagConstants.adsDisabled);
		assertEquals(0, slot.getChildCount());
		// A screen opened after ads were turned off gets an empty ad slot as well.
		h.findViewById(R.id.btn_tab_more).performClick();
		Activity more = Robolectric.buildActivity(MoreController.class, shadowOf(h).getNextStartedActivity()).setup().get();
		assertEquals(0, ((LinearLayout) more.findViewById(R.id.ads_mod)).getChildCount());
	}
}
