package com.elvotra.android1.greendao.generated;

import a.a.a.g;

/**
 * Positions 0 to 2 must match the column order of ELVOTRA_TEAM_POST in createTable.
 */
public class ElvotraTeamPostDao$Properties {

	public final static g id = new g(0, Long.class, "id", true,"_id");
	public final static g teamId  = new g(1, Long.class, "team_id",false, "TEAM_ID");
	public final static g postId = new  g(2, Long.class,"post_id",false,"POST_ID");


}
