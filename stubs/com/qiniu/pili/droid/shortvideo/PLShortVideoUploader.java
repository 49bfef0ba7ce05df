// Stand-in for the Qiniu short-video SDK's uploader. There is no cloud storage here, so the file
// is stored in the app's own files (qiniu-upload/), under a key made from its content hash, and
// the result carries that key and hash as the storage service's answer would. A missing file or
// an empty upload token fails the upload.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class PLShortVideoUploader {
    private static final int ERROR_NO_FILE = -2;
    private static final int ERROR_BAD_TOKEN = -3;
    private static final int ERROR_IO = -1;

    private final File storeDir;
    private PLUploadProgressListener progressListener;
    private PLUploadResultListener resultListener;

    public PLShortVideoUploader(Context context, PLUploadSetting setting) {
        this.storeDir = new File(context.getFilesDir(), "qiniu-upload");
    }

    public void setUploadProgressListener(PLUploadProgressListener listener) {
        this.progressListener = listener;
    }

    public void setUploadResultListener(PLUploadResultListener listener) {
        this.resultListener = listener;
    }

    /**
     * The copying, hashing and listener calls all run on the calling thread and finish before
     * startUpload returns, unlike the SDK, which uploads in the background.
     */
    public void startUpload(String filePath, String token) {
        File source = filePath == null ? null : new File(filePath);
        if (token == null || token.isEmpty()) {
            fail(ERROR_BAD_TOKEN, "upload token is empty");
            return;
        }
        if (source == null || !source.isFile()) {
            fail(ERROR_NO_FILE, "file not found: " + filePath);
            return;
        }
        try {
            storeDir.mkdirs();
            File temp = File.createTempFile("upload", ".part", storeDir);
            MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
            long total = Math.max(1, source.length());
            long done = 0;
            try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[64 * 1024];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                    sha1.update(buffer, 0, n);
                    done += n;
                    if (progressListener != null) {
                        progressListener.onUploadProgress(filePath, (double) done / total);
                    }
                }
            }
            // This is a plain lowercase hex SHA-1 of the file, not the storage service's own file
            // hash (etag), so it differs from what a real upload returns.
            String hash = toHex(sha1.digest());
            File stored = new File(storeDir, hash);
            if (!temp.renameTo(stored)) {
                temp.delete();
            }
            JSONObject response = new JSONObject();
            response.put("key", hash);
            response.put("hash", hash);
            if (resultListener != null) {
                resultListener.onUploadVideoSuccess(response);
            }
        } catch (IOException | JSONException | NoSuchAlgorithmException e) {
            fail(ERROR_IO, e.toString());
        }
    }

    private void fail(int code, String error) {
        if (resultListener != null) {
            resultListener.onUploadVideoFailed(code, error);
        }
    }

    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
