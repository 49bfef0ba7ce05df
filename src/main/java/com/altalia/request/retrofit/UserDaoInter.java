/*
 * Declares the Retrofit endpoints for accounts. They cover password, code and WeChat login,
 * registration, profile reads and edits, and phone and WeChat binding. They also cover password
 * reset, account closure, feedback, fans and follows, and the caller's followed and asked
 * questions. The login calls and userInfo all decode into LoginData, and checkNewPhone and the two
 * binding calls decode into AuthorData. Paths have no leading slash, so each resolves under the
 * base URL's path, and their mixed casing is sent as written.
 */
package com.altalia.request.retrofit;

import com.altalia.base.response.CommonListResponse;
import com.altalia.base.response.CommonResponse;
import com.altalia.response.bean.AuthorData;
import com.altalia.response.bean.CloseAccountData;
import com.altalia.response.bean.FansFollowsData;
import com.altalia.response.bean.LoginData;
import com.altalia.response.bean.QaSimpleListData;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * loginOut and unBindWechat are POSTs without a body parameter, so Retrofit sends them with an
 * empty body. Account closure is spread over getReasonList, getCloseAccountVerifyCode and
 * confirmCloseAccount. getFeedBackList decodes its payload as a map from integer keys to strings.
 */
public interface UserDaoInter {
    //用户手机号、密码登录
    @POST("Account/Login")
    Call<CommonResponse<LoginData>> login(@Body RequestBody body);

    //用户手机号、验证码登录
    @POST("Account/fastLogin")
    Call<CommonResponse<LoginData>> fastLogin(@Body RequestBody body);

    //用户注册
    @POST("user/Account/add")
    Call<CommonResponse<String>> register(@Body RequestBody body);

    //获取用户信息
    @GET("User/User/find")
    Call<CommonResponse<LoginData>> userInfo();

    //退出登录
    @POST("user/loginOut")
    Call<CommonResponse> loginOut();

    //完善账户信息
    @POST("user/perfectAccount")
    Call<CommonResponse<AuthorData>> checkNewPhone(@Body RequestBody body);

    //用户新手机号绑定
    @POST("user/perfectBangTel")
    Call<CommonResponse<AuthorData>> bindNewPhone(@Body RequestBody body);

    //用户个人信息修改
    @POST("user/setting")
    Call<CommonResponse> updatePersonalInfo(@Body RequestBody body);

    //用户微信登录
    @POST("user/wechaMobiletLogin")
    Call<CommonResponse<LoginData>> wechatLogin(@Body RequestBody body);

    //用户账号绑定微信
    @POST("user/accountBangWechat")
    Call<CommonResponse<AuthorData>> bindWechat(@Body RequestBody body);

    //用户解绑微信
    @POST("user/removeBangwechat")
    Call<CommonResponse> unBindWechat();

    //重置用户密码
    @POST("user/updPwd")
    Call<CommonResponse> forgetPassword(@Body RequestBody body);

    //获取注销用户需要的token
    @POST("user/cancelToken")
    Call<CommonResponse<CloseAccountData>> getCloseAccountVerifyCode(@Body RequestBody body);

    //获取注销用户理由列表
    @GET("user/cancelList")
    Call<CommonListResponse<String>> getReasonList();

    //确认注销用户
    @POST("user/cancelUser")
    Call<CommonResponse> confirmCloseAccount(@Body RequestBody body);

    //获取反馈列表
    @GET("user/feedbackList")
    Call<CommonResponse<HashMap<Integer, String>>> getFeedBackList();

    //提交反馈
    @POST("user/feedback")
    Call<CommonResponse> feedBack(@Body RequestBody body);

    //粉丝列表
    @GET("user/fans")
    Call<CommonResponse<FansFollowsData>> getFans(@QueryMap Map<String, String> mapFollow);

    //关注列表
    @GET("user/follow")
    Call<CommonResponse<FansFollowsData>> getFollows(@QueryMap Map<String, String> mapFollow);

    //获取关注的问答列表
    @GET("user/followWdpost")
    Call<CommonResponse<QaSimpleListData>> myFollowQa(@QueryMap Map<String, String> map);

    //获取我的提问列表
    @GET("user/wdpostlist")
    Call<CommonResponse<QaSimpleListData>> myQa(@QueryMap Map<String, String> map);

}
