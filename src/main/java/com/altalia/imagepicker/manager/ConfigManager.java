/*
 * Holds the picker's settings in one instance shared across the whole process. Callers write them
 * through the setters before starting the picker, and ImagePickerActivity reads them in onCreate
 * and while its grid is in use. Values stay until they are overwritten, so one start's settings
 * carry into the next unless set again.
 */
package com.altalia.imagepicker.manager;

import com.altalia.imagepicker.utils.ImageLoader;

import java.util.ArrayList;

/**
 * The picker's settings for the next start, written through ImagePicker's chain and read by
 * ImagePickerActivity.
 */
public final class ConfigManager {
    /**
     * Created eagerly with the class, so getInstance never returns null and needs no locking.
     */
    private static final ConfigManager INSTANCE = new ConfigManager();

    private String title;
    private boolean showCamera;
    private boolean directPhoto;
    private boolean showSkipButton;
    /**
     * Defaults: both media kinds are shown, at most one item may be selected, the other flags are
     * false, and the title, loader and paths are null.
     */
    private boolean showImage = true;
    private boolean showVideo = true;
    private int maxCount = 1;
    private boolean singleType;
    /**
     * When null, the grid cells stay empty, since ImagePickerActivity loads images only when a
     * loader is set.
     */
    private ImageLoader imageLoader;
    private ArrayList<String> imagePaths;
    private String fromWhere;
    private boolean showTitleChoose;
    private boolean onlyUseCamera;

    private ConfigManager() {
    }

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public void setShowCamera(boolean showCamera) { this.showCamera = showCamera; }
    public void setDirectPhoto(boolean directPhoto) { this.directPhoto = directPhoto; }
    public boolean isShowSkipButton() { return showSkipButton; }
    public void setShowSkipButton(boolean showSkipButton) { this.showSkipButton = showSkipButton; }
    public boolean isShowImage() { return showImage; }
    public void setShowImage(boolean showImage) { this.showImage = showImage; }
    public boolean isShowVideo() { return showVideo; }
    public void setShowVideo(boolean showVideo) { this.showVideo = showVideo; }
    public int getMaxCount() { return maxCount; }
    public void setMaxCount(int maxCount) { this.maxCount = maxCount; }
    public boolean isSingleType() { return singleType; }
    public void setSingleType(boolean singleType) { this.singleType = singleType; }
    public ImageLoader getImageLoader() { return imageLoader; }
    public void setImageLoader(ImageLoader imageLoader) { this.imageLoader = imageLoader; }
    /**
     * Returns the stored list itself; ImagePickerActivity copies from it and never writes to it.
     */
    public ArrayList<String> getImagePaths() { return imagePaths; }
    public void setImagePaths(ArrayList<String> imagePaths) { this.imagePaths = imagePaths; }
    public void setFromWhere(String fromWhere) { this.fromWhere = fromWhere; }
    public void setShowTitleChoose(boolean showTitleChoose) { this.showTitleChoose = showTitleChoose; }
    public void setOnlyUseCamera(boolean onlyUseCamera) { this.onlyUseCamera = onlyUseCamera; }
}
