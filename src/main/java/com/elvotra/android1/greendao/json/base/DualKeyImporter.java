package com.elvotra.android1.greendao.json.base;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Importer for rows identified by two numeric JSON fields. A stored row matches only when both
 * values agree.
 */
public abstract class DualKeyImporter extends EntityImporter {

    protected final a.a.a.g primaryProperty;
    protected final a.a.a.g secondaryProperty;
    protected final String primaryKey;
    protected final String secondaryKey;

    protected DualKeyImporter(final Class entityClass,
                              final a.a.a.a_2 dao,
                              final a.a.a.g keyProperty,
                              final boolean logEnabled,
                              final boolean cascades,

                              final a.a.a.g primaryProperty,
                              final String primaryKey,
                              final a.a.a.g secondaryProperty,
                              final String secondaryKey) {
        super(entityClass, dao, keyProperty, logEnabled, cascades);
        this.primaryProperty = primaryProperty;
        this.primaryKey = primaryKey;
        this.secondaryProperty = secondaryProperty;
        this.secondaryKey = secondaryKey;
    }

    /**
     * Read the entity's own fields, not the JSON; they feed loadDistinct through the extractors.
     */
    protected abstract Long primaryKeyOf(Object entity);

    protected abstract Long secondaryKeyOf(Object entity);

    public a.a.a.c.i conditionFromJson(final a.a.a.c.h sessionQuery, final JSONObject json) {
        // Both fields must be present and numeric. Otherwise the JSONException surfaces as
        // RuntimeException, so a record missing either key cannot be imported.
        try {
            return sessionQuery.b(primaryProperty.a(json.getLong(primaryKey)),
                    secondaryProperty.a(json.getLong(secondaryKey)));
        } catch (JSONException e) {
            throw new RuntimeException(e.getMessage());
        }
    }

    /**
     * Removes every row with this primary value, whatever its secondary value;
     * deleteBySecondaryKey mirrors this.
     */
    public void deleteByPrimaryKey(Long key) {
        final a.a.a.c.h qb = dao.h();

        qb.a(primaryProperty.a(key), new a.a.a.c.i[0]);
        for(Object entity : qb.c()) {
            dao.e(entity);
        }
    }

    public void deleteBySecondaryKey(Long key) {
        final a.a.a.c.h qb = dao.h();

        qb.a(secondaryProperty.a(key), new a.a.a.c.i[0]);
        for(Object entity : qb.c()) {
            dao.e(entity);
        }
    }

    @Override
    public a.a.a.c.i createCondition(a.a.a.c.h sessionQuery, Object json) {
        return conditionFromJson(sessionQuery, (JSONObject) json);
    }

    /**
     * Both return the distinct key values of the matching rows, not the rows themselves.
     */
    protected List loadBySecondaryKey(a.a.a.c.i condition) {
        return loadDistinct(condition, new SecondaryKeyExtractor(this));
    }

    protected List loadByPrimaryKey(a.a.a.c.i condition) {
        return loadDistinct(condition, new PrimaryKeyExtractor(this));
    }
}
