/*
 * Shows one post and its child posts in a list, and wires the screen's buttons and rows to the
 * listener classes in this package. Its collaborators come from the host ProjectScreen: a
 * presenter that loads the post and reports back through onDeleted, onSaved and onError, a command
 * box that takes drafts, and a navigation stack that shows or leaves screens. onResume takes the
 * post key from a VIEW intent and hands it to the presenter. onDeleted then refills the adapter
 * with the post first and its children after it. The package-private fields are read directly by
 * the listener classes.
 */
package com.elvotra.android1.views.post;

import android.app.AlertDialog;
import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.elvotra.android1.R;
import com.elvotra.android1.core.ClassProvider;
import com.elvotra.android1.core.MainActions;
import com.elvotra.android1.core.NavigationStack;
import com.elvotra.android1.core.ProjectScreen;
import com.elvotra.android1.core.TaskListener;
import com.elvotra.android1.core.TaskPresenter;
import com.elvotra.android1.core.Toggleable;
import com.elvotra.android1.greendao.generated.Post;
import com.elvotra.android1.services.rest.ElvotraRestApiIntentService;
import com.elvotra.android1.util.UiUtils;
import com.elvotra.android1.views.BaseFragment;
import com.elvotra.android1.views.commandbox.CommandBoxFragment;
import com.elvotra.android1.views.commandbox.PostAction;

import java.util.ArrayList;

