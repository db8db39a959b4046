package com.elvotra.android1.greendao.generated;

/**
 * Plain row for ELVOTRA_USER_TEAM; all fields may be null, and id stays null until an insert stores
 * the assigned rowid.
 */
public class ElvotraUserTeam {
    private Long id;
    private Long userId;
    private Long teamId;

    public ElvotraUserTeam() {
    }

    public ElvotraUserTeam(Long id, Long userId, Long teamId){
        this.id = id;
        this.userId = userId;
        this.teamId = teamId;
    }
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public Long getUserId() {
        return userId;
    }
    public void setUserId(Long userId) {
        this.userId = userId;
    }
    public Long getTeamId() {
        return teamId;
    }
    public void setTeamId(Long teamId) {
        this.teamId = teamId;
    }
}
