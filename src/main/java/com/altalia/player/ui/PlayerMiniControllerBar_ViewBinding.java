/*
 * ButterKnife view binding for PlayerMiniControllerBar. It finds the play/pause and orientation
 * buttons by id and routes their clicks to the bar's onClick through a debouncing listener. It
 * also loads the auto-hide delay resource into the bar. unbind detaches both click listeners.
 */
package com.altalia.player.ui;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;

public final class PlayerMiniControllerBar_ViewBinding implements Unbinder {
  private PlayerMiniControllerBar target;

  private View playPauseView;
  private View fullScreenModelView;

  public PlayerMiniControllerBar_ViewBinding(PlayerMiniControllerBar target) {
    // The bar is both the binding target and the view its children are searched in.
    this(target, target);
  }

  public PlayerMiniControllerBar_ViewBinding(final PlayerMiniControllerBar target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing, so the inflated layout must contain both
    // buttons.
    view = Utils.findRequiredView(source, R.id.player_mini_controller_full_screen_model_imageButton, "method 'onClick'");
    fullScreenModelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.player_mini_controller_play_pause_imageButton, "method 'onClick'");
    playPauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    // This fills the @BindInt field, so the value is ready by the time initView returns.
    target.mPlayerBarAnimationDuration = res.getInteger(R.integer.player_bar_animation_duration);
  }

  @Override
  public void unbind() {
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    fullScreenModelView.setOnClickListener(null);
    fullScreenModelView = null;
    playPauseView.setOnClickListener(null);
    playPauseView = null;
  }
}
