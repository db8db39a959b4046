/*
 * Holds a downloaded body as one byte array and writes it to, and reads it from, a Parcel through
 * DownloadCreator.
 */
package com.elvotra.android1.rest.api.app.file;

public class ResponseAppFile_Download extends com.elvotra.android1.rest.api.AbstractResponse {
	/**
	 * Used by Android to rebuild this type from a Parcel.
	 */
	public static final android.os.Parcelable.Creator CREATOR = new DownloadCreator ();
	
	private byte[] data;
	
	public ResponseAppFile_Download (byte[] data) {
		this.data = data;
	}
	
	public ResponseAppFile_Download (android.os.Parcel source) {
		readFromParcel (source);
	}
	
	public byte[] getData () {
		return data;
	}
	
	@Override
	public int describeContents () {
		return 0;
	}
	
	@Override
	public void writeToParcel (android.os.Parcel dest, int flags) {
		dest.writeByteArray (data);
	}
	
	public void readFromParcel (android.os.Parcel source) {
		// Reads back the array that writeToParcel wrote; both must stay in step.
		data = source.createByteArray ();
	}
	
}
