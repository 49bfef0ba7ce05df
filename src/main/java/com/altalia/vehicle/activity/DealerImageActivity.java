/*
 * Loads a dealer's images and shows them in a three-column grid whose first item spans the whole
 * row; tapping an item opens a full-screen browser. initData reads the dealer id, checks the
 * network, shows the loading view and asks the presenter for data. The presenter answers through
 * onGetDealerImageDataSuccess or onGetDealerImageDataFailed. On success, imageList is rebuilt as
 * the URL list the tap listener hands to the browser, and the one adapter is created on first use
 * and refilled on later loads. A long press in the browser offers a single "save photo" action.
 */
package com.altalia.vehicle.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.adapter.CommonIosDialogAdapter;
import com.altalia.base.adapter.BaseRecyclerAdapter;
import com.altalia.base.mvp.MVPBaseActivity;
import com.altalia.base.response.CommonListResponse;
import com.altalia.common.listener.OnItemClickListener;
import com.altalia.main.R;
import com.altalia.other.utils.FToastUtils;
import com.altalia.response.vehicle.VehicleDealerImageData;
import com.altalia.ui.imagebrowser.GlideImageEngine;
import com.altalia.ui.utils.CustomerDialog;
import com.altalia.utils.BitmapUtils;
import com.altalia.utils.ListUtils;
import com.altalia.utils.NetWorkUtils;
import com.altalia.vehicle.inter.DealerImageInter;
import com.altalia.vehicle.presenter.DealerImagePresenter;
import com.altalia.vehicle.viewholder.DealerImageViewHolder;
import com.maning.imagebrowserlibrary.ImageEngine;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.maning.imagebrowserlibrary.listeners.OnLongClickListener;
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;

import java.util.ArrayList;

public class DealerImageActivity extends MVPBaseActivity<DealerImageInter, DealerImagePresenter> implements DealerImageInter {

    @BindView(R.id.title_layout_title_textView)
    TextView mTitleTextView;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindDimen(R.dimen.standard_big_line_size)
    int viewSize3;

    /**
     * Read from the intent extra "vehicle_dealer_id"; a null or empty value shows the failure view
     * with argument 2 and sends no request.
     */
    private String dealerId;
    //图片地址集合
    private ArrayList<String> imageList;

    @Override
    protected DealerImagePresenter createPresenter() {
        return new DealerImagePresenter();
    }

    @Override
    public void initData() {
        dealerId = getIntent().getStringExtra("vehicle_dealer_id");
        if (TextUtils.isEmpty(dealerId)) {
            showLoadingFailedView(2);
            return;
        }
        requestDealerImageData();
    }

