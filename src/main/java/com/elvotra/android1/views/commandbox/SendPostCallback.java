/*
 * Completes CommandBoxActivity's shared-content flow after login. On success it hands the saved
 * text and Uris to postToEditor; on error it shows the message as a long toast and closes the
 * activity.
 */
package com.elvotra.android1.views.commandbox;

import android.net.Uri;
import android.widget.Toast;

import com.elvotra.android1.ResultCallback;
import com.elvotra.android1.core.AppController;
import com.elvotra.android1.auth.CommandBoxDelegate;
import com.elvotra.android1.util.UiUtils;

/**
 * Completion callback for the API call sendPost makes when no command box delegate exists.
 */
class SendPostCallback implements ResultCallback {
    final CommandBoxActivity activity;
    final String text;
    final Uri[] uris;

    SendPostCallback(CommandBoxActivity activity, String text, Uri[] uris) {
        this.activity = activity;
        this.text = text;
        this.uris = uris;
    }

    @Override
    public void onSuccess() {
        // The delegate is read here, not stored at construction, because it was null when this
        // callback was created.
        CommandBoxDelegate cbd = AppController.getInstance().getCommandBoxDelegate();
        activity.postToEditor(cbd, text, uris);
    }

    @Override
    public void onError(String args) {
        UiUtils.showToast(activity, args, Toast.LENGTH_LONG);
        activity.finish();
    }
}
