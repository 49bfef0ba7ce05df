/*
 * Renders one list row holding a bold title and a horizontal strip of recommended vehicles. The
 * constructor styles the title and RecyclerView once per holder and inflates the divider stub.
 * updateData pulls the title and list out of the item's vehicle list, then either creates the
 * strip's adapter and spacing decoration or hands the new list to the existing adapter. The inner
 * adapter builds one item holder per vehicle and passes it the bound item width.
 */
package com.altalia.viewholder;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindView;

import com.altalia.base.adapter.BaseRecyclerAdapter;
import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.main.R;
import com.altalia.response.bean.PkgNavigationData;
import com.altalia.response.bean.PkgNavigationListData;
import com.altalia.response.bean.SuperNavigationData;
import com.altalia.utils.ListUtils;

import java.util.ArrayList;

public class NewCarRecommendViewHolder extends BaseViewHolder<SuperNavigationData> {

    @BindView(R.id.common_title_recyclerView_textView)
    TextView mTitleTextView;
    @BindView(R.id.common_title_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.common_title_small_line_viewStub)
     ViewStub mSmallLineViewStub;
    @BindView(R.id.llCommonRecyRoot)
     LinearLayout llCommonRecyRoot;

    @BindColor(R.color.theme_black_color)
     int mBlackColor;
    @BindColor(R.color.gray_light_color)
     int mGrayLightColor;

    @BindDimen(R.dimen.standard_margin)
     int mStandardMargin;
    @BindDimen(R.dimen.standard_s_small_margin)
     int mStandardSmallMargin;
    @BindDimen(R.dimen.standard_s_micro_margin)
     int mTitleVPadding;
    @BindDimen(R.dimen.standard_small_margin)
     int mItemVMargin;

    @BindDimen(R.dimen.standard_xx_margin)
     int mStandardXXMargin;

    @BindDimen(R.dimen.text_size2)
    int mTextSize2;

    @BindDimen(R.dimen.new_car_recommend_item_width)
    int mItemSize;



    public NewCarRecommendViewHolder(View itemView) {
        // The bound views and resource fields are used right after this call, so they must already
        // be filled when super returns.
        super(itemView);

        mTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,mTextSize2);
        mTitleTextView.setTypeface(Typeface.DEFAULT_BOLD);
        mTitleTextView.setTextColor(mBlackColor);
        mTitleTextView.setPadding(mStandardMargin,mTitleVPadding,mStandardMargin,0);

        mRecyclerView.setPadding(0,mStandardSmallMargin,0,mStandardXXMargin);
        // Horizontal and not reversed, so the first vehicle sits at the left edge.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mCtx,LinearLayoutManager.HORIZONTAL,false));

        // A ViewStub can only be inflated once; doing it in the constructor rather than in
        // updateData keeps rebinds of a recycled holder from inflating it again.
        mSmallLineViewStub.inflate();

    }


    @Override
    public void updateData(SuperNavigationData superNavigationData, final int position) {
        super.updateData(superNavigationData, position);
        // On a null item, a missing vehicle list or an empty list the method returns before
        // touching any view, so a recycled holder keeps the title and items from its previous
        // bind.
        if (superNavigationData == null){
            return;
        }

        PkgNavigationListData pkgNavigationListData = superNavigationData.getVehicleList();
        if (pkgNavigationListData == null){
            return;
        }

        final ArrayList<PkgNavigationData> pkgNavigationDataArrayList = pkgNavigationListData.getList();
        if (ListUtils.isEmpty(pkgNavigationDataArrayList)){
            return;
        }

        //更新标题数据
        final String titleText = pkgNavigationListData.getTitle();
        mTitleTextView.setText(titleText);

        //更新Recy数据
        final NewCarRecommendAdapter adapter = (NewCarRecommendAdapter) mRecyclerView.getAdapter();
        // The adapter and decoration are created only on the first bind; later binds hand the new
        // list to the existing adapter and notify it.
        if (adapter == null){
            // Spacing by adapter position: in a list of 3, item 0 gets mStandardMargin on the left
            // and mItemVMargin on the right, item 1 gets only mItemVMargin on the right, and item
            // 2 gets mStandardMargin on the right. With a single item, position 0 matches the
            // first branch, so its right side gets mItemVMargin rather than mStandardMargin.
            RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    if (parent.getChildAdapterPosition(view) == 0){
                        outRect.left = mStandardMargin;
                        outRect.right = mItemVMargin;
                    }else if (parent.getChildAdapterPosition(view) == state.getItemCount() -1){
                        outRect.left = 0;
                        outRect.right = mStandardMargin;
                    }else{
                        outRect.left = 0;
                        outRect.right = mItemVMargin;

                    }
                }
            };

            // Added only in the null-adapter branch, so the decoration is never stacked twice on
            // the same RecyclerView.
            mRecyclerView.addItemDecoration(itemDecoration);

            NewCarRecommendAdapter newCarRecommendAdapter = new NewCarRecommendAdapter(mCtx);
            mRecyclerView.setAdapter(newCarRecommendAdapter);
            newCarRecommendAdapter.updateData(pkgNavigationDataArrayList);
        }else {
            adapter.updateData(pkgNavigationDataArrayList);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Inner and non-static so createViewHolder can read the outer holder's mItemSize.
     */
    private class NewCarRecommendAdapter extends BaseRecyclerAdapter<PkgNavigationData,RecyclerView.ViewHolder>{

        public NewCarRecommendAdapter(Context context) {
            super(context);
        }

        @Override
        protected RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
            // Every view type gets the same item holder and layout, given the
            // new_car_recommend_item_width pixel size.
            return new NewCarRecommendItemViewHolder(view,mItemSize);
        }

        @Override
        protected int getContentLayoutId(int viewType) {
            return R.layout.new_car_recommend_item_layout;
        }
    }


}
