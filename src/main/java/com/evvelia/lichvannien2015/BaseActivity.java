/*
 * Gives the calendar screens a shared base: onCreate applies the stored brightness and hour
 * format, has the subclass set its layout through setContentLayout, loads a banner for the context
 * from getHostContext, binds the weather views, and starts GPS location updates that report to
 * weatherListener. The ad view follows the activity through pause, resume and destroy, and the
 * tracker is stopped on destroy.
 */
package com.evvelia.lichvannien2015;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.evvelia.lichvannien2015.constants.ConfigConstants;
import com.evvelia.lichvannien2015.constants.FlagConstants;
import com.evvelia.lichvannien2015.constants.HelperHolder;
import com.evvelia.lichvannien2015.model.AppSettings;
import com.evvelia.lichvannien2015.service.AdBuilder;
import com.evvelia.lichvannien2015.settings.SettingsStore;

import java.util.Calendar;

import lib.location.gps.tracker.core.LocationCallback;
import lib.location.gps.tracker.core.LocationProviderType;
import lib.location.gps.tracker.core.LocationStatusListener;
import lib.location.gps.tracker.core.LocationTracker;

public abstract class BaseActivity extends Activity {
	// Location Service
	LocationTracker mManager = LocationTracker.create(1000, 1000, true);
	final LocationCallback weatherListener = new GpsWeatherListener(this);
	final LocationStatusListener statusListener = new LocationErrorListener(this);
	/**
	 * Set by setupBrightness before the subclass layout is built; it is true unless the stored
	 * hour type is 12.
	 */
	public Boolean use24HourFormat;

	protected abstract Context getHostContext();

	protected abstract void setContentLayout();

	ImageView weatherImage;
	TextView cityText, tempText;

	ProgressBar weatherProgress;

	private AdView adView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs before setContentLayout, so use24HourFormat is already set when any subclass code
		// runs.
		setupBrightness();
		// Set content layout
		setContentLayout();

		loadAds(getHostContext());

		// These lookups rely on setContentLayout having set a layout that holds these ids.
		weatherImage = (ImageView) findViewById(R.id.imgWeather);
		cityText = (TextView) findViewById(R.id.txtCity);
		tempText = (TextView) findViewById(R.id.tempC);
		this.weatherProgress = (ProgressBar) findViewById(R.id.progess_weather);

		// The status listener is attached only when HelperHolder.helper is null; otherwise the
		// weather progress bar is hidden at once.
		if (HelperHolder.helper != null) {
			weatherProgress.setVisibility(View.INVISIBLE);

		} else {
			mManager.setStatusListener(this.statusListener);
		}
		
		// get the weather when start up
		startLocating();
	}

	public void loadAds(Context context) {
		// When ads are disabled, adView stays null, and the lifecycle methods check for that
		// before using it.
		if (!FlagConstants.adsDisabled) {
			adView = new AdBuilder().showBanner(context, R.id.ads_mod,
					getResources().getString(R.string.admod_pub_id));
		}
	}

	private void setupBrightness() {
		// set brightness
		AppSettings globalSetting = SettingsStore
				.loadSettings(BaseActivity.this);
		// A stored hour type of 0 is taken as "no settings yet" (a saved one is 12 or 24; the
		// brightness bar may store 0): defaults are saved with today's
		// date as day/month/year, 1-based month, no zero padding, and the window brightness is
		// left as is.
		if (globalSetting.getHourType() == 0) {
			Calendar calendar = Calendar.getInstance();
			String today = calendar.get(Calendar.DAY_OF_MONTH) + "/"
					+ (calendar.get(Calendar.MONTH) + 1) + "/"
					+ calendar.get(Calendar.YEAR);
			SettingsStore.saveSettings(BaseActivity.this,
					ConfigConstants.defaultBrightness,
					ConfigConstants.defaultHourType,
					ConfigConstants.defaultNotification, today);
			use24HourFormat = true;
		} else {
			WindowManager.LayoutParams lp = getWindow().getAttributes();
			// Stored brightness below 0.1 is raised to 0.1, so 0.05 gives 0.1 while 0.6 is kept.
			if (globalSetting.getBrightness() < 0.1f) {
				lp.screenBrightness = 0.1f;
			} else {
				lp.screenBrightness = globalSetting.getBrightness();
			}
			getWindow().setAttributes(lp);
			// Any stored type other than 12 means 24-hour, so 24 gives true and 12 gives false.
			use24HourFormat = globalSetting.getHourType() != 12;
		}
	}

	private void startLocating() {
		mManager.setGpsFix(true);
		mManager.setProvider(LocationProviderType.GPS);
		mManager.start(this.getApplicationContext(), weatherListener);
	}

	@Override
	public void onDestroy() {
		// Location updates started in onCreate end with the screen.
		mManager.stop();
		if (adView != null) {
			adView.a();
		}
		super.onDestroy();
	}

	@Override
	public void onPause() {
		if (adView != null) {
			adView.b();
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (adView != null) {
			adView.c();
		}
	}

}
