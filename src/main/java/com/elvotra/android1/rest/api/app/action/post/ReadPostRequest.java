package com.elvotra.android1.rest.api.app.action.post;

/**
 * Type without fields that AppActionPost_Read accepts as its typed request.
 */
public class ReadPostRequest {
}
