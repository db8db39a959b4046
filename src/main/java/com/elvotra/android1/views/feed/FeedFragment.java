/*
 * Shows a feed of posts as a pull-to-refresh list and sends taps on to the post, command-box and
 * search screens. onCreateView builds the views with the controls disabled. onStart logs in first
 * when offline, and then bindFeed attaches the feed controller and enables the controls. A service
 * response goes through onFeedLoaded to SaveFeedTask, which stores it and starts LoadFeedTask,
 * which reads the stored posts back into showFeedItems. The loading flag is set by page requests
 * and cleared by finishRefresh or onError. The listener and task classes in this package read the
 * package-private fields directly.
 */
package com.elvotra.android1.views.feed;

import android.app.Activity;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.Display;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.elvotra.android1.R;
import com.elvotra.android1.core.DaoSource;
import com.elvotra.android1.core.DraftChangeListener;
import com.elvotra.android1.core.DraftKind;
import com.elvotra.android1.core.IndexMapper;
import com.elvotra.android1.core.ListScreen;
import com.elvotra.android1.core.MainActions;
import com.elvotra.android1.core.Navigator;
import com.elvotra.android1.core.PostDraft;
import com.elvotra.android1.core.TaskPresenter;
import com.elvotra.android1.core.ProfileInfo;
import com.elvotra.android1.core.Log2;
import com.elvotra.android1.core.TextCallback;
import com.elvotra.android1.core.async.tasks.base.BaseTask;
import com.elvotra.android1.greendao.dao.PostSync;
import com.elvotra.android1.greendao.dao.UserHelper;
import com.elvotra.android1.greendao.dao.UserQueryHelper;
import com.elvotra.android1.greendao.generated.Post;
import com.elvotra.android1.greendao.generated.ElvotraUserQuery;
import com.elvotra.android1.rest.api.AbstractResponse;
import com.elvotra.android1.rest.api.app.action.post.AppActionPost_GetAll;
import com.elvotra.android1.services.rest.ServiceCallback;
import com.elvotra.android1.services.rest.ElvotraRestApiIntentService;
import com.elvotra.android1.util.UiUtils;
import com.elvotra.android1.views.BaseFragment;
import com.elvotra.android1.views.commandbox.CommandBoxFragment;
import com.elvotra.android1.views.commandbox.PostAction;
import com.elvotra.android1.views.post.PostFragment;
import com.elvotra.android1.views.search.SearchFragment;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * The DaoSource getters delegate to the feed controller's own DaoSource, so they only work after
 * bindFeed has run.
 */
