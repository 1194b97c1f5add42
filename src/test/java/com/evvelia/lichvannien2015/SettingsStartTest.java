/*
 * Checks the defaults stored on first launch through the splash, and how a newly created Home
 * applies stored settings: the 12/24-hour format and window brightness with a minimum of 0.1. Each
 * call to next() builds a new Home, which reads the settings as it is created.
 */
package com.evvelia.lichvannien2015;

import static org.junit.Assert.*;

import android.view.WindowManager;

import com.evvelia.lichvannien2015.constants.ConfigConstants;
import com.evvelia.lichvannien2015.model.AppSettings;
import com.evvelia.lichvannien2015.settings.SettingsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class SettingsStartTest {

	private static HomeController next() {
		return Robolectric.buildActivity(HomeController.class).setup().get();
	}

	@Test
	public void firstRunStoresDefaultsAndBrightnessHasAFloor() {
		HomeController h = StartAndHomeTest.home();
		AppSettings s = SettingsStore.loadSettings(h);
		Calendar c = Calendar.getInstance();
		assertEquals(0.5f, s.getBrightness(), 0f);
		assertEquals(24, s.getHourType());
		assertTrue(s.getNotificationOn());
		// The stored old date is today as d/m/yyyy, with a 1-based month and no zero padding.
		assertEquals(c.get(Calendar.DATE) + "/" + (c.get(Calendar.MONTH) + 1) + "/" + c.get(Calendar.YEAR), h.getSharedPreferences(ConfigConstants.configPrefName, 0).getString(ConfigConstants.dateTimeOldKey, ""));
		assertTrue(h.use24HourFormat);
		assertTrue(StartAndHomeTest.text(h, R.id.txt_time).matches("\\d+:\\d+"));
		// With the default settings the window keeps the system brightness instead of an override
		// of 0.5.
		assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE, h.getWindow().getAttributes().screenBrightness, 0f);

		SettingsStore.saveSettings(h, 0.05f, 12, true, "");
		h = next();
		// 0.05 is below the 0.1 minimum, so the window gets 0.1.
		assertEquals(0.1f, h.getWindow().getAttributes().screenBrightness, 1e-6f);
		assertFalse(h.use24HourFormat);

		SettingsStore.saveSettings(h, 0.7f, 24, true, "");
		h = next();
		// Values above the minimum reach the window unchanged.
		assertEquals(0.7f, h.getWindow().getAttributes().screenBrightness, 1e-6f);
		assertTrue(h.use24HourFormat);
	}
}
