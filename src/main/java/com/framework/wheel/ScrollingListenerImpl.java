/*
 * Applies WheelScroller's events to its WheelView. It moves the wheel, clamps scrollOffset, sets
 * the scrolling flag and notifies the wheel's own listeners.
 */
package com.framework.wheel;

class ScrollingListenerImpl implements ScrollingListener {

	final WheelView wheel;

	ScrollingListenerImpl(WheelView view) {
		wheel = view;
	}

	@Override
	public void onScroll(int distance) {
		wheel.doScroll(distance);

		// past the first or last item the wheel moves at most its own height
		int height = wheel.getHeight();
		// For example, with height 200 an offset of 230 is cut to 200 and the running animation is
		// stopped.
		if (wheel.scrollOffset > height) {
			wheel.scrollOffset = height;
			wheel.scroller.stopScrolling();
		} else if (wheel.scrollOffset < -height) {
			wheel.scrollOffset = -height;
			wheel.scroller.stopScrolling();
		}
	}

	@Override
	public void onStarted() {
		wheel.scrolling = true;
		wheel.notifyScrollingStarted();
	}

	@Override
	public void onJustify() {
		if (wheel.scrollOffset != 0) {
			// Scrolls back by the leftover offset, with time 0 meaning the default duration. An
			// offset of 0 needs no scroll, so nothing starts.
			wheel.scroller.startScroll(wheel.scrollOffset, 0);
		}
	}

	@Override
	public void onFinished() {
		wheel.scrolling = false;
		wheel.notifyScrollingFinished();
		wheel.invalidate();
	}
}
