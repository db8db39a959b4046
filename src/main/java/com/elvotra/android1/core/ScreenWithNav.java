/*
 * Navigation-stack screen that also exposes a NavigatorView.
 */
package com.elvotra.android1.core;

public interface ScreenWithNav extends NavigationStack {
    NavigatorView getNavigator();
}
