/*
 * Receives the server's edit command for a post. On success it stores the command as an EDIT_POST
 * draft in the command box and pushes the command box screen. On failure it shows a toast instead.
 */
package com.elvotra.android1.views.post;

import android.widget.Toast;

import com.elvotra.android1.rest.api.AbstractResponse;
import com.elvotra.android1.rest.api.app.action.post.AppActionPost_EditCommand;
import com.elvotra.android1.services.rest.ServiceCallback;
import com.elvotra.android1.util.UiUtils;
import com.elvotra.android1.views.commandbox.PostAction;

import org.json.JSONObject;

class EditCommandCallback implements ServiceCallback {
    final PostFragment fragment;
    final String commentId;
    final String postId;
    /**
     * Fixed prefix used for every error toast from this callback.
     */
    final String errorPrefix;

    EditCommandCallback(PostFragment postFragment, String commentId, String postId) {
        this.fragment = postFragment;
        this.commentId = commentId;
        this.postId = postId;
        this.errorPrefix = "Error fetching post edit command";
    }

    @Override
    public void onResult(AbstractResponse response, String caller) {
        this.handleResponse((AppActionPost_EditCommand.Response) (response), caller);
    }

    public void handleResponse(AppActionPost_EditCommand.Response response, String caller) {
        if (!response.isError()) {
            JSONObject result = (JSONObject) response.getResult();
            // A missing "value" key gives an empty command string instead of null.
            String commandString = result.optString("value", "");
            // The two ids keep the order PostFragment.editComment passed them in. The draft is
            // stored first, and only then is the command box screen pushed.
            fragment.commandBox.pushDraft(PostAction.EDIT_POST, commentId, postId
                    , commandString);
            fragment.activityCallback.push(fragment.commandFragment);
        } else {
            String errorMsg = response.getMessage();
            // Example: a message "timeout" gives "Error fetching post edit command: timeout",
            // while an empty message gives the prefix alone.
            if (errorMsg.isEmpty()) {
                errorMsg = errorPrefix;
            } else {
                errorMsg = errorPrefix + ": " + errorMsg;
            }
            UiUtils.showToast(this.fragment.getActivity(), errorMsg, Toast.LENGTH_LONG);

        }

    }

    @Override
    public void onError(String error) {
        // Unlike a server error, this always adds the colon, even when the error text is empty.
        UiUtils.showToast(this.fragment.getActivity(),
                this.errorPrefix + ": " + error, Toast.LENGTH_LONG);
    }
}
