/*
 * Decides where the app goes at launch: the consent dialog, a timed advertisement, or the main
 * page. When consent is missing, initData posts a delayed message; otherwise it runs
 * agreementAction. agreementAction starts the ad service and loads cached ads, then either opens
 * AdvertisementActivity with one ad inside its time window or posts the same delayed message.
 * handleMessage runs one second after the post: it shows the consent dialog if consent is still
 * missing and otherwise jumps to MainActivity. Deep-link actionType and actionParam values are
 * forwarded to whichever screen opens, and pending messages are removed on back and destroy.
 */
package com.altalia.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.common.immersionbar.BarHide;
import com.common.immersionbar.ImmersionBar;
import com.altalia.base.ui.BaseActivity;
import com.altalia.main.service.AdvertisementService;
import com.altalia.other.app.StandardInitUtils;
import com.altalia.other.app.pushhelper.PushHelper;
import com.altalia.other.fragment.dialog.AppStartAgreementDialog;
import com.altalia.other.manager.CommonConfigManager;
import com.altalia.other.utils.FLogUtils;
import com.altalia.other.utils.SpUtils;
import com.altalia.response.bean.PkgAdvObjData;
import com.altalia.utils.DataCacheUtils;
import com.altalia.utils.IntentUtils;
import com.altalia.utils.ListUtils;
import com.altalia.utils.MyHandler;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

