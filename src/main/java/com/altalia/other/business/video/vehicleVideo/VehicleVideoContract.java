/*
 * Defines the view, presenter and model roles for loading a vehicle's video list. The presenter
 * takes int paging values, the model takes them as strings and returns an Observable, and the view
 * receives a result code, a refresh flag and the list.
 */
package com.altalia.other.business.video.vehicleVideo;

import com.altalia.other.bean.base.BaseResultDataList;
import com.altalia.response.bean.DynamicsNewData;

import java.util.List;

import rx.Observable;

public interface VehicleVideoContract {
    interface IView {
        void videoListDataResult(int resultCode, boolean isRefresh,List<DynamicsNewData> list);
    }

    interface IPresenter {
        void getVideoLists(final boolean pullToRefresh, final int mPage, int limit,String rv_id);
    }

    interface IModel {
        //视频列表
        Observable<BaseResultDataList<DynamicsNewData>> getVideoLists(String page, String size, String rv_id);
    }
}
