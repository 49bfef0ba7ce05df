/*
 * Binds each CircleData row: logo, title, member count, an admin area, and a join button that
 * reflects whether the user has joined. With an admin, the row shows the admin's name; without
 * one, it shows an apply-for-admin area. The admin area, the apply area and an unjoined join
 * button are registered as child clicks, which the host adapter listener handles.
 */
package com.altalia.other.business.circle.searchCircle.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindDimen;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altalia.glide.image.ImageLoader;
import com.altalia.glide.image.RoundedCornersTransformation;
import com.altalia.response.bean.CircleData;
import com.altalia.utils.StringUtils;
import com.telnono.lib.R;

public class SearchCircleAdapter extends BaseQuickAdapter<CircleData, BaseViewHolder> {


    private static final String TAG = "SelectMemberAdapter";

    /**
     * Set by SearchCircleAdapter_ViewBinding from the dimension resource and used as both the
     * width and height of the logo. It stays 0 until that binding is constructed with this
     * adapter.
     */
    @BindDimen(R.dimen.qb_px_96_fang)
    int mImageSize;

    private Context mContext;
    public SearchCircleAdapter(Context context) {
        super(com.altalia.main.R.layout.item_search_circle_layout);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleData item) {
        if (item != null) {
            ImageLoader.displayImage(
                    mContext, item.getLogo(),
                    (ImageView) helper.getView(com.altalia.main.R.id.iv_title_icon),
                    RoundedCornersTransformation.CornerType.ALL, mImageSize, mImageSize);
            helper.setText(com.altalia.main.R.id.tv_name, item.getTitle());
            // Each branch sets both admin views, so exactly one of the two is visible. Setting
            // both matters because rows are recycled and may carry the other state.
            if (item.getAdmin()!=null){
                helper.setGone(com.altalia.main.R.id.ll_rv_have_admin,true);
                helper.setGone(com.altalia.main.R.id.ll_apply_circle_admin,false);
                helper.setText(com.altalia.main.R.id.tv_admin_name, item.getAdmin().getNickname());
                helper.addOnClickListener(com.altalia.main.R.id.ll_rv_have_admin);
            }else {
                helper.setGone(com.altalia.main.R.id.ll_rv_have_admin,false);
                helper.setGone(com.altalia.main.R.id.ll_apply_circle_admin,true);
                helper.addOnClickListener(com.altalia.main.R.id.ll_apply_circle_admin);
            }
            // The circle_friends_str format string is filled with the circle's user count.
            helper.setText(com.altalia.main.R.id.tv_circle_friends, StringUtils.format(mContext.getString(com.altalia.main.R.string.circle_friends_str), item.getUser_count()));
             TextView textView = (TextView) helper.getView(com.altalia.main.R.id.tv_join_circle);
                // A joined circle gets a disabled button with a fixed joined label and no click
                // registration. Otherwise the button is re-enabled, because a recycled row may
                // have been disabled, and registered as a child click.
                if (item.isJoin()){
                    textView.setEnabled(false);
                    helper.setText(com.altalia.main.R.id.tv_join_circle, "已加入");
                }else {
                    textView.setEnabled(true);
                    helper.addOnClickListener(com.altalia.main.R.id.tv_join_circle); //按钮
                    helper.setText(com.altalia.main.R.id.tv_join_circle, "立即加入");
                }
        }
    }


}
