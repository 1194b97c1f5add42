/*
 * Drives the prayer list screen opened from the More tab. It checks that the sectioned list shows
 * each type's header followed by that type's prayers in id order. It also checks that choosing a
 * category in the dialog narrows the list, and that category 0 and two menu items restore or empty
 * it. Last, tapping a prayer row, but not a header, opens the detail screen with that prayer's
 * title and text.
 */
package com.evvelia.lichvannien2015;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListAdapter;
import android.widget.ListView;

import com.framework.widgets.sectionedlist.SectionItem;
import com.evvelia.lichvannien2015.model.VanKhanEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class VanKhanScreenTest {

	private VanKhanController screen;

	private ListAdapter rows() {
		return ((ListView) screen.findViewById(R.id.section_list_view)).getAdapter();
	}

	/** First prayer id of each vankhan_arrays type; the next entry ends it. */
	private static final int[] FIRST = {0, 1, 14, 27, 40, 52, 64};

	/** The rows are exactly each given type's header followed by its prayers. */
	private void checkSections(int... types) {
		String[] names = screen.getResources().getStringArray(R.array.vankhan_arrays);
		int row = 0;
		for (int type : types) {
			// A header row holds the type name string itself, while a prayer row holds a
			// SectionItem wrapping the entity whose id is compared.
			assertEquals(names[type], rows().getItem(row++));
			for (long id = FIRST[type]; id < FIRST[type + 1]; id++) {
				assertEquals(id, ((VanKhanEntity) ((SectionItem) rows().getItem(row++)).getItem()).getRowId());
			}
		}
		// Fails if any rows follow the last expected section.
		assertEquals(row, rows().getCount());
	}

	private void chooseCategory(int item) {
		// Clicking the category field opens an alert dialog and item n of its list is picked; item
		// 0 brings back all five types, as the checks after it show.
		screen.findViewById(R.id.vk_id).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
	}

	@Test
	public void prayersByTypeMenuAndDetail() {
		screen = TuViScreensTest.fromMore(R.id.btn_vankhan, VanKhanController.class);
		// By FIRST, types 1 to 5 hold 13, 13, 13, 12 and 12 prayers, 63 rows, plus one header
		// each: 68.
		assertEquals(68, rows().getCount());
		checkSections(1, 2, 3, 4, 5);
		chooseCategory(2);
		assertEquals("Văn khấn ngày Tết", TuViScreensTest.text(screen, R.id.vk_id));
		checkSections(2);
		chooseCategory(0);
		checkSections(1, 2, 3, 4, 5);
		shadowOf(screen).clickMenuItem(R.id.empty_list);
		assertEquals(0, rows().getCount());
		shadowOf(screen).clickMenuItem(R.id.standard_list);
		checkSections(1, 2, 3, 4, 5);

		ListView list = screen.findViewById(R.id.section_list_view);
		// Rows 0 to 13 are type 1's header and its 13 prayers, so position 14 is type 2's header
		// and starts nothing; position 15 is prayer id 14, which opens the detail screen.
		list.performItemClick(null, 14, 14);
		assertNull(shadowOf(screen).getNextStartedActivity());
		list.performItemClick(null, 15, 15);
		VanKhanDetailController detail = TuViScreensTest.next(screen, VanKhanDetailController.class);
		assertEquals("Văn khấn ông Công ông Táo", TuViScreensTest.text(detail, R.id.txt_title));
		TuViScreensTest.assertContains(TuViScreensTest.web(detail),
				"<p>Nhân dịp tiễn ông Công ông Táo về trời, tín chủ con");
	}
}
