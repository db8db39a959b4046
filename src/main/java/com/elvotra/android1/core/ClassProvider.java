/*
 * Contract for objects that take a string key and report a Class.
 */
package com.elvotra.android1.core;

public interface ClassProvider {
    void setKey(String key);

    Class getType();
}
