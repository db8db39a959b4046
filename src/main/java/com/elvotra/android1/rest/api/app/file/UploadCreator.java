/*
 * Parcelable creator for upload responses: it rebuilds a ResponseAppFile_Upload from a Parcel, and
 * newArray returns a typed array of nulls of the requested size.
 */
package com.elvotra.android1.rest.api.app.file;

final class UploadCreator implements android.os.Parcelable.Creator {

    @Override
    public Object createFromParcel(android.os.Parcel source) {
        return createResponse(source);
    }

    @Override
    public Object[] newArray(int size) {
        return createArray(size);
    }

    public com.elvotra.android1.rest.api.app.file.ResponseAppFile_Upload createResponse(android.os.Parcel source) {
        return new com.elvotra.android1.rest.api.app.file.ResponseAppFile_Upload(source);
    }

    public com.elvotra.android1.rest.api.app.file.ResponseAppFile_Upload[] createArray(int size) {
        return new com.elvotra.android1.rest.api.app.file.ResponseAppFile_Upload[size];
    }
}
