// Stand-in for the Qiniu short-video SDK's camera recorder. There is no camera or microphone
// here, so the camera never opens: opening it and starting a section report an error to the
// state listener, no section is ever recorded, and joining the (no) sections fails.
package com.qiniu.pili.droid.shortvideo;

import android.opengl.GLSurfaceView;

public class PLShortVideoRecorder {
    /** Error code for a device without a camera. */
    private static final int ERROR_NO_CAMERA = -5;

    private PLRecordStateListener listener;
    private PLRecordSetting recordSetting;
    private boolean flashEnabled;

    public void setRecordStateListener(PLRecordStateListener listener) {
        this.listener = listener;
    }

    /** faceBeautySetting: the app passes none (null). */
    public void prepare(GLSurfaceView preview, PLCameraSetting cameraSetting, PLMicrophoneSetting microphoneSetting,
                        PLVideoEncodeSetting videoEncodeSetting, PLAudioEncodeSetting audioEncodeSetting,
                        Object faceBeautySetting, PLRecordSetting recordSetting) {
        this.recordSetting = recordSetting;
    }

    /** Opens the camera: there is none. */
    public void resume() {
        if (listener != null) {
            listener.onError(ERROR_NO_CAMERA);
        }
    }

    public void pause() {
    }

    public boolean beginSection() {
        if (listener != null) {
            listener.onError(ERROR_NO_CAMERA);
        }
        return false;
    }

    public boolean endSection() {
        return false;
    }

    public boolean deleteLastSection() {
        return false;
    }

    /**
     * The failure is reported on the calling thread before concatSections returns, not later from
     * the SDK's background work.
     */
    public void concatSections(PLVideoSaveListener saveListener) {
        saveListener.onSaveVideoFailed(ERROR_NO_CAMERA);
    }

    public void switchCamera() {
    }

    public void setFlashEnabled(boolean enabled) {
        flashEnabled = enabled;
    }

    public void destroy() {
        listener = null;
    }
}
