package com.elvotra.android1.views.post;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;

import com.elvotra.android1.R;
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

/**
 * Hosts the post screen and the fragments opened from it
 */
public class PostActivity extends BaseActivity implements ProjectScreen, SessionScreen {

    private final PostController postController = new PostController(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.post_activity);

        FragmentManager manager = getFragmentManager();
        // commitAllowingStateLoss lets the transaction run even after state has been saved, at the
        // cost that it may not be restored. A restored activity gets its fragments back instead.
        if (savedInstanceState == null)
            manager.beginTransaction()
                    .replace(R.id.postViewStub, new PostFragment())
                    .addToBackStack(null)
                    .commitAllowingStateLoss();
    }

    @Override
    public void push(BaseFragment fragment) {
        // The fragment is registered with fragmentStack before it is shown. Its screen name
        // becomes the fragment tag.
        fragmentStack.attachView(fragment);
        getFragmentManager().beginTransaction()
                .setCustomAnimations(R.animator.in_from_right, R.animator.out_to_left,
                        R.animator.in_from_left, R.animator.out_to_right)
                .replace(R.id.postViewStub, fragment, fragment.getScreenName())
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    @Override
    public void pop() {
        // The fragment is popped from fragmentStack before the activity finishes.
        fragmentStack.popFragment();
        finish();
    }

    @Override
    public boolean isTop(Fragment fragment) {
        return fragmentStack.hasFragment(fragment);
    }

    @Override
    public ProfileInfo peek() {
        return profile;
    }

    @Override
    public TaskPresenter getTeamPresenter() {
        return AppController.getInstance().getPostHelper();
    }

    @Override
    public MainActions getTagPresenter() {
        // One PostController per activity, so a pending post created through it is seen by every
        // fragment here.
        return postController;
    }

    @Override
    public UriHandler getSession() {
        return postController;
    }

    @Override
    public Toggleable getDrawer() {
        return AppController.getInstance().getAdapter();
    }
}
