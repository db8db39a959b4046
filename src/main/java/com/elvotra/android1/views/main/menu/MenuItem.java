package com.elvotra.android1.views.main.menu;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.elvotra.android1.core.DetailScreen;

/**
 * Defines a base class for a menu item within the drawer menu.
 */
public abstract class MenuItem {

    /**
     * Shared by every menu item. setSession must run before isCurrent or any activate call, since
     * those read it without a null check.
     */
    protected static DetailScreen session;

    /**
     * Sets the screen instance shared by all menu items
     */
    public static void setSession(DetailScreen session) {
        MenuItem.session = session;
    }

    protected boolean selected = false;

    protected int iconRes;

    protected String title;

    protected long rank;

    /**
     * Returns null unless a subclass builds its own icon, as UserMenuItem does.
     */
    public Drawable loadIcon(Resources resources) {
        return null;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getTitle() {
        return title;
    }

    public long getRank() {
        return rank;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void refresh() {
    }

    /**
     * Determine whether this item is the one the screen currently presents
     */
    public boolean isCurrent() {
        // True only when this item equals the screen's presenter.
        return equals(session.getPresenter());
    }

    /**
     * Called when this menu item is activated.
     */
    public abstract void activate();

    /**
     * Called when this menu item is activated in the alternative way.
     */
    public abstract void activateAlt();
}
