/*
 * The constructor finds four views in source and writes them into the fragment's fields. unbind
 * clears those fields and the binding's own reference, so only the first unbind succeeds.
 */
package com.dradetia.car.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altalia.main.R;

/**
 * Binds the views of a DiscussBSDFragment and releases them again; single-use after unbind.
 */
public class DiscussBSDFragment_ViewBinding implements Unbinder {
  private DiscussBSDFragment target;

  public DiscussBSDFragment_ViewBinding(DiscussBSDFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, and it
    // names the field in the message.
    target.tvReply = Utils.findRequiredViewAsType(source, R.id.tvReply, "field 'tvReply'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.ivZan = Utils.findRequiredViewAsType(source, R.id.ivZan, "field 'ivZan'", ImageView.class);
    // This id comes from the lib module's R, not this module's.
    target.recyclerView = Utils.findRequiredViewAsType(source, com.telnono.lib.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DiscussBSDFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any second unbind fails the check above.
    this.target = null;

    target.tvReply = null;
    target.ivClose = null;
    target.ivZan = null;
    target.recyclerView = null;
  }
}
