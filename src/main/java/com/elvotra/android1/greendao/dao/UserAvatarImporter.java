/*
 * Imports avatar records keyed by the JSON "key" string. When the incoming "avatar" path differs
 * from the path already on the entity, it stores the new path and asks the REST service for that
 * path. The request carries a UserAvatarCallback bound to this importer and the entity.
 */
package com.elvotra.android1.greendao.dao;

import com.elvotra.android1.greendao.json.base.StringKeyImporter;
import com.elvotra.android1.greendao.generated.DaoSession;
import com.elvotra.android1.greendao.generated.ElvotraUserAvatar;
import com.elvotra.android1.greendao.generated.ElvotraUserAvatarDao;
import com.elvotra.android1.services.rest.ElvotraRestApiIntentService;

import org.json.JSONException;
import org.json.JSONObject;

public class UserAvatarImporter extends StringKeyImporter {

    public UserAvatarImporter(final DaoSession session) {
        super(ElvotraUserAvatar.class,
                session.getUserAvatarDao(),
                ElvotraUserAvatarDao.Properties.Id,
                false,
                true,
                ElvotraUserAvatarDao.Properties.Key,
                "key");
    }

    @Override
    public String readKey(Object json) {
        return super.readKey((JSONObject) json);
    }

    public void readUserAvatar(ElvotraUserAvatar userAvatar, JSONObject json) throws JSONException {
        // The name is the same key string that createCondition uses to find the row.
        userAvatar.setName(readKey(json));

        final String avatarPath = json.getString("avatar");

        // The comparison is against the value already on the entity, so an update carrying an
        // unchanged path sends no request.
        if (!avatarPath.equals(userAvatar.getPath())) {
            userAvatar.setPath(avatarPath);
            userAvatar.setDefaultAvatar(true);

            // populate runs before importEntity inserts or updates, so this request is issued
            // before the entity is written.
            fetchAvatar(userAvatar);
        }
        else {
            userAvatar.setDefaultAvatar(false);
        }

    }

    @Override
    public void populate(Object entity, Object source) throws JSONException {
        readUserAvatar((ElvotraUserAvatar) entity, (JSONObject) source);
    }

    /**
     * The callback receives both this importer and the same entity instance whose path was just
     * set.
     */
    public void fetchAvatar(final ElvotraUserAvatar userAvatar) {
        ElvotraRestApiIntentService.requestByPath(userAvatar.getPath(), new UserAvatarCallback(this, userAvatar));
    }
}
