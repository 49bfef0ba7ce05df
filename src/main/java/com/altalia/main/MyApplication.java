/*
 * Sets up process-wide services when the app starts. onCreate stores a static Context, starts app
 * state tracking and the router, runs consent-bound setup if consent was stored earlier, and
 * configures push messaging. The rest runs only in the main process: a background thread handles
 * the device id, activity lifecycle tracking and crash reporting, and onCreate itself opens the
 * local database and loads the user. The database session backs getUserDao, and the push
 * registration callback fills deviceToken. It also builds media data source factories that send a
 * user agent derived from the app name.
 */
package com.altalia.main;

import android.app.ActivityManager;
import android.app.Notification;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import androidx.multidex.MultiDexApplication;
import android.text.TextUtils;
import android.util.Log;

import com.altalia.activity.mgr.CustomerActivityManager;
import com.altalia.db.bean.DaoMaster;
import com.altalia.db.bean.DaoSession;
import com.altalia.db.bean.UserDbDataDao;
import com.altalia.utils.DeviceIdUtil;
import com.altalia.utils.MapNavigator;
import com.altalia.utils.ScreenUtils;
import com.altalia.utils.UserManager;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.util.Util;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import com.umeng.socialize.PlatformConfig;

import org.greenrobot.greendao.database.Database;

public class MyApplication extends com.altalia.other.app.FangApp {
    private static final String LOG_TAG = "MyApplication";
    /**
     * Assigned at the start of onCreate, so code that runs earlier sees null.
     */
    public static Context appContext;
    /**
     * Filled asynchronously by the push registration callback; it stays null until registration
     * succeeds and is left unchanged on failure.
     */
    private String deviceToken;
    private final boolean debugMode = false;
    {
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installing multidex right after the base context is attached, and before onCreate, lets
        // classes from secondary dex files load on platforms without built-in multidex support.
        androidx.multidex.MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        com.altalia.other.app.CheckAppStateManager.getInstance().init(this);
        // The router comes first: the consent dialog's links already open screens through it.
        com.telnono.lib.router.RouterRegister.init(this);
        // Consent given in an earlier run: the consent-bound setup runs at each start (the first
        // run does it from the splash screen's consent dialog).
        if (com.altalia.other.utils.SpUtils.isAgreeProtocol()) {
            com.altalia.other.app.StandardInitUtils.getInstance().clickAgreeInit(this);
        }
        // This runs before the main-process check, so every process of the app that reaches
        // onCreate registers the push handlers.
        initUmeng();
        if (!isMainProcess()) {
            return;
        }
        // Device id setup, lifecycle callback registration and crash-report setup run on a
        // background-priority thread, so onCreate does not wait for them.
        new Thread(new Runnable() {

            public void run() {
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                Context context = getApplicationContext();
                DeviceIdUtil smartDeliveryCarDeviceIdUtil = new DeviceIdUtil();
                smartDeliveryCarDeviceIdUtil.init(context);
                registerActivityLifecycleCallbacks(CustomerActivityManager.getInstance());
                initBugly();
            }
        }).start();

        //数据库
        Database db = new com.altalia.db.helper.DbOpenHelper(this, "enjoy-rv-db").getWritableDb();
        // The session is assigned only in the main process; in other processes it stays null, so
        // getUserDao returns null there.
        daoSession = new DaoMaster(db).newSession();
        //初始化用户信息
        UserManager.getInstance().init(this);
    }

    private void initBugly() {
        // 获取当前包名
        String packageName = appContext.getPackageName();
        // 获取当前进程名
        String processName = ScreenUtils.getProcessName(android.os.Process.myPid());
        // 设置是否为上报进程
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(appContext);
        strategy.setAppVersion(ScreenUtils.getVersionName(appContext));
        strategy.setAppChannel(ScreenUtils.getChannel(appContext));
        Log.d(LOG_TAG, "initBugly---------->" + ScreenUtils.getChannel(appContext));
        // Uploading is enabled when the process name is unknown or equals the package name, so an
        // unknown name counts as the main process.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        // 初始化Bugly
        CrashReport.initCrashReport(appContext, strategy);
    }

