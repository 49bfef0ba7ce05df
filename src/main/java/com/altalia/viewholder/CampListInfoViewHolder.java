/*
 * Creates the nearby-list variant of the camp row; only its sizing is fixed here.
 */
package com.altalia.viewholder;

import android.view.View;

import com.altalia.utils.DeviceUtils;

/**
 * A camp in the nearby camp list: the camp tab's row, with the image a quarter of the screen width.
 */
public final class CampListInfoViewHolder extends CampInfoViewHolder {

    public CampListInfoViewHolder(View itemView) {
        // Integer division is used, so a reported 1080 gives 270, which becomes the row height and
        // the cover side.
        super(itemView, DeviceUtils.getScreenWidthAndHeight(itemView.getContext(), true) / 4);
    }
}
