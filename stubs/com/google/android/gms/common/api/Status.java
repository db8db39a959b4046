// Stand-in for Google Play services' Status (of a sign-in result): c() is getStatusMessage.
package com.google.android.gms.common.api;

public class Status {
    private final String message;

    public Status(String message) {
        this.message = message;
    }

    public String c() {
        return message;
    }
}
