/*
 * Builds a bottom-sheet action dialog for one piece of content and carries out the action the user
 * taps. showShareDialog stores the ShareData, fills a four-column grid with action items and shows
 * the dialog. The click handler then dispatches on each item's contentType. The two WeChat items
 * record a platform code and pass the data to makeShareAction, which builds a UMeng ShareAction.
 * Copy-link, report and camp sharing are handled here; edit, delete, essence, top and
 * camp-without-data go to the setOnItemClickListener listener. The stored data, dialog and share
 * listener are reset by each showShareDialog call, which must come before any click.
 */
package com.altalia.ui.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.altalia.activity.mgr.CustomerActivityManager;
import com.altalia.base.adapter.BaseRecyclerAdapter;
import com.altalia.base.ui.BaseActivity;
import com.altalia.common.listener.OnItemClickListener;
import com.altalia.home.camp.CampShareActivity;
import com.altalia.main.R;
import com.altalia.other.utils.FToastUtils;
import com.altalia.other.web.FangWebView;
import com.altalia.recyclerview.decorate.HorizontalDividerItemDecoration;
import com.altalia.response.bean.ShareAppMsgData;
import com.altalia.response.bean.ShareContentData;
import com.altalia.utils.StringUtils;
import com.altalia.viewholder.ShareDialogViewHolder;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;

/**
 * Description: 分享helper 支持微信 微信朋友圈 房车圈
 */
public class ShareHelper {

    /**
     * These values are action identifiers stored in ShareItem.contentType and matched by the click
     * switch, not grid positions: the dialog lists the WeChat friend item first even though this
     * RV-circle value is 0.
     */
    private static final int RV_CAMPER_POSITION = 0;
    private static final int WECHAT_FRIEND_POSITION = 1;
    private static final int WECHAT_FRIEND_TIME_LINE_POSITION = 2;
    private static final int COPY_LINK_POSITION = 3;
    private static final int EDIT_POSITION = 4;
    private static final int DEL_POSITION = 5;
    private static final int REPORT_POSITION = 6;
    /**
     * Essence and top are public so an outside listener can tell these two forwarded actions apart
     * by the position argument it receives.
     */
    public static final int ESSENCE_POSITION = 7;
    public static final int TOP_POSITION = 8;

    /**
     * Data for the dialog currently shown; replaced by each showShareDialog call and read, and in
     * the WeChat cases changed, by the click handler.
     */
    private ShareData mShareData;
    private Dialog mDialog;
    /**
     * Recreated on every showShareDialog call and attached to each WeChat ShareAction; its
     * callbacks are all empty, so share success, failure and cancel cause no reaction here.
     */
    private MyUMShareListener myUMShareListener;

