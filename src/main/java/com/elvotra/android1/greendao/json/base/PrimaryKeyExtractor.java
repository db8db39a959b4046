/*
 * Adapts a DualKeyImporter's primaryKeyOf to KeyExtractor, so loadByPrimaryKey can collect the
 * values of the first key column.
 */
package com.elvotra.android1.greendao.json.base;

class PrimaryKeyExtractor implements KeyExtractor {

    final DualKeyImporter importer;

    PrimaryKeyExtractor(final DualKeyImporter importer) {
        this.importer = importer;
    }

    @Override
    public Long extractKey(Object entity) {
        return importer.primaryKeyOf(entity);
    }

}
