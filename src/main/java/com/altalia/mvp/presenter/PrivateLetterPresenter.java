/*
 * Runs the network actions of a private-letter screen: sending, listing, deleting, recalling and
 * clearing messages, shielding and unshielding a user, and fetching dialogue details. Each public
 * method creates a PrivateLetterDaoInter from the base presenter's Retrofit, stores the Call in a
 * field so cancelRequest can reach it, and enqueues it. The callback hands the body to a private
 * result method, which forwards it to the view only when a view is attached, the body is non-null
 * and isSuccess holds; otherwise it falls through to the matching error method. The message list
 * can also read locally stored unsent messages on a background thread and pass them to the view
 * with either outcome.
 */
package com.altalia.mvp.presenter;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.altalia.base.mvp.MVPBasePresenter;
import com.altalia.base.response.CommonResponse;
import com.altalia.db.bean.PrivateLetterSendFailedMsgDbData;
import com.altalia.db.helper.PrivateLetterHistoryDbHelper;
import com.altalia.home.msg.PrivateLetterActivity;
import com.altalia.mvp.inter.PrivateLetterInter;
import com.altalia.request.bean.PrivateLetterMsgListRequestBean;
import com.altalia.request.bean.PrivateLetterSendMsgRequestBean;
import com.altalia.request.bean.SignalIdRequestBean;
import com.altalia.request.retrofit.PrivateLetterDaoInter;
import com.altalia.response.bean.PrivateLetterData;
import com.altalia.response.bean.PrivateLetterLastData;
import com.altalia.response.bean.PrivateLetterMsgListData;
import com.altalia.utils.IgnoreAnnotationExclusionStrategy;
import com.altalia.utils.ListUtils;
import com.altalia.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The view is looked up through getViewInterface when each callback runs, not when the request
 * starts, so a response that arrives after the view is gone finds a null view and is dropped
 * without notice.
 */
public class PrivateLetterPresenter extends MVPBasePresenter<PrivateLetterInter> {
    /**
     * Each Call field holds only the most recent request of its kind; starting a new one
     * overwrites the field, so cancelRequest can reach only that latest call.
     */
    private Call<CommonResponse<PrivateLetterMsgListData>> mMsgListCall;
    private Call<CommonResponse<String>> mShieldCall;
    private Call<CommonResponse<String>> mUnShieldCall;
    private Call<CommonResponse<String>> mRecallMsgCall;
    private Call<CommonResponse<String>> mDelMsgCall;
    private Call<CommonResponse<PrivateLetterLastData>> mSendMsgCall;
    private Call<CommonResponse<String>> mClearMsgCall;
    private Call<CommonResponse<PrivateLetterData>> mDialogueDetailCall;

    @Override
    public void cancelRequest() {
        // The base presenter's cancellation runs first, then each stored call is passed to
        // cancelCall, including fields whose request was never started.
        super.cancelRequest();
        cancelCall(mMsgListCall);
        cancelCall(mShieldCall);
        cancelCall(mUnShieldCall);
        cancelCall(mRecallMsgCall);
        cancelCall(mDelMsgCall);
        cancelCall(mSendMsgCall);
        cancelCall(mDialogueDetailCall);
    }


    /**
     * The request bean is captured by the callback so that both success and error reach the view
     * with the same bean, letting the view tell which outgoing message the answer belongs to.
     */
    public void sendMsg(final PrivateLetterSendMsgRequestBean sendMsgRequestBean) {
        PrivateLetterDaoInter dao = getRetrofit().create(PrivateLetterDaoInter.class);
        // Unlike the other requests, this Gson is built with IgnoreAnnotationExclusionStrategy, so
        // any fields that strategy excludes are left out of the JSON body.
        String json = new GsonBuilder().setExclusionStrategies(new IgnoreAnnotationExclusionStrategy()).create().toJson(sendMsgRequestBean);
        // The body is sent as raw JSON with a UTF-8 content type rather than as form fields.
        mSendMsgCall = dao.sendMsg(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json));
        mSendMsgCall.enqueue(new Callback<CommonResponse<PrivateLetterLastData>>() {
            @Override
            public void onResponse(Call<CommonResponse<PrivateLetterLastData>> call, Response<CommonResponse<PrivateLetterLastData>> response) {
                // A non-null Response includes HTTP error statuses; Retrofit gives a null body for
                // those, and onSendMsgResult then reports an error.
                if (response != null) {
                    onSendMsgResult(response.body(), sendMsgRequestBean);
                } else {
                    onSendMsgError(null, sendMsgRequestBean);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<PrivateLetterLastData>> call, Throwable t) {
                // Network or conversion failures reach the view with a null message, so it must
                // supply its own error text.
                onSendMsgError(null, sendMsgRequestBean);
            }
        });
    }

