package com.altalia.mvp.inter;

import com.altalia.base.response.CommonResponse;
import com.altalia.response.bean.CircleUsersData;

import java.util.List;

/**
 * Adds leave and member-list callbacks to the join callbacks it inherits.
 */
public interface LeaveCircleInter extends JoinCircleInter {
    void onLeaveCircleResult(CommonResponse commonResponse);

    /**
     * currentPage and totalPage let the view tell whether more member pages remain.
     */
    void onMemberDatasResult(int totalPage, List<CircleUsersData> datas, int currentPage);

    void onLeaveCircleFailed(String errorMsg);
}
