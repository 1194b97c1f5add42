/*
 * Callbacks for the start and end of a wheel's scrolling. DatePickerYearScrollListener implements
 * it.
 */
package com.framework.wheel;

public interface OnWheelScrollStateListener {

	public void onScrollStarted(WheelView wheel);

	public void onScrollFinished(WheelView wheel);
}
