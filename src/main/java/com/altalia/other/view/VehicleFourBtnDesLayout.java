/*
 * A four-entry strip on the vehicle model detail screen, covering parameters, video viewing,
 * reviews and the circle. bindData copies the fields each entry needs out of VehicleModeDetailData
 * and fills the labels. The click handlers are set once at construction and read those copies when
 * clicked. Before bindData, or when a field is missing, the parameters, video and circle entries
 * do nothing, while the reviews entry still opens its list, without a series id.
 */
package com.altalia.other.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.altalia.circle.activity.CircleDetailActivity;
import com.altalia.main.R;
import com.altalia.other.business.video.vehicleVideo.view.VehicleVideoActivity;
import com.altalia.other.inf.SimpleClickListener;
import com.altalia.other.web.FangWebView;
import com.altalia.response.bean.CircleData;
import com.altalia.response.bean.VehiclePraiseDetailData;
import com.altalia.response.vehicle.VehicleModeDetailData;
import com.altalia.vehicle.activity.VehiclePraiseListActivity;

public class VehicleFourBtnDesLayout extends FrameLayout {
    /**
     * Null until a model with circle info is bound; the circle click and the member count label
     * depend on it.
     */
    private CircleData mCircleInfo;
    private String mContent_link;
    private LinearLayout mLlParams;
    private LinearLayout mLlVideo;
    private LinearLayout mLlPraise;
    private LinearLayout mLlQuan;
    private TextView mAddQuanNumTv;
    private VehicleModeDetailData mData;
    /**
     * Review summary of the bound model; it supplies the score, the count text and the series id
     * for the reviews list.
     */
    private VehiclePraiseDetailData mRvpraise;
    private String mName;
    private TextView mTvLevelName;
    private TextView mTvVideoKanche;
    private TextView mTvOverScore;
    private TextView mTvCommentNum;

    public VehicleFourBtnDesLayout(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public VehicleFourBtnDesLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VehicleFourBtnDesLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Views must be found before setListener dereferences them; this runs inside the super
     * constructor, so a subclass override runs before the subclass's own field initializers.
     */
    protected void initView(Context context) {
        initViewInternal(inflateLayout(context));
        setListener();

    }

    private void setListener() {
        mLlParams.setOnClickListener(new SimpleClickListener() {
            @Override
            public void singOnClick(View v) {
                //车系参数
                if (!TextUtils.isEmpty(mContent_link)) {
                    // Opens the bound link in the in-app web view; an unset or empty link makes
                    // this click a no-op.
                    FangWebView.start(getContext(), mContent_link, false);
                }
            }
        });
        mLlVideo.setOnClickListener(new SimpleClickListener() {
            @Override
            public void singOnClick(View v) {
                //视频看车
                if (mData == null || TextUtils.isEmpty(mData.getId())) {
                    return;
                }
                VehicleVideoActivity.start(getContext(), mData.getId(), false);
            }
        });
        mLlPraise.setOnClickListener(new SimpleClickListener() {
            @Override
            public void singOnClick(View v) {
                //熠点车评
                Intent intent = new Intent(getContext(), VehiclePraiseListActivity.class);
                // The title is the model name from bindData, null before binding; the series id
                // extra is added only when review data exists.
                intent.putExtra("vehicle_praise_title_extra", mName);
                if (mRvpraise != null) {
                    intent.putExtra("series_id", mRvpraise.getRv_id());
                }
                getContext().startActivity(intent);
            }
        });
        mLlQuan.setOnClickListener(new SimpleClickListener() {
            @Override
            public void singOnClick(View v) {
                //圈子
                if (mCircleInfo != null) {
                    // Starts the circle page with the bound circle's id; with no circle info the
                    // click does nothing.
                    Intent intent = new Intent(getContext(), CircleDetailActivity.class);
                    intent.putExtra("circle_id_extra", mCircleInfo.getId());
                    getContext().startActivity(intent);
                }
            }
        });
    }

    public void bindData(VehicleModeDetailData data) {
        if (null != data) {
            mData = data;
            // Each click handler reads these copies rather than the data object.
            mContent_link = data.getContent_link();
            mCircleInfo = data.getCircle_info();
            mName = data.getName();
            mTvLevelName.setText(data.getLevel_name());
            mTvVideoKanche.setText(data.getVideokanche());
            mRvpraise = data.getRvpraise();
            // Score and count text are left as they were unless both the review data and its show
            // part exist.
            if (mRvpraise != null && mRvpraise.getShow() != null) {
                // Appending an empty string converts the praise value to text before it is set.
                mTvOverScore.setText(mRvpraise.getShow().getPraise() + "");
                mTvCommentNum.setText(mRvpraise.getCountDes());
            }
            // Without a circle the member count label keeps its previous text.
            if (mCircleInfo != null) {
                mAddQuanNumTv.setText(mCircleInfo.getQuanNubDes());
            }
        }
    }

    /**
     * Protected so a subclass can supply another layout, which must keep every id used in
     * initViewInternal; the null root leaves the view unattached until addView.
     */
    protected View inflateLayout(Context context) {
        return inflate(context, R.layout.vehicle_four_btn_des_layout, null);
    }

    /**
     * Finds the four entries and their labels, then adds the inflated tree to this frame.
     */
    private void initViewInternal(View view) {
        mLlParams = view.findViewById(R.id.ll_params);
        mLlVideo = view.findViewById(R.id.ll_video);
        mLlPraise = view.findViewById(R.id.ll_praise);
        mLlQuan = view.findViewById(R.id.ll_quan);
        mTvVideoKanche = view.findViewById(R.id.tv_video_kanche);
        mTvOverScore = view.findViewById(R.id.tv_over_score);
        mTvCommentNum = view.findViewById(R.id.tv_comment_num);
        mTvLevelName = view.findViewById(R.id.tv_level_name);
        mAddQuanNumTv = view.findViewById(R.id.tv_add_quan_num);
        addView(view);
    }
}
