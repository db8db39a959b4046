package com.elvotra.android1.core;

public enum DraftKind {
    POST, TASKS
}
