/*
 * Shows the title block of a video detail item. The constructor sizes the cover container, cover
 * image and overlay to the screen width at a 16:9 ratio. It also hands the web container to an
 * InsideWebHelp, which reports long-pressed pictures so a save dialog can open. updateData shows
 * or hides the cover and duration depending on whether the detail data has a video, loads the
 * poster, and loads the detail content into the web helper. Saving goes from dialog tap, to a
 * storage permission request, to a background download into the album, with the outcome shown as a
 * toast. The bound view fields and mCtx must already be set when super(itemView) returns, because
 * the constructor uses them at once.
 */
package com.altalia.viewholder;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import com.altalia.activity.mgr.CustomerActivityManager;
import com.altalia.adapter.CommonIosDialogAdapter;
import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.common.listener.OnItemClickListener;
import com.altalia.glide.image.ImageLoader;
import com.altalia.main.R;
import com.altalia.other.utils.FLogUtils;
import com.altalia.other.utils.FToastUtils;
import com.altalia.other.web.InsideWebHelp;
import com.altalia.recycler.bean.DynamicsDetailsContentData;
import com.altalia.response.bean.HomeInfoDetailData;
import com.altalia.response.bean.VideoPlayData;
import com.altalia.ui.utils.CustomerDialog;
import com.altalia.utils.DeviceUtils;
import com.altalia.utils.FileUtils;
import com.altalia.utils.OnPermissionRequestResultListener;
import com.altalia.utils.OnSavePhotoListener;
import com.altalia.utils.PermissionUtil;
import com.altalia.utils.StringUtils;
import com.altalia.utils.ViewUtils;

public final class VideoDetailTitleViewHolder extends BaseViewHolder<DynamicsDetailsContentData> {


  @BindView(R.id.home_info_video_details_title_video_cover_layout)
  View mVideoCoverLayout;

  @BindView(R.id.home_info_video_details_title_video_cover_imageView)
  ImageView mVideoCoverImageView;

  @BindView(R.id.home_info_video_details_video_playTimes_textView)
  TextView mVideoPlayTimesTextView;

  @BindView(R.id.home_info_details_title_content_webView)
  FrameLayout mWebViewParentLayout;

  /**
   * Activity passed to the constructor; only the web helper's initialization uses it.
   */
  private Activity activity;
  private final InsideWebHelp mInsideWebHelp;
  /**
   * Cover size in pixels, worked out once in the constructor and reused for every poster load.
   */
  private int mVideoCoverWidth;
  private int mVideoCoverHeight;

  @BindColor(R.color.yellow_color)
  int mYellowColor;

  private Dialog mDialog;

  public VideoDetailTitleViewHolder(Activity activity,View itemView) {
    super(itemView);

    // Orientation decides which flag DeviceUtils receives, and its result becomes the cover width.
    if (isScreenOriatationPortrait(mCtx)) {
      FLogUtils.e("VideoDetailTitleViewHolder", "竖屏");
      mVideoCoverWidth = DeviceUtils.getScreenWidthAndHeight(mCtx, true);
    } else {
      FLogUtils.e("VideoDetailTitleViewHolder", "横屏");
      mVideoCoverWidth = DeviceUtils.getScreenWidthAndHeight(mCtx, false);
    }
    FLogUtils.e("VideoDetailTitVideoCoverWidth===" + mVideoCoverWidth);
    // Example: a width of 1080 gives 1080 * 0.5625 = 607.5, and the int cast truncates that to
    // 607.
    mVideoCoverHeight = (int) (mVideoCoverWidth * 0.5625f);//h=w*9/16==>9/16=0.5625;
    FLogUtils.e("VideoDetailTitleViewHolder", "转换之后h===" + mVideoCoverHeight);

    // Layout params are edited in place, so the new sizes apply when these views are next laid
    // out.
    ViewGroup.LayoutParams layoutParams = mVideoCoverLayout.getLayoutParams();
    layoutParams.width = mVideoCoverWidth;
    layoutParams.height = mVideoCoverHeight;

    layoutParams = mVideoCoverImageView.getLayoutParams();
    layoutParams.width = mVideoCoverWidth;
    layoutParams.height = mVideoCoverHeight;

    // The overlay is looked up directly rather than through a bound field, so a layout without
    // this id fails on the next line.
    View coverView = itemView.findViewById(R.id.video_item_cover_view);
    layoutParams = coverView.getLayoutParams();
    layoutParams.width = mVideoCoverWidth;
    layoutParams.height = mVideoCoverHeight;
    coverView.setBackgroundResource(R.drawable.video_item_cover_bg);

    this.activity = activity;
    //webView初始化
    mInsideWebHelp = new InsideWebHelp();
    // The long-press callback receives the picture's URL string and opens the save dialog for it.
    mInsideWebHelp.initWeb(activity, mWebViewParentLayout, new InsideWebHelp.OnLongCallBack() {
      @Override
      public void onPictureCallBack(String picture) {
        showSavePhotoDialog(picture);
      }
    });
  }

