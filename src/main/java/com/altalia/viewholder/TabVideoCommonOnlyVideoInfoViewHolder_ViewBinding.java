/*
 * Extends the CommonInfoViewHolder binding. The super constructor binds the shared fields first;
 * this constructor then binds the row's own text views and layout parts. It also copies four pixel
 * dimensions and two strings from resources into the holder. unbind nulls this class's view fields
 * and then hands over to the base unbind; a second call throws.
 */
package com.altalia.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.altalia.main.R;

public class TabVideoCommonOnlyVideoInfoViewHolder_ViewBinding extends CommonInfoViewHolder_ViewBinding {
  private TabVideoCommonOnlyVideoInfoViewHolder target;

  public TabVideoCommonOnlyVideoInfoViewHolder_ViewBinding(TabVideoCommonOnlyVideoInfoViewHolder target,
      View source) {
    super(target, source);

    // Kept apart from the base class's reference so that this unbind can null the subclass fields.
    this.target = target;

    target.mVideoContentTextView = Utils.findRequiredViewAsType(source, R.id.video_static_content_textView, "field 'mVideoContentTextView'", TextView.class);
    target.topTitleText = Utils.findRequiredViewAsType(source,R.id.top_title_text,"field 'topTitleText'",TextView.class);
    target.topNickName = Utils.findRequiredViewAsType(source,R.id.top_nickname,"field 'topNickName'",TextView.class);
    target.topCommentNum = Utils.findRequiredViewAsType(source, R.id.top_comment_num, "field 'topCommentNum'",TextView.class);
    target.mNormalView = Utils.findRequiredView(source, R.id.normal_layout, "field 'mNormalView'");
    target.mCommonMainLayout = Utils.findRequiredView(source, R.id.common_info_main_layout, "field 'mCommonMainLayout'");
    target.mVideoStaticViewStub = Utils.findRequiredView(source, R.id.common_info_video_static_viewStub, "field 'mVideoStaticViewStub'");

    Context context = source.getContext();
    Resources res = context.getResources();
    // These dimensions and strings are copied into plain fields, and unbind does not reset them.
    target.viewSize2 = res.getDimensionPixelSize(R.dimen.standard_s_micro_margin);
    target.viewSize5 = res.getDimensionPixelSize(R.dimen.view_size_5);
    target.viewSize10 = res.getDimensionPixelSize(R.dimen.standard_s_small_margin);
    target.mVerticalMargin = res.getDimensionPixelSize(R.dimen.vertical_margin);

    target.mVideoInfoStr = res.getString(R.string.video_info_str);
    target.topCommentStr = res.getString(R.string.top_comment_str);
  }

  @Override
  public void unbind() {
    TabVideoCommonOnlyVideoInfoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoContentTextView = null;
    target.topTitleText = null;
    target.topNickName = null;
    target.topCommentNum = null;
    target.mNormalView = null;
    target.mCommonMainLayout = null;
    target.mVideoStaticViewStub = null;
    // The base unbind runs last and clears the shared fields.
    super.unbind();
  }
}
