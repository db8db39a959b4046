package com.elvotra.android1.core;

import com.elvotra.android1.greendao.generated.ElvotraUser;
import com.elvotra.android1.views.main.menu.MenuItem;

import java.util.List;

public interface TaskListPresenter {

    MenuItem getPresenter();

    boolean isSyncing();

    List getTasks();

    /**
     * getTasks() and loadTasks(boolean) are separate methods; implementations decide how they
     * relate.
     */
    List loadTasks(boolean reload);

    void clearTasks();

    List getSelected();

    void refreshTasks();

    void setUser(ElvotraUser user);
}
