/*
 * A response whose "result" is a JSON array. A missing or non-array result becomes an empty array.
 * The reply text is parsed twice, once by super for the envelope and once here. The parcel holds
 * super's string array followed by the result as a string.
 */
package com.elvotra.android1.rest.api;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResponseResultArray extends AbstractResponseJSON
{
	public static final Parcelable.Creator CREATOR = new ResponseResultArrayCreator();

	public ResponseResultArray(Parcel in)
	{
		readFromParcel(in);
	}

	public ResponseResultArray(String jsonString)
	{
		super(jsonString);
		try
		{
			JSONObject json = new JSONObject(jsonString);
			// optJSONArray returns null both for a missing key and for a value of another type.
			result = json.optJSONArray("result");
			if (result == null)
			{
				result = new JSONArray();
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
		// Must run after super.writeToParcel so the order matches readFromParcel.
		out.writeString(((JSONArray)result).toString());
	}


	@Override
	public String[] readFromParcel(Parcel in)
	{
		String[] resultArray = super.readFromParcel(in);
		try
		{
			// the result is written after the string array
			result = new JSONArray(in.readString());
		}
		catch (JSONException e)
		{
			// Stored result text that does not parse gives an empty array.
			result = new JSONArray();
		}
		return resultArray;
	}
}
