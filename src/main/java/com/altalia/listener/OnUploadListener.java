/*
 * T is the uploaded item's type; every callback, the failure one included, carries both the item
 * and a progress value.
 */
package com.altalia.listener;

/**
 * Progress of a background upload of an item (an article, a post): under way, done, failed; the
 * int is the progress in percent.
 */
public interface OnUploadListener<T> {
    void onUploading(T data, int progress);

    void onUploadSuccess(T data, int progress);

    void onUploadFailed(T data, int progress);
}
