/*
 * Shows one topped private-letter entry in a list row and reports taps on it. updateData writes
 * the entry's name into the text view and stores the entry object as that view's tag. onClick
 * reads the tag back and passes the entry and its stored position to the listener given at
 * construction. updateData must run before a click can be handled, because onClick casts the tag
 * and reads its position field.
 */
package com.altalia.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.common.listener.OnItemClickListener;
import com.altalia.home.msg.MsgPrivateLetterActivity;
import com.altalia.main.R;
import com.altalia.utils.AntiShake;

public class MsgPrivateLetterToppingViewHolder
        extends BaseViewHolder<MsgPrivateLetterActivity.ToppingPrivateLetterData> implements View.OnClickListener {

    @BindView(R.id.privacy_settings_item_textView)
    TextView mTextView;

    private AntiShake mAntiShake = new AntiShake();
    private OnItemClickListener mOnItemClickListener;
    public MsgPrivateLetterToppingViewHolder(View itemView, OnItemClickListener onItemClickListener) {
        super(itemView);
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void updateData(MsgPrivateLetterActivity.ToppingPrivateLetterData toppingPrivateLetterData, int position) {
        super.updateData(toppingPrivateLetterData, position);

        // The position is written onto the data object so onClick can read it from the tag of the
        // text view it is bound to, after rebinding.
        toppingPrivateLetterData.position = position;
        mTextView.setTag(toppingPrivateLetterData);
        mTextView.setText(toppingPrivateLetterData.name);
    }

    @OnClick(R.id.privacy_settings_item_textView)
    @Override
    public void onClick(View v) {
        // When the AntiShake check returns true, the click is dropped and the listener is not
        // called.
        if (mAntiShake.check()){
            return;
        }
        
        // With no listener, clicks do nothing, and the tag is only read inside this branch.
        if (mOnItemClickListener != null) {
            MsgPrivateLetterActivity.ToppingPrivateLetterData tag =
                    (MsgPrivateLetterActivity.ToppingPrivateLetterData) v.getTag();
            mOnItemClickListener.onItemClick(v, tag,tag.position);
        }

    }


}
