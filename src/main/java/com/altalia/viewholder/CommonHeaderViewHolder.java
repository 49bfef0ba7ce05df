/*
 * Binds the section header of a list row. When the row has a header, it shows a title, a "more"
 * link, or both, and hides the header block otherwise. updateData hides the whole row when there
 * is no dynamicsNewData. Otherwise it calls updateHeader, which subclasses override to pick a
 * different header source before the shared updateSelfData logic runs. Tapping "more" passes the
 * navigation string stored in the link's tag to IntentUtils, through one debounced listener per
 * holder.
 */
package com.altalia.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.main.R;
import com.altalia.recycler.bean.CommonInfoData;
import com.altalia.response.bean.CommonHead;
import com.altalia.response.bean.DynamicsNewData;
import com.altalia.utils.IntentUtils;
import com.altalia.utils.MyDebouncingOnClickListener;
import com.altalia.utils.ViewUtils;

public class CommonHeaderViewHolder extends BaseViewHolder<CommonInfoData> {

    @BindView(R.id.common_head_main_layout)
    View mHeadMainLayout;

    @BindView(R.id.common_head_title_textView)
    TextView mHeadTitleTextView;

    @BindView(R.id.common_head_more_textView)
    TextView mHeadMoreTextView;

    public CommonHeaderViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void updateData(CommonInfoData commonInfoData, int viewPosition) {
        super.updateData(commonInfoData, viewPosition);

        DynamicsNewData dynamicsNewData = commonInfoData.dynamicsNewData;

        if (dynamicsNewData == null) {
            ViewUtils.setViewVisibility(itemView, View.GONE);
        } else {
            updateHeader(dynamicsNewData);
        }
    }

    /**
     * Hook for subclasses; the base version reads the header from getHead().
     */
    protected void updateHeader(DynamicsNewData dynamicsNewData) {
        updateSelfData(dynamicsNewData.getHead());
    }

    void updateSelfData(CommonHead commonHead) {
        if (commonHead == null) {
            ViewUtils.setViewVisibility(mHeadMainLayout, View.GONE);
            return;
        }

        boolean isShowTitle = commonHead.isShowTitle();
        boolean isHasMore = commonHead.isHasMore();

        // With neither part to show, the whole header block collapses instead of leaving an empty
        // strip.
        if (!isShowTitle && !isHasMore) {
            ViewUtils.setViewVisibility(mHeadMainLayout, View.GONE);
            return;
        }

        ViewUtils.setViewVisibility(mHeadMainLayout, View.VISIBLE);

        if (isShowTitle) {
            ViewUtils.setViewVisibility(mHeadTitleTextView, View.VISIBLE);
            mHeadTitleTextView.setText(commonHead.getTitle());
        } else {
            // INVISIBLE, unlike GONE, keeps the title's space reserved in the layout.
            ViewUtils.setViewVisibility(mHeadTitleTextView, View.INVISIBLE);
        }

        if (isHasMore) {
            ViewUtils.setViewVisibility(mHeadMoreTextView, View.VISIBLE);
            // The navigation string is stored on the view's tag so the shared listener can read it
            // back at click time, where it is cast to String.
            mHeadMoreTextView.setTag(commonHead.getNavigation());
            mHeadMoreTextView.setOnClickListener(myDebouncingOnClickListener);
        } else {
            ViewUtils.setViewVisibility(mHeadMoreTextView, View.GONE);
        }
    }

    /**
     * Created once per holder and reused across binds; it reads its target from the clicked view's
     * tag, not from holder state.
     */
    private MyDebouncingOnClickListener myDebouncingOnClickListener = new MyDebouncingOnClickListener() {
        @Override
        public void doClick(View widget) {
            String navigation = (String) widget.getTag();
            IntentUtils intentUtils = new IntentUtils();
            intentUtils.jumpByNavigationData(navigation);
        }
    };

}
