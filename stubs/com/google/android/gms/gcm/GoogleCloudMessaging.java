// Stand-in for Google Play services' GoogleCloudMessaging (GCM push): getMessageType reads a
// push intent's "message_type" extra, "gcm" (a regular message) when it has none.
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.Intent;

public class GoogleCloudMessaging {

    public static GoogleCloudMessaging getInstance(Context context) {
        return new GoogleCloudMessaging();
    }

    public String getMessageType(Intent intent) {
        String messageType = intent.getStringExtra("message_type");
        return messageType != null ? messageType : "gcm";
    }
}
