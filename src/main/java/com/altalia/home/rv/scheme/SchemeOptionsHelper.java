/*
 * Builds and drives a bottom dialog of action buttons for an in-app web page. showShareDialog
 * stores the page's init bean and fills a top row and a bottom row from the bean's two button
 * arrays, using default items when an array is null. The type string of each item sets its label
 * and icon in ShareItem and, on click, picks a branch in one shared listener: reload through the
 * AgentWeb given to setWebView, copy the page URL, open it in a browser, or share to WeChat
 * friends or Moments through Umeng with content built by makeShareAction. showShareDialog must run
 * before any click, because the listener reads the dialog, the bean and the share callback it sets
 * up.
 */
package com.altalia.home.rv.scheme;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.altalia.base.adapter.BaseRecyclerAdapter;
import com.altalia.common.listener.OnItemClickListener;
import com.altalia.main.R;
import com.altalia.other.utils.FToastUtils;
import com.altalia.response.bean.SchemeWebInitBean;
import com.altalia.response.bean.ShareAppMsgData;
import com.altalia.response.bean.ShareContentData;
import com.altalia.utils.IntentUtils;
import com.altalia.utils.MyDebouncingOnClickListener;
import com.altalia.viewholder.SchemeItemViewHolder;
import com.just.agentweb.core.AgentWeb;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

public class SchemeOptionsHelper {

    /**
     * Platform codes stored on a ShareItem just before sharing. makeShareAction reads them to
     * choose the friend or the timeline share content.
     */
    private static final int WECHAT_FRIEND_POSITION = 1;
    private static final int WECHAT_FRIEND_TIME_LINE_POSITION = 2;
    /**
     * Stays null until setWebView is called. Until then a refresh tap returns early and leaves the
     * dialog open.
     */
    private AgentWeb agentWeb;
    private Dialog mDialog;
    /**
     * Replaced on each showShareDialog call and read by the click handler and makeShareAction.
     */
    private SchemeWebInitBean mSchemeWebInitBean;
    /**
     * Set in showShareDialog before the dialog is shown, so it exists before any share tap.
     */
    private MyUMShareListener myUMShareListener;

