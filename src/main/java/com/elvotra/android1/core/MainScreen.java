/*
 * Combines five screen, navigation, session and board contracts into one type, adding no members
 * of its own.
 */
package com.elvotra.android1.core;

public interface MainScreen extends ProjectScreen, ScreenWithNav, SessionScreen, NavigationStack, BoardComponent {

}
