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
     * requestResultType is 0 with the members and memberCount, 1 after a network failure and 2
     * when no data came back.
     */
    void onMemberDatasResult(int requestResultType, List<CircleUsersData> datas, int memberCount);

    void onLeaveCircleFailed(String errorMsg);
}
