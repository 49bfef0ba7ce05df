/*
 * Fills one row of the camp details list with the camp's category summary: a type-specific
 * background, icon, name and name colour, a star rating with its numeric score, and the distance
 * from the user. Every type-dependent resource is looked up in ImageResIconUtils with the same int
 * type, so all four always match one another. After construction, each new or recycled item is
 * filled by calling updateData.
 */
package com.altalia.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;

import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.home.camp.CampDetailsActivity;
import com.altalia.main.R;
import com.altalia.response.bean.CampDetailsData;
import com.altalia.utils.ImageResIconUtils;
import com.altalia.utils.SDKUtils;
import com.altalia.utils.StringUtils;

public final class CampDetailsCtgViewHolder extends BaseViewHolder<CampDetailsActivity.CampInfoData> {
    
    /**
     * Context of the item view, kept so updateData can resolve the name colour resource.
     */
    private Context mContext;
    
    @BindView(R.id.camp_details_ctg_main_layout)
    View mCtgMainLayout;
    
    @BindView(R.id.camp_details_ctg_icon_imageView)
    ImageView mCtgIconImageView;
    
    @BindView(R.id.camp_details_ctg_name_textView)
    TextView mCtgNameTextView;
    
    @BindView(R.id.camp_details_ctg_score_ratingBar)
    RatingBar mScoreRatingBar;
    
    @BindView(R.id.camp_details_ctg_score_textView)
    TextView mScoreTextView;
    
    @BindView(R.id.camp_details_ctg_distance_textView)
    TextView mDistanceTextView;
    
    /**
     * Format pattern for the distance label; updateData fills in the distance value.
     */
    @BindString(R.string.from_you_str)
    String mFromYou;
    
    public CampDetailsCtgViewHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
    }
    
    @Override
    public void updateData(CampDetailsActivity.CampInfoData data, int position) {
        super.updateData(data, position);
        
        CampDetailsData campDetailsData = data.campDetailsData;
        // Without a details object the method returns before touching any view, so a recycled
        // holder keeps showing the previous camp's data.
        if (campDetailsData == null) {
            return;
        }
        
        int type = campDetailsData.getType();
        
        // The small rounded background is picked by the same type value that later picks the icon,
        // name and colour.
        mCtgMainLayout.setBackgroundResource(ImageResIconUtils.getCampTypeSmallRoundBgRes(type));
        
        // The same float drives both the stars and the label; String.valueOf renders 4.5 as "4.5"
        // and 4 as "4.0".
        float score = campDetailsData.getScore();
        mScoreRatingBar.setRating(score);
        mScoreTextView.setText(String.valueOf(score));
        
        mCtgIconImageView.setImageResource(ImageResIconUtils.getCampWhiteSmallTypeRes(type));
        // The type's name resource is used as a format pattern with the scale substituted in; the
        // colour comes from the same type.
        mCtgNameTextView.setText(StringUtils.format(ImageResIconUtils.getCampTypeName(type), campDetailsData.getScale()));
        mCtgNameTextView.setTextColor(SDKUtils.getColor(mContext, ImageResIconUtils.getCampTypeColor(type)));
        mDistanceTextView.setText(StringUtils.format(mFromYou, campDetailsData.getDistance()));
    }
}
