/*
 * Adds item setting, refresh, loading and error display to the ListScreen contract.
 */
package com.elvotra.android1.core;

import java.util.List;

public interface ListScreenWithData extends ListScreen {

    void setItems(List filters);

    void setRefreshing(boolean refreshing);

    void showLoading();

    void hideLoading();

    void showError();
}
