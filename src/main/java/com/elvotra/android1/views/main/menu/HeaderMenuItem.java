/*
 * A menu item that only carries a title; activating it either way does nothing.
 */
package com.elvotra.android1.views.main.menu;

/**
 * Represents a title-only menu item
 */
public class HeaderMenuItem extends MenuItem {
    public HeaderMenuItem(String title) {
        this.title = title;
    }

    @Override
    public void activate() {

    }

    @Override
    public void activateAlt() {

    }
}
