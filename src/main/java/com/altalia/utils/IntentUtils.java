/*
 * Collects the app's navigation helpers. Most methods take the foreground activity from
 * CustomerActivityManager, build an explicit Intent with ids or beans as extras, and start the
 * target screen from that activity. Several dispatchers turn a type string or code from a push
 * payload, an ad, a feed item or a navigation URL into a destination screen, the browser or
 * FangWebView. Other helpers open a full-screen image browser, install an APK, start foreground
 * services, read an id from a launching URI, and run the image picker before the publish or write
 * screens. The only instance state is the dialog field used by the image browser's long-press
 * menu.
 */
package com.altalia.utils;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.altalia.activity.SimplePlayerActivity;
import com.altalia.activity.mgr.CustomerActivityManager;
import com.altalia.adapter.CommonIosDialogAdapter;
import com.altalia.article.activity.ArticleDetailActivity;
import com.altalia.article.activity.WriteArticleActivity;
import com.altalia.base.ui.BaseActivity;
import com.altalia.circle.activity.PublishDynamicsNewActivity;
import com.altalia.common.listener.OnItemClickListener;
import com.altalia.eb.bean.PushEBData;
import com.altalia.glide.GlideLoader;
import com.altalia.home.camp.CampDetailsActivity;
import com.altalia.home.msg.MsgActivity;
import com.altalia.home.msg.MsgPrivateLetterActivity;
import com.altalia.home.qa.QaDetailsActivity;
import com.altalia.home.rv.camper.HomeInfoDetailsActivity;
import com.altalia.home.rv.camper.HomeInfoImagesActivity;
import com.altalia.home.rv.camper.HomeInfoVideoDetailsActivity;
import com.altalia.home.rv.camper.RvDynamicsDetailsActivity;
import com.altalia.home.rv.camper.UserInfoDetailsActivity;
import com.altalia.imagepicker.ImagePicker;
import com.altalia.imagepicker.activity.ImagePickerActivity;
import com.altalia.main.MainActivity;
import com.altalia.main.R;
import com.altalia.other.fragment.dialog.ConfirmDialog;
import com.altalia.other.framework.base.MVP.SuperMvp.SinglePresenter.activity.BaseMvpActivity;
import com.altalia.other.utils.FToastUtils;
import com.altalia.other.web.FangWebView;
import com.altalia.response.article.detail.ArticleDetailBean;
import com.altalia.response.bean.AdData;
import com.altalia.response.bean.AuthorData;
import com.altalia.response.bean.CircleData;
import com.altalia.response.bean.DynamicsDetailsData;
import com.altalia.response.bean.HomeInfoDetailData;
import com.altalia.response.bean.PushData;
import com.altalia.response.bean.VehiclePraiseDetailData;
import com.altalia.response.bean.VehiclePraiseShowData;
import com.altalia.response.bean.VideoPlayData;
import com.altalia.ui.imagebrowser.GlideImageEngine;
import com.altalia.ui.utils.CustomerDialog;
import com.altalia.ui.weight.StandardDialog;
import com.altalia.user.RegisterThirdActivity;
import com.altalia.vehicle.activity.VehicleBrandDetailActivity;
import com.altalia.vehicle.activity.VehicleSeriesDetailActivity;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.maning.imagebrowserlibrary.listeners.OnLongClickListener;
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import rx_activity_result2.RxActivityResult;

public final class IntentUtils {
    private static final String TAG = IntentUtils.class.getSimpleName();

    /**
     * Holds the save-photo dialog built in the long-press handler so that the item click can
     * dismiss it. Each long press assigns a new dialog here, so only the most recent one is
     * reachable through this field.
     */
    private Dialog mDialog;

    /**
     * Reads the image URL array and the start index that were stored on the view as tags, adds the
     * large-style suffix to each URL, and opens the browser anchored on this view. Both tags must
     * be set: one must hold a String[], and the other must have a toString that parses as an int.
     * For example, tag "2" with three URLs opens on the third image.
     */
    public void jumpImagesViewerPage(View view) {
        String[] imagesStr = (String[]) view.getTag(R.id.glide_tag_second_imageView);
        String index = view.getTag(R.id.glide_tag_imageView).toString();
        // Writes into a new array rather than the tag's own array, so the URLs stored on the view
        // keep their original form between clicks.
        String[] imagesUrl = new String[imagesStr.length];

        for (int i = 0; i < imagesStr.length; i++) {
            imagesUrl[i] = StringUtils.join(imagesStr[i], "?x-oss-process=style/large");
        }
        startViewerPage(imagesUrl, Integer.parseInt(index), view);

    }

    /**
     * Single-image shortcut: wraps the URL in a one-element array, starts at index 0 and passes no
     * anchor view.
     */
    public void startViewerPage(String imageUrl) {
        startViewerPage(new String[]{imageUrl}, 0, null);
    }