    /**
     * Three cases end in the error path: no attached view, a null body, or a body whose isSuccess
     * is false; in the first case onSendMsgError also finds no view and does nothing.
     */
    private void onSendMsgResult(CommonResponse<PrivateLetterLastData> result, PrivateLetterSendMsgRequestBean sendMsgRequestBean) {
        PrivateLetterInter view = getViewInterface();
        if (view != null && result != null) {
            if (result.isSuccess()) {
                view.onSendMsgResult(result, sendMsgRequestBean);
            } else {
                onSendMsgError(null, sendMsgRequestBean);
            }
        } else {
            onSendMsgError(null, sendMsgRequestBean);
        }
    }

    private void onSendMsgError(String msg, PrivateLetterSendMsgRequestBean sendMsgRequestBean) {
        PrivateLetterInter view = getViewInterface();
        if (view != null) {
            view.onSendMsgError(msg, sendMsgRequestBean);
        }
    }


    /**
     * The query map carries dialogue_id, role_id and type as read from the request bean, each
     * added through StringUtils.buildMapKeyValue.
     */
    public void getMsgList(final PrivateLetterMsgListRequestBean requestBean) {
        PrivateLetterDaoInter dao = getRetrofit().create(PrivateLetterDaoInter.class);

        HashMap<String, String> params = new HashMap<>();
        StringUtils.buildMapKeyValue(params, "dialogue_id", requestBean.getDialogue_id());
        StringUtils.buildMapKeyValue(params, "role_id", requestBean.getRole_id());
        StringUtils.buildMapKeyValue(params, "type", requestBean.getType());
        mMsgListCall = dao.getMsgList(params);

        // The dialogue id is converted to a number only for the local database lookup; the server
        // request keeps the string.
        String dialogueIdStr = requestBean.getDialogue_id();
        long dialogueId = 0;
        // Only a non-empty, digits-only string is parsed: "123" gives 123, while "12a" or an empty
        // string leaves 0, and 0 turns off the database lookup below.
        if (!TextUtils.isEmpty(dialogueIdStr) && TextUtils.isDigitsOnly(dialogueIdStr)) {
            dialogueId = Long.parseLong(dialogueIdStr);
        }
        final long _dialogueId = dialogueId;
        // The flag is read into a local and then cleared on the bean, so a later call with the
        // same bean skips the database lookup unless the caller sets it again.
        final boolean canQueryDb = requestBean.isCanQueryDb();
        requestBean.setCanQueryDb(false);
        mMsgListCall.enqueue(new Callback<CommonResponse<PrivateLetterMsgListData>>() {
            @Override
            public void onResponse(Call<CommonResponse<PrivateLetterMsgListData>> call, final Response<CommonResponse<PrivateLetterMsgListData>> response) {
                // The stored unsent messages are read only when the flag was set and the id parsed
                // to a non-zero value; the query runs in doInBackground off the main thread, and
                // onPostExecute delivers the merged result back on the main thread.
                if (canQueryDb && _dialogueId != 0) {
                    new AsyncTask() {
                        @Override
                        protected Object doInBackground(Object[] params) {
                            return getSendFailedMsgFromDb(_dialogueId);
                        }

                        @Override
                        protected void onPostExecute(Object o) {
                            super.onPostExecute(o);
                            // The list passed here is null when the dialogue has no stored unsent
                            // messages, or a possibly empty list when some rows were stored.
                            onGetMsgListResult(response.body(), (ArrayList<PrivateLetterActivity.PrivateLetterMsgData>) o);
                        }
                    }.execute();
                } else {
                    // Without the database step the view receives a null unsent-message list on
                    // both success and error.
                    if (response != null) {
                        onGetMsgListResult(response.body(), null);
                    } else {
                        onGetMsgListError(null, null);
                    }
                }

            }

            @Override
            public void onFailure(Call<CommonResponse<PrivateLetterMsgListData>> call, Throwable t) {
                // On network failure the stored unsent messages are still loaded and handed to the
                // error callback, so the view can show them even when the server list could not be
                // fetched.
                if (canQueryDb && _dialogueId != 0) {
                    new AsyncTask() {
                        @Override
                        protected Object doInBackground(Object[] params) {
                            return getSendFailedMsgFromDb(_dialogueId);
                        }

                        @Override
                        protected void onPostExecute(Object o) {
                            super.onPostExecute(o);
                            onGetMsgListError(null, (ArrayList<PrivateLetterActivity.PrivateLetterMsgData>) o);
                        }
                    }.execute();
                } else {
                    onGetMsgListError(null, null);
                }
            }
        });

    }

