/*
 * Renders a topic header as a single TextView: bind puts the topic title between '#' marks on the
 * first line and a formatted pass and active count on the second. Each line gets its own text size
 * and color. Colors, sizes, margins and the format string come from the resource-bound fields,
 * which the padding and line spacing also use.
 */
package com.altalia.viewholder;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindString;

import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.model.item.DynamicsItem;
import com.altalia.utils.StringUtils;
import com.altalia.main.R;
import com.altalia.response.bean.TopicDetailData;

/**
 * 话题标题viewholder
 */

public final class TopicTitleViewHolder extends BaseViewHolder<DynamicsItem> {
    @BindColor(R.color.colorCommonBlack)
    int mBlackColor;
    @BindColor(R.color.colorLightGray)
    int mLightGrayColor;
    @BindDimen(R.dimen.text_size5)
    int mTextBig;
    @BindDimen(R.dimen.text_size1)
    int mTextSmall;
    @BindDimen(R.dimen.vertical_margin)
    int mVerticalMargin;
    @BindDimen(R.dimen.standard_micro_margin)
    int mMicroMargin;
    @BindDimen(R.dimen.standard_xxx_big_margin)
    int mBigMargin;
    @BindString(R.string.topic_title_sub_str)
    String mTopicTitleSubStr;

    /**
     * The item view itself must be a TextView, because both this constructor and bind cast it to
     * one. Its width is forced to fill the parent.
     */
    public TopicTitleViewHolder(View itemView) {
        super(itemView);
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Left and right padding use the vertical margin value, top uses the micro margin and
        // bottom the big margin. The micro margin is also added as extra line spacing.
        itemView.setPadding(mVerticalMargin, mMicroMargin, mVerticalMargin, mBigMargin);
        ((TextView) itemView).setLineSpacing(mMicroMargin, 1.0f);

    }

    @Override
    public void bind(DynamicsItem data, int position) {
        super.bind(data, position);
        TopicDetailData topicDetail = data.topicData.getTopicDetail();
        // With no topic detail the view keeps whatever text it already shows.
        if (topicDetail == null) return;
        String titleT = StringUtils.concat("#", topicDetail.getTitle(), "#");
        String subTitle = StringUtils.format(mTopicTitleSubStr, topicDetail.getPass_num(), topicDetail.getActive_num());
        int titleIndex = titleT.length();
        // subTitleIndex equals the full text length. For title "ab" and subtitle "xyz", the text
        // "#ab#\nxyz" gives titleIndex 4 and subTitleIndex 8.
        int subTitleIndex = subTitle.length() + titleIndex + 1;

        // 标题与副标题分两行，分别设置字号和颜色
        SpannableString spannableString = new SpannableString(StringUtils.concat(titleT, "\n", subTitle));

        // The big black range ends at titleIndex + 1, so it includes the newline (0 to 5 in the
        // example). The small gray range then runs from 5 to 8, the end of the text.
        spannableString.setSpan(new AbsoluteSizeSpan(mTextBig), 0, titleIndex + 1
                , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(mBlackColor), 0, titleIndex + 1
                , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new AbsoluteSizeSpan(mTextSmall), titleIndex + 1, subTitleIndex
                , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(mLightGrayColor), titleIndex + 1, subTitleIndex
                , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ((TextView) itemView).setText(spannableString);
    }


}
