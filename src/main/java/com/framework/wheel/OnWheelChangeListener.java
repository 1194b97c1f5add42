/*
 * Receives the wheel together with its old and new values when its selection changes.
 */
package com.framework.wheel;

public interface OnWheelChangeListener {

	public void onChanged(WheelView wheel, int oldValue, int newValue);
}
