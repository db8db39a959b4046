/*
 * Callbacks for a task being saved, being deleted, or failing with a message.
 */
package com.elvotra.android1.core;

public interface TaskListener {

    void onSaved();

    void onError(String e);
    
    void onDeleted();
}
