package com.elvotra.android1.suggest;

import android.view.KeyEvent;

import a.a.a.c.h;
import a.a.a.c.i;
import a.a.a.g;

import com.elvotra.android1.core.AppController;
import com.elvotra.android1.greendao.dao.UserHelper;
import com.elvotra.android1.greendao.generated.ElvotraUser;
import com.elvotra.android1.greendao.generated.ElvotraUserDao;
import com.elvotra.android1.greendao.generated.UserGroupLink;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton: the static instance registers "@" with PrefixSuggester when the class initialises.
 */
public class MentionSuggester extends PrefixSuggester {
    private final static MentionSuggester instance = new MentionSuggester();

    private MentionSuggester() {
        super("@", KeyEvent.KEYCODE_AT);

        // only allow mention suggestions right after prefix
        pattern = "[" + prefix + "].";
    }

    public static MentionSuggester getInstance() {
        return instance;
    }

    @Override
    public List<ElvotraUser> suggest(String input) {
        UserHelper dao = AppController.getInstance().getDbSession().getUserHelper();

        List<ElvotraUser> returnList = new ArrayList<>();
        List<Long> ids = new ArrayList<>();

        // collect the ids of the linked users whose value is "user"
        for (UserGroupLink userGroup : (List<UserGroupLink>) AppController.getInstance().getUser().getQueryList()) {

            // loadUser is called once per link, before the search query runs.
            ElvotraUser user = (ElvotraUser) dao.loadUser(userGroup.getRoleId());
            if (user.getEmail().equalsIgnoreCase("user")) {
                ids.add(userGroup.getRoleId());
            }
        }


        // append those users whose username, first name or last name contains the input
        h qb = dao.queryBuilder();
        // Each name field gets the input between % signs, so "an" becomes "%an%". The ids gathered
        // above go into the Id condition.
        returnList.addAll(qb.a(ElvotraUserDao.Properties.Id.a(ids), new i[]{qb.a(ElvotraUserDao.Properties.Username.a("%" + input + "%"), qb.a(ElvotraUserDao.Properties.FirstName.a("%" + input + "%"), ElvotraUserDao.Properties.LastName.a("%" + input + "%"), new i[0]), new i[0])}).a(new g[]{ElvotraUserDao.Properties.Username}).c());

        return returnList;
    }
}
