/*
 * Hosts the main screen's four bottom tabs. It keeps one fragment per tab in a fixed list and
 * switches between them with hide/show transactions, so each fragment is added once and then kept
 * alive. On launch it routes any push, scheme or advertisement extras through IntentUtils, and
 * when a network is available it asks the presenter for update, app config and announcement data;
 * the presenter answers through the AppConfigInter callbacks further down. Two broadcast receivers
 * feed article and dynamics upload progress into one shared banner at the top of the screen. The
 * plus button lazily inflates a radial menu whose pages report back through onActivityResult.
 */
package com.altalia.main;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.altalia.article.activity.WriteArticleActivity;
import com.altalia.article.receiver.ArticleUploadReceiver;
import com.altalia.article.service.ArticleUploadService;
import com.altalia.base.mvp.MVPBaseActivity;
import com.altalia.base.response.CommonResponse;
import com.altalia.base.ui.BaseFragment;
import com.altalia.circle.receiver.PublishDynamicsReceiver;
import com.altalia.circle.service.PublishDynamicsService;
import com.altalia.db.bean.UserDbData;
import com.altalia.db.helper.ArticleHelper;
import com.altalia.db.helper.DynamicsDbHelper;
import com.altalia.db.helper.UserHelper;
import com.altalia.eb.bean.CampAddEBData;
import com.altalia.eb.bean.PushEBData;
import com.altalia.eb.bean.ResetDefaultJumpEBData;
import com.altalia.eb.bean.RvCamperScrollTopEBData;
import com.altalia.eb.bean.UserLoginChangedEBData;
import com.altalia.glide.image.ImageLoader;
import com.altalia.home.mine.MineFragment;
import com.altalia.home.msg.MsgActivity;
import com.altalia.home.rv.camper.PublishQaActivity;
import com.altalia.home.rv.camper.RvCamperFragment;
import com.altalia.listener.OnUploadListener;
import com.altalia.mvp.inter.AppConfigInter;
import com.altalia.mvp.presenter.AppConfigPresenter;
import com.altalia.other.app.CheckAppStateManager;
import com.altalia.other.app.FangApp;
import com.altalia.other.fragment.dialog.UpdateVersionDialog;
import com.altalia.other.manager.CommonConfigManager;
import com.altalia.other.utils.FToastUtils;
import com.altalia.other.utils.SpUtils;
import com.altalia.other.utils.fileDownManager.FileDownManager;
import com.altalia.other.utils.fileDownManager.notification.DownUtils;
import com.altalia.player.ExoMediaPlayerManager;
import com.altalia.player.RvMediaPlayerManager;
import com.altalia.request.bean.CheckUpdateRequestBean;
import com.altalia.request.bean.PublishDynamicsRequestBean;
import com.altalia.response.article.ArticleBean;
import com.altalia.response.bean.AnnouncementData;
import com.altalia.response.bean.AppConfigData;
import com.altalia.response.bean.EmMessageData;
import com.altalia.response.bean.IpData;
import com.altalia.response.bean.MsgNumData;
import com.altalia.response.bean.PkgAdvObjData;
import com.altalia.response.bean.UpdateData;
import com.altalia.ui.utils.CRadioButton;
import com.altalia.ui.utils.MenuPath;
import com.altalia.ui.weight.AnnouncementDialog;
import com.altalia.utils.AntiShake;
import com.altalia.utils.DeviceUtils;
import com.altalia.utils.EMClientMsgManager;
import com.altalia.utils.IntentUtils;
import com.altalia.utils.ListUtils;
import com.altalia.utils.MyDebouncingOnClickListener;
import com.altalia.utils.NetWorkUtils;
import com.altalia.utils.ViewUtils;
import com.altalia.vehicle.activity.VehicleConditionActivity;
import com.altalia.vehicle.activity.VehicleTypeHomeFragment;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.library.keyvalue.SmartKv;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.umeng.analytics.MobclickAgent;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as its own presenter view and chat message listener. The fragment list and the
 * radioButtons list share one index order: 0 camper, 1 limo, 2 camp, 3 mine.
 */
public class MainActivity extends MVPBaseActivity<AppConfigInter, AppConfigPresenter> implements View.OnClickListener, AppConfigInter, EMClientMsgManager.OnEMMessageListener {

    /**
     * Extra keys read by manageIntentAction. The push pair is checked before the scheme pair, so
     * an intent carrying both is handled as a push.
     */
    public static final String PUSH_ACTION_TYPE_EXTRA = "push_action_type";
    public static final String PUSH_ACTION_PARAM_EXTRA = "push_action_param";
    public static final String SCHEME_ACTION_NAVIGATION_EXTRA = "scheme_action_navigation";
    public static final String SCHEME_ACTION_TYPE_EXTRA = "scheme_action_type";
    public static final String SCHEME_ACTION_PARAM_EXTRA = "scheme_action_param";
    private static final String TAG = "MainActivity";
    /**
     * Request codes for startActivityForResult. The three publish codes close the plus menu on
     * success. Only REQUEST_ACTIVITY_CODE leads on to another page.
     */
    public static final int REQUEST_ACTIVITY_CODE = 1;
    public static final int PUBLISH_DYNAMICS_REQUEST_CODE = 2;
    public static final int PUBLISH_QA_REQUEST_CODE = 3;
    public static final int PUBLISH_WRITE_ESSAY_CODE = 4;

