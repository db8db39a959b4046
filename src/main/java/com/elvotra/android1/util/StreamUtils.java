package com.elvotra.android1.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamUtils {

    /**
     * Copies all of in to out, then flushes and closes out and closes in.
     */
    public static void copyStream(InputStream in, OutputStream out, int bufferSize) throws IOException {
        copyStreamWithProgress(in, out, bufferSize, null);
    }

    /**
     * As copyStream; after each chunk the listener, if any, gets the total bytes copied so far.
     */
    public static void copyStreamWithProgress(InputStream in, OutputStream out, int chunkSize,
                                              ProgressListener listener) throws IOException {
        try {
            byte[] buffer = new byte[chunkSize];
            long total = 0;
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                total += read;
                if (listener != null)
                    listener.onProgress(total);
            }
            out.flush();
        } finally {
            try {
                out.close();
            } finally {
                in.close();
            }
        }
    }

    /**
     * Reads in to its end and closes it.
     */
    public static byte[] readAllBytes(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        copyStream(in, out, 1024);
        return out.toByteArray();
    }
}
