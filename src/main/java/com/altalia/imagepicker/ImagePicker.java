/*
 * Offers a chainable builder over a single process-wide instance for configuring and launching the
 * image picker screen. Every setter writes straight into ConfigManager's shared instance and
 * returns the same ImagePicker, so the settings are held there and not in this object. Configure
 * first, then call start, which opens ImagePickerActivity for a result under the caller's request
 * code.
 */
package com.altalia.imagepicker;

import android.app.Activity;
import android.content.Intent;

import com.altalia.imagepicker.activity.ImagePickerActivity;
import com.altalia.imagepicker.manager.ConfigManager;
import com.altalia.imagepicker.utils.ImageLoader;

import java.util.ArrayList;

public class ImagePicker {

  public static final String EXTRA_SELECT_IMAGES = "selectItems";


  /**
   * Volatile so that a thread which sees a non-null value in getInstance also sees a fully
   * constructed object under double-checked locking.
   */
  private volatile static ImagePicker mImagePicker;

  private ImagePicker() {
  }

  public static ImagePicker getInstance() {
    if (mImagePicker == null) {
      synchronized (ImagePicker.class) {
        // This second check inside the lock stops two threads that both passed the first check
        // from creating separate instances.
        if (mImagePicker == null) {
          mImagePicker = new ImagePicker();
        }
      }
    }
    return mImagePicker;
  }

  public ImagePicker setTitle(String title) {
    ConfigManager.getInstance().setTitle(title);
    // Returns the static field rather than this; both refer to the single instance, since only
    // getInstance constructs one.
    return mImagePicker;
  }

  public ImagePicker showCamera(boolean isShow) {
    ConfigManager.getInstance().setShowCamera(isShow);
    return mImagePicker;
  }
  public ImagePicker directPhoto(boolean isFalse) {
    ConfigManager.getInstance().setDirectPhoto(isFalse);
    return mImagePicker;
  }
    public ImagePicker showSkipButton(boolean isShow){
    ConfigManager.getInstance().setShowSkipButton(isShow);
    return mImagePicker;
    }
  public ImagePicker showImage(boolean isShow) {
    ConfigManager.getInstance().setShowImage(isShow);
    return mImagePicker;
  }

  public ImagePicker showVideo(boolean isShow) {
    ConfigManager.getInstance().setShowVideo(isShow);
    return mImagePicker;
  }

  public ImagePicker setMaxCount(int count) {
    ConfigManager.getInstance().setMaxCount(count);
    return mImagePicker;
  }

  public ImagePicker setSingleType(boolean isSingle) {
    ConfigManager.getInstance().setSingleType(isSingle);
    return mImagePicker;
  }

  public ImagePicker setImageLoader(ImageLoader imageLoader) {
    ConfigManager.getInstance().setImageLoader(imageLoader);
    return mImagePicker;
  }

  public ImagePicker setImagePaths(ArrayList<String> imagePaths) {
    ConfigManager.getInstance().setImagePaths(imagePaths);
    return mImagePicker;
  }

  public ImagePicker setFromWhere(String from) {
    ConfigManager.getInstance().setFromWhere(from);
    return mImagePicker;
  }

  public ImagePicker setShowTitleDrawable(boolean title) {
    ConfigManager.getInstance().setShowTitleChoose(title);
    return mImagePicker;
  }

  public ImagePicker setOnlyUseCamera(boolean onlyUseCamera) {
    ConfigManager.getInstance().setOnlyUseCamera(onlyUseCamera);
    return mImagePicker;
  }

  /**
   * The caller's onActivityResult receives the given requestCode when the started activity
   * finishes.
   */
  public void start(Activity activity, int requestCode) {
    activity.startActivityForResult(new Intent(activity, ImagePickerActivity.class),requestCode);
  }
}
