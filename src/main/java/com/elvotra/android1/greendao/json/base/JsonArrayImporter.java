package com.elvotra.android1.greendao.json.base;

import com.elvotra.android1.greendao.generated.Company;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Importer for rows scoped to an owning company. A match needs both the company id and a string
 * key.
 */
public abstract class JsonArrayImporter extends EntityImporter {

    protected final a.a.a.g parentProperty;
    protected final a.a.a.g stringKeyProperty;
    protected final String keyName;

    public JsonArrayImporter(final Class entityClass,
                             final a.a.a.a_2 dao,
                             final a.a.a.g keyProperty,
                             final boolean logEnabled,
                             final boolean cascades,

                             final a.a.a.g parentProperty,
                             final a.a.a.g stringKeyProperty,
                             final String keyName) {

        super(entityClass, dao, keyProperty, logEnabled, cascades);
        this.parentProperty = parentProperty;
        this.stringKeyProperty = stringKeyProperty;
        this.keyName = keyName;
    }

    /**
     * Imports elements one by one in array order, all under the same owner key. The returned list
     * keeps that order, one entity per element. A non-object element throws.
     */
    public List importArray(final JSONArray jsonArray, final String ownerKey) {
        try {
            final List entities = new ArrayList<>();

            for (int i = 0; i < jsonArray.length(); i++) {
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
    public a.a.a.c.i conditionFromJson(a.a.a.c.h sessionQuery, KeyedJson keyedJson) {
        // The owner key must resolve to a stored Company. Otherwise getId() is called on null and
        // the import fails before any lookup.
        return sessionQuery.b(
            parentProperty.a(((Company) daoSession.getSessionDao().findByKey(keyedJson.getOwnerKey())).getId()),
            stringKeyProperty.a((Object) readKey(keyedJson))
        );
    }

    @Override
    public a.a.a.c.i createCondition(a.a.a.c.h sessionQuery, Object keyedJson) {
        return conditionFromJson(sessionQuery, (KeyedJson) keyedJson);
    }

    public void deleteEntity(final Object entity) {
        dao.e(entity);
    }

    /**
     * Matches on the string key alone, so matching rows under every company are removed. findByKey
     * likewise ignores the company.
     */
    public void deleteByKey(String key) {
        final a.a.a.c.h qb = dao.h();

        qb.a(stringKeyProperty.a((Object) key), new a.a.a.c.i[0]);
        for(Object entity : qb.c()) {
            dao.e(entity);
        }
    }

    public Object findByKey(String key) {
        final a.a.a.c.h qb = dao.h();

        qb.a(stringKeyProperty.a((Object) key), new a.a.a.c.i[0]);
        return qb.d();
    }
}
