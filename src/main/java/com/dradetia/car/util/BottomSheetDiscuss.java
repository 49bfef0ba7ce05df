/*
 * Shows a cancellable bottom-sheet dialog with the discuss layout as soon as an instance is built.
 * The constructor calls init, which creates a fixed-height sheet, inflates its content and binds
 * the annotated fields against the dialog. init then returns the dialog to be shown, so the fields
 * are set once construction ends.
 */
package com.dradetia.car.util;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.altalia.main.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lcodecore.tkrefreshlayout.utils.DensityUtil;
import com.shizhefei.view.coolrefreshview.CoolRefreshView;
import com.telnono.common.base.App;
import com.telnono.lib.base.BaseActivity;
import com.telnono.lib.widget.FixedHeightBottomSheetDialog;

public class BottomSheetDiscuss {
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(com.telnono.lib.R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.coolRefreshView)
    CoolRefreshView coolRefreshView;

    public BottomSheetDiscuss(BaseActivity context){
        // The dialog returned by init is shown here; the constructor keeps no reference to
        // it.
        init(context).show();
    }

        private BottomSheetDialog init(BaseActivity context) {
            // The height is 300 dp turned into pixels with the App instance's resources, not the
            // passed activity's.
            BottomSheetDialog dialog = new FixedHeightBottomSheetDialog(context, DensityUtil.dp2px(App.INSTANCE,300));
            dialog.setContentView(context.getLayoutInflater().inflate(R.layout.car_activity_discuss, null, false));
            // Binding has to follow setContentView so that the annotated ids can be found in the
            // dialog's content.
            ButterKnife.bind(this,dialog);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }
        @BindView(R.id.tvReply)
        TextView tvReply;
        @BindView(R.id.ivZan)
        ImageView ivZan;


}
