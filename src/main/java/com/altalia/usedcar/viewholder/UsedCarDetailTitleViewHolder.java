/*
 * Binds the header rows of the used-car detail list and picks one of three layouts from the item's
 * viewType. The description type shows a header plus the car's description text. The comment-title
 * type shows a header that carries the comment total, with a "more" link when there are over three
 * comments. Any other type shows only the item's own title text. The "more" link opens the
 * comments screen for this car.
 */
package com.altalia.usedcar.viewholder;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;

import com.altalia.activity.mgr.CustomerActivityManager;
import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.home.camp.CampCommentsActivity;
import com.altalia.response.usedcar.UsedCarModeData;
import com.altalia.response.usedcar.UsedCarModeDetailContentData;
import com.altalia.utils.FontsUtils;
import com.altalia.utils.ViewUtils;
import com.telnono.lib.R;

public class UsedCarDetailTitleViewHolder extends BaseViewHolder<UsedCarModeDetailContentData> {
    @BindView(com.altalia.main.R.id.item_content_layout)
    View itemContentLayout;
    @BindView(R.id.content_text)
    TextView contentText;
    @BindView(com.altalia.main.R.id.item_title_text)
    TextView itemTitleText;
    @BindView(com.altalia.main.R.id.item_title_more_text)
    TextView itemTitleMoreText;

    public UsedCarDetailTitleViewHolder(View itemView) {
        super(itemView);
    }
    @BindDimen(com.altalia.main.R.dimen.text_size3)
    int mTextSize3;

    @Override
    public void updateData(UsedCarModeDetailContentData object, int position) {
        super.updateData(object, position);
        final UsedCarModeData data = object.usedCarModeData;
        int itemType = object.viewType;
        // Each branch sets the visibility of both the content layout and the "more" link, so a
        // recycled holder carries no state over from an earlier type.
        if (itemType == UsedCarModeDetailContentData.CAR_MODE_DETAIL_DESC_TYPE) {
            ViewUtils.setViewVisibility(itemContentLayout, View.VISIBLE);
            ViewUtils.setViewVisibility(itemTitleMoreText, View.GONE);
            itemTitleText.setText(com.altalia.main.R.string.vehicle_desc);
            contentText.setText(data.getDescribe());
        } else if (itemType == UsedCarModeDetailContentData.CAR_MODE_DETAIL_COMMEND_TITLE_TYPE) {
            ViewUtils.setViewVisibility(itemContentLayout, View.GONE);

            // A missing comment block counts as zero. For example, a total of 5 shows the "more"
            // link and formats "5" into the title, while a total of 3 hides the link.
            int count = data.getComment() == null ? 0 : data.getComment().getTotal();

            ViewUtils.setViewVisibility(itemTitleMoreText, count > 3 ? View.VISIBLE : View.GONE);


            // The count is formatted as a string into the comment-title resource.
            itemTitleText.setText(String.format(mCtx.getResources().getString(com.altalia.main.R.string.usedcar_comment_title_str), String.valueOf(count)));
        } else {
            ViewUtils.setViewVisibility(itemContentLayout, View.GONE);
            ViewUtils.setViewVisibility(itemTitleMoreText, View.GONE);
            itemTitleText.setText(object.itemTitleText);
        }
        // 设置字体
        FontsUtils.getInstance().setMediumTypeface(itemTitleText);

        // The listener is attached on every bind whatever the type, but the link is visible only
        // for the comment-title type. The car id is passed under the camp_id key, with flags that
        // mark the screen's CMS used-car source.
        itemTitleMoreText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity mContext = CustomerActivityManager.getInstance().getCurrentActivity();
                Intent intent = new Intent(mContext, CampCommentsActivity.class);
                intent.putExtra("camp_id", data.getId());
                intent.putExtra("is_cms", true);
                intent.putExtra("used_car", true);
                mContext.startActivity(intent);
            }
        });
    }
}
