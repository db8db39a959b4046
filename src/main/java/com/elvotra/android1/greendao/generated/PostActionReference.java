package com.elvotra.android1.greendao.generated;

/**
 * Answer to a question (ELVOTRA_POST_ACTION_QUESTION_ANSWER): teamId holds the question id, postId
 * the id of the answering user and label the answer text.
 */
public class PostActionReference {

    private Long id;
    private Long teamId;
    private Long postId;
    private String label;

    public PostActionReference() {
    }

    public PostActionReference(Long id, Long teamId, Long postId, String label) {
        this.id = id;
        this.teamId = teamId;
        this.postId = postId;
        this.label = label;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getTeamId() {
        return teamId;
    }

    public void setTeamId(Long teamId) {
        this.teamId = teamId;
    }

    public Long getPostId() {
        return postId;
    }

    public void setPostId(Long postId) {
        this.postId = postId;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

}
