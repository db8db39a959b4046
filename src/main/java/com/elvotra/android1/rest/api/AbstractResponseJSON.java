/*
 * Parses the envelope shared by JSON replies: a required boolean "error", an optional "message"
 * defaulting to "", and an optional "events" array. It leaves result for subclasses to fill. Its
 * parcel form is a three-string array that subclasses extend and read back in their Parcel
 * constructors.
 */
package com.elvotra.android1.rest.api;

import android.os.Parcel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AbstractResponseJSON extends AbstractResponse
{
	protected boolean error;
	protected String message;
	protected Object result;

	public AbstractResponseJSON()
	{}

	public AbstractResponseJSON(String jsonString)
	{
		try
		{
			JSONObject json = new JSONObject(jsonString);
			// getBoolean throws when "error" is missing or not a boolean. The catch below rethrows
			// only the message text as a RuntimeException.
			error = json.getBoolean("error");
			message = json.optString("message", "");
			if (json.has("events"))
			{
				events = json.getJSONArray("events");
			}
		}
		catch (JSONException e)
		{
			throw new RuntimeException(e.getMessage());
		}
	}

	public boolean isError()
	{
		return error;
	}

	public String getMessage()
	{
		return message;
	}

	public Object getResult()
	{
		return result;
	}

	public boolean hasError()
	{
		return error;
	}

	public Object getData()
	{
		return result;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int i)
	{
		// The order error flag, message, events text must match indices 0, 1 and 2 in
		// readFromParcel.
		out.writeStringArray(new String[]{error ? "1" : "0", message, events.toString()});
	}

	protected String[] readFromParcel(Parcel in)
	{
		String[] resultArray = in.createStringArray();
		error = resultArray[0].equals("1");
		message = resultArray[1];
		try
		{
			events = new JSONArray(resultArray[2]);
		}
		catch (JSONException e)
		{
			// Stored events text that does not parse yields an empty array instead of failing.
			events = new JSONArray();
		}
		return resultArray;
	}
}
