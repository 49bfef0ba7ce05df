/*
 * Styles its item view as a full-width header and sets the row's title on each bind. The item view
 * must be a TextView whose layout params are already set.
 */
package com.altalia.viewholder;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDimen;

import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.home.msg.FindFriendsActivity;
import com.altalia.main.R;

public class FindFriendsLetterViewHolder extends BaseViewHolder<FindFriendsActivity.FindFriendsItemData> {
    @BindDimen(R.dimen.standard_margin)
    int mHMargin;
    @BindDimen(R.dimen.standard_s_micro_margin)
    int mVMargin;
    @BindDimen(R.dimen.text_size3)
    int mTextSize;
    @BindColor(R.color.black45_color)
    int mBlackColor;
    @BindColor(R.color.search_bg_color)
    int mBgColor;

    public FindFriendsLetterViewHolder(View itemView) {
        super(itemView);
        // The margins, text size and colors are filled by FindFriendsLetterViewHolder_ViewBinding,
        // so that binding has to run before these lines read them; otherwise they are still 0.
        TextView textView = (TextView) itemView;
        textView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        textView.setPadding(mHMargin, mVMargin, mHMargin, mVMargin);
        textView.setTextColor(mBlackColor);
        // The size is already in pixels, and COMPLEX_UNIT_PX keeps it from being scaled a second
        // time.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        textView.setBackgroundColor(mBgColor);
    }

    @Override
    public void updateData(FindFriendsActivity.FindFriendsItemData _data, int position) {
        super.updateData(_data, position);
        ((TextView) itemView).setText(_data.title);
    }
}
