/*
 * Base for parcelable responses. events starts as an empty array, so it is non-null until
 * replaced.
 */
package com.elvotra.android1.rest.api;

import android.os.Parcelable;

import org.json.JSONArray;

public abstract class AbstractResponse implements Parcelable
{
	protected JSONArray events = new JSONArray();

	public JSONArray getEvents()
	{
		return events;
	}
}
