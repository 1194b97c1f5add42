package com.framework.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AlarmReceiver extends BroadcastReceiver {
	private Class targetActivity;
	
	@Override
	public void onReceive(Context context, Intent intent) {
		Intent startIntent = new Intent(context, targetActivity);
		startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(startIntent);
		
	}
}
