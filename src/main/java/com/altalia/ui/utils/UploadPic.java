/*
 * Gets images for upload in two ways. In the first, gallery and camera start system intents with
 * request codes, and the caller later passes the activity result to onPicChoiceResult, which
 * copies the picked or captured image into the disk cache. In the second,
 * selectPicFromAlbumOrCamera configures the shared ImagePicker, launches its activity through
 * RxActivityResult and reports the selected paths to a listener. The camera path keeps the output
 * file in tempFile between camera and onPicChoiceResult.
 */
package com.altalia.ui.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.altalia.glide.GlideLoader;
import com.altalia.glide.image.ImageLoader;
import com.altalia.imagepicker.ImagePicker;
import com.altalia.imagepicker.activity.ImagePickerActivity;
import com.altalia.main.R;
import com.altalia.other.utils.FToastUtils;
import com.altalia.utils.DeviceUtils;
import com.altalia.utils.DocumentsFileUtil;
import com.altalia.utils.FileUtils;
import com.altalia.utils.ListUtils;
import com.altalia.utils.StringUtils;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;

import rx_activity_result2.Result;
import rx_activity_result2.RxActivityResult;

/**
 * Description: 上传拍照和选择图片 公共类
 */
public class UploadPic implements OnPicChoiceResultListener {
    /**
     * Set only by camera() when external storage is present; onPicChoiceResult reads it for camera
     * results, so both calls must use the same instance.
     */
    private File tempFile;//拍照选择时候的临时存储文件

