/*
 * Shows one share option as an icon and a name, and passes clicks on the whole row to the listener
 * given at construction. The clicked item is read back from the view's tag, while the position is
 * the one captured when the row was bound. MyDebouncingOnClickListener wraps the click.
 */
package com.altalia.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.common.listener.OnItemClickListener;
import com.altalia.home.rv.scheme.SchemeOptionsHelper;
import com.altalia.main.R;
import com.altalia.utils.MyDebouncingOnClickListener;

public class SchemeItemViewHolder extends BaseViewHolder<SchemeOptionsHelper.ShareItem> {
    @BindView(R.id.scheme_item_imageView)
    ImageView mItemImageView;
    @BindView(R.id.scheme_name_textView)
    TextView mSchemeNameTextView;



    private OnItemClickListener itemClickListener;

    public SchemeItemViewHolder(View itemView, OnItemClickListener listener) {
        super(itemView);
        this.itemClickListener = listener;
    }

    @Override
    public void updateData(final SchemeOptionsHelper.ShareItem data, final int position) {
        super.updateData(data, position);

        mItemImageView.setImageResource(data.getImageRes());
        mSchemeNameTextView.setText(data.getName());

        // Tagging the row with its item lets the click handler take the item from the clicked view
        // instead of from a captured variable.
        itemView.setTag(data);

        itemView.setOnClickListener(new MyDebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                SchemeOptionsHelper.ShareItem tag = (SchemeOptionsHelper.ShareItem) v.getTag();
                // A click is ignored when no listener was given or the tag is null.
                if (itemClickListener != null && tag != null)
                    itemClickListener.onItemClick(v, tag, position);
            }
        });
    }
}
