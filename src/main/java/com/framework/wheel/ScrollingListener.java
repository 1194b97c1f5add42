/*
 * Internal callbacks that WheelScroller sends to the wheel during drags, flings and justifying.
 */
package com.framework.wheel;

interface ScrollingListener {

	// distance moved, in pixels; positive when the items move down
	void onScroll(int distance);

	void onStarted();

	// a scroll or fling has stopped: settle on the nearest row
	void onJustify();

	void onFinished();
}
