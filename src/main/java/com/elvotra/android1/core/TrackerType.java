/*
 * Selects the analytics tracker configuration that AppController.getTracker builds.
 */
package com.elvotra.android1.core;

public enum TrackerType {
    APP_TRACKER,

    GLOBAL_TRACKER,
}
