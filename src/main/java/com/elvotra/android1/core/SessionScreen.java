/*
 * Adds team and tag presenters and a toggleable drawer to session navigation.
 */
package com.elvotra.android1.core;

public interface SessionScreen extends SessionHolder, NavigationStack {

    TaskPresenter getTeamPresenter();

    MainActions getTagPresenter();

    Toggleable getDrawer();
}
