/*
 * Five sync states; their ordinals follow declaration order, Added first and Cancelled last.
 */
package com.elvotra.android1.core;

public enum SyncState {
    Added,
    Running,
    Completed,
    Retrying, Cancelled
}
