/*
 * Runs the command box screen. onCreateView builds the panel, wires each button to a small
 * listener class that calls back into this fragment, and creates the date-time dialog once.
 * onResume reads the controller's summary to choose the mode, title and draft text. onPause and
 * the back button write the text back through saveDraft. submitCommand checks and prefixes the
 * text, stores it in the summary, then either starts the fly-away animation for a new post or
 * finishes and closes; input and post button stay disabled from then until onSendFinished.
 */
package com.elvotra.android1.views.commandbox;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.elvotra.android1.R;
import com.elvotra.android1.core.SessionScreen;
import com.elvotra.android1.core.ClassProvider;
import com.elvotra.android1.core.ItemGroups;
import com.elvotra.android1.core.ProfileInfo;
import com.elvotra.android1.core.Summary;
import com.elvotra.android1.core.TaskPresenter;
import com.elvotra.android1.core.Toggleable;
import com.elvotra.android1.suggest.PrefixSuggester;
import com.elvotra.android1.suggest.TeamSuggester;
import com.elvotra.android1.util.PostTitleFormatter;
import com.elvotra.android1.util.UiUtils;
import com.elvotra.android1.util.ViewUtils;
import com.elvotra.android1.views.BaseFragment;
import com.elvotra.android1.views.post.PostFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Composes a post, comment, edit or answer from one text box using prefix commands: # tag, @
 * mention, + team and a / date. The host activity must implement SessionScreen.
 */
