/*
 * Declares the three roles of circle search. The presenter takes page numbers as ints, the model
 * takes them as strings and returns an observable response, and the view receives a result type,
 * the pull flag and the list.
 */
package com.altalia.other.business.circle.searchCircle;

import com.altalia.other.bean.base.BaseResultDataList;
import com.altalia.response.bean.CircleData;

import java.util.List;

import rx.Observable;

public interface SearchCircleContract  {


    interface IPresenter {
        void searchCircle(boolean isPull,String search, int page,int limit);
    }
    interface IModel {
        Observable<BaseResultDataList<CircleData>> searchCircle(String search, String page, String size);
    }
    interface IView {
        void setSearchCircleDataResult(int what , boolean isPull,List<CircleData> list);
    }


}
