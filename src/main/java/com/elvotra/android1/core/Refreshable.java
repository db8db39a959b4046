/*
 * Single-method contract for anything that can be told to refresh.
 */
package com.elvotra.android1.core;

public interface Refreshable {

    void refresh();
}
