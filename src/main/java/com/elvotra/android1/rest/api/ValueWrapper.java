/*
 * Holder for a single string value, readable within the package.
 */
package com.elvotra.android1.rest.api;

public class ValueWrapper {

    final String value;

    public ValueWrapper(String value) {
        this.value = value;
    }
}
