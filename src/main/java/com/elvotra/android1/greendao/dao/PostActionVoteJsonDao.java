/*
 * Importer for post action votes, with the post id as primary key and the vote's own id as
 * secondary key; JSON import copies no fields. Deletion cascades two levels: each option returned
 * by getVotes goes through the registry's vote option DAO deleteWithChildren before the vote row
 * is deleted.
 */
package com.elvotra.android1.greendao.dao;

import com.elvotra.android1.greendao.DaoRegistry;
import com.elvotra.android1.greendao.json.base.DualKeyImporter;
import com.elvotra.android1.greendao.generated.DaoSession;
import com.elvotra.android1.greendao.generated.PostActionVote;
import com.elvotra.android1.greendao.generated.PostActionVoteOption;
import com.elvotra.android1.greendao.generated.ElvotraPostActionVoteDao;

import de.greenrobot.dao.query.WhereCondition;

import java.util.List;

import org.json.JSONObject;

public class PostActionVoteJsonDao extends DualKeyImporter<PostActionVote> {

    public PostActionVoteJsonDao(DaoSession session) {
        super(PostActionVote.class,
                session.getPostActionVoteDao(),
                ElvotraPostActionVoteDao.Properties.Id,
                false,
                true,
                ElvotraPostActionVoteDao.Properties.Id,
                ElvotraPostActionVoteDao.Properties.Id.columnName,
                ElvotraPostActionVoteDao.Properties.PostId,
                ElvotraPostActionVoteDao.Properties.PostId.columnName);
    }

    // Nothing is copied from the JSON.
    @Override
    public void populate(PostActionVote row, JSONObject json) {
    }

    @Override
    protected Long secondaryKeyOf(PostActionVote row) {
        return row.getId();
    }

    @Override
    protected Long primaryKeyOf(PostActionVote row) {
        return row.getPostId();
    }

    /**
     * A null row is ignored; otherwise options are removed first so none are left referring to a
     * deleted vote.
     */
    public void deleteWithChildren(PostActionVote row) {
        if (row == null)
            return;

        for (PostActionVoteOption ref : row.getVotes())
            DaoRegistry.getPostActionVoteOptionDao().deleteWithChildren(ref);

        row.delete();
    }

    public List<PostActionVote> queryEntities(WhereCondition cond) {
        return loadByPrimaryKey(cond);
    }

    /**
     * Clears votes, then every vote option, then every user vote choice, so a full reset leaves no
     * option or choice row behind.
     */
    @Override
    public void deleteAll() {
        super.deleteAll();
        DaoRegistry.getPostActionVoteOptionDao().deleteAll();
        DaoRegistry.getUserVoteOptionDao().deleteAll();
    }


}
