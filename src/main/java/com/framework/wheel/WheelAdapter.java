/*
 * The contract for what a WheelView shows: how many items there are, views for items, and observer
 * registration so that data changes reach the wheel through DataSetObserverImpl.
 */
package com.framework.wheel;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public interface WheelAdapter {

	public int getItemsCount();

	public View getItemView(int index, View convertView, ViewGroup parent);

	public View getItemView(View convertView, ViewGroup parent);

	public void registerDataSetObserver(DataSetObserver observer);

	public void unregisterDataSetObserver(DataSetObserver observer);
}
