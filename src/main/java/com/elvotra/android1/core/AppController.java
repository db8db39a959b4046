/*
 * Holds the app's process-wide state in one eagerly built instance reached through getInstance.
 * init wires the account-independent pieces: REST method registry, preferences, job queue, login
 * and push managers, and the sidebar presenter. openAccount then opens a per-account SQLite
 * database, and setDatabase builds every DAO-backed helper on it, hands the session to static
 * setters and sets the REST intent service's listener. reload tears a session down through
 * DeviceUnregisterCallback, while refreshPostCounters and checkAppVersion hand REST replies to
 * PostCountersCallback and CheckVersionCallback. It also caches analytics trackers, an image
 * loader, file-type icons and a stack of attached fragments.
 */
package com.elvotra.android1.core;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.path.android.jobqueue.JobManager;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.analytics.HitBuilders;
import com.elvotra.android1.R;
import com.elvotra.android1.ResultCallback;
import com.elvotra.android1.auth.CommandBoxDelegate;
import com.elvotra.android1.auth.DaoManager;
import com.elvotra.android1.auth.GcmManager;
import com.elvotra.android1.auth.LoginManager;
import com.elvotra.android1.auth.PostHelper;
import com.elvotra.android1.auth.PostListLoader;
import com.elvotra.android1.auth.PostQueryBuilder;
import com.elvotra.android1.auth.PostSendQueue;
import com.elvotra.android1.auth.SidebarPresenter;
import com.elvotra.android1.auth.SyncProcessor;
import com.elvotra.android1.greendao.DaoRegistry;
import com.elvotra.android1.greendao.json.base.EntityImporter;
import com.elvotra.android1.greendao.generated.DaoMaster;
import com.elvotra.android1.greendao.generated.DaoSession;
import com.elvotra.android1.greendao.generated.DaoUpgradeHelper;
import com.elvotra.android1.greendao.generated.ElvotraUser;
import com.elvotra.android1.rest.api.AbstractRestClient;
import com.elvotra.android1.rest.api.RestService;
import com.elvotra.android1.rest.api.ElvotraRestApiMethod;
import com.elvotra.android1.rest.api.app.action.action.AppActionAction_Question;
import com.elvotra.android1.rest.api.app.action.action.AppActionAction_Todo;
import com.elvotra.android1.rest.api.app.action.action.AppActionAction_Vote;
import com.elvotra.android1.rest.api.app.action.device.AppActionDevice_Register;
import com.elvotra.android1.rest.api.app.action.device.AppActionDevice_Unregister;
import com.elvotra.android1.rest.api.app.action.post.AppActionPost_Add;
import com.elvotra.android1.rest.api.app.action.post.AppActionPost_Count;
import com.elvotra.android1.rest.api.app.action.post.AppActionPost_Counters;
import com.elvotra.android1.rest.api.app.action.post.AppActionPost_Delete;
import com.elvotra.android1.rest.api.app.action.post.AppActionPost_EditCommand;
import com.elvotra.android1.rest.api.app.action.post.AppActionPost_GetList;
import com.elvotra.android1.rest.api.app.action.post.AppActionPost_GetPost;
import com.elvotra.android1.rest.api.app.action.post.AppActionPost_Read;
import com.elvotra.android1.rest.api.app.action.post.AppActionPost_Update;
import com.elvotra.android1.rest.api.app.action.project.AppActionProject_Favourite;
import com.elvotra.android1.rest.api.app.action.project.AppActionProject_GetAll;
import com.elvotra.android1.rest.api.app.action.project.AppActionProject_GetInvitations;
import com.elvotra.android1.rest.api.app.action.project.AppActionProject_RemoveTeamMember;
import com.elvotra.android1.rest.api.app.action.project.AppActionProject_SendInvitation;
import com.elvotra.android1.rest.api.app.action.project.AppActionProject_UpdateInvitation;
import com.elvotra.android1.rest.api.app.action.report.AppActionReport_Error;
import com.elvotra.android1.rest.api.app.action.elvotra.AppActionElvotra_CheckFeature;
import com.elvotra.android1.rest.api.app.action.elvotra.AppActionElvotra_CheckVersion;
import com.elvotra.android1.rest.api.app.action.user.AppActionUser_Get;
import com.elvotra.android1.rest.api.app.action.user.AppActionUser_GetAccounts;
import com.elvotra.android1.rest.api.app.file.AppFile_Download;
import com.elvotra.android1.rest.api.app.file.AppFile_Upload;
import com.elvotra.android1.rest.api.app.user.AppUser_ForgotPassword;
import com.elvotra.android1.rest.api.app.user.AppUser_Login;
import com.elvotra.android1.rest.api.app.user.AppUser_LoginFederated;
import com.elvotra.android1.rest.api.app.user.AppUser_Logout;
import com.elvotra.android1.rest.api.app.user.AppUser_Register;
import com.elvotra.android1.services.rest.ElvotraRestApiIntentService;
import com.elvotra.android1.suggest.MentionSuggester;
import com.elvotra.android1.suggest.TagSuggester;
import com.elvotra.android1.suggest.TeamSuggester;
import com.elvotra.android1.util.BitmapUtils;
import com.elvotra.android1.util.ImageLoaderHelper;
import com.elvotra.android1.views.BaseFragment;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