    /**
     * Returns null, not an empty list, when the helper finds no rows; otherwise each row's JSON
     * content is parsed with plain Gson into a PrivateLetterMsgData.
     */
    private ArrayList<PrivateLetterActivity.PrivateLetterMsgData> getSendFailedMsgFromDb(long dialogueId) {
        List<PrivateLetterSendFailedMsgDbData> dbDataList = PrivateLetterHistoryDbHelper.getInstance().getPrivateLetterSendFailedMsg(dialogueId);
        // The count is 0 whenever ListUtils.isEmpty reports the list empty, which sends the method
        // to the null return.
        int count = ListUtils.isEmpty(dbDataList) ? 0 : dbDataList.size();
        if (count == 0) {
            return null;
        }
        // Capacity is sized to the row count, though the final list can be shorter.
        ArrayList<PrivateLetterActivity.PrivateLetterMsgData> msgDataArrayList = new ArrayList<>(count);
        Gson gson = new Gson();
        for (int i = 0; i < count; i++) {
            PrivateLetterSendFailedMsgDbData dbData = dbDataList.get(i);
            // A row whose JSON fails to parse is skipped silently: with 3 rows and one malformed,
            // the list holds 2 items, and if every row fails it is empty but non-null.
            try {
                PrivateLetterActivity.PrivateLetterMsgData msgData = gson.fromJson(dbData.getJsonContent(), PrivateLetterActivity.PrivateLetterMsgData.class);
                msgDataArrayList.add(msgData);
            } catch (Exception e) {
            }
        }
        return msgDataArrayList;
    }

    /**
     * The unsent-message list is passed along on every branch, so the view gets it whether the
     * server list succeeds or fails.
     */
    private void onGetMsgListResult(CommonResponse<PrivateLetterMsgListData> result, ArrayList<PrivateLetterActivity.PrivateLetterMsgData> sendFailedMsgList) {
        PrivateLetterInter view = getViewInterface();
        if (view != null && result != null) {
            if (result.isSuccess()) {
                view.onGetMsgListResult(result, sendFailedMsgList);
            } else {
                onGetMsgListError(null, sendFailedMsgList);
            }
        } else {
            onGetMsgListError(null, sendFailedMsgList);
        }
    }

    /**
     * The message argument is null at every call site here, so the view gets no server-supplied
     * text.
     */
    private void onGetMsgListError(String msg, ArrayList<PrivateLetterActivity.PrivateLetterMsgData> sendFailedMsgList) {
        PrivateLetterInter view = getViewInterface();
        if (view != null) {
            view.onGetMsgListError(msg, sendFailedMsgList);
        }
    }

    /**
     * The message id is wrapped in a SignalIdRequestBean as a JSON body, and is echoed to the view
     * on success so it can remove that entry; the error path carries no id.
     */
    public void delMsg(final String msgId) {
        PrivateLetterDaoInter dao = getRetrofit().create(PrivateLetterDaoInter.class);
        SignalIdRequestBean requestBean = new SignalIdRequestBean();
        requestBean.setId(msgId);
        Gson gson = new Gson();
        String json = gson.toJson(requestBean);
        mDelMsgCall = dao.delMsg(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json));
        mDelMsgCall.enqueue(new Callback<CommonResponse<String>>() {
            @Override
            public void onResponse(Call<CommonResponse<String>> call, Response<CommonResponse<String>> response) {
                if (response != null) {
                    onDelMsgResult(response.body(), msgId);
                } else {
                    onDelMsgError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<String>> call, Throwable t) {
                onDelMsgError(null);
            }
        });
    }

