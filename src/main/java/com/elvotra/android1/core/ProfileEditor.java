/*
 * Adds setters for screen size, user, token and name to the read-only ProfileInfo contract.
 */
package com.elvotra.android1.core;

import android.graphics.Point;

import com.elvotra.android1.greendao.generated.ElvotraUser;

public interface ProfileEditor extends ProfileInfo {

    void setSize(Point screenSize);

    void setUser(ElvotraUser currentUser);

    void setToken(String value);

    void setName(String name);
}
