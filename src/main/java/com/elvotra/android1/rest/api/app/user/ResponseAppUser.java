/*
 * Parses a user endpoint's JSON reply into an error flag, an optional result object and the
 * content, message and event strings, and carries them through a Parcel. The String constructor
 * accepts either an object or an array whose first element is the object. The Parcel constructor
 * restores the five fields that writeToParcel stores.
 */
package com.elvotra.android1.rest.api.app.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.elvotra.android1.core.Log2;
import com.elvotra.android1.rest.api.AbstractResponse;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResponseAppUser extends AbstractResponse {
    private boolean error = false;
    private JSONObject result = null;
    private String content = "", message = "", event = "";

    /**
     * Android finds this static field by the exact name CREATOR when unparcelling; the creator
     * calls the Parcel constructor.
     */
    public final static Parcelable.Creator CREATOR=new ResponseAppUserCreator();

    public ResponseAppUser(Parcel in) {
        readFromParcel(in);
    }
    public ResponseAppUser(String s) {
        Long startTime= new Date().getTime();
        JSONObject json=null;
        try {
            // s must be non-null and start exactly with a brace or bracket; leading whitespace or
            // any other text ends in the "Invalid JSON" RuntimeException.
            if (s.startsWith("{"))
            {
                json=new JSONObject(s);
            }
            else if (s.startsWith("[")) {
                // an array response carries the object as its first element
                json=new JSONArray(s).getJSONObject(0);
            }else{
                throw new RuntimeException("Invalid JSON");
            }

            // Missing keys fall back to org.json defaults: error false, result null (also when not
            // an object), and empty strings for content, message and event.
            error = json.optBoolean("error");
            Log2.logElapsed(startTime, "login.result.start");
            result = json.optJSONObject("result");
            Log2.logElapsed(startTime, "login.result.end");
            content = json.optString("content");
            message = json.optString("message");
            event = json.optString("event");

        } catch (JSONException e) {
            // A JSONException, including one from an empty array or a first element that is not an
            // object, is rethrown unchecked with only its message.
            throw new RuntimeException(e.getMessage());
        }
    }
    public boolean isError() { return error; }

    public JSONObject getResult() { return result; }

    public String getMessage() { return message; }

    /**
     * hasError, getErrorMessage and getData return the same fields as isError, getMessage and
     * getResult.
     */
    public boolean hasError() { return error; }

    public String getErrorMessage() { return message; }

    public JSONObject getData() { return result; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The order must match the indexes in readFromParcel: error flag as "1" or "0", result,
        // content, message, event. A null result is written as "null" and read back as null.
        out.writeStringArray(new String[] {error ? "1" : "0",String.valueOf(result),content,message,event});
    }
    public void readFromParcel(Parcel in) {
        // readStringArray needs an array of the length that was written, five here, or it throws.
        String[] data = new String[5];
        in.readStringArray(data);
        error=data[0].equals("1");
        try {
            result=new JSONObject(data[1]);
        } catch (JSONException e) {
            result=null;
        }
        content=data[2];
        message=data[3];
        event=data[4];
    }
}