public class PostFragment extends BaseFragment implements TaskListener, ClassProvider
        , PostActionListener {

    /**
     * The host activity seen as a navigation stack. Listeners use it to push the command box or
     * pop this screen.
     */
    NavigationStack activityCallback;
    /**
     * Source of the shown post through getTask; this fragment registers as its listener in
     * onCreateView.
     */
    TaskPresenter presenter;
    MainActions commandBox;
    /**
     * Single command box screen, reused from the fragment manager when one already exists.
     */
    CommandBoxFragment commandFragment;
    PostAdapter adapter;
    private ProgressBar progressBar;
    private Button editButton;
    private Button deleteButton;
    /**
     * The host's drawer; pending command box actions are handled in onStart only once it reports
     * ready.
     */
    private Toggleable editor;

    @Override
    protected String getScreenTitle() {
        return "Post";
    }

    @Override
    protected Class getScreenClass() {
        return PostFragment.class;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView;
        super.onCreateView(inflater, container, savedInstanceState);
        // The host must be a ProjectScreen, or this cast throws a ClassCastException.
        ProjectScreen activity = (ProjectScreen) getActivity();
        activityCallback = activity;
        presenter = activity.getTeamPresenter();
        // Registered before any request, so the presenter's callbacks reach this fragment.
        presenter.setListener(this);
        commandBox = activity.getTagPresenter();
        editor = activity.getDrawer();
        FragmentManager man = getFragmentManager();
        // Looked up by its class name as the tag, so a command box already added is reused instead
        // of a second one being created.
        commandFragment = (CommandBoxFragment) man.findFragmentByTag(
                CommandBoxFragment.class.getName());
        if (commandFragment == null) {
            commandFragment = new CommandBoxFragment();
        }

        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.post, container, false);

        Button button = (Button) rootView.findViewById(R.id.postBackButton);
        button.setOnClickListener(new BackClickListener(this));
        this.editButton = (Button) rootView.findViewById(R.id.postEditButton);
        editButton.setOnClickListener(new EditClickListener(this));
        this.deleteButton = (Button) rootView.findViewById(R.id.postDeleteButton);
        deleteButton.setOnClickListener(new DeleteClickListener(this));
        this.progressBar = (ProgressBar) rootView.findViewById(R.id.postProgressBar);
        // Hidden until onSaved shows it.
        this.progressBar.setVisibility(View.GONE);

        // Starts empty; onDeleted fills it once the presenter has a post.
        adapter = new PostAdapter(getActivity(), new ArrayList<Post>(), this, presenter.getProjectDaoProvider());
        ListView lv = (ListView) rootView.findViewById(R.id.postListView);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new CommentItemClickListener(this));
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (activityCallback.isTop(commandFragment)) {
            activityCallback.push(commandFragment);
        }

        if (editor.isReady()) {
            // The command box gets this fragment so it can act on the post screen.
            commandBox.handleAction(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The post key is taken from a VIEW intent, if one was given
        boolean fromGcm = false;
        Intent intent = getActivity().getIntent();
        String key = null;
        // Only a VIEW action carries a key; any other or missing intent leaves key null.
        if (intent != null && intent.getAction() != null
                && intent.getAction().equals(Intent.ACTION_VIEW)) {
            key = intent.getStringExtra(Intent.ACTION_VIEW);
            // Boolean extra defaulting to false, forwarded with the key.
            fromGcm = intent.getBooleanExtra("GcmIntentService", false);

            // Reset the intent so that subsequent onResume calls don't pick it up
            getActivity().setIntent(null);
        }

        if (key != null) {
            // With a key, the presenter gets the key and the flag. Without one, which includes
            // every onResume after the intent was cleared, the presenter's delete runs.
            presenter.setField(key, fromGcm);
        } else {
            presenter.delete();
        }

    }

    /**
     * Null until the presenter has a post, which is why onDeleted and setKey check for null.
     */
    final Post currentPost() {
        return presenter.getTask();
    }

    @Override
    public void onDeleted() {
        Post post = currentPost();
        if (post != null) {
            // refresh reloads the post from the database, and resetChildPosts drops the cached
            // child list so that getChildPosts queries it again.
            post.refresh();
            post.resetChildPosts();

            // The adapter is null until the view has been created
            if (adapter != null) {
                // Row order is relied on elsewhere: position 0 is the post, as ReplyClickListener
                // and CommentItemClickListener expect.
                adapter.clear();
                adapter.add(post);
                adapter.addAll(post.getChildPosts());
                adapter.notifyDataSetChanged();
            }

            // Edit and delete are shown only while the post is locked; otherwise they are removed
            // from the layout.
            editButton.setVisibility((post.getLocked()) ? View.VISIBLE : View.GONE);
            deleteButton.setVisibility((post.getLocked()) ? View.VISIBLE : View.GONE);
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSaved() {
        // Only shows progress; onDeleted or onError hides it again.
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(String error) {
        progressBar.setVisibility(View.GONE);
        UiUtils.showToast(getActivity(), error, Toast.LENGTH_LONG);
        // Leave the post screen
        activityCallback.pop();
    }

    @Override
    public void onReplyRequested(String postId) {
        // Reply passes the id as the first id argument; comment below passes it as the second.
        commandBox.pushDraft(PostAction.ANSWER_QUESTION, postId, null, "");
        activityCallback.push(commandFragment);
    }

    @Override
    public void onCommentRequested(String postId) {
        commandBox.pushDraft(PostAction.ADD_COMMENT, null, postId, null);
        activityCallback.push(commandFragment);
    }

    /**
     * Only commentId goes to the server; postId rides along in the callback into the draft.
     */
    public void editComment(final String postId, final String commentId) {
        ElvotraRestApiIntentService.editCommand(commentId, null,
                new EditCommandCallback(this, commentId, postId));
    }

    /**
     * The id may be the shown post or one of its comments. DeleteConfirmListener compares it with
     * the shown post to decide whether to leave the screen.
     */
    final void confirmDelete(final String postId) {
        new AlertDialog.Builder(getActivity())
                .setTitle("Delete post")
                .setMessage("Are you sure?")
                .setPositiveButton("Yes", new DeleteConfirmListener(this, postId))
                .setNegativeButton("No", null)
                .show();
    }

    @Override
    public Class getType() {
        // Returns the runtime class, which differs from getScreenClass for a subclass.
        return this.getClass();
    }

    @Override
    public void setKey(String key) {
        Post post = currentPost();
        // The match ignores case, and a key for any other post is ignored.
        if (post != null && post.getTitle().equalsIgnoreCase(key)) {
            this.onDeleted();
        }
    }
}
