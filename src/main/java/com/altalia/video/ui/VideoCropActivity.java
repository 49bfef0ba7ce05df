/*
 * Shows a picked video looping in a preview, lets the user drag two handles over a strip of
 * thumbnails to choose a time range, and then trims and re-encodes that range. The handle touch
 * listeners move the handles; on release calculateRange turns their pixel positions into
 * mSelectedBeginMs/mSelectedEndMs and restarts playback, and a 100 ms poll keeps playback inside
 * that range. Thumbnails come from the shared mMediaFile on a background task, guarded by
 * mMediaFileLock and mMediaFileReleased against release in onDestroy. Confirming runs a fast trim,
 * then a transcode, then hands the final path to startUploadVideo.
 */
package com.altalia.video.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.db.helper.UserHelper;
import com.altalia.main.R;
import com.altalia.mvp.presenter.VideoUploadPresenter;
import com.altalia.other.utils.FLogUtils;
import com.altalia.other.utils.FToastUtils;
import com.altalia.utils.AntiShake;
import com.altalia.utils.FileUtils;
import com.altalia.utils.StorageUtils;
import com.altalia.utils.StringUtils;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnPreparedListener;
import com.pili.pldroid.player.PLOnVideoSizeChangedListener;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.qiniu.pili.droid.shortvideo.PLMediaFile;
import com.qiniu.pili.droid.shortvideo.PLShortVideoTranscoder;
import com.qiniu.pili.droid.shortvideo.PLShortVideoTrimmer;
import com.qiniu.pili.droid.shortvideo.PLVideoFrame;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * 视频裁剪界面
 */
