/*
 * Parcelable.Creator for ResponseResultArray.
 */
package com.elvotra.android1.rest.api;

import android.os.Parcel;
import android.os.Parcelable;

final class ResponseResultArrayCreator implements Parcelable.Creator {

    /**
     * The untyped interface methods delegate to typed helpers, so newArray returns a real
     * ResponseResultArray[] that can be cast to that type.
     */
    @Override
    public Object createFromParcel(Parcel source) {
        return parseParcel(source);
    }

    public ResponseResultArray parseParcel(Parcel parcel) {
        return new ResponseResultArray(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return newResultArray(size);
    }

    public ResponseResultArray[] newResultArray(int size) {
        return new ResponseResultArray[size];
    }
}