    // 自定义分享平台
    private OnItemClickListener<ShareItem> onItemClickListener = new OnItemClickListener<ShareItem>() {
        // Whatever branch runs, including early breaks when WeChat is missing or no link exists,
        // the dialog is cancelled after the switch, so a single tap always closes the sheet.
        @Override
        public void onItemClick(View v, ShareItem data, int position) {
            Activity activity = (Activity) v.getContext();
            switch (data.contentType) {
                case WECHAT_FRIEND_POSITION: {
                    // When WeChat is not installed, a centred warning toast is shown and nothing
                    // is shared.
                    if (!UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN)) {
                        FToastUtils.toastCenter(R.string.no_wechat_warning_str);
                        break;
                    }
                    // Platform 1 makes the web branch of makeShareAction take its title,
                    // description, image and link from the appMessage block of ShareContentData
                    // when one is present.
                    mShareData.setPlatform(1);
                    ShareAction shareAction = makeShareAction(activity, mShareData, false);
                    shareAction.setPlatform(SHARE_MEDIA.WEIXIN).setCallback(myUMShareListener).share();
                    break;
                }
                case WECHAT_FRIEND_TIME_LINE_POSITION:
                    if (!UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN)) {
                        FToastUtils.toastCenter(R.string.no_wechat_warning_str);
                        break;
                    }
                    // 朋友圈分享时 没有描述
                    mShareData.setDesc(null);
                    // Platform 2 selects the timeline block instead. Because the description was
                    // just cleared on the shared mShareData, the fallback content carries no
                    // description.
                    mShareData.setPlatform(2);
                    ShareAction shareAction = makeShareAction(activity, mShareData, false);
                    shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(myUMShareListener).share();
                    break;
                case RV_CAMPER_POSITION: {
                    // With camp data present, CampShareActivity is started from whatever activity
                    // CustomerActivityManager reports as current. That activity's page jump type
                    // is set to 2 around startActivity and then put back to 1.
                    if (mShareData.campShareData != null) {
                        BaseActivity base = ((BaseActivity) CustomerActivityManager.getInstance().getCurrentActivity());
                        Intent shareIntent = new Intent(base, CampShareActivity.class);
                        shareIntent.putExtra("camp_share_data", mShareData.campShareData);
                        base.setPageJumpType(2);
                        base.startActivity(shareIntent);
                        base.setPageJumpType(1);
                    } else {
                        // Without camp data, the RV-circle action is left to the outside listener,
                        // if one is set.
                        if (mOnItemClickListener != null) mOnItemClickListener.onItemClick(v, mShareData, RV_CAMPER_POSITION);
                    }
                    break;
                }
                case COPY_LINK_POSITION: {
                    // Only the appMessage link inside ShareContentData is copied; the plain url
                    // field is never used here. So data with a url but no ShareContentData shows
                    // the copy-failed toast.
                    String url = null;
                    ShareContentData shareContentData = mShareData.getShareContentData();
                    if (shareContentData != null) {
                        ShareAppMsgData appMessage = shareContentData.getAppMessage();
                        if (appMessage != null) url = appMessage.getLink();
                    }
                    if (TextUtils.isEmpty(url)) {
                        FToastUtils.toastCenter(R.string.copy_url_failed_str);
                        break;
                    }
                    ClipboardManager cmb = (ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setPrimaryClip(ClipData.newPlainText(null, url));
                    FToastUtils.makeStandardToast(R.string.copy_url_success_str, R.drawable.confirm_icon);
                    break;
                }
                case EDIT_POSITION: {
                    if (mOnItemClickListener != null) mOnItemClickListener.onItemClick(v, mShareData, EDIT_POSITION);
                    break;
                }
                case DEL_POSITION: {
                    if (mOnItemClickListener != null) mOnItemClickListener.onItemClick(v, mShareData, DEL_POSITION);
                    break;
                }
                case REPORT_POSITION: {
                    // Opens the report address in the in-app web view; a null report_url is passed
                    // on unchanged.
                    if (mShareData != null) FangWebView.start(activity, mShareData.getReport_url(), false);
                    break;
                }
                case ESSENCE_POSITION: {
                    if (mOnItemClickListener != null) mOnItemClickListener.onItemClick(v, mShareData, ESSENCE_POSITION);
                    break;
                }
                case TOP_POSITION: {
                    if (mOnItemClickListener != null) mOnItemClickListener.onItemClick(v, mShareData, TOP_POSITION);
                    break;
                }
            }
            mDialog.cancel();
        }
    };
    private OnItemClickListener<ShareData> mOnItemClickListener;

    /**
     * values is a list of per-index flags for the built item list, not for the action constants.
     * After the nine items are added, any index whose flag is false is removed. For example,
     * values {true, false, true} drops the timeline item (index 1) and keeps everything from index
     * 3 on, because unflagged indices always stay.
     */
    public void showShareDialog(Activity activity, ShareData shareData, boolean... values) {
        mShareData = shareData;

        // The dialog can be dismissed by the back key or by touching outside it, in addition to
        // the cancel text view.
        mDialog = new Dialog(activity, R.style.CommonTopRoundDialogStyle_bottom);
        mDialog.setContentView(R.layout.share_dialog_layout);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);

        Window window = mDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // 在底部，宽度充满屏幕
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(layoutParams);

        ArrayList<ShareItem> datas = new ArrayList<>();
        datas.add(new ShareItem("微信好友", R.drawable.share_weichat_icon, WECHAT_FRIEND_POSITION));
        datas.add(new ShareItem("朋友圈", R.drawable.share_friend_icon, WECHAT_FRIEND_TIME_LINE_POSITION));
        datas.add(new ShareItem("转到房车圈", R.drawable.share_rv_icon, RV_CAMPER_POSITION));
        datas.add(new ShareItem("复制链接", R.drawable.share_copy_icon, COPY_LINK_POSITION));

        // The essence and top items switch their label and icon on the current flags, so the same
        // action id both sets and clears the state; the receiver must read isEssence or isTop to
        // know which.
        datas.add(new ShareItem(shareData.isEssence() ? "取消精华" : "加精华", shareData.isEssence() ? R.drawable.cancel_jinghua : R.drawable.jia_jinghua, ESSENCE_POSITION));
        datas.add(new ShareItem(shareData.isTop() ? "取消置顶" : "圈子置顶", shareData.isTop() ? R.drawable.cancel_top : R.drawable.yes_top, TOP_POSITION));

        datas.add(new ShareItem("举报", R.drawable.share_report_icon, REPORT_POSITION));
        datas.add(new ShareItem("删除", R.drawable.share_del_icon, DEL_POSITION));
        datas.add(new ShareItem("编辑", R.drawable.article_edit_icon, EDIT_POSITION));

        // Removal runs from the highest index down, so removing one item does not shift the
        // indices of items not yet checked; a forward loop would remove the wrong items after the
        // first removal.
        for (int i = values.length - 1; i >= 0; i--) {
            if (!values[i]) datas.remove(i);
        }

        // 取消分享事件
        mDialog.findViewById(R.id.share_dialog_cancel_textView).setOnClickListener(v -> mDialog.dismiss());
        RecyclerView recyclerView = mDialog.findViewById(R.id.share_dialog_recyclerView);
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(activity)
                .colorResId(R.color.item_line_color)
                .sizeResId(R.dimen.smaller_line_size).build());
        ShareAdapter adapter = new ShareAdapter(activity, onItemClickListener);
        // Four columns put the full nine-item list into rows of 4, 4 and 1.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 4));
        recyclerView.setAdapter(adapter);
        adapter.updateData(datas);

        // Created before show, and always before any click, so the WeChat branches never attach a
        // null callback for this dialog.
        myUMShareListener = new MyUMShareListener();

        mDialog.show();
    }


    /**
     * Receives the data and action id for the edit, delete, essence, top and RV-circle actions; if
     * none is set, those taps only close the dialog.
     */
    public void setOnItemClickListener(OnItemClickListener<ShareData> onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    private static class MyUMShareListener implements UMShareListener {
        public MyUMShareListener() {
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
        }
    }

    /**
     * Picks the UMeng media by shareData.getType(). Both calls in this class pass isSinaShare as
     * false, so only the UMWeb path of the web branch is reached from here. A type outside the
     * four constants returns an action with no content attached.
     */
    private ShareAction makeShareAction(Activity activity, ShareData shareData, boolean isSinaShare) {
        ShareAction shareAction = new ShareAction(activity);
        switch (shareData.getType()) {
            case ShareData.SHARE_TYPE_VIDEO: {
                // The video is addressed by the url field; title, description and cover thumbnail
                // are added only when not empty.
                UMVideo video = new UMVideo(shareData.getUrl());//视频分享
                String shareTitle = shareData.getTitle();
                if (!TextUtils.isEmpty(shareTitle)) video.setTitle(shareTitle);
                String shareDesc = shareData.getDesc();
                if (!TextUtils.isEmpty(shareDesc)) video.setDescription(shareDesc);
                String shareCover = shareData.getImg();
                if (!TextUtils.isEmpty(shareCover)) video.setThumb(new UMImage(activity, shareCover));
                shareAction.withMedia(video);
                break;
            }
            case ShareData.SHARE_TYPE_WEB: {
                String shareTitle = null;
                String shareDesc = null;
                String shareImg = null;
                String shareUrl = null;
                // Platform 1 prefers appMessage and platform 2 prefers timeline from
                // ShareContentData. Either one falls back to the plain fields when the container
                // or its block is null. Any other platform uses the plain fields directly.
                int platform = shareData.getPlatform();
                if (platform == 1) { // 微信好友
                    ShareContentData shareContentData = shareData.getShareContentData();
                    if (shareContentData == null) {
                        shareImg = shareData.getImg();
                        shareDesc = shareData.getDesc();
                        shareTitle = shareData.getTitle();
                        shareUrl = shareData.getUrl();
                    } else {
                        ShareAppMsgData appMessage = shareContentData.getAppMessage();
                        if (appMessage == null) {
                            shareImg = shareData.getImg();
                            shareDesc = shareData.getDesc();
                            shareTitle = shareData.getTitle();
                            shareUrl = shareData.getUrl();
                        } else {
                            shareImg = appMessage.getImgUrl();
                            shareDesc = appMessage.getDesc();
                            shareTitle = appMessage.getTitle();
                            shareUrl = appMessage.getLink();
                        }
                    }
                } else if (platform == 2) { // 微信朋友圈
                    ShareContentData shareContentData = shareData.getShareContentData();
                    if (shareContentData == null) {
                        shareImg = shareData.getImg();
                        shareDesc = shareData.getDesc();
                        shareTitle = shareData.getTitle();
                        shareUrl = shareData.getUrl();
                    } else {
                        ShareAppMsgData timeline = shareContentData.getTimeline();
                        if (timeline == null) {
                            shareImg = shareData.getImg();
                            // The timeline fallback drops the description, matching the click
                            // handler clearing it before a timeline share.
                            shareDesc = null;
                            shareTitle = shareData.getTitle();
                            shareUrl = shareData.getUrl();
                        } else {
                            shareImg = timeline.getImgUrl();
                            shareDesc = timeline.getDesc();
                            shareTitle = timeline.getTitle();
                            shareUrl = timeline.getLink();
                        }
                    }
                } else {
                    shareImg = shareData.getImg();
                    shareDesc = shareData.getDesc();
                    shareTitle = shareData.getTitle();
                    shareUrl = shareData.getUrl();
                }

                if (isSinaShare) { // 新浪微博
                    shareAction.withText(StringUtils.join(shareTitle, "\n", shareDesc, "\n", shareUrl))
                            .withMedia(new UMImage(activity, shareImg));
                } else {
                    UMWeb web = new UMWeb(shareUrl);//url地址跳转
                    // Empty title, description or image are skipped rather than set, leaving the
                    // UMWeb defaults for those parts.
                    if (!TextUtils.isEmpty(shareTitle)) web.setTitle(shareTitle);
                    if (!TextUtils.isEmpty(shareDesc)) web.setDescription(shareDesc);
                    if (!TextUtils.isEmpty(shareImg)) web.setThumb(new UMImage(activity, shareImg));
                    shareAction.withMedia(web);
                }
                break;
            }
            case ShareData.SHARE_TYPE_IMAGE: {
                // For images the title is set both on the image and as the accompanying share
                // text, so platforms that show only text still get it.
                UMImage image = new UMImage(activity, shareData.getImg());
                String shareTitle = shareData.getTitle();
                if (!TextUtils.isEmpty(shareTitle)) {
                    image.setTitle(shareTitle);
                    shareAction.withText(shareTitle);
                }
                String shareDesc = shareData.getDesc();
                if (!TextUtils.isEmpty(shareDesc)) image.setDescription(shareDesc);
                shareAction.withMedia(image);
                break;
            }
            case ShareData.SHARE_TYPE_TEXT: {
                String shareTitle = shareData.getTitle();
                // Text shares attach no media: the title becomes the subject and the description
                // becomes the text body.
                if (!TextUtils.isEmpty(shareTitle)) shareAction.withSubject(shareTitle);
                String shareDesc = shareData.getDesc();
                if (!TextUtils.isEmpty(shareDesc)) shareAction.withText(shareDesc);
                break;
            }
        }
        return shareAction;
    }

    /**
     * Payload passed to the dialog, the share builder and the outside listener; title and
     * description are stored with HTML tags removed.
     */
    public static class ShareData {
        /**
         * Values for type, read by the switch in makeShareAction.
         */
        public static final int SHARE_TYPE_TEXT = 0;
        public static final int SHARE_TYPE_VIDEO = 1;
        public static final int SHARE_TYPE_WEB = 2;
        public static final int SHARE_TYPE_IMAGE = 3;

        private String id; //  分享id

        private String title;
        private String desc;
        private String url;
        private String img;
        private boolean isEssence;
        private boolean isTop;
        private int type;
        private int platform;
        private ShareContentData shareContentData;
        private String report_url;
        // 特殊分享 房车圈
        private CampShareActivity.CampShareData campShareData;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            // Tags are stripped on input, so getTitle returns text without markup, and the share
            // cards never show raw HTML.
            this.title = StringUtils.delHTMLTag(title);
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = StringUtils.delHTMLTag(desc);
        }

        public String getReport_url() {
            return report_url;
        }

        public void setReport_url(String url) {
            this.report_url = url;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            // A null url is replaced by a fixed default address, so the video and web branches
            // never build media from a null url through this setter.
            this.url = (url == null ? "http://www.default-share.example" : url);
        }

        public boolean isEssence() {
            return isEssence;
        }

        public void setEssence(boolean essence) {
            this.isEssence = essence;
        }

        public boolean isTop() {
            return isTop;
        }

        public void setTop(boolean top) {
            this.isTop = top;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getPlatform() {
            return platform;
        }

        /**
         * 1 means WeChat friend and 2 means WeChat timeline; the click handler sets it immediately
         * before each WeChat share.
         */
        public void setPlatform(int platform) {
            this.platform = platform;
        }

        public ShareContentData getShareContentData() {
            return shareContentData;
        }

        public void setShareContentData(ShareContentData shareContentData) {
            this.shareContentData = shareContentData;
        }

        public CampShareActivity.CampShareData getCampShareData() {
            return campShareData;
        }

        public void setCampShareData(CampShareActivity.CampShareData campShareData) {
            this.campShareData = campShareData;
        }
    }

    /**
     * One grid cell: its label, icon resource and action id, where contentType is compared against
     * the action constants in the click switch.
     */
    public static class ShareItem {
        public String itemTitle;
        public int itemImageId;
        public int contentType;

        public ShareItem() {
        }

        public ShareItem(String itemTitle, int itemImageId, int contentType) {
            this.itemTitle = itemTitle;
            this.itemImageId = itemImageId;
            this.contentType = contentType;
        }
    }

    /**
     * Grid adapter whose view holders receive the click listener directly, so taps reach the
     * dispatch switch with the bound ShareItem.
     */
    private static class ShareAdapter extends BaseRecyclerAdapter<ShareItem, ShareDialogViewHolder> {
        private OnItemClickListener mOnItemClickListener;

        public ShareAdapter(Context context, OnItemClickListener onItemClickListener) {
            super(context);
            mOnItemClickListener = onItemClickListener;
        }

        @Override
        protected ShareDialogViewHolder createViewHolder(View itemView, int type) {
            return new ShareDialogViewHolder(itemView, mOnItemClickListener);
        }

        @Override
        protected int getContentLayoutId(int viewType) {
            return R.layout.share_dialog_item;
        }
    }
}
