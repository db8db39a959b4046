/*
 * Menu item for a company account: its title is the account's code, read after refreshing the
 * entity, and activating it asks the shared screen to show that account.
 */
package com.elvotra.android1.views.main.menu;

import com.elvotra.android1.greendao.generated.Company;

public class ProfileMenuItem extends MenuItem {

    private final Company account;

    public ProfileMenuItem(Company account) {
        this.account = account;
    }

    @Override
    public String getTitle() {
        account.refresh();
        return account.getCode();
    }

    @Override
    public long getRank() {
        account.refresh();
        return rank;
    }

    @Override
    public void activate() {
        session.showEntity(account);
    }

    @Override
    public void activateAlt() {

    }
}
