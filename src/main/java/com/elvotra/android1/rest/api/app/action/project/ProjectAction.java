package com.elvotra.android1.rest.api.app.action.project;

import com.elvotra.android1.rest.api.app.action.AppActionBase;

/**
 * Abstract base that appends toPath("project") to AppActionBase's URL, so each subclass's own
 * segment comes after it.
 */
public abstract class ProjectAction extends AppActionBase {
	
	@Override
	protected String getBaseUrl() {
		return super.getBaseUrl() + toPath("project");
	}
}
