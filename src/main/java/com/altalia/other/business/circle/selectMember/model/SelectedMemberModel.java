/*
 * Supplies the member-selection model as an anonymous contract whose two methods build a Retrofit
 * service through ApiServiceFactory and return Observables for the presenter to subscribe to. It
 * holds no state of its own. Fetching members passes its arguments straight through as query
 * strings. Removing members wraps the circle id and the user id string in a JSON request body.
 */
package com.altalia.other.business.circle.selectMember.model;

import com.altalia.other.bean.base.BaseResultDataList;
import com.altalia.other.bean.base.BaseResultInfo;
import com.altalia.other.business.circle.selectMember.SelectMemberContract;
import com.altalia.other.business.circle.selectMember.presenter.SelectMemberPresenter;
import com.altalia.other.business.circle.selectMember.server.SelectMemberApi;
import com.altalia.other.framework.base.MVP.SuperMvp.SinglePresenter.BaseModel;
import com.altalia.other.network.ApiServiceFactory;
import com.altalia.response.bean.CircleUsersData;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

public class SelectedMemberModel extends BaseModel<SelectMemberPresenter, SelectMemberContract.IModel> {
    public SelectedMemberModel(SelectMemberPresenter presenter) {
        super(presenter);
    }

    @Override
    public SelectMemberContract.IModel getContract() {
        // Each call allocates a new stateless implementation; the presenter calls getContract once
        // per request, so nothing carries over between requests.
        return new SelectMemberContract.IModel() {

            @Override
            public Observable<BaseResultDataList<CircleUsersData>> getAllMemberData(String circle_id, String search, String page, String size) {
                return ApiServiceFactory.createService(SelectMemberApi.class)
                        .getAllMemberData(circle_id, search, page, size);
            }

            @Override
            public Observable<BaseResultInfo> kickCircleMore(String circle_id, String user_id) {
                Map<String, String> params = new HashMap<>();
                params.put("circle_id", circle_id);
                // The user_id argument is stored unchanged under the plural key user_ids, so the
                // server receives exactly the single string the caller built.
                params.put("user_ids", user_id);
                String jsonStr = new Gson().toJson(params);
                // Sent as a raw JSON body to kickCircleMore2 rather than the form-encoded
                // kickCircleMore, although both target the same endpoint path.
                RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonStr);
                return ApiServiceFactory.createService(SelectMemberApi.class)
                        .kickCircleMore2(body);
            }
        };
    }
}
