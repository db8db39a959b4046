/*
 * Activity and settings view handing out a map, DAO provider, task source, editor and Dispatcher.
 */
package com.elvotra.android1.core;

import java.util.Map;

public interface MainView extends ActivityProvider, SettingsStore {
    Map getMap();

    EntityDaoProvider getEntityDaoProvider();

    TaskListPresenter getSidebarSource();

    DraftEditor getAdapter();

    Dispatcher getPager();
}
