/*
 * Uploads a recorded video file to Qiniu's short-video uploader and reports the result.
 * startUploadVideo shows a progress label, reads the video's width and height, and asks the
 * presenter for an upload token. The token callbacks either stop with a failure toast or start the
 * upload with a single uploader that is created lazily. Progress and result callbacks from that
 * uploader update the label. On success, they post an EventBus event with the stored dimensions
 * and preview addresses, then leave the screen with RESULT_OK.
 */
package com.altalia.video.ui;

import android.app.Activity;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.altalia.base.mvp.MVPBaseActivity;
import com.altalia.base.response.CommonResponse;
import com.altalia.eb.bean.VideoUploadSuccessEBData;
import com.altalia.main.R;
import com.altalia.mvp.inter.VideoUploadInter;
import com.altalia.mvp.presenter.VideoUploadPresenter;
import com.altalia.other.utils.FToastUtils;
import com.altalia.request.bean.QiniuTokenRequestBean;
import com.altalia.utils.StringUtils;
import com.altalia.utils.ViewUtils;
import com.qiniu.pili.droid.shortvideo.PLShortVideoUploader;
import com.qiniu.pili.droid.shortvideo.PLUploadProgressListener;
import com.qiniu.pili.droid.shortvideo.PLUploadResultListener;
import com.qiniu.pili.droid.shortvideo.PLUploadSetting;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoUploadActivity extends MVPBaseActivity<VideoUploadInter, VideoUploadPresenter>
        implements VideoUploadInter, PLUploadResultListener, PLUploadProgressListener {
    private static final String TAG = "VideoUploadActivity";

    /**
     * Created on the first successful token and reused after that; this activity is its progress
     * and result listener.
     */
    private PLShortVideoUploader mVideoUploadManager;
    @BindView(R.id.video_upload_progress_textView)
    TextView mUploadProgressTextView;


    /**
     * The last whole percent shown, used so the label is only redrawn when the value changes.
     */
    private int mUploadProgress;
    protected String mVideoLocalPath;
    private int mVideoWidth;
    private int mVideoHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen awake while this window is visible, so an upload in progress isn't
        // interrupted by the screen turning off.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public int getLayoutContentId() {
        return 0;
    }

    protected void startUploadVideo(String videoPath) {
        // View.post makes the label update run on the UI thread whatever thread called this
        // method.
        mUploadProgressTextView.post(new Runnable() {
            @Override
            public void run() {
                ViewUtils.setViewVisibility(mUploadProgressTextView, View.VISIBLE);
                mUploadProgressTextView.setText("0%");
            }
        });
        mVideoLocalPath = videoPath;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        int width = 0;
        int height = 0;
        try {
            // If either metadata value is missing or not a number, the exception is only logged. A
            // value already parsed is kept and the rest stay 0, so a failed width read leaves both
            // sizes at 0.
            retriever.setDataSource(videoPath);
            width = Integer.valueOf(retriever.extractMetadata(18));
            height = Integer.valueOf(retriever.extractMetadata(19));
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            try {
                // The retriever is released in finally, so it is freed whether the read worked or
                // not.
                retriever.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The size is stored because onUploadVideoSuccess copies it into the success event later.
        mVideoWidth = width;
        mVideoHeight = height;
        Log.d(TAG, "startUploadVideo-------->width = " + width + "----->height = " + height);
        QiniuTokenRequestBean bean = new QiniuTokenRequestBean();
        bean.setWidth(width);
        bean.setHeight(height);
        // The path and size go to the presenter. onGetUploadTokenResult and onGetUploadTokenError
        // are the VideoUploadInter callbacks that receive a path to carry on with or abandon.
        mPresenter.getVideoUploadToken(videoPath, bean);
    }

    private void initUploadManager() {
        // Only the first call builds the uploader, so later uploads in this activity reuse the
        // same instance and listeners.
        if(mVideoUploadManager == null){
            PLUploadSetting setting = new PLUploadSetting();
            mVideoUploadManager = new PLShortVideoUploader(getApplicationContext(), setting);
            mVideoUploadManager.setUploadProgressListener(this);
            mVideoUploadManager.setUploadResultListener(this);
        }
    }

    @Override
    public void onGetUploadTokenResult(CommonResponse<String> information, String videoPath) {
        String upToken = information.getData();
        // An empty or null token counts as a failure: the loading view is hidden and a toast is
        // shown, and no uploader is created.
        if (TextUtils.isEmpty(upToken)) {
            hideLoadingView();
            FToastUtils.makeStandardToast(R.string.video_upload_failed_str, R.drawable.warining_icon);
        } else {
            initUploadManager();
            mVideoUploadManager.startUpload(videoPath, upToken);
        }
    }

    @Override
    public void onGetUploadTokenError(String message, String videoPath) {
        hideLoadingView();
        FToastUtils.makeStandardToast(R.string.video_upload_failed_str, R.drawable.warining_icon);
        ViewUtils.setViewVisibility(mUploadProgressTextView, View.GONE);
    }

    @Override
    public void onUploadProgress(String filePath, double percent) {

        // The cast truncates, so 0.4567 becomes 45 and 0.999 becomes 99. Because the field starts
        // at 0, a first report under 0.01 changes nothing and the initial "0%" stays.
        int uploadProgress = (int) (percent * 100);
        if (mUploadProgress == uploadProgress) {
            return;
        }
        mUploadProgress = uploadProgress;
        mUploadProgressTextView.setText(mUploadProgress + "%");
    }

    @Override
    public void onUploadVideoSuccess(JSONObject jsonObject) {
        VideoUploadSuccessEBData eb = new VideoUploadSuccessEBData();
        eb.resultData = jsonObject.toString();
        // If the response has no "key", the JSONException is only logged and the starting value is
        // used to build both addresses.
        String key = "";
        try {
            key = jsonObject.getString("key");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        eb.videoPreviewPath = StringUtils.format("https://video.mediahost.example/%s", key);
        // The cover address is the video address with a frame-grab query added, built from the
        // same key.
        eb.videoPreviewCover = StringUtils.format("https://video.mediahost.example/%s?vframe/jpg/offset/3", key);
        eb.width = mVideoWidth;
        eb.height = mVideoHeight;
        // Subscribers get the raw response, the preview addresses and the size recorded in
        // startUploadVideo.
        EventBus.getDefault().post(eb);
        hideLoadingView();
        // The result is set before onBackPressed, so the caller receives RESULT_OK as this screen
        // closes.
        setResult(Activity.RESULT_OK);
        onBackPressed();
    }

    @Override
    public void onUploadVideoFailed(int message, String errorType) {
        hideLoadingView();
        FToastUtils.makeStandardToast(R.string.video_upload_failed_str, R.drawable.warining_icon);
        ViewUtils.setViewVisibility(mUploadProgressTextView, View.GONE);
    }

    @Override
    protected VideoUploadPresenter createPresenter() {
        return new VideoUploadPresenter();
    }
}
