package com.elvotra.android1;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.IntentService;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.elvotra.android1.core.AppController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The app's host here: does what Android does for it. ElvotraApp comes from the manifest (Robolectric
 * builds it); the host starts the launcher activity, the activities and services the app starts,
 * hands activity results back, runs AsyncTasks on a background thread, and prints what a screen shows.
 * Run by the README's start command (mvn test -Dtest=AppHost), and used by the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {
    private static final AtomicInteger running = new AtomicInteger();
    private static final ExecutorService background = Executors.newSingleThreadExecutor();
    private static final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private static final List<Integer> requestCodes = new ArrayList<>();
    /** Intents the app started that no component of this app answers (store, viewers, ...). */
    public static final List<Intent> outside = new ArrayList<>();

    @Test
    public void start() {
        System.out.println(screen(launch()));
    }

    /** Starts the app's launcher activity as the launcher would, and runs until the app is idle. */
    public static Activity launch() {
        stack.clear();
        requestCodes.clear();
        outside.clear();
        ShadowPausedAsyncTask.overrideExecutor(command -> {
            running.incrementAndGet();
            background.execute(() -> {
                try {
                    command.run();
                } finally {
                    running.decrementAndGet();
                }
            });
        });
        Application app = RuntimeEnvironment.getApplication();
        start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), -1);
        pump();
        return top();
    }

    /**
     * Starts the app again as Android does once its process has ended: the activities are gone, the
     * app's singleton starts empty and the Application's onCreate runs again (stored prefs, databases
     * and files stay), then the launcher.
     */
    public static Activity restart() {
        restartProcess();
        return launch();
    }

    /** The process ends and a new one starts (ElvotraApp again), with no activity yet. */
    public static void restartProcess() {
        pump();
        for (int i = stack.size() - 1; i >= 0; i--) {
            (i == stack.size() - 1 ? stack.get(i).pause().stop() : stack.get(i)).destroy();
        }
        stack.clear();
        requestCodes.clear();
        end();
        RuntimeEnvironment.getApplication().onCreate();
    }

    /**
     * Ends the app as the end of its process would: the controller singleton and the event bus are
     * empty again for the next launch (a test's app would otherwise keep the last one's state).
     */
    public static void end() {
        try {
            Constructor<AppController> constructor = AppController.class.getDeclaredConstructor();
            constructor.setAccessible(true);
            AppController fresh = constructor.newInstance();
            for (Field field : AppController.class.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    field.set(AppController.getInstance(), field.get(fresh));
                }
            }
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    public static Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** The user leaves the app and comes back to it: the foreground activity is stopped and resumed. */
    public static void leaveAndReturn() {
        stack.get(stack.size() - 1).pause().stop().restart().start().resume();
        pump();
    }

    /** The device turns: the foreground activity is made again from its saved state. */
    public static void rotate() {
        stack.get(stack.size() - 1).recreate();
        pump();
    }

    /** Runs the main looper, started services, activities and background work until all is quiet. */
    public static void pump() {
        long end = System.currentTimeMillis() + 30000;
        int quiet = 0;
        while (quiet < 5 && System.currentTimeMillis() < end) {
            boolean busy = step();
            if (busy) {
                quiet = 0;
            } else {
                quiet++;
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }

    private static boolean step() {
        shadowOf(Looper.getMainLooper()).idle();
        Application app = RuntimeEnvironment.getApplication();
        Intent service = shadowOf(app).getNextStartedService();
        if (service != null) {
            runService(service);
            return true;
        }
        ShadowActivity.IntentForResult started = shadowOf(app).getNextStartedActivityForResult();
        if (started != null) {
            start(started.intent, started.requestCode);
            return true;
        }
        Activity top = top();
        if (top != null && top.isFinishing()) {
            finishTop();
            return true;
        }
        AppController controller = AppController.getInstance();
        return running.get() > 0 || (controller.getJobManager() != null && controller.getJobManager().count() > 0)
                || !shadowOf(Looper.getMainLooper()).isIdle();
    }

    @SuppressWarnings("unchecked")
    private static void runService(Intent intent) {
        try {
            Class<?> type = Class.forName(intent.getComponent().getClassName());
            Robolectric.buildIntentService((Class<? extends IntentService>) type, intent).create().handleIntent().destroy();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static void start(Intent intent, int requestCode) {
        Application app = RuntimeEnvironment.getApplication();
        if (app.getPackageManager().resolveActivity(intent, 0) == null) {
            outside.add(intent);
            return;
        }
        String name = intent.getComponent() != null ? intent.getComponent().getClassName()
                : app.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
            if (!stack.isEmpty()) {
                stack.get(stack.size() - 1).pause();
            }
            ActivityController<? extends Activity> next = Robolectric.buildActivity(type, intent).setup();
            if (stack.size() > 0) {
                stack.get(stack.size() - 1).stop();
            }
            stack.add(next);
            requestCodes.add(requestCode);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    private static void finishTop() {
        ActivityController<? extends Activity> done = stack.remove(stack.size() - 1);
        int requestCode = requestCodes.remove(requestCodes.size() - 1);
        ShadowActivity finished = shadowOf(done.get());
        done.pause().stop().destroy();
        if (!stack.isEmpty()) {
            // As Android does: onRestart and onStart (restart() runs both), the result, then onResume.
            ActivityController<? extends Activity> back = stack.get(stack.size() - 1).restart();
            if (requestCode >= 0) {
                shadowOf(back.get()).receiveResult(done.getIntent(), finished.getResultCode(), finished.getResultIntent());
            }
            back.resume();
        }
    }

    /** Another app (or the system) starts this intent: the app's component for it opens. */
    public static Activity open(Intent intent) {
        start(intent, -1);
        pump();
        return top();
    }

    /** Plays the outside app that an intent went to: hands its result back to the app's top activity. */
    public static void answer(Intent request, int resultCode, Intent data) {
        outside.remove(request);
        shadowOf(top()).receiveResult(request, resultCode, data);
        pump();
    }

    /** The visible texts of a screen: buttons in [ ], fields in < >, one per line. */
    public static String screen(Activity activity) {
        StringBuilder out = new StringBuilder(activity.getClass().getSimpleName()).append('\n');
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (!view.isShown() || view.getAlpha() == 0) {
            return;
        }
        if (view instanceof EditText) {
            EditText field = (EditText) view;
            out.append("  <").append(field.getText().length() > 0 ? field.getText() : field.getHint()).append(">\n");
        } else if (view instanceof android.widget.Button) {
            out.append("  [").append(((TextView) view).getText()).append("]\n");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
