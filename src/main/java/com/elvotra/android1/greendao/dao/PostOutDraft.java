/*
 * Immutable snapshot of a post being written, always of kind DRAFT with flags 0 and stamped with
 * its creation time in milliseconds. PostOutJsonDao copies it into a PostOut row and uses the
 * tertiary value as the row key. getSecondary and getExtra turn null into an empty string.
 */
package com.elvotra.android1.greendao.dao;

import com.elvotra.android1.core.Labels;

import java.util.Date;

public class PostOutDraft implements Labels {

    /**
     * Taken from the clock once per object, so a row imported from this draft records when the
     * draft was made, not when it was stored.
     */
    private final long createdAt = new Date().getTime();

    private final int kind;

    private final String title;

    private final String body;

    private final String summary;

    private final String key;

    private final String extra;

    private final int flags;

    public PostOutDraft(String title, String body, String summary, String key, String extra) {
        this.kind = PostOutStatus.DRAFT.getCode();
        this.title = title;
        this.body = body;
        this.summary = summary;
        this.key = key;
        this.extra = extra;
        this.flags = 0;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public int getKind() {
        return kind;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String getPrimary() {
        return body;
    }

    @Override
    public String getSecondary() {
        return summary != null ? summary : "";
    }

    @Override
    public String getTertiary() {
        return key;
    }

    public String getExtra() {
        return extra != null ? extra : "";
    }

    public int getFlags() {
        return flags;
    }

}
