/*
 * Copies resource values into a TopicTitleViewHolder's annotated fields: two colors, five pixel
 * dimensions and the subtitle format string, all read through the given context. Only plain values
 * are bound, with no child views looked up.
 */
package com.altalia.viewholder;

import android.content.Context;
import android.content.res.Resources;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import android.view.View;

import butterknife.Unbinder;

import com.altalia.main.R;

public final class TopicTitleViewHolder_ViewBinding implements Unbinder {

    @Deprecated
    @UiThread
    public TopicTitleViewHolder_ViewBinding(TopicTitleViewHolder target, View source) {
        // Delegates to the Context constructor, using the view's own context.
        this(target, source.getContext());
    }

    @UiThread
    public TopicTitleViewHolder_ViewBinding(TopicTitleViewHolder target, Context context) {
        Resources res = context.getResources();
        target.mBlackColor = ContextCompat.getColor(context, R.color.colorCommonBlack);
        target.mLightGrayColor = ContextCompat.getColor(context, R.color.colorLightGray);
        // getDimensionPixelSize turns each dimension into whole pixels, which fits the int fields.
        target.mTextBig = res.getDimensionPixelSize(R.dimen.text_size5);
        target.mTextSmall = res.getDimensionPixelSize(R.dimen.text_size1);
        target.mVerticalMargin = res.getDimensionPixelSize(R.dimen.vertical_margin);
        target.mMicroMargin = res.getDimensionPixelSize(R.dimen.standard_micro_margin);
        target.mBigMargin = res.getDimensionPixelSize(R.dimen.standard_xxx_big_margin);
        target.mTopicTitleSubStr = res.getString(R.string.topic_title_sub_str);
    }

    /**
     * Nothing needs releasing, because only copied values were assigned.
     */
    @Override
    public void unbind() {
    }
}
