/*
 * Fetches the tag list through one Retrofit call and passes it to EditTagInter. The body goes to
 * onGetMyTagResult, which separates success from server error. A missing response or a network
 * failure goes to onGetMyTagError with a null message. Each handler returns without effect when
 * getViewInterface gives null, and tagListCall keeps the call for cancelRequest.
 */
package com.altalia.article.presenter;

import com.altalia.article.inter.EditTagInter;
import com.altalia.base.mvp.MVPBasePresenter;
import com.altalia.base.response.CommonListResponse;
import com.altalia.request.retrofit.ArticleDaoInter;
import com.altalia.response.article.TagBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @Description: 编辑页标签操作相关接口
 */
public class EditTagPresenter extends MVPBasePresenter<EditTagInter> {

    private Call<CommonListResponse<TagBean>> tagListCall;

    @Override
    public void cancelRequest() {
        super.cancelRequest();
        cancelCall(tagListCall);
    }

    /**
     * 获取我的标签列表
     */
    public void getMyTagList() {
        ArticleDaoInter dao = getRetrofit().create(ArticleDaoInter.class);
        tagListCall = dao.getTagList();
        tagListCall.enqueue(new Callback<CommonListResponse<TagBean>>() {

            @Override
            public void onResponse(Call<CommonListResponse<TagBean>> call,
                                   Response<CommonListResponse<TagBean>> response) {
                if (response != null) {
                    onGetMyTagResult(response.body());
                } else {
                    onGetMyTagError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonListResponse<TagBean>> call, Throwable t) {
                // The Throwable is dropped, so the view only learns that the load failed.
                onGetMyTagError(null);
            }
        });
    }

    private void onGetMyTagResult(CommonListResponse<TagBean> data) {
        EditTagInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        // A non-2xx status arrives here as a null body and is reported without a message. A body
        // whose success flag is false passes its server msg instead.
        if (data == null) {
            inter.onGetMyTagError(null);
            return;
        }
        if (data.isSuccess()) {
            inter.onGetMyTagResult(data);
        } else {
            inter.onGetMyTagError(data.getMsg());
        }
    }

    private void onGetMyTagError(String msg) {
        EditTagInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        inter.onGetMyTagError(msg);
    }

}
