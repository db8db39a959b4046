/*
 * Callback that reports an operation's outcome: success, or an error with its message.
 */
package com.elvotra.android1;

public interface ResultCallback {
    void onError(String message);

    void onSuccess();
}
