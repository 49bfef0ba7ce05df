/*
 * Relays each upload broadcast to the listener given at construction, choosing its callback from
 * the status extra: 1 means success, 2 means failure, and any other value means still uploading.
 */
package com.altalia.circle.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.altalia.listener.OnUploadListener;
import com.altalia.request.bean.PublishDynamicsRequestBean;

public class PublishDynamicsReceiver extends BroadcastReceiver {
    private OnUploadListener publishDynamicListener;

    public PublishDynamicsReceiver(OnUploadListener publishDynamicListener) {
        this.publishDynamicListener = publishDynamicListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing status defaults to 0, which lands in the uploading branch; a missing progress
        // is also 0.
        int uploadStatus = intent.getIntExtra("upload_status", 0);
        int uploadProgress = intent.getIntExtra("upload_progress", 0);
        // Whatever bean the sender attached is handed unchanged to whichever callback runs.
        PublishDynamicsRequestBean requestBean = (PublishDynamicsRequestBean) intent.getSerializableExtra("dynamics");
        if (uploadStatus == 1) {
            //上传成功
            publishDynamicListener.onUploadSuccess(requestBean, uploadProgress);
        } else if (uploadStatus == 2) {
            //上传失败
            publishDynamicListener.onUploadFailed(requestBean, uploadProgress);
        } else {
            //上传中
            publishDynamicListener.onUploading(requestBean, uploadProgress);
        }
    }

}
