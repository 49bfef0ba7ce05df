/*
 * Binds NickNameActivity's views and resources: the edit field, the clear icon, which is both a
 * field and a click target, and the back image. Clicks on both images go to the activity's onClick
 * through debouncing listeners, and maxNickNameLen is read from an integer resource. The
 * one-argument constructor searches the activity window's decor view. unbind clears the fields and
 * listeners and throws if called again.
 */
package com.altalia.home.mine;

import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;

public final class NickNameActivity_ViewBinding implements Unbinder {
  private NickNameActivity target;

  private View nickNameImageView;

  private View titleLayoutLeftImageView;

  public NickNameActivity_ViewBinding(NickNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NickNameActivity_ViewBinding(final NickNameActivity target, View source) {
    this.target = target;

    View view;
    target.mNickNameEditText = Utils.findRequiredViewAsType(source, R.id.nick_name_editText, "field 'mNickNameEditText'", EditText.class);
    // The clear icon is looked up once and then cast, because the same view fills a field and
    // takes a click listener; a missing id throws while binding.
    view = Utils.findRequiredView(source, R.id.nick_name_imageView, "field 'mNickNameImageView' and method 'onClick'");
    target.mNickNameImageView = Utils.castView(view, R.id.nick_name_imageView, "field 'mNickNameImageView'", ImageView.class);
    nickNameImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_layout_left_imageView, "method 'onClick'");
    titleLayoutLeftImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    Resources res = source.getContext().getResources();
    // Read once at bind time; initView uses it to cap the initial cursor position.
    target.maxNickNameLen = res.getInteger(R.integer.max_nickName_input);
  }

  @Override
  public void unbind() {
    NickNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNickNameEditText = null;
    target.mNickNameImageView = null;

    // The listeners are removed so these views no longer call back into the released activity.
    nickNameImageView.setOnClickListener(null);
    nickNameImageView = null;
    titleLayoutLeftImageView.setOnClickListener(null);
    titleLayoutLeftImageView = null;
  }
}