public final class VideoCropActivity extends VideoUploadActivity implements View.OnClickListener,
        PLOnPreparedListener, PLOnInfoListener, PLOnCompletionListener, PLOnVideoSizeChangedListener,
        PLOnErrorListener {

    private static final String TAG = "VideoCropActivity";
    //加载视频路径的
    public static final String VIDEO_PATH_EXTRA = "video_path";
    /**
     * Source video path from the intent extra; initView opens this file, so initData must have set
     * it first.
     */
    private String mVideoPath;
    /**
     * Cache subdirectory that receives both the trimmed file and the transcoded file.
     */
    private String mVideoTrimDir;
    private String mTransformVideoPath;
    /**
     * Number of square thumbnails in the strip. The strip width is divided by this with integer
     * division, e.g. 1003 px gives 125 px slices covering 1000 px.
     */
    private static final int SLICE_COUNT = 8;
    @BindView(R.id.video_crop_handler_left)
    ImageButton mHandlerLeftImageButton;
    @BindView(R.id.video_crop_handler_right)
    ImageButton mHandlerRightImageButton;
    @BindView(R.id.video_crop_duration_textView)
    TextView mVideoDurationTextView;
    @BindView(R.id.video_crop_range_textView)
    TextView mVideoRangeTextView;
    @BindView(R.id.preview)
    PLVideoTextureView mPreview;
    @BindView(R.id.video_crop_frame_list_layout)
    LinearLayout mVideoFrameLayout;
    @BindView(com.telnono.lib.R.id.preview_layout)
    RelativeLayout mPreviewLayout;
    @BindString(R.string.video_crop_range_str)
    String mCropRangeStr;
    /**
     * Measured once after the first layout pass; read by updateLayoutParams to fit the preview.
     */
    private int mPreviewLayoutWidth;
    private int mPreviewLayoutHeight;
    /**
     * Degrees; isNormalOrientation treats 0 and 180 as unrotated and anything else as width/height
     * swapped.
     */
    private int mRotation = 0;
    private int mVideoFrameCount;
    /**
     * Selected range in milliseconds: begin starts at 0, end is set to the full duration in
     * initView, and both are recomputed by calculateRange on each handle release.
     */
    private long mSelectedBeginMs;
    private long mSelectedEndMs;
    private PLShortVideoTrimmer mShortVideoTrimmer;
    /**
     * Used only by the playback poll, so stopTrackPlayProgress can clear every callback on it.
     */
    private Handler mHandler = new Handler();
    private AntiShake antiShake = new AntiShake();
    private long mDurationMs;
    /**
     * Pixel width actually covered by thumbnails; stays 0 until the strip is laid out, and
     * calculateRange divides by it.
     */
    private int mSlicesTotalLength;
    private int mRealVideoWidth;
    private int mRealVideoHeight;
    /**
     * While false, each published frame resizes both handles to the thumbnail bitmap height.
     */
    private boolean isConfirmFrameHeight;
    private PLMediaFile mMediaFile;
    /**
     * The background thumbnail loop checks mMediaFileReleased under this lock before each
     * extraction, and onDestroy releases the file and sets the flag under the same lock, so no
     * frame is read from a released file.
     */
    private final Object mMediaFileLock = new Object();
    private boolean mMediaFileReleased;
    /**
     * Created once in initView and reused for every transcode started from saveTrimVideo.
     */
    private MyPLVideoSaveListener myPLVideoSaveListener;
    /**
     * "dynamics" and "article" make startUploadVideo return the path as a result; "article" also
     * fixes the maximum length at five minutes.
     */
    private String fromWhere;

    /**
     * Receives transcoder callbacks and moves the work onto the UI thread. It holds the activity
     * weakly so that, once the activity is gone, the callbacks do nothing.
     */
    private static class MyPLVideoSaveListener implements PLVideoSaveListener {
        private WeakReference<VideoCropActivity> weakReference;

        public MyPLVideoSaveListener(VideoCropActivity videoCropActivity) {
            weakReference = new WeakReference<>(videoCropActivity);
        }

        @Override
        public void onSaveVideoSuccess(final String path) {
            // Logging runs before the activity check, so it happens even when the result is
            // dropped.
            FLogUtils.e(TAG, "经过裁剪压缩之后的视频大小==" + FileUtils.getFileSize(path));
            FLogUtils.e(TAG, "经过裁剪压缩之后的视频路径=====" + path);
            final VideoCropActivity videoCropActivity = weakReference.get();
            if (videoCropActivity == null) {
                return;
            }
            // startUploadVideo may set a result and finish the activity, so it runs on the UI
            // thread.
            videoCropActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    videoCropActivity.startUploadVideo(path);
                }
            });
        }

        @Override
        public void onSaveVideoFailed(int errorCode) {
            // A failed transcode only removes the loading view; it shows no message.
            final VideoCropActivity videoCropActivity = weakReference.get();
            if (videoCropActivity == null) {
                return;
            }
            videoCropActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    videoCropActivity.hideLoadingView();
                }
            });
        }

        @Override
        public void onSaveVideoCanceled() {
            final VideoCropActivity videoCropActivity = weakReference.get();
            if (videoCropActivity == null) {
                return;
            }
            videoCropActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    videoCropActivity.hideLoadingView();
                }
            });
        }

        @Override
        public void onProgressUpdate(float percentage) {

        }
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_video_crop;
    }

    @Override
    public void initData() {
        mVideoPath = getIntent().getStringExtra(VIDEO_PATH_EXTRA);
        fromWhere = getIntent().getStringExtra("from_where");
    }


    @Override
    public void initView() {
        // The listener removes itself on its first call, so the preview size is captured once,
        // after the first layout.
        mPreviewLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mPreviewLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mPreviewLayoutWidth = mPreviewLayout.getMeasuredWidth();
                mPreviewLayoutHeight = mPreviewLayout.getMeasuredHeight();
            }
        });

        // Creates the trim directory if needed before the trimmer is told to write into it.
        mVideoTrimDir = StorageUtils.getCacheDirectory(this, true) + "qiniuVideoTrim";
        File videoTrimDir = new File(mVideoTrimDir);
        if (!videoTrimDir.exists()) {
            videoTrimDir.mkdirs();
        }
        FLogUtils.e(TAG, "原视频大小==" + FileUtils.getFileSize(mVideoPath));
        FLogUtils.e(TAG, "原视频路径====" + mVideoPath);
        // The output name carries the current time in milliseconds, so separate sessions do not
        // overwrite each other's trimmed files.
        mShortVideoTrimmer = new PLShortVideoTrimmer(this, mVideoPath, mVideoTrimDir + File.separator + System.currentTimeMillis() + ".mp4");
        mMediaFile = new PLMediaFile(mVideoPath);
        //视频时长
        mDurationMs = mMediaFile.getDurationMs();
        // Until a handle is moved, the selection covers the whole clip.
        mSelectedEndMs = mDurationMs;

        mVideoDurationTextView.setText(formatTime(mDurationMs));
        mVideoFrameCount = mMediaFile.getVideoFrameCount(false);

        mPreview.setOnPreparedListener(this);
        mPreview.setOnInfoListener(this);
        mPreview.setOnCompletionListener(this);
        mPreview.setOnVideoSizeChangedListener(this);
        mPreview.setOnErrorListener(this);

        AVOptions options = new AVOptions();
        options.setInteger("mediacodec", 0);
        options.setInteger("log-level", 5);

        mPreview.setAVOptions(options);
        // Looping covers a full-length selection; shorter ranges are looped by the progress poll
        // instead.
        mPreview.setLooping(true);
        mPreview.setDisplayOrientation(0);
        mPreview.setVideoPath(mVideoPath);
        myPLVideoSaveListener = new MyPLVideoSaveListener(this);

        initVideoFrameList();
    }

    /**
     * Seeks to the selection start and restarts the poll, so each resume or range change plays
     * from the beginning of the selection.
     */
    private void play() {
        if (null != mPreview) {
            mPreview.seekTo((int) mSelectedBeginMs);
            mPreview.start();
            startTrackPlayProgress();
        }
    }

    @OnClick({R.id.video_crop_cancel_textView, R.id.video_crop_confirm_textView})
    @Override
    public void onClick(View v) {
        // When the AntiShake check returns true the click is dropped, which prevents a double tap
        // from starting two trims.
        if (antiShake.check()) {
            return;
        }
        switch (v.getId()) {
            case R.id.video_crop_cancel_textView:
                onBackPressed();
                break;
            case R.id.video_crop_confirm_textView:
                saveTrimVideo();
                break;
        }
    }

    @Override
    protected void startUploadVideo(String path) {
        // For the "dynamics" and "article" callers the final path goes back as RESULT_OK in
        // VIDEO_PATH_EXTRA and the activity finishes; every other caller uses the inherited
        // upload.
        if (TextUtils.equals("dynamics", fromWhere) || TextUtils.equals("article", fromWhere)) {
            Intent intent = new Intent();
            intent.putExtra(VIDEO_PATH_EXTRA, path);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            super.startUploadVideo(path);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        play();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stopping the poll matters because its runnable reschedules itself every 100 ms and would
        // keep seeking while paused.
        mPreview.pause();
        stopTrackPlayProgress();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The media file is released under the lock and the flag is set, so an extraction loop
        // that is still running stops at its next slice.
        if (mShortVideoTrimmer != null) {
            mShortVideoTrimmer.destroy();
        }
        synchronized (mMediaFileLock) {
            if (mMediaFile != null) {
                mMediaFile.release();
            }
            mMediaFileReleased = true;
        }
        if (mPreview != null) {
            mPreview.stopPlayback();
        }
    }

    @Override
    protected VideoUploadPresenter createPresenter() {
        return new VideoUploadPresenter();
    }


    /**
     * Clears any earlier poll first, so only one runnable is ever scheduled. Every 100 ms, a
     * position at or past the end seeks back to the start. With a range of 2000 to 8000, a
     * position of 8040 jumps back to 2000, so playback can overshoot the end by up to one
     * interval.
     */
    private void startTrackPlayProgress() {
        stopTrackPlayProgress();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mPreview.getCurrentPosition() >= mSelectedEndMs) {
                    mPreview.seekTo((int) mSelectedBeginMs);
                }
                mHandler.postDelayed(this, 100);
            }
        }, 100);
    }

    private void stopTrackPlayProgress() {
        mHandler.removeCallbacksAndMessages(null);
    }

    private void initVideoFrameList() {
        // The view's X plus the touch X within the view gives the finger position in the parent's
        // coordinates. The handle follows every event, but the range is recomputed and playback
        // restarted only on ACTION_UP.
        mHandlerLeftImageButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                float x = v.getX() + event.getX();
                updateHandlerLeftPosition(x);

                if (action == MotionEvent.ACTION_UP) {
                    calculateRange();
                }
                // Consuming every event keeps the move events coming to this handle for the whole
                // drag.
                return true;
            }
        });

        mHandlerRightImageButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                float x = v.getX() + event.getX();
                updateHandlerRightPosition(x);

                if (action == MotionEvent.ACTION_UP) {
                    calculateRange();
                }
                return true;
            }
        });

        // The slice size depends on the strip width, which is known only after layout; the
        // listener removes itself so thumbnails load once.
        mVideoFrameLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mVideoFrameLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                final int sliceEdge = mVideoFrameLayout.getWidth() / SLICE_COUNT;
                mSlicesTotalLength = sliceEdge * SLICE_COUNT;
                // A 2 dp inset, converted to pixels, applied around each thumbnail image.
                final float margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());

                // Frames are extracted off the UI thread and published one at a time, so
                // thumbnails appear left to right as they are decoded.
                new AsyncTask<Void, PLVideoFrame, Void>() {
                    @Override
                    protected Void doInBackground(Void... params) {
                        for (int i = 0; i < SLICE_COUNT; i++) {
                            // Slice i samples time i/8 of the duration, e.g. for 16000 ms slice 3
                            // is at 6000 ms and the last slice is at 14000 ms.
                            long timeMs = (long) ((1.0f * i / SLICE_COUNT) * mDurationMs);
                            PLVideoFrame frame;
                            synchronized (mMediaFileLock) {
                                if (mMediaFileReleased) {
                                    break;
                                }
                                frame = mMediaFile.getVideoFrameByTime(timeMs, true, sliceEdge, sliceEdge);
                            }
                            // A frame can be null; onProgressUpdate adds no view for it.
                            publishProgress(frame);
                        }
                        return null;
                    }

                    @Override
                    protected void onProgressUpdate(PLVideoFrame... videoFrame) {
                        super.onProgressUpdate(videoFrame);
                        PLVideoFrame frame = videoFrame[0];
                        if (frame != null) {
                            View view = LayoutInflater.from(VideoCropActivity.this).inflate(R.layout.video_frame_item, null);
                            int rotation = frame.getRotation();
                            ImageView imageView = view.findViewById(R.id.thumbnail);
                            Bitmap bitmap = frame.toBitmap();
                            imageView.setImageBitmap(bitmap);
                            if (!isConfirmFrameHeight) {
                                mHandlerLeftImageButton.getLayoutParams().height = bitmap.getHeight();
                                mHandlerRightImageButton.getLayoutParams().height = bitmap.getHeight();
                            }
                            imageView.setRotation(rotation);
                            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) imageView.getLayoutParams();
                            // For frames rotated 90 or 270 degrees the inset goes on the left and
                            // right; otherwise it goes on the top and bottom.
                            if (rotation == 90 || rotation == 270) {
                                params.leftMargin = params.rightMargin = (int) margin;
                            } else {
                                params.topMargin = params.bottomMargin = (int) margin;
                            }
                            imageView.setLayoutParams(params);

                            // Each cell is sliceEdge square, so together the cells span
                            // mSlicesTotalLength.
                            LinearLayout.LayoutParams mWeightLayoutParams = new LinearLayout.LayoutParams(sliceEdge, sliceEdge);
                            mVideoFrameLayout.addView(view, mWeightLayoutParams);
                        }
                    }
                }.execute();
            }
        });
    }


    /**
     * Keeps the left handle between the parent's left edge and the right handle. With a handle
     * width of 40 and the right handle at X 500, a move to 480 gives 520 > 500, so the margin
     * becomes 460.
     */
    private void updateHandlerLeftPosition(float moveToPosition) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mHandlerLeftImageButton.getLayoutParams();
        if (mHandlerLeftImageButton.getWidth() + moveToPosition > mHandlerRightImageButton.getX()) {
            params.leftMargin = (int) (mHandlerRightImageButton.getX() - mHandlerLeftImageButton.getWidth());
        } else if (moveToPosition < 0) {
            params.leftMargin = 0;
        } else {
            params.leftMargin = (int) moveToPosition;
        }
        mHandlerLeftImageButton.setLayoutParams(params);
    }

    private void updateHandlerRightPosition(float moveToPosition) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mHandlerRightImageButton.getLayoutParams();
        // Switches from right alignment to left alignment so that leftMargin can place the handle.
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        // The handle cannot pass the left handle's right edge, and its center cannot pass the end
        // of the strip. With the strip at X 20, a length of 1000 and a width of 40, a move to 1010
        // gives 1030 > 1020, so the margin becomes 1000.
        if (moveToPosition < mHandlerLeftImageButton.getX() + mHandlerLeftImageButton.getWidth()) {
            params.leftMargin = (int) (mHandlerLeftImageButton.getX() + mHandlerLeftImageButton.getWidth());
        } else if (moveToPosition + mHandlerRightImageButton.getWidth() / 2 > mVideoFrameLayout.getX() + mSlicesTotalLength) {
            params.leftMargin = (int) (mVideoFrameLayout.getX() + mSlicesTotalLength - mHandlerRightImageButton.getWidth() / 2);
        } else {
            params.leftMargin = (int) moveToPosition;
        }
        mHandlerRightImageButton.setLayoutParams(params);
    }

    private void calculateRange() {
        // Uses handle centers measured from the strip start, divided by the covered length,
        // clamped to 0..1 and scaled by the duration. With the strip at X 20, a length of 1000, a
        // width of 40, the right handle at X 480 and a 60000 ms clip: 480 + 20 − 20 = 480, 0.48 ×
        // 60000 = 28800 ms.
        float leftPos = mHandlerLeftImageButton.getX() + mHandlerLeftImageButton.getWidth() / 2 - mVideoFrameLayout.getX();
        float rightPos = mHandlerRightImageButton.getX() + mHandlerRightImageButton.getWidth() / 2 - mVideoFrameLayout.getX();

        float leftFraction = leftPos * 1.0f / mSlicesTotalLength;
        float rightFraction = rightPos * 1.0f / mSlicesTotalLength;

        leftFraction = clamp(leftFraction);
        rightFraction = clamp(rightFraction);

        mSelectedBeginMs = (long) (mDurationMs * leftFraction);
        mSelectedEndMs = (long) (mDurationMs * rightFraction);

        mVideoRangeTextView.setText(StringUtils.format(mCropRangeStr, formatTime(mSelectedBeginMs), formatTime(mSelectedEndMs)));
        play();
    }

    /**
     * Formats as mm:ss with a fixed locale. Minutes do not wrap at 60, so 3725000 ms prints as
     * 62:05.
     */
    private String formatTime(long timeMs) {
        return String.format(Locale.CHINA, "%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(timeMs),
                TimeUnit.MILLISECONDS.toSeconds(timeMs) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(timeMs)));
    }

    /**
     * 开始进行视频的裁剪操作
     */
    private void saveTrimVideo() {
        final int duration = (int) (mSelectedEndMs - mSelectedBeginMs);
        //单位是毫秒 1000 ==1s
        int videoUploadTime = UserHelper.getInstance().getUploadTime();
        if (TextUtils.equals("article", fromWhere)) {
            // Article videos get a fixed 300000 ms limit; other callers use the stored upload
            // time, or 30000 ms when that is zero or negative.
            videoUploadTime = 300 * 1000;//5分钟
        } else {
            if (videoUploadTime <= 0) {
                videoUploadTime = 30 * 1000;
            }
        }
        final int trimVideoDurationMax = videoUploadTime;//视频最大时长
        // Accepts lengths from 5000 ms up to the limit plus 1000 ms. With a 30000 ms limit, 31000
        // passes, while 31001 and 4999 are rejected with a toast.
        if (duration < 5 * 1000 || duration > trimVideoDurationMax + 1 * 1000) {
            String toastMessage;
            if (TextUtils.equals("article", fromWhere)) {
                toastMessage = getResources().getString(R.string.video_crop_warning_str_form_article);
            } else {
                // The message shows the limit in whole seconds.
                toastMessage = StringUtils.format(getString(R.string.video_crop_warning_str), trimVideoDurationMax / 1000);
            }
            FToastUtils.toastCenter(toastMessage);
            return;
        }
        // The loading view stays up until a failure or cancel callback from either stage hides it,
        // or until success leaves through startUploadVideo.
        showLoadingView();

        // Stage one cuts the range in FAST mode into the timestamped file; only on success does
        // stage two transcode that output, with setup done on the UI thread.
        mShortVideoTrimmer.trim(mSelectedBeginMs, mSelectedEndMs, PLShortVideoTrimmer.TRIM_MODE.FAST, new PLVideoSaveListener() {
            @Override
            public void onSaveVideoSuccess(final String path) {
                FLogUtils.e(TAG, "====onSaveVideoSuccess==path==" + path);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A "trans_" prefix plus a timestamp keeps the transcoded file apart from
                        // the trimmed one in the same directory.
                        mTransformVideoPath = mVideoTrimDir + File.separator + "trans" + "_" + System.currentTimeMillis() + ".mp4";
                        PLShortVideoTranscoder transcoder = new PLShortVideoTranscoder(VideoCropActivity.this.getApplicationContext(), path, mTransformVideoPath);
                        int width;
                        int height;
                        int videoWidth = mMediaFile.getVideoWidth();//视频宽
                        int videoHeight = mMediaFile.getVideoHeight();//视频高
                        // The raw width and height, without rotation, pick the target size: a
                        // square or taller video becomes 720x1280, and a wider one becomes
                        // 1280x720.
                        if (videoWidth <= videoHeight) {//如果是竖着的视频
                            width = 720;
                            height = 1280;
                        } else {//如果是横着的视频
                            width = 1280;
                            height = 720;
                        }
                        // The target bitrate is 1.6 Mbps, in bits per second.
                        int bitrate = 1600 * 1000;
                        // The transcode result goes to the shared weak listener, which passes the
                        // final path to startUploadVideo.
                        transcoder.transcode(width, height, bitrate, myPLVideoSaveListener);
                    }
                });
            }

            @Override
            public void onSaveVideoFailed(final int errorCode) {
                FLogUtils.e(TAG, "====onSaveVideoFailed==errorCode==" + errorCode);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoadingView();
                        FToastUtils.makeStandardToast(R.string.save_video_failed_str, R.drawable.warining_icon);
                    }
                });
            }

            @Override
            public void onSaveVideoCanceled() {
                FLogUtils.e(TAG, "====onSaveVideoCanceled===");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoadingView();
                        FToastUtils.toastCenter(R.string.save_video_canceled_str);
                    }
                });
            }

            @Override
            public void onProgressUpdate(float percentage) {
                FLogUtils.e(TAG, "percentage===" + percentage);
            }

        });
    }

    @Override
    public void onPrepared(int i) {

    }

    @Override
    public void onInfo(int i, int i1) {

    }

    @Override
    public void onCompletion() {

    }

    @Override
    public boolean onError(int i) {
        return false;
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {

    }


    /**
     * Fits the preview inside the measured layout while keeping the video's proportions, with
     * width and height swapped for 90 and 270 degrees, and centers it.
     */
    private void updateLayoutParams() {
        float previewRatio = 1.0f * mPreviewLayoutWidth / mPreviewLayoutHeight;
        float videoRatio;
        if (isNormalOrientation()) {
            videoRatio = mMediaFile.getVideoWidth() / mMediaFile.getVideoHeight();
        } else {
            videoRatio = mMediaFile.getVideoHeight() / mMediaFile.getVideoWidth();
        }
        if (previewRatio < videoRatio) {
            // In this branch the width fills the layout, e.g. a width of 1080 with a 1280x720
            // video at rotation 0 gives a height of 1080 × 720 / 1280 = 607.
            mRealVideoWidth = mPreviewLayoutWidth;
            if (isNormalOrientation()) {
                mRealVideoHeight = mRealVideoWidth * mMediaFile.getVideoHeight() / mMediaFile.getVideoWidth();
            } else {
                mRealVideoHeight = mRealVideoWidth * mMediaFile.getVideoWidth() / mMediaFile.getVideoHeight();
            }
        } else {
            // In this branch the height fills the layout and the width is scaled from the video's
            // proportions.
            mRealVideoHeight = mPreviewLayoutHeight;
            if (isNormalOrientation()) {
                mRealVideoWidth = mRealVideoHeight * mMediaFile.getVideoWidth() / mMediaFile.getVideoHeight();
            } else {
                mRealVideoWidth = mRealVideoHeight * mMediaFile.getVideoHeight() / mMediaFile.getVideoWidth();
            }
        }

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(mRealVideoWidth, mRealVideoHeight);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        mPreview.setLayoutParams(params);
    }

    private boolean isNormalOrientation() {
        return (mRotation == 0 || mRotation == 180);
    }

    /**
     * Keeps the fractions from calculateRange within 0..1, so the selected times never fall
     * outside the clip.
     */
    private float clamp(float origin) {
        if (origin < 0) {
            return 0.0f;
        } else if (origin > 1.0f) {
            return 1.0f;
        } else {
            return origin;
        }
    }
}
