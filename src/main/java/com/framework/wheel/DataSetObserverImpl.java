/*
 * Forwards adapter data events to the wheel. A change calls invalidateItems(false), and an
 * invalidation calls invalidateItems(true).
 */
package com.framework.wheel;

import android.database.DataSetObserver;

class DataSetObserverImpl extends DataSetObserver {

	final WheelView wheel;

	DataSetObserverImpl(WheelView view) {
		wheel = view;
	}

	@Override
	public void onChanged() {
		wheel.invalidateItems(false);
	}

	@Override
	public void onInvalidated() {
		wheel.invalidateItems(true);
	}
}
