/*
 * Lifecycle states of an outgoing post, each stored in rows as its fixed integer code.
 */
package com.elvotra.android1.greendao.dao;

public enum PostOutStatus {
    DRAFT(0),
    SEND(1),
    SENT(2);

    private final int code;

    PostOutStatus(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
