package com.elvotra.android1.greendao.json.base;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Importer whose rows match on one string field, read from the JSON under keyName.
 */
public abstract class StringKeyImporter extends EntityImporter {

    protected final a.a.a.g keyProperty2;
    protected final String keyName;

    public StringKeyImporter(final Class entityClass,
                             final a.a.a.a_2 dao,
                             final a.a.a.g keyProperty,
                             final boolean logEnabled,
                             final boolean cascades,
                             final a.a.a.g keyProperty2,
                             final String keyName) {
        super(entityClass, dao, keyProperty, logEnabled, cascades);
        this.keyProperty2 = keyProperty2;
        this.keyName = keyName;
    }

    /**
     * Subclasses override this to cast and call the JSONObject overload, since createCondition
     * only has an Object.
     */
    public abstract String readKey(Object json);

    /**
     * A missing key field throws RuntimeException.
     */
    public String readKey(JSONObject json) {
        try {
            return json.getString(keyName);
        } catch (JSONException e) {
            throw new RuntimeException(e.getMessage());
        }
    }

    @Override
    public a.a.a.c.i createCondition(a.a.a.c.h sessionQuery, Object json) {
        return keyProperty2.a((Object) readKey(json));
    }

    public void deleteEntity(final Object entity) {
        dao.e(entity);
    }

    /**
     * Removes every row with this key, not just the first.
     */
    public void deleteByKey(String key) {
        final a.a.a.c.h qb = dao.h();

        qb.a(keyProperty2.a((Object) key), new a.a.a.c.i[0]);
        for(Object entity : qb.c()) {
            dao.e(entity);
        }
    }

    public Object findByKey(String key) {
        final a.a.a.c.h qb = dao.h();

        qb.a(keyProperty2.a((Object) key), new a.a.a.c.i[0]);
        return qb.d();
    }
}
