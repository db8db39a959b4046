/*
 * Runs the search when the keyboard's search action is pressed. It returns true only for that
 * action, so every other editor action keeps its default handling by the text view.
 */
package com.elvotra.android1.views.search;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class KeywordsEditorActionListener implements TextView.OnEditorActionListener {
    final SearchFragment fragment;

    KeywordsEditorActionListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;

        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            fragment.search();
            handled = true;
        }

        return (handled);
    }
}
