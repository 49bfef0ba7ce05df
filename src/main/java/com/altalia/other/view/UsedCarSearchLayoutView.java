/*
 * Combines a title bar with two drop-down panels, a three-option sort list and a nine-option
 * vehicle level list, above a dimming overlay, and reports the chosen sort and level as query
 * strings. Taps on the title bar arrive through the title view's callback, which records the tab,
 * forwards it to onTabSelected and toggles the matching panel. Taps inside a panel update
 * mCurrentType or mCurrentVehicleType, write a label into the title bar, close the open panel
 * through setReset, then call callbackcompat. Both codes persist between openings, so reopening
 * the sort panel highlights the last choice again, and results reach the owner only after it
 * registers a SelectCallBack.
 */
package com.altalia.other.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.altalia.main.R;
import com.altalia.other.inf.SimpleClickListener;

import java.util.ArrayList;

/**
 * 搜索二手车--筛选布局view
 */
public class UsedCarSearchLayoutView extends FrameLayout {
    private static final String TAG = "UsedCarSearchTitleLayoutView";
    private UsedCarSearchTitleLayoutView mTitleViewLayout;
    private LinearLayout mSortLl;
    private TextView mTvSortHot;
    private TextView mTvSortHighPrice;
    private TextView mTvSortFloorPrice;
    private View mBlackView;
    private LinearLayout mLlLevelFiltrateLayout;
    private TextView mTvAllLevelView;
    private TextView mTvSelfPropelledA;
    private TextView mTvSelfPropelledB;
    private TextView mTvSelfPropelledC;
    private TextView mTvBusinessCar;
    private TextView mTvTravelTrailerA;
    private TextView mTvTravelTrailerB;
    private TextView mTvTravelTrailerC;
    private TextView mTvTravelTrailerD;
    private SelectCallBack mListener;
    /**
     * Position in this list is the vehicle code sent to the callback, so the add order in
     * initViewInternal must follow the codes listed below: index 0 is all levels, index 5 is
     * trailer type A.
     */
    private ArrayList<TextView> textViews = new ArrayList<>();
    // type = 0(最热),1(最高价),2(最低价)
    private int mCurrentType = 0;
    // type = 0(不分级别),1(自行式A型),2(自行式B型),3(自行式C型),4(商务房车),5(拖挂式A型),6(拖挂式B型),7(拖挂式C型),8(拖挂式D型)
    private int mCurrentVehicleType = 0;

    // titleType = 0(位置),1(车型筛选),2(排序),3(初始值)
    private int mCurrentTitleType = 3;

    /**
     * The other constructors chain into this one, so init runs exactly once per instance.
     */
    public UsedCarSearchLayoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    public UsedCarSearchLayoutView(Context context) {
        this(context, null);
    }

