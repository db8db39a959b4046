/*
 * Main screen that shows a sidebar menu list, a company panel with its own list, and a container
 * for fragments, and slides the panels sideways with property animations. onCreate registers the
 * activity with the sidebar presenter, finds the views, creates the empty company adapter and puts
 * the lazily created feed fragment in the container. showProgress binds the sidebar list to the
 * presenter's tasks and then calls setItems, which clears the company adapter and hands the new
 * items to LoadMenuItemsTask to add. push and pop keep fragmentStack in step with the fragment
 * manager's back stack. hideProgress and setRefreshing move the panels to offsets of 0, 80% of the
 * screen width or the full width.
 */
package com.elvotra.android1.views.main;

import android.app.Fragment;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.view.Display;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elvotra.android1.R;
import com.elvotra.android1.core.AppController;
import com.elvotra.android1.core.DraftChangeListener;
import com.elvotra.android1.core.ListScreen;
import com.elvotra.android1.core.ListScreenWithData;
import com.elvotra.android1.core.MainActions;
import com.elvotra.android1.core.MainScreen;
import com.elvotra.android1.core.Navigator;
import com.elvotra.android1.core.NavigatorView;
import com.elvotra.android1.core.PostDraft;
import com.elvotra.android1.core.ProfileInfo;
import com.elvotra.android1.core.TaskListPresenter;
import com.elvotra.android1.core.TaskPresenter;
import com.elvotra.android1.core.Toggleable;
import com.elvotra.android1.core.UriHandler;
import com.elvotra.android1.greendao.generated.ElvotraUser;
import com.elvotra.android1.util.BitmapUtils;
import com.elvotra.android1.views.BaseActivity;
import com.elvotra.android1.views.BaseFragment;
import com.elvotra.android1.views.feed.FeedFragment;
import com.elvotra.android1.views.main.menu.MenuItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Main screen holding the sidebar menu, the company panel and a fragment container at
 * mainViewStub. It registers itself with the sidebar presenter as both user and list screen.
 */
public class MainActivity extends BaseActivity implements MainScreen, ListScreenWithData {
    /**
     * Singleton taken when the activity is constructed. It supplies the presenters, adapter, login
     * manager and command box delegate that the accessor methods below return.
     */
    private AppController dependencies = AppController.getInstance();
    private GestureDetector gestureDetector;
    private ImageView backgroundImage;
    private ImageView avatarImage;
    private TextView usernameText;
    private ListView menuList;

    private View companyView;
    private ImageView companyBackgroundImage;
    private ImageView companyAvatarImage;
    private TextView companyNameText;
    /**
     * Package-private so LoadMenuItemsTask can reach them; menuAdapter feeds companyList, while
     * menuList gets its own adapter in showProgress.
     */
    ListView companyList;
    MainMenuAdapter menuAdapter;
    private View mainView;
    private FeedFragment mainFragment;
    /**
     * One-shot flag set by showEmpty and cleared by the next hideProgress, which then skips its
     * slide and task refresh.
     */
    private boolean skipMenuToggle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The same activity is registered twice, once as the screen and once as the target for
        // list data.
        dependencies.getSidebarPresenter().setActivity(this);
        dependencies.getSidebarPresenter().setListAdapter(this);

        setContentView(R.layout.main);


        // The listener claims down, scroll and fling events, and long-press is off, so
        // onTouchEvent gets a handled result for those gestures.
        gestureDetector = new GestureDetector(getApplicationContext(), new MenuGestureListener(this));
        gestureDetector.setIsLongpressEnabled(false);

        backgroundImage = (ImageView) findViewById(R.id.menuBackgroundImageView);
        avatarImage = (ImageView) findViewById(R.id.menuAvatar);
        usernameText = (TextView) findViewById(R.id.menuUsernameTextView);
        menuList = (ListView) findViewById(R.id.menuListView);

        Button settingsButton = (Button) findViewById(R.id.menuSettingsButton);
        settingsButton.setOnClickListener(new SettingsClickListener(this));

