package com.elvotra.android1.rest.api.app.action.project;

/**
 * Type with no fields or methods; its instances carry no data.
 */
public class FavouriteRequest {

}
