/*
 * Builds the fixed filter strings that the app passes to SearchQuery.
 */
package com.elvotra.android1.auth;

import com.elvotra.android1.greendao.generated.Team;
import com.elvotra.android1.greendao.generated.ElvotraUser;

public class SearchQueries {

    public static String undoneFilter(boolean actions, boolean today) {
        String query = "undone:#action";
        if (actions && today) {
            query = "undone:#action" + ":" + "@me" + " " + "#" + "focus";
        } else if (actions) {
            query = "undone:#action" + ":" + "@me";
        } else if (today) {
            query = "undone:#action" + " " + "#" + "focus";
        }
        return query.trim();
    }

    public static String labelFilter(Team team) {
        return "+" + team.getDescription();
    }

    public static String teamFilter(ElvotraUser user) {
        return "any:@" + user.getTitle() + " no:team #private";
    }

    public static String personalFilter() {
        return "is:personal";
    }
}
