/*
 * Fetches the article category list with one Retrofit call that takes no parameters and passes the
 * outcome to the ChooseClassifyInter view. getClassify enqueues the call. onGetClassifyResult
 * sorts the body into success or error, and onGetClassifyError covers a missing response and
 * network failures. Each handler returns silently when getViewInterface gives null. The call is
 * kept in classifyListCall so that cancelRequest can cancel it after the base presenter's own
 * cancel.
 */
package com.altalia.article.presenter;

import com.altalia.article.inter.ChooseClassifyInter;
import com.altalia.base.mvp.MVPBasePresenter;
import com.altalia.base.response.CommonListResponse;
import com.altalia.request.retrofit.ArticleDaoInter;
import com.altalia.response.article.ClassifyBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @Description: 获取文章分类
 */
public class ChooseClassifyPresenter extends MVPBasePresenter<ChooseClassifyInter> {

    private Call<CommonListResponse<ClassifyBean>> classifyListCall;

    @Override
    public void cancelRequest() {
        super.cancelRequest();
        cancelCall(classifyListCall);
    }

    /**
     * 获取分类列表
     */
    public void getClassify() {
        ArticleDaoInter dao = getRetrofit().create(ArticleDaoInter.class);
        classifyListCall = dao.getClassifyList();
        classifyListCall.enqueue(new Callback<CommonListResponse<ClassifyBean>>() {
            @Override
            public void onResponse(Call<CommonListResponse<ClassifyBean>> call, Response<CommonListResponse<ClassifyBean>> response) {
                if (response != null) {
                    onGetClassifyResult(response.body());
                } else {
                    onGetClassifyError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonListResponse<ClassifyBean>> call, Throwable t) {
                // Network failures reach the view with a null message. The Throwable is not read.
                onGetClassifyError(null);
            }
        });
    }

    private void onGetClassifyResult(CommonListResponse<ClassifyBean> data) {
        ChooseClassifyInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        // A non-2xx status leaves Retrofit's body null, and it lands here as an error without a
        // message.
        if (data == null) {
            inter.onGetClassifyError(null);
            return;
        }
        if (data.isSuccess()) {
            inter.onGetClassifyResult(data);
        } else {
            inter.onGetClassifyError(data.getMsg());
        }
    }

    private void onGetClassifyError(String msg) {
        ChooseClassifyInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        inter.onGetClassifyError(msg);
    }

}