    /**
     * Returns null on cancel, on a gallery result with no data, on an empty or missing camera
     * file, and for any other request code. A camera result without storage shows a toast and also
     * returns null.
     */
    public PicChoiceData onPicChoiceResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_CANCELED) { // 取消照片获取
            return null;
        }
        PicChoiceData picChoiceData = null;
        if (requestCode == PHOTO_REQUEST_GALLERY) { // 相册
            if (data != null) {
                Uri originalUri = data.getData();
                String srcPath = DocumentsFileUtil.getPath(activity, originalUri);
                picChoiceData = initPicChoiceData(originalUri, srcPath);
            }
        } else if (requestCode == PHOTO_REQUEST_CAMERA) { // 相机
            if (DeviceUtils.hasSdcard()) {
                // An existing file with zero length is treated as no photo, so a camera that
                // returned OK without writing anything yields null.
                if (!tempFile.exists() || tempFile.length() == 0) return null;
                picChoiceData = initPicChoiceData(Uri.fromFile(tempFile), tempFile.getAbsolutePath());
            } else {
                FToastUtils.makeStandardToast(R.string.no_sdcard_str, R.drawable.warining_icon);
            }
        }
        return picChoiceData;
    }

    /**
     * Copies and transforms the source image into a cache file named by the current milliseconds.
     * srcPath then points at that cached copy, and the original uri is kept when given, otherwise
     * the cached file's uri is used.
     */
    public PicChoiceData initPicChoiceData(Uri originalUri, String srcPath) {
        Long currentTime = System.currentTimeMillis();
        String targetPath = StringUtils.join(ImageLoader.mImageDiskCachePath, File.separator, currentTime);
        // The 0.8f and 80 arguments go to FileUtils.transImage unchanged; the returned path, not
        // targetPath, is what gets stored.
        String transImage = FileUtils.transImage(srcPath, targetPath, 0.8f, 80);
        PicChoiceData picChoiceData = new PicChoiceData();
        picChoiceData.srcPath = transImage;
        picChoiceData.srcUri = originalUri == null ? Uri.fromFile(new File(transImage)) : originalUri;
        return picChoiceData;
    }

    /**
     * This two-argument overload does nothing; the picker is opened only by the overloads that
     * take a listener.
     */
    public void selectPicFromAlbumOrCamera(final Activity activity, final int remainingCount) {
    }

    // 从相册或者相机中选择图片
    public ImagePicker selectPicFromAlbumOrCamera(final Activity activity, final int remainingCount, final OnPicSelectResultListener onPicSelectResultListener) {
        return selectPicFromAlbumOrCamera(activity, remainingCount, false, onPicSelectResultListener);
    }

    /**
     * remainingCount becomes the picker's maximum selection, and onlyCamera skips the album. Only
     * images, one type at a time, are shown.
     */
    public ImagePicker selectPicFromAlbumOrCamera(final Activity activity, final int remainingCount, boolean onlyCamera, final OnPicSelectResultListener onPicSelectResultListener) {
        ImagePicker imagePicker = ImagePicker.getInstance()
                .setTitle(activity.getResources().getString(R.string.all_photo_str))//设置标题
                .showCamera(true)                //设置是否显示拍照按钮
                .showSkipButton(false)           //设置是否显示跳过按钮
                .showImage(true)                   //设置是否显示图片
                .setOnlyUseCamera(onlyCamera)               //设置是否只使用相机
                .showVideo(false)
                .directPhoto(true)
                .setSingleType(true)
                .setMaxCount(remainingCount)                   //设置最大的选择数量
                .setImagePaths(null)             //传递默认选择图片的集合 用于回显
                .setImageLoader(new GlideLoader())     //设置应用自己定义的图片加载器
                .setShowTitleDrawable(true)//false表示不显示标题栏收起的图标
                .setFromWhere("dynamics");

        // The result is delivered asynchronously through the subscriber, so the listener is called
        // after the picker activity finishes, not before this method returns.
        RxActivityResult.on(activity)
                .startIntent(new Intent(activity, ImagePickerActivity.class))
                .subscribe(new Consumer<Result<Activity>>() {
                    @Override
                    public void accept(Result<Activity> result) throws Exception {
                        // Only RESULT_OK with a non-empty "selectItems" list reaches
                        // onImageSelected. A cancel, missing data or an empty list all go to
                        // onImageSelectedError, so each completed pick reports exactly one of the
                        // two.
                        if (result != null && result.resultCode() == Activity.RESULT_OK) {
                            Intent data = result.data();
                            if (data == null) {
                                if (onPicSelectResultListener != null) {
                                    onPicSelectResultListener.onImageSelectedError();
                                }
                                return;
                            }
                            ArrayList<String> paths = data.getStringArrayListExtra("selectItems");
                            if (ListUtils.isEmpty(paths)) {
                                if (onPicSelectResultListener != null) {
                                    onPicSelectResultListener.onImageSelectedError();
                                }
                                return;
                            }
                            if (onPicSelectResultListener != null) onPicSelectResultListener.onImageSelected(paths);
                        } else {
                            if (onPicSelectResultListener != null) {
                                onPicSelectResultListener.onImageSelectedError();
                            }
                        }
                    }
                });
        // The returned picker is the configured singleton, handed back before any selection has
        // been made.
        return imagePicker;
    }

    //打开本地相册
    public void gallery(Activity activity) {
        // Its result arrives in the activity's onActivityResult with PHOTO_REQUEST_GALLERY, and
        // that result should then be passed to onPicChoiceResult.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        activity.startActivityForResult(intent, PHOTO_REQUEST_GALLERY);
    }

    //打开系统相机
    public void camera(Activity activity) {
        // 调用系统相机
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Without external storage no output uri is given, so no file is written;
        // onPicChoiceResult then only shows the no-sdcard toast for this request.
        if (DeviceUtils.hasSdcard()) {
            tempFile = new File(ImageLoader.mImageDiskCachePath, System.currentTimeMillis() + ".jpg");
            // 从文件中创建uri
            Uri uri = Uri.fromFile(tempFile);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        }
        activity.startActivityForResult(cameraIntent, PHOTO_REQUEST_CAMERA);
    }


    /* 请求识别码 */
    public static final int PHOTO_REQUEST_CAMERA = 1000;//拍照
    /**
     * Gallery and camera codes are matched in onPicChoiceResult; they must stay distinct from the
     * activity's other request codes.
     */
    public static final int PHOTO_REQUEST_GALLERY = 2000;//相册选取图片
    public static final int VIDEO_RECORD_REQUEST = 3000;//录制视频

    /**
     * srcPath is the cached, transformed copy, and srcUri is the picked uri or, when none was
     * given, that copy's file uri.
     */
    public static class PicChoiceData {
        public String srcPath;//这个地址是本地可以直接使用的
        public Uri srcUri;//图片的原始URI
    }

    /**
     * Exactly one of these is called per completed picker launch: the non-empty path list, or the
     * error callback for cancel or no selection.
     */
    public interface OnPicSelectResultListener {
        void onImageSelected(ArrayList<String> item);

        void onImageSelectedError();
    }

}
