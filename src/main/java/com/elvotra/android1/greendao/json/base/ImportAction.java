/*
 * Labels how an import treated a source object: inserted, updated or skipped.
 */
package com.elvotra.android1.greendao.json.base;

public enum ImportAction {

    INSERT,

    UPDATE,

    SKIP
}
