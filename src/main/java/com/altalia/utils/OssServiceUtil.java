/*
 * Runs image uploads as OkHttp PUT requests from one shared instance. asyncPutImage takes the file
 * path from the data object and enqueues the request. When given a task id, it also records the
 * Call in mTasks so cancel can find it, and both OkHttp callbacks drop that entry again. Results
 * reach every registered listener on the main looper through mMainHandler. The same data object is
 * passed back so a listener can match the result to its item.
 */
package com.altalia.utils;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.altalia.request.bean.GridImageData;
import com.altalia.response.circle.ImageData;
import com.telnono.lib.BaseHttpConfig;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads a picked picture to the object store under the given key (PUT of the file to
 * BASE_URL/oss/KEY; the stored address is that URL) and tells the listeners on the main thread:
 * the one set with setPicResultCallback and those added with addResultCallBack. A task id lets a
 * screen cancel its upload.
 */
public final class OssServiceUtil {
    /**
     * Created eagerly; all screens share its client, listener list and task map.
     */
    private static final OssServiceUtil INSTANCE = new OssServiceUtil();
    private final OkHttpClient mClient = new OkHttpClient();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Copy-on-write, so listeners can be added or removed from any thread while a dispatch runs.
     */
    private final CopyOnWriteArrayList<PicResultCallback> mCallbacks = new CopyOnWriteArrayList<>();
    /**
     * Guarded by synchronizing on the map itself, because OkHttp callbacks touch it from
     * background threads.
     */
    private final Map<String, Call> mTasks = new HashMap<>();
    /**
     * Held apart from mCallbacks. Setting a new one drops the previous one, and null clears it.
     */
    private PicResultCallback mPicResultCallback;

    public interface PicResultCallback<T> {
        void uploadImageSuccess(PutObjectResult result, String imageUrl, T data);

        void uploadImageProgress(int progress, T data);

        void uploadImageFailed(String errorMsg, T data);
    }

    private OssServiceUtil() {
    }

    public static OssServiceUtil getInstance() {
        return INSTANCE;
    }

    public void setPicResultCallback(PicResultCallback callback) {
        mPicResultCallback = callback;
    }

    public void addResultCallBack(PicResultCallback callback) {
        // Duplicates are ignored, so a listener added twice is still called once per event.
        if (!mCallbacks.contains(callback)) mCallbacks.add(callback);
    }

    public void removeResultCallBack(PicResultCallback callback) {
        mCallbacks.remove(callback);
    }

    public void asyncPutImage(String objectKey, Object data) {
        asyncPutImage(objectKey, data, null);
    }

    public void asyncPutImage(final String objectKey, final Object data, final String taskId) {
        // Only GridImageData and ImageData carry a path; any other data object reports a failure.
        String path = data instanceof GridImageData ? ((GridImageData) data).filePath
                : data instanceof ImageData ? ((ImageData) data).img_path : null;
        // Checking isFile before building the request turns a missing path or a directory into the
        // "file not found" failure callback rather than an OkHttp error.
        if (path == null || !new File(path).isFile()) {
            notifyFailed("file not found: " + path, data);
            return;
        }
        // The object key is appended unencoded, and this same url is handed to listeners as the
        // image address.
        final String url = BaseHttpConfig.BASE_URL + "/oss/" + objectKey;
        Request request = new Request.Builder().url(url)
                .put(RequestBody.create(MediaType.parse("image/jpeg"), new File(path))).build();
        Call call = mClient.newCall(request);
        // An upload with a null taskId is not recorded, so cancel cannot reach it.
        if (taskId != null) {
            synchronized (mTasks) {
                mTasks.put(taskId, call);
            }
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp calls this on its own thread. A cancelled call also ends here, and the
                // isCanceled check keeps that case silent.
                forget(taskId);
                if (!call.isCanceled()) notifyFailed(e.getMessage(), data);
            }

            @Override
            public void onResponse(Call call, Response response) {
                forget(taskId);
                // Status and code are read before closing, because the body is never consumed and
                // the response must still be released.
                final boolean ok = response.isSuccessful();
                final int code = response.code();
                response.close();
                if (!ok) {
                    notifyFailed(String.valueOf(code), data);
                    return;
                }
                // Each listener gets progress 100 and then success, in that order, and no
                // intermediate progress is ever reported.
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        for (PicResultCallback callback : listeners()) {
                            callback.uploadImageProgress(100, data);
                            callback.uploadImageSuccess(new PutObjectResult(), url, data);
                        }
                    }
                });
            }
        });
    }

    /** Stops the upload started with this task id; its listeners hear nothing more. */
    public void cancel(String taskId) {
        // An unknown or already finished task id finds nothing and is ignored.
        Call call;
        synchronized (mTasks) {
            call = mTasks.remove(taskId);
        }
        if (call != null) call.cancel();
    }

    private void forget(String taskId) {
        if (taskId == null) return;
        synchronized (mTasks) {
            mTasks.remove(taskId);
        }
    }

    private java.util.List<PicResultCallback> listeners() {
        // Dispatch iterates a snapshot, so a listener that removes itself mid-loop does not
        // disturb it. The setter's callback is appended last unless it is also registered, so it
        // is never called twice.
        java.util.List<PicResultCallback> list = new java.util.ArrayList<>(mCallbacks);
        if (mPicResultCallback != null && !list.contains(mPicResultCallback)) list.add(mPicResultCallback);
        return list;
    }

    private void notifyFailed(final String msg, final Object data) {
        // Always posts to the main thread, even when called on the caller's thread from
        // asyncPutImage, so failures always arrive asynchronously.
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (PicResultCallback callback : listeners()) {
                    callback.uploadImageFailed(msg, data);
                }
            }
        });
    }
}
