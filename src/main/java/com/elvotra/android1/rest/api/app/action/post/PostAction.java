package com.elvotra.android1.rest.api.app.action.post;

import com.elvotra.android1.rest.api.app.action.AppActionBase;

/**
 * Abstract base that appends toPath("post") to AppActionBase's URL, so each subclass's own segment
 * follows it.
 */
public abstract class PostAction extends AppActionBase {

	@Override
	protected String getBaseUrl() {
		return super.getBaseUrl() + toPath("post");
	}
}
