/*
 * Tells SearchFragment.onItemsSelected which field the picked values belong to.
 */
package com.elvotra.android1.views.search;

public enum PickerType {
    TAGS,
    TEAMS,
    ASSIGNEES,
    CREATED_BY,
    SORT_BY;
}