/**
 * Process-wide singleton that owns the per-account database session and every helper built on it.
 * Most getters return null until init and then openAccount have run.
 */
public class AppController implements MainView, Reloadable, ProfileEditor, FragmentHost, JobManagerProvider, SettingsStore, DraftChangeListener {

    /**
     * Created when the class loads; with a private constructor, getInstance can only return this
     * object, so all state below is shared across the process.
     */
    private static final AppController INSTANCE = new AppController();

    /**
     * Default shared preferences, set in init; holds the account key, the current user key and the
     * last seen database version, so reading them needs init to have run.
     */
    private SharedPreferences prefs;
    private GcmManager gcmManager;
    private SidebarPresenter sidebarPresenter;
    /**
     * REST methods keyed by getMethodKey. setDatabase looks up the upload method by
     * AppFile_Upload's class name, so PostSendQueue gets that instance only when its key equals
     * that name; otherwise it receives null.
     */
    private Map apiMethods;

    /**
     * Maps a file extension without a dot to a drawable id, for example "pdf" to file_pdf; the
     * empty string and "other" both give the generic icon, and an unlisted extension such as
     * "jpeg" gives null from get.
     */
    private final Map fileIcons;
    /**
     * Attached fragments, most recent on top; attachView, popFragment and hasFragment are its only
     * users.
     */
    private final Stack viewStack;
    /**
     * Read and written only through getToken and setToken.
     */
    private String userId;
    private Activity activity;
    private Point screenSize;
    private Context context;
    private LoginManager loginManager;
    private Application application;
    /**
     * Time of the last counter fetch or updateLastRefresh call; null until either runs, which lets
     * the first refreshPostCounters call through.
     */
    private Date lastRefresh;
    private PostListLoader postListLoader;
    /**
     * Package-private so PostCountersCallback can pass counts to it directly; replaced on every
     * setDatabase.
     */
    SyncProcessor syncProcessor;
    private PostSendQueue postSendQueue;
    private PostQueryBuilder postQueryBuilder;
    /**
     * Per-user preferences file named by the current user key; null until setName runs, and
     * setQuickLogin writes here.
     */
    private SharedPreferences userPrefs;
    /**
     * Raw session from openAccount; dbSession wraps it in the DaoManager that the helpers receive.
     */
    private DaoSession database;
    private AppComponent dbSession;
    private PostHelper postHelper;
    private CommandBoxDelegate commandBoxDelegate;
    /**
     * Set only through setUser and returned by getCurrentUser, unlike getUser, which queries the
     * database on each call.
     */
    private ElvotraUser cachedUser;
    private ImageLoader imageLoader;
    private JobManager jobManager;

    /**
     * One Tracker per TrackerType, created on first request inside the synchronized getTracker.
     */
    final HashMap trackers;

    /**
     * Hands out dbSession, so it returns null until setDatabase has run.
     */
    @Override
    public EntityDaoProvider getEntityDaoProvider() {
        return getDbSession();
    }

    @Override
    public TaskListPresenter getSidebarSource() {
        return getSidebarPresenter();
    }

    /**
     * Only allocates collections; everything that needs a Context waits for init.
     */
    private AppController() {
        apiMethods = new HashMap<>();
        fileIcons = new HashMap<>();
        viewStack = new Stack<>();
        userId = "";
        cachedUser = null;
        trackers = new HashMap<>();
    }

