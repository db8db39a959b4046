package com.elvotra.android1.core;

/**
 * marker interface
 */
public interface Marker {
}
