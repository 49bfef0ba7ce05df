/*
 * Finds each annotated view of a ShieldItemViewHolder in the row view and routes taps on the
 * unshield text to the holder's onClick through ButterKnife's DebouncingOnClickListener. It also
 * reads two pixel dimensions from resources. unbind reverses this once: it nulls the fields and
 * detaches the listener, and a second call throws.
 */
package com.altalia.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;

public class ShieldItemViewHolder_ViewBinding implements Unbinder {
  private ShieldItemViewHolder target;

  /**
   * Keeps the clickable view so that unbind can still remove its listener after the holder field
   * has been nulled.
   */
  private View view2131429932;

  public ShieldItemViewHolder_ViewBinding(final ShieldItemViewHolder target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw, naming the given field text, when the layout lacks the id,
    // so a missing view fails at bind time.
    target.mAvatarImageView = Utils.findRequiredViewAsType(source, R.id.shield_user_avatar_imageView, "field 'mAvatarImageView'", ImageView.class);
    target.mNickNameTextView = Utils.findRequiredViewAsType(source, R.id.shield_user_nickName_textView, "field 'mNickNameTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shield_user_unShield_textView, "field 'mUnShieldTextView' and method 'onClick'");
    target.mUnShieldTextView = Utils.castView(view, R.id.shield_user_unShield_textView, "field 'mUnShieldTextView'", TextView.class);
    view2131429932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSmallLineView = Utils.findRequiredView(source, R.id.common_new_small_line_view, "field 'mSmallLineView'");

    Context context = source.getContext();
    Resources res = context.getResources();
    // These are whole-pixel values, and the holder constructor reads them right after binding to
    // size the avatar and the divider margin.
    target.mAvatarSize = res.getDimensionPixelSize(R.dimen.user_avatar_small_size);
    target.mSmallMargin = res.getDimensionPixelSize(R.dimen.standard_s_small_margin);
  }

  @Override
  public void unbind() {
    ShieldItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatarImageView = null;
    target.mNickNameTextView = null;
    target.mUnShieldTextView = null;
    target.mSmallLineView = null;

    view2131429932.setOnClickListener(null);
    view2131429932 = null;
  }
}
