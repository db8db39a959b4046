package com.elvotra.android1.receivers;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

import com.elvotra.android1.services.gcm.GcmIntentService;

/**
 * Hands each GCM push, with its extras, to GcmIntentService under a wake lock, which the service
 * releases through completeWakefulIntent.
 */
public class GcmBroadcastReceiver extends WakefulBroadcastReceiver
{
	@Override
	public void onReceive(Context context, Intent intent)
	{
		startWakefulService(context, new Intent(context, GcmIntentService.class).putExtras(intent));
	}
}
