/*
 * Lists the vehicle series of the brand given in the "brand_id" extra, with the "vehicle_brand"
 * extra as the title. initData rejects a missing brand id and, when the network is available,
 * shows a spinner and asks the presenter for the series. On success each series is wrapped as a
 * row of view type 1 and handed to an adapter that is created on the first result. Failures show
 * the failed view: type 2 for a missing id or an empty list from the named sources, and type 1 for
 * no network or a request error. When "from_where" is "used_car", a bottom prompt is shown, and
 * its measured height becomes padding for each row holder.
 */
package com.altalia.article.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.activity.mgr.FinishActivityManager;
import com.altalia.article.inter.ChooseVehicleSeriesInter;
import com.altalia.article.presenter.ChooseVehicleSeriesPresenter;
import com.altalia.base.adapter.BaseRecyclerAdapter;
import com.altalia.base.mvp.MVPBaseActivity;
import com.altalia.base.response.CommonListResponse;
import com.altalia.main.R;
import com.altalia.other.utils.FToastUtils;
import com.altalia.response.vehicle.ChooseVehicleSeriesContentData;
import com.altalia.response.vehicle.VehicleSeriesData;
import com.altalia.ui.utils.CTextView;
import com.altalia.usedcar.activity.UsedCarSelectLevelActivity;
import com.altalia.utils.ListUtils;
import com.altalia.utils.NetWorkUtils;
import com.altalia.utils.ViewUtils;
import com.altalia.vehicle.viewholder.VehicleBrandSeriesViewHolder;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;

