/*
 * Base for importers of objects that belong to a company and are identified by a string key inside
 * it. Each object travels wrapped in a KeyedJson with its owner key. Matching needs both the
 * company id, looked up from the owner key, and the string key. importArray imports the elements
 * in order and returns the resulting entities. deleteByKey and findByKey use the string key alone,
 * without the company.
 */
package com.elvotra.android1.greendao.json.base;

import com.elvotra.android1.greendao.generated.Company;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.query.QueryBuilder;
import de.greenrobot.dao.query.WhereCondition;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public abstract class JsonArrayImporter<T> extends EntityImporter<T, KeyedJson> {

    protected final Property parentProperty;
    protected final Property stringKeyProperty;
    protected final String keyName;

    public JsonArrayImporter(final Class entityClass,
                             final AbstractDao dao,
                             final Property keyProperty,
                             final boolean logEnabled,
                             final boolean cascades,

                             final Property parentProperty,
                             final Property stringKeyProperty,
                             final String keyName) {

        super(entityClass, dao, keyProperty, logEnabled, cascades);
        this.parentProperty = parentProperty;
        this.stringKeyProperty = stringKeyProperty;
        this.keyName = keyName;
    }

    /**
     * Each element is written by its own importEntity call, so a failure at one element leaves the
     * earlier ones stored and then throws. The returned list follows array order, and an empty
     * array gives an empty list.
     */
    public List importArray(final JSONArray jsonArray, final String ownerKey) {
        try {
            final List entities = new ArrayList<>();

            for (int i = 0; i < jsonArray.length(); i++) {
                // Every element is wrapped with the same owner key.
                final Object importedPost =
                        importEntity(new KeyedJson(jsonArray.getJSONObject(i), ownerKey));
                entities.add(importedPost);
            }

            return entities;
        } catch (JSONException e) {
            throw new RuntimeException(e.getMessage());
        }
    }

    public String readKey(KeyedJson keyedJson) {
        try {
            return keyedJson.json.getString(keyName);
        } catch (JSONException e) {
            throw new RuntimeException(e.getMessage());
        }
    }

    /**
     * Matches on the owning company and the entity's string key.
     */
    public WhereCondition conditionFromJson(QueryBuilder sessionQuery, KeyedJson keyedJson) {
        // Looks the company up again on every call, then requires both its id and the key string
        // read from the JSON.
        return sessionQuery.and(
            parentProperty.eq(((Company) daoSession.getCompanyDao().findByKey(keyedJson.getOwnerKey())).getId()),
            stringKeyProperty.eq(readKey(keyedJson))
        );
    }

    @Override
    public WhereCondition createCondition(QueryBuilder sessionQuery, KeyedJson keyedJson) {
        return conditionFromJson(sessionQuery, keyedJson);
    }

    public void deleteEntity(final Object entity) {
        dao.delete(entity);
    }

    /**
     * Matches the key across all companies, so every row with that key is deleted whatever its
     * company.
     */
    public void deleteByKey(String key) {
        final QueryBuilder qb = dao.queryBuilder();

        qb.where(stringKeyProperty.eq(key));
        for(Object entity : qb.list()) {
            dao.delete(entity);
        }
    }

    /**
     * Ignores the company, so unique throws if the same key exists under more than one company.
     */
    public Object findByKey(String key) {
        final QueryBuilder qb = dao.queryBuilder();

        qb.where(stringKeyProperty.eq(key));
        return qb.unique();
    }
}
