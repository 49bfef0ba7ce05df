/*
 * Binds one AuthorData row with a circle-cropped avatar and the nickname, and hides the check
 * mark. A debounced click hands the row's author to the listener given at construction.
 */
package com.altalia.ait.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.request.RequestOptions;
import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.common.listener.OnItemClickListener;
import com.altalia.glide.image.ImageLoader;
import com.altalia.main.R;
import com.altalia.response.bean.AuthorData;
import com.altalia.utils.MyDebouncingOnClickListener;
import com.altalia.utils.ViewUtils;

public class ContactsViewHolder extends BaseViewHolder<AuthorData> {

    @BindView(R.id.vehicle_brand_logo)
    ImageView imageView;
    @BindView(R.id.vehicle_brand_name)
    TextView textView;
    @BindView(R.id.vehicle_brand_check_image)
    ImageView checkImage;

    /**
     * Built once per holder and reused on every bind: a circle crop, with the default user icon
     * shown when loading fails.
     */
    private final RequestOptions options;

    private OnItemClickListener itemClickListener;

    public ContactsViewHolder(View itemView, OnItemClickListener listener) {
        super(itemView);
        this.itemClickListener = listener;
        options= new RequestOptions();
        options.circleCrop().error(R.drawable.default_ic_user);
    }

    @Override
    public void updateData(AuthorData data, int position) {
        super.updateData(data, position);
        // The check mark is hidden on every bind, so a recycled row never shows a selection state.
        ViewUtils.setViewVisibility(checkImage,View.GONE);
        ImageLoader.displayImageCustomOption(mCtx,data.getAvatar(),imageView,options);
        textView.setText(data.getNickname());
        // The click handler reads the author back from this tag, and a null tag makes the click do
        // nothing.
        itemView.setTag(data);
        itemView.setOnClickListener(new MyDebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                AuthorData tag = (AuthorData)v.getTag();
                if(tag==null){
                    return;
                }
                // The listener is called without a null check, so it must be non-null. The
                // position argument is always 0, not the adapter position.
                itemClickListener.onItemClick(v,tag,0);
            }
        });
    }
}
