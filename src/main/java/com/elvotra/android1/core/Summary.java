/*
 * Text-bearing item groups with three labels, whose text can be both read and set.
 */
package com.elvotra.android1.core;

public interface Summary extends ItemGroups, Labels {
    String getText();

    void setText(String text);
}
