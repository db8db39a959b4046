package com.elvotra.android1.util;

import android.content.Context;

import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

/**
 * The image loader's downloader: the library's plain one, with its default timeouts.
 */
public class ImageLoaderHelper extends BaseImageDownloader {

    public ImageLoaderHelper(Context context) {
        super(context);
    }
}
