/*
 * Generic create-or-update import of one source object into a greenDAO table. importEntity asks
 * the subclass for a where-condition and loads the unique match. It lets the subclass populate the
 * entity, then updates or inserts it and runs afterImport. Every importer reaches the importers of
 * other tables through one static session object set by setDaoSession, so that call must come
 * before any import that uses them. Lookups by numeric key, distinct-key collection and
 * whole-table delete are also provided.
 */
package com.elvotra.android1.greendao.json.base;

import android.util.Log;

import com.elvotra.android1.core.AppComponent;
import com.elvotra.android1.greendao.dao.CompanyDao;
import com.elvotra.android1.greendao.dao.FileHelper;
import com.elvotra.android1.greendao.dao.PostActionQuestionJsonDao;
import com.elvotra.android1.greendao.dao.PostActionTodoJsonDao;
import com.elvotra.android1.greendao.dao.PostActionVoteJsonDao;
import com.elvotra.android1.greendao.dao.PostActionVoteOptionJsonDao;
import com.elvotra.android1.greendao.dao.PostFormatHelper;
import com.elvotra.android1.greendao.dao.TagPostJsonDao;
import com.elvotra.android1.greendao.dao.TagSyncJsonDao;
import com.elvotra.android1.greendao.dao.TeamJsonDao;
import com.elvotra.android1.greendao.dao.TeamPostImporter;
import com.elvotra.android1.greendao.dao.UserAvatarImporter;
import com.elvotra.android1.greendao.dao.UserHelper;
import com.elvotra.android1.greendao.dao.UserNetworkHelper;
import com.elvotra.android1.greendao.dao.UserPostHelper;
import com.elvotra.android1.greendao.dao.UserVoteOptionHelper;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.query.QueryBuilder;
import de.greenrobot.dao.query.WhereCondition;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;

public abstract class EntityImporter<T, S> {

    /**
     * Static, so all importer instances share it; until setDaoSession is called it is null, and
     * every static getter below would throw NullPointerException.
     */
    protected static AppComponent daoSession;
    /**
     * Numeric column used by loadByKey and loadByKeys.
     */
    protected final Property keyProperty;
    /**
     * When false, afterImport runs only after inserts; updates skip it.
     */
    protected final boolean cascades;
    protected final AbstractDao dao;
    protected final Class entityClass;
    protected final boolean logEnabled;

    protected EntityImporter(final Class entityClass,
                             final AbstractDao dao,
                             final Property keyProperty,
                             final boolean logEnabled,
                             final boolean cascades) {
        this.entityClass = entityClass;
        this.dao = dao;
        this.keyProperty = keyProperty;
        this.logEnabled = logEnabled;
        this.cascades = cascades;
    }

    public static void setDaoSession(AppComponent session) {
        daoSession = session;
    }

    /**
     * The importers of the other tables, as the shared session hands them out. Subclasses reach
     * each other through these.
     */
    protected static CompanyDao getCompanyDao() {
        return daoSession.getCompanyDao();
    }

    /**
     * Returns the same object as getCompanyDao; the other Dao/Helper getter pairs below likewise
     * return one shared object each.
     */
    protected static CompanyDao getCompanyHelper() {
        return daoSession.getCompanyDao();
    }

    protected static FileHelper getFileDao() {
        return daoSession.getFileDao();
    }

    protected static PostActionQuestionJsonDao getPostActionQuestionDao() {
        return daoSession.getPostActionQuestionDao();
    }

    protected static PostActionTodoJsonDao getPostActionTodoDao() {
        return daoSession.getPostActionTodoDao();
    }

    protected static PostActionVoteJsonDao getPostActionVoteDao() {
        return daoSession.getPostActionVoteDao();
    }

    protected static PostActionVoteOptionJsonDao getPostActionVoteOptionDao() {
        return daoSession.getPostActionVoteOptionDao();
    }

    protected static PostFormatHelper getPostFormatDao() {
        return daoSession.getPostFormatDao();
    }

    protected static TagSyncJsonDao getTagDao() {
        return daoSession.getTagSyncDao();
    }

