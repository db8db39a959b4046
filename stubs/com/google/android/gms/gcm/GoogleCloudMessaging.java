// Stand-in for Google Play services' GoogleCloudMessaging (GCM push): register returns a newly
// generated registration id "stub-<uuid>", or fails with an IOException whose message is the
// system property "elvotra.gcmError" when it is set (as GCM fails, e.g. SERVICE_NOT_AVAILABLE);
// getMessageType reads a push intent's "message_type" extra, "gcm" (a regular message) when it
// has none.
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.Intent;

import java.io.IOException;
import java.util.UUID;

public class GoogleCloudMessaging {

    public static GoogleCloudMessaging getInstance(Context context) {
        return new GoogleCloudMessaging();
    }

    public String register(String... senderIds) throws IOException {
        if (System.getProperty("elvotra.gcmError") != null) throw new IOException(System.getProperty("elvotra.gcmError"));
        return "stub-" + UUID.randomUUID();
    }

    public String getMessageType(Intent intent) {
        String messageType = intent.getStringExtra("message_type");
        return messageType != null ? messageType : "gcm";
    }
}
