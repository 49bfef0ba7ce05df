/*
 * Drives the private-letter dialogue list: it loads a page of letters, pins and unpins a dialogue,
 * marks one as read and deletes one. Each public method builds a Retrofit service, sends its
 * request asynchronously and keeps the Call in its own field so cancelRequest can cancel all five.
 * Every callback goes through a private Result/Error pair. The Result method checks that a view is
 * still attached, that the body is not null and that the server flagged success, and anything else
 * goes to the matching Error method. Every error that reaches the view from this class carries a
 * null message.
 */
package com.altalia.mvp.presenter;

import com.altalia.base.mvp.MVPBasePresenter;
import com.altalia.base.response.CommonResponse;
import com.altalia.mvp.inter.MsgPrivateLetterInter;
import com.altalia.request.bean.PagerRequestBean;
import com.altalia.request.bean.SignalIdRequestBean;
import com.altalia.request.retrofit.MsgPrivateLetterDaoInter;
import com.altalia.response.bean.PrivateLetterData;
import com.altalia.response.bean.PrivateLetterListData;
import com.altalia.utils.StringUtils;
import com.google.gson.Gson;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MsgPrivateLetterPresenter extends MVPBasePresenter<MsgPrivateLetterInter> {

    /**
     * There is one field per request type, and each holds only the latest call of that type, so an
     * earlier call of the same type can no longer be reached by cancelRequest.
     */
    private Call<CommonResponse<PrivateLetterListData>> mMsgPrivateLetterCall;
    private Call<CommonResponse> mToppingMsgPrivateLetterCall;
    private Call<CommonResponse> mCancelTopMsgPrivateLetterCall;
    private Call<CommonResponse> mDelMsgPrivateLetterCall;
    private Call<CommonResponse<PrivateLetterData>> mReadMsgPrivateLetterCall;


    @Override
    public void cancelRequest() {
        // The base class cancels first, then each of the five calls follows. Fields for requests
        // that were never started are still null when they are passed here.
        super.cancelRequest();
        cancelCall(mMsgPrivateLetterCall);
        cancelCall(mReadMsgPrivateLetterCall);
        cancelCall(mDelMsgPrivateLetterCall);
        cancelCall(mToppingMsgPrivateLetterCall);
        cancelCall(mCancelTopMsgPrivateLetterCall);
    }

    //获取站内信列表
    public void getMsgPrivateLetter(PagerRequestBean pagerRequestBean) {
        MsgPrivateLetterDaoInter msgPrivateLetterDaoInter = getRetrofit().create(MsgPrivateLetterDaoInter.class);
        // Page and size go in as arguments converted to strings, so page 2 and size 20 become "2"
        // and "20".
        HashMap<String, String> argsMap = new HashMap<String, String>();
        StringUtils.buildMapKeyValue(argsMap, "page",
                String.valueOf(pagerRequestBean.getPage()));
        StringUtils.buildMapKeyValue(argsMap, "size",
                String.valueOf(pagerRequestBean.getSize()));
        mMsgPrivateLetterCall = msgPrivateLetterDaoInter.getMsgPrivateLetter(argsMap);
        mMsgPrivateLetterCall.enqueue(new Callback<CommonResponse<PrivateLetterListData>>() {
            @Override
            public void onResponse(Call<CommonResponse<PrivateLetterListData>> call, Response<CommonResponse<PrivateLetterListData>> response) {
                if (response != null) {
                    // A non-2xx reply has a null body, and onGetMsgPrivateLetterResult handles it
                    // as an error.
                    onGetMsgPrivateLetterResult(response.body());
                } else {
                    onGetMsgPrivateLetterError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<PrivateLetterListData>> call, Throwable t) {
                onGetMsgPrivateLetterError(null);
            }
        });
    }

    //对话置顶
    public void toppingMsgPrivateLetter(final String id) {
        MsgPrivateLetterDaoInter msgPrivateLetterDaoInter = getRetrofit().create(MsgPrivateLetterDaoInter.class);
        // The id is wrapped in SignalIdRequestBean and serialized by Gson into a JSON body, sent
        // with the application/json UTF-8 media type.
        SignalIdRequestBean signalIdRequestBean=new SignalIdRequestBean();
        signalIdRequestBean.setId(id);
        Gson gson=new Gson();
        String json=gson.toJson(signalIdRequestBean);
        mToppingMsgPrivateLetterCall =msgPrivateLetterDaoInter.
                toppingMsgPrivateLetter(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json));
        mToppingMsgPrivateLetterCall.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if (response != null) {
                    // The final id is handed back on success so the view knows which dialogue was
                    // pinned.
                    onToppingResult(response.body(),id);
                } else {
                    onToppingError(null);
                }
            }
            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                // The Throwable is not passed on, so the view only learns that pinning failed.
                onToppingError(null);
            }
        });

    }

    //对话取消置顶
    public void cancelTopMsgPrivateLetter(final String id) {
        MsgPrivateLetterDaoInter msgPrivateLetterDaoInter = getRetrofit().create(MsgPrivateLetterDaoInter.class);
        SignalIdRequestBean signalIdRequestBean=new SignalIdRequestBean();
        signalIdRequestBean.setId(id);
        Gson gson=new Gson();
        String json=gson.toJson(signalIdRequestBean);
        // This request is built the same way as the pin request but goes through
        // unToppingMsgPrivateLetter.
        mCancelTopMsgPrivateLetterCall =msgPrivateLetterDaoInter.
                unToppingMsgPrivateLetter(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json));
        mCancelTopMsgPrivateLetterCall.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if (response != null) {
                    // The id is passed back so the view can tell which dialogue was unpinned.
                    onCancelTopResult(response.body(),id);
                } else {
                    onCancelTopError(null);
                }
            }
            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                onCancelTopError(null);
            }
        });

    }

    //读站内信
    public void readMsgPrivateLetter(String dialogue_id) {
        MsgPrivateLetterDaoInter msgPrivateLetterDaoInter = getRetrofit().create(MsgPrivateLetterDaoInter.class);
        SignalIdRequestBean signalIdRequestBean=new SignalIdRequestBean();
        // Unlike the pin, unpin and delete requests, only dialogue_id is set on the bean, not id.
        signalIdRequestBean.setDialogue_id(dialogue_id);
        Gson gson=new Gson();
        String json=gson.toJson(signalIdRequestBean);
        mReadMsgPrivateLetterCall = msgPrivateLetterDaoInter.
                readMsgPrivateLetter(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json));
        mReadMsgPrivateLetterCall.enqueue(new Callback<CommonResponse<PrivateLetterData>>() {
            @Override
            public void onResponse(Call<CommonResponse<PrivateLetterData>> call, Response<CommonResponse<PrivateLetterData>> response) {
                if (response != null) {
                    // The read result carries PrivateLetterData, which is handed to the view whole
                    // on success.
                    onReadMsgPrivateLetterResult(response.body());
                } else {
                    onReadMsgPrivateLetterError(null);
                }
            }
            @Override
            public void onFailure(Call<CommonResponse<PrivateLetterData>> call, Throwable t) {
                onReadMsgPrivateLetterError(null);
            }
        });

    }

    //删除对话
    public void delMsgPrivateLetter(final String id) {
        MsgPrivateLetterDaoInter msgPrivateLetterDaoInter = getRetrofit().create(MsgPrivateLetterDaoInter.class);
        SignalIdRequestBean signalIdRequestBean=new SignalIdRequestBean();
        // The dialogue to delete is identified by id and serialized the same way as the pin
        // request.
        signalIdRequestBean.setId(id);
        Gson gson=new Gson();
        String json=gson.toJson(signalIdRequestBean);
        mDelMsgPrivateLetterCall =msgPrivateLetterDaoInter.
                delMsgPrivateLetter(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json));
        mDelMsgPrivateLetterCall.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if (response != null) {
                    // The id goes back with the result so the view can tell which dialogue was
                    // deleted.
                    onDelMsgPrivateLetterResult(response.body(),id);
                } else {
                        onDelMsgPrivateLetterError(null);
                }
            }
            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                onDelMsgPrivateLetterError(null);
            }
        });
    }

    /**
     * The checks run in order. With no attached view the result is dropped. A null body or a false
     * success flag goes to onGetMsgPrivateLetterError, so only a successful body reaches the view.
     */
    private void onGetMsgPrivateLetterResult(CommonResponse<PrivateLetterListData> letterListData) {
        MsgPrivateLetterInter msgPrivateLetterInter = getViewInterface();
        if (msgPrivateLetterInter == null) {
            return;
        }
        if (letterListData == null) {
            onGetMsgPrivateLetterError(null);
            return;
        }
        if (letterListData.isSuccess()) {
            msgPrivateLetterInter.onGetMsgPrivateLetterResult(letterListData);
        } else {
            // The server's own message is not read here, so the view receives null.
            onGetMsgPrivateLetterError(null);
        }

    }

    /**
     * The null-body, failed-flag and network-failure paths all share this method. It re-checks the
     * view because the callback also calls it directly.
     */
    private void onGetMsgPrivateLetterError(String msg) {
        MsgPrivateLetterInter msgPrivateLetterInter = getViewInterface();
        if (msgPrivateLetterInter == null) {
            return;
        }
        msgPrivateLetterInter.onGetMsgPrivateLetterError(msg);
    }
    /**
     * The check order is the same as in onGetMsgPrivateLetterResult. On success the view receives
     * both the response and the id that was pinned.
     */
    private void onToppingResult(CommonResponse topData,String id) {
        MsgPrivateLetterInter msgPrivateLetterInter = getViewInterface();
        if (msgPrivateLetterInter == null) {
            return;
        }
        if (topData == null) {
            onToppingError(null);
            return;
        }
        if (topData.isSuccess()) {
            msgPrivateLetterInter.onToppingResult(topData,id);
        } else {
            onToppingError(null);
        }

    }

    /**
     * Reached from the callback on a network failure, and from onToppingResult on a null or
     * unsuccessful body.
     */
    private void onToppingError(String msg) {
        MsgPrivateLetterInter msgPrivateLetterInter = getViewInterface();
        if (msgPrivateLetterInter == null) {
            return;
        }
        msgPrivateLetterInter.onToppingError(msg);
    }

    /**
     * Mirrors onToppingResult for the unpin request and passes the unpinned id to the view on
     * success.
     */
    private void onCancelTopResult(CommonResponse cancelTopData,String id) {
        MsgPrivateLetterInter msgPrivateLetterInter = getViewInterface();
        if (msgPrivateLetterInter == null) {
            return;
        }
        if (cancelTopData == null) {
            onCancelTopError(null);
            return;
        }
        if (cancelTopData.isSuccess()) {
            msgPrivateLetterInter.onCancelTopResult(cancelTopData,id);
        } else {
            onCancelTopError(null);
        }

    }

    /**
     * Handles null bodies, unsuccessful bodies and network failures of the unpin request.
     */
    private void onCancelTopError(String msg) {
        MsgPrivateLetterInter msgPrivateLetterInter = getViewInterface();
        if (msgPrivateLetterInter == null) {
            return;
        }
        msgPrivateLetterInter.onCancelTopError(msg);
    }

    /**
     * Mirrors onToppingResult for deletion: only a non-null body with success set reaches the
     * view's onDelMsgPrivateLetterResult, together with the deleted id.
     */
    private void onDelMsgPrivateLetterResult(CommonResponse delData,String id) {
        MsgPrivateLetterInter msgPrivateLetterInter = getViewInterface();
        if (msgPrivateLetterInter == null) {
            return;
        }
        if (delData == null) {
            onDelMsgPrivateLetterError(null);
            return;
        }
        if (delData.isSuccess()) {
            msgPrivateLetterInter.onDelMsgPrivateLetterResult(delData,id);
        } else {
            onDelMsgPrivateLetterError(null);
        }

    }
    /**
     * Ends every failed delete, whatever its cause, with a null message.
     */
    private void onDelMsgPrivateLetterError(String msg) {
        MsgPrivateLetterInter msgPrivateLetterInter = getViewInterface();
        if (msgPrivateLetterInter == null) {
            return;
        }
        msgPrivateLetterInter.onDelMsgPrivateLetterError(msg);
    }
    /**
     * No id is passed back for reads, so the view gets only the response body.
     */
    private void onReadMsgPrivateLetterResult(CommonResponse<PrivateLetterData> readData) {
        MsgPrivateLetterInter msgPrivateLetterInter = getViewInterface();
        if (msgPrivateLetterInter == null) {
            return;
        }
        if (readData == null) {
            onReadMsgPrivateLetterError(null);
            return;
        }
        if (readData.isSuccess()) {
            msgPrivateLetterInter.onReadMsgPrivateLetterResult(readData);
        } else {
            onReadMsgPrivateLetterError(null);
        }

    }
    /**
     * Like the other error helpers, it does nothing once the view has detached.
     */
    private void onReadMsgPrivateLetterError(String msg) {
        MsgPrivateLetterInter msgPrivateLetterInter = getViewInterface();
        if (msgPrivateLetterInter == null) {
            return;
        }
        msgPrivateLetterInter.onReadMsgPrivateLetterError(msg);
    }

}
