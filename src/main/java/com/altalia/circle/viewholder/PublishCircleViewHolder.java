/*
 * Draws one circle as a card whose colors show whether it is the add entry, the chosen circle or
 * neither, and reports taps on cards that are not chosen to an OnItemClickListener. updateData
 * stores the item and its position as tags on the card, and onViewClick reads them back. A card
 * must therefore be bound before it can be tapped. Views, sizes and colors are filled in by
 * PublishCircleViewHolder_ViewBinding.
 */
package com.altalia.circle.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.common.listener.OnItemClickListener;
import com.altalia.main.R;
import com.altalia.response.circle.CircleData;
import com.altalia.utils.AntiShake;

public class PublishCircleViewHolder extends BaseViewHolder<CircleData> {
    @BindView(R.id.cardView)
    CardView mCardView;
    @BindView(R.id.card_textView)
    TextView mCardTextView;

    /**
     * Pixel margins read from dimension resources.
     */
    @BindDimen(R.dimen.standard_sss_small_margin) int viewSize6;
    @BindDimen(R.dimen.standard_ss_small_margin) int viewSize8;
    @BindDimen(R.dimen.standard_margin) int viewSize16;

    /**
     * Resolved color ints, not resource ids.
     */
    @BindColor(R.color.colorWhite) int colorWhite;
    @BindColor(R.color.colorBlue2) int colorBlue2;
    @BindColor(R.color.theme_black_color) int mThemeBlackColor;

    private OnItemClickListener listener;
    private AntiShake antiShake = new AntiShake();

    public PublishCircleViewHolder(View itemView, OnItemClickListener listener) {
        super(itemView);
        this.listener = listener;
    }

    @Override
    public void updateData(CircleData data, int position) {
        super.updateData(data, position);
        // These tags are the only way onViewClick learns which item was tapped.
        mCardView.setTag(data);
        mCardView.setTag(R.id.recycler_view_position_tag, position);

        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) mCardView.getLayoutParams();
        // The first card gets viewSize16 on the left and every later card gets viewSize8. Top and
        // bottom both get viewSize6, and the right margin is left alone.
        if (position == 0) {
            mlp.leftMargin = viewSize16;
        } else {
            mlp.leftMargin = viewSize8;
        }
        mlp.topMargin = mlp.bottomMargin = viewSize6;

        // The add entry is always a white card with blue2 text, whatever its choose flag says. A
        // chosen card is blue2 with white text; an unchosen one is white with theme-black text.
        if (data.isAdd()) {
            mCardView.setCardBackgroundColor(colorWhite);
            mCardTextView.setTextColor(colorBlue2);
        } else {
            boolean isChoose = data.isChoose();
            mCardView.setCardBackgroundColor(isChoose ? colorBlue2 : colorWhite);
            mCardTextView.setTextColor(isChoose ? colorWhite : mThemeBlackColor);
        }
        mCardTextView.setText(data.getName());
    }

    @OnClick({R.id.cardView})
    public void onViewClick(View view) {
        if (antiShake.check()) return;
        CircleData data = (CircleData) view.getTag();
        // The position tag must hold an Integer, because it is unboxed before the item's null
        // check.
        int position = (int) view.getTag(R.id.recycler_view_position_tag);
        if (null == data) return;
        // A tap on the chosen card stops here. The add entry and unchosen cards reach the
        // listener.
        if (data.isChoose()) return;
        if (null == listener) return;
        listener.onItemClick(view, data, position);
    }
}
