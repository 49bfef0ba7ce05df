/*
 * Turns a shared text-view layout into the home page's recommended-sellers title. The constructor
 * adjusts the text's margins from the bound dimensions. Each bind sets a fixed label with the
 * theme black color, the text_size3 size in pixels, and a bold typeface.
 */
package com.altalia.usedcar.viewholder;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;

import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.main.R;
import com.altalia.response.usedcar.UsedCarHomeContentData;
import com.altalia.utils.SDKUtils;

public class UsedCarHomeTitleViewHolder extends BaseViewHolder<UsedCarHomeContentData> {

    @BindView(R.id.common_textView)
    TextView mTextView;

    @BindDimen(R.dimen.standard_ss_small_margin)
    int viewSize8;

    @BindDimen(R.dimen.standard_margin)
    int viewSize15;
    @BindDimen(R.dimen.text_size3)
    int mTextSize3;
    public UsedCarHomeTitleViewHolder(View itemView) {
        super(itemView);
        // Reading viewSize15 and viewSize8 here works only because the binding has already filled
        // them. The margins are changed on the existing params object in place.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mTextView.getLayoutParams();
        layoutParams.leftMargin = viewSize15;
        layoutParams.topMargin = viewSize8;

    }

    @Override
    public void updateData(UsedCarHomeContentData object, int position) {
        super.updateData(object, position);
        mTextView.setText("推荐卖家");
        mTextView.setTextColor(SDKUtils.getColor(mCtx, R.color.theme_black_color));
        // COMPLEX_UNIT_PX is used because mTextSize3 already holds pixels from
        // getDimensionPixelSize; the default sp unit would scale it a second time.
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize3);
        mTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }
}
