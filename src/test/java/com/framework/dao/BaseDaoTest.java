/*
 * Runs the cursor mappers against the packaged SQLite database. They find the first match for a
 * column value, all rows, the rows where a column matches, a count, and the first match for a raw
 * WHERE clause, giving null when nothing matches. The tests also check that DatabaseHelper throws
 * when its asset cannot be copied and leaves no database file behind.
 */
package com.framework.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Resources;

import com.evvelia.lichvannien2015.cursor.HolidayCursorMapper;
import com.evvelia.lichvannien2015.cursor.TronDoiCursorMapper;
import com.evvelia.lichvannien2015.cursor.ChomSaoCursorMapper;
import com.evvelia.lichvannien2015.cursor.VanKhanCursorMapper;
import com.evvelia.lichvannien2015.model.ChomSaoItem;
import com.evvelia.lichvannien2015.model.HolidayEntity;
import com.evvelia.lichvannien2015.model.TronDoiEntity;
import com.framework.database.DatabaseHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseDaoTest {

	private Activity context;

	@Before
	public void setUp() {
		context = Robolectric.buildActivity(Activity.class).setup().get();
	}

	/** Three queries in a row on one mapper: each reopens the database the last one closed. */
	@Test
	public void findFirstWhereAndFindAllOnOneMapper() {
		ChomSaoCursorMapper sao = new ChomSaoCursorMapper(context);
		assertEquals("Song Tử", ((ChomSaoItem) sao.findFirstWhere("Sao", "id", "3")).getName());
		// An id with no row gives null rather than an exception.
		assertNull(sao.findFirstWhere("Sao", "id", "99"));
		assertEquals(12, sao.findAll("Sao").size());
	}

	/** Without the asset the copy fails: no empty database is opened or left for the next start. */
	@Test
	public void failedCopyIsRaisedAndLeavesNoDatabase() {
		ContextWrapper noAsset = new ContextWrapper(context) {
			@Override
			public AssetManager getAssets() {
				// The system's asset manager does not hold the app's assets, so the database copy
				// has nothing to read.
				return Resources.getSystem().getAssets();
			}
		};
		try {
			new DatabaseHelper(noAsset);
			fail();
		} catch (RuntimeException e) {
			// If a file were left at the database path, a later start would open that file instead
			// of copying again.
			assertFalse(context.getDatabasePath("LVN2015.sqlite").exists());
		}
	}

	@Test
	public void findAllWhereAndCountWhere() {
		List rows = new TronDoiCursorMapper(context).findAllWhere("TronDoi", "cate_id", "1");
		assertEquals(5, rows.size());
		for (int i = 0; i < 5; i++) {
			// The rows for category 1 come back in id order, from 271 to 275.
			assertEquals(271 + i, ((TronDoiEntity) rows.get(i)).getRowId());
		}
		// The third argument is a whole clause, unlike findAllWhere's separate column and value.
		assertEquals(13, new VanKhanCursorMapper(context).countWhere("VanKhan", "id", "cate_id=235"));
	}

	/** The clause HomeController builds from a lunar and a solar date. */
	private static String holiday(int lunarDay, int lunarMonth, int day, int month) {
		// Matches a lunar holiday (type 1) on the lunar date or a solar holiday (type 0) on the
		// solar date.
		return "(Day=" + lunarDay + " AND Month=" + lunarMonth + " AND type=1) OR (Day="
				+ day + " AND Month=" + month + " AND type=0)";
	}

	@Test
	public void findFirstByClause() {
		HolidayCursorMapper holidays = new HolidayCursorMapper(context);
		// Lunar 1/1 with solar 17/2 matches Tết, while the next day, lunar 2/1 with solar 18/2,
		// matches no holiday.
		assertEquals("Tết Nguyên Đán",
				((HolidayEntity) holidays.findFirstByClause("Holiday", holiday(1, 1, 17, 2))).getTitle());
		assertNull(holidays.findFirstByClause("Holiday", holiday(2, 1, 18, 2)));
	}
}
