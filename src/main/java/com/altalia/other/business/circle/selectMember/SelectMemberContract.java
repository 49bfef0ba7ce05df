package com.altalia.other.business.circle.selectMember;

import com.altalia.other.bean.base.BaseResultDataList;
import com.altalia.other.bean.base.BaseResultInfo;
import com.altalia.response.bean.CircleUsersData;

import java.util.List;

import rx.Observable;

/**
 * Contract for picking circle members and removing several of them in one request.
 */
public interface SelectMemberContract {
    interface IModel {
        Observable<BaseResultDataList<CircleUsersData>> getAllMemberData(String circleId, String filter,String sort,String search);

        /**
         * uids is one string; the adapter builds it as comma-separated ids.
         */
        Observable<BaseResultInfo> kickCircleMore(String circleId, String uids);
    }

    interface IPresenter {
        void getAllMemberData(boolean pullToRefresh, String circleId, String filterType,int filter_isadmin, int filter_type);

        /**
         * Takes the nicknames as well as the ids, separately from the ids themselves.
         */
        void kickCircleMore(String circleId, String uids,String nickNames);
    }

    interface IView {

        void setAllMemberDataResult(int resultType, boolean pullToRefresh, List<CircleUsersData> result);

        void kickCircleMoreResult(int resultType);
    }
}
