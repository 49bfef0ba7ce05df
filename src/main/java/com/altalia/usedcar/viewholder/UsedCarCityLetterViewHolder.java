/*
 * Shows the letter heading row in a list of city entries; each bind copies the item's letter into
 * the text view.
 */
package com.altalia.usedcar.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.main.R;
import com.altalia.response.usedcar.UsedCarCityContentData;

public class UsedCarCityLetterViewHolder extends BaseViewHolder<UsedCarCityContentData> {

    @BindView(R.id.letter_view)
    TextView letterView;

    public UsedCarCityLetterViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void updateData(final UsedCarCityContentData usedCarCityContentData, int position) {
        super.updateData(usedCarCityContentData, position);
        letterView.setText(usedCarCityContentData.letter);
    }
}
