/*
 * Shows one text row of a dialog list and reports taps on it. The constructor styles the root
 * TextView, and updateData writes the item's position into its data and stores that data as the
 * view's tag. onClick reads the tag back, so updateData has to run before a click can be handled.
 * A tap passes the binding's debounce and then this class's AntiShake check before it reaches the
 * OnItemClickListener.
 */
package com.altalia.viewholder;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.OnClick;

import com.altalia.adapter.CommonIosDialogAdapter.CommonIosDialogData;
import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.common.listener.OnItemClickListener;
import com.altalia.main.R;
import com.altalia.utils.AntiShake;

public class CommonIosDialogViewHolder extends BaseViewHolder<CommonIosDialogData> implements View.OnClickListener{
    /**
     * May be null; clicks are then ignored after the AntiShake check.
     */
    private OnItemClickListener mOnItemClickListener;
    private AntiShake mAntiShake=new AntiShake();
    @BindDimen(R.dimen.standard_margin)
    int mVPadding;
    @BindDimen(R.dimen.text_size4)
    int mTextSize;

    /**
     * mTextSize and mVPadding are read right after super(rootView), so they hold resource values
     * only if the base constructor has bound this holder. The root view must be a TextView that
     * already has layout params.
     */
    public CommonIosDialogViewHolder(View rootView, OnItemClickListener onItemClickListener) {
        super(rootView);
        mOnItemClickListener=onItemClickListener;
        itemView.getLayoutParams().width= ViewGroup.LayoutParams.MATCH_PARENT;
        TextView textView=(TextView) itemView;
        // The size is a pixel count, so COMPLEX_UNIT_PX stops it from being scaled a second time
        // as sp.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        textView.setPadding(0, mVPadding,0, mVPadding);
        textView.setGravity(Gravity.CENTER);
    }

    @Override
    public void updateData(CommonIosDialogData layoutBean,int layoutPosition) {
        super.updateData(layoutBean,layoutPosition);
        // The position is written into the data object itself so that onClick, which only has the
        // view, can report it.
        layoutBean.position=layoutPosition;
        itemView.setTag(layoutBean);
        TextView textView=(TextView) itemView;
        // Only a nonzero color is applied; 0 leaves the previous text color, which a recycled
        // view may carry over.
        if (layoutBean.color!=0)
        textView.setTextColor(layoutBean.color);
        textView.setText(layoutBean.name);
    }

    @OnClick({
            R.id.common_textView
    })
    @Override
    public void onClick(View view) {
        if (mAntiShake.check())
            return;
        // The tag is only read when a listener exists, and it must have been set by updateData
        // beforehand.
        if (null!=mOnItemClickListener){
            CommonIosDialogData commonIosDialogData=(CommonIosDialogData) view.getTag();//获取当前item的数据
            mOnItemClickListener.onItemClick(view,commonIosDialogData,commonIosDialogData.position);
        }
    }
}
