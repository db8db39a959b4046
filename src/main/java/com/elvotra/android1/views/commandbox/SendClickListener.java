/*
 * Lets the user open a just-sent post. The sent button shows once setKey stores the post key.
 * Tapping looks the post up by that key and opens it in the reused PostFragment. If nothing is
 * found, a toast shows and the button is hidden again.
 */
package com.elvotra.android1.views.commandbox;

import android.view.View;
import android.widget.Toast;

import com.elvotra.android1.greendao.generated.Post;
import com.elvotra.android1.util.UiUtils;

class SendClickListener implements View.OnClickListener {

    final CommandBoxFragment fragment;

    SendClickListener(CommandBoxFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // pendingPostId is whatever setKey last stored; it stays null if setKey never ran in new
        // post mode.
        Post post =  fragment.commandBoxController.findItem(fragment.pendingPostId);
        if(post != null) {
            // The post is handed to the presenter before PostFragment is pushed.
            fragment.postManager.setTask(post);

            fragment.host.push(fragment.postFragment);
        } else {
            UiUtils.showToast(fragment.getActivity(), "Post not found", Toast.LENGTH_LONG);
            fragment.sentButton.setVisibility(View.INVISIBLE);
        }
    }
}