    public static AppController getInstance() {
        return INSTANCE;
    }

    /**
     * Must be called before getTracker, which passes this Application to
     * GoogleAnalytics.getInstance.
     */
    public void setApplication(Application application) {
        this.application = application;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Order matters. The API map is filled first because setDatabase later looks up the upload
     * method in it, so init has to run before openAccount.
     */
    public void init(Context context) {
        this.context = context;
        // Log2 keeps this Context in a static field; BitmapUtils is given the Resources before the
        // rest of setup runs.
        Log2.setContext(context);
        BitmapUtils.setResources(context.getResources());

        registerApiMethods();
        initLibraries();
        initFileIcons();

        prefs = PreferenceManager.getDefaultSharedPreferences(context);

        jobManager = new JobManager(context);
        loginManager = new LoginManager(context, this);
        // loginManager must already exist here, since it is handed to the REST layer.
        AbstractRestClient.initialize(context, loginManager);
        ElvotraRestApiIntentService.setContext(context);
        // prefs and gcmManager must be set before this line and the next, which take them.
        gcmManager = new GcmManager(context, this, prefs);
        sidebarPresenter = new SidebarPresenter(this, gcmManager, this);
    }

    /**
     * Registers each REST method singleton. AppFile_Upload must stay in this list, since
     * setDatabase fetches it from the map for PostSendQueue.
     */
    private void registerApiMethods() {
        registerApiMethod(ElvotraRestApiMethod.getInstance());

        registerApiMethod(AppActionElvotra_CheckVersion.getInstance());
        registerApiMethod(AppActionElvotra_CheckFeature.getInstance());
        registerApiMethod(AppActionDevice_Register.getInstance());
        registerApiMethod(AppActionDevice_Unregister.getInstance());

        registerApiMethod(AppUser_Register.getInstance());
        registerApiMethod(AppUser_ForgotPassword.getInstance());
        registerApiMethod(AppUser_Login.getInstance());
        registerApiMethod(AppUser_LoginFederated.getInstance());
        registerApiMethod(AppUser_Logout.getInstance());
        registerApiMethod(AppActionUser_Get.getInstance());
        registerApiMethod(AppActionUser_GetAccounts.getInstance());

        registerApiMethod(AppActionProject_GetAll.getInstance());
        registerApiMethod(AppActionProject_GetInvitations.getInstance());
        registerApiMethod(AppActionProject_SendInvitation.getInstance());
        registerApiMethod(AppActionProject_UpdateInvitation.getInstance());
        registerApiMethod(AppActionProject_RemoveTeamMember.getInstance());
        registerApiMethod(AppActionProject_Favourite.getInstance());

        registerApiMethod(AppActionPost_GetList.getInstance());
        registerApiMethod(AppActionPost_GetPost.getInstance());
        registerApiMethod(AppActionPost_EditCommand.getInstance());
        registerApiMethod(AppActionPost_Add.getInstance());
        registerApiMethod(AppActionPost_Update.getInstance());
        registerApiMethod(AppActionPost_Read.getInstance());
        registerApiMethod(AppActionPost_Count.getInstance());
        registerApiMethod(AppActionPost_Counters.getInstance());
        registerApiMethod(AppActionPost_Delete.getInstance());

        registerApiMethod(AppActionAction_Todo.getInstance());
        registerApiMethod(AppActionAction_Question.getInstance());
        registerApiMethod(AppActionAction_Vote.getInstance());

        registerApiMethod(AppActionReport_Error.getInstance());

        registerApiMethod(AppFile_Download.getInstance());
        registerApiMethod(AppFile_Upload.getInstance());
    }

    /**
     * Keyed by getMethodKey(). A later method with the same key replaces the earlier one.
     */
    public void registerApiMethod(RestService method) {
        apiMethods.put(method.getMethodKey(), method);
    }

    @Override
    public Map getMap() {
        return apiMethods;
    }

    /**
     * Calls getInstance only for its side effect on the three suggester singletons during init;
     * the returned values are discarded.
     */
    private void initLibraries() {
        TagSuggester.getInstance();
        MentionSuggester.getInstance();
        TeamSuggester.getInstance();
    }

    private void initFileIcons() {
        fileIcons.put("", R.drawable.file_other);
        fileIcons.put("other", R.drawable.file_other);
        fileIcons.put("ae", R.drawable.file_ae);
        fileIcons.put("ai", R.drawable.file_ai);
        fileIcons.put("asp", R.drawable.file_asp);
        fileIcons.put("css", R.drawable.file_css);
        fileIcons.put("doc", R.drawable.file_doc);
        fileIcons.put("gif", R.drawable.file_gif);
        fileIcons.put("html", R.drawable.file_html);
        fileIcons.put("indd", R.drawable.file_indd);
        fileIcons.put("jpg", R.drawable.file_jpg);
        fileIcons.put("js", R.drawable.file_js);
        fileIcons.put("pdf", R.drawable.file_pdf);
        fileIcons.put("php", R.drawable.file_php);
        fileIcons.put("png", R.drawable.file_png);
        fileIcons.put("pproj", R.drawable.file_pproj);
        fileIcons.put("ppt", R.drawable.file_ppt);
        fileIcons.put("psd", R.drawable.file_psd);
        fileIcons.put("tiff", R.drawable.file_tiff);
        fileIcons.put("txt", R.drawable.file_txt);
        fileIcons.put("xls", R.drawable.file_xls);
        fileIcons.put("zip", R.drawable.file_zip);
    }

    /**
     * Sends the installed versionName, or "?" when getAppVersion cannot read it;
     * CheckVersionCallback turns the reply into onSuccess or onError.
     */
    public void checkAppVersion(final ResultCallback callback) {
        ElvotraRestApiIntentService.checkVersion(getAppVersion(),
                new CheckVersionCallback(this, callback));
    }

    // Falls back to the web store page when no market app can open the link
    final void openPlayStore() {
        final String appPackageName = context.getPackageName();
        Intent goToMarket = null;
        try {
            goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
            if (goToMarket == null) return;
            // FLAG_ACTIVITY_NEW_TASK is required because context is the one given to init and need
            // not be an Activity; Android rejects starting an activity from a non-Activity context
            // without it.
            goToMarket.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            goToMarket = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName));
            if (goToMarket == null) return;
            goToMarket.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(goToMarket);
        }
    }

    /**
     * Writes to userPrefs, so setName must have run first; openAccount keeps that order by calling
     * setName before it may clear the flag.
     */
    public void setQuickLogin(boolean b) {
        userPrefs.edit().putBoolean("quickLogin", b).apply();
    }

    /**
     * Reports loginManager's enabled flag rather than connectivity; isNetworkConnected is the
     * method that asks the system.
     */
    @Override
    public boolean isOnline() {
        return loginManager.isEnabled();
    }

    /**
     * Passes the post key and callback straight to loginManager.startPreLogin; no state here
     * changes.
     */
    @Override
    public void notifyDraftChanged(String postKey, ResultCallback draft) {
        loginManager.startPreLogin(postKey, draft);
    }

    /**
     * Stops auto-save, drops the post helper and queued sends, then unregisters the device.
     * Logout runs in DeviceUnregisterCallback on both success and error. loginManager.reload runs at
     * once, without waiting for that reply.
     */
    @Override
    public void reload() {
        postQueryBuilder.setAutoSave(false);
        // After this, getPostHelper returns null until the next setDatabase builds a new one.
        postHelper = null;
        postSendQueue.clearQueues();
        ElvotraRestApiIntentService.unregisterDevice(gcmManager.getRegistrationId(), new DeviceUnregisterCallback(this));
        loginManager.reload();
    }

    /**
     * openAccount compares the incoming key with this stored value to spot an account switch, so
     * it must be read before setAccountKey runs.
     */
    @Override
    public String getAccountKey() {
        return prefs.getString("twd_user_account_key", "");
    }

    public void setAccountKey(String key) {
        prefs.edit().putString("twd_user_account_key", key).apply();
    }

    /**
     * Returns the value last given to setName, which openAccount fills with the email; getUser
     * looks users up by it.
     */
    @Override
    public String getName() {
        return prefs.getString("twd_current_user_key", "");
    }

    /**
     * Also switches userPrefs to a private preferences file named after the key, so settings such
     * as quick login are kept per user.
     */
    @Override
    public void setName(String currentUserKey) {
        prefs.edit().putString("twd_current_user_key", currentUserKey).apply();
        userPrefs = context.getSharedPreferences(currentUserKey, Context.MODE_PRIVATE);
    }

    /**
     * Each access key gets its own database file, "elvotra-db-" plus the key. Every DAO-backed
     * helper is rebuilt on each call.
     */
    @Override
    public void openAccount(String accessKey, String email) {
        // Computed before setAccountKey overwrites the stored key. Example: stored "a1", incoming
        // "b2" gives true, and the user-account table of the newly opened session is emptied at
        // the end.
        final boolean accountChanged = !accessKey.equals(getAccountKey());
        setAccountKey(accessKey);
        setName(email);

        // -1 when no version was ever saved, so on first open it differs from any normal database
        // version and quick login is turned off; later, a stored 3 against an opened version 4
        // does the same.
        final int userVersion = prefs.getInt("db-version", -1);
        final DaoUpgradeHelper helper = new DaoUpgradeHelper(context, "elvotra-db-" + accessKey, null);
        final SQLiteDatabase db = helper.getWritableDatabase();
        if (db != null) {
            if (userVersion != db.getVersion())
                setQuickLogin(false);
        }
        // Saved after the comparison, so the next openAccount compares against this run's version.
        prefs.edit().putInt("db-version", db.getVersion()).apply();

        DaoMaster session = new DaoMaster(db);
        DaoSession daoSession = session.newSession();
        setDatabase(daoSession);
        // Runs after setDatabase, so it clears the user-account rows in the newly opened database,
        // not the previous account's.
        if (accountChanged)
            dbSession.getUserAccountDao().deleteAll();
    }

    /**
     * dbSession is built first because every helper below takes it. postSendQueue must exist before
     * CommandBoxDelegate, and sidebarPresenter must already exist from init.
     */
    public void setDatabase(DaoSession daoSession) {
        database = daoSession;
        dbSession = new DaoManager(daoSession);
        // EntityImporter and DaoRegistry are handed the session through static setters, which each
        // setDatabase call invokes again with the new session.
        EntityImporter.setDaoSession(dbSession);
        DaoRegistry.setDaoSession(daoSession);
        BitmapUtils.setImageStore(dbSession.getUserAvatarDao());
        postListLoader = new PostListLoader(this, dbSession);
        postQueryBuilder = new PostQueryBuilder(this, this, dbSession);
        sidebarPresenter.setDataSource(dbSession);
        sidebarPresenter.setTaskView(postQueryBuilder);
        postHelper = new PostHelper(this, gcmManager, dbSession);
        postSendQueue = new PostSendQueue(this, dbSession, context.getContentResolver(),
                (AppFile_Upload) apiMethods.get(AppFile_Upload.class.getName()));
        commandBoxDelegate = new CommandBoxDelegate(context, this, dbSession, postSendQueue);

        syncProcessor = new SyncProcessor(this, loginManager, sidebarPresenter, dbSession);
        // Set last, after the SyncProcessor's collaborators exist; PostCountersCallback also
        // reaches this instance through the syncProcessor field.
        ElvotraRestApiIntentService.setListener(syncProcessor);
    }

    public SidebarPresenter getSidebarPresenter() {
        return sidebarPresenter;
    }

    @Override
    public Dispatcher getPager() {
        return postListLoader;
    }

    public LoginManager getLoginManager() {
        return loginManager;
    }

    public GcmManager getGcmManager() {
        return gcmManager;
    }

    @Override
    public JobManager getJobManager() {
        return jobManager;
    }

    public AppComponent getDbSession() {
        return dbSession;
    }

    @Override
    public PostQueryBuilder getAdapter() {
        return postQueryBuilder;
    }

    public PostHelper getPostHelper() {
        return postHelper;
    }

    public CommandBoxDelegate getCommandBoxDelegate() {
        return commandBoxDelegate;
    }

    /**
     * Looks the user up by getName on every call instead of caching; null before setDatabase.
     */
    @Override
    public ElvotraUser getUser() {
        return dbSession != null ? (ElvotraUser) dbSession.getUserDao().findByKey(getName()) : null;
    }

    /**
     * Depends on getUser returning a row, so it needs an open database and a stored user for the
     * current key.
     */
    public Long getCurrentUserId() {
        return getUser().getId();
    }

    @Override
    public String getToken() {
        return userId;
    }

    @Override
    public void setToken(String userId) {
        this.userId = userId;
    }

    @Override
    public ElvotraUser getCurrentUser() {
        return cachedUser;
    }

    @Override
    public void setUser(ElvotraUser currentUser) {
        cachedUser = currentUser;
    }

    /**
     * Shares lastRefresh with refreshPostCounters, so this also delays the next counter fetch.
     */
    public void updateLastRefresh() {
        lastRefresh = new Date();
    }

    /**
     * Throttles counter fetches to one a minute. refreshTime is one minute before now, and a fetch
     * runs when lastRefresh is missing or not after it. Example: with lastRefresh at 100 s, a call
     * at 130 s has threshold 70 s; 100 is after 70, so it is skipped. A call at 160 s has
     * threshold 100 s; 100 is not after 100, so it fetches.
     */
    @Override
    public void refreshPostCounters(String accountKey) {
        Date now = new Date();
        Date refreshTime = new Date(now.getTime() - 60 * 1000);

        if (lastRefresh == null || !lastRefresh.after(refreshTime)) {
            // Stamped before the request goes out, so a failed or slow request still holds off
            // retries for a minute.
            lastRefresh = now;
            ElvotraRestApiIntentService.getPostCounters(accountKey, new PostCountersCallback(this, accountKey));
        }
    }

    public PostSendQueue getPostSendQueue() {
        return postSendQueue;
    }

    /**
     * The first call configures the library's shared ImageLoader with memory and disk caching and
     * ImageLoaderHelper as downloader; later calls reuse the field. Needs the context from init.
     */
    public ImageLoader getImageLoader() {
        if (imageLoader == null) {
            DisplayImageOptions displayImageOptions = new DisplayImageOptions.Builder()
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .build();
            ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(context)
                    .defaultDisplayImageOptions(displayImageOptions)
                    .imageDownloader(new ImageLoaderHelper(context))
                    .build();
            imageLoader = ImageLoader.getInstance();
            imageLoader.init(configuration);
        }
        return imageLoader;
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Pushes unless the same fragment, by equals, is already on top, so attaching the current top
     * twice leaves one entry; entries deeper down are not checked.
     */
    @Override
    public void attachView(BaseFragment view) {
        if (viewStack.isEmpty() || !viewStack.peek().equals(view))
            viewStack.push(view);
    }

    /**
     * Does nothing on an empty stack instead of throwing EmptyStackException.
     */
    @Override
    public void popFragment() {
        if (!viewStack.isEmpty())
            viewStack.pop();
    }

    /**
     * True only when view equals the top entry; an empty stack gives false.
     */
    @Override
    public boolean hasFragment(Fragment view) {
        return !viewStack.isEmpty() && ((BaseFragment) viewStack.peek()).equals(view);
    }

    @Override
    public Point getScreenSize() {
        return screenSize;
    }

    @Override
    public void setSize(Point size) { screenSize = size; }

    /**
     * Returns the live map, so changes made by callers affect every later lookup.
     */
    public Map getFileIcons() {
        return fileIcons;
    }

    /**
     * Falls back to "?" and prints the stack trace when the package info cannot be found.
     */
    public String getAppVersion() {
        String version = "?";
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * False when the system reports no active network, otherwise whether that network is
     * connected.
     */
    @Override
    public boolean isNetworkConnected() {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null &&
                activeNetwork.isConnected();
    }

    /**
     * Synchronized so two threads asking for the same type at once cannot create two trackers.
     * Each type is built once and then served from trackers; setApplication must have run first.
     */
    public synchronized Tracker getTracker(TrackerType trackerId) {
        if (!trackers.containsKey(trackerId)) {

            GoogleAnalytics analytics = GoogleAnalytics.getInstance(application);
            Tracker t = null;
            switch (trackerId) {
                case APP_TRACKER:
                    t = analytics.newTracker(R.xml.app_tracker);
                    break;

                // GLOBAL_TRACKER, and any type other than APP_TRACKER, uses the global tracker
                // configuration.
                case GLOBAL_TRACKER:
                default:
                    t = analytics.newTracker(R.xml.global_tracker);
                    break;
            }
            trackers.put(trackerId, t);
        }
        return (Tracker) trackers.get(trackerId);
    }

    /**
     * Sets the screen name on the shared app tracker before sending a screen-view hit; the name
     * stays on the tracker for its later hits.
     */
    public void trackScreen(String screenName) {
        Tracker tracker = getTracker(TrackerType.APP_TRACKER);
        tracker.setScreenName(screenName);
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }
}
