/*
 * Sets the five annotated fields of a BottomSheetDiscuss from views found by id in a source view,
 * and clears them again. The constructor throws if any id is missing or its view has another type.
 * unbind nulls the fields and forgets the target, so a second call throws.
 */
package com.dradetia.car.util;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altalia.main.R;
import com.shizhefei.view.coolrefreshview.CoolRefreshView;

public class BottomSheetDiscuss_ViewBinding implements Unbinder {
  private BottomSheetDiscuss target;

  public BottomSheetDiscuss_ViewBinding(BottomSheetDiscuss target, View source) {
    this.target = target;

    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    // This id is taken from the library's R class rather than the app's, so the inflated layout
    // must contain that library id.
    target.recyclerView = Utils.findRequiredViewAsType(source, com.telnono.lib.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.coolRefreshView = Utils.findRequiredViewAsType(source, R.id.coolRefreshView, "field 'coolRefreshView'", CoolRefreshView.class);
    target.tvReply = Utils.findRequiredViewAsType(source, R.id.tvReply, "field 'tvReply'", TextView.class);
    target.ivZan = Utils.findRequiredViewAsType(source, R.id.ivZan, "field 'ivZan'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field nulled first, so the check below fails on any
    // later call.
    BottomSheetDiscuss target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.recyclerView = null;
    target.coolRefreshView = null;
    target.tvReply = null;
    target.ivZan = null;
  }
}
