/*
 * Parses an upload reply into path, size, source and postKey, and marks it as an error when the
 * parent finds no result. It carries these fields across a Parcel after the parent's own data, and
 * UploadCreator rebuilds it.
 */
package com.elvotra.android1.rest.api.app.file;

public class ResponseAppFile_Upload extends com.elvotra.android1.rest.api.ResponseResultObject {
	public static final android.os.Parcelable.Creator CREATOR = new UploadCreator ();
	
	private String path;
	private long size;
	private String source;
	private String postKey;
	
	public ResponseAppFile_Upload (android.os.Parcel source) {
		// super reads the whole parcel, through the readFromParcel below.
		super (source);
	}
	
	public ResponseAppFile_Upload (String json) {
		super (json);
		// Missing keys do not throw: optString gives "" and optLong gives 0, so a reply without
		// "size" yields size 0.
		if (result != null) {
			path = ((org.json.JSONObject) result).optString("path");
			size = ((org.json.JSONObject) result).optLong("size");
			this.source = ((org.json.JSONObject) result).optString("source");
			postKey = ((org.json.JSONObject) result).optString("postKey");
		} else {
			error = true;
			// Gives a default text only when the parent left the message empty, so a server
			// message is kept.
			if (message.isEmpty ()) {
				message = "Undefined error";
			}
		}
	}
	
	public String getPath () {
		return path;
	}
	
	public long getSize () {
		return size;
	}
	
	@Override
	public int describeContents () {
		return 0;
	}
	
	@Override
	public void writeToParcel (android.os.Parcel dest, int flags) {
		super.writeToParcel (dest, flags);
		// size is stored as a decimal string, for example 2048 becomes "2048", which Long.valueOf
		// turns back into 2048 on read.
		dest.writeStringArray (new String[] {path, Long.toString (size), source, postKey});
	}
	
	@Override
	public String[] readFromParcel (android.os.Parcel source) {
		super.readFromParcel (source);
		// Reads the array written after the parent's fields, in the write order above.
		String[] fields = source.createStringArray ();
		path = fields [0];
		size = Long.valueOf (fields [1]);
		// The parameter named source hides the field, so the field is set through this.
		this.source = fields[2];
		postKey = fields[3];
		return fields;
	}
	
}
