/*
 * Walks the horoscope screens reached from More. Two spinner screens load an asset HTML page for
 * the chosen item, a zodiac list opens a detail screen with four tabs, and a lifetime screen
 * builds a reading from a chi and a can chi chosen in dialogs plus a gender. Navigation always
 * goes Home, then More, then a button, and next builds each step from the recorded intent. WebView
 * content is read from its shadow: the loaded URL for the spinner screens and the last
 * loadDataWithBaseURL data for the detail screens.
 */
package com.evvelia.lichvannien2015;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class TuViScreensTest {

	/** Starts the screen that from asked for last, from the intent it sent. */
	static <T extends Activity> T next(Activity from, Class<T> screen) {
		// The recorded intent is removed here, so a second call for the same click would get null.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** Home, its More tab, then the given More button. */
	static <T extends Activity> T fromMore(int button, Class<T> screen) {
		Activity home = Robolectric.buildActivity(HomeController.class).setup().get();
		home.findViewById(R.id.btn_tab_more).performClick();
		Activity more = next(home, MoreController.class);
		more.findViewById(button).performClick();
		return next(more, screen);
	}

	static String text(View root, int id) {
		// Takes a View so that list rows not attached to any activity can be read.
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	static String text(Activity a, int id) {
		// Searching the decor view covers the whole window.
		return text(a.getWindow().getDecorView(), id);
	}

	static String web(Activity a) {
		return shadowOf((WebView) a.findViewById(R.id.txt_content)).getLastLoadDataWithBaseURL().data;
	}

	private static void chooseThin(Activity a, String url) {
		((Spinner) a.findViewById(R.id.drop_work)).setSelection(4);
		// Idling lets the spinner deliver its selection callback before the label and the URL are
		// checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Thìn", text(a, R.id.txt_work));
		assertEquals(url, shadowOf((WebView) a.findViewById(R.id.txt_content)).getLastLoadedUrl());
	}

	@Test
	public void animalSpinnerShowsItsPage() {
		chooseThin(fromMore(R.id.btn_tuvi12congiap, TuViConGiapController.class),
				"file:///android_asset/TuVi/tuvi_4.html");
	}

	@Test
	public void birthHourSpinnerShowsItsPage() {
		chooseThin(fromMore(R.id.btn_tuvigiosinh, TuViGioSinhController.class),
				"file:///android_asset/giosinh/5.html");
	}

	@Test
	public void zodiacListOpensSignWithFourTabs() {
		TuViChomSaoController list = fromMore(R.id.btn_tuvi12chomsao, TuViChomSaoController.class);
		ListView lv = list.findViewById(R.id.lst_chomsao);
		assertEquals(12, lv.getAdapter().getCount());
		// A null convertView makes the adapter inflate a new row for position 2.
		View row = lv.getAdapter().getView(2, null, lv);
		assertEquals("Song Tử", text(row, R.id.sao_name));
		assertEquals("(21/5 - 20/6)", text(row, R.id.sao_time));
		assertNotNull(((BitmapDrawable) ((ImageView) row.findViewById(R.id.sao_img)).getDrawable()).getBitmap());
		lv.performItemClick(row, 2, 2);
		// peekNextStartedActivity leaves the intent queued so that next can still take it; the
		// item at position 2 sends Id 3.
		assertEquals(3L, shadowOf(list).peekNextStartedActivity().getLongExtra("Id", 0));
		ChomSaoDetailController detail = next(list, ChomSaoDetailController.class);
		assertContains(web(detail), "Song Tử nhanh nhạy, hoạt ngôn, ham học hỏi.");
		TextView first = detail.findViewById(R.id.tab_tongquan);
		int[] tabs = {R.id.tab_nam, R.id.tab_nu, R.id.tab_tongket};
		String[] texts = {"Chàng Song Tử vui tính", "Nàng Song Tử hoạt bát", "Nên giữ sự tập trung"};
		for (int i = 0; i < 3; i++) {
			TextView tab = detail.findViewById(tabs[i]);
			tab.performClick();
			assertContains(web(detail), texts[i]);
			// The clicked tab takes #679f16 while the first tab turns #ddf9a8, so the check runs
			// once for each of the three other tabs.
			assertEquals(Color.parseColor("#679f16"), tab.getCurrentTextColor());
			assertEquals(Color.parseColor("#ddf9a8"), first.getCurrentTextColor());
		}
	}

	@Test
	public void lifetimeReadingForChosenYearAndGender() {
		TuViTronDoiController screen = fromMore(R.id.btn_tuvitrondoi, TuViTronDoiController.class);
		screen.findViewById(R.id.txt_chontuoi).performClick();
		ShadowAlertDialog years = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(12, years.getItems().length);
		// Picking item 2 sets the chi to "Dần" and the can chi to its first pairing, "Giáp Dần".
		years.clickOnItem(2);
		assertEquals("Dần", text(screen, R.id.txt_chontuoi));
		assertEquals("Giáp Dần", text(screen, R.id.txt_choncanchi));
		screen.findViewById(R.id.txt_choncanchi).performClick();
		ShadowAlertDialog canChi = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		// Each chi offers five can chi pairings.
		assertEquals(5, canChi.getItems().length);
		canChi.clickOnItem(1);
		assertEquals("Bính Dần", text(screen, R.id.txt_choncanchi));
		screen.findViewById(R.id.check_nu).performClick();
		screen.findViewById(R.id.btn_binhgiai).performClick();
		Intent intent = shadowOf(screen).peekNextStartedActivity();
		assertFalse(intent.getBooleanExtra("isNam", true));
		// Choosing Nữ sends isNam false, and the chosen pairing is passed as a fixed trondoiId.
		assertEquals(282L, intent.getLongExtra("trondoiId", 0));
		TronDoiDetailController detail = next(screen, TronDoiDetailController.class);
		assertEquals("Bính Dần - Nữ Mạng", text(detail, R.id.txt_title));
		assertContains(web(detail), "<p>Tuổi Bính Dần, mệnh Lư Trung Hỏa.</p><p>Nữ mạng tuổi Dần");
	}

	@Test
	public void theFifthCanChiOfAChiOpensForBothGenders() {
		TuViTronDoiController screen = fromMore(R.id.btn_tuvitrondoi, TuViTronDoiController.class);
		screen.findViewById(R.id.txt_choncanchi).performClick();
		ShadowAlertDialog canChi = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("Nhâm Tý", canChi.getItems()[4].toString());
		// Index 4 is the fifth and last pairing in the list.
		canChi.clickOnItem(4);
		String[] titles = { "Nhâm Tý - Nam Mạng", "Nhâm Tý - Nữ Mạng" };
		int[] genders = { R.id.check_nam, R.id.check_nu };
		for (int i = 0; i < 2; i++) {
			screen.findViewById(genders[i]).performClick();
			screen.findViewById(R.id.btn_binhgiai).performClick();
			TronDoiDetailController detail = next(screen, TronDoiDetailController.class);
			assertEquals(titles[i], text(detail, R.id.txt_title));
			// titles[i].split(" ")[3] picks "Nam" or "Nữ" from "Nhâm Tý - Nam Mạng", whose fourth
			// word is the gender.
			assertContains(web(detail), "<p>Tuổi Nhâm Tý, mệnh Tang Đố Mộc.</p><p>" + titles[i].split(" ")[3] + " mạng tuổi Tý");
		}
	}

	static void assertContains(String text, String part) {
		// The full text is the failure message, so a mismatch shows the whole page.
		assertTrue(text, text.contains(part));
	}
}
