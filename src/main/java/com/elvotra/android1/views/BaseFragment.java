/*
 * Base for fragments that report their screen title to the shared AppController's tracker and to
 * the debug log each time they start. Subclasses supply the title and a screen class. The screen
 * name is that class's name with an optional prefix, and it can be extended with a second class
 * name.
 */
package com.elvotra.android1.views;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elvotra.android1.core.AppController;
import com.elvotra.android1.core.Log2;

/**
 * A base abstract fragment that reports its screen when started.
 */
public abstract class BaseFragment extends Fragment {

    private AppController appContext = AppController.getInstance();

    protected String screenPrefix = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();

        appContext.trackScreen(getScreenTitle());

        Log2.debug("Elvotra Screen", getScreenTitle());
    }

    public void setScreenPrefix(String prefix) {
        screenPrefix = prefix;
    }

    /**
     * With prefix "feed" and screen class com.x.A this returns "feed:com.x.A", and an empty prefix
     * returns the bare class name. The prefix must not be null, because isEmpty is called on it.
     */
    public String getScreenName() {

        String screenName = getScreenClass().getName();

        if (!screenPrefix.isEmpty()) {
            screenName = screenPrefix + ":" + screenName;
        }

        return screenName;
    }

    protected String getQualifiedScreenName(Class forClass) {
        // Appends a second class name to the screen name, for example "feed:com.x.A:com.x.B".
        String screenClassName = forClass.getName();
        return getScreenName() + ":" + screenClassName;
    }

    protected abstract String getScreenTitle();

    protected abstract Class getScreenClass();
}
