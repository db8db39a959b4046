/*
 * Contract that MentionTextWatcher uses to read the input field and to set or refresh suggestions.
 */
package com.elvotra.android1.views.commandbox;

import android.widget.EditText;

import java.util.List;

public interface CommandBoxHost {

    EditText getInput();

    void setSuggestions(List suggestions);

    void refreshSuggestions();

}
