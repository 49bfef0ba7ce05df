/*
 * Backs a draggable grid of up to nine pictures plus a trailing add tile, marked by an ImageData
 * whose img_path equals ADD_PICTURE. setNewData strips any old add tiles and appends one whenever
 * fewer than nine pictures remain. convert draws that tile with a plus icon and hides its delete
 * button.
 */
package com.altalia.other.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindDimen;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altalia.glide.image.ImageLoader;
import com.altalia.response.circle.ImageData;
import com.telnono.lib.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NinePictureAdapter extends BaseItemDraggableAdapter<ImageData, BaseViewHolder> {

    /**
     * Compared with TextUtils.equals, so any image whose path equals this string is drawn as the
     * add tile.
     */
    public static String ADD_PICTURE = "ADD_PICTURE-PIC";

    @BindDimen(R.dimen.qb_px_114_fang)
    int itemSize;

    private Context mContext;

    public NinePictureAdapter(Context context) {
        super(com.altalia.main.R.layout.nine_add_picture_item, null);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageData item) {
        // Both delete taps and image taps reach the adapter's child click listener.
        helper.addOnClickListener(R.id.iv_delete);
        if (TextUtils.equals(ADD_PICTURE, item.img_path)) {
            ((ImageView) helper.getView(com.altalia.main.R.id.iv_show_image)).setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            ((ImageView) helper.getView(com.altalia.main.R.id.iv_show_image)).setImageResource(com.altalia.main.R.drawable.nine_add_picture);
            ((ImageView) helper.getView(com.altalia.main.R.id.iv_show_image)).setBackgroundResource(com.altalia.main.R.drawable.add_picture_bg);
            helper.getView(R.id.iv_delete).setVisibility(View.GONE);
        } else {
            ((ImageView) helper.getView(com.altalia.main.R.id.iv_show_image)).setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.displayImage(mContext, item.img_path, (ImageView) helper.getView(com.altalia.main.R.id.iv_show_image));
            ((ImageView) helper.getView(com.altalia.main.R.id.iv_show_image)).setBackground(null);
            helper.getView(R.id.iv_delete).setVisibility(View.VISIBLE);
        }

        helper.addOnClickListener(com.altalia.main.R.id.iv_show_image);
    }

    @Override
    public void setNewData(List<ImageData> picture) {
        // Copying first matters when the caller passes the adapter's own list. Without the copy,
        // clearing mData would empty the input before addAll.
        picture = new ArrayList<>(picture);
        if (mData == null) {
            mData = new ArrayList<>();
        } else {
            mData.clear();
        }

        mData.addAll(picture);
        // 去掉已有的加号图片
        for (Iterator<ImageData> iterator = mData.iterator(); iterator.hasNext(); ) {
            ImageData image = iterator.next();
            // Null entries are kept; only entries whose path matches the add tile are removed.
            if (image != null && TextUtils.equals(ADD_PICTURE, image.img_path)) {
                iterator.remove();
            }
        }

        // For example, 3 pictures give 4 rows with the add tile last, while 9 pictures give 9 rows
        // and no tile.
        if (mData.size() < 9) {
            // 添加加号图片
            ImageData imageData = new ImageData();
            imageData.img_path = ADD_PICTURE;
            mData.add(imageData);
        }

        super.setNewData(mData);
    }
}
