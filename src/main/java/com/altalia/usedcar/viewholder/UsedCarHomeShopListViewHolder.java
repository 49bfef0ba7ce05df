/*
 * Shows the home page's recommended-shop row as a horizontal nested list. The first bind creates
 * the adapter, a horizontal layout manager and a spacing decoration and attaches them. Later binds
 * find the adapter already in place and only push the new shop list into it. Each shop card is
 * bound by UsedCarHomeShopViewHolder through the private adapter.
 */
package com.altalia.usedcar.viewholder;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDimen;
import butterknife.BindView;

import com.altalia.base.adapter.BaseRecyclerAdapter;
import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.main.R;
import com.altalia.response.usedcar.UsedCarHomeContentData;
import com.altalia.response.usedcar.UsedCarShopData;

import java.util.ArrayList;

public class UsedCarHomeShopListViewHolder extends BaseViewHolder<UsedCarHomeContentData> {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindDimen(R.dimen.standard_ss_small_margin)
    int viewSize8;

    @BindDimen(R.dimen.standard_margin)
    int viewSize15;


    public UsedCarHomeShopListViewHolder(View itemView) {
        super(itemView);
        // The constructor uses the bound field directly, so the views are already bound once the
        // superclass constructor returns. Padding is cleared, and fresh params (full width, wrap
        // height) replace the ones from the layout file.
        mRecyclerView.setPadding(0, 0, 0, 0);
        ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);//创建布局参数对象
        mRecyclerView.setLayoutParams(params);
    }


    @Override
    public void updateData(UsedCarHomeContentData object, int position) {
        super.updateData(object, position);
        final ArrayList<UsedCarShopData> dataList = object.shop;
        // A null adapter means this RecyclerView has not been set up yet. Because of this check,
        // the layout manager and decoration are added only once and do not stack up on every
        // rebind.
        UsedCarShopAdapter adapter = (UsedCarShopAdapter) mRecyclerView.getAdapter();
        if (adapter == null) {
            adapter = new UsedCarShopAdapter(mCtx);
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mCtx, LinearLayoutManager.HORIZONTAL, false));
            mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    // With three shops, item 0 gets a standard margin on the left and a small
                    // margin on the right, item 1 gets a small right margin only, and item 2 gets
                    // a standard right margin only. A single shop matches the first branch, so its
                    // right offset is the small margin.
                    if (parent.getChildAdapterPosition(view) == 0) {
                        outRect.left = viewSize15;
                        outRect.right = viewSize8;
                    } else if (parent.getChildAdapterPosition(view) == dataList.size() - 1) {
                        outRect.left = 0;
                        outRect.right = viewSize15;
                    } else {
                        outRect.left = 0;
                        outRect.right = viewSize8;
                    }
                }
            });

            mRecyclerView.setAdapter(adapter);
        }

        // This runs on every bind, including the first one that created the adapter.
        adapter.updateData(dataList);
    }

    /**
     * Every item uses the same layout and holder, so viewType is ignored.
     */
    private static final class UsedCarShopAdapter extends BaseRecyclerAdapter<UsedCarShopData, RecyclerView.ViewHolder> {
        public UsedCarShopAdapter(@NonNull Context context) {
            super(context);
        }

        @Override
        protected RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
            return new UsedCarHomeShopViewHolder(view);
        }

        @Override
        protected int getContentLayoutId(int viewType) {
            return R.layout.used_car_home_shop_item;
        }
    }
}