        companyView = findViewById(R.id.menuCompany);
        companyBackgroundImage = (ImageView) findViewById(R.id.menuCompanyBackgroundImageView);
        companyAvatarImage = (ImageView) findViewById(R.id.menuCompanyAvatar);
        companyNameText = (TextView) findViewById(R.id.menuCompanyTextView);
        companyList = (ListView) findViewById(R.id.menuCompanyListView);

        mainView = findViewById(R.id.mainViewStub);
        // Starts empty; setItems and LoadMenuItemsTask fill this instance later instead of
        // replacing it.
        menuAdapter = new MainMenuAdapter(this, new ArrayList<MenuItem>());
        companyList.setAdapter(menuAdapter);

        // showProgress reaches hideLoading, which reads the user's title, so it runs only when the
        // profile has both a name and a user.
        if (profile.getName() != null && profile.getUser() != null) {
            showProgress();
        }

        // getMainFragment returns the same cached instance on both calls. The fragment then
        // becomes the root entry of fragmentStack, and it is not added to the back stack.
        getFragmentManager().beginTransaction()
                .replace(R.id.mainViewStub, getMainFragment(), getMainFragment().getScreenName())
                .commitAllowingStateLoss();
        fragmentStack.attachView(getMainFragment());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When the login manager asks for a reset, the post counters of the current name are refreshed
        // on every resume.
        if (dependencies.getLoginManager().isEnabled()) {
            dependencies.refreshPostCounters(dependencies.getName());
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Records the refresh time only when the stop comes from a configuration change such as a
        // rotation.
        if (isChangingConfigurations()) {
            dependencies.updateLastRefresh();
        }
    }

    /**
     * Creates the feed fragment through reflection on first use and caches it. An instantiation
     * failure is rethrown as a RuntimeException that keeps only the message.
     */
    public FeedFragment getMainFragment() {
        if (mainFragment == null) {
            try {
                mainFragment = FeedFragment.class.newInstance();
            } catch (InstantiationException | IllegalAccessException e) {
                throw new RuntimeException(e.getMessage());
            }
        }
        return mainFragment;
    }

    @Override
    public DraftChangeListener getDataSource() {
        return this.dependencies;
    }

    @Override
    public Navigator getSettings() {
        return dependencies.getGcmManager();
    }

    @Override
    public ListScreen getCommands() {
        return this;
    }

    @Override
    public PostDraft getLayout() {
        return dependencies.getAdapter();
    }

    /**
     * getLayout, getNavigator and getDrawer all hand out the same dependencies.getAdapter() object
     * under different interfaces.
     */
    @Override
    public NavigatorView getNavigator() {
        return dependencies.getAdapter();
    }

    @Override
    public Toggleable getDrawer() { return getLayout(); }

    @Override
    public TaskPresenter getTeamPresenter() {
        return dependencies.getPostHelper();
    }

    @Override
    public MainActions getTagPresenter() {
        // getTagPresenter and getSession both expose the command box delegate.
        return dependencies.getCommandBoxDelegate();
    }

    @Override
    public UriHandler getSession() {
        return dependencies.getCommandBoxDelegate();
    }

    /**
     * Returns the profile inherited from BaseActivity.
     */
    @Override
    public ProfileInfo peek() {
        return profile;
    }