public class ChooseVehicleSeriesActivity
    extends MVPBaseActivity<ChooseVehicleSeriesInter, ChooseVehicleSeriesPresenter>
    implements ChooseVehicleSeriesInter {

    @BindView(R.id.title_layout_title_textView)
    CTextView             titleLayoutTitleTextView;
    @BindView(R.id.vehicle_series_recycler_view)
    RecyclerView          mRecyclerView;
    @BindView(R.id.loading_view)
    CircularProgressBar   mLoadingView;
    @BindView(R.id.common_brand_bottom_main_layout)
    View                  mBrandBottomLayout;
    @BindColor(R.color.theme_gray_color)
    int                   mThemeGrayColor;
    @BindColor(R.color.theme_color)
    int                   mThemeGreenColor;
    /**
     * Holds the "from_where" extra: "used_car" shows the bottom prompt, and "private_letter",
     * "article" and "used_car" turn an empty result into the failed view.
     */
    private String        fromWhere;
    /**
     * Stays 0 unless initBottomLayout ran, and is read only when the adapter is first created, so
     * a later change never reaches the holders.
     */
    private int           mBlankPadding;
    private String        brandId;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Registers this screen with FinishActivityManager, the same manager the back arrow in
        // onViewClick calls finishActivity on.
        FinishActivityManager.getManager().addActivity(this);
    }

    @Override
    protected ChooseVehicleSeriesPresenter createPresenter()
    {
        return new ChooseVehicleSeriesPresenter();
    }

    @Override
    public int getLayoutContentId()
    {
        return R.layout.activity_choose_vehicle_series;
    }

    @Override
    public void initData()
    {
        Intent intent = getIntent();
        brandId = intent.getStringExtra("brand_id");
        fromWhere = intent.getStringExtra("from_where");
        // Without a brand id no request is made and failed view type 2 is shown.
        if (TextUtils.isEmpty(brandId))
        {
            showLoadingFailedView(2);
            return;
        }
        requestSeriesData();
    }

    private void requestSeriesData()
    {
        if (!NetWorkUtils.isNetworkAvailable(mContext, true))
        {
            // The failed view is posted to the RecyclerView's queue, so it runs on a later
            // main-thread pass rather than inside initData.
            mRecyclerView.post(new Runnable() {
                @Override
                public void run()
                {
                    showLoadingFailedView(1);
                }
            });
            return;
        }
        // Both presenter callbacks hide this spinner again.
        showLoadingView();
        mPresenter.getVehicleSeriesData(brandId);
    }

    @Override
    public void initView()
    {
        titleLayoutTitleTextView.setText(getIntent().getStringExtra("vehicle_brand"));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        if (TextUtils.equals("used_car", fromWhere))
        {
            initBottomLayout();
        }
        else
        {
            ViewUtils.setViewVisibility(mBrandBottomLayout, View.GONE);
        }
    }

    private void initBottomLayout()
    {
        TextView textView = findViewById(R.id.common_brand_bottom_textView);
        SpannableString ss = new SpannableString(getString(R.string.un_know_series));
        // For a 10-character string, characters 0 to 5 get the gray span and 6 to 9 get the green
        // one. The string needs at least four characters, or the start index goes negative.
        int length = ss.length();
        // the last four characters get the highlight color
        int wantStartIndex = length - 4;
        ss.setSpan(new ForegroundColorSpan(mThemeGrayColor),
                   0,
                   wantStartIndex,
                   Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(mThemeGreenColor),
                   wantStartIndex,
                   length,
                   Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        textView.setText(ss);
        View layout = findViewById(R.id.common_brand_bottom_main_layout);
        // A spec of 0 is UNSPECIFIED with size 0, so this gives the layout's natural height before
        // it has been laid out. The cast below requires the parent to supply margin layout params.
        layout.measure(0, 0);
        mBlankPadding = layout.getMeasuredHeight() + ((ViewGroup.MarginLayoutParams) layout.getLayoutParams()).bottomMargin;
    }

    @Override
    public void onGetVehicleSeriesDataSuccess(CommonListResponse<VehicleSeriesData> dataList)
    {
        hideLoadingView();
        hideLoadingFailedView();
        ArrayList<VehicleSeriesData> data = dataList.getData();
        // The empty-list failed view applies only to these three sources; other sources go on and
        // get an empty list.
        if (ListUtils.isEmpty(data)
            && (TextUtils.equals(fromWhere, "private_letter")
                || TextUtils.equals(fromWhere, "article") || TextUtils.equals(fromWhere, "used_car")))
        {
            showLoadingFailedView(2);
            return;
        }
        ArrayList<ChooseVehicleSeriesContentData> recyclerViewList = new ArrayList<>();
        // For any other source, a null list from the server is treated as empty, since only the
        // three named sources are guarded.
        int size = null == data ? 0 : data.size();
        for (int i = 0; i < size; i ++)
        {
            VehicleSeriesData vehicleSeriesData = data.get(i);
            ChooseVehicleSeriesContentData contentData = new ChooseVehicleSeriesContentData();
            contentData.vehicleSeriesData = vehicleSeriesData;
            // Every row gets view type 1.
            contentData.viewType = 1;
            recyclerViewList.add(contentData);
        }
        // The adapter is reused on later results; the first success creates it with the fromWhere
        // and mBlankPadding current at that moment.
        VehicleSeriesAdapter adapter = (VehicleSeriesAdapter) mRecyclerView.getAdapter();
        if (null == adapter)
        {
            adapter = new VehicleSeriesAdapter(mContext, fromWhere, mBlankPadding);
            mRecyclerView.setAdapter(adapter);
        }
        adapter.updateData(recyclerViewList);
    }

    @Override
    public void onGetVehicleSeriesDataFailed(String message)
    {
        hideLoadingView();
        FToastUtils.toastCenter(message);
        // A request error shows the server message as a toast, then the same failed view type as a
        // missing network.
        showLoadingFailedView(1);
    }

    @Override
    public void showLoadingView()
    {
        ViewUtils.setViewVisibility(mLoadingView, View.VISIBLE);
    }

    @Override
    public void hideLoadingView()
    {
        ViewUtils.setViewVisibility(mLoadingView, View.GONE);
    }

    @OnClick({R.id.title_layout_left_imageView, R.id.common_brand_bottom_textView})
    public void onViewClick(View clickView)
    {
        switch (clickView.getId())
        {
            case R.id.title_layout_left_imageView:
                FinishActivityManager.getManager().finishActivity();
                break;
            case R.id.common_brand_bottom_textView:
                // The bottom prompt opens level selection for the same brand id.
                Intent intent = new Intent(this, UsedCarSelectLevelActivity.class);
                intent.putExtra("brand_id", brandId);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Static, so it holds no activity reference; it keeps its own copies of the source and
     * padding, taken at construction.
     */
    private static final class VehicleSeriesAdapter
        extends BaseRecyclerAdapter<ChooseVehicleSeriesContentData, RecyclerView.ViewHolder>
    {
        private String fromWhere;
        private int mBlankPadding;

        public VehicleSeriesAdapter(Context context, String fromWhere, int blankPadding)
        {
            super(context);
            this.fromWhere = fromWhere;
            mBlankPadding = blankPadding;
        }

        @Override
        protected RecyclerView.ViewHolder createViewHolder(View rootView, int viewType)
        {
            VehicleBrandSeriesViewHolder vehicleBrandSeriesViewHolder = new VehicleBrandSeriesViewHolder(rootView, fromWhere);
            // Each holder gets the bottom prompt's height, which is 0 when the prompt was never
            // set up.
            vehicleBrandSeriesViewHolder.setBlankPadding(mBlankPadding);
            return vehicleBrandSeriesViewHolder;
        }

        @Override
        protected int getContentLayoutId(int viewType)
        {
            return R.layout.vehicle_brand_series_item;
        }
    }
}
