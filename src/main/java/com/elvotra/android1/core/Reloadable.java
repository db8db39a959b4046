/*
 * Single-method contract for anything that can be told to reload.
 */
package com.elvotra.android1.core;

public interface Reloadable {

    void reload();
}