    /**
     * Shared by both row adapters. It switches on the item's type string, so the same type behaves
     * the same in either row.
     */
    private OnItemClickListener<ShareItem> onItemClickListener = new OnItemClickListener<ShareItem>() {
        @Override
        public void onItemClick(View view, ShareItem shareItem, int position) {
            Activity activity = (Activity) view.getContext();
            ShareAction shareAction;
            switch (shareItem.getType()) {
                case "refresh":
                    if (agentWeb != null && agentWeb.getUrlLoader() != null) {
                        agentWeb.getUrlLoader().reload();
                    } else {
                        // Returning here skips the cancel at the end, so the dialog stays open
                        // when no URL loader is available.
                        return;
                    }
                    break;
                case "copyLinkAddress":
                    String url = null;
                    if (mSchemeWebInitBean != null) {
                        url = mSchemeWebInitBean.getUrl();
                    }
                    // A null or empty URL shows a failure toast instead of copying, and the dialog
                    // still closes.
                    if (TextUtils.isEmpty(url)) {
                        FToastUtils.toastCenter(R.string.copy_url_failed_str);
                        break;
                    }
                    ClipboardManager cm = (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    // 将文本内容放到系统剪贴板里。
                    cm.setPrimaryClip(ClipData.newPlainText(null, url));
                    FToastUtils.makeStandardToast(R.string.copy_url_success_str, R.drawable.confirm_icon);
                    break;
                case "openInBrowser":
                    if (mSchemeWebInitBean != null) {
                        IntentUtils intentUtils = new IntentUtils();
                        intentUtils.jumpBrowser(mSchemeWebInitBean.getUrl());
                    }
                    break;
                case "wechatAppMessage": //微信好友
                    // Umeng checks that WeChat is installed before sharing; if not, only a toast
                    // is shown.
                    if (UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN)) {
                        // This must come before makeShareAction, which switches on the platform
                        // code to pick the content.
                        shareItem.setPlatfrom(WECHAT_FRIEND_POSITION);
                        shareAction = makeShareAction(activity, shareItem, false);
                        shareAction.setPlatform(SHARE_MEDIA.WEIXIN);
                        shareAction.setCallback(myUMShareListener).share();
                    } else {
                        FToastUtils.toastCenter(R.string.no_wechat_warning_str);
                    }

                    break;
                case "wechatTimeline": //微信朋友圈
                    if (UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN)) {
                        // Code 2 makes makeShareAction read the timeline block of the share data
                        // instead of the app-message block.
                        shareItem.setPlatfrom(WECHAT_FRIEND_TIME_LINE_POSITION);
                        shareAction = makeShareAction(activity, shareItem, false);
                        shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
                        shareAction.setCallback(myUMShareListener).share();
                    } else {
                        FToastUtils.toastCenter(R.string.no_wechat_warning_str);
                    }
                    break;
                // Types with no branch, such as wfcFeed, which has its own label and icon, only
                // close the dialog.
                default:
                    break;
            }
            // Every branch except the early return in refresh ends here.
            mDialog.cancel();
        }
    };

    /**
     * Each call builds a new Dialog that replaces mDialog. The dialog spans the full width, wraps
     * its content height and sits at the bottom of the screen.
     */
    public void showShareDialog(final Activity activity, SchemeWebInitBean schemeWebInitBean) {
        mSchemeWebInitBean = schemeWebInitBean;
        mDialog = new Dialog(activity, R.style.CommonTopRoundDialogStyle_bottom);
        mDialog.setContentView(R.layout.scheme_share_dialog_layout);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(lp);


        // The bean must not be null here. A null array gets the defaults below, while an empty
        // array yields an empty row because the length check adds nothing.
        String[] buttonGroup4Share = mSchemeWebInitBean.getButtonGroup4Share();
        String[] buttonGroup4Operate = mSchemeWebInitBean.getButtonGroup4Operate();

        List<ShareItem> mList = new ArrayList<>();
        RecyclerView topRecyclerView = mDialog.findViewById(R.id.top_recyclerView);
        if (buttonGroup4Share != null) {
            if (buttonGroup4Share.length > 0) {
                for (int i = 0; i < buttonGroup4Share.length; i++) {
                    mList.add(new ShareItem(buttonGroup4Share[i]));
                }
            }
        } else {
            // With no share buttons given, the top row holds just one item, openInBrowser.
            ShareItem shareItem = new ShareItem("openInBrowser");
            mList.add(shareItem);
        }
        topRecyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        BottomItemAdapter topItemAdapter = new BottomItemAdapter(activity, onItemClickListener);
        topRecyclerView.setAdapter(topItemAdapter);
        topItemAdapter.updateData(mList);

        List<ShareItem> bottomList = new ArrayList<>();
        RecyclerView bottomRecyclerView = mDialog.findViewById(R.id.bottom_recyclerView);
        if (buttonGroup4Operate != null) {
            if (buttonGroup4Operate.length > 0) {
                for (int i = 0; i < buttonGroup4Operate.length; i++) {
                    bottomList.add(new ShareItem(buttonGroup4Operate[i]));
                }
            }
        } else {
            // With no operate buttons given, the bottom row shows copy link and then refresh, in
            // that order.
            ShareItem copyLink = new ShareItem("copyLinkAddress");
            ShareItem refresh = new ShareItem("refresh");
            bottomList.add(copyLink);
            bottomList.add(refresh);
        }
        bottomRecyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        // Each row has its own adapter, but both get the same click listener.
        BottomItemAdapter bottomItemAdapter = new BottomItemAdapter(activity, onItemClickListener);
        bottomRecyclerView.setAdapter(bottomItemAdapter);
        bottomItemAdapter.updateData(bottomList);

        mDialog.findViewById(R.id.cancel_view).setOnClickListener(new MyDebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The cancel button is debounced so that rapid taps are not handled as separate
                // clicks.
                mDialog.cancel();
            }
        });
        myUMShareListener = new MyUMShareListener();
        mDialog.show();
    }

    public void setWebView(AgentWeb agentWeb) {
        this.agentWeb = agentWeb;
    }

    /**
     * Every callback is empty, so the outcome of a share (success, error or cancel) is not acted
     * on.
     */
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
     * Starts with the page URL and no title, image or description. For code 1 it takes the
     * app-message content of the bean's WeChat share data, and for code 2 the timeline content.
     * The entry's own link replaces the page URL only when isCanPriorityUseLinkUrl is true. For
     * example, a timeline share with that flag false keeps the page URL but uses the timeline
     * title, description and image. Any other code, or missing share data, shares the bare URL.
     */
    private ShareAction makeShareAction(Activity activity, ShareItem item, boolean base64Content) {
        ShareAction shareAction = new ShareAction(activity);
        String shareTitle = null;
        String shareUrl = mSchemeWebInitBean.getUrl();
        String shareImage = null;
        String shareDes = null;
        int platfrom = item.getPlatfrom();
        switch (platfrom) {
            case WECHAT_FRIEND_POSITION:
                ShareContentData wechat_share = mSchemeWebInitBean.getWechat_share();
                if (wechat_share != null && wechat_share.getAppMessage() != null) {
                    ShareAppMsgData appMessage = wechat_share.getAppMessage();
                    shareImage = appMessage.getImgUrl();
                    shareDes = appMessage.getDesc();
                    shareTitle = appMessage.getTitle();
                    if (mSchemeWebInitBean.isCanPriorityUseLinkUrl()) {
                        shareUrl = appMessage.getLink();
                    }
                }
                break;
            case WECHAT_FRIEND_TIME_LINE_POSITION:
                ShareContentData wechat_share2 = mSchemeWebInitBean.getWechat_share();
                if (wechat_share2 != null && wechat_share2.getTimeline() != null) {
                    ShareAppMsgData appMessage = wechat_share2.getTimeline();
                    shareImage = appMessage.getImgUrl();
                    shareDes = appMessage.getDesc();
                    shareTitle = appMessage.getTitle();
                    if (mSchemeWebInitBean.isCanPriorityUseLinkUrl()) {
                        shareUrl = appMessage.getLink();
                    }
                }
                break;
            default:
                break;
        }

        UMWeb web = new UMWeb(shareUrl);
        // Title, description and thumbnail are set only when non-empty, so blank fields leave the
        // UMWeb defaults.
        if (!TextUtils.isEmpty(shareTitle)) {
            web.setTitle(shareTitle);//标题
        }
        if (!TextUtils.isEmpty(shareDes)) {
            web.setDescription(shareDes);//描述
        }

        if (!TextUtils.isEmpty(shareImage)) {
            // The thumbnail is loaded from the image URL given in the share data.
            web.setThumb(new UMImage(activity, shareImage));  //缩略图
        }
        shareAction.withMedia(web);
        return shareAction;
    }


    /**
     * One button in either row. The type string drives both its display and what the click does,
     * and the platform code is filled in only when a WeChat share is tapped.
     */
    public static class ShareItem {
        private String type;
        private int imageRes;
        private String name;
        private int platfrom;

        /**
         * An unrecognised type still keeps its type but gets a null name and an image resource of
         * 0.
         */
        public ShareItem(String type) {
            switch (type) {
                case "openInBrowser":
                    setName("在浏览器打开");
                    setImageRes(R.drawable.scheme_out_web_icon);
                    break;
                case "refresh":
                    setName("刷新");
                    setImageRes(R.drawable.scheme_web_refresh_icon);
                    break;
                case "wechatAppMessage":
                    setName("分享给微信好友");
                    setImageRes(R.drawable.share_wechat_icon);
                    break;
                case "wechatTimeline":
                    setName("分享到朋友圈");
                    setImageRes(R.drawable.share_moment_icon);
                    break;
                case "wfcFeed":
                    setName("转发到房车圈");
                    setImageRes(R.drawable.repost_dynamics_icon);
                    break;
                case "copyLinkAddress":
                    setName("复制链接");
                    setImageRes(R.drawable.scheme_web_link_icon);
                    break;
                default:
                    break;
            }
            setType(type);
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getImageRes() {
            return imageRes;
        }

        public void setImageRes(int imageRes) {
            this.imageRes = imageRes;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }


        public int getPlatfrom() {
            return platfrom;
        }

        public void setPlatfrom(int platfrom) {
            this.platfrom = platfrom;
        }
    }

    /**
     * Every row item uses the same item layout, and the click listener is handed to each view
     * holder so that taps reach the helper's handler.
     */
    private static class BottomItemAdapter extends BaseRecyclerAdapter<ShareItem, SchemeItemViewHolder> {

        private OnItemClickListener mOnItemClickListener;

        public BottomItemAdapter(Context context, OnItemClickListener onItemClickListener) {
            super(context);
            mOnItemClickListener = onItemClickListener;
        }

        @Override
        protected int getContentLayoutId(int viewType) {
            return R.layout.scheme_share_item_layout;
        }

        @Override
        protected SchemeItemViewHolder createViewHolder(View itemView, int viewType) {
            return new SchemeItemViewHolder(itemView, mOnItemClickListener);
        }


    }

}
