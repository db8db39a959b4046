/*
 * Reads one numeric key from an entity, so loadDistinct can collect the values of one column.
 */
package com.elvotra.android1.greendao.json.base;

public interface KeyExtractor<T> {
    Long extractKey(T entity);
}