    private void requestDealerImageData() {
        //检查网络
        if (!NetWorkUtils.isNetworkAvailable(mContext, true)) {
            // Posted to the list's message queue so the failure view (argument 1, used only for
            // the network check) is shown on a later main-thread pass, not inside the current
            // initialization call.
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    showLoadingFailedView(1);
                }
            });
            return;
        }
        showLoadingView();
        mPresenter.getDealerImageData(dealerId);
    }


    @Override
    public void initView() {
        mTitleTextView.setText(R.string.dealer_image_str);
        mRecyclerView.setHasFixedSize(true);

        // Position 0 spans all three columns; every other item takes one cell, so positions 1–3
        // fill the second row, 4–6 the third, and so on.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == 0) {
                    return 3;
                }
                return 1;
            }
        });
        mRecyclerView.setLayoutManager(gridLayoutManager);

        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Only the item that starts a row gets a left inset: position 0, then positions 1,
                // 4, 7… (position % 3 == 1) because position 0 occupies a full row. Every item
                // gets a right inset, so in a row of 1, 2, 3 each gap is one viewSize3 wide, not
                // two.
                if (parent.getChildLayoutPosition(view) == 0) {
                    outRect.left = viewSize3;
                } else if (parent.getChildLayoutPosition(view) % 3 == 1) {
                    outRect.left = viewSize3;
                }
                // Every item, including the full-width first one, gets the same top spacing.
                outRect.top = viewSize3;
                outRect.right = viewSize3;
            }
        });
    }

    @Override
    public void onGetDealerImageDataSuccess(CommonListResponse<VehicleDealerImageData> commonResponse) {
        hideLoadingView();
        hideLoadingFailedView();
        // When ListUtils reports the list empty, the failure view with argument 2 is shown and the
        // grid and imageList keep their previous contents.
        ArrayList<VehicleDealerImageData> dealerImageDataList = commonResponse.getData();
        if (ListUtils.isEmpty(dealerImageDataList)) {
            showLoadingFailedView(2);
            return;
        }
        // Rebuilt before the adapter update so index i of imageList and adapter position i
        // describe the same item.
        initImageList(dealerImageDataList);
        // The cast expects that only DealerImageAdapter is ever set on this list; a null adapter
        // means this is the first successful load.
        DealerImageAdapter dealerImageAdapter = (DealerImageAdapter) mRecyclerView.getAdapter();
        if (dealerImageAdapter == null) {
            dealerImageAdapter = new DealerImageAdapter(mContext, new MyOnItemClickListener());
            mRecyclerView.setAdapter(dealerImageAdapter);
        }
        dealerImageAdapter.updateData(dealerImageDataList);
    }

    @Override
    public void onGetDealerImageDataFailed(String errorMsg) {
        // Loading and failure views are cleared first so the error toast is followed by a single
        // fresh failure view with argument 2.
        hideLoadingView();
        hideLoadingFailedView();
        FToastUtils.toastCenter(errorMsg);
        showLoadingFailedView(2);
    }

    private void initImageList(ArrayList<VehicleDealerImageData> dataList) {
        // A new list replaces the old one, so the tap listener always reads the latest load. Each
        // item contributes its getImg value in order, null values included.
        imageList = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            VehicleDealerImageData dealerImageData = dataList.get(i);
            imageList.add(dealerImageData.getImg());
        }
    }

    @OnClick({R.id.title_layout_left_imageView})
    public void onViewClick(View view) {
        // The only click bound here is the title bar's left image, which behaves like the system
        // back action.
        switch (view.getId()) {
            case R.id.title_layout_left_imageView:
                onBackPressed();
                break;
        }
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_dealer_image;
    }

    /**
     * Every item uses the image_layout layout and a DealerImageViewHolder, which receives the
     * listener that the activity passes in.
     */
    private static final class DealerImageAdapter extends BaseRecyclerAdapter<VehicleDealerImageData, RecyclerView.ViewHolder> {

        private OnItemClickListener onItemClickListener;

        public DealerImageAdapter(Context context, OnItemClickListener onItemClickListener) {
            super(context);
            this.onItemClickListener = onItemClickListener;
        }

        @Override
        protected RecyclerView.ViewHolder createViewHolder(View contentView, int viewType) {
            return new DealerImageViewHolder(contentView, onItemClickListener);
        }

        @Override
        protected int getContentLayoutId(int viewType) {
            return R.layout.image_layout;
        }
    }

    /**
     * Declared as an inner (non-static) class so it reads the activity's current imageList at
     * click time, not a copy taken when the listener was created.
     */
    private class MyOnItemClickListener implements OnItemClickListener<VehicleDealerImageData> {

        /**
         * Holds the most recent save dialog so the menu entry's click can dismiss it. Each long
         * press replaces it.
         */
        private Dialog mDialog;
        //图片加载器
        private ImageEngine imageEngine = new GlideImageEngine();

        @Override
        public void onItemClick(View view, final VehicleDealerImageData dealerImageData, final int position) {
            if (dealerImageData == null) {
                return;
            }
            // Stays null until the first successful load, so a tap before then does nothing.
            if (imageList == null) {
                return;
            }
            // The tapped adapter position becomes the browser's start index into imageList. For
            // example, tapping position 4 opens the fifth URL, and that works only because
            // imageList and the adapter share their order.
            MNImageBrowser.with(mContext)
                    .setTransformType(ImageBrowserConfig.TransformType.Transform_Default)
                    .setIndicatorType(ImageBrowserConfig.IndicatorType.Indicator_Number)
                    .setIndicatorHide(false)
                    //自定义加载中的布局，如果不需要，可不传
                    .setCustomProgressViewLayoutID(R.layout.loading_layout)
                    //当前位置
                    .setCurrentPosition(position)
                    //图片加载引擎
                    .setImageEngine(imageEngine)
                    //图片地址集合
                    .setImageList(imageList)
                    //屏幕方向
                    .setScreenOrientationType(ImageBrowserConfig.ScreenOrientationType.ScreenOrientation_Portrait)
                    //点击事件（不需要可以不设置）
                    .setOnClickListener(((activity, view1, position1, url) -> {

                    }))
                    .setOnLongClickListener(new OnLongClickListener() {
                        @Override
                        public void onLongClick(FragmentActivity activity, View view, int position, String url) {
                            // Choosing the one menu entry dismisses the dialog, then passes the
                            // long-pressed view to BitmapUtils.savePhoto.
                            CommonIosDialogAdapter adapter = new CommonIosDialogAdapter(activity, new OnItemClickListener<CommonIosDialogAdapter.CommonIosDialogData>() {
                                @Override
                                public void onItemClick(View itemView, CommonIosDialogAdapter.CommonIosDialogData o, int position) {
                                    mDialog.dismiss();
                                    BitmapUtils.savePhoto(activity, view);
                                }
                            });
                            // The dialog is built around the adapter before the entry is added.
                            // addData then fills the list the dialog shows.
                            mDialog = new CustomerDialog.DialogBuilder()
                                    .setActivity(activity)
                                    .setAdapter(adapter)
                                    .createIosDialog();
                            CommonIosDialogAdapter.CommonIosDialogData data = new CommonIosDialogAdapter.CommonIosDialogData();
                            // The entry's label comes from the browser activity's resources, and
                            // it is the only entry in the menu.
                            data.name = activity.getString(R.string.save_photo_str);
                            adapter.addData(data);
                        }
                    })
                    //是否是全面屏，底部有虚拟按键的才设置true
                    .setFullScreenMode(false)
                    //自定义Activity打开动画
                    .setActivityOpenAnime(com.telnono.lib.R.anim.mn_browser_enter_anim)
                    //自定义Activity退出动画
                    .setActivityExitAnime(com.telnono.lib.R.anim.mn_browser_exit_anim)
                    //开启下拉手势
                    .setOpenPullDownGestureEffect(true)
                    .show(view);//点击的ImageView

        }
    }
}