    public void startViewerPage(String[] imagesUrl, int index) {
        startViewerPage(imagesUrl, index, null);
    }

    /**
     * Converts the URLs to a list and opens MNImageBrowser over the current foreground activity,
     * starting on page index. The long-press handler builds a dialog with one save-photo item;
     * clicking it dismisses that dialog and passes the pressed view to BitmapUtils.savePhoto.
     */
    public void startViewerPage(final String[] imagesUrl, int index, View view) {
        ArrayList<String> imagesStr = ListUtils.toArrayList(imagesUrl);

        Activity baseActivity = CustomerActivityManager.getInstance().getCurrentActivity();
        // show needs an anchor view. Falling back to the activity's content root lets callers
        // without a view still open the browser, but this path needs a current activity.
        View content = view == null ? baseActivity.findViewById(android.R.id.content) : view;
        MNImageBrowser.with(baseActivity)
                //页面切换效果
                .setTransformType(ImageBrowserConfig.TransformType.Transform_Default)
                //指示器样式：数字
                .setIndicatorType(ImageBrowserConfig.IndicatorType.Indicator_Number)
                //是否隐藏指示器
                .setIndicatorHide(false)
                //自定义图片加载框布局
                .setCustomProgressViewLayoutID(R.layout.loading_layout)
                //默认显示的位置
                .setCurrentPosition(index)
                //图片加载引擎
                .setImageEngine(new GlideImageEngine())
                //资源
                .setImageList(imagesStr)
                //屏幕的方向
                .setScreenOrientationType(ImageBrowserConfig.ScreenOrientationType.ScreenOrientation_Portrait)
                //点击事件监听
                .setOnClickListener((fragmentActivity, clickView, pos, url) -> {
                })
                //长按事件监听
                .setOnLongClickListener(new OnLongClickListener() {
                    @Override
                    public void onLongClick(FragmentActivity activity, View clickView, int pos, String url) {
                        // The item callback runs only after the user taps, by which time mDialog
                        // has been assigned below. So the dismiss call normally closes the dialog
                        // built in this same long press.
                        CommonIosDialogAdapter adapter = new CommonIosDialogAdapter(activity, new OnItemClickListener() {
                            @Override
                            public void onItemClick(View itemView, Object itemData, int position) {
                                // Dismisses before saving so the menu is gone even while the save
                                // is running. The position argument is ignored, so any item would
                                // trigger the save.
                                mDialog.dismiss();
                                BitmapUtils.savePhoto(activity, clickView);
                            }
                        });
                        // The dialog is created with the adapter still empty; the single entry is
                        // added afterwards through the same adapter instance the dialog holds.
                        mDialog = new CustomerDialog.DialogBuilder()
                                .setActivity(activity)
                                .setAdapter(adapter).createIosDialog();
                        // Exactly one entry, labelled with the save_photo_str resource.
                        CommonIosDialogAdapter.CommonIosDialogData data = new CommonIosDialogAdapter.CommonIosDialogData();
                        data.name = activity.getString(R.string.save_photo_str);
                        adapter.addData(data);
                    }
                })
                //是否全屏
                .setFullScreenMode(false)
                //开启动画
                .setActivityOpenAnime(com.telnono.lib.R.anim.mn_browser_enter_anim)
                .setActivityExitAnime(com.telnono.lib.R.anim.mn_browser_exit_anim)
                //开启下拉关闭效果
                .setOpenPullDownGestureEffect(true)
                //显示
                .show(content);
    }


