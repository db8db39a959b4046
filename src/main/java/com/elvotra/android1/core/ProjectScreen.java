/*
 * Navigation-stack screen supplying a task presenter, main actions and a toggleable drawer.
 */
package com.elvotra.android1.core;

public interface ProjectScreen extends NavigationStack {

    TaskPresenter getTeamPresenter();

    MainActions getTagPresenter();

    Toggleable getDrawer();
}
