/*
 * Bottom action bar on a used-car detail screen with favourite, comment, message-seller and
 * call-seller controls. It is inflated from usedcar_detail_bottom_des_layout and added as this
 * frame's child during construction. bindData copies one UsedCarModeData into the controls and
 * keeps it. The click listeners installed at construction hand a click type to the
 * BottomClickTypeCallBack; the call button first dials the stored contact number.
 */
package com.altalia.other.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.altalia.main.R;
import com.altalia.other.inf.SimpleClickListener;
import com.altalia.other.type.UsedcarBottomClickType;
import com.altalia.response.bean.CommentListData;
import com.altalia.response.usedcar.UsedCarModeData;
import com.altalia.utils.DeviceUtils;
import com.altalia.utils.StringUtils;
import com.altalia.utils.ViewUtils;

public class UsedCarDetailBottomDesLayoutView extends FrameLayout {


    private static final String TAG = "UsedCarDetailBottomDesLayoutView";
    private ImageView mIvStore;
    private TextView mIvComment;
    private FrameLayout mFlPrivateletterSeller;
    private FrameLayout mFlCallSeller;
    private BottomClickTypeCallBack mListener;
    private TextView mTvContactNum;
    private TextView mTvPrivateletterSeller;

    public UsedCarDetailBottomDesLayoutView(Context context) {
        this(context, null);
    }

