/*
 * Links a user id to a team id together with a role id. All three are nullable Longs, null after
 * the no-arg constructor and stored without validation.
 */
package com.elvotra.android1.greendao.generated;

public class UserTeamLink {

    private Long userId;

    private Long teamId;

    private Long roleId;

    public UserTeamLink() {
    }

    public UserTeamLink(Long userId, Long teamId, Long roleId) {
        this.userId = userId;
        this.teamId = teamId;
        this.roleId = roleId;
    }

    public Long getUserId() {
        return this.userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getTeamId() {
        return this.teamId;
    }

    public void setTeamId(Long teamId) {
        this.teamId = teamId;
    }

    public Long getRoleId() {
        return this.roleId;
    }

    public void setRoleId(Long roleId) {
        this.roleId = roleId;
    }

}