public class SplashActivity extends BaseActivity implements MyHandler.OnHandleMsgListener {
    private static final String TAG = "SplashActivity";
    /**
     * A new handler is created each time a delayed jump is scheduled, with this activity passed as
     * its listener; it is null after onDestroy.
     */
    private MyHandler myHandler;
    private ArrayList<PkgAdvObjData> mPkgAdvObjDataArrayList;//广告数据

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).
                hideBar(BarHide.FLAG_HIDE_BAR).
                init();
    }

    @Override
    public int getLayoutContentId() {
        return 0;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        if (!SpUtils.isAgreeProtocol()) {
            myHandler = new MyHandler(this);
            // Waits one second before handleMessage shows the consent dialog; the message content
            // is never read.
            myHandler.sendEmptyMessageDelayed(0, 1000);
        } else {
            agreementAction();
        }
    }

    private void agreementAction() {
        Intent intent = new Intent(mContext, AdvertisementService.class);
        // Asks AdvertisementService to run with type "3"; the cache is read right after, without
        // waiting for the service.
        intent.putExtra("advertisement_type", "3");
        IntentUtils.startService(mContext, intent);

        /*获取启动广告缓存数据*/
        mPkgAdvObjDataArrayList = DataCacheUtils.loadListCache(mContext, "advertisement_data");

        // Ads are tried only when a common UUID is stored, which PrivateAffirmActivity writes on
        // confirm, and the cache holds at least one entry.
        if (TextUtils.isEmpty(SpUtils.getCommonParamUuid()) || ListUtils.isEmpty(mPkgAdvObjDataArrayList)) {
            myHandler = new MyHandler(this);
            myHandler.sendEmptyMessageDelayed(0, 1000);/*没有广告数据准备跳转到首页*/
        } else {
            showAdvertisement();/*展示广告页面*/
        }

        // Runs on every path, including after showAdvertisement has already finished this
        // activity.
        getConfig();/*初始化全局配置*/
    }

    private void getConfig() {
        CommonConfigManager.getInstance().getConfig();
    }

    private void showAdvertisement() {
        // stime and etime are treated as seconds and scaled to milliseconds. With stime 1000 and
        // etime 2000, an ad is kept for current times from 1,000,000 ms to 1,999,999 ms.
        long currentTime = System.currentTimeMillis();
        for (Iterator<PkgAdvObjData> it = mPkgAdvObjDataArrayList.iterator(); it.hasNext(); ) {
            PkgAdvObjData value = it.next();
            long advStartTime = value.getStime() * 1000L;//广告开始时间
            long advEndTime = value.getEtime() * 1000L;//广告结束时间
            // True while the current time is before the end time; isStarted is true from the start
            // time onward, and only ads with both flags true survive.
            boolean isExpired = currentTime < advEndTime;//获取广告有效标记
            boolean isStarted = advStartTime <= currentTime;//获取广告开始展示标记
            FLogUtils.e(TAG, "isExpired===" + isExpired);
            FLogUtils.e(TAG, "isStarted===" + isStarted);
            /*如果当前时间大于开始时间时间,并且当前时间小于结束时间*/
            if (!(isStarted && isExpired)) {
                // Removing through the iterator avoids ConcurrentModificationException; the cached
                // list shrinks in place.
                it.remove();// 移除该数据
            }
        }

        if (ListUtils.isEmpty(mPkgAdvObjDataArrayList)) {/*筛选后没有数据,则直接跳转到首页*/
            myHandler = new MyHandler(this);
            myHandler.sendEmptyMessageDelayed(0, 1000);
        } else {/*筛选后,有数据,则随机显示一条广告*/
            int size = mPkgAdvObjDataArrayList.size();
            // nextInt(size) gives an index from 0 to size - 1, so with three ads each has an equal
            // chance; size is at least 1 here.
            int advId = new Random().nextInt(size);
            PkgAdvObjData pkgAdvObjData = mPkgAdvObjDataArrayList.get(advId);
            goAdvertisementActivity(pkgAdvObjData);
        }
    }

    private void goAdvertisementActivity(PkgAdvObjData pkgAdvObjData) {
        setPageJumpType(4);
        Intent intent = new Intent(mContext, AdvertisementActivity.class);
        Uri uri = getIntent().getData();
        if (uri != null) {
            String type = uri.getQueryParameter("actionType");
            String param = uri.getQueryParameter("actionParam");
            intent.putExtra("scheme_action_type", type);
            intent.putExtra("scheme_action_param", param);
        }
        // The chosen ad travels as an extra, so PkgAdvObjData must be Serializable or Parcelable
        // for this putExtra call to compile.
        intent.putExtra("advertisement_data", pkgAdvObjData);
        startActivity(intent);
        finish();
    }

    @Override
    public void handleMessage(Message msg) {
        setPageJumpType(4);
        // The dialog's confirm path stores consent, starts ads and push setup, and goes to the
        // main page at once unless agreementAction shows an ad.
        if (!SpUtils.isAgreeProtocol()) {
            AppStartAgreementDialog.getInstance(null)
                    .setConfirmListener(new AppStartAgreementDialog.SimpleConfirmListener() {
                        @Override
                        public void onConfirm() {
                            super.onConfirm();
                            SpUtils.setAgreeProtocol(true);
                            // agreementAction either shows an ad, which finishes this screen, or
                            // posts a delayed message; that message is removed before the jump.
                            agreementAction();
                            StandardInitUtils.getInstance()
                                    .clickAgreeInit(SplashActivity.this.getApplication());
                            if (!isFinishing()) {
                                // myHandler is non-null here: either it sent the message that
                                // opened this dialog, or agreementAction replaced it with one
                                // whose pending message this removes.
                                myHandler.removeCallbacksAndMessages(null);
                                jumpToMainPage();
                            }
                            // 启动应用的统计
                            PushAgent.getInstance(SplashActivity.this).onAppStart();
                            PushHelper.init(SplashActivity.this);
                        }
                    })
                    .showDialog(getSupportFragmentManager(), "AppStartAgreementDialog");
        } else {
            // 启动应用的统计
            PushAgent.getInstance(this).onAppStart();
            // This branch also ends agreementAction's no-ad path, since consent is stored by then.
            jumpToMainPage();
        }
    }

    private void jumpToMainPage() {
        Intent intent = new Intent(this, MainActivity.class);
        // getQueryParameter returns null for an absent key, so a link without these values still
        // adds both extras, with null values.
        Uri uri = getIntent().getData();
        if (uri != null) {
            String type = uri.getQueryParameter("actionType");
            String param = uri.getQueryParameter("actionParam");
            intent.putExtra("scheme_action_type", type);
            intent.putExtra("scheme_action_param", param);
        }
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // myHandler is null when no delayed message was ever scheduled, for example when
        // agreementAction went straight to an ad.
        if (myHandler != null) {
            //  清除所有消息和回调
            myHandler.removeCallbacksAndMessages(null);
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Pending messages are removed here, so a delayed message cannot run after destroy.
        if (myHandler != null) {
            myHandler.removeCallbacksAndMessages(null);
        }
        myHandler = null;
        super.onDestroy();
    }
}
