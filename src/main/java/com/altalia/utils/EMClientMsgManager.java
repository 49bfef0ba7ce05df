/*
 * Keeps one process-wide Hyphenate EMClient chat session tied to the app's user login.
 * initEMClient must run first: it registers on EventBus, initializes the SDK, then either tries to
 * log in at once or waits for a usable network connection. Logging in first fetches a chat account
 * from the server through Retrofit, then signs in to the SDK. On success, the SDK message listener
 * is attached; it parses incoming text messages into EmMessageData with Gson and hands them, on
 * the main thread, to the listeners callers registered. A null user in a login-change event logs
 * the chat session out, and destroyEMClient undoes all setup.
 */
package com.altalia.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.altalia.base.response.CommonResponse;
import com.altalia.db.bean.UserDbData;
import com.altalia.db.helper.UserHelper;
import com.altalia.eb.bean.UserLoginChangedEBData;
import com.altalia.okhttp.OkHttpUtils;
import com.altalia.request.retrofit.PrivateLetterDaoInter;
import com.altalia.response.bean.EmClientAccountData;
import com.altalia.response.bean.EmMessageData;
import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMMessageBody;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.chat.EMTextMessageBody;
import com.superrtc.NetworkMonitor;
import com.superrtc.NetworkMonitorAutoDetect;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @类描述：环信
 */
public class EMClientMsgManager {

    private static final String TAG = "EMClientMsgManager";

    /**
     * Copy-on-write lets callers add or remove listeners while the main thread is delivering a
     * batch.
     */
    private CopyOnWriteArrayList<OnEMMessageListener> mMessageListenerCopyOnWriteArrayList = new CopyOnWriteArrayList<>();
    /**
     * Set true by a successful or "already logged in" SDK login, which makes checkLoginEM skip
     * further attempts. Cleared by logout success, login failure, a failed account request or
     * destroyEMClient; it is written from SDK and Retrofit callbacks as well as the main thread.
     */
    private boolean isLoginEM;

    /**
     * Holder idiom: the singleton is built on the first getInstance call, and JVM class
     * initialization builds it exactly once.
     */
    private static class EM_CLIENT_MSG_MANAGER_INNER {
        private static final EMClientMsgManager EM_CLIENT_MSG_MANAGER = new EMClientMsgManager();
    }

    private EMClientMsgManager() {
    }

    public static EMClientMsgManager getInstance() {
        return EM_CLIENT_MSG_MANAGER_INNER.EM_CLIENT_MSG_MANAGER;
    }

    /**
     * Must run before anything else here uses the SDK; destroyEMClient reverses the EventBus and
     * network registrations made in this method.
     */
    public void initEMClient(Context context) {
        EventBus.getDefault().register(this);

        EMOptions options = new EMOptions();
        // 默认添加好友时，是不需要验证的，改成需要验证
        options.setAcceptInvitationAlways(false);

        /**
         * 设置自动转存附件, 发送消息时有效
         */
        options.setAutoTransferMessageAttachments(true);
        /**
         * A Flag indicating whether or not need to auto download thumbnail for images.
         * Default behavior is to automatically download the thumbnail.
         * 设置自动下载图片的缩略图
         */
        options.setAutoDownloadThumbnail(true);
        // With auto-login the SDK may restore a previous session by itself. The explicit login
        // still runs while isLoginEM is false, and a USER_ALREADY_LOGIN error is then handled as
        // success.
        options.setAutoLogin(true);
        //初始化
        EMClient.getInstance().init(context, options);
        //在做打包混淆时，关闭debug模式，避免消耗不必要的资源
        EMClient.getInstance().setDebugMode(false);

        // Without a network the account request would fail, so login is deferred to
        // networkObserver, which calls checkLoginEM once a usable connection appears. Monitoring
        // then continues until destroyEMClient stops it.
        boolean networkAvailable = NetWorkUtils.isNetworkAvailable(context, false);
        if (networkAvailable) {
            checkLoginEM();
        } else {
            NetworkMonitor.getInstance().addObserver(networkObserver);
            NetworkMonitor.getInstance().startMonitoring(context);
        }
    }

    /**
     * Starts the asynchronous login only when no chat session is flagged and an app user is logged
     * in. Network events and login events may call it many times.
     */
    private void checkLoginEM() {

        Log.i(TAG, "checkLoginEM isLoginEM = " + isLoginEM);
        if (isLoginEM) {
            return;
        }

        if (UserHelper.getInstance().isUserLogin()) {
            loginEM();
        }
    }

