/*
 * Base for importers of rows that are identified by two numeric columns, each read from a named
 * JSON field. An incoming object matches an existing row only when both values are equal.
 * Subclasses say how to read each key back from an entity. The extractor wrappers use that to
 * collect the distinct values of one column among the rows that match a condition. Bulk deletes by
 * either column are also provided.
 */
package com.elvotra.android1.greendao.json.base;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.query.QueryBuilder;
import de.greenrobot.dao.query.WhereCondition;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class DualKeyImporter<T> extends EntityImporter<T, JSONObject> {

    /**
     * Each column here is paired with the JSON field name whose value it must equal.
     */
    protected final Property primaryProperty;
    protected final Property secondaryProperty;
    protected final String primaryKey;
    protected final String secondaryKey;

    protected DualKeyImporter(final Class entityClass,
                              final AbstractDao dao,
                              final Property keyProperty,
                              final boolean logEnabled,
                              final boolean cascades,

                              final Property primaryProperty,
                              final String primaryKey,
                              final Property secondaryProperty,
                              final String secondaryKey) {
        super(entityClass, dao, keyProperty, logEnabled, cascades);
        this.primaryProperty = primaryProperty;
        this.primaryKey = primaryKey;
        this.secondaryProperty = secondaryProperty;
        this.secondaryKey = secondaryKey;
    }

    protected abstract Long primaryKeyOf(T entity);

    protected abstract Long secondaryKeyOf(T entity);

    /**
     * Builds "primary equals json[primaryKey] AND secondary equals json[secondaryKey]". A missing
     * or non-numeric field becomes a RuntimeException that carries only the message.
     */
    public WhereCondition conditionFromJson(final QueryBuilder sessionQuery, final JSONObject json) {
        try {
            return sessionQuery.and(primaryProperty.eq(json.getLong(primaryKey)),
                    secondaryProperty.eq(json.getLong(secondaryKey)));
        } catch (JSONException e) {
            throw new RuntimeException(e.getMessage());
        }
    }

    /**
     * Deletes every row with this primary value, one delete call per row; no match does nothing.
     */
    public void deleteByPrimaryKey(Long key) {
        final QueryBuilder qb = dao.queryBuilder();

        qb.where(primaryProperty.eq(key));
        for(Object entity : qb.list()) {
            dao.delete(entity);
        }
    }

    /**
     * Same as deleteByPrimaryKey, applied to the secondary column.
     */
    public void deleteBySecondaryKey(Long key) {
        final QueryBuilder qb = dao.queryBuilder();

        qb.where(secondaryProperty.eq(key));
        for(Object entity : qb.list()) {
            dao.delete(entity);
        }
    }

    @Override
    public WhereCondition createCondition(QueryBuilder sessionQuery, JSONObject json) {
        return conditionFromJson(sessionQuery, json);
    }

    /**
     * Returns distinct secondary key values, not entities.
     */
    protected List loadBySecondaryKey(WhereCondition condition) {
        return loadDistinct(condition, new SecondaryKeyExtractor(this));
    }

    protected List loadByPrimaryKey(WhereCondition condition) {
        return loadDistinct(condition, new PrimaryKeyExtractor(this));
    }
}
