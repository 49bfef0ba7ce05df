package com.altalia.mvp.inter;

import com.altalia.base.response.CommonResponse;
import com.altalia.response.bean.CommentResultData;

/**
 * 评论露营地数据接口
 */

public interface CampUploadImgInter extends UploadImageInter {

    //评论露营地成功
    void onCommentResult(CommonResponse<CommentResultData> response);
    //评论露营地出错
    void onCommentError(String error);
}
