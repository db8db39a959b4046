/*
 * Importer for post action questions built on DualKeyImporter, set up with the Id and PostId
 * properties and their column names. The row's post id serves as its primary key and its own id as
 * its secondary key, and JSON import sets no fields. Deletion cascades to the linked
 * PostActionReference rows, both for a single question and when the whole table is cleared.
 */
package com.elvotra.android1.greendao.dao;

import com.elvotra.android1.greendao.DaoRegistry;
import com.elvotra.android1.greendao.json.base.DualKeyImporter;
import com.elvotra.android1.greendao.generated.DaoSession;
import com.elvotra.android1.greendao.generated.PostActionQuestion;
import com.elvotra.android1.greendao.generated.PostActionReference;
import com.elvotra.android1.greendao.generated.ElvotraPostActionQuestionDao;

import de.greenrobot.dao.query.WhereCondition;

import java.util.List;

import org.json.JSONObject;

public class PostActionQuestionJsonDao extends DualKeyImporter<PostActionQuestion> {

    public PostActionQuestionJsonDao(DaoSession session) {
        super(PostActionQuestion.class,
                session.getPostActionQuestionDao(),
                ElvotraPostActionQuestionDao.Properties.Id,
                false,
                true,
                ElvotraPostActionQuestionDao.Properties.Id,
                ElvotraPostActionQuestionDao.Properties.Id.columnName,
                ElvotraPostActionQuestionDao.Properties.PostId,
                ElvotraPostActionQuestionDao.Properties.PostId.columnName);
    }

    // Nothing is copied from the JSON.
    @Override
    public void populate(PostActionQuestion row, JSONObject json) {
    }

    @Override
    protected Long secondaryKeyOf(PostActionQuestion row) {
        return row.getId();
    }

    @Override
    protected Long primaryKeyOf(PostActionQuestion row) {
        return row.getPostId();
    }

    /**
     * Deletes each reference returned by getQuestions before the question itself, so no reference
     * is left pointing at a removed row; a null row is ignored.
     */
    public void deleteWithChildren(PostActionQuestion row) {
        if (row == null)
            return;

        for (PostActionReference ref : row.getQuestions())
            DaoRegistry.getPostActionReferenceDao().delete(ref);

        row.delete();
    }

    public List<PostActionQuestion> queryEntities(WhereCondition cond) {
        return loadByPrimaryKey(cond);
    }

    /**
     * Clears this table first, then the whole PostActionReference table, including references that
     * belong to no question.
     */
    @Override
    public void deleteAll() {
        super.deleteAll();
        DaoRegistry.getPostActionReferenceDao().deleteAll();
    }


}
