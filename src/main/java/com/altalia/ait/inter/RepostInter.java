/*
 * View callbacks for a repost request: success carries the raw response, and failure carries a
 * message.
 */
package com.altalia.ait.inter;

import com.altalia.base.mvp.MVPBaseInter;
import com.altalia.base.response.CommonResponse;

public interface RepostInter extends MVPBaseInter {
    void onRepostLimoNewsSuccess(CommonResponse response);

    void onRepostLimoNewsFailed(String msg);
}