    /**
     * Runs on the main thread. A null userDbData means the app user logged out, and any other
     * value means a login, which goes through checkLoginEM.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLoginStatusChanged(UserLoginChangedEBData userLoginChangedEBData) {
        UserDbData userDbData = userLoginChangedEBData.userDbData;
        Log.i(TAG, "onUserLoginStatusChanged userDbData = " + userDbData);
        if (userDbData == null) {
            if (isLoginEM) {
                // isLoginEM is cleared only when logout succeeds; after a logout error it stays
                // true, so checkLoginEM keeps skipping login.
                EMClient.getInstance().logout(true, new EMCallBack() {
                    @Override
                    public void onSuccess() {
                        isLoginEM = false;
                        Log.i(TAG, "logout success");
                    }

                    @Override
                    public void onError(int code, String message) {
                        Log.i(TAG, "logout error " + message);
                    }

                    @Override
                    public void onProgress(int progress, String status) {
                    }
                });
            }
        } else {
            checkLoginEM();
        }
    }

    /**
     * Stops network watching, leaves EventBus, detaches the SDK listener, drops all caller
     * listeners and logs out without a callback. Call initEMClient again before reusing the
     * manager.
     */
    public void destroyEMClient() {
        isLoginEM = false;
        NetworkMonitor.getInstance().stopMonitoring();
        NetworkMonitor.getInstance().removeObserver(networkObserver);
        EventBus.getDefault().unregister(this);
        EMClient.getInstance().chatManager().removeMessageListener(this.msgListener);
        mMessageListenerCopyOnWriteArrayList.clear();
        EMClient.getInstance().logout(true);
    }

