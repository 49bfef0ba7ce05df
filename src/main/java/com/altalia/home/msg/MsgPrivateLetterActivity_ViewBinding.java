package com.altalia.home.msg;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewStub;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.base.mvplist.BaseListActivity_ViewBinding;
import com.altalia.main.R;

public class MsgPrivateLetterActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private MsgPrivateLetterActivity target;

  private View view7f0b0ae0;

  public MsgPrivateLetterActivity_ViewBinding(MsgPrivateLetterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MsgPrivateLetterActivity_ViewBinding(final MsgPrivateLetterActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mNoPrivateLetterViewStub = Utils.findRequiredViewAsType(source, R.id.no_private_letter_viewStub, "field 'mNoPrivateLetterViewStub'", ViewStub.class);
    View view;
    view = Utils.findRequiredView(source, R.id.title_layout_left_imageView, "method 'onClick'");
    view7f0b0ae0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    Resources resources = source.getContext().getResources();
    target.mToppingStr = resources.getString(R.string.topping_str);
    target.mUnTopStr = resources.getString(R.string.un_top_str);
  }

  @Override
  public void unbind() {
    MsgPrivateLetterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNoPrivateLetterViewStub = null;

    view7f0b0ae0.setOnClickListener(null);
    view7f0b0ae0 = null;

    super.unbind();
  }
}
