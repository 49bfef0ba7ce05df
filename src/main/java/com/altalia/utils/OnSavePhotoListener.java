/*
 * Callback reporting, with one flag, whether a photo save succeeded.
 */
package com.altalia.utils;

public interface OnSavePhotoListener {
    void onSavePhotoResult(boolean success);
}
