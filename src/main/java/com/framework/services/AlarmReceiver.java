/*
 * Starts HomeController whenever the broadcast arrives; the NEW_TASK flag is needed because a
 * receiver's context is not an activity and can't start one into an existing task.
 */
package com.framework.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evvelia.lichvannien2015.HomeController;

public class AlarmReceiver extends BroadcastReceiver {
	// The alarm opens the day page, as the app's own receiver does.
	private Class targetActivity = HomeController.class;
	
	@Override
	public void onReceive(Context context, Intent intent) {
		Intent startIntent = new Intent(context, targetActivity);
		startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(startIntent);
		
	}
}
