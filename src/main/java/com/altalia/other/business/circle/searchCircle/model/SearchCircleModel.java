/*
 * Builds the circle search request. The contract object puts search, type, page and size into a
 * string map and returns the API service's search observable without subscribing, so the presenter
 * decides threading and subscription.
 */
package com.altalia.other.business.circle.searchCircle.model;

import com.altalia.other.bean.base.BaseResultDataList;
import com.altalia.other.business.circle.searchCircle.SearchCircleContract;
import com.altalia.other.business.circle.searchCircle.presenter.SearchCirclePresenter;
import com.altalia.other.business.circle.searchCircle.server.SearchCircleApi;
import com.altalia.other.framework.base.MVP.SuperMvp.SinglePresenter.BaseModel;
import com.altalia.other.network.ApiServiceFactory;
import com.altalia.response.bean.CircleData;
import com.altalia.utils.StringUtils;

import java.util.HashMap;

import rx.Observable;

public class SearchCircleModel extends BaseModel<SearchCirclePresenter, SearchCircleContract.IModel> {
    public SearchCircleModel(SearchCirclePresenter presenter) {
        super(presenter);
    }

    @Override
    public SearchCircleContract.IModel getContract() {
        // A new stateless anonymous contract is returned on each call.
        return new SearchCircleContract.IModel() {


            @Override
            public Observable<BaseResultDataList<CircleData>> searchCircle(String search, String page, String size) {
                // The same four keys are built for every call; type is always passed as an empty
                // string, and page and size arrive already converted to strings by the presenter.
                HashMap<String, String> map = new HashMap<>();
                StringUtils.buildMapKeyValue(map, "search", search);
                StringUtils.buildMapKeyValue(map, "type", "");
                StringUtils.buildMapKeyValue(map, "page", page);
                StringUtils.buildMapKeyValue(map, "size", size);
                return ApiServiceFactory.createService(SearchCircleApi.class).search(map);
            }
        };
    }
}
