package com.elvotra.android1.rest.api;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseResultBoolean extends AbstractResponseJSON
{
	public static final Parcelable.Creator CREATOR = new ResponseResultBooleanCreator();

	public ResponseResultBoolean(Parcel in)
	{
		readFromParcel(in);
	}

	/**
	 * The shared fields are parsed in super, "result" here. A missing key gives false; a present
	 * non-boolean value throws.
	 */
	public ResponseResultBoolean(String jsonString)
	{
		super(jsonString);
		try
		{
			JSONObject json = new JSONObject(jsonString);
			result = json.has("result") && json.getBoolean("result");
		}
		catch (JSONException e)
		{
			throw new RuntimeException(e.getMessage());
		}
	}

	@Override
	public Boolean getResult()
	{
		return (Boolean) result;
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
		// Stored as "1" or "0" after the base array; reading maps anything other than "1" to
		// false.
		out.writeString((Boolean)result ? "1" : "0");
	}

	@Override
	public String[] readFromParcel(Parcel in)
	{
		String[] resultArray = super.readFromParcel(in);
		// the result is written after the string array
		result = in.readString().equals("1");
		return resultArray;
	}
}
