/*
 * Collects rows queued for insertion and for deletion on behalf of a PostSync owner, and hands
 * each batch out once. A take call returns a sorted copy and empties the pending set, so two takes
 * in a row give the second one an empty set.
 */
package com.elvotra.android1.greendao.dao;

import java.util.Set;
import java.util.TreeSet;

class PendingChangeTracker {

    final PostSync owner;

    private Set<Object> pendingInserts;

    private Set<Object> pendingDeletes;

    public PendingChangeTracker(PostSync owner) {
        this.owner = owner;
        // TreeSet orders its elements and keeps one of any that compare equal, so every added row
        // must be comparable with the others or add throws ClassCastException.
        pendingInserts = new TreeSet<Object>();
        pendingDeletes = new TreeSet<Object>();
    }

    public void addInsert(Object row) {
        pendingInserts.add(row);
    }

    public void addDelete(Object row) {
        pendingDeletes.add(row);
    }

    public Set<Object> takeInserts() {
        TreeSet<Object> copy = new TreeSet<Object>(pendingInserts);
        pendingInserts.clear();
        return copy;
    }

    public Set<Object> takeDeletes() {
        TreeSet<Object> copy = new TreeSet<Object>(pendingDeletes);
        pendingDeletes.clear();
        return copy;
    }


}
