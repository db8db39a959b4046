/*
 * Screen contract that returns its MenuItem presenter and toggles progress and empty states.
 */
package com.elvotra.android1.core;

import com.elvotra.android1.views.main.menu.MenuItem;

public interface ListScreen {

    MenuItem getPresenter();

    void showProgress();

    boolean isEmpty();

    void hideProgress();

    void showEmpty();
}
