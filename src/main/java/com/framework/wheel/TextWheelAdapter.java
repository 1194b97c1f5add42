/*
 * Supplies centred TextViews for wheel rows from a String array, reusing a passed-in view when one
 * is given.
 */
package com.framework.wheel;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class TextWheelAdapter extends AbstractWheelAdapter {

	private static final int TEXT_COLOR = 0xFF222222;

	private static final int PADDING = 10;

	private final Context context;

	private final String[] items;

	private int textSize = 24;

	public TextWheelAdapter(Context context, String[] items) {
		this.context = context;
		this.items = items;
	}

	public void setTextSize(int textSize) {
		this.textSize = textSize;
	}

	@Override
	public int getItemsCount() {
		return items.length;
	}

	@Override
	public View getItemView(int index, View convertView, ViewGroup parent) {
		// convertView must be a TextView or null, or this cast throws.
		TextView view = (TextView) convertView;
		// Colour, gravity and padding are set only when the view is created, because a reused view
		// already has them.
		if (view == null) {
			view = new TextView(context);
			view.setGravity(Gravity.CENTER);
			view.setTextColor(TEXT_COLOR);
			view.setPadding(0, PADDING, 0, PADDING);
		}
		// The size is set in pixels on every call, so a later setTextSize also reaches recycled
		// views. index must lie within items.length.
		view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		view.setText(items[index]);
		return view;
	}
}
