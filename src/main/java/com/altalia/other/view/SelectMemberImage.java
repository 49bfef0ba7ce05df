/*
 * Image view that switches between two fixed mipmap images to show whether a member is selected.
 */
package com.altalia.other.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.altalia.main.R;

public class SelectMemberImage extends AppCompatImageView {

    public SelectMemberImage(Context context) {
        super(context);
    }

    public SelectMemberImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectMemberImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * true shows select_member_yes and false shows select_member_no. Nothing is stored, so callers
     * keep track of the state.
     */
    public void setSelect(boolean isSelect) {
        if (isSelect)
            setImageResource(R.mipmap.select_member_yes);
        else
            setImageResource(R.mipmap.select_member_no);
    }
}
