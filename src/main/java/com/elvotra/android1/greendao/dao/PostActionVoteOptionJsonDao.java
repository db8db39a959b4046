/*
 * Importer for the options of a post action vote, with the parent vote id as primary key and the
 * option's own id as secondary key. Import copies the option's position and text from JSON, and
 * deletion removes every user choice for the option before the option itself. Two accessors expose
 * the inherited primaryKey and secondaryKey values.
 */
package com.elvotra.android1.greendao.dao;

import com.elvotra.android1.greendao.DaoRegistry;
import com.elvotra.android1.greendao.json.base.DualKeyImporter;
import com.elvotra.android1.greendao.generated.DaoSession;
import com.elvotra.android1.greendao.generated.PostActionVoteOption;
import com.elvotra.android1.greendao.generated.ElvotraPostActionVoteOptionDao;
import com.elvotra.android1.greendao.generated.ElvotraUserVoteOption;

import org.json.JSONException;
import org.json.JSONObject;

public class PostActionVoteOptionJsonDao extends DualKeyImporter<PostActionVoteOption> {

    public PostActionVoteOptionJsonDao(DaoSession session) {
        super(PostActionVoteOption.class,
                session.getPostActionVoteOptionDao(),
                ElvotraPostActionVoteOptionDao.Properties.Id,
                false,
                true,
                ElvotraPostActionVoteOptionDao.Properties.Id,
                ElvotraPostActionVoteOptionDao.Properties.Id.columnName,
                ElvotraPostActionVoteOptionDao.Properties.VoteId,
                ElvotraPostActionVoteOptionDao.Properties.VoteId.columnName);
    }

    @Override
    public void populate(PostActionVoteOption row, JSONObject json)
            throws JSONException {
        // getInt and getString throw JSONException when "index" or "name" is missing; getInt also
        // accepts a numeric string, so "2" is stored as 2.
        row.setSortOrder(json.getInt("index"));
        row.setText(json.getString("name"));
    }

    @Override
    protected Long secondaryKeyOf(PostActionVoteOption row) {
        return row.getId();
    }

    @Override
    protected Long primaryKeyOf(PostActionVoteOption row) {
        return row.getVoteId();
    }
    
    protected void deleteWithChildren(PostActionVoteOption row) {
        if (row == null)
            return;

        // Each user choice linked through getOptions is deleted through the user vote option DAO
        // before the option row.
        for (ElvotraUserVoteOption uref : row.getOptions())
            DaoRegistry.getUserVoteOptionDao().delete(uref);
        row.delete();
    }
    
    /**
     * Returns the inherited primaryKey value, and getValueColumn below returns secondaryKey.
     */
    public String getKeyColumn() {
        return primaryKey;
    }

    public String getValueColumn() {
        return secondaryKey;
    }

}
