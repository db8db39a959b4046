/*
 * Menu item titled Tasks whose rank comes from the shared static counter, not its own rank field;
 * both activation ways ask the shared screen to show tasks for this item.
 */
package com.elvotra.android1.views.main.menu;

import com.elvotra.android1.R;

/**
 * Menu item with the title 'Tasks'
 */
public class TasksMenuItem extends MenuItem {

    public static long counter = 0;

    public TasksMenuItem() {
        title = "Tasks";
        iconRes = R.drawable.menu_tasks;
    }

    @Override
    public void activate() {
        session.showTasks(this);
    }

    @Override
    public void activateAlt() {
        session.showTasks(this);
    }

    @Override
    public long getRank() {
        return counter;
    }
}
