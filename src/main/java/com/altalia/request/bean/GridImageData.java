/*
 * Public mutable fields for one image entry; a new instance starts NOT_UPLOADED with canAddMorePic
 * true.
 */
package com.altalia.request.bean;

import android.net.Uri;

public final class GridImageData {
    public static final int NOT_UPLOADED = 0;
    public static final int UPLOAD_SUCCESS = 1;
    public static final int UPLOAD_FAILED = 2;
    public static final int UPLOADING = 3;
    /**
     * These view-type values overlap the upload-status values, so compare each field only with its
     * own constants.
     */
    public static final int PIC_CONTENT = 1;
    public static final int ADD_PIC_CONTENT = 0;
    public String id;
    public String uploadPath;
    public String filePath;
    public int viewType;
    public boolean canAddMorePic = true;
    public int uploadStatus = NOT_UPLOADED;
    public Uri picPath;
}
