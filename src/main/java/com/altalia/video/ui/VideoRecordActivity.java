/*
 * initView prepares a short video recorder with a cache directory, a timestamped output file and
 * the 60 s limit, and registers the activity as its state listener. onClick turns taps into
 * recorder calls, such as beginning, ending or deleting a section and joining them all into one
 * file. The recorder reports back through the callbacks at the bottom, and these post to the UI
 * thread. They update isRecording, the recorded duration, the section count and the progress bar,
 * then call updateButtons. A saved file reaches startUploadVideo, which either returns the path to
 * the caller or uploads it. onResume, onPause and onDestroy forward the activity's lifecycle to
 * the recorder.
 */
package com.altalia.video.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.altalia.main.R;
import com.altalia.other.utils.FToastUtils;
import com.altalia.utils.AntiShake;
import com.altalia.utils.StorageUtils;
import com.altalia.utils.StringUtils;
import com.altalia.utils.ViewUtils;
import com.qiniu.pili.droid.shortvideo.PLAudioEncodeSetting;
import com.qiniu.pili.droid.shortvideo.PLCameraSetting;
import com.qiniu.pili.droid.shortvideo.PLMicrophoneSetting;
import com.qiniu.pili.droid.shortvideo.PLRecordSetting;
import com.qiniu.pili.droid.shortvideo.PLRecordStateListener;
import com.qiniu.pili.droid.shortvideo.PLShortVideoRecorder;
import com.qiniu.pili.droid.shortvideo.PLVideoEncodeSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;

import java.io.File;

/**
 * Records a video in sections (tap to start a section, tap again to stop it; the last section can
 * be deleted), or takes one from the album, which goes through VideoCropActivity first. Opened
 * from "article" or "dynamics" ("from_where") it returns the "video_path" with RESULT_OK;
 * otherwise the video is uploaded here, as VideoUploadActivity does.
 */
