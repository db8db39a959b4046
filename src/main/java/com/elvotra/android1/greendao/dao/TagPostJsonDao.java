/*
 * Imports links between posts and tags from JSON objects holding post_id and tag_id. Unlike the
 * post action importers, the tag id serves as the primary key and the post id as the secondary
 * key. Queries go through loadBySecondaryKey.
 */
package com.elvotra.android1.greendao.dao;

import com.elvotra.android1.greendao.json.base.DualKeyImporter;
import com.elvotra.android1.greendao.generated.DaoSession;
import com.elvotra.android1.greendao.generated.PostTagLink;
import com.elvotra.android1.greendao.generated.ElvotraTagPostDao;

import de.greenrobot.dao.query.WhereCondition;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TagPostJsonDao extends DualKeyImporter<PostTagLink> {

    public TagPostJsonDao(DaoSession session) {
        super(PostTagLink.class,
                session.getTagPostDao(),
                ElvotraTagPostDao.Properties.Id,
                false,
                true,
                ElvotraTagPostDao.Properties.PostId,
                "post_id",
                ElvotraTagPostDao.Properties.TagId,
                "tag_id");
    }

    @Override
    public void populate(PostTagLink row, JSONObject json) throws JSONException {
        // getLong throws JSONException when an id is missing; if only tag_id is absent, the post
        // id has already been set on the row.
        row.setPostId(json.getLong("post_id"));
        row.setTagId(json.getLong("tag_id"));
    }

    @Override
    protected Long secondaryKeyOf(PostTagLink row) {
        return row.getPostId();
    }

    @Override
    protected Long primaryKeyOf(PostTagLink row) {
        return row.getTagId();
    }

    /**
     * Deletes through the DAO rather than through the entity, and ignores a null row.
     */
    protected void deleteTagPost(PostTagLink row) {
        if (row != null)
            dao.delete(row);
    }

    public List<PostTagLink> queryEntities(WhereCondition cond) {
        return loadBySecondaryKey(cond);
    }

}
