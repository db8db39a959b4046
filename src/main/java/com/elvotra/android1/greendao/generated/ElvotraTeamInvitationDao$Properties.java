package com.elvotra.android1.greendao.generated;

import a.a.a.g;

import java.util.Date;

/**
 * The first argument is the column position and must match createTable. companyId uses long.class
 * for its NOT NULL column.
 */
public class ElvotraTeamInvitationDao$Properties {

	public final static g id = new g(0, Long.class, "id", true,"_id");
	public final static g key = new g(1, String.class, "key", false, "KEY");
	public final static g message = new g(2, String.class, "message", false, "MESSAGE");
	public final static g status = new g(3, String.class, "status", false, "STATUS");
	public final static g timestamp = new g(4, Date.class, "timestamp", false, "TIMESTAMP");
	public final static g toMe = new g(5, Boolean.class, "toMe", false,"TO_ME");
	public final static g teamId = new g(6, Long.class, "teamID",false, "TEAM_ID");
	public final static g userFromId = new g(7, Long.class, "userFromID", false, "USER_FROM_ID");
	public final static g userToId = new g(8, Long.class, "userToID", false, "USER_TO_ID");
	public final static g companyId = new g(9, long.class, "companyID", false, "COMPANY_ID");
}