public final class VideoRecordActivity extends VideoUploadActivity implements View.OnClickListener,
        PLRecordStateListener, PLVideoSaveListener {
    /**
     * Limits the recorder and sets the progress bar's scale; once 60000 ms are recorded, a tap on
     * record only shows a warning.
     */
    private static final long MAX_RECORD_DURATION = 60 * 1000;
    /**
     * The finish button refuses to join sections that add up to less than 3000 ms.
     */
    private static final long MIN_RECORD_DURATION = 3 * 1000;
    private static final int REQUEST_CODE_ALBUM = 1;
    private static final int REQUEST_CODE_CROP = 2;

    GLSurfaceView mGLSurfaceView;
    ImageButton mAlbumImageButton;
    ImageButton mRecordImageButton;
    ImageButton mDelImageButton;
    ImageButton mFinishImageButton;
    SectionProgressBar mSectionProgressBar;
    ImageView mFlashLampImageView;
    TextView mRecordingTimeTextView;
    TextView mRecordingWarningTextView;
    View mRecordingMainLayout;
    /**
     * Format string with two arguments, minutes and then seconds, each padded to two digits.
     */
    String mColonJointStr;

    private PLShortVideoRecorder mShortVideoRecorder;
    /**
     * Set only from onRecordStarted and onRecordStopped, so it follows the recorder's confirmed
     * state and does not change when record is tapped.
     */
    private boolean isRecording;
    private boolean isFlashOn;
    /**
     * Total length of the finished sections, updated when a section is added or deleted; the
     * section still running is not counted.
     */
    private long mRecordedDuration;
    private int mSectionCount;
    private String fromWhere;
    private AntiShake mAntiShake = new AntiShake();

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_video_record;
    }

    @Override
    public void initData() {
        // Read here and checked later in startUploadVideo; it is also passed on to the crop
        // screen.
        fromWhere = getIntent().getStringExtra("from_where");
    }

    @Override
    protected void startUploadVideo(String path) {
        // Callers marked "dynamics" or "article" get the path back as the result; for any other
        // value, including null, the base class uploads the file.
        if (TextUtils.equals("dynamics", fromWhere) || TextUtils.equals("article", fromWhere)) {
            Intent intent = new Intent();
            intent.putExtra(VideoCropActivity.VIDEO_PATH_EXTRA, path);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            super.startUploadVideo(path);
        }
    }

    @Override
    public void initView() {
        String cacheDir = StorageUtils.getCacheDirectory(this, true) + "qiniuVideoRecord";
        // The directory is created before the recorder is handed paths inside it.
        new File(cacheDir).mkdirs();
        PLRecordSetting recordSetting = new PLRecordSetting();
        recordSetting.setMaxRecordDuration(MAX_RECORD_DURATION);
        recordSetting.setVideoCacheDir(cacheDir);
        // A millisecond timestamp names the output file, so each new screen writes a new file.
        recordSetting.setVideoFilepath(cacheDir + File.separator + System.currentTimeMillis() + ".mp4");
        mShortVideoRecorder = new PLShortVideoRecorder();
        mShortVideoRecorder.setRecordStateListener(this);
        mShortVideoRecorder.prepare(mGLSurfaceView, new PLCameraSetting(), new PLMicrophoneSetting(),
                new PLVideoEncodeSetting(this), new PLAudioEncodeSetting(), null, recordSetting);
        // The bar's scale matches the recorder's maximum, so a full bar means 60 s.
        mSectionProgressBar.setTotalTime(MAX_RECORD_DURATION);
        // Starts with nothing recorded: the album button shows, while delete and finish are
        // hidden.
        updateButtons();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mShortVideoRecorder.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A section still running is ended before the recorder pauses.
        if (isRecording) {
            mShortVideoRecorder.endSection();
        }
        mShortVideoRecorder.pause();
    }

    @Override
    protected void onDestroy() {
        // The recorder is released before the activity's own teardown.
        mShortVideoRecorder.destroy();
        super.onDestroy();
    }

    public void onClick(View v) {
        // Every button on this screen, flash and rotation included, passes this check first.
        if (mAntiShake.check()) {
            return;
        }
        switch (v.getId()) {
            case R.id.video_recording_close_imageView:
                onBackPressed();
                break;
            case R.id.video_recording_record_imageButton:
                // Record works as a toggle. isRecording itself changes only when the recorder
                // calls back, so a second tap before onRecordStarted would start another section
                // instead of ending this one.
                if (isRecording) {
                    mShortVideoRecorder.endSection();
                } else if (mRecordedDuration >= MAX_RECORD_DURATION) {
                    showWarning(R.string.video_record_max_warning_str);
                } else {
                    mShortVideoRecorder.beginSection();
                }
                break;
            case R.id.video_recording_del_imageButton:
                if (!isRecording) {
                    // The new count and duration come back through onSectionDecreased.
                    mShortVideoRecorder.deleteLastSection();
                }
                break;
            case R.id.video_recording_finish_imageButton:
                if (isRecording) {
                    return;
                }
                // Example: 2500 ms recorded is below 3000 ms, so the warning shows and nothing is
                // joined.
                if (mRecordedDuration < MIN_RECORD_DURATION) {
                    showWarning(R.string.video_record_min_warning_str);
                    return;
                }
                showLoadingView();
                // The loading view stays up until one of the save callbacks hides it.
                mShortVideoRecorder.concatSections(this);
                break;
            case R.id.video_recording_album_imageButton:
                // Any video from a content picker; the pick comes back in onActivityResult under
                // REQUEST_CODE_ALBUM.
                Intent album = new Intent(Intent.ACTION_GET_CONTENT);
                album.setType("video/*");
                startActivityForResult(album, REQUEST_CODE_ALBUM);
                break;
            case R.id.video_recording_switch_camera_imageView:
                mShortVideoRecorder.switchCamera();
                break;
            case R.id.video_recording_flash_lamp_imageView:
                // The flag, the recorder and the icon's selected state flip together, so they stay
                // in step.
                isFlashOn = !isFlashOn;
                mShortVideoRecorder.setFlashEnabled(isFlashOn);
                mFlashLampImageView.setSelected(isFlashOn);
                break;
            case R.id.video_recording_rotation_imageView:
                // Toggles between the two; any other requested orientation, such as unspecified,
                // switches to landscape.
                setRequestedOrientation(getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                        ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            default:
                break;
        }
    }

    private void showWarning(int resId) {
        // The warning stays visible until the next onRecordStarted hides it.
        mRecordingWarningTextView.setText(resId);
        ViewUtils.setViewVisibility(mRecordingWarningTextView, View.VISIBLE);
    }

    private void updateButtons() {
        mRecordImageButton.setSelected(isRecording);
        // Delete and finish show only when idle with at least one section; album shows only when
        // idle with none.
        ViewUtils.setViewVisibility(mDelImageButton, !isRecording && mSectionCount > 0 ? View.VISIBLE : View.GONE);
        ViewUtils.setViewVisibility(mFinishImageButton, !isRecording && mSectionCount > 0 ? View.VISIBLE : View.GONE);
        ViewUtils.setViewVisibility(mAlbumImageButton, !isRecording && mSectionCount == 0 ? View.VISIBLE : View.GONE);
        ViewUtils.setViewVisibility(mRecordingMainLayout, mSectionCount > 0 || isRecording ? View.VISIBLE : View.GONE);
        // Example: 75500 ms gives 75 s, shown as "01" and "15".
        long seconds = mRecordedDuration / 1000;
        mRecordingTimeTextView.setText(StringUtils.format(mColonJointStr,
                String.format("%02d", seconds / 60), String.format("%02d", seconds % 60)));
    }

    private void openCrop(String path) {
        Intent intent = new Intent(this, VideoCropActivity.class);
        intent.putExtra(VideoCropActivity.VIDEO_PATH_EXTRA, path);
        // The crop screen gets the same from_where this screen was opened with.
        intent.putExtra("from_where", fromWhere);
        startActivityForResult(intent, REQUEST_CODE_CROP);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled picks and canceled crops are both ignored here.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CODE_ALBUM && data != null && data.getData() != null) {
            String path = getPath(data.getData());
            if (path == null) {
                // A uri that cannot be turned into a file path ends here with a toast.
                FToastUtils.toastCenter(R.string.video_record_no_file_str);
            } else {
                openCrop(path);
            }
        } else if (requestCode == REQUEST_CODE_CROP) {
            // The crop screen's result intent is returned to this screen's caller unchanged.
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }

    private String getPath(Uri uri) {
        // A file uri already carries the path; other uris are looked up in the media store's DATA
        // column.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // try-with-resources closes the cursor on every path out of this block.
        try (Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Video.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return null;
    }

    // ---- recorder callbacks; they may come from the recorder's thread ----

    @Override
    public void onReady() {
    }

    @Override
    public void onError(final int code) {
        // Also reached from onSaveVideoFailed, so the loading view from a join is hidden here as
        // well.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoadingView();
                showWarning(R.string.video_record_failed_str);
            }
        });
    }

    @Override
    public void onDurationTooShort() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showWarning(R.string.video_record_min_warning_str);
            }
        });
    }

    @Override
    public void onRecordStarted() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Hides any stale warning once a section has really started.
                isRecording = true;
                ViewUtils.setViewVisibility(mRecordingWarningTextView, View.GONE);
                updateButtons();
            }
        });
    }

    @Override
    public void onSectionRecording(final long sectionDurationMs, final long videoDurationMs, int sectionCount) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Live progress uses the whole video's length, the running section included, while
                // mRecordedDuration changes only when a section ends.
                mSectionProgressBar.setCurrentTime(videoDurationMs);
                mRecordingTimeTextView.setText(StringUtils.format(mColonJointStr,
                        String.format("%02d", videoDurationMs / 1000 / 60), String.format("%02d", videoDurationMs / 1000 % 60)));
            }
        });
    }

    @Override
    public void onRecordStopped() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                isRecording = false;
                updateButtons();
            }
        });
    }

    @Override
    public void onSectionIncreased(long incDuration, final long totalDuration, final int sectionCount) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mRecordedDuration = totalDuration;
                mSectionCount = sectionCount;
                // The new total becomes a break point, and the bar's fill moves to it.
                mSectionProgressBar.addBreakPoint(totalDuration);
                updateButtons();
            }
        });
    }

    @Override
    public void onSectionDecreased(long decDuration, final long totalDuration, final int sectionCount) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mRecordedDuration = totalDuration;
                mSectionCount = sectionCount;
                // The bar steps back to its previous break point, and the count and duration come
                // from the recorder.
                mSectionProgressBar.removeLastBreakPoint();
                updateButtons();
            }
        });
    }

    @Override
    public void onRecordCompleted() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The recorder reached the maximum length, so the same max warning as a blocked
                // record tap is shown.
                showWarning(R.string.video_record_max_warning_str);
            }
        });
    }

    @Override
    public void onSaveVideoSuccess(final String path) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoadingView();
                // Either returns the path to the caller or starts the upload, depending on
                // from_where.
                startUploadVideo(path);
            }
        });
    }

    @Override
    public void onSaveVideoFailed(int errorCode) {
        // A failed save takes the same route as a recorder error: the loading view is hidden and
        // the failure warning shown.
        onError(errorCode);
    }

    @Override
    public void onSaveVideoCanceled() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoadingView();
            }
        });
    }

    /**
     * Save progress is not shown; the loading view stays until a save callback arrives.
     */
    @Override
    public void onProgressUpdate(float percentage) {
    }
}
