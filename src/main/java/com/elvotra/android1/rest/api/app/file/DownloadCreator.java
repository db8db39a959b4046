/*
 * Parcelable creator for download responses: it rebuilds a ResponseAppFile_Download from a Parcel,
 * and newArray returns a typed array of nulls of the requested size.
 */
package com.elvotra.android1.rest.api.app.file;

final class DownloadCreator implements android.os.Parcelable.Creator {

    @Override
    public Object createFromParcel(android.os.Parcel source) {
        return createResponse(source);
    }

    @Override
    public Object[] newArray(int size) {
        return createArray(size);
    }

    public com.elvotra.android1.rest.api.app.file.ResponseAppFile_Download createResponse(android.os.Parcel source) {
        return new com.elvotra.android1.rest.api.app.file.ResponseAppFile_Download(source);
    }

    public com.elvotra.android1.rest.api.app.file.ResponseAppFile_Download[] createArray(int size) {
        return new com.elvotra.android1.rest.api.app.file.ResponseAppFile_Download[size];
    }
}
