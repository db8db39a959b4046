/*
 * Links a user id to a group id together with a role id. All three are nullable Longs, left null
 * by the no-arg constructor and set without any checks.
 */
package com.elvotra.android1.greendao.generated;

public class UserGroupLink {

    private Long userId;

    private Long groupId;

    private Long roleId;

    public UserGroupLink() {
    }

    public UserGroupLink(Long userId, Long groupId, Long roleId) {
        this.userId = userId;
        this.groupId = groupId;
        this.roleId = roleId;
    }

    public Long getUserId() {
        return this.userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getGroupId() {
        return this.groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public Long getRoleId() {
        return this.roleId;
    }

    public void setRoleId(Long roleId) {
        this.roleId = roleId;
    }
}
