/*
 * Turns the upload service's broadcasts into OnUploadListener calls: onReceive reads the status,
 * progress and article extras, then picks success, in-progress or failure by the status code. A
 * null listener makes every broadcast a no-op.
 */
package com.altalia.article.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.altalia.listener.OnUploadListener;
import com.altalia.response.article.ArticleBean;

/**
 * 上传文章监听
 */

public class ArticleUploadReceiver extends BroadcastReceiver {
    private OnUploadListener onUploadListener;

    public ArticleUploadReceiver(OnUploadListener listener) {
        this.onUploadListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (onUploadListener == null) {
            return;
        }
        int status = intent.getIntExtra("upload_status", 0);
        int progress = intent.getIntExtra("upload_progress", 0);
        ArticleBean article = (ArticleBean) intent.getSerializableExtra("article");
        boolean isEditArticle = intent.getBooleanExtra("is_edit_article", false);
        // 1: 成功, 2: 上传中, 其他: 失败
        if (status == 1) {
            onUploadListener.onUploadSuccess(article, progress);
        } else if (status == 2) {
            onUploadListener.onUploading(article, progress);
        } else {
            // When is_edit_article is absent, the default false applies, so failure reports
            // progress 0; true reports 100.
            onUploadListener.onUploadFailed(article, isEditArticle?100:0);
        }
    }
}
