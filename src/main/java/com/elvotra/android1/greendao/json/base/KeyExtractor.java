package com.elvotra.android1.greendao.json.base;

/**
 * Maps an entity to the Long key that loadDistinct collects and deduplicates.
 */
public interface KeyExtractor {
    Long extractKey(Object entity);
}
