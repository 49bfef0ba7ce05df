/*
 * Reports the outcome of unshielding a user; success also carries an index.
 */
package com.altalia.mvp.inter;

import com.altalia.base.response.CommonResponse;

public interface UnShieldUserInter {

    void onUnShieldUserResult(CommonResponse<String> response, int index);

    void onUnShieldUserError(String msg);
}
