/*
 * A fragment stack: push, pop, test the top, and peek returning ProfileInfo.
 */
package com.elvotra.android1.core;

import android.app.Fragment;

import com.elvotra.android1.views.BaseFragment;

public interface NavigationStack {

    void push(BaseFragment fragment);

    boolean isTop(Fragment fragment);

    ProfileInfo peek();

    void pop();
}
