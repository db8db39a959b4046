/*
 * A response whose "result" is a JSON object. A missing or non-object result becomes an empty
 * object. super parses the envelope from the same text first. The parcel is super's string array
 * followed by the result's JSON text.
 */
package com.elvotra.android1.rest.api;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseResultObject extends AbstractResponseJSON
{
	public static final Parcelable.Creator CREATOR = new ResponseResultObjectCreator();

	public ResponseResultObject(Parcel in)
	{
		readFromParcel(in);
	}

	public ResponseResultObject(String jsonString)
	{
		super(jsonString);

		try
		{
			JSONObject json = new JSONObject(jsonString);
			// optJSONObject returns null both when the key is absent and when the value is not an
			// object.
			result = json.optJSONObject("result");
			if (result == null)
			{
				result = new JSONObject();
			}
		}
		catch (JSONException e)
		{
			throw new RuntimeException(e.getMessage());
		}
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int i)
	{
		super.writeToParcel(out, i);
		// Written after super's array, matching the order readFromParcel expects.
		out.writeString(((JSONObject)result).toString());
	}


	@Override
	public String[] readFromParcel(Parcel in)
	{
		String[] resultArray = super.readFromParcel(in);
		try
		{
			// the result is written after the string array
			result = new JSONObject(in.readString());
		}
		catch (JSONException e)
		{
			// Unparsable stored text gives an empty object.
			result = new JSONObject();
		}
		return resultArray;
	}
}
