/*
 * Shield-user outcome callbacks; unlike most here, it extends no base interface.
 */
package com.altalia.mvp.inter;

import com.altalia.base.response.CommonResponse;

public interface ShieldUserInter {
    void onShieldUserResult(CommonResponse<String> response);

    void onShieldUserError(String detailMsg);
}
