/*
 * Parcelable.Creator behind ResponseAppUser.CREATOR; it rebuilds a ResponseAppUser through the
 * Parcel constructor and allocates typed arrays of it.
 */
package com.elvotra.android1.rest.api.app.user;

import android.os.Parcel;
import android.os.Parcelable;

    final class ResponseAppUserCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel source) {
            return createResponse(source);
        }

        public ResponseAppUser createResponse(Parcel in) {
            return new ResponseAppUser(in);
        }

        @Override
        public Object[] newArray(int size) {
            // The array's runtime type is ResponseAppUser[], not Object[].
            return createArray(size);
        }

        public ResponseAppUser[] createArray(int size) {
            return new ResponseAppUser[size];
        }
    }
