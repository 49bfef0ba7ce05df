/*
 * A bottom action bar for a vehicle model detail screen: it inflates its own layout and wires
 * share, favourite, message-seller and call-seller clicks, all fed by the VehicleModeDetailData
 * given to bindData. Construction finds the child views first and only then attaches click
 * handlers. Those handlers read mData and isCollect when clicked, so a click before bindData sees
 * null data. The favourite click changes no state itself; it reports the current flag to
 * CallBackListener, and the icon and label change only through updateCollect or bindData.
 */
package com.altalia.other.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.altalia.main.R;
import com.altalia.other.fragment.dialog.ContactPersonDialog;
import com.altalia.other.inf.SimpleClickListener;
import com.altalia.other.manager.ConsultateManager;
import com.altalia.other.utils.FToastUtils;
import com.altalia.response.bean.ShareAppMsgData;
import com.altalia.response.bean.ShareContentData;
import com.altalia.response.vehicle.ContactPersonData;
import com.altalia.response.vehicle.VehicleModeDetailData;
import com.altalia.ui.utils.ShareHelper;
import com.altalia.utils.ListUtils;
import com.altalia.utils.StringUtils;
import com.altalia.vehicle.activity.VehicleConsultPriceActivity;

public class VehicleBottomDesLayout extends FrameLayout {
    private TextView mCallphoneSellerTv;
    protected ImageView mShareIv;
    protected ImageView mZanIv;
    /**
     * Receives favourite clicks; while it is null those clicks do nothing.
     */
    private CallBackListener mListener;

    public void setListener(CallBackListener listener) {
        mListener = listener;
    }

    protected LinearLayout mContactLl;
    private TextView mPersonalletterSellerTv;
    private TextView mZanDesTv;
    private VehicleModeDetailData mData;
    /**
     * Last favourite state applied through updateCollect; each favourite click passes it unchanged
     * to onZan.
     */
    private boolean isCollect;

    /**
     * Stores the flag and swaps icon and label together: true shows uncollect_icon_des with 已收藏,
     * false shows collect_icon_des with 收藏.
     */
    public void updateCollect(boolean isCollect) {
        this.isCollect = isCollect;
        mZanIv.setImageResource(isCollect ? R.drawable.uncollect_icon_des : R.drawable.collect_icon_des);
        mZanDesTv.setText(isCollect ? "已收藏" : "收藏");
    }

