/*
 * Adapts a DualKeyImporter's secondaryKeyOf to KeyExtractor, so loadBySecondaryKey can collect the
 * values of the second key column.
 */
package com.elvotra.android1.greendao.json.base;

class SecondaryKeyExtractor implements KeyExtractor {

    final DualKeyImporter importer;

    SecondaryKeyExtractor(final DualKeyImporter importer) {
        this.importer = importer;
    }

    @Override
    public Long extractKey(Object entity) {
        return importer.secondaryKeyOf(entity);
    }
}
