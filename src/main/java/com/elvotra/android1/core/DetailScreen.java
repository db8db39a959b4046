/*
 * Detail screen contract: returns its MenuItem presenter and shows tasks, a team-menu filter, a
 * user-menu sort, or one Company; filter and sort also take a loading flag.
 */
package com.elvotra.android1.core;

import com.elvotra.android1.greendao.generated.Company;
import com.elvotra.android1.views.main.menu.MenuItem;
import com.elvotra.android1.views.main.menu.TasksMenuItem;
import com.elvotra.android1.views.main.menu.TeamMenuItem;
import com.elvotra.android1.views.main.menu.UserMenuItem;

public interface DetailScreen {

    MenuItem getPresenter();

    void showTasks(TasksMenuItem tasks);

    void showFilter(TeamMenuItem tMenu, boolean showLoading);

    void showSort(UserMenuItem user, boolean showLoading);

    void showEntity(Company company);
}