    /**
     * Records the fragment in fragmentStack before the transaction commits. The four animators
     * cover enter, exit, pop-enter and pop-exit, and addToBackStack lets popBackStack undo the
     * replace.
     */
    @Override
    public void push(BaseFragment view) {
        fragmentStack.attachView(view);
        getFragmentManager().beginTransaction()
                .setCustomAnimations(R.animator.in_from_right, R.animator.out_to_left, R.animator.in_from_left, R.animator.out_to_right)
                .replace(R.id.mainViewStub, view, view.getScreenName())
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    /**
     * fragmentStack is popped at once, but the fragment manager pop is posted through a Handler on
     * the calling thread's looper, so it runs on a later message. That thread needs a Looper.
     */
    @Override
    public void pop() {
        fragmentStack.popFragment();
        PopBackStackRunnable runnable = new PopBackStackRunnable(this);
        new Handler().post(runnable);
    }

    /**
     * Answers whether fragmentStack contains the fragment at all.
     */
    @Override
    public boolean isTop(Fragment fragment) {
        return fragmentStack.hasFragment(fragment);
    }

    /**
     * The local menuAdapter shadows the field. This one drives the sidebar list with transparent
     * rows and a grey highlight, while the field (the company adapter) is filled by the setItems
     * call at the end. hideLoading runs in between to draw the user header.
     */
    @Override
    public void showProgress() {
        TaskListPresenter commandManager = dependencies.getSidebarPresenter();
        List<MenuItem> items = commandManager.getTasks();
        MainMenuAdapter menuAdapter = new MainMenuAdapter(this, items);
        menuAdapter.setNormalColor(R.color.transparent);
        menuAdapter.setHighlightColor(R.color.grey128);
        menuList.setAdapter(menuAdapter);
        menuList.setOnItemClickListener(new MenuItemClickListener(this, items));  // Sidebar item click listener
        this.hideLoading();
        setItems(commandManager.loadTasks(true));
    }

    /**
     * Clearing and notifying right away empties the company list on screen before the task adds
     * the new items on a later main-thread callback.
     */
    @Override
    public void setItems(List items) {
        menuAdapter.clear();
        menuAdapter.notifyDataSetChanged();
        updateCompanyHeader();

        new LoadMenuItemsTask(this, items).execute();
    }

    /**
     * Reports the presenter's syncing state.
     */
    @Override
    public boolean isEmpty() {
        return dependencies.getSidebarPresenter().isSyncing();
    }

    /**
     * Only arms skipMenuToggle; nothing is drawn here.
     */
    @Override
    public void showEmpty() {
        skipMenuToggle = true;
    }

    /**
     * When armed by showEmpty, this call just clears the flag. Otherwise it refreshes the company
     * header, slides mainView to 0 while the presenter is syncing or else to 80% of the width, and
     * refreshes the tasks.
     */
    @Override
    public void hideProgress() {
        if(skipMenuToggle) {
            skipMenuToggle = false;
        } else {
            TaskListPresenter commandManager = dependencies.getSidebarPresenter();
            updateCompanyHeader();
            Display display = getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            // The cast truncates the result, for example 1080 * 0.8 = 864.0 gives 864.
            int width = (int)(size.x * 0.8);

            mainView.animate().x(commandManager.isSyncing() ? 0 : width).setDuration(500).start();
            commandManager.refreshTasks();
        }
    }

    /**
     * With a 1080-pixel-wide display, true moves the company panel to x=864 and mainView to
     * x=1080, fully off screen; false moves the company panel to 0 and mainView to 864.
     */
    @Override
    public void setRefreshing(boolean isRefreshing) {
        updateCompanyHeader();
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = (int)(size.x * 0.8);
        companyView.animate().x(isRefreshing ? width : 0).setDuration(500).start();
        mainView.animate().x(isRefreshing ? size.x : width).setDuration(500).start();
    }

    @Override
    public void showLoading() {
        // Only redraws the company list from its current contents.
        menuAdapter.notifyDataSetChanged();
    }

    /**
     * Fills the sidebar header from the profile user: a blurred avatar with the 8 passed to the
     * blur helper, the avatar itself and "@" followed by the title. The user must not be null.
     */
    @Override
    public void hideLoading() {
        ElvotraUser user = profile.getUser();

        backgroundImage.setImageBitmap(BitmapUtils.blurBitmap(BitmapUtils.getUserAvatar(user), 8));
        avatarImage.setImageDrawable(BitmapUtils.getUserAvatarDrawable(user));
        usernameText.setText("@" + user.getTitle());
    }

    /**
     * Does nothing without a user. Otherwise it sets the company avatar, theme colors and name,
     * and it reads user.getCompany() for both the avatar and the name.
     */
    public void updateCompanyHeader() {
        ElvotraUser user = profile.getUser();
        if(user != null) {
            companyAvatarImage.setImageBitmap(BitmapUtils.decodeEntityBitmap(user.getCompany()));
            applyThemeFor(user);
            companyNameText.setText(user.getCompany().getName());
        }
    }

    @Override
    public MenuItem getPresenter() {
        return dependencies.getSidebarPresenter().getPresenter();
    }

    @Override
    public void showError() {
        finish();
    }

    /**
     * Maps the account token to a normal and a light color resource, and any token not listed gets
     * the default pair. A null token makes the string switch throw a NullPointerException.
     */
    private void applyThemeFor(ElvotraUser user) {
        int normalColorRes;
        int lightColorRes;
        switch (user.getAccount().getToken()) {
            case "purple-cats":
                normalColorRes = R.color.twd_theme_purple_cats;
                lightColorRes = R.color.twd_theme_purple_cats_light;
                break;
            case "pianist":
                normalColorRes = R.color.twd_theme_pianist;
                lightColorRes = R.color.twd_theme_pianist_light;
                break;
            case "quiet":
                normalColorRes = R.color.twd_theme_quiet;
                lightColorRes = R.color.twd_theme_quiet_light;
                break;
            case "elephants":
                normalColorRes = R.color.twd_theme_elephants;
                lightColorRes = R.color.twd_theme_elephants_light;
                break;
            case "chess":
                normalColorRes = R.color.twd_theme_chess;
                lightColorRes = R.color.twd_theme_chess_light;
                break;
            case "absestos":
                normalColorRes = R.color.twd_theme_absestos;
                lightColorRes = R.color.twd_theme_absestos_light;
                break;
            case "midnight":
                normalColorRes = R.color.twd_theme_midnight;
                lightColorRes = R.color.twd_theme_midnight_light;
                break;
            case "green-sea":
                normalColorRes = R.color.twd_theme_green_sea;
                lightColorRes = R.color.twd_theme_green_sea_light;
                break;
            case "belize":
                normalColorRes = R.color.twd_theme_belize;
                lightColorRes = R.color.twd_theme_belize_light;
                break;
            case "nethritis":
                normalColorRes = R.color.twd_theme_nethritis;
                lightColorRes = R.color.twd_theme_nethritis_light;
                break;
            case "pumpkin":
                normalColorRes = R.color.twd_theme_pumpkin;
                lightColorRes = R.color.twd_theme_pumpkin_light;
                break;
            case "wisteria":
                normalColorRes = R.color.twd_theme_wisteria;
                lightColorRes = R.color.twd_theme_wisteria_light;
                break;
            case "pomgranate":
                normalColorRes = R.color.twd_theme_pomgranate;
                lightColorRes = R.color.twd_theme_pomgranate_light;
                break;
            case "mac-app":
                normalColorRes = R.color.twd_theme_mac_app;
                lightColorRes = R.color.twd_theme_mac_app_light;
                break;
            default:
                normalColorRes = R.color.twd_theme_default;
                lightColorRes = R.color.twd_theme_default_light;
                break;
        }
        // These are resource ids that MainMenuAdapter resolves on each bind, so rows already drawn
        // keep their old colors until the list rebinds. The header background is resolved right
        // away.
        menuAdapter.setNormalColor(normalColorRes);
        menuAdapter.setHighlightColor(lightColorRes);
        companyBackgroundImage.setBackgroundColor(ContextCompat.getColor(this, normalColorRes));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;

        // Back with an empty fragment back stack and a ready layout runs hideProgress and returns
        // false without calling super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && getFragmentManager().getBackStackEntryCount() == 0
                && getLayout() != null
                && getLayout().isReady()) {
            hideProgress();
            result = false;
        } else {
            // Back pops fragmentStack before default handling, as it pops the fragment manager.
            if (keyCode == KeyEvent.KEYCODE_BACK)
                fragmentStack.popFragment();
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector result is true for the down, scroll and fling events that
        // MenuGestureListener claims.
        boolean result = gestureDetector.onTouchEvent(event);
        // Consume ACTION_UP even when the gesture detector did not handle the event
        if(!result) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                return true;
            }
        }
        return result;
    }

}
