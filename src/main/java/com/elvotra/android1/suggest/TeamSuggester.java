/*
 * Suggests non-archived teams of the current user's company whose name contains the input, sorted
 * by name, for the + key.
 */
package com.elvotra.android1.suggest;

import android.view.KeyEvent;

import com.elvotra.android1.core.AppController;
import com.elvotra.android1.greendao.generated.ElvotraTeamDao;

import java.util.ArrayList;
import java.util.List;

public class TeamSuggester extends PrefixSuggester {
    private final static TeamSuggester instance = new TeamSuggester();

    private TeamSuggester() {
        super("+", KeyEvent.KEYCODE_PLUS);

        // Unlike the other suggesters, this pattern accepts a + followed by one or more word
        // characters anywhere in the text, so "hi +dev team" matches but "hi +" does not.
        pattern = "[\\s\\S]*[" + prefix + "]{1}\\w+[\\s\\S]*";
    }

    public static TeamSuggester getInstance() {
        return instance;
    }

    @Override
    public List suggest(String input) {
        List suggestions = new ArrayList<>();

        suggestions.addAll(AppController.getInstance().getDbSession().getTeamDao()
                .queryBuilder()
                .where(ElvotraTeamDao.Properties.CompanyId.eq(AppController.getInstance().getUser().getCompanyId()), ElvotraTeamDao.Properties.Archived.eq(false), ElvotraTeamDao.Properties.Name.like("%" + input + "%"))
                .orderAsc(ElvotraTeamDao.Properties.Name)
                .list());

        return suggestions;
    }
}
