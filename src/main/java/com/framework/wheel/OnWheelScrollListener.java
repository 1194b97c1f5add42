/*
 * Receives the wheel and an item index while the wheel scrolls.
 */
package com.framework.wheel;

public interface OnWheelScrollListener {

	public void onScroll(WheelView wheel, int item);
}
