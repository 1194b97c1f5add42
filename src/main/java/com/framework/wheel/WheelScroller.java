/*
 * Handles touches in three ways. ACTION_DOWN stops any animation, ACTION_MOVE passes the finger's
 * movement to the listener, and on UP or CANCEL either a fling starts or the wheel justifies.
 * Animations run as a chain of handler messages: each step reads the Scroller's position, reports
 * the change since the last step, and re-posts itself every STEP_DELAY ms until the Scroller
 * finishes. A finished scroll or fling is followed by a justify, and a finished justify ends in
 * onFinished. scrollingPerformed keeps onStarted and onFinished paired, once per gesture.
 */
package com.framework.wheel;

import android.content.Context;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * Turns touches into scroll distances for the wheel: drags directly, flings
 * and justifying through an animated Scroller stepped by a Handler.
 */
class WheelScroller {

	private static final int MESSAGE_SCROLL = 0;
	private static final int MESSAGE_JUSTIFY = 1;

	private static final int SCROLLING_DURATION = 400;

	// time between two animation steps, in milliseconds
	private static final int STEP_DELAY = 10;

	// a finger held still this long before lifting does not fling
	private static final int POINTER_STOPPED_TIME = 40;

	private final Context context;

	private final ScrollingListener listener;

	private final GestureDetector gestureDetector;

	private final Handler animationHandler;

	private Scroller scroller;

	private float lastTouchedY;

	private long lastMoveTime;

	private int lastScrollY;

	private boolean scrollingPerformed;

	WheelScroller(Context context, ScrollingListener listener) {
		this.context = context;
		this.listener = listener;
		gestureDetector = new GestureDetector(context, new WheelGestureListener(this));
		gestureDetector.setIsLongpressEnabled(false);
		animationHandler = new WheelScrollHandler(this);
		scroller = new Scroller(context);
	}

	void setInterpolator(Interpolator interpolator) {
		// The old animation is stopped first. From then on, steps read only the new Scroller.
		scroller.forceFinished(true);
		scroller = new Scroller(context, interpolator);
	}

	/**
	 * Scrolls the items up by distance pixels (down when it is negative) in
	 * time milliseconds, or in the default time when time is 0.
	 */
	void startScroll(int distance, int time) {
		scroller.forceFinished(true);
		// lastScrollY restarts at 0 because the Scroller starts at y 0. The first delta in step is
		// then measured from the start.
		lastScrollY = 0;
		scroller.startScroll(0, 0, 0, distance, time != 0 ? time : SCROLLING_DURATION);
		setNextMessage(MESSAGE_SCROLL);
		startScrolling();
	}

	void stopScrolling() {
		scroller.forceFinished(true);
	}

	boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				lastTouchedY = event.getY();
				scroller.forceFinished(true);
				clearMessages();
				break;
			case MotionEvent.ACTION_MOVE:
				lastMoveTime = event.getEventTime();
				// The move is cut to an int, but lastTouchedY advances only by that int. Small
				// moves of 0.4 px therefore add up instead of being lost.
				int distance = (int) (event.getY() - lastTouchedY);
				if (distance != 0) {
					startScrolling();
					listener.onScroll(distance);
					lastTouchedY += distance;
				}
				break;
		}

		// Every event also goes to the GestureDetector. When it reports a fling on release,
		// justify is left to the end of the fling animation.
		boolean flung = gestureDetector.onTouchEvent(event);
		if (!flung && (event.getAction() == MotionEvent.ACTION_UP
				|| event.getAction() == MotionEvent.ACTION_CANCEL)) {
			justify();
		}
		// Returning true keeps the rest of the touch sequence coming to this view.
		return true;
	}

	/**
	 * Flings the wheel when the finger left it still moving. Returns false when
	 * the finger had stopped, so that the wheel only settles.
	 */
	boolean fling(MotionEvent up, float velocityY) {
		// If the last move was 30 ms before lifting, the wheel flings. At 50 ms this returns
		// false, and onTouchEvent justifies instead.
		if (up.getEventTime() - lastMoveTime > POINTER_STOPPED_TIME) {
			return false;
		}
		lastScrollY = 0;
		// The velocity is negated because step turns a falling currY into a positive, downward
		// distance. The unbounded limits leave the stopping to the wheel's own clamp.
		scroller.fling(0, 0, 0, (int) -velocityY, 0, 0, -Integer.MAX_VALUE, Integer.MAX_VALUE);
		setNextMessage(MESSAGE_SCROLL);
		return true;
	}

	/**
	 * One animation step: moves the wheel by what the Scroller advanced since
	 * the last step, then goes on, justifies after a scroll, or finishes after
	 * justifying.
	 */
	void step(int message) {
		scroller.computeScrollOffset();
		int currY = scroller.getCurrY();
		// As currY goes from 0 to -30, delta is 30, so the items move 30 px down. If onScroll
		// calls stopScrolling, the next isFinished check ends the chain.
		int delta = lastScrollY - currY;
		lastScrollY = currY;
		if (delta != 0) {
			listener.onScroll(delta);
		}

		if (!scroller.isFinished()) {
			// The step is re-posted with the same what, so a justify stays a justify until it
			// ends.
			animationHandler.sendEmptyMessageDelayed(message, STEP_DELAY);
		} else if (message == MESSAGE_SCROLL) {
			justify();
		} else {
			finishScrolling();
		}
	}

	private void justify() {
		listener.onJustify();
		setNextMessage(MESSAGE_JUSTIFY);
	}

	private void startScrolling() {
		if (!scrollingPerformed) {
			scrollingPerformed = true;
			listener.onStarted();
		}
	}

	private void finishScrolling() {
		if (scrollingPerformed) {
			scrollingPerformed = false;
			listener.onFinished();
		}
	}

	private void setNextMessage(int message) {
		// Pending messages are cleared first so that only one animation chain runs at a time.
		clearMessages();
		animationHandler.sendEmptyMessage(message);
	}

	private void clearMessages() {
		animationHandler.removeMessages(MESSAGE_SCROLL);
		animationHandler.removeMessages(MESSAGE_JUSTIFY);
	}
}