public class FeedFragment extends BaseFragment
        implements AbsListView.OnScrollListener, AdapterView.OnItemClickListener, DaoSource, TextCallback, ServiceCallback, FeedView {

    /**
     * Package-private fields are read directly by the listener and task classes of this package.
     */
    ListScreen menuScreen;
    ProfileInfo loginState;
    /**
     * Holds the activity cast in bindHost; the same object is also stored in dimensions as the
     * IndexMapper.
     */
    private com.elvotra.android1.core.BoardComponent host;
    private IndexMapper dimensions;
    Navigator pushManager;
    private DraftChangeListener authManager;
    /**
     * Null until bindFeed runs; onResume and onEvent check for null before using it.
     */
    PostDraft feedController;
    private TaskPresenter detailNavigator;
    private MainActions postComposer;
    private Button menuButton;
    private TextView menuCounter;
    private Button feedTeamButton;
    private RelativeLayout feedSearchBar;
    EditText searchEditText;
    private Button navRightButton;
    private PostFragment postFragment;
    /**
     * True from the start of a page request until finishRefresh or onError runs; while it is set,
     * loadFeed, reloadFirstPage and loadNextPage do nothing.
     */
    private boolean loading;
    private CommandBoxFragment commandBoxFragment;
    private SearchFragment searchResultsFragment;
    private ProgressBar progressBar;
    GestureDetector gestureDetector;
    /**
     * List position restored by every showFeedItems call: the last visible row when paging, the
     * first visible row when a post is opened, and 0 after a new text result.
     */
    private int lastScrollPosition;
    private PullToRefreshListView refreshListView;
    private ListView listView;
    private Button addPostButton;
    /**
     * Read by SearchCloseClickListener, and saved and restored through the instance-state bundle.
     */
    boolean searchActive;
    private boolean searchHasFocus;
    private EmptyStateViews emptyState;
    private FeedAdapter adapter;

    public FeedFragment() {
        super();
        searchActive = false;
        searchHasFocus = false;
    }

    /**
     * Replaces the adapter's contents with one change notification, then turns automatic
     * notification off again so later clear and add calls only take effect when notified
     * explicitly.
     */
    void showFeedItems(List items) {
        adapter.clear();
        adapter.addAll(items);
        adapter.notifyDataSetChanged();
        adapter.setNotifyOnChange(false);
        progressBar.setVisibility(View.GONE);
        listView.setSelection(lastScrollPosition);
        // The user query stored under the controller's title decides whether the empty state may
        // show: the query must exist and have user id 0.
        ElvotraUserQuery query = (ElvotraUserQuery) feedController.getDaoSource().getUserQueryDao().findByKey(feedController.getTitle());
        boolean noData = (query != null) && (query.getUserId() == 0L);
        // Example: a ready controller, zero items and a stored query with user id 0 show the empty
        // message; if any of the three fails, the list content stays visible. Every feed type
        // reaches the default branch and gets the same message.
        if ((feedController.isReady()) && (items.size() == 0) && (noData)) {
            switch (feedController.getType()) {
                default:
                    emptyState.showEmptyState("Woohoo!!", "You're up to date on everything!\nNow, start acting!", "Add something");
                    emptyState.setContentVisible(searchActive);
            }
        } else {
            emptyState.setContentVisible(true);
        }
        // Always ends the refresh, which clears loading and hides the pull indicator.
        finishRefresh();
    }

    @Override
    public void onResult(AbstractResponse response, String key) {
        // The cast assumes every response delivered here is a get-all post response; the key is
        // passed with it on to SaveFeedTask.
        onFeedLoaded((AppActionPost_GetAll.Response) response, key);
    }

    @Override
    protected String getScreenTitle() {
        return "Feed";
    }

    @Override
    protected Class getScreenClass() {
        return FeedFragment.class;
    }

    /**
     * The activity must implement BoardComponent or the cast throws ClassCastException; this runs
     * in onCreateView and again in onStart when fields are missing.
     */
    private void bindHost() {
        host = (com.elvotra.android1.core.BoardComponent) getActivity();
        dimensions = host;
        loginState = host.peek();
        authManager = host.getDataSource();
        pushManager = host.getSettings();
        menuScreen = host.getCommands();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        super.onCreateView(inflater, container, bundle);
        if (bundle != null) {
            // Restores the values onSaveInstanceState wrote under the same keys.
            searchActive = bundle.getBoolean("FEED_SEARCH_ACTIVE");
            searchHasFocus = bundle.getBoolean("FEED_SEARCH_HAS_FOCUS");
        }
        bindHost();
        // Child screens are reused by tag when the fragment manager still holds them, so a
        // re-created feed keeps the same instances; otherwise new ones are made.
        postFragment = (PostFragment) getFragmentManager().findFragmentByTag(PostFragment.class.getName());
        if (postFragment == null) {
            postFragment = new PostFragment();
        }
        commandBoxFragment = (CommandBoxFragment) getFragmentManager().findFragmentByTag(CommandBoxFragment.class.getName());
        if (commandBoxFragment == null) {
            commandBoxFragment = new CommandBoxFragment();
        }
        searchResultsFragment = (SearchFragment) getFragmentManager().findFragmentByTag(getQualifiedScreenName(SearchFragment.class));
        if (searchResultsFragment == null) {
            searchResultsFragment = new SearchFragment();
            // Only a newly created search fragment gets the screen prefix; a reused one keeps its
            // own.
            searchResultsFragment.setScreenPrefix(getScreenName());
        }
        // The adapter starts empty and is attached to the list only in bindFeed.
        adapter = new FeedAdapter(getActivity(), new ArrayList(), this, this, dimensions);
        adapter.setNotifyOnChange(false);
        gestureDetector = new GestureDetector(getActivity(), new FeedGestureListener(this));
        gestureDetector.setIsLongpressEnabled(false);
        View root = inflater.inflate(R.layout.feed, container, false);
        root.setOnTouchListener(new FeedTouchListener(this));

        menuButton = (Button) root.findViewById(R.id.menuButton);
        menuButton.setOnClickListener(new MenuButtonClickListener(this));

        menuCounter = (TextView) root.findViewById(R.id.menuCounter);
        menuCounter.setVisibility(View.INVISIBLE);

        feedTeamButton = (Button) root.findViewById(R.id.feedTeamButton);
        feedTeamButton.setText("");

        feedSearchBar = (RelativeLayout) root.findViewById(R.id.feedSearchBar);

        searchEditText = (EditText) root.findViewById(R.id.feedSearchBarEditText);
        searchEditText.setOnEditorActionListener(new SearchEditorActionListener(this));

        navRightButton = (Button) root.findViewById(R.id.feedNavBarRightButton);
        navRightButton.setOnClickListener(new SearchCloseClickListener(this));

        progressBar = (ProgressBar) root.findViewById(R.id.feedProgressBar);
        progressBar.setVisibility(View.GONE);

        refreshListView = (PullToRefreshListView) root.findViewById(R.id.feedListView);
        refreshListView.setOnRefreshListener(new FeedRefreshListener(this));

        listView = refreshListView.getRefreshableView();

        addPostButton = (Button) root.findViewById(R.id.feedAddPostButton);
        addPostButton.setOnClickListener(new AddPostClickListener(this));

        ImageView emptyIcon = (ImageView) root.findViewById(R.id.feedEmptyZeroImage);
        TextView emptyTitle = (TextView) root.findViewById(R.id.feedEmptyTitle);
        TextView emptyMessage = (TextView) root.findViewById(R.id.feedEmptyMessage);
        Button emptyButton = (Button) root.findViewById(R.id.feedEmptyButton);
        emptyButton.setOnClickListener(new EmptyButtonClickListener(this));

        emptyState = new EmptyStateViews(this, emptyIcon, emptyTitle, emptyMessage, emptyButton);
        emptyState.setContentVisible(true);
        updateSearchBar();
        // The controls stay disabled until bindFeed or onResume enables them.
        setControlsEnabled(false);
        return root;
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        bundle.putBoolean("FEED_SEARCH_ACTIVE", searchActive);
        bundle.putBoolean("FEED_SEARCH_HAS_FOCUS", searchHasFocus);
        super.onSaveInstanceState(bundle);
    }

    @Override
    public void onStart() {
        Log2.debug("Elvotra Feed Fragment", "onStart");
        super.onStart();
        if ((loginState == null) || (host == null)) {
            bindHost();
        }
        // When offline, shows progress and logs in first; bindFeed then runs from
        // LoginCallback.onSuccess instead of here.
        if (!loginState.isOnline()) {
            setControlsEnabled(false);
            progressBar.setVisibility(View.VISIBLE);
            // The one-time code comes from the launching intent's extras and is null if the extra
            // is absent.
            authManager.notifyDraftChanged(getActivity().getIntent().getStringExtra("GOOGLE_ONE_TIME_CODE"), new LoginCallback(this));
        } else {
            bindFeed();
        }
    }

    /**
     * Needs a bound host. This is where feedController is first set, so the DaoSource getters and
     * most handlers depend on it having run.
     */
    final void bindFeed() {
        pushManager.attach(getActivity());
        feedController = host.getLayout();
        feedController.setListener(this);
        detailNavigator = host.getTeamPresenter();
        postComposer = host.getTagPresenter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        listView.setOnScrollListener(this);
        if ((menuScreen != null) && (menuScreen.getPresenter() != null)) {
            feedTeamButton.setText(menuScreen.getPresenter().getTitle());
        } else {
            feedTeamButton.setText("");
        }
        resetSearch();
        setControlsEnabled(true);
        // loading is cleared before showCurrentFragment so that its fallback loadFeed is not
        // blocked.
        loading = false;
        showCurrentFragment();
    }

    /**
     * Restores whichever child screen the host reports on top, checking in this order: command
     * box, post, search results. The feed itself loads only when none of them is on top. Example:
     * when the post screen is on top, it is pushed again and the list is not reloaded.
     */
    final void showCurrentFragment() {
        if (host.isTop(commandBoxFragment)) {
            openCommandBox();
        } else if (host.isTop(postFragment)) {
            host.push(postFragment);
        } else if (host.isTop(searchResultsFragment)) {
            openSearchResults();
        } else {
            // The controller's busy state is read before setActive(false), and it decides whether
            // the first page is fetched again.
            boolean swipe = feedController.isBusy();
            feedController.setActive(false);
            loadFeed(swipe);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered only while resumed, so onEvent receives events only between onResume and
        // onPause.
        BaseTask.getEventBus().register(this);
        setControlsEnabled(true);
        if (feedController != null) {
            // Each resume rereads the stored posts once the controller is bound.
            loadFeedAsync();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        BaseTask.getEventBus().unregister(this);
    }

    @Override
    public PostSync getPostDao() {
        return feedController.getDaoSource().getPostDao();
    }

    @Override
    public UserHelper getUserDao() {
        return feedController.getDaoSource().getUserDao();
    }

    @Override
    public UserQueryHelper getUserQueryDao() {
        return feedController.getDaoSource().getUserQueryDao();
    }

    @Override
    public String resolveKey(String slug) {
        return feedController.getDaoSource().resolveKey(slug);
    }

    private void resetSearch() {
    }

    private void setControlsEnabled(boolean flag) {
        menuButton.setEnabled(flag);
        feedTeamButton.setEnabled(flag);
        navRightButton.setEnabled(flag);
        addPostButton.setEnabled(flag);
    }

    @Override
    public DraftKind getFeedType() {
        return feedController.getType();
    }

    @Override
    public boolean isFirstOptionSelected() {
        return feedController.isUnreadOnly();
    }

    @Override
    public boolean isTasksOption1Selected() {
        return feedController.isLocked();
    }

    @Override
    public boolean isTasksOption2Selected() {
        return feedController.isSaving();
    }

    @Override
    public Point getScreenSize() {
        // Fills a Point with the default display's size in pixels.
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        return point;
    }

    /**
     * Both selectSecondFeed and selectFirstFeed act only when the controller is ready, then clear
     * and refetch from the first page.
     */
    @Override
    public void selectSecondFeed() {
        if (feedController.isReady()) {
            feedController.setEnabled(false);
            reloadFeed(true);
        }
    }

    @Override
    public void selectFirstFeed() {
        if (feedController.isReady()) {
            feedController.setEnabled(true);
            reloadFeed(true);
        }
    }

    /**
     * Uses the same ready gate and first-page reload as the feed selectors above.
     */
    @Override
    public void setTasksOptions(boolean flag, boolean flag1) {
        if (feedController.isReady()) {
            feedController.applyFlags(flag, flag1);
            reloadFeed(true);
        }
    }

    @Override
    public boolean isSearchActive() {
        return searchActive;
    }

    /**
     * Closing search puts the team title back on the button, resets the menu screen, reactivates
     * its presenter and reloads the first page. Opening search only changes the bar and the
     * keyboard.
     */
    @Override
    public void toggleSearch() {
        searchActive = !searchActive;
        updateSearchBar();
        if (!searchActive) {
            setSearchText(menuScreen.getPresenter().getTitle());
            menuScreen.showEmpty();
            menuScreen.getPresenter().activate();
            loadFeed(true);
        }
    }

    /**
     * With search on, the team button is hidden and the search bar and right button are shown;
     * with search off it is the reverse, and the right button is set to INVISIBLE so it keeps its
     * space.
     */
    private void updateSearchUi() {
        feedTeamButton.setVisibility(searchActive ? View.GONE : View.VISIBLE);
        feedSearchBar.setVisibility(searchActive ? View.VISIBLE : View.GONE);
        navRightButton.setVisibility(!searchActive ? View.INVISIBLE : View.VISIBLE);
        navRightButton.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.nav_bar_search_advanced));
        emptyState.setContentVisible(true);
    }

    private void updateSearchBar() {
        updateSearchUi();
        if (searchActive) {
            UiUtils.showKeyboard(searchEditText);
        } else {
            UiUtils.hideKeyboard(searchEditText);
        }
    }

    /**
     * The typed text becomes the search fragment's keywords before that fragment is pushed.
     */
    public void openSearchResults() {
        UiUtils.hideKeyboard(searchEditText);
        searchResultsFragment.setKeywords(searchEditText.getText().toString());
        host.push(searchResultsFragment);
    }

    @Override
    public void onResult(String s) {
        // A new text result resets the scroll position so the reloaded list starts at the top.
        lastScrollPosition = 0;
        setSearchText(s);
        loadFeed(true);
    }

    /**
     * Skipped entirely while a request is running. Otherwise it rereads the stored list and, when
     * reload is true, also refetches the first page.
     */
    private void loadFeed(boolean reload) {
        if (!loading) {
            progressBar.setVisibility(View.VISIBLE);
            reloadFeed(reload);
            addPostButton.setEnabled(true);
        }
    }

    /**
     * Always rereads the stored posts; a true flag adds a first-page refetch.
     */
    private void reloadFeed(boolean flag) {
        loadFeedAsync();
        if (flag) {
            reloadFirstPage();
        }
    }

    /**
     * Sets loading and empties the list before discard so the old rows disappear at once. loading
     * stays set until finishRefresh or onError runs.
     */
    final void reloadFirstPage() {
        if (!loading) {
            loading = true;
            progressBar.setVisibility(View.VISIBLE);
            adapter.clear();
            adapter.notifyDataSetChanged();
            adapter.setNotifyOnChange(false);
            feedController.discard();
        }
    }

    final void loadNextPage() {
        // Needs at least three rows and no running request. Example: with 20 rows,
        // lastScrollPosition becomes the last visible row and 19 is passed to setLastModified.
        if ((adapter.getCount() - 2 > 0) && (!loading)) {
            loading = true;
            lastScrollPosition = listView.getLastVisiblePosition();
            feedController.setLastModified(adapter.getCount() - 1);
        }
    }

    /**
     * Unlike toggleSearch, this closes search without touching the keyboard and without reloading.
     */
    public void setSearchText(String s) {
        feedTeamButton.setText(s);
        searchActive = false;
        updateSearchUi();
    }

    /**
     * Event-bus callback. The work is posted to the UI thread, and it is dropped with a log line
     * when the fragment is detached, the login state is offline or the controller is not yet
     * bound.
     */
    public void onEvent(ActionResult result) {
        Activity activity = getActivity();
        if ((activity != null) && (loginState.isOnline()) && (feedController != null)) {
            activity.runOnUiThread(new ActionCompletionTask(this, result));
        } else {
            Log2.debug("Elvotra", "Feed Activity null");
        }
    }

    /**
     * A successful response is stored by SaveFeedTask, which then rereads the list. An error only
     * ends the refresh, so the current rows stay in place.
     */
    public void onFeedLoaded(AppActionPost_GetAll.Response r, String json) {
        if (!r.hasError()) {
            JSONArray jarr = (JSONArray) r.getData();
            (new SaveFeedTask(this, json)).execute(new JSONArray[]{jarr});
        } else {
            finishRefresh();
        }
    }

    /**
     * Each call starts a new task; nothing checks whether one is already running.
     */
    final void loadFeedAsync() {
        (new LoadFeedTask(this)).execute(new Void[0]);
    }

    /**
     * The common end of the load paths: it clears loading, turns auto-save on the controller back
     * on and hides the pull indicator, but leaves the progress bar alone.
     */
    final void finishRefresh() {
        loading = false;
        feedController.setAutoSave(true);
        refreshListView.onRefreshComplete();
    }

    /**
     * Unlike finishRefresh, this does not turn auto-save back on, but it does hide the progress
     * bar. The toast is skipped when the fragment is detached.
     */
    @Override
    public void onError(String s) {
        loading = false;
        progressBar.setVisibility(View.GONE);
        refreshListView.onRefreshComplete();
        if (getActivity() != null) {
            UiUtils.showToast(getActivity(), s, Toast.LENGTH_LONG);
        }
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int i, long l) {
        // While the menu screen reports empty, a tap only hides its progress and opens nothing.
        if (menuScreen.isEmpty()) {
            menuScreen.hideProgress();
        } else {
            // The pull-to-refresh header occupies position 0
            Post item = (Post) adapterview.getAdapter().getItem(i - 1);
            // The first open of an unpinned post pins it locally and sends a read call, so later
            // taps skip both steps.
            if (!item.getPinned()) {
                item.setPinned(true);
                item.update();
                ElvotraRestApiIntentService.readPost(item.getTitle(), null, null);
            }
            lastScrollPosition = listView.getFirstVisiblePosition();
            // A reply opens its parent post; a top-level post opens itself.
            Post parent = item.getParent() != null ? item.getParent() : item;
            detailNavigator.setTask(parent);
            host.push(postFragment);
        }
    }

    /**
     * The add button stays disabled while the command box is shown.
     */
    private void openCommandBox() {
        addPostButton.setEnabled(false);
        host.push(commandBoxFragment);
    }

    /**
     * The text is passed as the draft's last argument: AddPostClickListener sends null and
     * EmptyButtonClickListener sends an empty string.
     */
    final void createPost(String s) {
        postComposer.pushDraft(PostAction.NEW_POST, null, null, s);
        openCommandBox();
    }

    /**
     * Puts the text in the draft's second argument and pushes the command box directly, so, unlike
     * openCommandBox, it leaves the add button enabled.
     */
    @Override
    public void onReplyRequested(String s) {
        postComposer.pushDraft(PostAction.ANSWER_QUESTION, s, null, null);
        host.push(commandBoxFragment);
    }

    @Override
    public void onCommentRequested(String s) {
    }

    @Override
    public void onScroll(AbsListView abslistview, int i, int j, int k) {
    }

    @Override
    public void onScrollStateChanged(AbsListView abslistview, int i) {
    }

}