    public UsedCarSearchLayoutView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        View view = inflateLayout(context);
        initViewInternal(view, context);
    }

    private void initViewInternal(View view, Context context) {
        mTitleViewLayout = (UsedCarSearchTitleLayoutView) view.findViewById(R.id.utlv_titleview);
        mSortLl = (LinearLayout) view.findViewById(R.id.ll_sort);
        mTvSortHot = (TextView) view.findViewById(R.id.tv_sort_hot);
        // Hot sort and all levels start selected to match the initial mCurrentType and
        // mCurrentVehicleType of 0.
        mTvSortHot.setSelected(true);
        mTvSortHighPrice = (TextView) view.findViewById(R.id.tv_sort_high_price);
        mTvSortFloorPrice = (TextView) view.findViewById(R.id.tv_sort_floor_price);
        mBlackView = view.findViewById(R.id.v_black);
        mLlLevelFiltrateLayout = (LinearLayout) view.findViewById(R.id.ll_level_filtrate_layout);
        mTvAllLevelView = (TextView) view.findViewById(R.id.tv_all_level_view);
        mTvAllLevelView.setSelected(true);
        mTvSelfPropelledA = (TextView) view.findViewById(R.id.tv_self_propelled_A);
        mTvSelfPropelledB = (TextView) view.findViewById(R.id.tv_self_propelled_B);
        mTvSelfPropelledC = (TextView) view.findViewById(R.id.tv_self_propelled_C);
        mTvBusinessCar = (TextView) view.findViewById(R.id.tv_business_car);
        mTvTravelTrailerA = (TextView) view.findViewById(R.id.tv_travel_trailer_A);
        mTvTravelTrailerB = (TextView) view.findViewById(R.id.tv_travel_trailer_B);
        mTvTravelTrailerC = (TextView) view.findViewById(R.id.tv_travel_trailer_C);
        mTvTravelTrailerD = (TextView) view.findViewById(R.id.tv_travel_trailer_D);
        // Cleared before filling so that indices 0 to 8 stay aligned with the vehicle codes.
        textViews.clear();
        textViews.add(mTvAllLevelView);
        textViews.add(mTvSelfPropelledA);
        textViews.add(mTvSelfPropelledB);
        textViews.add(mTvSelfPropelledC);
        textViews.add(mTvBusinessCar);
        textViews.add(mTvTravelTrailerA);
        textViews.add(mTvTravelTrailerB);
        textViews.add(mTvTravelTrailerC);
        textViews.add(mTvTravelTrailerD);
        setListener();
        // The layout was inflated without a parent, so it only appears once it is added here as
        // this view's child.
        addView(view);
    }

    private void setListener() {
        for (int i = 0; i < textViews.size(); i++) {
            textViews.get(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Finds the tapped entry by id, selects it and deselects the rest, and its
                    // index becomes the vehicle code; for example tapping the fourth entry gives
                    // index 3, writes "自行式C型" into title slot 1 and sends vehicle_type "3".
                    for (int i = 0; i < textViews.size(); i++) {
                        TextView tv = textViews.get(i);
                        if (tv.getId() == v.getId()) {
                            tv.setSelected(true);
                            mCurrentVehicleType = i;
                            mTitleViewLayout.setTitleDes(1, getTwoTagTitleDes(mCurrentVehicleType));
                            // 调用接口返回数据
                            setReset();
                            callbackcompat(mCurrentTitleType, mCurrentType, mCurrentVehicleType);
                        } else {
                            tv.setSelected(false);
                        }
                    }
                }
            });
        }
        mTitleViewLayout.setTitleTypeListener(new UsedCarSearchTitleLayoutView.TitleTypeCallBack() {
            @Override
            public void onTitleTypeListener(int titleType, View v) {
                // Tab 0 is only recorded and forwarded; no panel is opened for it here.
                mCurrentTitleType = titleType;
                if (mListener != null) {
                    mListener.onTabSelected(titleType);
                }
                if (titleType == 1) {
                    mSortLl.setVisibility(View.GONE);
                    // Toggles the level panel, so a second tap on the same tab closes it; the
                    // arrow and overlay below read the visibility after the toggle, which is why
                    // they must come after this line.
                    mLlLevelFiltrateLayout.setVisibility(mLlLevelFiltrateLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                    mTitleViewLayout.setDrawable(2, false);
                    mTitleViewLayout.setDrawable(1, mLlLevelFiltrateLayout.getVisibility() == View.VISIBLE);
                    mBlackView.setVisibility(mLlLevelFiltrateLayout.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
                } else if (titleType == 2) {
                    // Highlights the stored sort code again before the panel is shown, so the list
                    // reflects the last choice.
                    setThreeTagDataSelected(mCurrentType);
                    mLlLevelFiltrateLayout.setVisibility(View.GONE);
                    mSortLl.setVisibility(mSortLl.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                    mTitleViewLayout.setDrawable(1, false);
                    mTitleViewLayout.setDrawable(2, mSortLl.getVisibility() == View.VISIBLE);
                    mBlackView.setVisibility(mSortLl.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
                }
            }
        });
        // Tapping the dimmed overlay only closes the panels; no selection changes and no callback
        // fires.
        mBlackView.setOnClickListener(new SimpleClickListener() {
            @Override
            public void singOnClick(View v) {
                setReset();
            }
        });
        // Each sort option runs the same sequence with its own code: store it, highlight it, close
        // the panel, set the tab 2 label, then report.
        mTvSortHot.setOnClickListener(new SimpleClickListener() {
            @Override
            public void singOnClick(View v) {
                mCurrentType = 0;
                setThreeTagDataSelected(mCurrentType);
                setReset();
                mTitleViewLayout.setTitleDes(2, getThreeTagTitleDes(mCurrentType));
                // 调用接口返回数据
                callbackcompat(mCurrentTitleType, mCurrentType, mCurrentVehicleType);
            }
        });
        mTvSortHighPrice.setOnClickListener(new SimpleClickListener() {
            @Override
            public void singOnClick(View v) {
                mCurrentType = 1;
                setThreeTagDataSelected(mCurrentType);
                setReset();
                mTitleViewLayout.setTitleDes(2, getThreeTagTitleDes(mCurrentType));
                // 调用接口返回数据
                callbackcompat(mCurrentTitleType, mCurrentType, mCurrentVehicleType);
            }
        });
        mTvSortFloorPrice.setOnClickListener(new SimpleClickListener() {
            @Override
            public void singOnClick(View v) {
                mCurrentType = 2;
                setThreeTagDataSelected(mCurrentType);
                setReset();
                mTitleViewLayout.setTitleDes(2, getThreeTagTitleDes(mCurrentType));

                // 调用接口返回数据
                callbackcompat(mCurrentTitleType, mCurrentType, mCurrentVehicleType);
            }
        });
    }

    /**
     * A null or empty address is ignored and the previous location text stays.
     */
    public void setOneTabDes(String address) {
        if (!TextUtils.isEmpty(address)) {
            mTitleViewLayout.setTitleDes(0, address);
        }
    }

    /**
     * Codes outside 0 to 2 return an empty string, which setTitleDes ignores, so the label stays
     * unchanged.
     */
    private String getThreeTagTitleDes(int type) {
        if (type == 0) {
            return "默认排序";
        } else if (type == 1) {
            return "价格最高";
        } else if (type == 2) {
            return "价格最低";
        }
        return "";
    }

    /**
     * Codes outside 0 to 8 return an empty string, which leaves the tab label unchanged.
     */
    private String getTwoTagTitleDes(int type) {
        if (type == 0) {
            return "全部分类";
        } else if (type == 1) {
            return "自行式A型";
        } else if (type == 2) {
            return "自行式B型";
        } else if (type == 3) {
            return "自行式C型";
        } else if (type == 4) {
            return "商务房车";
        } else if (type == 5) {
            return "拖挂式A型";
        } else if (type == 6) {
            return "拖挂式B型";
        } else if (type == 7) {
            return "拖挂式C型";
        } else if (type == 8) {
            return "拖挂式D型";
        }
        return "";
    }

    /**
     * Values other than 0, 1 or 2 leave the current highlight as it is.
     */
    private void setThreeTagDataSelected(int type) {
        if (type == 0) {
            mTvSortHot.setSelected(true);
            mTvSortHighPrice.setSelected(false);
            mTvSortFloorPrice.setSelected(false);
        } else if (type == 1) {
            mTvSortHot.setSelected(false);
            mTvSortHighPrice.setSelected(true);
            mTvSortFloorPrice.setSelected(false);
        } else if (type == 2) {
            mTvSortHot.setSelected(false);
            mTvSortHighPrice.setSelected(false);
            mTvSortFloorPrice.setSelected(true);
        }
    }

    /**
     * Closes both panels and the overlay and points both arrows down; stored codes and highlighted
     * entries are kept.
     */
    public void setReset() {
        mSortLl.setVisibility(View.GONE);
        mLlLevelFiltrateLayout.setVisibility(View.GONE);
        mBlackView.setVisibility(View.GONE);
        mTitleViewLayout.setReset();
    }

    /**
     * Subclasses may supply another layout, but it must contain every id looked up in
     * initViewInternal.
     */
    protected View inflateLayout(Context context) {
        return View.inflate(context, R.layout.usedcar_search_select_layout, null);
    }

    /**
     * Maps codes to request strings: sort 0 gives empty sort and sort_field, 1 gives "price" and
     * "DESC", 2 gives "price" and "ASC"; vehicle code 0 gives an empty vehicle_type, any other is
     * appended as decimal text, e.g. 7 becomes "7".
     */
    private void callbackcompat(int titleType, int type, int vehicleType) {
        String sort = "";
        String sort_field = "";
        String vehicle_type = "";
        if (type == 0) {
            sort = "";
            sort_field = "";
        } else if (type == 1) {
            sort_field = "price";
            sort = "DESC";
        } else if (type == 2) {
            sort_field = "price";
            sort = "ASC";
        }
        if (vehicleType == 0) {
            vehicle_type = "";
        } else {
            vehicle_type += vehicleType;
        }

        if (mListener != null) {
            mListener.onSelectTypeListener(sort, sort_field, vehicle_type);
        }
    }

    public void setTitleTypeListener(SelectCallBack listener) {
        mListener = listener;
    }

    /**
     * onTabSelected gets the raw tab index on every title tap; onSelectTypeListener gets the
     * request strings after a choice inside a panel.
     */
    public interface SelectCallBack {
        void onTabSelected(int type);

        void onSelectTypeListener(String sort, String sort_field, String vehicle_type);
    }
}