    /**
     * Opens the user detail screen with the author bean under "user_data". It checks the
     * foreground activity against three base activity classes in this order, and only the
     * BaseActivity branch calls setNeedToInterruptVideo(false) first. If the current activity
     * matches none of the three, nothing is started.
     */
    public void jumpUserDetailsPage(View v, AuthorData userData) {
        if (CustomerActivityManager.getInstance().getCurrentActivity() instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) CustomerActivityManager.getInstance().getCurrentActivity();
            baseActivity.setNeedToInterruptVideo(false);

            Intent intent = new Intent(baseActivity, UserInfoDetailsActivity.class);
            intent.putExtra("user_data", userData);
            baseActivity.startActivity(intent);

        } else if (CustomerActivityManager.getInstance().getCurrentActivity() instanceof BaseMvpActivity) {
            BaseMvpActivity baseActivity = (BaseMvpActivity) CustomerActivityManager.getInstance().getCurrentActivity();

            Intent intent = new Intent(baseActivity, UserInfoDetailsActivity.class);
            intent.putExtra("user_data", userData);
            baseActivity.startActivity(intent);
        } else if (CustomerActivityManager.getInstance().getCurrentActivity() instanceof com.altalia.other.framework.base.MVP.SimpleMvp.BaseActivity) {
            com.altalia.other.framework.base.MVP.SimpleMvp.BaseActivity baseActivity = (com.altalia.other.framework.base.MVP.SimpleMvp.BaseActivity) CustomerActivityManager.getInstance().getCurrentActivity();

            Intent intent = new Intent(baseActivity, UserInfoDetailsActivity.class);
            intent.putExtra("user_data", userData);
            baseActivity.startActivity(intent);
        }
    }

    /**
     * Variant keyed by nickname: passes the raw ait string under "user_nickName" instead of a
     * bean. The foreground activity is cast straight to BaseActivity, so callers must be on such a
     * screen.
     */
    public void jumpUserDetailsPageFromAit(String ait) {
        BaseActivity baseActivity = (BaseActivity) CustomerActivityManager.getInstance().getCurrentActivity();
        baseActivity.setNeedToInterruptVideo(false);
        Intent intent = new Intent(baseActivity, UserInfoDetailsActivity.class);
        intent.putExtra("user_nickName", ait);
        baseActivity.startActivity(intent);
    }


    /**
     * Shows the navigation chooser only when both coordinates are non-empty. A blank lat or lng
     * returns silently, and address is forwarded as given.
     */
    public void jumpNavApp(String lat, String lng, String address) {
        if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {
            new NavUtils().showNavDialog(lat, lng, address);
        }
    }

    /**
     * Wraps an ACTION_VIEW intent for the URL in a system chooser titled with choice_browser_str.
     * The resolveActivity check means that when no installed app handles the URI, nothing starts,
     * instead of startActivity throwing ActivityNotFoundException.
     */
    public void jumpBrowser(String url) {
        Activity activity = CustomerActivityManager.getInstance().getCurrentActivity();
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));

        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.choice_browser_str)));
        }

    }

    /**
     * Opens the in-app web view with an image-selection limit of 1.
     */
    public void jumpMCommWeb(String url) {
        jumpMCommWeb(url, 1);

    }

    /**
     * Starts FangWebView from the foreground activity with an empty string as third argument and
     * false as the last. maxImageCount is forwarded unchanged; for example, publishPraise passes
     * the max_image_selected integer resource.
     */
    public void jumpMCommWeb(String url, int maxImageCount) {
        Activity activity = CustomerActivityManager.getInstance().getCurrentActivity();
        FangWebView.start(activity, url, "", maxImageCount, false);

    }


    /**
     * Handles a push message's custom JSON: Gson parses it into PushData, and the action type and
     * parameter go to MainActivity. An empty string returns early, and so does a JSON literal
     * null, which Gson turns into a null object. Malformed JSON makes Gson throw
     * JsonSyntaxException out of this method.
     */
    public void jumpPushPage(Context context, String customize) {
        Log.d(TAG, "jumpPushPage------->msg.custom = " + customize);
        if (TextUtils.isEmpty(customize)) {
            return;
        }
        PushData pushData = new Gson().fromJson(customize, PushData.class);
        if (pushData == null) {
            return;
        }
        String actionType = pushData.getActionType();
        String actionParam = pushData.getActionParam();

        Activity activity = CustomerActivityManager.getInstance().getCurrentActivity();
        // When MainActivity is already in front, it is brought forward without extras and the
        // action travels on the EventBus. Otherwise the action rides on the launch intent as
        // "push_action_type" and "push_action_param". The activity check compares the component
        // class name with MainActivity's canonical name.
        if (activity != null && MainActivity.class.getCanonicalName().equals(activity.getComponentName().getClassName())) {
            Intent intent = new Intent(context, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); //服务中启动activity(没有activity栈) 需要设置 FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent);

            PushEBData pushEBData = new PushEBData();
            pushEBData.actionType = actionType;
            pushEBData.actionParam = actionParam;
            // Posted after startActivity returns, so subscribers in the running MainActivity get
            // the action even though this intent carries no extras.
            EventBus.getDefault().post(pushEBData);
        } else {
            Intent intent = new Intent(context, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); //服务中启动activity(没有activity栈) 需要设置 FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("push_action_type", actionType);
            intent.putExtra("push_action_param", actionParam);
            context.startActivity(intent);
        }
    }

    /**
     * Opens third-party registration with the login data under "third_login_data". This needs a
     * current activity to exist.
     */
    public void jumpThirdRegisterPage(RegisterThirdActivity.ThirdLoginData thirdLoginData) {
        Activity baseActivity = CustomerActivityManager.getInstance().getCurrentActivity();
        Intent intent = new Intent(baseActivity, RegisterThirdActivity.class);
        intent.putExtra("third_login_data", thirdLoginData);
        baseActivity.startActivity(intent);
    }

    /**
     * A null bean shows a centred toast and returns. Otherwise it starts SimplePlayerActivity with
     * an empty title plus the bean's src and poster. The foreground activity must be a
     * BaseActivity, and setNeedToInterruptVideo(false) is called only after the player has been
     * started.
     */
    public void jumpFullScreenVideoPlayer(VideoPlayData videoPlayData) {
        if (videoPlayData == null) {
            FToastUtils.toastCenter(R.string.video_data_is_null_str);
            return;
        }

        BaseActivity baseActivity = (BaseActivity) CustomerActivityManager.getInstance().getCurrentActivity();

        SimplePlayerActivity.start(baseActivity, "", videoPlayData.getSrc(), videoPlayData.getPoster());
        baseActivity.setNeedToInterruptVideo(false);
    }

    /**
     * Same null handling and player start as above, but from the Context the caller supplies.
     * There is no cast of the foreground activity and no video-interrupt flag.
     */
    public void jumpFullScreenVideoPlayerForNew(VideoPlayData videoPlayData, Context activity) {
        if (videoPlayData == null) {
            FToastUtils.toastCenter(R.string.video_data_is_null_str);
            return;
        }

        SimplePlayerActivity.start(activity, "", videoPlayData.getSrc(), videoPlayData.getPoster());
    }

    /**
     * Starts the player with an explicit title and forwards title, src and poster unchanged. As
     * with the bean version, the foreground activity must be a BaseActivity.
     */
    public void jumpFullScreenVideoPlayer(String title, String src, String poster) {
        BaseActivity baseActivity = (BaseActivity) CustomerActivityManager.getInstance().getCurrentActivity();

        SimplePlayerActivity.start(baseActivity, title, src, poster);
        baseActivity.setNeedToInterruptVideo(false);
    }

    /**
     * Content type string plus id, read by the jumpHomeInfoDetails dispatchers to pick the detail
     * screen.
     */
    public static class HomeInfoDetailsJumpData {
        public String type;
        public String id;
    }

    /**
     * Dispatches with no preloaded beans, so each detail screen receives only its id.
     */
    public void jumpHomeInfoDetails(HomeInfoDetailsJumpData jumpData) {
        jumpHomeInfoDetailsForDetailFast(jumpData, null, null, null);
    }

    /**
     * Routes on jumpData.type: "album", "video", "article" and "news" open their own screens, and
     * any other value, null included, goes to RvDynamicsDetailsActivity. Every screen gets the id
     * under "dynamics_id". The article, news and fallback branches also pass their matching
     * preloaded bean, which may be null. It returns quietly when there is no current activity, and
     * only the fallback branch clears the video-interrupt flag.
     */
    public void jumpHomeInfoDetailsForDetailFast(HomeInfoDetailsJumpData jumpData, HomeInfoDetailData homeInfoDetailData, ArticleDetailBean articleDetailData, DynamicsDetailsData dynamicsDetailsData) {
        BaseActivity baseActivity = (BaseActivity) CustomerActivityManager.getInstance().getCurrentActivity();
        if (baseActivity == null) return;
        String type = jumpData.type;
        String id = jumpData.id;
        // Calling equals on the literal means a null type never throws; it reaches the final else
        // branch.
        if ("album".equals(type)) {
            Intent intent = new Intent(baseActivity, HomeInfoImagesActivity.class);
            intent.putExtra("dynamics_id", id);
            baseActivity.startActivity(intent);
        } else if ("video".equals(type)) {
            Intent intent = new Intent(baseActivity, HomeInfoVideoDetailsActivity.class);
            intent.putExtra("dynamics_id", id);
            baseActivity.startActivity(intent);
        } else if ("article".equals(type)) {
            Intent intent = new Intent(baseActivity, ArticleDetailActivity.class);
            intent.putExtra("dynamics_id", id);
            intent.putExtra("home_info_article_data", articleDetailData);
            baseActivity.startActivity(intent);
        } else if ("news".equals(type)) {
            Intent intent = new Intent(baseActivity, HomeInfoDetailsActivity.class);
            intent.putExtra("dynamics_id", id);
            intent.putExtra("HomeInfo_Detail_Data", homeInfoDetailData);
            baseActivity.startActivity(intent);
        } else {
            baseActivity.setNeedToInterruptVideo(false);
            Intent intent = new Intent(baseActivity, RvDynamicsDetailsActivity.class);
            intent.putExtra("dynamics_id", id);
            intent.putExtra("dynamics_Details_data", dynamicsDetailsData);
            baseActivity.startActivity(intent);
        }
    }

    /**
     * Same type routing as jumpHomeInfoDetailsForDetailFast, started from the given Context. It
     * sends only the id, with no beans and no video-interrupt flag, and jumpData must be non-null.
     */
    public void jumpHomeInfoDetailsForNew(HomeInfoDetailsJumpData jumpData, Context baseActivity) {
        String type = jumpData.type;
        String id = jumpData.id;
        if ("album".equals(type)) {
            Intent intent = new Intent(baseActivity, HomeInfoImagesActivity.class);
            intent.putExtra("dynamics_id", id);
            baseActivity.startActivity(intent);
        } else if ("video".equals(type)) {
            Intent intent = new Intent(baseActivity, HomeInfoVideoDetailsActivity.class);
            intent.putExtra("dynamics_id", id);
            baseActivity.startActivity(intent);
        } else if ("article".equals(type)) {
            Intent intent = new Intent(baseActivity, ArticleDetailActivity.class);
            intent.putExtra("dynamics_id", id);
            baseActivity.startActivity(intent);
        } else if ("news".equals(type)) {
            Intent intent = new Intent(baseActivity, HomeInfoDetailsActivity.class);
            intent.putExtra("dynamics_id", id);
            baseActivity.startActivity(intent);
        } else {
            Intent intent = new Intent(baseActivity, RvDynamicsDetailsActivity.class);
            intent.putExtra("dynamics_id", id);
            baseActivity.startActivity(intent);
        }
    }

    //1.个人信息 2.房车动态 3.问答详情 4.营地详情 5.资讯详情 6.h5链接 7.视频 8.相册 9.文章 10.消息 13.私信

    public void jumDetails(String actionType, String actionParam) {

        // An empty action type returns before the activity lookup. Codes not matched below, and
        // "11", start nothing. "-1" hands off to managePushMsgCenter, and "6" opens actionParam
        // through jumpBrowser.
        if (TextUtils.isEmpty(actionType)) {
            return;
        }
        Activity activity = CustomerActivityManager.getInstance().getCurrentActivity();
        // Stays null for the codes that start nothing themselves ("6", "11", "-1" and unknown
        // codes); the null check below then just returns. By that point, "6" has already shown the
        // browser chooser.
        Intent intent = null;
        if ("1".equals(actionType)) {
            intent = new Intent(activity, UserInfoDetailsActivity.class);
            // The user screen receives the id twice: as "userId" and inside a fresh AuthorData
            // under "user_data", so code reading either key finds it.
            AuthorData userData = new AuthorData();
            userData.setId(actionParam);
            intent.putExtra("userId", actionParam);
            intent.putExtra("user_data", userData);
        } else if ("2".equals(actionType)) {
            intent = new Intent(activity, RvDynamicsDetailsActivity.class);
            intent.putExtra("dynamics_id", actionParam);
        } else if ("3".equals(actionType)) {
            intent = new Intent(activity, QaDetailsActivity.class);
            intent.putExtra("qa_id", actionParam);
        } else if ("4".equals(actionType)) {
            intent = new Intent(activity, CampDetailsActivity.class);
            intent.putExtra("camp_uuid", actionParam);
        } else if ("5".equals(actionType)) {
            intent = new Intent(activity, HomeInfoDetailsActivity.class);
            intent.putExtra("dynamics_id", actionParam);
        } else if ("6".equals(actionType)) {
            jumpBrowser(actionParam);
        } else if ("7".equals(actionType)) {
            intent = new Intent(activity, HomeInfoVideoDetailsActivity.class);
            intent.putExtra("dynamics_id", actionParam);
        } else if ("8".equals(actionType)) {
            intent = new Intent(activity, HomeInfoImagesActivity.class);
            intent.putExtra("dynamics_id", actionParam);
        } else if ("9".equals(actionType)) {
            intent = new Intent(activity, ArticleDetailActivity.class);
            intent.putExtra("dynamics_id", actionParam);
        } else if ("10".equals(actionType)) {
            // The message and private-letter screens get no extras; the action parameter is
            // ignored for codes "10" and "13".
            intent = new Intent(activity, MsgActivity.class);
        } else if ("11".equals(actionType)) {
            // 不跳转
        } else if ("-1".equals(actionType)) {
            CustomerActivityManager.getInstance().managePushMsgCenter();
        } else if ("13".equals(actionType)) {
            intent = new Intent(activity, MsgPrivateLetterActivity.class);
        }
        if (intent == null) {
            return;
        }

        activity.startActivity(intent);
    }


    /**
     * Routes an ad by its target type. Each screen gets target_id under the key it reads: "qa_id"
     * for faq, "camp_uuid" for camp, and "dynamics_id" for the rest. "link" opens target_id as a
     * URL in FangWebView with the default image limit. Types not listed, such as "article", do
     * nothing. The foreground activity must be a BaseActivity, and only "feed" clears the
     * video-interrupt flag.
     */
    public void jumpDetails(AdData data) {
        if (data == null) {
            return;
        }

        String target_type = data.getTarget_type();
        String target_id = data.getTarget_id();
        BaseActivity baseActivity = (BaseActivity) CustomerActivityManager.getInstance().getCurrentActivity();

        if ("album".equals(target_type)) {
            Intent intent = new Intent(baseActivity, HomeInfoImagesActivity.class);
            intent.putExtra("dynamics_id", target_id);
            baseActivity.startActivity(intent);
        } else if ("video".equals(target_type)) {
            Intent intent = new Intent(baseActivity, HomeInfoVideoDetailsActivity.class);
            intent.putExtra("dynamics_id", target_id);
            baseActivity.startActivity(intent);
        } else if ("news".equals(target_type)) {
            Intent intent = new Intent(baseActivity, HomeInfoDetailsActivity.class);
            intent.putExtra("dynamics_id", target_id);
            baseActivity.startActivity(intent);
        } else if ("feed".equals(target_type)) {
            baseActivity.setNeedToInterruptVideo(false);
            Intent intent = new Intent(baseActivity, RvDynamicsDetailsActivity.class);
            intent.putExtra("dynamics_id", target_id);
            baseActivity.startActivity(intent);
        } else if ("faq".equals(target_type)) {
            Intent intent = new Intent(baseActivity, QaDetailsActivity.class);
            intent.putExtra("qa_id", target_id);
            baseActivity.startActivity(intent);
        } else if ("camp".equals(target_type)) {
            Intent intent = new Intent(baseActivity, CampDetailsActivity.class);
            intent.putExtra("camp_uuid", target_id);
            baseActivity.startActivity(intent);
        } else if ("link".equals(target_type)) {
            jumpMCommWeb(target_id);
        }
    }

    /**
     * Opens brand details for typeView 2 and series details for 3, each with the id under its own
     * key; any other value starts nothing. Case 3 reuses the intent variable declared in case 2,
     * which Java allows because all cases share one block scope and case 3 assigns it before use.
     */
    public void jumpVehicleActivity(int typeView, String id) {
        BaseActivity baseActivity = (BaseActivity) CustomerActivityManager.getInstance().getCurrentActivity();
        switch (typeView) {
            case 2:
                Intent intent = new Intent(baseActivity, VehicleBrandDetailActivity.class);
                intent.putExtra("brand_id", id);
                baseActivity.startActivity(intent);
                break;
            case 3:
                intent = new Intent(baseActivity, VehicleSeriesDetailActivity.class);
                intent.putExtra("series_id", id);
                baseActivity.startActivity(intent);
                break;
        }
    }

    /**
     * Returns on an empty id. Otherwise it only shows a centred toast that includes the id, and no
     * screen is started.
     */
    public void jumpCircleDetail(String id) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        FToastUtils.toastCenter("跳转id为" + id + "的圈子详情");
    }

    public void jumpMap(JumpMapData data) {

    }


    /**
     * Map jump fields: latitude and longitude as strings, an address label, and an int marker id.
     */
    public static class JumpMapData {
        public String lat;
        public String lng;
        public String address;
        public int markResId;
    }

    public void installApp(Context context, String mFileName) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//7.0及以上通过FileProvider打开
            startInstallN(context, mFileName);
        } else {
            startInstall(context, mFileName);
        }
    }

    /**
     * Log tag for the service-start helpers; it repeats the class name as a literal instead of
     * deriving it like TAG.
     */
    private static final String TAG_FOREGROUND_SERVICE = "IntentUtils";

    /**
     * From API 26 (O), starting a service that may run while the app is in the background goes
     * through startForegroundService. That service must then call startForeground within a few
     * seconds, which is what startForeground below provides. Older versions use a plain
     * startService.
     */
    public static void startService(Context context, Intent intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
            Log.i(TAG_FOREGROUND_SERVICE, "startForegroundService");
        } else {
            context.startService(intent);
            Log.i(TAG_FOREGROUND_SERVICE, "startService");
        }
    }

    /**
     * 开始一个前台服务，并且显示一个通知
     *
     * @param service
     */
    public static void startForeground(Service service) {
        // 8.0以上需要特殊处理
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Below API 26 the method does nothing. The id and channel are fixed, so repeated
            // calls reuse one notification slot. Calling createNotificationChannel with an
            // existing channel id creates no duplicate, so this can run on every service start.
            int mNotificationId = 100;
            String CHANNEL_ID = "21rv";
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "21rv", NotificationManager.IMPORTANCE_DEFAULT);

            NotificationManager notificationManager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
            // The notification is built with only its channel set and goes straight to
            // startForeground under the fixed id.
            Notification.Builder builder = new Notification.Builder(service.getApplicationContext(), CHANNEL_ID);
            Notification notification = builder.build();
            service.startForeground(mNotificationId, notification);
        }
    }

    /**
     * Pre-N path: the file URI is built by prefixing the raw path, so filePath must be absolute.
     * FLAG_ACTIVITY_NEW_TASK lets a non-activity context, such as a service, start the installer.
     */
    private void startInstall(Context context, String filePath) {
        Intent install = new Intent(Intent.ACTION_VIEW);
        install.setDataAndType(Uri.parse("file://" + filePath),
                "application/vnd.android.package-archive");
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(install);
    }

    private void startInstallN(Context context, String filePath) {
        // The authority is the package name plus ".provider". It must match a manifest-declared
        // FileProvider whose paths cover the file, or getUriForFile throws
        // IllegalArgumentException.
        Uri contentUri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(filePath));

        Intent install = new Intent(Intent.ACTION_VIEW);
        // setFlags replaces every flag already set, so the read-URI grant has to be added after
        // it. That grant is what lets the installer open the content URI.
        install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        install.setDataAndType(contentUri,
                "application/vnd.android.package-archive");
        context.startActivity(install);
    }

    /**
     * Routes a navigation URL by prefix, checked in order. The two home prefixes post 1 on the
     * "toHome" LiveEventBus channel. Any other "wfc" URL goes to whatever app resolves it, and
     * URLs starting with "http" (https included) open in FangWebView. Empty input, no foreground
     * activity or any other prefix does nothing.
     */
    public static void jumpByNavigationData(String url) {
        Activity activity = CustomerActivityManager.getInstance().getCurrentActivity();

        if (TextUtils.isEmpty(url) || activity == null) {
            return;
        }

        // Must come before the generic "wfc" test, which would otherwise catch these URLs too.
        if (url.startsWith("wfc://findrvhome") || url.startsWith("wfc://rvhome")) {
            LiveEventBus.get("toHome").post(1);
        } else if (url.startsWith("wfc")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url.trim()));
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(intent);
            }
        } else if (url.startsWith("http")) {
            FangWebView.start(activity, url, false);
        }
    }

    public String getIdFromScheme(Intent intent, String key) {
        if (intent == null) {
            return null;
        }

        Uri data = intent.getData();
        if (data != null) {
            key = TextUtils.isEmpty(key) ? "id" : key;
            return data.getQueryParameter(key);
        }

        return null;
    }

    /**
     * Shortcut that reads the default "id" parameter.
     */
    public String getIdFromScheme(Intent intent) {
        return getIdFromScheme(intent, null);
    }

    /**
     * Returns quietly when the praise data or its show block is null. Both web branches open the
     * same URL, and only when NetWorkUtils reports a network. The dialog branches cast the
     * activity to FragmentActivity to get its support fragment manager, so callers must pass one.
     */
    public void publishPraise(final Activity activity, VehiclePraiseDetailData vehicleLevelData) {
        if (vehicleLevelData == null) {
            return;
        }

        VehiclePraiseShowData show = vehicleLevelData.getShow();
        if (show == null) {
            return;
        }

        // Appends rv_id to auth_url after a "?". For example, auth_url ".../auth" and rv_id 7 give
        // ".../auth?rv_id=7".
        final String url = show.getAuth_url() + "?rv_id=" + vehicleLevelData.getRv_id();

        //未认证：弹出认证提示弹窗，确认后跳转认证页面
        if (!show.isAuth()) {
            ConfirmDialog
                    .getInstance(new ConfirmDialog.BundleBuilder().content(R.string.certified_vehicles_warning_content_str).setIsNoTitle(true).build())
                    .setConfirmListener(new ConfirmDialog.SimpleConfirmListener() {
                        @Override
                        public void onConfirm() {
                            super.onConfirm();
                            if (NetWorkUtils.isNetworkAvailable(activity, true)) {
                                // The max_image_selected integer resource becomes the image limit
                                // passed on to FangWebView.
                                new IntentUtils().jumpMCommWeb(url, activity.getResources().getInteger(R.integer.max_image_selected));
                            }
                        }
                    }).showDialog(((FragmentActivity) activity).getSupportFragmentManager(), "ConfirmDialog");
        }//已认证且未表白：跳转H5发表页面
        else if (show.isMyPraiseIsZero()) {
            if (NetWorkUtils.isNetworkAvailable(activity, true)) {
                new IntentUtils().jumpMCommWeb(url, activity.getResources().getInteger(R.integer.max_image_selected));
            }
        }
        //已表白：仅弹出提示
        else {
            // The listener overrides nothing, so this dialog starts no page; both dialogs are
            // shown under the tag "ConfirmDialog".
            ConfirmDialog
                    .getInstance(new ConfirmDialog.BundleBuilder().content(R.string.praised_warning_content_str).setIsNoTitle(true).build())
                    .setConfirmListener(new ConfirmDialog.SimpleConfirmListener() {

                    }).showDialog(((FragmentActivity) activity).getSupportFragmentManager(), "ConfirmDialog");
        }
    }

    /**
     * 选择图片或视频后，跳转发布动态或写文章页面
     */

    public static void publishCircle(BaseActivity baseActivity, boolean isDynamics, ArrayList<String> imagePaths, CircleData circleData) {
        // The picker settings are applied to the ImagePicker singleton before the picker activity
        // is started. setImagePaths preselects the given paths, which lets the over-nine dialog
        // below reopen the picker with the same selection.
        ImagePicker.getInstance().setTitle(baseActivity.getResources().getString(R.string.all_media_str))//设置标题
                .showCamera(true)                                  // 是否显示相机
                .directPhoto(false)                                // 是否直接打开相机
                .showSkipButton(true)                              // 是否显示跳过
                .showImage(true)                                   // 是否显示图片
                .showVideo(true)                                   // 是否显示视频
                .setSingleType(true)                               // 图片视频不能同时选择
                .setMaxCount(9)                                    // 最大选择数量
                .setImagePaths(imagePaths)                         // 已选择的图片
                .setImageLoader(new GlideLoader())          // 图片加载器
                .setShowTitleDrawable(true)
                .setFromWhere("dynamics");

        Intent intent = new Intent(baseActivity, ImagePickerActivity.class);
        // RxActivityResult delivers the picker's result to this lambda. Any result other than
        // RESULT_OK, or a missing data intent, ends the flow.
        RxActivityResult.on(baseActivity).startIntent(intent).subscribe(result -> {
            if (result == null || result.resultCode() != Activity.RESULT_OK) {
                return;
            }

            Intent data = result.data();
            if (data == null) {
                return;
            }

            // A true "type" extra, which is also the default when the key is absent, opens the
            // publish or write screen without a selectItems extra.
            boolean type = data.getBooleanExtra("type", true);
            if (type) {
                if (isDynamics) {
                    // The page-jump type is set to 2 just before each startActivityForResult and
                    // reset to 1 right after. In this method, dynamics screens always use request
                    // code 2 and article screens 4.
                    baseActivity.setPageJumpType(2);
                    Intent publishIntent = new Intent(baseActivity, PublishDynamicsNewActivity.class);
                    publishIntent.putExtra("circle_detail_data_extra", circleData);
                    publishIntent.putExtra("from_where", "app_home_activity");
                    baseActivity.startActivityForResult(publishIntent, 2);
                    baseActivity.setPageJumpType(1);
                } else {
                    baseActivity.setPageJumpType(2);
                    Intent writeArticleIntent = new Intent(baseActivity, WriteArticleActivity.class);
                    writeArticleIntent.putExtra("from_where", "app_home_activity");
                    baseActivity.startActivityForResult(writeArticleIntent, 4);
                    baseActivity.setPageJumpType(1);
                }
                return;
            }

            ArrayList<String> selectPaths = data.getStringArrayListExtra("selectItems");
            if (ListUtils.isEmpty(selectPaths)) {
                return;
            }

            // More than nine selected paths for a dynamics post shows a choice dialog. The
            // negative button reopens the picker with the same selection, and the positive button
            // sends the paths to WriteArticleActivity instead. For example, 12 paths for a
            // dynamics post show the dialog, while 12 paths for an article go straight to the
            // writer.
            if (isDynamics && selectPaths.size() > 9) {
                new StandardDialog(baseActivity)
                        .builder()
                        .setTitle(baseActivity.getString(R.string.rv_camper_title_max_nine_warning_str))
                        .setMsg(R.string.select_more_image_hint_str)
                        .setNegativeButton(R.string.keep_publish_dynamics, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Calls publishCircle again, so the new picker result is handled
                                // by a fresh subscription with the same circle data.
                                publishCircle(baseActivity, true, selectPaths, circleData);
                            }
                        })
                        .setPositiveButtonWithColor(R.string.publish_article_str, baseActivity.getResources().getColor(R.color.theme_color), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                baseActivity.setPageJumpType(2);
                                Intent intent = new Intent(baseActivity, WriteArticleActivity.class);
                                intent.putExtra("from_where", "app_home_activity");
                                intent.putExtra("selectItems", selectPaths);
                                baseActivity.startActivityForResult(intent, 4);
                                baseActivity.setPageJumpType(1);
                            }
                        })
                        .show();
                return;
            }

            // Article path: passes the selection but no circle data, unlike the dynamics start
            // below, which also forwards circleData.
            if (!isDynamics) {
                baseActivity.setPageJumpType(2);
                Intent writeArticleIntent = new Intent(baseActivity, WriteArticleActivity.class);
                writeArticleIntent.putExtra("from_where", "app_home_activity");
                writeArticleIntent.putExtra("selectItems", selectPaths);
                baseActivity.startActivityForResult(writeArticleIntent, 4);
                baseActivity.setPageJumpType(1);
                return;
            }

            baseActivity.setPageJumpType(2);
            Intent publishIntent = new Intent(baseActivity, PublishDynamicsNewActivity.class);
            publishIntent.putExtra("from_where", "app_home_activity");
            publishIntent.putExtra("selectItems", selectPaths);
            publishIntent.putExtra("circle_detail_data_extra", circleData);
            baseActivity.startActivityForResult(publishIntent, 2);
            baseActivity.setPageJumpType(1);
        });
    }
}
