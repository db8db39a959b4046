package com.elvotra.android1.core;

import android.graphics.Point;

import com.elvotra.android1.greendao.generated.ElvotraUser;

public interface ProfileInfo {
    String getName();

    /**
     * getCurrentUser and getUser are separate methods, though both return ElvotraUser.
     */
    ElvotraUser getCurrentUser();

    boolean isOnline();

    ElvotraUser getUser();

    Point getScreenSize();

    String getToken();

    boolean isNetworkConnected();
}
