/*
 * Three-valued answer: yes, no, or both at once.
 */
package com.elvotra.android1.core;

public enum Choice {
    YES,
    NO,
    BOTH
}
