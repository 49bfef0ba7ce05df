/*
 * Caches one UserDbData for the current user in a lazily created singleton and mirrors it to a
 * database row whose id is forced to 1. initUserData loads the first stored row. The LoginData
 * overload of updateUserInfo copies a login response onto the record. The UserDbData overload then
 * inserts or updates the row, swaps the cache, writes token and user id to SPUtil and
 * re-initialises LibService. Getters read only the cache.
 */
package com.altalia.db.helper;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.altalia.db.bean.UserDbData;
import com.altalia.db.bean.UserDbDataDao;
import com.altalia.other.app.FangApp;
import com.altalia.response.bean.LoginData;
import com.altalia.response.bean.ShieldUserData;
import com.altalia.utils.EasyLog;
import com.altalia.utils.ListUtils;
import com.google.gson.Gson;
import com.telnono.common.util.SPUtil;
import com.telnono.lib.model.room.UserViewModel;
import com.telnono.lib.router.service.LibService;

import java.util.List;

public final class UserHelper {

    private static final String TAG = "UserHelper";

    /**
     * Null until initUserData finds a row or a write succeeds, and null again after
     * clearCurrentUserInfo.
     */
    private UserDbData mUserDbData;

    private UserHelper() {
    }

    /**
     * The nested holder class is initialised on the first call, so the single instance is built
     * then and reused afterwards.
     */
    public static UserHelper getInstance() {
        return USER_HELPER_INSTANCE.USER_HELPER;
    }

    private static class USER_HELPER_INSTANCE {
        private static final UserHelper USER_HELPER = new UserHelper();
    }

    /**
     * Leaves the cache untouched when the DAO is missing or the table is empty; LibService is
     * initialised only when a row was loaded.
     */
    public void initUserData(FangApp myApplication) {
        UserDbDataDao userDbDataDao = myApplication.getUserDbDataDao();
        if (userDbDataDao == null) {
            return;
        }
        List<UserDbData> userList = userDbDataDao.getSession().queryBuilder(UserDbData.class).build().list();
        if (ListUtils.isEmpty(userList)) {
            return;
        }
        mUserDbData =  userList.get(0);
        new LibService().init(myApplication);
    }

    /**
     * When a user is cached, dbUser is that same object, so the cache is edited in place before
     * anything is written. Returns dbUser and ignores what the persisting overload returns.
     */
    public UserDbData updateUserInfo(FangApp myApplication, LoginData loginData) {
        UserDbData dbUser = UserHelper.getInstance().getUserDbData();
        if (dbUser == null) {
            dbUser = new UserDbData();
        }
        String nickName = loginData.getNickname();
        String tel = loginData.getTel();
        dbUser.setAvatar(loginData.getAvatar());
        dbUser.setNickName(TextUtils.isEmpty(nickName) ? tel : nickName);
        dbUser.setTel(tel);
        String userId = loginData.getUser_id();
        // userId and token are replaced only by non-empty values, so a response lacking them keeps
        // the stored ones; the other fields are copied even when null.
        if (!TextUtils.isEmpty(userId)) {
            dbUser.setUserId(userId);
        }
        String token = loginData.getJwt();
        if (!TextUtils.isEmpty(token)) {
            dbUser.setToken(token);
        }

        dbUser.setUpload_time(loginData.getUpload_time());
        dbUser.setBirthday(loginData.getBirthday());
        dbUser.setSex(loginData.getSex());
        dbUser.setCity(loginData.getCity());
        dbUser.setCredit(loginData.getCredit());
        dbUser.setEmail(loginData.getEmail());
        dbUser.setFans(loginData.getFans());
        dbUser.setFollow(loginData.getFollow());
        dbUser.setIs_tel(loginData.getIs_tel());
        dbUser.setIs_wx(loginData.getIs_wx());
        dbUser.setLevel(loginData.getLevel());
        dbUser.setPost_num(loginData.getPost_num());
        dbUser.setRv_brand(loginData.getRv_brand());
        dbUser.setIntegral_store_url(loginData.getIntegral_store_url());
        dbUser.setIntegral_url(loginData.getIntegral_url());
        dbUser.setSignInContiunus(loginData.getSignInContiunus());
        dbUser.setSignInEnergy(loginData.getSignInEnergy());
        dbUser.setSignInStatus(loginData.getSignInStatus());
        dbUser.setVersion("1");
        dbUser.setDefault_rv_id(loginData.getDefault_rv_id());

        String isrv = loginData.getIsrv();
        // isrv "2" becomes 2; null, empty, "-1" or "abc" become 0 because isDigitsOnly rejects the
        // sign. A digit string past int range passes the check, and then parseInt throws.
        if (!TextUtils.isEmpty(isrv) && TextUtils.isDigitsOnly(isrv)) {
            dbUser.setIsrv(Integer.parseInt(isrv));
        } else {
            dbUser.setIsrv(0);
        }
        dbUser.setCredit_num(loginData.getCredit_num());
        dbUser.setDefault_rv(loginData.getDefault_rv());

        dbUser.setEnergy(loginData.getEnergy());
        dbUser.setAuth_url(loginData.getAuth_url());

        updateUserInfo(myApplication, dbUser);

        return dbUser;
    }

