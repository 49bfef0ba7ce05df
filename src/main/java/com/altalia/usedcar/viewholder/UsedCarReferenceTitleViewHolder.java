/*
 * Puts a reference record's title into one text view, and the holder keeps no other state.
 */
package com.altalia.usedcar.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.main.R;
import com.altalia.response.usedcar.UsedCarReferenceData;

public class UsedCarReferenceTitleViewHolder extends BaseViewHolder<UsedCarReferenceData> {

    @BindView(R.id.text_view)
    TextView textView;


    public UsedCarReferenceTitleViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void updateData(UsedCarReferenceData usedCarReferenceData, int position) {
        super.updateData(usedCarReferenceData, position);

        // A null title leaves the view empty, since TextView.setText shows null as no text.
        textView.setText(usedCarReferenceData.title);

    }
}
