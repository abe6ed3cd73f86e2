/*
 * PickImage's PickResult also gives the picked image's uri and path; this one holds only a bitmap
 * and an error.
 */
package com.vansuita.pickimage.bean;

import android.graphics.Bitmap;

/** Stands in for PickImage's PickResult (not served here): the picked image, or why there is none. */
public class PickResult {
    private final Bitmap bitmap;
    private final Exception error;

    public PickResult(Bitmap bitmap, Exception error) {
        this.bitmap = bitmap;
        this.error = error;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public Exception getError() {
        return error;
    }
}
