package com.elvotra.android1.greendao.dao;

import com.elvotra.android1.greendao.json.base.DualKeyImporter;
import com.elvotra.android1.greendao.generated.DaoSession;
import com.elvotra.android1.greendao.generated.PostActionTodo;
import com.elvotra.android1.greendao.generated.ElvotraPostActionTodoDao;

import de.greenrobot.dao.query.WhereCondition;

import java.util.List;

import org.json.JSONObject;

public class PostActionTodoJsonDao extends DualKeyImporter<PostActionTodo> {

    public PostActionTodoJsonDao(DaoSession session) {
        super(PostActionTodo.class,
                session.getPostActionTodoDao(),
                ElvotraPostActionTodoDao.Properties.Id,
                false,
                true,
                ElvotraPostActionTodoDao.Properties.Id,
                ElvotraPostActionTodoDao.Properties.Id.columnName,
                ElvotraPostActionTodoDao.Properties.PostId,
                ElvotraPostActionTodoDao.Properties.PostId.columnName);
    }

    // Nothing is copied from the JSON.
    @Override
    public void populate(PostActionTodo row, JSONObject json) {
    }

    @Override
    protected Long secondaryKeyOf(PostActionTodo row) {
        return row.getId();
    }

    @Override
    protected Long primaryKeyOf(PostActionTodo row) {
        return row.getPostId();
    }


    /**
     * Only this row is deleted and nothing linked to it is touched; a null row is ignored.
     */
    protected void deleteRow(PostActionTodo row) {
        if (row != null)
            row.delete();
    }

    /**
     * Conditions are matched through loadByPrimaryKey, which yields post ids, like the question
     * and vote DAOs.
     */
    public List<PostActionTodo> queryEntities(WhereCondition cond) {
        return loadByPrimaryKey(cond);
    }


}
