/*
 * Holds the app-wide upload_time setting as a single int with a plain getter and setter.
 */
package com.altalia.response.bean;

/**
 * Description: 应用配置的数据
 */

public final class AppConfigData {
    private int upload_time;     //视频上传自动压缩消息兑现

    public int getUpload_time() {
        return upload_time;
    }

    public void setUpload_time(int upload_time) {
        this.upload_time = upload_time;
    }
}
