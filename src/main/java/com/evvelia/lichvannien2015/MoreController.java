/*
 * Runs the settings screen. bindViews wires every tab, toggle and link to one shared click
 * listener and the brightness knob to onTouch, then draws the stored hour format, notification
 * state and brightness. The brightness bar is an ImageView whose width, from 0 to lineMaxWidth,
 * stands for the level: dragging resizes it and sets the window brightness live, and lifting the
 * finger saves the ratio. updateHourImage, updateNotifyImage and the touch-up step each write
 * brightnessLevel, the hour format, notifyOn and dateText together, so bindViews must fill those
 * fields before any of them runs.
 */
package com.evvelia.lichvannien2015;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Parcelable;
import android.text.Html;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evvelia.lichvannien2015.constants.LinkConstants;
import com.evvelia.lichvannien2015.model.AppSettings;
import com.evvelia.lichvannien2015.settings.SettingsStore;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

/**
 * Settings screen: hour format, notification toggle and a drag bar for screen brightness. Every
 * change is saved right away through SettingsStore.saveSettings.
 */
public class MoreController extends BaseActivity implements View.OnTouchListener {
	/**
	 * Shared by every clickable view that bindViews registers; it is constructed with this
	 * activity.
	 */
	final View.OnClickListener clickListener = new MoreClickListener(this);

	private ImageView tabDay;
	private ImageView tabMonth;
	private ImageView tabChange;
	private ImageView tabMore;
	private ImageView tabXemGi;
	private ImageView check12h;
	private ImageView check24h;
	private ImageView btnNotify;
	private ImageView btnLight;
	private ImageView lineLight;
	private RelativeLayout btnFeedback;
	private RelativeLayout btnRate;
	private RelativeLayout btnShare;
	private RelativeLayout btnGbb;
	private RelativeLayout btnTuViTronDoi;
	private RelativeLayout btnTuVi12ChomSao;
	private RelativeLayout btnTuVi12ConGiap;
	private RelativeLayout btnTuViGioSinh;
	private RelativeLayout btnVanKhan;

	/**
	 * Width in pixels the bar spans at full brightness: the parent's layout width minus the knob's
	 * layout width.
	 */
	private int lineMaxWidth;
	/**
	 * Raw screen X where the current drag began.
	 */
	private int touchStartX;
	private int currentX;
	/**
	 * Bar width at the end of the last drag; each move adds its offset to this base, not to the
	 * live width.
	 */
	private int lastX;
	/**
	 * Read from the stored settings in bindViews and written back on every save.
	 */
	Boolean notifyOn;
	/**
	 * Brightness as a fraction of lineMaxWidth; it sets the first bar width and is passed to every
	 * settings write.
	 */
	private Float brightnessLevel;
	private float brightnessRatio;
	/**
	 * Today's date as day/month/year with no zero padding, saved with every settings write.
	 */
	private String dateText;