public class CommandBoxFragment extends BaseFragment
        implements ClassProvider, CommandBoxHost {

    /**
     * Set by bindHost, and every service reference below comes from it, so a null host means they
     * are rebound in onResume.
     */
    SessionScreen host;

    // Services
    TaskPresenter postManager;
    /**
     * Holds the summary that carries mode, draft text and draft key; it also refreshes, finds
     * posts and provides attachment groups.
     */
    com.elvotra.android1.core.MainActions commandBoxController;
    /**
     * Provides the team token and the current user; a non-null user makes a new post private and
     * hides the team button.
     */
    private ProfileInfo draftStore;
    private Toggleable sessionStore;

    /**
     * Read from the summary in onResume; onSendFinished checks it to decide whether draftKey moves
     * on.
     */
    private PostAction mode;
    private ImageView previewImageView;
    TextView titleView;
    private ProgressBar sendingProgress;
    Button sentButton;
    private TextView attachCountView;
    private Button teamButton;
    private Button postButton;
    private CommandBoxSuggestionAdapter suggestionsAdapter;
    /**
     * Same list object the adapter wraps, so rows and SuggestionClickListener's positional lookups
     * stay in step.
     */
    final List suggestions = new ArrayList();

    EditText commandBoxInput;
    ListView suggestionsList;

    AttachmentsFragment attachmentsFragment;
    PostFragment postFragment;
    /**
     * Used by the listeners to insert suggestions and the picked date into the input.
     */
    MentionTextWatcher textWatcher;
    /**
     * Not assigned in this class; while it is 0, updateSuggestionsHeight sets the list height to
     * 0.
     */
    int panelHeight;

    Dialog dateTimeDialog;
    DatePicker datePicker;
    TimePicker timePicker;

    /**
     * Loaded from draftStore in onResume, replaced when a team suggestion is tapped, and prepended
     * as +name by submitCommand.
     */
    String teamName = null;
    /**
     * saveDraft writes only while the summary's tertiary value still equals this key.
     */
    private String draftKey = null;
    /**
     * Stored by setKey for a new post; SendClickListener opens the post with it.
     */
    String pendingPostId;

    @Override
    protected String getScreenTitle() {
        return "Command Box";
    }

    @Override
    protected Class getScreenClass() {
        return CommandBoxFragment.class;
    }

    @Override
    public EditText getInput() {
        return commandBoxInput;
    }

    /**
     * Throws ClassCastException if the activity is not a SessionScreen. Called from onCreateView,
     * and again from onResume when the references are missing.
     */
    private void bindHost() {
        this.host = (SessionScreen) getActivity();
        this.draftStore = host.peek();

        this.postManager = host.getTeamPresenter();
        this.commandBoxController = host.getTagPresenter();

        sessionStore = host.getDrawer();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);
        bindHost();

        // Reuses an instance already registered under its class name instead of building a new one
        // on every view creation.
        this.attachmentsFragment = (AttachmentsFragment) getFragmentManager().findFragmentByTag(AttachmentsFragment.class.getName());
        if(this.attachmentsFragment == null) {
            this.attachmentsFragment = new AttachmentsFragment();
        }

        this.postFragment = (PostFragment) getFragmentManager().findFragmentByTag(PostFragment.class.getName());
        if(this.postFragment == null) {
            this.postFragment =  new PostFragment();
        }

        // attachToRoot is false because the fragment returns the panel and the framework adds it
        // to container.
        RelativeLayout commandBoxPanel = (RelativeLayout) inflater.inflate(R.layout.commandbox, container, false);

        // The navigation bar

        Button backButton = (Button) commandBoxPanel.findViewById(R.id.commandBoxNavBarLeftButton);
        backButton.setOnClickListener(new NavBackClickListener(this));

        titleView = (TextView) commandBoxPanel.findViewById(R.id.commandBoxTitle);
        titleView.setText("");

        sendingProgress = (ProgressBar) commandBoxPanel.findViewById(R.id.commandBoxSendingProgress);
        sendingProgress.setVisibility(View.INVISIBLE);

        sentButton = (Button) commandBoxPanel.findViewById(R.id.commandBoxSentButton);
        sentButton.setVisibility(View.INVISIBLE);
        // Hidden until setKey reports a key for a new post.
        sentButton.setOnClickListener(new SendClickListener(this));

        // The command buttons

        Button tagButton = (Button) commandBoxPanel.findViewById(R.id.commandTagButton);
        tagButton.setOnClickListener(new TagClickListener(this));

        Button mentionButton = (Button) commandBoxPanel.findViewById(R.id.commandAssigneeButton);
        mentionButton.setOnClickListener(new MentionClickListener(this));

        teamButton = (Button) commandBoxPanel.findViewById(R.id.commandTeamButton);
        teamButton.setOnClickListener(new TeamClickListener(this));

        Button dateTimeButton = (Button) commandBoxPanel.findViewById(R.id.commandDateTimeButton);
        dateTimeButton.setOnClickListener(new DateTimeClickListener(this));

        Button attachButton = (Button) commandBoxPanel.findViewById(R.id.commandAttachButton);
        attachButton.setOnClickListener(new AttachClickListener(this));
        attachCountView = (TextView) commandBoxPanel.findViewById(R.id.commandAttachButtonCountTextView);
        attachCountView.setText("");

        postButton = (Button) commandBoxPanel.findViewById(R.id.commandPostButton);
        postButton.setOnClickListener(new PostClickListener(this));

        // The text box

        textWatcher = new MentionTextWatcher(this);

        commandBoxInput = (EditText) commandBoxPanel.findViewById(R.id.commandBox);
        commandBoxInput.setText("");
        commandBoxInput.addTextChangedListener(textWatcher);
        commandBoxInput.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this));

        previewImageView = (ImageView) commandBoxPanel.findViewById(R.id.commandBoxImageView);
        previewImageView.setVisibility(View.INVISIBLE);

        // The suggestion list

        this.suggestionsAdapter = new CommandBoxSuggestionAdapter(getActivity(), suggestions);
        this.suggestionsList = (ListView) commandBoxPanel.findViewById(R.id.commandBoxSuggestions);
        suggestionsList.setAdapter(suggestionsAdapter);
        suggestionsList.setOnItemClickListener(new SuggestionClickListener(this));

        // The date time picker
        dateTimeDialog = new Dialog(getActivity(), android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
        // Built once per view creation and then only shown and dismissed, so the pickers keep
        // their last values between openings.
        dateTimeDialog.setContentView(R.layout.date_time_picker);
        dateTimeDialog.setTitle("Pick Date & Time");
        datePicker = (DatePicker) dateTimeDialog.findViewById(R.id.datePicker);
        timePicker = (TimePicker) dateTimeDialog.findViewById(R.id.timePicker);
        Button dateTimeOkButton = (Button) dateTimeDialog.findViewById(R.id.dateTimePickerOKButton);
        Button dateTimeCancelButton = (Button) dateTimeDialog.findViewById(R.id.dateTimePickerCancelButton);
        dateTimeOkButton.setOnClickListener(new DateTimeOkClickListener(this));
        dateTimeCancelButton.setOnClickListener(new DateTimeCancelClickListener(this));
        return commandBoxPanel;
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void onResume() {
        super.onResume();

        // Rebinds only when a reference is missing.
        if(draftStore == null || host == null) {
            bindHost();
        }

        // Runs before the summary is read, so mode, draft and key below reflect the summary after
        // this call.
        commandBoxController.handleAction(this);

        Summary summary = commandBoxController.getSummary();
        // Primary value picks the mode, text is the draft, and tertiary is the key that later
        // guards saveDraft.
        this.mode = PostAction.fromValue(summary.getPrimary());
        String draft = summary.getText();
        this.teamName = draftStore.getToken();
        draftKey = summary.getTertiary();

        // The team button shows only for a new post without a current user, the one case where a
        // team still has to be picked.
        teamButton.setVisibility(View.INVISIBLE);
        switch(mode) {
        case NEW_POST:
            // The team title goes in first and is replaced by the current user's mobile when a
            // user is set.
            titleView.setText(PostTitleFormatter.format(this.teamName));
            if(draftStore.getCurrentUser() != null) {
                titleView.setText(draftStore.getCurrentUser().getMobile());
            } else {
                teamButton.setVisibility(View.VISIBLE);
            }
            break;
        case EDIT_POST:
            titleView.setText("Edit");
            break;
        case ADD_COMMENT:
            titleView.setText("Add comment");
            break;
        case ANSWER_QUESTION:
            titleView.setText("Answer");
            break;
        }

        updateAttachCount();

        // Restored after the title; setText fires the text watcher just as typing would.
        commandBoxInput.setText(draft);
        UiUtils.showKeyboard(this.commandBoxInput);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saves on every pause, so leaving the screen keeps the typed draft.
        saveDraft();
    }

    final void closeCommandBox() {
        // The keyboard is hidden before pop, while the input view is still attached.
        UiUtils.hideKeyboard(this.commandBoxInput);
        host.pop();
    }

    /**
     * Counts the closed list of the controller's groups; null groups or a null list count as 0 and
     * show blank, and three items show "3".
     */
    private void updateAttachCount() {
        ItemGroups groups = commandBoxController.getGroups();
        long attachmentCount = 0L;
        if(groups != null) {
            List closed = groups.getClosed();
            attachmentCount = (closed == null) ? 0L : closed.size();
        }
        attachCountView.setText(attachmentCount > 0L ? "" + attachmentCount : "");
    }    

    /**
     * The draft key check keeps text typed for one summary from being written into another.
     */
    public void saveDraft() {
        String draft = null;
        if(commandBoxInput != null) {
            Editable input = commandBoxInput.getText();
            draft = input.toString();
        }

        Summary summary = commandBoxController.getSummary();
        if(summary != null && summary.getTertiary().equals(draftKey)
                && draft != null) { // don't overwrite, if draft is null
            summary.setText(draft);
        }
    }

    /**
     * Empty trimmed input shows a toast. A missing team shows a toast and starts a + prefix; a
     * team can come from the text, teamName, the current user or the summary. Otherwise the
     * command is built and sent.
     */
    final void submitCommand() {
        Editable input = commandBoxInput.getText();
        String validInput = input.toString().trim();

        // True when the trimmed text already matches a team command, in which case no +team prefix
        // is added.
        boolean containsTeam = TeamSuggester.getInstance().matches(validInput);
        String summaryTeam = commandBoxController.getSummary().getSecondary();
        if(validInput.length() == 0) {
            UiUtils.showToast(getActivity(),
                    "You'll need to enter some text in the Command Box before you can post.", Toast.LENGTH_LONG);
        } else {
            if(!containsTeam && this.teamName.isEmpty() && draftStore.getCurrentUser() == null
                    && summaryTeam == null) {
                UiUtils.showToast(getActivity(), "You'll need to select a team before you can post.", Toast.LENGTH_LONG);
                // A simulated tap on the team button dispatches a + prefix, so team suggestions
                // can start.
                teamButton.callOnClick();
            } else {
                // Stays disabled until onSendFinished, so the post button cannot fire again while
                // sending.
                commandBoxInput.setEnabled(false);
                postButton.setEnabled(false);
                PostAction action = PostAction.fromValue(commandBoxController.getSummary().getPrimary());

                String command = validInput;
                // Example: teamName Design, text fix bug, a new post and no + in the text give
                // +Design fix bug; a current user titled T then makes it @T #private +Design fix
                // bug.
                if((action == PostAction.NEW_POST ||
                        (action == PostAction.EDIT_POST && summaryTeam == null))
                        && !this.teamName.isEmpty() && !containsTeam) {
                    command = "+" + this.teamName + " " + command;
                }
                if(action == PostAction.NEW_POST && draftStore.getCurrentUser() != null) {
                    command = "@" + draftStore.getCurrentUser().getTitle() + " #private " + command;
                }
                commandBoxController.getSummary().setText(command);
                // A new post is sent here and finishes when the animation ends; other actions
                // finish at once and close the screen.
                if(action == PostAction.NEW_POST) {
                    commandBoxController.handleAction(this);
                    startSendAnimation();
                } else {
                    onSendFinished();
                    closeCommandBox();
                }
                // Cleared after startSendAnimation took its snapshot, so the flying preview still
                // shows the sent text.
                commandBoxInput.setText("");

            }
        }
    }

    /**
     * Reverses the disabling in submitCommand. For a new post, draftKey moves to the controller's
     * current key after refresh, so later saves compare against that key.
     */
    final void onSendFinished() {
        commandBoxController.refresh();
        updateAttachCount();
        if(mode == PostAction.NEW_POST) {
            draftKey = commandBoxController.getCurrentKey();
        }
        commandBoxInput.setEnabled(true);
        postButton.setEnabled(true);
    }

    /**
     * Puts prefix at the cursor so it starts a word. With an empty input or the cursor at 0, the
     * mapped key event is dispatched as is. With hi# and #, the # is removed as a toggle off. With
     * hi# and @, the # gives way to the @ event. With hi and #, a space is typed first.
     */
    void dispatchPrefixKey(String prefix) {
        Editable input = commandBoxInput.getText();
        String inputString = input.toString();
        int position = commandBoxInput.getSelectionEnd();
        if(inputString.length()==0 || position == 0) {
            KeyEvent event = (KeyEvent) PrefixSuggester.getKeyEvents().get(prefix);
            commandBoxInput.dispatchKeyEvent(event);
        } else {
            String left = input.subSequence(position - 1, position).toString();
            // Only a character that is a key of PrefixSuggester's instances map counts as a prefix
            // here.
            if( PrefixSuggester.getInstances().containsKey(left) ) {
                // previous character is a prefix: pressing the same one removes it
                boolean toggleOff = prefix.equals(left);
                Editable output = input.replace(position - 1, position, "");
                commandBoxInput.setText(output);
                // setText resets the cursor, so it is put back one place left of where it was.
                commandBoxInput.setSelection(position - 1);
                if(!toggleOff) {
                    KeyEvent event = (KeyEvent) PrefixSuggester.getKeyEvents().get(prefix);
                    commandBoxInput.dispatchKeyEvent(event);
                }
            } else if(left.equals(" ")) { // character = space
                KeyEvent event = (KeyEvent) PrefixSuggester.getKeyEvents().get(prefix);
                commandBoxInput.dispatchKeyEvent(event);
            } else {
                KeyEvent spaceKey = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SPACE);
                commandBoxInput.dispatchKeyEvent(spaceKey);
                KeyEvent event = (KeyEvent) PrefixSuggester.getKeyEvents().get(prefix);
                commandBoxInput.dispatchKeyEvent(event);
            }
        }
    }

    /**
     * The adapter wraps the suggestions field itself, so clearing and adding here also change the
     * list that clicks read by position.
     */
    @Override
    public void setSuggestions(List suggestions) {
        suggestionsAdapter.clear();
        suggestionsAdapter.addAll(suggestions);
        suggestionsAdapter.notifyDataSetChanged();
        updateSuggestionsHeight();
    }

    public void updateSuggestionsHeight() {
        // Example: panelHeight 1000 gives 800.
        int height = (int) (panelHeight * 0.8);
        ViewUtils.setHeight(suggestionsList, height);
    }

    @Override
    public void refreshSuggestions() {
        // Hides the list by collapsing its height to 0; the items stay in the adapter.
        ViewUtils.setHeight(suggestionsList, 0);
    }

    @Override
    public Class getType() {
        return getClass();
    }

    /**
     * Acts only in NEW_POST mode: it keeps key for SendClickListener and swaps the progress
     * spinner for the sent button.
     */
    @Override
    public void setKey(String key) {
        Summary summary = commandBoxController.getSummary();
        if(summary != null) {
            PostAction mode = PostAction.fromValue(summary.getPrimary());
            if(mode == PostAction.NEW_POST) {
                this.pendingPostId = key;

                sendingProgress.setVisibility(View.INVISIBLE);
                sentButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Shows a bitmap snapshot of the input in previewImageView and flies that image away, while
     * the real input stays in place.
     */
    private void startSendAnimation() {
        sendingProgress.setVisibility(View.VISIBLE);

        sentButton.setVisibility(View.INVISIBLE);
        // Enabling and building the cache lets getDrawingCache return the input as currently
        // drawn.
        commandBoxInput.setDrawingCacheEnabled(true);
        commandBoxInput.buildDrawingCache(true);
        Bitmap bitmap = Bitmap.createBitmap(commandBoxInput.getDrawingCache());
        commandBoxInput.setDrawingCacheEnabled(false);
        previewImageView.setImageBitmap(bitmap);
        previewImageView.setVisibility(View.VISIBLE);

        Animation.AnimationListener listener = new AnimationEndListener(this);
        startFlyAnimation(previewImageView, listener);
    }

    private void startFlyAnimation(final View view, Animation.AnimationListener listener) {
        // Get the dimensions of the device
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

        int[] coords = new int[2];
        view.getLocationOnScreen(coords); // upper left corner

        // Offsets move the view's bottom-right corner to the screen's bottom-right: on a 1080x1920
        // screen, a 1000x200 view at (40,300) gives x=40 and y=1420.
        int x = metrics.widthPixels - view.getMeasuredWidth() - coords[0];
        int y = metrics.heightPixels - view.getMeasuredHeight() - coords[1];
        Log.v("Elvotra", "x:" + x + " y:" + y);
        AnimationSet set = new AnimationSet(true);
        // fillAfter keeps the shrunken end state, so the preview stays invisible afterwards; the
        // 1000 ms and the interpolator apply to both children.
        set.setFillAfter(true);
        set.setDuration(1000);
        set.setInterpolator(new AccelerateDecelerateInterpolator());
        TranslateAnimation translate = new TranslateAnimation(0, x, 0, y);
        // Shrinks to 0 around a pivot at the parent's right edge and top, alongside the
        // translation.
        ScaleAnimation scale = new ScaleAnimation(1, 0, 1, 0, Animation.RELATIVE_TO_PARENT, 1.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
        // Only the scale child carries the listener, so onSendFinished runs once, when the scale
        // ends.
        scale.setAnimationListener(listener);
        set.addAnimation(translate);
        set.addAnimation(scale);
        view.startAnimation(set);
    }

}
