package com.elvotra.android1.rest.api.app.action.post;

/**
 * Type with no fields or methods; its instances carry no data.
 */
public class ListPostsRequest {

}
