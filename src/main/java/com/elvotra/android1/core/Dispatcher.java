/*
 * Accepts Runnable tasks through post; when and where they run is up to implementations.
 */
package com.elvotra.android1.core;

public interface Dispatcher {

    void post(Runnable task);
}
