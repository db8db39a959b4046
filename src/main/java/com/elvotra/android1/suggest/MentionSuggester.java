package com.elvotra.android1.suggest;

import android.view.KeyEvent;

import com.elvotra.android1.core.AppController;
import com.elvotra.android1.greendao.dao.UserHelper;
import com.elvotra.android1.greendao.generated.ElvotraUser;
import com.elvotra.android1.greendao.generated.ElvotraUserDao;
import com.elvotra.android1.greendao.generated.UserGroupLink;

import de.greenrobot.dao.query.QueryBuilder;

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
        UserHelper dao = AppController.getInstance().getDbSession().getUserDao();

        List<ElvotraUser> returnList = new ArrayList<>();
        List<Long> ids = new ArrayList<>();

        // collect the ids of the linked users whose value is "user"
        for (UserGroupLink userGroup : (List<UserGroupLink>) AppController.getInstance().getUser().getQueryList()) {

            // loadByKey is called once per link, before the search query runs.
            ElvotraUser user = (ElvotraUser) dao.loadByKey(userGroup.getRoleId());
            if (user.getEmail().equalsIgnoreCase("user")) {
                ids.add(userGroup.getRoleId());
            }
        }


        // append those users whose username, first name or last name contains the input
        QueryBuilder qb = dao.queryBuilder();
        // Each name field gets the input between % signs, so "an" becomes "%an%". The ids gathered
        // above go into the Id condition.
        returnList.addAll(qb.where(ElvotraUserDao.Properties.Id.in(ids), qb.or(ElvotraUserDao.Properties.Username.like("%" + input + "%"), qb.or(ElvotraUserDao.Properties.FirstName.like("%" + input + "%"), ElvotraUserDao.Properties.LastName.like("%" + input + "%")))).orderAsc(ElvotraUserDao.Properties.Username).list());

        return returnList;
    }
}