    private void initUmeng() {
        UMConfigure.init(MyApplication.this, "YOUR_UMENG_APP_KEY"
                , "Umeng", UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET");
        PushAgent mPushAgent = PushAgent.getInstance(MyApplication.this);

        mPushAgent.setMessageHandler(new UmengMessageHandler() {
            @Override
            public void dealWithCustomMessage(final Context context, final UMessage msg) {
                // new Handler() binds to the looper of the thread that calls
                // dealWithCustomMessage, so click tracking runs later on that thread, and that
                // thread must have a looper or the constructor throws.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        // 对自定义消息的处理方式，点击或者忽略
                        UTrack.getInstance(MyApplication.this.getApplicationContext()).trackMsgClick(msg);
                    }
                });
            }

            @Override
            public Notification getNotification(Context context,
                                                UMessage msg) {
                return super.getNotification(context, msg);
            }
        });
        mPushAgent.setNotificationClickHandler(new UmengNotificationClickHandler() {
            @Override
            public void dealWithCustomAction(Context context, UMessage msg) {
                // Taps on notifications that carry a custom action are passed to MapNavigator
                // together with the whole message.
                new MapNavigator().navigate(context, msg);

            }
        });
        // Throwable is caught so that an error thrown during registration never stops startup;
        // failures reported later arrive in onFailure and are only logged.
        try {
            mPushAgent.register(new IUmengRegisterCallback() {
                @Override
                public void onSuccess(String s) {
                    // Stores the token that getDeviceToken returns; this callback may run after
                    // onCreate has returned.
                    deviceToken = s;
                    Log.d("MyApplication", "PushAgent--->register success");
                }

                @Override
                public void onFailure(String s, String s1) {
                    Log.d("MyApplication", "PushAgent--->register onFailure deviceToken s = " + s + "----> s1" + s1);
                }
            });
        } catch (Throwable e) {
            e.printStackTrace();
            Log.d("MyApplication", "PushAgent--->register exception = " + e.getLocalizedMessage());
        }
    }

    private boolean isMainProcess() {
        String packageName = getPackageName();
        String processName = getProcessName(this);
        // getProcessName returns only once it has found a non-empty name, so this comparison never
        // sees a missing name.
        return packageName.equals(processName);
    }

    private String getProcessName(Context context) {
        String procName = null;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // The loop polls every 100 ms until this pid appears with a non-empty name and has no time
        // limit, so the calling thread, here onCreate, waits until the system lists the process.
        while (TextUtils.isEmpty(procName)) {
            for (ActivityManager.RunningAppProcessInfo procInfo : am.getRunningAppProcesses()) {
                if (procInfo.pid == android.os.Process.myPid()) {
                    procName = procInfo.processName;
                    break;
                }
            }
            if (!TextUtils.isEmpty(procName)) {
                break;
            } else {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }
            }
        }
        return procName;
    }

    private DaoSession daoSession;

    public UserDbDataDao getUserDao() {
        // Null before onCreate opens the database, and null in any process other than the main
        // one.
        if (daoSession == null) {
            return null;
        }
        return daoSession.getUserDbDataDao();
    }

    public DataSource.Factory createDataSourceFactory(TransferListener listener) {
        // The default factory wraps the HTTP factory built below: http and https URIs go through
        // that factory, while local schemes are handled by the default factory itself, and both
        // receive the same listener.
        return new DefaultDataSourceFactory(this, listener, createHttpDataSourceFactory(listener));
    }

    public HttpDataSource.Factory createHttpDataSourceFactory(TransferListener listener) {
        Context context = getApplicationContext();
        // The app name is URI-encoded before Util.getUserAgent combines it with version details,
        // which keeps spaces and non-ASCII characters out of the header.
        String userAgent = Util.getUserAgent(context, Uri.encode(context.getString(R.string.app_name)));
        return new DefaultHttpDataSourceFactory(userAgent, listener);
    }

    public boolean isYingyongbaoChannel() {
        return "yingyongbao".equals("withExtensions");
    }

    public String getDeviceToken() {
        return deviceToken;
    }
}