	/**
	 * Binds every view and click handler, records today's date string and shows the stored
	 * settings. It must run after setContentView.
	 */
	private void bindViews() {
		check12h = (ImageView) findViewById(R.id.check_12h);
		check24h = (ImageView) findViewById(R.id.check_24h);
		btnNotify = (ImageView) findViewById(R.id.btn_notify);
		btnLight = (ImageView) findViewById(R.id.btn_light);
		lineLight = (ImageView) findViewById(R.id.line_light);
		tabDay = (ImageView) findViewById(R.id.btn_tab_day);
		tabMonth = (ImageView) findViewById(R.id.btn_tab_month);
		tabChange = (ImageView) findViewById(R.id.btn_tab_change);
		tabMore = (ImageView) findViewById(R.id.btn_tab_more);
		tabXemGi = (ImageView) findViewById(R.id.btn_tab_xemgi);
		btnTuViTronDoi = (RelativeLayout) findViewById(R.id.btn_tuvitrondoi);
		btnTuVi12ChomSao = (RelativeLayout) findViewById(R.id.btn_tuvi12chomsao);
		btnTuVi12ConGiap = (RelativeLayout) findViewById(R.id.btn_tuvi12congiap);
		btnTuViGioSinh = (RelativeLayout) findViewById(R.id.btn_tuvigiosinh);
		btnVanKhan = (RelativeLayout) findViewById(R.id.btn_vankhan);
		btnFeedback = (RelativeLayout) findViewById(R.id.btn_feedback);
		btnRate = (RelativeLayout) findViewById(R.id.btn_rate);
		btnShare = (RelativeLayout) findViewById(R.id.btn_share);
		btnGbb = (RelativeLayout) findViewById(R.id.btn_gbb);

		btnLight.setOnTouchListener(MoreController.this);

		btnFeedback.setOnClickListener(clickListener);
		btnRate.setOnClickListener(clickListener);
		btnShare.setOnClickListener(clickListener);
		btnGbb.setOnClickListener(clickListener);
		btnNotify.setOnClickListener(clickListener);
		check12h.setOnClickListener(clickListener);
		check24h.setOnClickListener(clickListener);
		btnTuViTronDoi.setOnClickListener(clickListener);
		btnTuVi12ChomSao.setOnClickListener(clickListener);
		btnTuVi12ConGiap.setOnClickListener(clickListener);
		btnTuViGioSinh.setOnClickListener(clickListener);
		btnVanKhan.setOnClickListener(clickListener);
		tabDay.setOnClickListener(clickListener);
		tabMonth.setOnClickListener(clickListener);
		tabChange.setOnClickListener(clickListener);
		tabMore.setOnClickListener(clickListener);
		tabXemGi.setOnClickListener(clickListener);
		Calendar today = Calendar.getInstance();
		// Calendar.MONTH counts from 0, hence the +1.
		dateText = today.get(Calendar.DAY_OF_MONTH) + "/"
				+ (today.get(Calendar.MONTH) + 1) + "/"
				+ today.get(Calendar.YEAR);

		// Shows the stored settings; the bar's full width is its parent's width less the knob.
		AppSettings settings = SettingsStore.loadSettings(this);
		notifyOn = settings.getNotificationOn();
		brightnessLevel = settings.getBrightness();
		// Reads the declared layout widths, not measured sizes.
		lineMaxWidth = ((View) lineLight.getParent()).getLayoutParams().width
				- btnLight.getLayoutParams().width;
		// Example: brightness 0.5 with lineMaxWidth 200 gives a bar 100 wide, and 100 also becomes
		// lastX, the base for the first drag.
		lastX = (int) (brightnessLevel * lineMaxWidth);
		lineLight.getLayoutParams().width = lastX;
		updateHourImage();
		updateNotifyImage();
	}

	/**
	 * The selected format's check gets chon1 and the other gets chon2. Saving here means a change
	 * to use24HourFormat is stored only when this runs.
	 */
	final void updateHourImage() {
		if (use24HourFormat) {
			check12h.setImageResource(R.drawable.chon2);
			check24h.setImageResource(R.drawable.chon1);
		} else {
			check12h.setImageResource(R.drawable.chon1);
			check24h.setImageResource(R.drawable.chon2);
		}
		// The hour format is stored as the number 24 or 12.
		SettingsStore.saveSettings(this, brightnessLevel,
				use24HourFormat ? 24 : 12, notifyOn, dateText);
	}

