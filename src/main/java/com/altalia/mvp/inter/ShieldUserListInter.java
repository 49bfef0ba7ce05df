/*
 * Callbacks for loading the shielded-user list as ShieldListData, plus unshield callbacks
 * inherited from UnShieldUserInter.
 */
package com.altalia.mvp.inter;

import com.altalia.base.mvp.MVPBaseInter;
import com.altalia.base.response.CommonResponse;
import com.altalia.response.bean.ShieldListData;

public interface ShieldUserListInter extends UnShieldUserInter, MVPBaseInter {
    void onGetShieldUserListResult(CommonResponse<ShieldListData> response);

    void onGetShieldUserListError(String detailMsg);
}
