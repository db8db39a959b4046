package com.elvotra.android1.greendao.generated;

/**
 * Links a team to a post (ELVOTRA_TEAM_POST). tagId holds the POST_ID column. Plain values only;
 * ElvotraTeamPostDao attaches no session.
 */
public class TeamTagLink {

    private Long id;
    private Long teamId;
    private Long tagId;

    public TeamTagLink() {
    }

    public TeamTagLink(Long id, Long teamId, Long tagId) {
        this.id = id;
        this.teamId = teamId;
        this.tagId = tagId;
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

    public Long getTagId() {
        return tagId;
    }

    public void setTagId(Long tagId) {
        this.tagId = tagId;
    }

}