    /**
     * Returns the current cache without writing anything when the DAO or userInfo is null. Setting
     * id 1 keeps every row written here on the same key.
     */
    public UserDbData updateUserInfo(FangApp myApplication, UserDbData userInfo) {
        UserDbDataDao userDbDataDao = myApplication.getUserDbDataDao();
        if (userDbDataDao == null || userInfo == null) {
            return mUserDbData;
        }
        userInfo.setId(1L);
        List<UserDbData> userList = userDbDataDao.getSession().queryBuilder(UserDbData.class)
                .where(UserDbDataDao.Properties.Id.eq(userInfo.getId().toString()))
                .build().list();
        // With no row for id 1 this inserts, otherwise it updates. An update failure is logged and
        // the old cache is returned without touching SPUtil or LibService.
        if (ListUtils.isEmpty(userList)) {
            userDbDataDao.insert(userInfo);
        } else {
            try {
                userDbDataDao.update(userInfo);
            } catch (Throwable e) {
                EasyLog.e("update userInfo------Error " + e.getLocalizedMessage());
                return mUserDbData;
            }
        }

        mUserDbData = userInfo;
        // The car module's OkGo requests carry the login under the keys LibService reads.
        SPUtil.put(UserViewModel.KEY_AUTHORIZATION, userInfo.getToken());
        SPUtil.put(UserViewModel.KEY_ID, userInfo.getUserId());
        // Placed after the two puts so that LibService sees the new token and id.
        new LibService().init(myApplication);
        return mUserDbData;
    }

    /**
     * The cache is cleared even when the DAO is missing, and the SPUtil keys are left as they are.
     */
    public void clearCurrentUserInfo(FangApp myApplication) {
        mUserDbData = null;
        UserDbDataDao userDbDataDao = myApplication.getUserDbDataDao();
        if (userDbDataDao == null) {
            return;
        }
        userDbDataDao.deleteAll();
    }


    public UserDbData getUserDbData() {
        return mUserDbData;
    }

    public String getUserId() {
        if (mUserDbData == null) {
            return null;
        } else {
            return mUserDbData.getUserId();
        }
    }

    public String getUserToken() {
        return mUserDbData == null ? "" : mUserDbData.getToken();
    }

    public ShieldUserData getShieldUserData() {
        if (mUserDbData == null) {
            return null;
        }
        ShieldUserData data = new ShieldUserData();
        data.setId(mUserDbData.getUserId());
        data.setAvatar(mUserDbData.getAvatar());
        return data;
    }

    /**
     * Converts seconds to milliseconds in int arithmetic: 3600 gives 3600000, but values above
     * 2147483 overflow the multiply.
     */
    public int getUploadTime() {
        if (mUserDbData == null) {
            return 0;
        }

        int uploadTime = mUserDbData.getUpload_time().intValue() * 1000;
        Log.d(TAG,"getUploadTime---------->" + uploadTime);
        return uploadTime;
    }
    
    /**
     * Counts as logged in on a non-empty userId alone; the token is not checked.
     */
    public boolean isUserLogin() {
        if (mUserDbData == null) {
            return false;
        } else {
            return !TextUtils.isEmpty(mUserDbData.getUserId());

        }
    }

    public boolean isSign() {
        if (mUserDbData == null) {
            return false;
        } else {
            return mUserDbData.getSignInStatus().intValue() == 1;
        }
    }

    /**
     * Maps the URL-safe alphabet to standard Base64 and decodes the text between the first and
     * last '.', so "a.b.c" yields "b". With no dot or only one dot, substring throws. The payload
     * JSON becomes a LoginData, which then stores the full token.
     */
    public LoginData decodeJwt(String jwt) {
        if (jwt == null || jwt.length() == 0) return null;
        String encoded = jwt.substring(jwt.indexOf('.') + 1, jwt.lastIndexOf('.'));
        // Replace '-' and '_' with '+' and '/' respectively
        String base64 = encoded.replace('-', '+').replace('_', '/');
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        String JWTString = new String(bytes);
        Gson gson = new Gson();
        LoginData loginData = gson.fromJson(JWTString, LoginData.class);
        if (loginData != null) {
            Log.d(TAG, "decodeJwt--------uploadTime = " + loginData.getUpload_time());
            loginData.setJwt(jwt);
        }
        return loginData;
    }
}
