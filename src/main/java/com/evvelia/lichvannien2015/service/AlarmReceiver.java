/*
 * On any broadcast, without reading the intent, starts HomeController; FLAG_ACTIVITY_NEW_TASK is
 * needed to start an activity from a receiver's non-activity context.
 */
package com.evvelia.lichvannien2015.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evvelia.lichvannien2015.HomeController;

public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent onAlarm) {
        Intent send = new Intent(context, HomeController.class);
        send.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(send);
    }
}
