/*
 * Shows VanKhan prayers in a sectioned list, each item labelled with its type name. buildItems
 * turns rows into a SectionItem array: typeId 0 walks every VanKhanType and its rows, and any
 * other typeId takes only that type's rows under the given title. setupAdapter wraps the array in
 * VanKhanListAdapter and SectionAdapter and binds the list view and its click listener. The
 * options menu swaps in the full list or an empty one, and the category dialog passes picks to
 * VanKhanDialogListener.
 */
package com.evvelia.lichvannien2015;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.framework.widgets.sectionedlist.SectionAdapter;
import com.framework.widgets.sectionedlist.SectionItem;
import com.framework.widgets.sectionedlist.SectionListView;
import com.evvelia.lichvannien2015.cursor.VanKhanCursorMapper;
import com.evvelia.lichvannien2015.cursor.VanKhanTypeCursorMapper;
import com.evvelia.lichvannien2015.model.VanKhanEntity;
import com.evvelia.lichvannien2015.model.VanKhanTypeEntity;

import java.util.Iterator;
import java.util.List;

public class VanKhanController extends BaseActivity {
	private VanKhanCursorMapper vanKhanDb;
	private VanKhanTypeCursorMapper typeDb;
	private VanKhanListAdapter adapter;
	/**
	 * The rows behind the current list; each buildItems call replaces them.
	 */
	private List vanKhanList;

	TextView idText;
	private SectionAdapter sectionAdapter;
	SectionListView sectionListView;

	void setupAdapter(final SectionItem[] items) {
		adapter = new VanKhanListAdapter(this, VanKhanController.this,
				R.id.vk_name, items);
		sectionAdapter = new SectionAdapter(getLayoutInflater(), adapter);
		sectionListView = (SectionListView) findViewById(R.id.section_list_view);
		sectionListView.setAdapter(sectionAdapter);

		sectionListView.setOnItemClickListener(new VanKhanItemClickListener(
				VanKhanController.this));
	}

	final SectionItem[] buildItems(final int typeId, final String title) {
		SectionItem[] items = null;
		// Counts rows whose cate_id equals typeId; the count sizes the array only in the
		// single-type branch.
		int vkCount = vanKhanDb.countWhere("VanKhan", "id", "cate_id="
				+ typeId);
		int count = 0;
		if (typeId == 0) {
			// The all-types array has a fixed length of 63, so the total number of rows across all
			// types must not exceed 63, and any slots left over stay null.
			items = new SectionItem[63];
			List typeList = typeDb.findAll("VanKhanType");
			// vanKhanList gets every row, while items follow the type order of typeList.
			vanKhanList = vanKhanDb.findAll("VanKhan");
			for (Iterator iterator = typeList.iterator(); iterator.hasNext();) {
				VanKhanTypeEntity typeCategory = (VanKhanTypeEntity) iterator.next();
				List itemList = vanKhanDb.findAllWhere("VanKhan", "cate_id",
						"" + typeCategory.getRowId());
				String type = typeCategory.getName();
				for (Iterator iterator2 = itemList.iterator(); iterator2
						.hasNext();) {
					VanKhanEntity vanKhan = (VanKhanEntity) iterator2.next();
					// Each item carries its type's name as its section label.
					items[count] = new SectionItem(vanKhan, type);
					count++;
				}
			}
		} else {
			// Sized by countWhere, so the count must match the number of rows findAllWhere
			// returns.
			items = new SectionItem[vkCount];
			vanKhanList = vanKhanDb.findAllWhere("VanKhan", "cate_id", ""
					+ typeId);
			for (Iterator iterator = vanKhanList.iterator(); iterator.hasNext();) {
				VanKhanEntity vanKhan = (VanKhanEntity) iterator.next();
				items[count] = new SectionItem(vanKhan, title);
				count++;
			}
		}
		return items;
	}

	final void showDialog() {
		final String[] categories = getResources().getStringArray(
				R.array.vankhan_arrays);

		AlertDialog.Builder builder = new AlertDialog.Builder(VanKhanController.this);
		builder.setTitle(getResources().getString(R.string.vankhan_prompt));
		builder.setItems(categories, new VanKhanDialogListener(
				VanKhanController.this, categories));

		builder.create().show();
	}

	@Override
	protected void setContentLayout() {
		setContentView(R.layout.vankhan);

		idText = (TextView) findViewById(R.id.vk_id);

		typeDb = new VanKhanTypeCursorMapper( this);
		vanKhanDb = new VanKhanCursorMapper( this);
		// Starts with every type shown; the title is not used when typeId is 0.
		setupAdapter(buildItems(0, ""));

		idText.setOnClickListener(new VanKhanRefreshClickListener(
				VanKhanController.this));

	}

	@Override
	protected Context getHostContext() {
		return VanKhanController.this;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.test_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {

		// Rebuilds the full list and swaps only the adapters; the list view and its click listener
		// stay as they are.
		case R.id.standard_list:
			adapter = new VanKhanListAdapter(this, VanKhanController.this,
					R.id.vk_name, buildItems(0, ""));

			sectionAdapter = new SectionAdapter(getLayoutInflater(), adapter);
			sectionListView.setAdapter(sectionAdapter);
			return true;

		case R.id.empty_list:
			// An empty array gives a list with no rows.
			adapter = new VanKhanListAdapter(this, VanKhanController.this,
					R.id.vk_name, new SectionItem[0]);

			sectionAdapter = new SectionAdapter(getLayoutInflater(), adapter);
			sectionListView.setAdapter(sectionAdapter);
			return true;

		default:
			return super.onOptionsItemSelected(item);
		}
	}

}
