/*
 * On every broadcast it receives, asks the app-wide post queue to send its next batch, whatever
 * the intent says. It does nothing while the controller has no queue.
 */
package com.elvotra.android1.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elvotra.android1.core.AppController;
import com.elvotra.android1.auth.PostSendQueue;

public class ConnectivityChangedReceiver extends BroadcastReceiver
{
	@Override
	public void onReceive(Context context, Intent intent)
	{
		final PostSendQueue queue = AppController.getInstance().getPostSendQueue();
		if (queue != null)
		{
			queue.sendNextBatch();
		}
	}
}
