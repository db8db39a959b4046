package com.elvotra.android1.views.main.menu;

import com.elvotra.android1.R;
import com.elvotra.android1.greendao.generated.Team;
import com.elvotra.android1.util.PostTitleFormatter;

/**
 * Menu item for a team
 */
public class TeamMenuItem extends MenuItem {
    private final Team team;
    private final boolean company;

    /**
     * Constructor
     *
     * @param company whether the item is shown with the company icon
     */
    public TeamMenuItem(Team team, boolean company) {
        this.team = team;
        this.company = company;
    }

    @Override
    public int getIconRes() {
        return company ? R.drawable.menu_company : R.drawable.menu_team;
    }

    @Override
    public String getTitle() {
        return PostTitleFormatter.format(team.getLogoUrl());
    }

    @Override
    public long getRank() {
        // A team without a parent id ranks 0; otherwise its parent id is the rank.
        return team.getParentId() == null ? 0 : team.getParentId();
    }

    @Override
    public void activate() {
        // The only difference from activateAlt is this flag: false here, true there.
        session.showFilter(this, false);
    }

    @Override
    public void activateAlt() {
        session.showFilter(this, true);
    }

    @Override
    public void refresh() {
        // Refreshes the team so later getTitle and getRank calls read its current values.
        team.refresh();
    }

    /**
     * Retrieves the team instance this item is pointing to
     */
    public Team getTeam() {
        return team;
    }
}
