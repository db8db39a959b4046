/*
 * Hosts the command box for content shared from other apps. On first creation it reads an
 * ACTION_SEND or ACTION_SEND_MULTIPLE intent, turns text or image Uris into a new-post draft and
 * pushes CommandBoxFragment. If no command box delegate exists yet, it logs in first and
 * SendPostCallback completes the flow. It also acts as the navigation stack: push replaces the
 * single fragment slot and pop finishes the activity.
 */
package com.elvotra.android1.views.commandbox;

import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.elvotra.android1.R;
import com.elvotra.android1.auth.CommandBoxDelegate;
import com.elvotra.android1.core.SessionScreen;
import com.elvotra.android1.core.AppController;
import com.elvotra.android1.core.MainActions;
import com.elvotra.android1.core.ProfileInfo;
import com.elvotra.android1.core.ProjectScreen;
import com.elvotra.android1.core.TaskPresenter;
import com.elvotra.android1.core.Toggleable;
import com.elvotra.android1.core.UriHandler;
import com.elvotra.android1.views.BaseActivity;
import com.elvotra.android1.views.BaseFragment;

import java.util.ArrayList;

public class CommandBoxActivity extends BaseActivity
        implements SessionScreen, ProjectScreen {

    private CommandBoxFragment commandBox;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.commandbox_activity);
        // The fragment is created even on restore, but only postToEditor pushes it.
        commandBox = new CommandBoxFragment();
        // A restored activity keeps its draft and gets its fragments back from the saved state.
        if (savedInstanceState != null) return;

        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();

        // Any other action, or a missing type, pushes no fragment.
        if (Intent.ACTION_SEND.equals(action) && type != null) {
            // Plain text becomes the post body. Single or multiple images become Uris with empty
            // text. Other MIME types are ignored.
            if ("text/plain".equals(type)) {
                handleSendText(intent);
            } else if (type.startsWith("image/")) {
                handleSendImage(intent);
            }
        } else if (Intent.ACTION_SEND_MULTIPLE.equals(action) && type != null) {
            if (type.startsWith("image/")) {
                handleSendImages(intent);
            }
        }
    }

    private void handleSendText(Intent intent) {
        String text = intent.getStringExtra(Intent.EXTRA_TEXT);
        // A missing EXTRA_TEXT becomes an empty body instead of null.
        if (text == null) {
            text = "";
        }

        sendPost(text);
    }

    private void handleSendImage(Intent intent) {
        // The Uri is passed on unchanged, even when the sender put no stream in the intent.
        Uri imageUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
        sendPost("", imageUri);
    }

    private void handleSendImages(Intent intent) {
        ArrayList<Uri> imageUris = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        // Converts the list to an array to fit the varargs parameter.
        sendPost("", imageUris.toArray(new Uri[imageUris.size()]));
    }

    /**
     * With no command box delegate, the login manager runs first. SendPostCallback then posts to the
     * editor or reports the error.
     */
    private void sendPost(String content, Uri ... uris) {
        CommandBoxDelegate cbd = AppController.getInstance().getCommandBoxDelegate();
        if (cbd == null) {
            AppController.getInstance().getLoginManager()
                    .startExistingLogin(new SendPostCallback(this, content, uris),
                            false);
        } else {
            postToEditor(cbd, content, uris);
        }
    }

    /**
     * Package-private so that SendPostCallback can call it after login. The NEW_POST draft, with
     * both target arguments null, is stored before the fragment is pushed.
     */
    void postToEditor(MainActions cbd, String text, Uri ... uris) {
        cbd.pushDraft(PostAction.NEW_POST, null, null, text, uris);
        push(commandBox);
    }

    @Override
    public ProfileInfo peek() {
        return profile;
    }

    @Override
    public void push(BaseFragment view) {
        // Pushed onto fragmentStack too, which hasFragment checks for the top fragment.
        fragmentStack.attachView(view);
        // replace with addToBackStack keeps one fragment in the stub. commitAllowingStateLoss
        // means a push that arrives after state is saved, such as one from the login callback,
        // does not throw.
        getFragmentManager().beginTransaction()
                .replace(R.id.commandBoxViewStub, view, view.getScreenName())
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    @Override
    public void pop() {
        // Popping closes the whole activity rather than unwinding the fragment back stack.
        finish();
    }

    @Override
    public boolean isTop(Fragment fragment) {
        return fragmentStack.hasFragment(fragment);
    }

    @Override
    public Toggleable getDrawer() {
        return AppController.getInstance().getAdapter();
    }

    @Override
    public TaskPresenter getTeamPresenter() {
        return AppController.getInstance().getPostHelper();
    }

    /**
     * getTagPresenter and getSession both return the command box delegate, which can be null
     * before login, as sendPost's check shows.
     */
    @Override
    public MainActions getTagPresenter() {
        return AppController.getInstance().getCommandBoxDelegate();
    }

    @Override
    public UriHandler getSession() {
        return AppController.getInstance().getCommandBoxDelegate();
    }
}
