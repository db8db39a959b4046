/*
 * Host contract to pop a fragment, check for one, and attach a BaseFragment.
 */
package com.elvotra.android1.core;

import android.app.Fragment;

import com.elvotra.android1.views.BaseFragment;

public interface FragmentHost {

    void popFragment();

    boolean hasFragment(Fragment fragment);

    void attachView(BaseFragment fragment);
}
