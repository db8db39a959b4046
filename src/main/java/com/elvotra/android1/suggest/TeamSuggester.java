package com.elvotra.android1.suggest;

import android.view.KeyEvent;

import a.a.a.c.i;
import a.a.a.g;

import com.elvotra.android1.core.AppController;
import com.elvotra.android1.greendao.generated.ElvotraTeamDao;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton registering "+" with KEYCODE_PLUS.
 */
public class TeamSuggester extends PrefixSuggester {
    private final static TeamSuggester instance = new TeamSuggester();

    private TeamSuggester() {
        super("+", KeyEvent.KEYCODE_PLUS);

        // Unlike "@" and "#", the "+" may sit anywhere if a word character follows: "hi +dev"
        // matches, "a + b" does not.
        pattern = "[\\s\\S]*[" + prefix + "]{1}\\w+[\\s\\S]*";
    }

    public static TeamSuggester getInstance() {
        return instance;
    }

    @Override
    public List suggest(String input) {
        List suggestions = new ArrayList<>();

        // The input goes between % signs, and Archived is compared with false.
        suggestions.addAll(AppController.getInstance().getDbSession().getTeamDao()
                .queryBuilder()
                .a(ElvotraTeamDao.Properties.CompanyId.a(AppController.getInstance().getUser().getLastLoginTime()), new i[]{ElvotraTeamDao.Properties.Archived.a(false), ElvotraTeamDao.Properties.Name.a("%" + input + "%")})
                .a(new g[]{ElvotraTeamDao.Properties.Name})
                .c());

        return suggestions;
    }
}