    /**
     * Same three-way check as the other result handlers: no view, null body or an unsuccessful
     * body all end in onDelMsgError.
     */
    private void onDelMsgResult(CommonResponse<String> result, String msgId) {
        PrivateLetterInter view = getViewInterface();
        if (view != null && result != null) {
            if (result.isSuccess()) {
                view.onDelMsgResult(result, msgId);
            } else {
                onDelMsgError(null);
            }
        } else {
            onDelMsgError(null);
        }
    }

    private void onDelMsgError(String msg) {
        PrivateLetterInter view = getViewInterface();
        if (view != null) {
            view.onDelMsgError(msg);
        }
    }

    /**
     * Built the same way as delMsg but sent to the recall endpoint; the id again returns to the
     * view only on success.
     */
    public void recallMsg(final String msgId) {
        PrivateLetterDaoInter dao = getRetrofit().create(PrivateLetterDaoInter.class);
        SignalIdRequestBean requestBean = new SignalIdRequestBean();
        requestBean.setId(msgId);
        Gson gson = new Gson();
        String json = gson.toJson(requestBean);
        mRecallMsgCall = dao.recallMsg(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json));
        mRecallMsgCall.enqueue(new Callback<CommonResponse<String>>() {
            @Override
            public void onResponse(Call<CommonResponse<String>> call, Response<CommonResponse<String>> response) {
                if (response != null) {
                    onRecallMsgResult(response.body(), msgId);
                } else {
                    onRecallMsgError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<String>> call, Throwable t) {
                onRecallMsgError(null);
            }
        });
    }

    /**
     * A successful recall passes both the response and the original id, so the view can update the
     * matching message in place.
     */
    private void onRecallMsgResult(CommonResponse<String> result, String msgId) {
        PrivateLetterInter view = getViewInterface();
        if (view != null && result != null) {
            if (result.isSuccess()) {
                view.onRecallMsgResult(result, msgId);
            } else {
                onRecallMsgError(null);
            }
        } else {
            onRecallMsgError(null);
        }
    }

    private void onRecallMsgError(String msg) {
        PrivateLetterInter view = getViewInterface();
        if (view != null) {
            view.onRecallMsgError(msg);
        }
    }


    /**
     * The clear request reuses PrivateLetterMsgListRequestBean with only dialogue_id set; plain
     * Gson omits null fields, so the body carries whatever non-null fields the fresh bean holds.
     */
    public void clearMsg(final String dialogueId) {
        PrivateLetterDaoInter dao = getRetrofit().create(PrivateLetterDaoInter.class);
        PrivateLetterMsgListRequestBean requestBean = new PrivateLetterMsgListRequestBean();
        requestBean.setDialogue_id(dialogueId);
        Gson gson = new Gson();
        String json = gson.toJson(requestBean);
        mClearMsgCall = dao.clearMsg(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json));
        mClearMsgCall.enqueue(new Callback<CommonResponse<String>>() {
            @Override
            public void onResponse(Call<CommonResponse<String>> call, Response<CommonResponse<String>> response) {
                if (response != null) {
                    onClearMsgResult(response.body(), dialogueId);
                } else {
                    onClearMsgError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<String>> call, Throwable t) {
                onClearMsgError(null);
            }
        });
    }

    /**
     * The dialogue id comes from the callback's captured parameter rather than the response, so
     * the view learns which conversation was cleared.
     */
    private void onClearMsgResult(CommonResponse<String> result, String dialogueId) {
        PrivateLetterInter view = getViewInterface();
        if (view != null && result != null) {
            if (result.isSuccess()) {
                view.onClearMsgResult(result, dialogueId);
            } else {
                onClearMsgError(null);
            }
        } else {
            onClearMsgError(null);
        }
    }

    private void onClearMsgError(String msg) {
        PrivateLetterInter view = getViewInterface();
        if (view != null) {
            view.onClearMsgError(msg);
        }
    }


