/*
 * Handles the dialog's "Take a photo" button by calling takePhoto, which may request a permission
 * instead of launching the camera.
 */
package com.elvotra.android1.views.commandbox;

import android.content.DialogInterface;

class TakePhotoClickListener implements DialogInterface.OnClickListener {
    final AttachmentsFragment fragment;

    TakePhotoClickListener(AttachmentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.takePhoto();
    }
}
