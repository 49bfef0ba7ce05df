/*
 * Price panel on a used-car detail screen, inflated from usedcar_detail_price_layout and added as
 * the frame's child during construction. bindData fills all of it from one UsedCarModeData: the
 * price text, a label for the pricing kind, an optional contact label from the shared app config,
 * and the sold or unsold backgrounds.
 */
package com.altalia.other.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.altalia.main.R;
import com.altalia.other.manager.CommonSingle;
import com.altalia.other.utils.FLogUtils;
import com.altalia.response.usedcar.UsedCarModeData;
import com.altalia.utils.StringUtils;

/**
 * 说明：二手车详情价格View
 */
public class UsedCarDetailPriceLayoutView extends FrameLayout {
    private static final String TAG = "UsedCarDetailPriceLayoutView";

    private TextView mTvPrice;
    private TextView mTvPriceState;
    private TextView mTvContactSeller;
    private LinearLayout mLlSellState;
    private RelativeLayout mRlSellState;

    private TitleTypeCallBack mListener;

    public UsedCarDetailPriceLayoutView(Context context) {
        this(context, null);
    }

    public UsedCarDetailPriceLayoutView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UsedCarDetailPriceLayoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        View view = inflateLayout(context);
        initViewInternal(view, context);
    }

    /**
     * Looks up the price, label and sell-state views in the inflated layout before attaching it;
     * bindData relies on these fields being set.
     */
    private void initViewInternal(View view, Context context) {
        mTvPrice = (TextView) view.findViewById(R.id.tv_price);
        mTvPriceState = (TextView) view.findViewById(R.id.tv_price_state);
        mTvContactSeller = (TextView) view.findViewById(R.id.tv_contact_seller);
        mLlSellState = (LinearLayout) view.findViewById(R.id.ll_sell_state);
        mRlSellState = (RelativeLayout) view.findViewById(R.id.rl_sell_state);
        setListener();
        addView(view);
    }

    /**
     * 绑定数据initViewInternal初始化后使用
     *
     * @param usedCarModeData
     */
    public void bindData(UsedCarModeData usedCarModeData) {
        //空处理
        if (null == usedCarModeData) return;
        // The raw price is formatted by StringUtils.getVehiclePrice before display.
        String price = StringUtils.getVehiclePrice(usedCarModeData.getPrice());
        mTvPrice.setText(price);
        //价格类型：1 一口价，2 可议价，3 面议
        int price_type = usedCarModeData.getPrice_type();
        // Any price_type other than 1, 2 or 3 leaves the label as it was.
        if (price_type == 1)
            mTvPriceState.setText("一口价");
        else if (price_type == 2)
            mTvPriceState.setText("可议价");
        else if (price_type == 3)
            mTvPriceState.setText("面议");

        // The contact text is replaced only when the config kept in CommonSingle is loaded and its
        // label is non-empty; otherwise the layout's own text stays.
        if (CommonSingle.getInstance().configBean != null && !TextUtils.isEmpty(CommonSingle.getInstance().configBean.getRvSecondPriceTelLabel())) {
            mTvContactSeller.setText(CommonSingle.getInstance().configBean.getRvSecondPriceTelLabel());
            FLogUtils.e(TAG, CommonSingle.getInstance().configBean.getRvSecondPriceTelLabel());
        }

        // Any non-zero is_sale selects the sold backgrounds for both containers; 0 selects the
        // normal ones.
        if (usedCarModeData.getIs_sale() != 0) {
            mLlSellState.setBackground(getResources().getDrawable(R.drawable.usedcar_detail_price_sell_right));
            mRlSellState.setBackground(getResources().getDrawable(R.drawable.usedcar_detail_price_sell_bg));
        } else {
            mLlSellState.setBackground(getResources().getDrawable(R.drawable.usedcar_detail_price_right_bg));
            mRlSellState.setBackground(getResources().getDrawable(R.drawable.usedcar_detail_price_big_bg));
        }
    }

    private void setListener() {

    }

    private View inflateLayout(Context context) {
        return View.inflate(context, R.layout.usedcar_detail_price_layout, null);
    }

    /**
     * Stores a single listener, replacing any earlier one.
     */
    public void setTitleTypeListener(TitleTypeCallBack listener) {
        mListener = listener;
    }

    public interface TitleTypeCallBack {
        void onTitleTypeListener(int type, View v);
    }
}