    /**
     * Attached to the SDK chat manager only after a login succeeds or the SDK reports the user
     * already logged in.
     */
    private EMMessageListener msgListener = new EMMessageListener() {

        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            Log.i(TAG, "onMessageReceived " + messages);
            // A null or empty batch ends here, so callers never get a delivery for it.
            if (ListUtils.isEmpty(messages)) {
                return;
            }

            final ArrayList<EmMessageData> dataArrayList = new ArrayList<>();
            Gson gson = new Gson();
            int messageSize = messages.size();
            // Only text bodies are parsed as EmMessageData JSON; other body types, and texts Gson
            // maps to null such as an empty string, are dropped. For example, a batch of one image
            // and two text messages yields at most two items. Text that is not valid JSON makes
            // Gson throw, and that exception is not caught here.
            for (int index = 0; index < messageSize; index++) {
                EMMessageBody emMessageBody = messages.get(index).getBody();
                Log.i(TAG, "onMessageReceived trans emMessageBody = " + emMessageBody);
                if (emMessageBody instanceof EMTextMessageBody) {
                    EMTextMessageBody textMessageBody = (EMTextMessageBody) emMessageBody;
                    String message = textMessageBody.getMessage();
                    EmMessageData emMessageData = gson.fromJson(message, EmMessageData.class);
                    if (emMessageData != null) {
                        dataArrayList.add(emMessageData);
                    }
                }
            }

            // If nothing usable remains, no listener is called, so listeners only ever receive
            // non-empty lists.
            if (ListUtils.isEmpty(dataArrayList)) {
                return;
            }

            /**
             * 此回调方法不是在主线程，UI操作需要放到主线程
             */
            Handler handler = new Handler(Looper.getMainLooper());
            // The list is not modified after it is posted, so every listener receives the same
            // instance; a listener that changes it affects the listeners after it.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    int size = mMessageListenerCopyOnWriteArrayList.size();
                    // Listeners are called in registration order, one after another, on the main
                    // thread.
                    for (int index = 0; index < size; index++) {
                        mMessageListenerCopyOnWriteArrayList.get(index).onMessageReceived(dataArrayList);
                    }
                }
            });
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
            //收到透传消息
        }

        @Override
        public void onMessageRead(List<EMMessage> messages) {
            //收到已读回执
            Log.i(TAG, "onMessageRead start");
        }

        @Override
        public void onMessageDelivered(List<EMMessage> message) {
            //收到已送达回执
            Log.i(TAG, "onMessageDelivered start");
        }

        @Override
        public void onMessageRecalled(List<EMMessage> messages) {
            //消息被撤回
            Log.i(TAG, "onMessageRecalled start");
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
            //消息状态变动
        }
    };

    private NetworkMonitor.NetworkObserver networkObserver = new NetworkMonitor.NetworkObserver() {
        @Override
        public void onConnectionTypeChanged(NetworkMonitorAutoDetect.ConnectionType connectionType) {
            Log.i(TAG, "onConnectionTypeChanged connectionType = " + connectionType);
            // Only these connection types trigger a login check; a change to no connection or an
            // unknown type does nothing.
            if (connectionType == NetworkMonitorAutoDetect.ConnectionType.CONNECTION_ETHERNET || connectionType == NetworkMonitorAutoDetect.ConnectionType.CONNECTION_WIFI
                    || connectionType == NetworkMonitorAutoDetect.ConnectionType.CONNECTION_4G || connectionType == NetworkMonitorAutoDetect.ConnectionType.CONNECTION_3G
                    || connectionType == NetworkMonitorAutoDetect.ConnectionType.CONNECTION_2G || connectionType == NetworkMonitorAutoDetect.ConnectionType.CONNECTION_VPN) {
                checkLoginEM();
            }
        }
    };

    /**
     * 登录环信IM
     */
    private void loginEM() {

        // Asks the server for this user's chat account. A null response, body or data ends the
        // attempt silently and leaves isLoginEM as it was.
        OkHttpUtils.getInstance().getRetrofit()
                .create(PrivateLetterDaoInter.class)
                .createEMClientAccount()
                .enqueue(new Callback<CommonResponse<EmClientAccountData>>() {
                    @Override
                    public void onResponse(Call<CommonResponse<EmClientAccountData>> call, Response<CommonResponse<EmClientAccountData>> response) {

                        Log.i(TAG, "createEMClientAccount onResponse");
                        if (response == null) {
                            return;
                        }

                        CommonResponse<EmClientAccountData> emClientAccountDataCommonResponse = response.body();
                        if (emClientAccountDataCommonResponse == null) {
                            return;
                        }

                        EmClientAccountData emClientAccountData = emClientAccountDataCommonResponse.getData();
                        if (emClientAccountData == null) {
                            return;
                        }

                        /**
                         * 默认密码写死
                         * IllegalArgumentException: username is null or nil
                         */
                        try {
                            // The callbacks below arrive from the SDK, and only they set isLoginEM
                            // true and attach msgListener.
                            EMClient.getInstance().login(emClientAccountData.getUsername(), "EM_PASSWORD_PLACEHOLDER", new EMCallBack() {//回调

                                @Override
                                public void onSuccess() {
                                    isLoginEM = true;
                                    EMClient.getInstance().chatManager().addMessageListener(msgListener);
                                    Log.i(TAG, "login success");
                                }

                                @Override
                                public void onError(int code, String message) {
                                    // USER_ALREADY_LOGIN is handled like success: the session is
                                    // flagged and the message listener attached.
                                    if (code == EMError.USER_ALREADY_LOGIN) {
                                        isLoginEM = true;
                                        EMClient.getInstance().chatManager().addMessageListener(msgListener);
                                        Log.i(TAG, "login already = " + message);
                                        return;
                                    }
                                    isLoginEM = false;
                                    Log.i(TAG, "login error = " + message);
                                }

                                @Override
                                public void onProgress(int progress, String status) {

                                }
                            });

                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                            isLoginEM = false;
                            Log.i(TAG, "login error exception = " + e);
                        }
                    }

                    @Override
                    public void onFailure(Call<CommonResponse<EmClientAccountData>> call, Throwable t) {
                        Log.i(TAG, "createEMClientAccount onFailure");
                        // Clearing the flag lets a later network change or login event retry
                        // through checkLoginEM.
                        isLoginEM = false;
                    }
                });
    }

    /**
     * Called on the main thread with a non-empty list parsed from one received batch.
     */
    public interface OnEMMessageListener {
        void onMessageReceived(ArrayList<EmMessageData> messageArrayList);
    }

    public void addOnEMMessageListener(OnEMMessageListener onEMMessageListener) {
        // The contains check blocks duplicates, so a listener added twice is still called once per
        // batch.
        if (!mMessageListenerCopyOnWriteArrayList.contains(onEMMessageListener)) {
            mMessageListenerCopyOnWriteArrayList.add(onEMMessageListener);
        }
    }

    public void removeOnEMMessageListener(OnEMMessageListener onEMMessageListener) {
        // Removing a listener that was never added does nothing.
        if (mMessageListenerCopyOnWriteArrayList.contains(onEMMessageListener)) {
            mMessageListenerCopyOnWriteArrayList.remove(onEMMessageListener);
        }
    }
}
