/*
 * Shows only the article body of an info detail item inside an embedded web view. The constructor
 * sets up an InsideWebHelp once in mWebViewParentLayout, and each bind loads the item's data
 * through loadHomeInfoUrl, with no fallback to a content link. Long-pressing a picture in the page
 * opens a one-item dialog. Choosing that item requests storage permission, then downloads the
 * picture without its query string to the album on a background thread and reports the result in a
 * toast.
 */
package com.altalia.viewholder;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.altalia.activity.mgr.CustomerActivityManager;
import com.altalia.adapter.CommonIosDialogAdapter;
import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.common.listener.OnItemClickListener;
import com.altalia.main.R;
import com.altalia.other.utils.FToastUtils;
import com.altalia.other.web.InsideWebHelp;
import com.altalia.recycler.bean.DynamicsDetailsContentData;
import com.altalia.response.bean.HomeInfoDetailData;
import com.altalia.ui.utils.CustomerDialog;
import com.altalia.utils.FileUtils;
import com.altalia.utils.OnPermissionRequestResultListener;
import com.altalia.utils.OnSavePhotoListener;
import com.altalia.utils.PermissionUtil;

public final class HomeInfoDetailWebviewViewHolder extends BaseViewHolder<DynamicsDetailsContentData>{
    private static final String TAG = "HomeInfoDetailTitle";
    @BindView(R.id.home_info_details_title_content_webView)
    FrameLayout mWebViewParentLayout;
    private final InsideWebHelp mInsideWebHelp;
    private Dialog mDialog;
    private Activity activity;

    public HomeInfoDetailWebviewViewHolder(Activity activity, View itemView) {
        super(itemView);
        this.activity = activity;

        // Created once per holder, so later binds reuse the same web view.
        mInsideWebHelp = new InsideWebHelp();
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
        // If the detail object is missing, the recycled holder keeps whatever page it showed
        // before.
        if (null != homeInfoDetailData) {
            mInsideWebHelp.loadHomeInfoUrl(homeInfoDetailData);
        }
    }
    //长按保存图片
    private void showSavePhotoDialog(final String pic) {
        // The dialog and the permission request use the current foreground activity, not the one
        // given to the constructor.
        final Activity activity = CustomerActivityManager.getInstance().getCurrentActivity();
        CommonIosDialogAdapter adapter = new CommonIosDialogAdapter(activity, new OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object o, int position) {
                // mDialog is the dialog built just below; this listener runs only after it exists.
                mDialog.dismiss();
                savePhoto(activity, pic);
            }
        });
        mDialog = new CustomerDialog.DialogBuilder().setActivity(activity).setAdapter(adapter).createIosDialog();

        CommonIosDialogAdapter.CommonIosDialogData data = new CommonIosDialogAdapter.CommonIosDialogData();
        data.name = activity.getString(R.string.save_photo_str);
        adapter.addData(data);
    }

    private void savePhoto(final Activity activity, String pic){
        // split takes a regex, so '?' is escaped; the part before the first '?' is the URL
        // downloaded, e.g. a.png?x=1 gives a.png.
        String[] split = pic.split("\\?");
        final String url = split[0];
        PermissionUtil.requestPermissions(activity, PermissionUtil.PERMISSIONS_STORAGE, new OnPermissionRequestResultListener() {
            @Override
            public void onPermissionRequestResult(boolean isGranted) {
                if (isGranted) {
                    // The network download stays off the UI thread; success or failure picks both
                    // the toast text and its icon.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            FileUtils.savePhotoFromUrlToAlbum(activity, url, new OnSavePhotoListener() {
                                @Override
                                public void onSavePhotoResult(boolean isSuccess) {
                                    FToastUtils.makeStandardToast(isSuccess ? R.string.save_success_str : R.string.save_failed_str, isSuccess ? R.drawable.confirm_icon : R.drawable.warining_icon);
                                }
                            });
                        }
                    }).start();
                } else {
                    // A denied permission ends the flow with a centered toast and no download.
                    FToastUtils.toastCenter(R.string.storage_permission_denied_str);
                }
            }
        });
    }
}
