/*
 * Parcelable.Creator for ResponseResultBoolean.
 */
package com.elvotra.android1.rest.api;

import android.os.Parcel;
import android.os.Parcelable;

final class ResponseResultBooleanCreator implements Parcelable.Creator {

    /**
     * The untyped interface methods delegate to typed helpers, so newArray returns a real
     * ResponseResultBoolean[] that can be cast to that type.
     */
    @Override
    public Object createFromParcel(Parcel source) {
        return parseParcel(source);
    }

    public ResponseResultBoolean parseParcel(Parcel parcel) {
        return new ResponseResultBoolean(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return newResultArray(size);
    }

    public ResponseResultBoolean[] newResultArray(int size) {
        return new ResponseResultBoolean[size];
    }
}
