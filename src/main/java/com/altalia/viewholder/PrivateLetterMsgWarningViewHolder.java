/*
 * Shows a warning row: on each bind it puts the message's mWarningText into a single bound
 * TextView, after the base class has handled the data and position.
 */
package com.altalia.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.home.msg.PrivateLetterActivity;
import com.altalia.main.R;

public class PrivateLetterMsgWarningViewHolder extends BaseViewHolder<PrivateLetterActivity.PrivateLetterMsgData> {
    @BindView(R.id.pl_msg_warning_item_textView)
    TextView mTextView;


    public PrivateLetterMsgWarningViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void updateData(PrivateLetterActivity.PrivateLetterMsgData privateLetterMsgData, int position) {
        super.updateData(privateLetterMsgData, position);

        mTextView.setText(privateLetterMsgData.mWarningText);
    }
}
