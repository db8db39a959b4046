/*
 * Read-only item identity: key, value, type, label, id, count, boxed parent id.
 */
package com.elvotra.android1.core;

public interface Ident {
    String getKey();

    String getValue();

    String getType();

    String getLabel();

    long getId();

    int getCount();

    Long getParentId();
}
