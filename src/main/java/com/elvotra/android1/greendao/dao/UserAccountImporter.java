/*
 * Imports user account rows keyed by the string in the JSON "key" field. Through
 * StringKeyImporter, an account with the same key string is updated and otherwise a new one is
 * inserted. deleteAll also clears this table along with the company, user, team, invitation, tag
 * and post tables reachable from the shared session.
 */
package com.elvotra.android1.greendao.dao;

import com.elvotra.android1.greendao.json.base.StringKeyImporter;
import com.elvotra.android1.greendao.generated.DaoSession;
import com.elvotra.android1.greendao.generated.ElvotraUserAccount;
import com.elvotra.android1.greendao.generated.ElvotraUserAccountDao;

import org.json.JSONException;
import org.json.JSONObject;

public class UserAccountImporter extends StringKeyImporter {


    public UserAccountImporter(final DaoSession session) {
        super(ElvotraUserAccount.class,
                session.getUserAccountDao(),
                ElvotraUserAccountDao.Properties.Id,
                false,
                true,
                ElvotraUserAccountDao.Properties.Key,
                "key");
    }

    /**
     * Narrows the generic argument to JSONObject so the base class's JSON overload does the
     * reading; any other argument type fails with ClassCastException.
     */
    @Override
    public String readKey(Object json) {
        return super.readKey((JSONObject) json);
    }

    public void readUserAccount(ElvotraUserAccount user, JSONObject json) throws JSONException {
        user.setLogin(json.getString(keyName));
        user.setPassword(json.getString("login"));

        // "attributes" is optional; when it is absent the token is not touched, so an update keeps
        // the stored value.
        final JSONObject attributes = json.optJSONObject("attributes");
        if (attributes != null) {
            // A missing "theme" inside attributes yields an empty string instead of an exception.
            final String skin = attributes.optString("theme", "");
            user.setToken(skin);
        }
    }

    @Override
    public void populate(Object entity, Object source) throws JSONException {
        readUserAccount((ElvotraUserAccount) entity, (JSONObject) source);
    }

    /**
     * Clears the account table first, then each related table through its own DAO, one call after
     * another in the order shown.
     */
    @Override
    public void deleteAll() {
        super.deleteAll();

        daoSession.getCompanyDao().deleteAll();

        daoSession.getUserDao().deleteAll();
        daoSession.getUserTeamDao().deleteAll();
        daoSession.getUserNetworkDao().deleteAll();

        daoSession.getUserQueryDao().deleteAll();
        daoSession.getTeamDao().deleteAll();

        daoSession.getTeamInvitationDao().deleteAll();

        daoSession.getTagSyncDao().deleteAll();

        daoSession.getTagDao().deleteAll();

        daoSession.getPostDao().deleteAll();
    }
}