    public UsedCarDetailBottomDesLayoutView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The two shorter constructors chain here with a null AttributeSet and style 0, so init runs
     * once whichever constructor is used.
     */
    public UsedCarDetailBottomDesLayoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        View view = inflateLayout(context);
        initViewInternal(view, context);
    }

    private void initViewInternal(View view, Context context) {
        mIvStore = (ImageView) view.findViewById(R.id.iv_store);
        mIvComment = (TextView) view.findViewById(R.id.tv_comment);
        mFlPrivateletterSeller = (FrameLayout) view.findViewById(R.id.fl_privateletter_seller);
        mFlCallSeller = (FrameLayout) view.findViewById(R.id.fl_call_seller);
        mTvContactNum = (TextView) view.findViewById(R.id.tv_contact_num);
        mTvPrivateletterSeller = (TextView) view.findViewById(R.id.tv_privateletter_seller);
        setListener();
        addView(view);
    }

    /**
     * Last data passed to bindData. The call-seller click needs it for the phone number and does
     * nothing while it is null.
     */
    private UsedCarModeData mUsedCarModeData;

    /**
     * 绑定数据initViewInternal初始化后使用
     *
     * @param carModeData
     */
    public void bindData(final UsedCarModeData carModeData) {
        //空处理
        if (carModeData == null) return;
        mUsedCarModeData = carModeData;
        // is_collect 0 means not yet collected, so true is passed and the uncollected icon is
        // shown.
        setStoreState(mUsedCarModeData.getIs_collect() == 0);//收藏按钮状态
        CommentListData commentListData = mUsedCarModeData.getComment();//获得评论对象
        // Without a comment object, the count text keeps whatever it showed before.
        if (commentListData != null) setCommentDes(commentListData.getTotal());//显示评论数
        // Only is_sale equal to 1 counts as sold here. Both seller buttons are then disabled and
        // get the no-click backgrounds, icon and white text; any other value restores the
        // clickable look.
        int itemData = mUsedCarModeData.getIs_sale();//是否已售
        ViewUtils.setEnabled(mFlPrivateletterSeller, itemData != 1);//是否可点击
        ViewUtils.setEnabled(mFlCallSeller, itemData != 1);//是否可点击
        mFlPrivateletterSeller.setBackground(itemData == 1 ? getResources().getDrawable(R.drawable.usedcar_detail_bottom_des_letf_noclick) : getResources().getDrawable(R.drawable.usedcar_detail_bottom_des_letf));//左按钮背景
        mFlCallSeller.setBackground(itemData == 1 ? getResources().getDrawable(R.drawable.usedcar_detail_bottom_des_right_noclick) : getResources().getDrawable(R.drawable.usedcar_detail_bottom_des_right));//右按钮背景
        if (itemData == 1) {
            mTvPrivateletterSeller.setTextColor(getResources().getColor(R.color.colorWhite));
            mTvPrivateletterSeller.setCompoundDrawablesWithIntrinsicBounds(R.drawable.usedcar_bottom_contact_seller_icon_noclick, 0, 0, 0);
        } else
        {
            mTvPrivateletterSeller.setTextColor(getResources().getColor(com.telnono.lib.R.color.color_222222));
            mTvPrivateletterSeller.setCompoundDrawablesWithIntrinsicBounds(R.drawable.usedcar_bottom_contact_seller_icon, 0, 0, 0);
        }
            // Example: consult_num 3 shows the badge with 3 formatted into
            // communication_person_str; 0 hides the badge.
            int consult_num = mUsedCarModeData.getConsult_num();//正在洽谈数量
        if (consult_num == 0)
            mTvContactNum.setVisibility(View.GONE);
        else
        {
            mTvContactNum.setVisibility(View.VISIBLE);
            mTvContactNum.setText(String.format(getResources().getString(R.string.communication_person_str), consult_num));
        }
    }


    /**
     * 设置收藏状态
     *
     * @param isStore true未收藏 false 收藏
     */
    public void setStoreState(boolean isStore) {
        mIvStore.setImageResource(isStore ? R.drawable.detail_uncollect_icon : R.drawable.detail_collected_icon);
    }

    /**
     * 设置评论数
     *
     * @param count 评论数
     */
    public void setCommentDes(int count) {
        mIvComment.setText(StringUtils.formatCountToStr(count));
    }

    private void setListener() {
        mFlCallSeller.setOnClickListener(new SimpleClickListener() {
            @Override
            public void singOnClick(View v) {
                if (null == mUsedCarModeData) return;
                // getContext() is cast to Activity, so this view must be created with an Activity
                // context. The dial request goes out before the listener is told.
                DeviceUtils.callPhone((Activity) getContext(), mUsedCarModeData.getContact_tel());
                if (mListener != null)
                    mListener.onBottomClickTypeListener(UsedcarBottomClickType.CALL_SELLER_TYPE, v);
            }
        });
        // The comment, favourite and message clicks only report their type. They work before
        // bindData and do nothing without a listener.
        mIvComment.setOnClickListener(new SimpleClickListener() {
            @Override
            public void singOnClick(View v) {
                if (mListener != null)
                    mListener.onBottomClickTypeListener(UsedcarBottomClickType.COMMENT_TYPE, v);
            }
        });
        mIvStore.setOnClickListener(new SimpleClickListener() {
            @Override
            public void singOnClick(View v) {
                if (mListener != null)
                    mListener.onBottomClickTypeListener(UsedcarBottomClickType.STORE_TYPE, v);
            }
        });
        mFlPrivateletterSeller.setOnClickListener(new SimpleClickListener() {
            @Override
            public void singOnClick(View v) {
                if (mListener != null)
                    mListener.onBottomClickTypeListener(UsedcarBottomClickType.PRIVATELETTER_SELLER_TYPE, v);
            }
        });
    }

    private View inflateLayout(Context context) {
        return View.inflate(context, R.layout.usedcar_detail_bottom_des_layout, null);
    }

    /**
     * Only one listener is kept: a later call replaces the earlier one, and null stops the
     * callbacks.
     */
    public void setTitleTypeListener(BottomClickTypeCallBack listener) {
        mListener = listener;
    }

    /**
     * Receives the UsedcarBottomClickType constant for the control that was tapped, along with
     * that control's view.
     */
    public interface BottomClickTypeCallBack {
        void onBottomClickTypeListener(int type, View v);
    }
}