	/**
	 * Builds one ACTION_SEND plain-text intent for each activity that accepts text, pins each to
	 * its package with setPackage, and offers them all in a chooser. One package name gets only
	 * the bare store link. Every other package gets a title line plus the link, made by passing a
	 * small HTML snippet through Html.fromHtml and then toString, which leaves plain text. If no
	 * activity matches, nothing is started.
	 */
	final void shareApp() {
		List targetedShareIntents = new ArrayList();

		Intent share = new Intent(android.content.Intent.ACTION_SEND);
		share.setType("text/plain");
		List resInfo = getPackageManager().queryIntentActivities(share, 0);
		if (!resInfo.isEmpty()) {
			for (Iterator i = resInfo.iterator(); i.hasNext();) {
				ResolveInfo info = (ResolveInfo) i.next();
				Intent targetedShare = new Intent(
						android.content.Intent.ACTION_SEND);
				targetedShare.setType("text/plain");

				String packageName = info.activityInfo.packageName;
				targetedShare.setType("text/plain");
				targetedShare.putExtra(Intent.EXTRA_SUBJECT, "Lịch vạn niên");
				if (TextUtils.equals(packageName, "com.facebook.katana")) {
					targetedShare
							.putExtra(Intent.EXTRA_TEXT, LinkConstants.playStoreUrl);
				} else {
					targetedShare
							.putExtra(
									Intent.EXTRA_TEXT,
									Html.fromHtml(
											"Lịch vạn niên "
													+ "<br/><a href='"
													+ LinkConstants.playStoreUrl + "'>"
													+ LinkConstants.playStoreUrl + "</a>")
											.toString());
				}
				targetedShare.setPackage(packageName);
				targetedShareIntents.add(targetedShare);
			}
			// remove(0) takes the first intent out so it becomes the chooser's main target and is
			// not listed again among the initial intents.
			Intent chooserIntent = Intent.createChooser(
					(Intent) targetedShareIntents.remove(0),
					"Select app to share");
			chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
					(Parcelable[]) targetedShareIntents.toArray(new Parcelable[] {}));
			startActivity(chooserIntent);

		}
	}

	/**
	 * Redraws the toggle from notifyOn and saves all settings, so a change to notifyOn is stored
	 * only when this runs.
	 */
	final void updateNotifyImage() {

		if (notifyOn) {
			btnNotify.setImageResource(R.drawable.on);
		} else {
			btnNotify.setImageResource(R.drawable.off);
		}
		SettingsStore.saveSettings(this, brightnessLevel,
				use24HourFormat ? 24 : 12, notifyOn, dateText);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Raw X is relative to the screen, so the offset stays right while the knob and bar move
		// under the finger.
		int touchX = (int) event.getRawX();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Only the start point is recorded; the bar does not change on touch-down.
			touchStartX = touchX;
			break;

		// The width the bar shows becomes the start for the next drag and is saved as a ratio.
		// With lineMaxWidth 200 and a bar at 50, 0.25 is stored.
		case MotionEvent.ACTION_UP:
			lastX = lineLight.getLayoutParams().width;
			brightnessRatio = ((float) lastX / lineMaxWidth);
			// Copied into brightnessLevel so that later saves from the hour and notify toggles
			// keep this value.
			brightnessLevel = brightnessRatio;
			SettingsStore.saveSettings(this, brightnessRatio,
					use24HourFormat ? 24 : 12, notifyOn, dateText);
			break;

		case MotionEvent.ACTION_MOVE:
			// The offset is measured from the drag start, not from the previous move event, so it
			// is added to lastX, the width before this drag.
			int offsetX = touchX - touchStartX;
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) lineLight
					.getLayoutParams();
			currentX = lastX + offsetX;
			// Example: with lineMaxWidth 200, lastX 150 and offset 80, the sum 230 is clamped to
			// 200. A negative sum, such as lastX 30 with offset -50, is not clamped; the next
			// check skips the event and the bar keeps its last width.
			if (currentX >= lineMaxWidth) {
				currentX = lineMaxWidth;
			}
			if (currentX < 0 || currentX > lineMaxWidth) {
				break;
			}
			params.width = currentX;
			lineLight.setLayoutParams(params);
			float actualValue = ((float) currentX / lineMaxWidth);
			WindowManager.LayoutParams layout = getWindow().getAttributes();
			// The window brightness never goes below 0.1, even though the bar can reach 0.
			if (actualValue < 0.1) {
				layout.screenBrightness = 0.1f;
			} else {
				layout.screenBrightness = actualValue;
			}
			// The changed brightness takes effect on the window only once the attributes are set
			// back.
			getWindow().setAttributes(layout);
			break;
		}
		// Returning true consumes the gesture, so the move and up events keep coming to this
		// listener.
		return true;
	}

	@Override
	protected void setContentLayout() {
		setContentView(R.layout.main_more);
		bindViews();

	}

	@Override
	protected Context getHostContext() {
		return MoreController.this;
	}

}
