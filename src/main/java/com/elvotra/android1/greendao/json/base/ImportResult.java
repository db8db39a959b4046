/*
 * An immutable record that pairs an imported entity with the importer that handled it and the
 * action that was taken.
 */
package com.elvotra.android1.greendao.json.base;

public class ImportResult {

    /**
     * Package-private, so only classes in this package can read the importer.
     */
    final EntityImporter importer;

    public final Object entity;

    public final ImportAction action;

    public ImportResult(final EntityImporter importer, final Object entity,
                        final ImportAction action) {
        this.importer = importer;
        this.entity = entity;
        this.action = action;
    }
}