    public VehicleBottomDesLayout(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public VehicleBottomDesLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VehicleBottomDesLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Called from every constructor. The views must be found before setListener, which
     * dereferences them. Because it is protected and runs inside the super constructor, an
     * override runs before a subclass's own field initializers.
     */
    protected void initView(Context context) {
        initViewInternal(inflateLayout(context));
        setListener();
    }

    public interface CallBackListener {
        /**
         * Gets the clicked view and the favourite state as it stood before this click.
         */
        void onZan(View view, boolean isCollect);
    }

    private void setListener() {
        mShareIv.setOnClickListener(new SimpleClickListener() {
            @Override
            public void singOnClick(View v) {
                // Stops a share click that comes before bindData has stored any data.
                if (null == mData) {
                    FToastUtils.toast(com.telnono.lib.R.string.data_error);
                    return;
                }
                ShareHelper shareHelper = new ShareHelper();
                ShareContentData wechat_share = mData.getWechat_share();
                ShareHelper.ShareData shareData = new ShareHelper.ShareData();
                ShareAppMsgData appMessage = wechat_share.getAppMessage();
                shareData.setDesc(appMessage.getLink());
                String imgUrl = appMessage.getImgUrl();
                // Only a non-empty image URL is joined with the style suffix, so an empty URL
                // leaves the share image unset.
                if (!TextUtils.isEmpty(imgUrl)) {
                    shareData.setImg(StringUtils.join(imgUrl, "?x-oss-process=style/small"));
                }
                shareData.setUrl(appMessage.getLink());
                shareData.setType(2);
                shareData.setShareContentData(wechat_share);
                // Casts the context to Activity, so this view has to be created with an activity
                // context.
                shareHelper.showShareDialog((Activity) getContext(), shareData, true, true, false, true, false
                        , false, false, false, false);
            }
        });
        mZanIv.setOnClickListener(new SimpleClickListener() {
            @Override
            public void singOnClick(View v) {
                if (null != mListener) {
                    mListener.onZan(v, isCollect);
                }
            }
        });
        mPersonalletterSellerTv.setOnClickListener(new SimpleClickListener() {
            @Override
            public void singOnClick(View v) {
                // The brand id goes through Integer.valueOf, and the seller list arrives later
                // through the callback below.
                ConsultateManager.getInstance().getSalelist(getContext(), Integer.valueOf(mData.getBrand_id())
                        , new ConsultateManager.ConsultateCallBack() {
                            @Override
                            public void onSuccess(ContactPersonData data) {
                                // The reply can arrive after the host activity has started
                                // finishing, and then no dialog is shown.
                                if (((FragmentActivity) getContext()).isFinishing()) {
                                    return;
                                }
                                // A null reply, a null list and an empty list all fall through to
                                // the no-sellers toast.
                                if (data != null && data.list != null && data.list.size() > 0) {
                                    ContactPersonDialog.getInstance(data, mData)
                                            .showDialog(((FragmentActivity) getContext()).getSupportFragmentManager(),
                                                    "ContactPersonDialog");
                                } else {
                                    FToastUtils.toast("暂无在线销售");
                                }
                            }

                            @Override
                            public void onError(String errorMsg) {
                                FToastUtils.toast(errorMsg);
                            }
                        });
            }
        });
        mCallphoneSellerTv.setOnClickListener(new SimpleClickListener() {
            @Override
            public void singOnClick(View v) {
                // Covers a click before bindData, or a view with no context.
                if (mData == null || getContext() == null) {
                    FToastUtils.toast(com.telnono.lib.R.string.data_error);
                    return;
                }
                Intent intent = new Intent(getContext(), VehicleConsultPriceActivity.class);
                intent.putExtra("series_id", mData.getS_id());
                intent.putExtra("mode_id", mData.getId());
                // The first agency is used as the dealer; with no agencies the dealer extra is
                // left out.
                if (!ListUtils.isEmpty(mData.getAgencylist())) {
                    intent.putExtra("vehicle_dealer_id", mData.getAgencylist().get(0).getId());
                }
                getContext().startActivity(intent);
            }
        });
    }

    /**
     * Protected so a subclass can supply another layout, which must still contain every id looked
     * up in initViewInternal. With a null root the inflated view is returned unattached, and
     * initViewInternal adds it.
     */
    protected View inflateLayout(Context context) {
        return inflate(context, R.layout.vehicle_bottom_layout, null);
    }

    private void initViewInternal(View view) {
        mShareIv = view.findViewById(R.id.iv_share);
        mZanIv = view.findViewById(R.id.iv_zan);
        mContactLl = view.findViewById(R.id.ll_contact_seller);
        mPersonalletterSellerTv = view.findViewById(R.id.tv_personalletter_seller);
        mCallphoneSellerTv = view.findViewById(R.id.tv_callphone_seller);
        mZanDesTv = view.findViewById(R.id.tv_zan_des);
        addView(view);
    }

    /**
     * A null argument is ignored and earlier data stays. The contact row is visible only when the
     * agency list has entries.
     */
    public void bindData(VehicleModeDetailData data) {
        if (null != data) {
            mData = data;
            if (ListUtils.isEmpty(data.getAgencylist())) {
                mContactLl.setVisibility(GONE);
            } else {
                mContactLl.setVisibility(VISIBLE);
            }
            updateCollect(data.getIs_collect());
        }
    }
}
