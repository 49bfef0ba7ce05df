/*
 * Binds contact person rows: name, place, a circular avatar, an excellent badge, and a styled line
 * with score and people served. Taps on the online-question and call areas go to the adapter's
 * child click listener.
 */
package com.altalia.other.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altalia.glide.image.ImageLoader;
import com.altalia.main.R;
import com.altalia.other.utils.SpanUtils;
import com.altalia.response.vehicle.ContactPersonData;
import com.altalia.utils.StringUtils;

public class ContactPersonAdapter extends BaseQuickAdapter<ContactPersonData.ContactPersonResponse, BaseViewHolder> {

    private Context mContext;

    public ContactPersonAdapter(Context context) {
        super(R.layout.contact_person_item, null);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ContactPersonData.ContactPersonResponse item) {

        helper.setText(R.id.tv_name, item.name);

        helper.setText(R.id.tv_two_des, item.place);

        // The badge shows for any value other than the string "0", including null.
        helper.setVisible(R.id.iv_excellent, !"0".equals(item.is_excellent));

        // The avatar size in pixels is read from resources on every bind.
        int itemSize = mContext.getResources().getDimensionPixelSize(R.dimen.user_avatar_medium_size);

        ImageLoader.displayCircleImage(mContext, StringUtils.join(item.avatar, "?x-oss-process=style/avatar"), (ImageView) helper.getView(R.id.iv_av), itemSize);


        helper.addOnClickListener(R.id.ll_online_question,R.id.ll_call_phone);

        // For score 95 and people_num 12, this reads "销售分 95分 已服务12人".
        SpanUtils.with((TextView) helper.getView(R.id.tv_one_des))
                .append("销售分 ")
                .append(item.score + "分")
                .append(" 已服务")
                .append(item.people_num + "人")
                .create();
    }
}
