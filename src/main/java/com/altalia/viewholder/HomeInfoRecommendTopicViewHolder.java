/*
 * Shows a horizontal strip of topic items inside one row of a home list. updateData pulls the
 * topic list out of the row data. On the first bind with a non-empty list, it creates the adapter,
 * a horizontal LinearLayoutManager and a spacing decoration. Later binds reuse the adapter stored
 * on the RecyclerView and only hand it the new list. The nested adapter inflates
 * recommend_topic_layout for each item and wraps it in a RecommendTopicViewHolder.
 */
package com.altalia.viewholder;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDimen;
import butterknife.BindView;

import com.altalia.base.adapter.BaseRecyclerAdapter;
import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.main.R;
import com.altalia.recycler.bean.CommonInfoData;
import com.altalia.response.bean.PkgNavigationData;
import com.altalia.response.bean.TopicListData;
import com.altalia.utils.ListUtils;

import java.util.ArrayList;

public class HomeInfoRecommendTopicViewHolder extends BaseViewHolder<CommonInfoData> {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindDimen(R.dimen.standard_margin)
    int viewSize15;

    @BindDimen(R.dimen.standard_s_small_margin)
    int viewSize10;

    @BindDimen(R.dimen.standard_ss_small_margin)
    int viewSize8;

    public HomeInfoRecommendTopicViewHolder(View itemView) {
        super(itemView);
        // mRecyclerView must already be bound when super returns, or this line throws.
        // getLayoutParams returns the same object both times, so the width, height and top margin
        // all land on one params instance. That instance must be a MarginLayoutParams, or the cast
        // below throws.
        ViewGroup.LayoutParams params = mRecyclerView.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) mRecyclerView.getLayoutParams();
        marginLayoutParams.topMargin = viewSize10;
    }

    @Override
    public void updateData(CommonInfoData commonInfoData, int position) {
        super.updateData(commonInfoData, position);
        final ArrayList<PkgNavigationData> pkgNavigationDataArrayList;
        // A null row, a null topic list or an empty list returns early and leaves the strip
        // showing whatever the previous bind gave it.
        if (commonInfoData == null) {
            return;
        }

        TopicListData topicListData = commonInfoData.getTopicList();
        if (topicListData == null) {
            return;
        }
        pkgNavigationDataArrayList = topicListData.getList();
        if (ListUtils.isEmpty(pkgNavigationDataArrayList)) {
            return;
        }

        // The adapter lives on the RecyclerView, so its presence shows that setup has already run
        // for this recycled row. This keeps the decoration from being added a second time.
        RecommendTopicAdapter adapter = (RecommendTopicAdapter) mRecyclerView.getAdapter();
        if (adapter == null) {
            adapter = new RecommendTopicAdapter(mCtx);
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mCtx, LinearLayoutManager.HORIZONTAL, false));
            mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    // Example with three items: position 0 gets viewSize15 left and viewSize8
                    // right, position 1 gets 0 and viewSize8, and position 2 gets 0 and
                    // viewSize15. With one item the first branch wins, so its right offset is
                    // viewSize8. The last-item size comes from the list captured on the bind that
                    // created the adapter.
                    if (parent.getChildAdapterPosition(view) == 0) {
                        outRect.left = viewSize15;
                        outRect.right = viewSize8;
                    } else if (parent.getChildAdapterPosition(view) == (pkgNavigationDataArrayList.size() - 1)) {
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
        adapter.updateData(pkgNavigationDataArrayList);
    }

    private static final class RecommendTopicAdapter extends BaseRecyclerAdapter<PkgNavigationData, RecyclerView.ViewHolder> {

        public RecommendTopicAdapter(Context ctx) {
            super(ctx);
        }

        @Override
        protected int getContentLayoutId(int viewType) {
            return R.layout.recommend_topic_layout;
        }

        @Override
        protected RecyclerView.ViewHolder createViewHolder(View itemView, int viewType) {
            return new RecommendTopicViewHolder(itemView);
        }
    }
}
