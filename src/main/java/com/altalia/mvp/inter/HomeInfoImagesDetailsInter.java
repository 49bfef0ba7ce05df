/*
 * Result and error callbacks for an image detail view covering load, like and comment; unlike
 * HomeInfoDetailsInter, the like callbacks carry no id, so the implementer must already know which
 * item is shown.
 */
package com.altalia.mvp.inter;

import com.altalia.base.mvp.MVPBaseInter;
import com.altalia.base.response.CommonResponse;
import com.altalia.response.bean.CommentResultData;
import com.altalia.response.bean.HomeInfoDetailData;

public interface HomeInfoImagesDetailsInter extends MVPBaseInter {

    void onGetHomeInfoImagesDetailsResult(CommonResponse<HomeInfoDetailData> response);

    void onGetHomeInfoImagesDetailsError(String detailMsg);

    void onThumbsUpResult(CommonResponse<String> response);

    void onThumbsUpError(String detailMsg);

    void onCommentResult(CommonResponse<CommentResultData> response);

    void onCommentError(String detailMsg);
}
