/*
 * Shows one share target, an icon and a title, in a share dialog grid and reports taps to an
 * OnItemClickListener. The constructor sizes the icon square once from the screen measure.
 * updateData() stores the item and its position as view tags, and onClick() reads both back to
 * call the listener.
 */
package com.altalia.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.common.listener.OnItemClickListener;
import com.altalia.main.R;
import com.altalia.ui.utils.ShareHelper;
import com.altalia.utils.AntiShake;
import com.altalia.utils.DeviceUtils;

public final class ShareDialogViewHolder extends BaseViewHolder<ShareHelper.ShareItem> implements View.OnClickListener {
    @BindView(R.id.share_dialog_item_imageView)
    ImageView mShareDialogItemImageView;
    @BindView(R.id.share_dialog_item_textView)
    TextView mShareDialogItemTextView;

    private OnItemClickListener mOnItemClickListener;
    private AntiShake mAntiShake;

    public ShareDialogViewHolder(View itemView, OnItemClickListener onItemClickListener) {
        super(itemView);
        mAntiShake = new AntiShake();
        mOnItemClickListener = onItemClickListener;
        Context context = itemView.getContext();
        Resources resources = context.getResources();
        // This is the width of one of four columns after six big margins and two small ones. For
        // example, a 1080 px screen with 30 px big and 10 px small margins gives (1080 - 180 - 20)
        // / 4 = 220 px, rounded down by integer division.
        int itemWidth = (DeviceUtils.getScreenWidthAndHeight(context, true) -
                resources.getDimensionPixelOffset(R.dimen.standard_big_margin) * 6 -
                resources.getDimensionPixelOffset(R.dimen.standard_s_small_margin) * 2) / 4;
        ViewGroup.LayoutParams layoutParams = mShareDialogItemImageView.getLayoutParams();
        layoutParams.width = itemWidth;
        // Width and height are both set from the column width, so the icon stays square.
        layoutParams.height = itemWidth;
    }

    @Override
    public void updateData(ShareHelper.ShareItem item, int position) {
        super.updateData(item, position);
        itemView.setTag(item);
        // The position is kept under the R.id.glide_tag_imageView key, so it does not overwrite
        // the item stored as the default tag.
        itemView.setTag(R.id.glide_tag_imageView, position);

        mShareDialogItemImageView.setImageResource(item.itemImageId);
        mShareDialogItemTextView.setText(item.itemTitle);
    }

    @Override
    @OnClick(R.id.share_dialog_item_main_layout)
    public void onClick(View view) {
        // Taps flagged by mAntiShake are dropped, and without a listener nothing happens.
        if (mAntiShake.check()) {
            return;
        }
        if (mOnItemClickListener != null) {
            // The position comes back from the tag as an Object and is turned into an int through
            // its string form.
            mOnItemClickListener.onItemClick(view, view.getTag(),
                    Integer.parseInt(view.getTag(R.id.glide_tag_imageView).toString()));
        }
    }
}
