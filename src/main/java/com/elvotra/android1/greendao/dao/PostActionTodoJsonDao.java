package com.elvotra.android1.greendao.dao;

import com.elvotra.android1.greendao.json.base.DualKeyImporter;
import com.elvotra.android1.greendao.generated.DaoSession;
import com.elvotra.android1.greendao.generated.PostActionTodo;
import com.elvotra.android1.greendao.generated.ElvotraPostActionTodoDao;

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
                ElvotraPostActionTodoDao.Properties.Id.e_3,
                ElvotraPostActionTodoDao.Properties.PostId,
                ElvotraPostActionTodoDao.Properties.PostId.e_3);
    }

    // Nothing is copied from the JSON.
    @Override
    public void populate(PostActionTodo row, JSONObject json) {
    }

    @Override
    protected Long getFirstKey(PostActionTodo row) {
        return row.getId();
    }

    @Override
    protected Long getSecondKey(PostActionTodo row) {
        return row.getPostId();
    }


    /**
     * A null row is ignored.
     */
    protected void deleteRow(PostActionTodo row) {
        if (row != null)
            row.update();
    }

    /**
     * Conditions are matched through loadByPrimaryKey, the first key, like the question and vote
     * DAOs.
     */
    public List<PostActionTodo> queryEntities(a.a.a.c.i cond) {
        return loadByPrimaryKey(cond);
    }


}