    protected static TagPostJsonDao getTagPostDao() {
        return daoSession.getTagPostDao();
    }

    protected static TeamJsonDao getTeamDao() {
        return daoSession.getTeamDao();
    }

    protected static TeamJsonDao getTeamHelper() {
        return daoSession.getTeamDao();
    }

    protected static TeamPostImporter getTeamPostDao() {
        return daoSession.getTeamPostDao();
    }

    protected static UserAvatarImporter getUserAvatarHelper() {
        return daoSession.getUserAvatarDao();
    }

    protected static UserHelper getUserDao() {
        return daoSession.getUserDao();
    }

    protected static UserHelper getUserHelper() {
        return daoSession.getUserDao();
    }

    protected static UserNetworkHelper getUserNetworkHelper() {
        return daoSession.getUserNetworkDao();
    }

    protected static UserPostHelper getUserPostDao() {
        return daoSession.getUserPostDao();
    }

    protected static UserVoteOptionHelper getUserVoteOptionHelper() {
        return daoSession.getUserVoteOptionDao();
    }

    /**
     * greenDAO's unique returns null when nothing matches and throws when more than one row
     * matches; importEntity wraps that exception.
     */
    protected Object findExisting(Object json) {
        final QueryBuilder qb = dao.queryBuilder();

        qb.where(createCondition(qb, (S) json));

        return qb.unique();
    }

    public Object importEntity(Object json) {
        final Object entity;

        try {
            entity = findExisting(json);

            if (entity != null) {
                // populate must come before update so the new field values are written.
                populate((T) entity, (S) json);
                dao.update(entity);
                if (cascades) {
                    afterImport((T) entity, (S) json);
                }
                if (logEnabled) {
                    Log.v("Elvotra",
                            "");
                }
            } else {
                // newInstance needs an accessible no-argument constructor on entityClass;
                // otherwise the exception is rewrapped below.
                final T theEntity = (T) entityClass.newInstance();
                populate(theEntity, (S) json);
                // The row id returned by insert is used only for logging.
                final long id = dao.insert(theEntity);
                afterImport(theEntity, (S) json);
                if (logEnabled) {
                    Log.v("Elvotra",
                            "" + id);
                }
                return theEntity;
            }

            return entity;
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage());
        }
    }

    /**
     * Hook run after an entity has been inserted, or after an update when cascading is enabled.
     * @param entity the original Java entity.
     * @param source the source JSON native object.
     * @throws JSONException
     */
    public void afterImport(T entity, S source) throws JSONException {
    }

    public abstract WhereCondition createCondition(QueryBuilder sessionQuery, S source);

    public abstract void populate(T entity, S source)
            throws ParseException, JSONException;

    public List loadByKeys(final List keys) {
        final QueryBuilder qb = dao.queryBuilder();
        qb.where(keyProperty.in(keys));
        return qb.list();
    }

    /**
     * Returns the single match, or null when there is none. For example, two rows with key 5 make
     * loadByKey(5) throw.
     */
    public Object loadByKey(final Long key) {
        final QueryBuilder qb = dao.queryBuilder();
        qb.where(keyProperty.eq(key));
        final List list = qb.list();

        if (list.size() == 1) {
            return list.get(0);
        } else if (list.size() == 0) {
            return null;
        } else {
            throw new RuntimeException("Database inconsistency: duplicate found");
        }
    }

    /**
     * Example: matching rows whose extracted keys are 4, 4 and 7 give a list holding 4 and 7, in
     * HashSet order rather than query order.
     */
    protected List loadDistinct(final WhereCondition condition, KeyExtractor keyExtractor) {
        final QueryBuilder qb = dao.queryBuilder();

        qb.where(condition);
        final List list = qb.list();

        final Set<Long> keys = new HashSet<>();
        for (Object entity : list) {
            keys.add(keyExtractor.extractKey(entity));
        }

        return new ArrayList<>(keys);
    }

    public QueryBuilder queryBuilder() {
        return dao.queryBuilder();
    }

    public List loadAll() {
        return dao.loadAll();
    }

    /**
     * Clears only this importer's own table.
     */
    public void deleteAll() {
        dao.deleteAll();
    }
}
