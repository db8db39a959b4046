/*
 * Shows a titled message, optionally cancellable, and supplies a ListDaoProvider.
 */
package com.elvotra.android1.core;

public interface NavigatorView {

    void showMessage(String title, String message, boolean canCancel);

    ListDaoProvider getListDaoProvider();
}
