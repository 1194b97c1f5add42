/*
 * Drags a WheelView that sits on its first item. Pulling it down two and a half rows brings only
 * empty positions in from above, and the draw that follows must still show item views. The adapter
 * is wrapped so the test can capture the parent group that item views are added to.
 */
package com.framework.wheel;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WheelViewTest {

	@Test
	public void wheelPulledRowsPastItsFirstItemStillShowsIt() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		final ViewGroup[] rows = new ViewGroup[1];
		WheelView wheel = new WheelView(activity);
		// The override only records the parent the wheel passes in, so that its children can be
		// counted after drawing.
		wheel.setViewAdapter(new TextWheelAdapter(activity, new String[] { "1910", "1911", "1912", "1913" }) {
			@Override
			public View getItemView(int index, View convertView, ViewGroup parent) {
				rows[0] = parent;
				return super.getItemView(index, convertView, parent);
			}
		});
		// A fixed 200 by 300 pixel frame gives the wheel a size, so its rows get a measured height
		// before the drag.
		activity.setContentView(wheel, new FrameLayout.LayoutParams(200, 300));
		shadowOf(Looper.getMainLooper()).idle();

		// down by two and a half rows at the first item: only empty rows come in from above
		float rowHeight = rows[0].getChildAt(0).getHeight(), to = 100 + 2.5f * rowHeight;
		// The move comes 20 ms after the down and 2.5 row heights below it, starting at y 100.
		long t = SystemClock.uptimeMillis();
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 100, 0));
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 10, to, 0));
		// Drawing into an offscreen bitmap makes the wheel lay out its rows at the dragged
		// position.
		wheel.draw(new Canvas(Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888)));
		assertTrue(rows[0].getChildCount() > 0);
	}
}
