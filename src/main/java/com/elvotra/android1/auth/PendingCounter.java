package com.elvotra.android1.auth;

class PendingCounter {
    final PostListLoader listener;
    private int remaining;

    public PendingCounter(PostListLoader listener, int remaining) {
        this.listener = listener;
        this.remaining = remaining;
    }

    public boolean countDown() {
        remaining -= 1;
        return isZero();
    }

    public boolean isZero() {
        return remaining == 0;
    }
}
