/*
 * Drives a headless start of the app under Robolectric with native graphics. It builds the
 * launcher activity, advances the main looper's clock so the splash timer fires, then builds
 * whatever activity the splash started. It lays that screen out at 480 by 800, draws it into a
 * bitmap, and walks the view tree to print the visible texts.
 */
package com.evvelia.lichvannien2015;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The app's start on its host: launches SplashController as Android would, lets its timer run,
 * starts the screen that it asks for, saves target/home.png and prints the texts shown.
 * Run with README's start command; the normal test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

	@Test
	public void start() throws Exception {
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		SplashController splash = Robolectric.buildActivity(SplashController.class, launch).setup().get();
		// Two seconds of main-looper time run the splash's delayed tasks. If the timer is longer,
		// next is null and the following line throws.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		Intent next = shadowOf(splash).getNextStartedActivity();
		// The screen class comes from the intent, so the test follows whichever activity the
		// splash chose.
		Class<?> screen = Class.forName(next.getComponent().getClassName());
		View root = Robolectric.buildActivity(screen.asSubclass(android.app.Activity.class), next)
				.setup().get().getWindow().getDecorView();
		// Runs the tasks posted during setup before the view is measured and drawn.
		shadowOf(Looper.getMainLooper()).idle();
		// An exact measure and layout make the bitmap's size match the view tree it draws.
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
		Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// The target directory must already exist, or opening the file throws.
		try (FileOutputStream out = new FileOutputStream("target/home.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen: " + screen.getSimpleName() + " (target/home.png)");
		printTexts(root);
	}

	private static void printTexts(View view) {
		// Only TextViews that are shown and hold text are printed, depth-first in child order.
		if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
			System.out.println(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
