/*
 * Title bar of three tappable labels whose taps report fixed tab indices through
 * TitleTypeCallBack: 0 for the location label, 1 for mTvChoosePrice, 2 for mTvChooseLevel. The
 * parent view writes the labels through setTitleDes and turns the arrows of tabs 1 and 2 through
 * setDrawable and setReset. It keeps no selection or open state itself, so which arrow points up
 * is decided entirely by the caller.
 */
package com.altalia.other.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.altalia.main.R;
import com.altalia.other.inf.SimpleClickListener;

/**
 * 搜索二手车--标题控件view
 */
public class UsedCarSearchTitleLayoutView extends FrameLayout {
    private static final String TAG = "UsedCarSearchTitleLayoutView";
    private TextView mTvChooseLocation;
    private TextView mTvChoosePrice;
    private TextView mTvChooseLevel;
    private TitleTypeCallBack mListener;

    public UsedCarSearchTitleLayoutView(Context context) {
        this(context, null);
    }

    public UsedCarSearchTitleLayoutView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors chain into this one, so inflation and listener setup happen once
     * per instance.
     */
    public UsedCarSearchTitleLayoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        final View view = inflateLayout(context);
        initViewInternal(view, context);
    }

    private void initViewInternal(View view, Context context) {
        mTvChooseLocation = (TextView) view.findViewById(R.id.tv_choose_location);
        mTvChoosePrice = (TextView) view.findViewById(R.id.tv_choose_price);
        mTvChooseLevel = (TextView) view.findViewById(R.id.tv_choose_level);
        setListener();
        addView(view);
    }

    /**
     * Each label reports its fixed index; while no listener is registered, taps do nothing.
     */
    private void setListener() {
        mTvChooseLocation.setOnClickListener(new SimpleClickListener() {
            @Override
            public void singOnClick(View view) {
                if (mListener != null) {
                    mListener.onTitleTypeListener(0, view);
                }
            }
        });
        mTvChoosePrice.setOnClickListener(new SimpleClickListener() {
            @Override
            public void singOnClick(View view) {
                if (mListener != null) {
                    mListener.onTitleTypeListener(1, view);
                }
            }
        });
        mTvChooseLevel.setOnClickListener(new SimpleClickListener() {
            @Override
            public void singOnClick(View view) {
                if (mListener != null) {
                    mListener.onTitleTypeListener(2, view);
                }
            }
        });
    }

    /**
     * Null or empty text is ignored; type 0 writes the location label, 1 writes mTvChoosePrice, 2
     * writes mTvChooseLevel, and any other type is ignored.
     */
    public void setTitleDes(int type, String text) {
        if (!TextUtils.isEmpty(text)) {
            if (type == 1) {
                mTvChoosePrice.setText(text);
            } else if (type == 2) {
                mTvChooseLevel.setText(text);
            } else if (type == 0) {
                mTvChooseLocation.setText(text);
            }
        }
    }

    /**
     * Only tabs 1 and 2 carry arrows, so the location label is left alone.
     */
    public void setReset() {
        setDrawable(1, false);
        setDrawable(2, false);
    }

    /**
     * True sets the upward icon for an open panel and false sets the expand icon; each call sets
     * only the right drawable and clears left, top and bottom.
     */
    public void setDrawable(int type, boolean isShow) {
        if (type == 1) {
            if (isShow) {
                mTvChoosePrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.unfold_upward_icon, 0);
            } else {
                mTvChoosePrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.usedcar_expend, 0);
            }
        } else if (type == 2) {
            if (isShow) {
                mTvChooseLevel.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.unfold_upward_icon, 0);
            } else {
                mTvChooseLevel.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.usedcar_expend, 0);
            }
        }
    }

    private View inflateLayout(Context context) {
        return View.inflate(context, R.layout.usedcar_search_title_layout, null);
    }

    /**
     * Only one listener is held, so a later call replaces the earlier one.
     */
    public void setTitleTypeListener(TitleTypeCallBack listener) {
        mListener = listener;
    }

    public interface TitleTypeCallBack {
        void onTitleTypeListener(int titleType, View v);
    }
}