    @BindView(R.id.main_home_rv_camper_radioButton)
    CRadioButton camperRadioButton;
    @BindView(R.id.main_limo_news_radioButton)
    CRadioButton limoRadioButton;
    @BindView(R.id.main_home_camp_radioButton)
    CRadioButton campRadioButton;
    @BindView(R.id.main_home_mine_radioButton)
    CRadioButton mineRadioButton;
    @BindView(R.id.guide_image)
    ImageView guideImage;
    @BindView(R.id.loading_view)
    CircularProgressBar mCircularProgressBar;
    @BindView(R.id.main_bottom_menu_viewStub)
    ViewStub menuViewStub;
    /**
     * Stays null until the plus button is first tapped, so it also marks whether the menu stub has
     * been inflated; hiddenPath and the click handler rely on that.
     */
    private MenuPath menuPath;
    @BindView(R.id.upload_title_textView)
    TextView uploadTitleText;
    @BindView(R.id.upload_progress)
    ProgressBar uploadProgress;
    @BindView(R.id.progress_text)
    TextView progressText;
    @BindView(R.id.uploading_layout)
    View uploadingLayout;
    @BindDimen(R.dimen.standard_margin)
    int viewSize16;
    @BindDimen(R.dimen.view_size_80)
    int viewSize80;
    @BindView(R.id.llMain)
    View llMain;

