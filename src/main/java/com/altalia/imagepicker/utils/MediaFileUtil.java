/*
 * Decides by extension alone: the platform's MIME map answers first, and a fixed list of video
 * extensions is used only when the map knows none.
 */
package com.altalia.imagepicker.utils;

import android.webkit.MimeTypeMap;

import java.util.Locale;

/**
 * Tells a picked video from a picked image by the path's extension.
 */
public final class MediaFileUtil {
    private MediaFileUtil() {
    }

    public static boolean isVideoFileType(String path) {
        if (path == null) return false;
        int dot = path.lastIndexOf('.');
        if (dot < 0) return false;
        // Locale.ROOT lower-casing lets "MP4" match as "mp4" under any device locale.
        String ext = path.substring(dot + 1).toLowerCase(Locale.ROOT);
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        if (mime != null) return mime.startsWith("video/");
        return ext.equals("mp4") || ext.equals("3gp") || ext.equals("mkv") || ext.equals("mov") || ext.equals("avi") || ext.equals("webm");
    }
}
