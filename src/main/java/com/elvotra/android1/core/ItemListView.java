/*
 * DraftState view that takes items and a loading flag and supplies a title and subtitle.
 */
package com.elvotra.android1.core;

import java.util.List;

public interface ItemListView extends DraftState {

    void setItems(List idents);

    void setLoading(boolean loading);

    String getTitle();

    String getSubtitle();
}
