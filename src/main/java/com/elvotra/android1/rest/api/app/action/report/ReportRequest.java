/*
 * Empty parameter type for the report error call; it holds no fields.
 */
package com.elvotra.android1.rest.api.app.action.report;

public class ReportRequest {
	
}
