package com.elvotra.android1.greendao.json.base;

import android.util.Log;

import com.elvotra.android1.core.AppComponent;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;

/**
 * Base for JSON-to-database importers. Subclasses supply the match condition and the field
 * mapping; this class chooses between update and insert.
 */
public abstract class EntityImporter {

    /**
     * Static and shared by every importer. setDaoSession must be called before any import that
     * touches another table.
     */
    protected static AppComponent daoSession;
    protected final a.a.a.g keyProperty;
    protected final boolean cascades;
    protected final a.a.a.a_2 dao;
    protected final Class entityClass;
    protected final boolean logEnabled;

    protected EntityImporter(final Class entityClass,
                             final a.a.a.a_2 dao,
                             final a.a.a.g keyProperty,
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
     * What counts as an existing row is decided entirely by createCondition.
     */
    protected Object findExisting(Object json) {
        final a.a.a.c.h qb = dao.h();

        qb.a(createCondition(qb, json), new a.a.a.c.i[0]);

        return qb.d();
    }

    /**
     * A matched row is repopulated and updated, and gets afterImport only when cascades is true; a
     * new row always gets afterImport. Any failure, checked ones from populate included, is
     * rethrown as RuntimeException carrying only the message.
     */
    public Object importEntity(Object json) {
        final Object entity;

        try {
            entity = findExisting(json);

            if (entity != null) {
                populate(entity, json);
                dao.h(entity);
                if (cascades) {
                    afterImport(entity, json);
                }
                if (logEnabled) {
                    Log.v("Elvotra",
                            "");
                }
            } else {
                // entityClass needs an accessible no-argument constructor.
                final Object theEntity = entityClass.newInstance();
                populate(theEntity, json);
                final long id = dao.d(theEntity);
                afterImport(theEntity, json);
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
    public void afterImport(Object entity, Object source) throws JSONException {
    }

    public abstract a.a.a.c.i createCondition(a.a.a.c.h sessionQuery, Object source);

    public abstract void populate(Object entity, Object source)
            throws ParseException, JSONException;

    public List loadByKeys(final List keys) {
        final a.a.a.c.h qb = dao.h();
        qb.a(keyProperty.a(keys), new a.a.a.c.i[0]);
        return qb.c();
    }

    public Object loadByKey(final Long key) {
        final a.a.a.c.h qb = dao.h();
        qb.a(keyProperty.a(key), new a.a.a.c.i[0]);
        final List list = qb.c();

        // One match returns it, none returns null, more than one throws, so callers may rely on at
        // most one row per key.
        if (list.size() == 1) {
            return list.get(0);
        } else if (list.size() == 0) {
            return null;
        } else {
            throw new RuntimeException("Database inconsistency: duplicate found");
        }
    }

    protected List loadDistinct(final a.a.a.c.i condition, KeyExtractor keyExtractor) {
        final a.a.a.c.h qb = dao.h();

        qb.a(condition, new a.a.a.c.i[0]);
        final List list = qb.c();

        // The set drops repeated keys, so each key appears once, in no defined order.
        final Set<Long> keys = new HashSet<>();
        for (Object entity : list) {
            keys.add(keyExtractor.extractKey(entity));
        }

        return new ArrayList<>(keys);
    }

    public a.a.a.c.h getSession() {
        return dao.h();
    }

    public List loadAll() {
        return dao.f();
    }

    public void deleteAll() {
        dao.g();
    }
}
