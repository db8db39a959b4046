/*
 * Base for prefix-triggered suggesters: each subclass constructor records itself and a key-down
 * KeyEvent under its prefix in shared static maps, sets pattern, and implements suggest.
 */
package com.elvotra.android1.suggest;

import android.view.KeyEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class PrefixSuggester {
    protected final String prefix;
    protected String pattern;
    static protected Map instances;
    static protected Map keyEvents;

    protected PrefixSuggester(String prefix, int key) {
        this.prefix = prefix;

        if (instances == null) {
            instances = new HashMap();
        }
        // Both maps are keyed by prefix, so a second suggester with the same prefix replaces the
        // first one's entries.
        instances.put(prefix, this);

        if (keyEvents == null) {
            keyEvents = new HashMap();
        }
        keyEvents.put(prefix, new KeyEvent(KeyEvent.ACTION_DOWN, key));
    }

    public boolean matches(String input) {
        return input.matches(pattern);
    }

    public abstract List suggest(String input);

    public static Map getInstances() {
        return instances;
    }

    public static Map getKeyEvents() {
        return keyEvents;
    }
}
