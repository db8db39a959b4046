/*
 * Immutable description of a file to attach to an outgoing post, exposed through the Ident getters
 * so an importer can store it. Each getter returns one field, often under an unrelated name: getId
 * returns the byte length, getLabel the uri and getParentId the modification time.
 */
package com.elvotra.android1.greendao.dao;

import com.elvotra.android1.core.Ident;

import java.util.UUID;

public class OutgoingAttachment implements Ident {

    /**
     * Every instance draws a new random UUID, so two objects made for the same file never share a
     * key.
     */
    public final String uuid = UUID.randomUUID().toString();

    public final String fileName;

    public final String contentType;

    public final int flags = 0;

    public final String uri;

    public final long length;

    public final Long lastModified;

    /**
     * A null name or content type becomes an empty string, while uri is kept as given;
     * lastModified arrives as a primitive and is boxed, so it is never null.
     */
    public OutgoingAttachment(String fileName, String contentType, String uri, long length, long lastModified) {
        this.fileName = fileName != null ? fileName : "";
        this.contentType = contentType != null ? contentType : "";
        this.uri = uri;
        this.length = length;
        this.lastModified = lastModified;
    }

    @Override
    public String getKey() {
        return uuid;
    }

    @Override
    public String getValue() {
        return fileName;
    }

    @Override
    public String getType() {
        return contentType;
    }

    @Override
    public String getLabel() {
        return uri;
    }

    @Override
    public long getId() {
        return length;
    }

    @Override
    public int getCount() {
        return flags;
    }

    @Override
    public Long getParentId() {
        return lastModified;
    }


}
