/*
 * Binds the video holder: after the parent binding, it finds the required static video area as a
 * plain View and the content text as a CTextView, and reads two margins in pixels from resources.
 * unbind nulls the two view references and then calls the parent's unbind; the margin ints are
 * left as they are.
 */
package com.altalia.ait.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.internal.Utils;

import com.altalia.main.R;
import com.altalia.ui.utils.CTextView;

public class RvNormalOnlyVideoViewHolder_ViewBinding extends RvCommonInfoViewHolder_ViewBinding {
    private RvNormalOnlyVideoViewHolder target;

    public RvNormalOnlyVideoViewHolder_ViewBinding(RvNormalOnlyVideoViewHolder target, View source) {
        super(target, source);
        this.target = target;
        target.mVideoStaticViewStub = Utils.findRequiredView(source, R.id.common_info_video_static_viewStub, "field 'mVideoStaticViewStub'");
        target.contentView = Utils.findRequiredViewAsType(source, R.id.common_info_content_textView, "field 'contentView'", CTextView.class);
        Context context = source.getContext();
        Resources res = context.getResources();
        target.mSmallMargin = res.getDimensionPixelSize(R.dimen.standard_s_small_margin);
        target.mVerticalMargin = res.getDimensionPixelSize(R.dimen.vertical_margin);
    }

    @Override
    public void unbind() {
        RvNormalOnlyVideoViewHolder target = this.target;
        // Nulling target first means a repeated unbind throws instead of clearing the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mVideoStaticViewStub = null;
        target.contentView = null;
        super.unbind();
    }
}
