package com.elvotra.android1.views.post;

/**
 * Defines callback methods that send a few user actions within a post to the user interface from the list
 */
public interface PostActionListener {

    /**
     * A reply to a question is requested
     *
     * @param key the key of the post
     */
    void onReplyRequested(String key);

    /**
     * A comment on a post is requested
     *
     * @param key the key of the post
     */
    void onCommentRequested(String key);
}