  @Override
  public void updateData(DynamicsDetailsContentData dynamicsDetailsContentData, int position) {
    super.updateData(dynamicsDetailsContentData, position);
    HomeInfoDetailData homeInfoDetailData = dynamicsDetailsContentData.homeInfoDetailData;
    // With no detail data nothing is changed, so the views keep whatever the previously bound item
    // left in them.
    if (null != homeInfoDetailData) {

      VideoPlayData videoPlayData = homeInfoDetailData.getVideo();
      if (null == videoPlayData) {
        ViewUtils.setViewVisibility(mVideoCoverLayout, View.GONE);
        ViewUtils.setViewVisibility(mVideoPlayTimesTextView, View.GONE);
      } else {
        mVideoCoverLayout.setTag(videoPlayData);
        ViewUtils.setViewVisibility(mVideoCoverLayout, View.VISIBLE);
        ViewUtils.setViewVisibility(mVideoPlayTimesTextView, View.VISIBLE);
        /*加载视频封面图片*/
        ImageLoader.disPlayImageForSelect(mCtx, StringUtils.join(videoPlayData.getPoster(),
            "?x-oss-process=style/middle"), mVideoCoverImageView, mVideoCoverWidth, mVideoCoverHeight, false);
        /*获取时长然后设置*/
        String duration = videoPlayData.getDuration();
        // A null or empty duration hides the label again, even though it was made visible just
        // above.
        if (TextUtils.isEmpty(duration)) {
          ViewUtils.setViewVisibility(mVideoPlayTimesTextView, View.GONE);
        } else {
          ViewUtils.setViewVisibility(mVideoPlayTimesTextView, View.VISIBLE);
          mVideoPlayTimesTextView.setText(duration);
        }
      }

      if (null != homeInfoDetailData) {
        // The web content loads whether or not the item has a video.
        mInsideWebHelp.loadHomeInfoUrl(homeInfoDetailData);
      }
    }
  }

  /**
   * 判断屏幕是否是竖屏
   */
  public static boolean isScreenOriatationPortrait(Context context) {
    // True only for ORIENTATION_PORTRAIT, so landscape and undefined orientations both give false.
    return context.getResources().getConfiguration().orientation
        == Configuration.ORIENTATION_PORTRAIT;
  }

  /**
   * 保存图片
   */
  private void showSavePhotoDialog(final String pic) {
    // Takes the activity that CustomerActivityManager reports as current, not the one given to the
    // constructor.
    final Activity activity = CustomerActivityManager.getInstance().getCurrentActivity();
    CommonIosDialogAdapter commonIosDialogAdapter = new CommonIosDialogAdapter(activity, new
        OnItemClickListener() {
      @Override
      public void onItemClick(View view, Object data, int position) {
        // The dialog's only item is the save entry, and mDialog is already assigned below before
        // any tap can reach here.
        mDialog.dismiss();
        savePhoto(activity,pic);
      }
    });

    // Each long press builds a new dialog and replaces mDialog with it.
    mDialog = new CustomerDialog.DialogBuilder()
        .setActivity(activity)
        .setAdapter(commonIosDialogAdapter)
        .createIosDialog();

    //add data
    CommonIosDialogAdapter.CommonIosDialogData dialogData = new CommonIosDialogAdapter
        .CommonIosDialogData();
    dialogData.name = activity.getString(R.string.save_photo_str);
    // The single save entry is added to the adapter after the dialog has been created with it.
    commonIosDialogAdapter.addData(dialogData);
  }

  /**
   * 保存图片到相册
   */
  private void savePhoto(final Activity activity,String pic) {
    // Keeps only the text before the first '?', so "a.jpg?w=100" becomes "a.jpg", and a URL
    // without '?' is kept whole.
    final String url = pic.split("\\?")[0];
    PermissionUtil.requestPermissions(activity, PermissionUtil.PERMISSIONS_STORAGE, new
        OnPermissionRequestResultListener() {
      @Override
      public void onPermissionRequestResult(boolean isOpen) {
        // Nothing is downloaded unless the storage permission is granted.
        if (isOpen) {
          // The download runs on a new plain thread rather than the thread that delivers the
          // permission result.
          new Thread(new Runnable() {
            @Override
            public void run() {
              FileUtils.savePhotoFromUrlToAlbum(activity, url, new OnSavePhotoListener() {
                @Override
                public void onSavePhotoResult(boolean isSuccess) {
                  // The success flag picks both the message and the icon.
                  FToastUtils.makeStandardToast(isSuccess ? R.string.save_success_str : R
                          .string.save_failed_str,
                      isSuccess ? R.drawable.confirm_icon : R.drawable.warining_icon);
                }
              });
            }
          }).start();
        } else {
          // On denial the user only gets a toast and no save is attempted.
          FToastUtils.toastCenter(R.string.storage_permission_denied_str);
        }
      }
    });
  }
}
