/*
 * Base for wheel adapters; it keeps the registered DataSetObservers in a list created on first
 * use. Duplicates are kept, and removing before any add does nothing. Its empty-slot getItemView
 * returns null, so WheelView adds no view there.
 */
package com.framework.wheel;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedList;
import java.util.List;

public abstract class AbstractWheelAdapter implements WheelAdapter {
	
	// Observers
	private List observers;
	
	@Override
	public View getItemView(View convertView, ViewGroup parent) {
		return null;
	}
	
	@Override
	public void registerDataSetObserver(DataSetObserver observer) {
		if (observers == null) {
			observers = new LinkedList();
		}
		observers.add(observer);
	}
	
	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		if (observers != null) {
			observers.remove(observer);
		}
	}
}
