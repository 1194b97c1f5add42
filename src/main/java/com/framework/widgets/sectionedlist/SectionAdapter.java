/*
 * rows is built only in the constructor, by one pass over the wrapped adapter. It is not rebuilt
 * when that adapter changes later. With items in sections A, A and B, rows becomes [A, 0, 1, B,
 * 2], which gives a count of 5. Header rows and item rows use separate view types, so the ListView
 * never hands one kind's view to the other.
 */
package com.framework.widgets.sectionedlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.app.LayoutIds;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps an adapter of SectionItems: a header row with the section's name stands wherever the
 * section changes, and each item row is the wrapped adapter's row.
 */
public class SectionAdapter extends BaseAdapter {

	private final LayoutInflater inflater;
	private final ListAdapter adapter;
	// Per row: the section name of a header row, or the wrapped adapter's position of an item row.
	private final List rows = new ArrayList();

	public SectionAdapter(LayoutInflater inflater, ListAdapter adapter) {
		this.inflater = inflater;
		this.adapter = adapter;
		String section = null;
		for (int i = 0; i < adapter.getCount(); i++) {
			SectionItem item = (SectionItem) adapter.getItem(i);
			// A header is added whenever the section differs from the previous item's, so a
			// section split by another one repeats its header. A, B, A gives three headers.
			if (section == null || !section.equals(item.getSection())) {
				section = item.getSection();
				rows.add(section);
			}
			rows.add(Integer.valueOf(i));
		}
	}

	@Override
	public int getCount() {
		return rows.size();
	}

	@Override
	public Object getItem(int position) {
		Object row = rows.get(position);
		// A header position returns the section name itself, not a wrapped item.
		return row instanceof Integer ? adapter.getItem((Integer) row) : row;
	}

	@Override
	public long getItemId(int position) {
		// The id is just the row position, so it changes whenever the rows shift.
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// 0 marks a header and 1 an item, matching the two types declared in getViewTypeCount.
		return rows.get(position) instanceof Integer ? 1 : 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Object row = rows.get(position);
		if (row instanceof Integer) {
			// Because recycling is done by type, the convertView passed on here always came from
			// an item row.
			return adapter.getView((Integer) row, convertView, parent);
		}
		if (convertView == null) {
			// The root of the section_view layout must be a TextView, since the next line casts
			// it.
			convertView = inflater.inflate(LayoutIds.section_view, parent, false);
		}
		((TextView) convertView).setText((String) row);
		return convertView;
	}
}
