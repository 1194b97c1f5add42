/*
 * Checks that two receivers start the home screen with FLAG_ACTIVITY_NEW_TASK, a flag that
 * starting an activity from a non-activity context needs. One is the app's alarm receiver, reached
 * by a broadcast, and the other is the framework's AlarmReceiver, called directly.
 */
package com.evvelia.lichvannien2015.service;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.evvelia.lichvannien2015.HomeController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AlarmReceiverTest {

	@Test
	public void alarmOpensHomeInNewTask() {
		Application app = RuntimeEnvironment.getApplication();
		app.sendBroadcast(new Intent(app, AlarmReceiver.class));
		// The broadcast is delivered through the main looper, so the looper runs before the
		// started activity is read.
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = shadowOf(app).getNextStartedActivity();
		assertEquals(HomeController.class.getName(), started.getComponent().getClassName());
		assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

		// An empty intent is enough for this receiver to start the home screen.
		new com.framework.services.AlarmReceiver().onReceive(app, new Intent());
		started = shadowOf(app).getNextStartedActivity();
		assertEquals(HomeController.class.getName(), started.getComponent().getClassName());
		assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
	}
}
