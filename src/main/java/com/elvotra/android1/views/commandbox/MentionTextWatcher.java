package com.elvotra.android1.views.commandbox;

import android.text.Editable;
import android.text.TextWatcher;

import com.elvotra.android1.suggest.PrefixSuggester;

/**
 * Watches the input for prefix characters registered in PrefixSuggester and passes matching
 * suggestions to the host. cursorPosition and currentWord are kept for a later insert or cancel.
 */
public class MentionTextWatcher implements TextWatcher {

    private String currentWord = "";
    private int cursorPosition = 0;
    private final CommandBoxHost host;

    public MentionTextWatcher(CommandBoxHost host) {
        this.host = host;
    }

    private void updateCursorPosition() {
        cursorPosition = host.getInput().getSelectionEnd();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable completeStatus) {
        String currentString = completeStatus.toString();

        // Get cursor position
        updateCursorPosition();

        // Find next prefix suggester instance
        // Moves cursorPosition forward to the end of the current word. Example: in "hi @joe x" with
        // the cursor at 5, the scan stops on the space at 7 and cursorPosition becomes 7.
        for (int i = cursorPosition;
             i < currentString.length(); ++i, ++cursorPosition) {

            // Prefixes are keyed by one-character strings.
            String nextString = currentString.substring(i, i+1);

            // A prefix later in the same word ends the check with a plain refresh.
            if (PrefixSuggester.getInstances().get(nextString) != null) {
                host.refreshSuggestions();
                return;
            }

            if (nextString.equals(" "))
                break;
        }

        // Initialize current word
        currentWord = "";

        // Extract current word, check prefix
        for (int i = cursorPosition - 1; i >= 0; --i) {
            String nextString = currentString.substring(i, i+1);

            // Clear when space or new line
            if (nextString.equals(" ") || nextString.equals("\n")) {
                // Whitespace before any prefix means no mention. Only space and newline end a
                // word.
                host.refreshSuggestions();
                return;
            }

            PrefixSuggester nextSuggester =
                    (PrefixSuggester) PrefixSuggester.getInstances().get(nextString);

            // Not a prefix -> collect char
            if (nextSuggester == null) {
                // Characters are gathered right to left, so currentWord is reversed.
                // insertSuggestion and cancelSuggestion use only its length.
                currentWord += nextString;
                continue;
            }

            // Found -> add results
            host.setSuggestions(nextSuggester.suggest(
                    new StringBuilder(currentWord).reverse().toString()));
            // With '@' as a prefix, the example above collects "eoj" and suggests for "joe".
            return;
        }

        // No prefix before the cursor
        host.refreshSuggestions();
    }

    // Optionally refresh the cursor position before inserting
    public void replaceWord(String resultString, boolean updatePfx) {
        // With updatePfx false, the cursorPosition from the last text change is kept.
        if (updatePfx) {
            updateCursorPosition();
        }
        insertSuggestion(resultString);
    }

    /**
     * Replaces the currentWord.length() characters before cursorPosition with resultString and
     * keeps the prefix. A space is appended unless one already follows.
     */
    public void insertSuggestion(String resultString) {
        // Replace word with selected item
        Editable completeStatus = host.getInput().getText();
        // Guards the one-character lookahead at the end of the text.
        if (cursorPosition + 1 <= completeStatus.length()) {
            String charNext =
                    completeStatus.subSequence(cursorPosition, cursorPosition + 1).toString();
            if (charNext.equals(" ")) {
                completeStatus.replace(
                        cursorPosition - currentWord.length(),
                        cursorPosition,
                        resultString);
            }
            else {
                completeStatus.replace(
                        cursorPosition - currentWord.length(),
                        cursorPosition,
                        resultString + " ");
            }
        }
        else {
            completeStatus.replace(
                    cursorPosition - currentWord.length(),
                    cursorPosition,
                    resultString + " ");
        }

        // Set cursor position after space
        int wordEnd = cursorPosition - currentWord.length() + resultString.length();
        // wordEnd is where the inserted text stops. Example: "@jo" plus "joe" gives wordEnd 4, and
        // the cursor moves to 5, past the space.
        if (wordEnd + 1 <= completeStatus.length()) {
            String charNext =
                    completeStatus.subSequence(wordEnd, wordEnd + 1).toString();
            if (charNext.equals(" "))
                host.getInput().setSelection(wordEnd + 1);
        }

        host.refreshSuggestions();
    }

    // Remove the typed mention when the suggestion is cancelled
    public void cancelSuggestion() {
        // Remove the current word together with its prefix character
        Editable completeStatus = host.getInput().getText();
        // The extra 1 also removes the prefix. Example: "@jo" with the cursor at 3 deletes 0 to 3.
        completeStatus.replace(cursorPosition - (currentWord.length() + 1),
                cursorPosition, "");
        host.refreshSuggestions();
    }
}
