/*
 * Success and failure callbacks for changing a password; success receives an untyped
 * CommonResponse.
 */
package com.altalia.mvp.inter;

import com.altalia.base.mvp.MVPBaseInter;
import com.altalia.base.response.CommonResponse;

public interface ModifyPasswordInter extends MVPBaseInter {
    void onModifyPasswordResult(CommonResponse commonResponse);

    void onModifyPasswordError(String detailMsg);
}
