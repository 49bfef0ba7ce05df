/*
 * Row holder for a letter header in a city list. Each bind copies the item's letter into the
 * single bound text view, and the row has no click handling.
 */
package com.altalia.vehicle.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.main.R;
import com.altalia.response.vehicle.CityContentData;

public class CityLetterViewHolder extends BaseViewHolder<CityContentData> {
    @BindView(R.id.letter_view)
    TextView letterView;



    public CityLetterViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void updateData(CityContentData data, int position) {
        super.updateData(data, position);

        letterView.setText(data.letter);
    }
}
