/*
 * Fills the holder's annotated fields after the base binding has run: dimension resources become
 * pixel sizes, required views are looked up in the inflated item, and format strings are read
 * once. unbind clears the view references this class set, then lets the base class clear its own.
 */
package com.altalia.viewholder;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.altalia.main.R;

public class CommonOnlyVideoInfoViewHolder_ViewBinding extends CommonInfoViewHolder_ViewBinding {
    private CommonOnlyVideoInfoViewHolder target;

    public CommonOnlyVideoInfoViewHolder_ViewBinding(CommonOnlyVideoInfoViewHolder target, View source) {
        super(target, source);

        this.target = target;

        Resources res = source.getContext().getResources();
        // getDimensionPixelSize rounds each dimension to whole pixels, so these fields hold pixel
        // counts that are ready for padding and margins.
        target.viewSize2 = res.getDimensionPixelSize(R.dimen.standard_s_micro_margin);
        target.viewSize5 = res.getDimensionPixelSize(R.dimen.view_size_5);
        target.viewSize10 = res.getDimensionPixelSize(R.dimen.standard_s_small_margin);

        target.mVerticalMargin = res.getDimensionPixelSize(R.dimen.vertical_margin);
        // findRequiredView throws if the id is missing from the layout; the quoted text names the
        // field in that error.
        target.mVideoStaticViewStub = Utils.findRequiredView(source, R.id.common_info_video_static_viewStub,
                "field 'mVideoStaticViewStub'");

        target.topTitleText = Utils.findRequiredViewAsType(source, R.id.top_title_text,
                "field 'topTitleText'", TextView.class);
        target.topNickName = Utils.findRequiredViewAsType(source, R.id.top_nickname,
                "field 'topNickName'", TextView.class);
        target.topCommentNum = Utils.findRequiredViewAsType(source, R.id.top_comment_num,
                "field 'topCommentNum'", TextView.class);
        target.mNormalView = Utils.findRequiredView(source, R.id.normal_layout,
                "field 'mNormalView'");

        target.mCommonMainLayout = Utils.findRequiredView(source, R.id.common_info_main_layout,
                "field 'mCommonMainLayout'");

        // Format strings are read once here; updateData later fills topCommentStr with the reply
        // count.
        target.mVideoInfoStr = res.getString(R.string.video_info_str);
        target.topCommentStr = res.getString(R.string.top_comment_str);
    }

    @Override
    public void unbind() {
        CommonOnlyVideoInfoViewHolder target = this.target;
        // A second unbind on the same binding throws, because target is cleared just below.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Only view fields are nulled; the pixel sizes and strings stay on the holder.
        target.mVideoStaticViewStub = null;
        target.topTitleText = null;
        target.topNickName = null;
        target.topCommentNum = null;
        target.mNormalView = null;

        target.mCommonMainLayout = null;

        // The base class clears its own bindings last.
        super.unbind();
    }
}
