/*
 * Holds one link between a tag and a post as three nullable Long ids: the row id, tagId and
 * postId. It keeps no session or DAO reference, so it has no update, delete or relation lookup and
 * changes only through its constructor and setters.
 */
package com.elvotra.android1.greendao.generated;

/**
 * Links a tag to a post (ELVOTRA_TAG_POST). Plain values only; ElvotraTagPostDao attaches no session.
 */
public class PostTagLink {

    private Long id;
    private Long tagId;
    private Long postId;

    public PostTagLink() {
    }

    public PostTagLink(Long id, Long tagId, Long postId) {
        this.id = id;
        this.tagId = tagId;
        this.postId = postId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getTagId() {
        return tagId;
    }

    public void setTagId(Long tagId) {
        this.tagId = tagId;
    }

    public Long getPostId() {
        return postId;
    }

    public void setPostId(Long postId) {
        this.postId = postId;
    }

}
