/*
 * Base for importers whose rows are identified by one string column, whose value comes from a
 * named JSON field. createCondition matches on that column alone, so the importEntity flow updates
 * a row with the same key or inserts a new one. Subclasses implement readKey for their source
 * type. The ones shown here cast to JSONObject and call the overload below. Deletion and lookup by
 * key are also supplied.
 */
package com.elvotra.android1.greendao.json.base;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.query.QueryBuilder;
import de.greenrobot.dao.query.WhereCondition;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class StringKeyImporter<T, S> extends EntityImporter<T, S> {

    protected final Property stringKeyProperty;
    protected final String keyName;

    public StringKeyImporter(final Class entityClass,
                             final AbstractDao dao,
                             final Property keyProperty,
                             final boolean logEnabled,
                             final boolean cascades,
                             final Property stringKeyProperty,
                             final String keyName) {
        super(entityClass, dao, keyProperty, logEnabled, cascades);
        this.stringKeyProperty = stringKeyProperty;
        this.keyName = keyName;
    }

    public abstract String readKey(S json);

    /**
     * A missing field becomes a RuntimeException that carries only the JSONException message.
     */
    public String readKey(JSONObject json) {
        try {
            return json.getString(keyName);
        } catch (JSONException e) {
            throw new RuntimeException(e.getMessage());
        }
    }

    @Override
    public WhereCondition createCondition(QueryBuilder sessionQuery, S json) {
        // Example: {"key":"abc"} with keyName "key" yields the condition "string key column equals
        // abc".
        return stringKeyProperty.eq(readKey(json));
    }

    public void deleteEntity(final Object entity) {
        dao.delete(entity);
    }

    /**
     * Deletes every row with this key, one call per row; no match does nothing.
     */
    public void deleteByKey(String key) {
        final QueryBuilder qb = dao.queryBuilder();

        qb.where(stringKeyProperty.eq(key));
        for(Object entity : qb.list()) {
            dao.delete(entity);
        }
    }

    /**
     * Throws through greenDAO's unique if more than one row has this key.
     */
    public Object findByKey(String key) {
        final QueryBuilder qb = dao.queryBuilder();

        qb.where(stringKeyProperty.eq(key));
        return qb.unique();
    }
}
