/*
 * Combines fragment stack navigation and dp conversion with getters for presenters, settings,
 * commands and layout.
 */
package com.elvotra.android1.core;

public interface BoardComponent extends NavigationStack, IndexMapper {

    TaskPresenter getTeamPresenter();

    MainActions getTagPresenter();

    DraftChangeListener getDataSource();

    Navigator getSettings();

    ListScreen getCommands();

    PostDraft getLayout();
}
