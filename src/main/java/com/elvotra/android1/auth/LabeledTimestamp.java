/*
 * Holds a mutable pair: a label and a long timestamp.
 */
package com.elvotra.android1.auth;

class LabeledTimestamp {
    public String label;
    public long timestamp;

    LabeledTimestamp(String label, long timestamp) {
        this.label = label;
        this.timestamp = timestamp;
    }
}
