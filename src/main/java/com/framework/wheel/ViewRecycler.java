/*
 * Keeps views removed from the wheel's layout so they can be reused. recycleItems drops children
 * outside the visible range into one of two pools. getCachedItem and getRecycledItem hand views
 * back from the front of a pool, or return null when it is empty.
 */
package com.framework.wheel;

import android.view.View;
import android.widget.LinearLayout;

import java.util.LinkedList;
import java.util.List;

class ViewRecycler {

	final WheelView wheel;

	// Views of real items
	private List items = new LinkedList();

	// Views of empty items above the first or below the last item
	private List emptyItems = new LinkedList();

	ViewRecycler(WheelView view) {
		wheel = view;
	}

	/**
	 * Removes the layout's views outside the range and keeps them for reuse.
	 * Returns the index of the layout's first item after that.
	 */
	int recycleItems(LinearLayout layout, int firstItem, ItemsRange range) {
		int index = firstItem;
		// i advances only when a child stays, because removeViewAt shifts the later children down.
		// index counts item numbers whatever happens to the child.
		for (int i = 0; i < layout.getChildCount();) {
			if (index < range.getFirst() || index > range.getLast()) {
				recycleView(layout.getChildAt(i), index);
				layout.removeViewAt(i);
				// Only removals at the head move firstItem. With firstItem 5, range 7 to 9 and
				// children 5, 6 and 7, both 5 and 6 go at i = 0, so the result is 7.
				if (i == 0) {
					firstItem++;
				}
			} else {
				i++;
			}
			index++;
		}
		return firstItem;
	}

	View getCachedItem() {
		return takeView(items);
	}

	View getRecycledItem() {
		return takeView(emptyItems);
	}

	void clearAll() {
		items.clear();
		emptyItems.clear();
	}

	private void recycleView(View view, int index) {
		int count = wheel.getViewAdapter().getItemsCount();
		// On a cyclic wheel every index wraps to a real item, so nothing goes to the empty pool.
		if ((index < 0 || index >= count) && !wheel.isCyclic()) {
			emptyItems.add(view);
		} else {
			items.add(view);
		}
	}

	private View takeView(List cache) {
		if (cache.isEmpty()) {
			return null;
		}
		return (View) cache.remove(0);
	}
}
