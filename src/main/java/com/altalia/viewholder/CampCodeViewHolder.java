/*
 * Shows a camp's code and copies it to the clipboard when the copy view is tapped, then shows a
 * centered success toast.
 */
package com.altalia.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.home.camp.CampDetailsActivity;
import com.altalia.main.R;
import com.altalia.other.utils.FToastUtils;
import com.altalia.utils.ClipboardUtil;

// 营地编码
public class CampCodeViewHolder extends BaseViewHolder<CampDetailsActivity.CampInfoData> {

    @BindView(R.id.camp_code_view)
    TextView campCodeView;

    @BindView(R.id.copy_view)
    TextView copyView;

    public CampCodeViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void updateData(CampDetailsActivity.CampInfoData data, int position) {
        super.updateData(data, position);
        // data.campDetailsData must not be null, since it is dereferenced here without a check.
        final String coding = data.campDetailsData.getCoding();
        campCodeView.setText(coding);
        // A new listener replaces the old one on each bind, capturing this bind's code value.
        copyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardUtil.writeStrToBoard(mCtx, coding);
                FToastUtils.toastCenter(R.string.copy_url_success_str);
            }
        });
    }
}
