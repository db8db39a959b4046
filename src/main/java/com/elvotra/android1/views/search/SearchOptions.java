/*
 * Lets the options adapter and the row listeners read and change the search state without
 * depending on the fragment. SearchFragment implements it. It extends SelectDialogListener, so the
 * same object also receives picker selections.
 */
package com.elvotra.android1.views.search;

import java.util.SortedSet;

public interface SearchOptions extends SelectDialogListener
{
    public void setReverseSort(boolean value);

    public String getSelectedTag();
    public void setCompleted(boolean value);

    public void clearSelectedTag();
    public void setIncludeArchived(boolean value);

    /**
     * Callers such as the clear listeners empty these sets in place, so an implementation must
     * return its live sets rather than copies.
     */
    public SortedSet<String> getTags();

    public void setHasAttachment(boolean value);

    public SortedSet<String> getTeams();
    public SortedSet<String> getAssignees();

    public String getCreatedBy();
    public String getSortBy();
    public boolean hasAttachment();
    public boolean isIncludeArchived();
    public boolean isCompleted();
    public boolean isReverseSort();

    public void clearCreatedBy();
}
