/*
 * Imports PostOutDraft objects into PostOut rows keyed by the draft's tertiary value, and finds
 * stored drafts by that key. Each draft getter feeds one column, so the key ends up in the author
 * column as well as being used for matching.
 */
package com.elvotra.android1.greendao.dao;

import com.elvotra.android1.greendao.json.base.StringKeyImporter;
import com.elvotra.android1.greendao.generated.DaoSession;
import com.elvotra.android1.greendao.generated.PostOut;
import com.elvotra.android1.greendao.generated.ElvotraPostOutDao;

import de.greenrobot.dao.query.QueryBuilder;
import de.greenrobot.dao.query.WhereCondition;

public class PostOutJsonDao extends StringKeyImporter<PostOut, PostOutDraft> {

    public PostOutJsonDao(DaoSession session) {
        super(PostOut.class,
                session.getPostOutDao(),
                ElvotraPostOutDao.Properties.Id,
                false,
                true,
                ElvotraPostOutDao.Properties.Key,
                "key");
    }

    @Override
    public void populate(PostOut row, PostOutDraft key) {
        row.setTitle(key.getTitle());
        row.setKind(key.getKind());
        // The timestamp is the draft's creation time, so importing the same draft later does not
        // change it.
        row.setTimestamp(key.getCreatedAt());
        row.setContent(key.getPrimary());
        row.setUrl(key.getSecondary());
        row.setAuthor(key.getTertiary());
        row.setSummary(key.getExtra());
        row.setCount(key.getFlags());
    }

    @Override
    public String readKey(PostOutDraft key) {
        return key.getTertiary();
    }

    @Override
    public WhereCondition createCondition(QueryBuilder property, PostOutDraft key) {
        return stringKeyProperty.eq(key.getTertiary());
    }

    /**
     * Returns the row for the key only while its kind is still DRAFT (code 0); a missing row, or
     * one of kind SEND or SENT, gives null.
     */
    public PostOut findDraft(String key) {
        PostOut entity = (PostOut) findByKey(key);

        if (entity != null && entity.getKind() == PostOutStatus.DRAFT.getCode())
            return entity;
        else
            return null;
    }


}
