/*
 * Shows a draft dynamics row behind a swipe menu and passes delete and edit taps to an
 * OnDynamicsItemClick listener. DynamicsDraftViewHolder_ViewBinding fills the view fields and
 * sends both buttons' clicks to onViewClick. onViewClick takes the item and its position from tags
 * on the tapped view. Both tags must therefore be set on the delete button and on the edit text
 * before a tap arrives.
 */
package com.altalia.circle.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.circle.inter.OnDynamicsItemClick;
import com.altalia.db.bean.DynamicsDbData;
import com.altalia.main.R;
import com.altalia.ui.utils.SwipeMenuLayout;
import com.altalia.utils.AntiShake;

import java.util.List;

public class DynamicsDraftViewHolder extends BaseViewHolder<DynamicsDbData> {

    private OnDynamicsItemClick listener;
    /**
     * Tap throttle. A true result from check() makes onViewClick ignore the tap.
     */
    private AntiShake antiShake = new AntiShake();

    @BindView(R.id.swipe_menu_layout)
    SwipeMenuLayout mSwipMenuLayout;
    @BindView(R.id.dynamics_poster_imageView)
    ImageView mDynamicsPosterImage;
    @BindView(R.id.publish_time_textView)
    TextView mPublishTimeTextView;
    @BindView(R.id.dynamics_poster_type_textView)
    TextView mDynamicsPosterTypeTextView;
    @BindView(R.id.dynamics_edit_textView)
    TextView mDynamicsEditTextView;

    public DynamicsDraftViewHolder(View itemView, OnDynamicsItemClick listener) {
        super(itemView);
        this.listener = listener;
    }

    /**
     * Adds nothing to the base class. The tags that onViewClick reads are not set in this method.
     */
    @Override
    public void updatePartData(List<DynamicsDbData> list, int position) {
        super.updatePartData(list, position);

    }

    @OnClick({R.id.dynamics_delete_button, R.id.dynamics_edit_textView})
    public void onViewClick(View view) {
        // The throttle and the listener are checked before any tag is read.
        if (antiShake.check()) return;
        if (null == listener) return;
        DynamicsDbData dynamics = (DynamicsDbData) view.getTag();
        // The position tag must hold an Integer, because it is unboxed here before the item is
        // null-checked.
        int position = (int) view.getTag(R.id.recycler_view_position_tag);
        if (null == dynamics) return;
        // Delete goes to onDynamicsDeleteClick. Edit goes to the general onItemClick together with
        // the tapped view.
        switch (view.getId()) {
            case R.id.dynamics_delete_button:
                listener.onDynamicsDeleteClick(dynamics, position);
                break;
            case R.id.dynamics_edit_textView:
                listener.onItemClick(view, dynamics, position);
                break;
            default:
                break;
        }
    }

}
