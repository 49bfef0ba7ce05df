/*
 * Holds the activity so that unbind() can clear its player field. The one-argument constructor
 * searches the window's decor view, so the layout must already be set. The two-argument
 * constructor searches any given root.
 */
package com.altalia.activity;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.altalia.main.R;
import com.altalia.player.FullScreenVideoPlayer;

/**
 * Binds the views of SimplePlayerActivity; unbind() clears them once.
 */
public class SimplePlayerActivity_ViewBinding implements Unbinder {
  private SimplePlayerActivity target;

  public SimplePlayerActivity_ViewBinding(SimplePlayerActivity target) {
    // If the decor view does not contain the player id yet, findRequiredViewAsType throws.
    this(target, target.getWindow().getDecorView());
  }

  public SimplePlayerActivity_ViewBinding(final SimplePlayerActivity target, View source) {
    this.target = target;
    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.simple_player_videoPlayer, "field 'mVideoPlayer'", FullScreenVideoPlayer.class);
  }

  @Override
  public void unbind() {
    SimplePlayerActivity target = this.target;
    // The target is nulled before the field is cleared, so a repeated unbind throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoPlayer = null;
  }
}