    /**
     * Filled in initData in the same order as fragments, and walked by updateButtonChecked to keep
     * exactly one button checked.
     */
    private ArrayList<CRadioButton> radioButtons = new ArrayList<>();
    private View mMenuParentView;
    /**
     * Items animated by MenuPath, added in the order write essay, ask questions, close.
     */
    private ArrayList<View> mMenuViews;
    /**
     * Set by onClick when the home tab is tapped. A second tap while it is already true and the
     * camper fragment is shown posts a scroll-to-top event instead of switching. It starts true
     * because tab 0 is shown first.
     */
    private boolean isHomeChecked = true;
    /**
     * Counterpart of isHomeChecked for tab 1. A repeat tap posts a scroll-to-top event with
     * targetId 1.
     */
    private boolean isFindVrChecked = false;
    private ArrayList<Fragment> fragments;
    /**
     * Records which positions have already been added to the container, so changeTab adds each
     * fragment only once and afterwards only hides or shows it.
     */
    SparseArray<Fragment> tabMap = new SparseArray<>();
    /**
     * Index into fragments of the tab currently shown. changeTab reads it to know what to hide, so
     * it must always name an added fragment.
     */
    private int curPos;
    /**
     * Lets onResume skip the video resume step on the first resume that follows onCreate.
     */
    private boolean isFirstEnter = true;
    /**
     * Time of the last "press again to exit" warning, compared in exit() against a 1500 ms window.
     */
    private long mExitTime;
    private AntiShake mAntiShake = new AntiShake();
    /**
     * Shared by both upload listeners. It is true while the banner shows an upload in progress or
     * a failed upload, and false once it succeeds or is closed.
     */
    private boolean isUploadArticle = false;
    private ArticleUploadReceiver articleReceiver;
    private PublishDynamicsReceiver dynamicsReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        enableEventBus();
        disableFitsSystemWindows();
        disableStatusBarDarkTheme();
        super.onCreate(savedInstanceState);
        // Handles the launch intent here. Later intents reach the same routing through
        // onNewIntent.
        manageIntentAction(getIntent());
        // Installs the ExoMediaPlayerManager as the backend of RvMediaPlayerManager, so the player
        // calls made on tab switches and in onPause/onDestroy go to it.
        RvMediaPlayerManager.getInstance().setupPlayerOptionsInter(ExoMediaPlayerManager.getInstance());
        // With no network none of the three requests is sent, so the update, config and
        // announcement callbacks never run for this launch.
        if (NetWorkUtils.isNetworkAvailable(this, false)) {
            checkUpdate();
            mPresenter.getAppConfig();
            mPresenter.getAnnouncementData();
        }
        // Each receiver registered here is unregistered in onDestroy, so the two registrations
        // must stay paired with those calls.
        registerCustomReceiver();
        EMClientMsgManager.getInstance().initEMClient(getApplicationContext());
        CommonConfigManager.getInstance().getConfig();
        // The listener is kept in a field so onDestroy can remove the same instance from the
        // manager. When the app is reported to be in the background, only a toast is shown.
        CheckAppStateManager.getInstance().addCheckForegroundListener(mOnCheckForegroundListener = new CheckAppStateManager.OnCheckForegroundListener() {
            @Override
            public void onResult(boolean isForeground) {
                if (!isForeground) {//在后台
                    FToastUtils.toast("示例应用已退至后台");
                }
            }
        });
    }

    private CheckAppStateManager.OnCheckForegroundListener mOnCheckForegroundListener;

    /**
     * Registers one receiver per action string, and the senders must broadcast with exactly these
     * actions. The receivers are stored in fields because unregisterReceiver needs the same
     * instances.
     */
    private void registerCustomReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("article_upload_action");
        registerReceiver(articleReceiver = new ArticleUploadReceiver(new MyArticleUploadListener()), filter);
        IntentFilter filter2 = new IntentFilter();
        filter2.addAction("dynamics_upload_action");
        registerReceiver(dynamicsReceiver = new PublishDynamicsReceiver(new MyDynamicsUploadListener()), filter2);
    }

    /**
     * Drives the top banner for article uploads: onUploading shows the bar and "n %", success
     * hides the banner and deletes the draft, and failure turns it pink and offers retry and
     * close.
     */
    private class MyArticleUploadListener implements OnUploadListener<ArticleBean> {
        @Override
        public void onUploading(ArticleBean articleBean, int progress) {
            // Colours and title are reset on every progress callback because an earlier failure
            // may have left the banner pink with the failure title.
            uploadProgress.setProgress(progress);
            ViewUtils.setViewVisibility(uploadProgress, View.VISIBLE);
            progressText.setText(progress + " %");
            uploadingLayout.setBackgroundColor(getResources().getColor(R.color.upload_article_bg_color));
            uploadTitleText.setText(R.string.article_uploading);
            uploadTitleText.setTextColor(getResources().getColor(R.color.theme_black_color));
            ViewUtils.setViewVisibility(uploadingLayout, View.VISIBLE);
            isUploadArticle = true;
        }

        @Override
        public void onUploadSuccess(ArticleBean articleBean, int progress) {
            // Resets the bar and text to 0 while hiding the banner, so the next upload starts from
            // an empty bar.
            isUploadArticle = false;
            uploadProgress.setProgress(0);
            progressText.setText("0 %");
            ViewUtils.setViewVisibility(uploadProgress, View.VISIBLE);
            ViewUtils.setViewVisibility(uploadingLayout, View.GONE);
            // The article's draft row is deleted only after success. The failure path saves it
            // instead.
            ArticleHelper.deleteDraftFromData(FangApp.getInstance(), articleBean);
        }

        @Override
        public void onUploadFailed(final ArticleBean articleBean, final int progress) {
            // On failure the progress text turns into a close label, and the bar is hidden.
            uploadProgress.setProgress(0);
            progressText.setText(R.string.close_str);
            ViewUtils.setViewVisibility(uploadProgress, View.GONE);
            uploadingLayout.setBackgroundColor(getResources().getColor(R.color.pink_color));
            uploadTitleText.setText(R.string.article_upload_failed);
            uploadTitleText.setTextColor(getResources().getColor(R.color.pink_color_dark));
            // The retry listener is replaced on each failure so it retries the latest article. The
            // close listener is attached only once per view.
            {
                // A retry restarts ArticleUploadService with the same article. is_edit_article is
                // true only when the failure was reported at progress 100; for example, failing at
                // 100 sends true and failing at 40 sends false.
                uploadTitleText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, ArticleUploadService.class);
                        intent.putExtra("article", articleBean);
                        intent.putExtra("is_edit_article", progress == 100);
                        IntentUtils.startService(mContext, intent);
                    }
                });
            }
            if (!progressText.hasOnClickListeners()) {
                progressText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isUploadArticle = false;
                        ViewUtils.setViewVisibility(uploadingLayout, View.GONE);
                    }
                });
            }
            // Saving a draft keeps the article after a failure even if the user closes the banner
            // instead of retrying.
            ArticleHelper.saveDraft(FangApp.getInstance(), articleBean);
            isUploadArticle = true;
        }
    }

    /**
     * Same banner as the article listener, but for dynamics posts. The failure path replaces the
     * retry listener each time and attaches the close listener only once.
     */
    private class MyDynamicsUploadListener implements OnUploadListener<PublishDynamicsRequestBean> {
        @Override
        public void onUploading(PublishDynamicsRequestBean requestBean, int progress) {
            // Shows the banner first, then fills it in. Colours and title are reset on each call
            // for the same reason as in the article listener.
            isUploadArticle = true;
            ViewUtils.setViewVisibility(uploadingLayout, View.VISIBLE);
            ViewUtils.setViewVisibility(uploadProgress, View.VISIBLE);
            uploadProgress.setProgress(progress);
            progressText.setText(progress + " %");
            uploadingLayout.setBackgroundColor(getResources().getColor(R.color.upload_article_bg_color));
            uploadTitleText.setText(R.string.dynamics_uploading);
            uploadTitleText.setTextColor(getResources().getColor(R.color.theme_black_color));
        }

        @Override
        public void onUploadSuccess(PublishDynamicsRequestBean requestBean, int progress) {
            //删除数据库数据
            DynamicsDbHelper.deleteDraftFromData(FangApp.getInstance(), requestBean);
            // Success sets the bar to the reported progress rather than 0 before hiding the
            // banner. The next onUploading overwrites it.
            FToastUtils.toastCenter(R.string.dynamics_upload_success);
            uploadProgress.setProgress(progress);
            progressText.setText(progress + " %");
            ViewUtils.setViewVisibility(uploadProgress, View.VISIBLE);
            ViewUtils.setViewVisibility(uploadingLayout, View.GONE);
            isUploadArticle = false;
        }

        @Override
        public void onUploadFailed(final PublishDynamicsRequestBean requestBean, final int progress) {
            //保存数据库数据
            DynamicsDbHelper.saveDynamicsDbData(FangApp.getInstance(), requestBean);
            // On failure the progress bar is left visible at 0, unlike the article failure path,
            // which hides it.
            isUploadArticle = true;
            uploadProgress.setProgress(0);
            progressText.setText(R.string.close_str);
            uploadingLayout.setBackgroundColor(getResources().getColor(R.color.pink_color));
            uploadTitleText.setText(R.string.dynamics_upload_failed);
            uploadTitleText.setTextColor(getResources().getColor(R.color.pink_color_dark));
            {
                uploadTitleText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A retry restarts PublishDynamicsService with the same request bean that
                        // just failed.
                        Intent intent = new Intent(mContext, PublishDynamicsService.class);
                        intent.putExtra("dynamics", requestBean);
                        IntentUtils.startService(mContext, intent);
                    }
                });
            }
            if (!progressText.hasOnClickListeners()) {
                progressText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isUploadArticle = false;
                        ViewUtils.setViewVisibility(uploadingLayout, View.GONE);
                    }
                });
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Intents delivered to the running instance go through the same routing as the launch
        // intent.
        super.onNewIntent(intent);
        manageIntentAction(intent);
    }

    //push
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void managePushAction(PushEBData pushEBData) {
        Log.d(TAG, "managePushAction------->push" + " actionType = " + pushEBData.actionType + "----->" + "actionContent = " + pushEBData.actionParam);
        IntentUtils intentUtils = new IntentUtils();
        intentUtils.jumDetails(pushEBData.actionType, pushEBData.actionParam);
    }

    //scheme
    private void manageIntentAction(Intent intent) {
        // Only the first matching source is handled, in the order push, then scheme, then
        // advertisement. An intent with none of these extras does nothing.
        if (intent == null) return;
        if (intent.hasExtra(PUSH_ACTION_TYPE_EXTRA)) {
            //push
            String actionType = intent.getStringExtra(PUSH_ACTION_TYPE_EXTRA);
            String actionContent = intent.getStringExtra(PUSH_ACTION_PARAM_EXTRA);
            Log.d(TAG, "manageIntentAction------->push" + " actionType = " + actionType + "----->" + "actionContent = " + actionContent);
            IntentUtils intentUtils = new IntentUtils();
            intentUtils.jumDetails(actionType, actionContent);
        } else if (intent.hasExtra(SCHEME_ACTION_TYPE_EXTRA)) {
            //scheme
            String actionType = intent.getStringExtra(SCHEME_ACTION_TYPE_EXTRA);
            String actionContent = intent.getStringExtra(SCHEME_ACTION_PARAM_EXTRA);
            Log.d(TAG, "manageIntentAction------->scheme" + " actionType = " + actionType + "----->" + "actionContent = " + actionContent);
            IntentUtils intentUtils = new IntentUtils();
            intentUtils.jumDetails(actionType, actionContent);
        } else if (intent.hasExtra("advertisement_data")) {
            //广告
            PkgAdvObjData navigationObj = (PkgAdvObjData) intent.getSerializableExtra("advertisement_data");
            // getSerializableExtra may return null, for example when the extra holds null, so the
            // navigation is skipped in that case.
            if (navigationObj != null) {
                IntentUtils.jumpByNavigationData(navigationObj.getNavigation());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImagesViewerFinish(ResetDefaultJumpEBData resetDefaultJumpEBData) {
        // Restores page jump type 1, the same value that is set again after each child page is
        // launched from the menu.
        setPageJumpType(1);
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        // Pushes the upload banner down by the status bar height, since fits-system-windows is
        // turned off in onCreate and the layout would otherwise start under the status bar.
        int v = DeviceUtils.getStatusBarHeight(this);
        ViewGroup.MarginLayoutParams layout = (ViewGroup.MarginLayoutParams) uploadingLayout.getLayoutParams();
        layout.topMargin = v;
    }

    @Override
    public void initData() {
        UserDbData userDbData = UserHelper.getInstance().getUserDbData();
        // stored user data of another data version is cleared and the user logged out
        if (userDbData != null) {
            // For example, a stored version of null, "" or "2" fails this check and logs the user
            // out; only "1" keeps the session.
            if (TextUtils.isEmpty(userDbData.getVersion()) || !TextUtils.equals(userDbData.getVersion(), "1")) {
                UserHelper.getInstance().clearCurrentUserInfo(FangApp.getInstance());
                // Tells EventBus subscribers that the login state changed after the stored user
                // was cleared.
                EventBus.getDefault().post(new UserLoginChangedEBData());
            }
        }
        // Order must match the fragments list below, because the two are indexed alike.
        radioButtons.add(camperRadioButton);
        radioButtons.add(limoRadioButton);
        radioButtons.add(campRadioButton);
        radioButtons.add(mineRadioButton);

        fragments = new ArrayList<>();
        RvCamperFragment rvCamperFragment = RvCamperFragment.newInstance();
        VehicleTypeHomeFragment vehicleTypeHomeFragment = VehicleTypeHomeFragment.newInstance();
        // The camp fragment comes from the router by path, and navigation() returns Object, hence
        // the cast.
        Fragment fragmentCamp = (Fragment) ARouter.getInstance().build("/car/fragmentCamp").navigation();
        MineFragment mineFragment = MineFragment.newInstance();
        fragments.add(rvCamperFragment);
        fragments.add(vehicleTypeHomeFragment);
        fragments.add(fragmentCamp);
        fragments.add(mineFragment);
        hideLoadingView();
        // On this first call tabMap is empty and curPos is 0, so the add branch runs and the
        // transaction hides and shows the same fragment, leaving tab 0 visible.
        changeTab(0);
        tabMap.put(0, fragments.get(0));
        getIpLocation();

        // Other pages can switch tabs by posting a position on the "toHome" channel. Observing
        // with this activity as lifecycle owner ties delivery to its lifecycle. Positions 0 to 2
        // also sync the radio buttons and status bar, while 3 only switches the fragment.
        LiveEventBus.get("toHome", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer position) {
                if (position == null) {
                    return;
                }
                changeTab(position);
                // Tab 1 gets the dark status bar theme, and tabs 0 and 2 get the light one,
                // matching onRadioButtonChecked.
                if (position == 0) {
                    showStatusBarLightTheme();
                    ViewUtils.setChecked(camperRadioButton, true);
                    ViewUtils.setChecked(limoRadioButton, false);
                    ViewUtils.setChecked(campRadioButton, false);
                    ViewUtils.setChecked(mineRadioButton, false);
                } else if (position == 1) {
                    showStatusBarDarkTheme();
                    ViewUtils.setChecked(camperRadioButton, false);
                    ViewUtils.setChecked(limoRadioButton, true);
                    ViewUtils.setChecked(campRadioButton, false);
                    ViewUtils.setChecked(mineRadioButton, false);
                } else if (position == 2) {
                    showStatusBarLightTheme();
                    ViewUtils.setChecked(camperRadioButton, false);
                    ViewUtils.setChecked(limoRadioButton, false);
                    ViewUtils.setChecked(campRadioButton, true);
                    ViewUtils.setChecked(mineRadioButton, false);
                }

            }
        });

    }

    /**
     * The position must be 0 to 3 or fragments.get throws. Example: with curPos 0, the first call
     * with 2 adds the camp fragment, hides camper, shows camp, records tabMap[2] and sets curPos
     * to 2; a later call with 0 only hides and shows. commitAllowingStateLoss keeps a switch after
     * state saving from throwing.
     */
    private void changeTab(int position) {
        if (tabMap.get(position) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.first_tab_container, fragments.get(position))
                    .hide(fragments.get(curPos)).show(fragments.get(position)).commitAllowingStateLoss();
            tabMap.put(position, fragments.get(position));
        } else {
            getSupportFragmentManager().beginTransaction()
                    .hide(fragments.get(curPos))
                    .show(fragments.get(position)).commitAllowingStateLoss();
        }
        // Updated last, because both transactions above must hide the fragment that was shown
        // before this call.
        curPos = position;
    }

    /**
     * Skipped without a network. The result arrives in onGetIpLocationSuccess or
     * onGetIpLocationFailed, which set the China flag.
     */
    private void getIpLocation() {
        if (!NetWorkUtils.isNetworkAvailable(mContext, false)) {
            return;
        }
        String ip = DeviceUtils.getIP(mContext);
        mPresenter.getIpLocation(ip);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // needToInterruptVideo acts as a one-shot skip: when it is false this pause leaves the
        // player running and re-arms the flag, so the next pause interrupts it.
        if (needToInterruptVideo)
            RvMediaPlayerManager.getInstance().interruptPlayer();
        else
            needToInterruptVideo = true;
        // The listener is detached while paused and re-added in onResume, so messages arriving
        // meanwhile do not trigger a refresh; onResume fetches the count anyway.
        EMClientMsgManager.getInstance().removeOnEMMessageListener(this);
        GSYVideoManager.onPause();
    }

    @Override
    public void onMessageReceived(ArrayList<EmMessageData> msg) {
        getNewMsgNum();
    }

    private void getNewMsgNum() {
        if (!NetWorkUtils.isNetworkAvailable(this, false)) return;
        mPresenter.getNewMsgNum();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume only attaches the listener and fetches counts. Later resumes also
        // resume GSY video, but only when the shown tab is the camper fragment in video mode.
        EMClientMsgManager.getInstance().addOnEMMessageListener(this);
        getNewMsgNum();
        if (isFirstEnter) {
            isFirstEnter = false;
            return;
        }

        if (fragments.get(curPos) instanceof RvCamperFragment && ((RvCamperFragment) fragments.get(curPos)).isVideoFragment())
            GSYVideoManager.onResume();
    }

    @Override
    protected void onDestroy() {
        // Tears down everything that onCreate set up on singletons and the system before the
        // process is ended below.
        if (mOnCheckForegroundListener != null) {
            CheckAppStateManager.getInstance().removeCheckForegroundlistener(mOnCheckForegroundListener);
        }
        // Lets the analytics agent save its data before killProcess ends the process.
        MobclickAgent.onKillProcess(getApplicationContext());
        EMClientMsgManager.getInstance().destroyEMClient();
        RvMediaPlayerManager.getInstance().release();
        ImageLoader.clearMemory(MainActivity.this);
        // Both receivers were registered in onCreate.
        unregisterReceiver(articleReceiver);
        unregisterReceiver(dynamicsReceiver);
        super.onDestroy();
        // closing the main page ends the whole process
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    @Override
    protected AppConfigPresenter createPresenter() {
        return new AppConfigPresenter();
    }

    @Override
    public void onBackPressed() {
        // Back handling runs in three steps: the current fragment may consume it, then a visible
        // loading view is hidden, and otherwise the double-press exit applies.
        Fragment baseFragment = fragments.get(curPos);
        if(baseFragment instanceof BaseFragment){
            if(null != baseFragment && ((BaseFragment) baseFragment).onBackPressed()){
                return;
            }
        }
        if (isLoadingViewShow()) {
            hideLoadingView();
            return;
        }
        exit();
    }

    private void exit() {
        // Example: the first press at 10000 ms with mExitTime 0 shows the warning and stores
        // 10000. A press at 11000 (1000 ms later) exits, while one at 12000 (2000 ms later) warns
        // again.
        if ((System.currentTimeMillis() - mExitTime) > 1500) {
            FToastUtils.toastCenter(R.string.exit_app_warning_content_str);
            mExitTime = System.currentTimeMillis();
        } else {
            exitApp();
        }
    }

    private void exitApp() {
        // Sets jump type 0 before finishing through the base back handling. onDestroy then ends
        // the process.
        setPageJumpType(0);
        super.onBackPressed();
    }

    private void hideMenu() {
        if (mMenuParentView == null) return;
        // Closes the menu after 500 ms. The argument -1 closes the menu and 1 opens it, as used in
        // onClick.
        mMenuParentView.postDelayed(new Runnable() {
            @Override
            public void run() {
                menuPath.menuPathAnimation(mMenuParentView, mMenuViews, -1);
            }
        }, 500);
    }

    /**
     * Checks only the given button and unchecks the rest. An empty list changes nothing.
     */
    private void updateButtonChecked(CRadioButton curCRadioButton) {
        if (ListUtils.isEmpty(radioButtons)) return;
        for (int i = 0; i < radioButtons.size(); i++) {
            CRadioButton cRadioButton = radioButtons.get(i);
            if (cRadioButton.equals(curCRadioButton)) {
                curCRadioButton.setChecked(true);
            } else {
                cRadioButton.setChecked(false);
            }
        }
    }

    @OnCheckedChanged({R.id.main_home_camp_radioButton, R.id.main_home_mine_radioButton
            , R.id.main_home_rv_camper_radioButton, R.id.main_limo_news_radioButton})
    public void onRadioButtonChecked(CompoundButton view, boolean isChecked) {
        // Ignores uncheck events, so each tab change runs once, for the button that became
        // checked.
        if (!isChecked) {
            return;
        }
        switch (view.getId()) {
            case R.id.main_home_rv_camper_radioButton:
                // If home is not marked by onClick and camper is already shown, this posts
                // scroll-to-top. Otherwise it switches to tab 0, un-interrupts the player and
                // resumes GSY only when the camper fragment is in video mode.
                if (!isHomeChecked
                        && fragments.get(curPos) instanceof RvCamperFragment) {
                    EventBus.getDefault().post(new RvCamperScrollTopEBData());
                } else {
                    changeTab(0);
                    RvMediaPlayerManager.getInstance().unInterruptPlayer();
                    getNewMsgNum();
                    updateButtonChecked(camperRadioButton);
                    if (((RvCamperFragment) fragments.get(0)).isVideoFragment())
                        GSYVideoManager.onResume();
                    showStatusBarLightTheme();
                }
                break;
            case R.id.main_home_camp_radioButton:
                // Leaving for the camp tab interrupts the feed player and pauses GSY video, so
                // nothing keeps playing behind the hidden fragment.
                changeTab(2);
                RvMediaPlayerManager.getInstance().interruptPlayer();
                getNewMsgNum();
                updateButtonChecked(campRadioButton);
                GSYVideoManager.onPause();
                showStatusBarLightTheme();
                break;
            case R.id.main_limo_news_radioButton:
                if (isFindVrChecked
                        && fragments.get(curPos) instanceof VehicleTypeHomeFragment){
                    RvCamperScrollTopEBData data = new RvCamperScrollTopEBData();
                    // targetId 1 directs the scroll-to-top event at the vehicle tab. The camper
                    // event keeps the default targetId.
                    data.targetId = 1;
                    EventBus.getDefault().post(data);
                }else {
                    // Unlike the other tabs, switching to tab 1 does not refresh the unread count,
                    // and it uses the dark status bar theme.
                    changeTab(1);
                    RvMediaPlayerManager.getInstance().interruptPlayer();
                    updateButtonChecked(limoRadioButton);
                    GSYVideoManager.onPause();
                    showStatusBarDarkTheme();
                }
                break;
            case R.id.main_home_mine_radioButton:
                changeTab(3);
                RvMediaPlayerManager.getInstance().interruptPlayer();
                getNewMsgNum();
                updateButtonChecked(mineRadioButton);
                GSYVideoManager.onPause();
                showStatusBarLightTheme();
                break;
        }

    }

    @Override
    @OnClick({R.id.main_home_plus_imageButton, R.id.main_home_camp_radioButton, R.id.main_home_mine_radioButton
            , R.id.main_home_rv_camper_radioButton, R.id.main_limo_news_radioButton})
    public void onClick(View view) {
        // AntiShake drops repeated taps on the same view, so a quick double tap counts once.
        if (mAntiShake.check(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.main_home_camp_radioButton:
            case R.id.main_home_mine_radioButton:
                isHomeChecked = false;
                isFindVrChecked = false;
                break;
            case R.id.main_home_plus_imageButton:
                // The menu is built once, on the first tap: the stub is inflated, listeners are
                // attached and mMenuViews is filled. Later taps only run the open animation.
                if (menuPath == null) {
                    menuPath = new MenuPath();
                    menuViewStub.inflate();
                    mMenuViews = new ArrayList<>();
                    mMenuParentView = findViewById(R.id.menu_path_main_layout);
                    // Tapping the overlay background closes the menu.
                    mMenuParentView.setOnClickListener(new MyDebouncingOnClickListener() {
                        @Override
                        public void doClick(View v) {
                            menuPath.menuPathAnimation(mMenuParentView, mMenuViews, -1);
                        }
                    });
                    // Sizes the overlay to the full screen width and height so it covers the tab
                    // bar too.
                    ViewGroup.LayoutParams layout = mMenuParentView.getLayoutParams();
                    layout.width = DeviceUtils.getScreenWidthAndHeight(this, true);
                    layout.height = DeviceUtils.getScreenWidthAndHeight(this, false);
                    View writeEssayLayout = findViewById(R.id.menu_path_write_essay_layout);
                    mMenuViews.add(writeEssayLayout);
                    findViewById(R.id.menu_path_write_essay_imageButton).setOnClickListener(new MyDebouncingOnClickListener() {
                        @Override
                        public void doClick(View v) {
                            // When canShowLoginPage returns true, the editor is not opened and the
                            // menu stays open.
                            if (canShowLoginPage()) {
                                return;
                            }
                            // Jump type 2 is in effect only for the startActivityForResult call
                            // and is set back to 1 right after it.
                            setPageJumpType(2);
                            Intent intent = new Intent(MainActivity.this, WriteArticleActivity.class);
                            startActivityForResult(intent, PUBLISH_WRITE_ESSAY_CODE);
                            setPageJumpType(1);
                            // Closes the menu 500 ms after the page is launched. A RESULT_OK from
                            // that page also closes it, through hiddenPath.
                            hideMenu();
                        }
                    });
                    View askQuestionsLayout = findViewById(R.id.menu_path_ask_questions_layout);
                    mMenuViews.add(askQuestionsLayout);
                    findViewById(R.id.menu_path_ask_questions_imageButton).setOnClickListener(new MyDebouncingOnClickListener() {
                        @Override
                        public void doClick(View v) {
                            if (canShowLoginPage()) {
                                return;
                            }
                            setPageJumpType(2);
                            Intent intent = new Intent(MainActivity.this, PublishQaActivity.class);
                            startActivityForResult(intent, PUBLISH_QA_REQUEST_CODE);
                            setPageJumpType(1);
                            hideMenu();
                        }
                    });
                    View closeImageView = findViewById(R.id.menu_path_close_imageView);
                    closeImageView.setOnClickListener(new MyDebouncingOnClickListener() {
                        @Override
                        public void doClick(View v) {
                            menuPath.menuPathAnimation(mMenuParentView, mMenuViews, -1);
                        }
                    });
                    mMenuViews.add(closeImageView);
                }
                // The argument 1 opens the menu on every tap, including the first one after
                // inflation.
                menuPath.menuPathAnimation(mMenuParentView, mMenuViews, 1);

                break;
            case R.id.main_home_rv_camper_radioButton:
                // A repeat tap on home while camper is shown posts scroll-to-top. Either way home
                // becomes the marked tab and the vehicle mark is cleared.
                if (isHomeChecked
                        && fragments.get(curPos) instanceof RvCamperFragment) {
                    EventBus.getDefault().post(new RvCamperScrollTopEBData());
                }
                isHomeChecked = true;
                isFindVrChecked = false;
                break;
            case R.id.main_limo_news_radioButton:
                if (isFindVrChecked
                        && fragments.get(curPos) instanceof VehicleTypeHomeFragment) {
                    RvCamperScrollTopEBData data = new RvCamperScrollTopEBData();
                    data.targetId = 1;
                    EventBus.getDefault().post(data);
                }
                // Marks the vehicle tab so a following tap on it scrolls to top instead of
                // switching.
                isHomeChecked = false;
                isFindVrChecked = true;
                break;
        }

    }

    /**
     * Closes the menu at once, with no delay. It does nothing before the menu has been inflated.
     */
    private void hiddenPath() {
        if (menuPath != null) {
            menuPath.menuPathAnimation(mMenuParentView, mMenuViews, -1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled. For example, cancelling the essay page leaves the
        // menu open.
        if (resultCode != RESULT_OK) return;
        if (requestCode == PUBLISH_DYNAMICS_REQUEST_CODE
                || requestCode == PUBLISH_QA_REQUEST_CODE || requestCode == PUBLISH_WRITE_ESSAY_CODE) {
            hiddenPath();
        }
        if (data == null) return;
        if (resultCode != RESULT_OK) return;
        // Forwards the filter conditions returned under the same key to VehicleConditionActivity,
        // and sets jump type 1 first.
        if (requestCode == REQUEST_ACTIVITY_CODE) {
            setPageJumpType(1);
            Intent intent = new Intent(mContext, VehicleConditionActivity.class);
            intent.putExtra("vehicle_filtrate_condition_params", data.getSerializableExtra("vehicle_filtrate_condition_params"));
            startActivity(intent);
        }
    }

    private void checkUpdate() {
        CheckUpdateRequestBean checkUpdateRequestBean = new CheckUpdateRequestBean();
        // Sends the current version name as the code the server compares against.
        checkUpdateRequestBean.setCode(DeviceUtils.getVersionName(this));
        mPresenter.checkUpdate(checkUpdateRequestBean);
    }

    @Override
    public void onCheckUpdateResult(CommonResponse<UpdateData> response) {
        // Nothing happens when there is no data or no download URL. Codes 90001 and 90002 open the
        // update dialog with the code copied into the data; for example, 90002 with a URL shows
        // the dialog carrying 90002. Any other code clears the download tasks under the default
        // path.
        UpdateData data = response.getData();
        if (data == null) return;
        String download_url = data.getDownload_url();
        if (TextUtils.isEmpty(download_url)) return;
        int code = response.getCode();
        if (code == 90001 || code == 90002) {
            data.setCode(code);
            UpdateVersionDialog.getInstance(data).showDialog(getSupportFragmentManager(), "UpdateVersionDialog");
        } else {
            FileDownManager.getInstance().clearAllTaskData(DownUtils.DEFAULT_DOWN_PATH);
        }
    }

    @Override
    public void onCheckUpdateError(String msg) {

    }

    public void jumpMsgCenter() {
        // When canShowLoginPage returns true, the message page is not started.
        if (canShowLoginPage()) return;
        startActivity(new Intent(mContext, MsgActivity.class));
    }

    @Override
    public void onGetAppConfigResult(CommonResponse<AppConfigData> response) {
        // The config data is only logged here. On both success and error the guide image is hidden
        // and then canShowBindPhonePage runs.
        AppConfigData data = response.getData();
        if (data != null) {
            Log.d(TAG, "onGetAppConfigResult--------> " + data.getUpload_time());
        }
        ViewUtils.setViewVisibility(guideImage, View.GONE);
        canShowBindPhonePage();
    }

    @Override
    public void onGetAppConfigError(String error) {
        ViewUtils.setViewVisibility(guideImage, View.GONE);
        canShowBindPhonePage();
    }

    @Override
    public void onGetAnnouncementDataSuccess(CommonResponse<AnnouncementData> response) {
        // The dialog is skipped when SpUtils already holds the announcement's unique_id. It cannot
        // be cancelled by back or by an outside touch.
        AnnouncementData data = response.getData();
        if (data == null) {
            return;
        }
        String unique_id = data.getUnique_id();
        if (SpUtils.contains(unique_id)) {
            return;
        }

        String title = data.getTitle();
        String content = data.getContent();
        new AnnouncementDialog(mContext).builder()
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setTitle(title).showContentMsg(content).setOnCheckBoxListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
                // isPressed filters out programmatic changes, so only a user tap stores the id in
                // SmartKv or removes it.
                if (!compoundButton.isPressed()) return;
                if (isCheck) {
                    SmartKv.put(unique_id, unique_id);
                } else {
                    SmartKv.remove(unique_id);
                }
            }
        }).show();
    }

    @Override
    public void onGetAnnouncementDataFailed(String error) {

    }

    @Override
    public void onGetMsgNumResult(CommonResponse<MsgNumData> response) {
        // With null data both tabs get (false, 0). Otherwise the flag is true only when credit_num
        // is non-zero; for example, credit_num 0 and all_num 5 give (false, 5).
        MsgNumData data = response.getData();
        // The casts rely on index 0 being the camper fragment and index 3 the mine fragment, as
        // built in initData.
        RvCamperFragment rvCamperFragment = (RvCamperFragment) fragments.get(0);
        if (rvCamperFragment != null)
            rvCamperFragment.setUnReadMsgNumber(data == null ? false : data.getCredit_num() == 0 ? false : true, data == null ? 0 : data.getAll_num());
        MineFragment mineFragment = (MineFragment) fragments.get(3);
        if (mineFragment != null) {
            mineFragment.setUnReadMsgNumber(data == null ? false : data.getCredit_num() == 0 ? false : true, data == null ? 0 : data.getAll_num());
        }
    }

    @Override
    public void onGetMsgNumError(String error) {
        // Only the camper tab is reset on error. The mine tab keeps its last count.
        RvCamperFragment rvCamperFragment = (RvCamperFragment) fragments.get(0);
        if (rvCamperFragment != null)
            rvCamperFragment.setUnReadMsgNumber(false, 0);
    }

    @Override
    public void onGetIpLocationSuccess(CommonResponse<IpData> response) {
        // iscn == 1 sets the China flag to true and any other value sets it to false. Missing data
        // or a failed request defaults it to true.
        IpData data = response.getData();
        if (data != null) {
            SpUtils.setIsChinaStatus(data.getIscn() == 1);
            return;
        }
        SpUtils.setIsChinaStatus(true);
    }

    @Override
    public void onGetIpLocationFailed(String error) {
        SpUtils.setIsChinaStatus(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCampAddSuccess(CampAddEBData campAddEBData) {
        // A successful camp add closes the plus menu, if it was inflated.
        hiddenPath();
    }

    @Override
    public void showLoadingView() {
        ViewUtils.setViewVisibility(mCircularProgressBar, View.VISIBLE);
    }

    @Override
    public void hideLoadingView() {
        ViewUtils.setViewVisibility(mCircularProgressBar, View.GONE);
    }
}
