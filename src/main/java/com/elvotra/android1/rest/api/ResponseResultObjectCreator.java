/*
 * Parcelable.Creator for ResponseResultObject.
 */
package com.elvotra.android1.rest.api;

import android.os.Parcel;
import android.os.Parcelable;

final class ResponseResultObjectCreator implements Parcelable.Creator {

    /**
     * The untyped interface methods delegate to typed helpers, so newArray returns a real
     * ResponseResultObject[] that can be cast to that type.
     */
    @Override
    public Object createFromParcel(Parcel source) {
        return parseParcel(source);
    }

    public ResponseResultObject parseParcel(Parcel parcel) {
        return new ResponseResultObject(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return newResultArray(size);
    }

    public ResponseResultObject[] newResultArray(int size) {
        return new ResponseResultObject[size];
    }
}