    /**
     * Sets touid instead of id on the SignalIdRequestBean; the view's success callback receives
     * only the response and no user id.
     */
    public void shieldUser(final String touid) {
        PrivateLetterDaoInter dao = getRetrofit().create(PrivateLetterDaoInter.class);
        SignalIdRequestBean requestBean = new SignalIdRequestBean();
        requestBean.setTouid(touid);
        Gson gson = new Gson();
        String json = gson.toJson(requestBean);
        mShieldCall = dao.shield(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json));
        mShieldCall.enqueue(new Callback<CommonResponse<String>>() {
            @Override
            public void onResponse(Call<CommonResponse<String>> call, Response<CommonResponse<String>> response) {
                if (response != null) {
                    onShieldUserResult(response.body());
                } else {
                    onShieldUserError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<String>> call, Throwable t) {
                onShieldUserError(null);
            }
        });
    }

    /**
     * Same three-way check: a missing view, a null body or isSuccess false all lead to
     * onShieldUserError.
     */
    private void onShieldUserResult(CommonResponse<String> result) {
        PrivateLetterInter view = getViewInterface();
        if (view != null && result != null) {
            if (result.isSuccess()) {
                view.onShieldUserResult(result);
            } else {
                onShieldUserError(null);
            }
        } else {
            onShieldUserError(null);
        }
    }

    private void onShieldUserError(String msg) {
        PrivateLetterInter view = getViewInterface();
        if (view != null) {
            view.onShieldUserError(msg);
        }
    }


    /**
     * Mirrors shieldUser, sending the same touid-only body to the unShield endpoint.
     */
    public void unShieldUser(final String touid) {
        PrivateLetterDaoInter dao = getRetrofit().create(PrivateLetterDaoInter.class);
        SignalIdRequestBean requestBean = new SignalIdRequestBean();
        requestBean.setTouid(touid);
        Gson gson = new Gson();
        String json = gson.toJson(requestBean);
        mUnShieldCall = dao.unShield(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json));
        mUnShieldCall.enqueue(new Callback<CommonResponse<String>>() {
            @Override
            public void onResponse(Call<CommonResponse<String>> call, Response<CommonResponse<String>> response) {
                if (response != null) {
                    onUnShieldUserResult(response.body());
                } else {
                    onUnShieldUserError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<String>> call, Throwable t) {
                onUnShieldUserError(null);
            }
        });
    }

    /**
     * On success the view receives the response together with the literal 0 as its second
     * argument.
     */
    private void onUnShieldUserResult(CommonResponse<String> result) {
        PrivateLetterInter view = getViewInterface();
        if (view != null && result != null) {
            if (result.isSuccess()) {
                view.onUnShieldUserResult(result,0);
            } else {
                onUnShieldUserError(null);
            }
        } else {
            onUnShieldUserError(null);
        }
    }

    private void onUnShieldUserError(String msg) {
        PrivateLetterInter view = getViewInterface();
        if (view != null) {
            view.onUnShieldUserError(msg);
        }
    }

    /**
     * The id goes straight to the DAO method instead of into a JSON body, and the call is stored
     * so cancelRequest can cancel it.
     */
    public void getDialogueDetail(String id) {
        PrivateLetterDaoInter dao = getRetrofit().create(PrivateLetterDaoInter.class);
        mDialogueDetailCall = dao.getDialogueDetail(id);
        mDialogueDetailCall.enqueue(new Callback<CommonResponse<PrivateLetterData>>() {
            @Override
            public void onResponse(Call<CommonResponse<PrivateLetterData>> call, Response<CommonResponse<PrivateLetterData>> response) {
                if (response != null) {
                    onGetDialogueDetailResult(response.body());
                } else {
                    onGetDialogueDetailError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<PrivateLetterData>> call, Throwable t) {
                onGetDialogueDetailError(null);
            }
        });
    }

    /**
     * Only a successful body with an attached view reaches onGetDialogueDetailResult; every other
     * case reports an error with a null message.
     */
    private void onGetDialogueDetailResult(CommonResponse<PrivateLetterData> result) {
        PrivateLetterInter view = getViewInterface();
        if (view != null && result != null) {
            if (result.isSuccess()) {
                view.onGetDialogueDetailResult(result);
            } else {
                onGetDialogueDetailError(null);
            }
        } else {
            onGetDialogueDetailError(null);
        }
    }

    private void onGetDialogueDetailError(String msg) {
        PrivateLetterInter view = getViewInterface();
        if (view != null) {
            view.onGetDialogueDetailError(msg);
        }
    }
}
