package com.elvotra.android1.views.main.menu;

import com.elvotra.android1.R;
import com.elvotra.android1.core.Refreshable;

/**
 * Menu item with the title 'Log off' that logs the user off
 */
public class LogoutMenuItem extends MenuItem {
    private final Refreshable authenticator;

    /**
     * Constructor
     *
     * @param authenticator the {@link Refreshable} instance that performs the log off
     */
    public LogoutMenuItem(Refreshable authenticator) {
        this.authenticator = authenticator;
        title = "Log off";
        iconRes = R.drawable.menu_logout;
        // Items of this kind start out selected.
        selected = true;
    }

    @Override
    public void activate() {
        // The log off is carried out by the authenticator's refresh, as the constructor describes.
        authenticator.refresh();
    }

    @Override
    public void activateAlt() {

    }
}
