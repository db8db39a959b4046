/*
 * Empty parameter type for the checkFeature call; it holds no fields.
 */
package com.elvotra.android1.rest.api.app.action.elvotra;

public class ElvotraRequest {
	
}
