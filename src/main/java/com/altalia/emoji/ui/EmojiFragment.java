/*
 * Shows the emoji list as a six-column grid inside a fragment and posts each tapped emoji to the
 * event bus under the "selectEmoji" key rather than writing into a text field. Unlike the dialog
 * and the inline view, it adds no trailing type-1 entry, sets no padding, and uses the small
 * divider size in both directions. The private nested EmojiAdapter takes the place of the
 * package's adapter of that name within this class and passes its click listener to the holders it
 * creates.
 */
package com.altalia.emoji.ui;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.altalia.base.adapter.BaseRecyclerAdapter;
import com.altalia.base.ui.BaseFragment;
import com.altalia.common.listener.OnItemClickListener;
import com.altalia.main.R;
import com.altalia.recyclerview.decorate.HorizontalDividerItemDecoration;
import com.altalia.recyclerview.decorate.VerticalDividerItemDecoration;
import com.altalia.utils.SDKUtils;
import com.altalia.viewholder.EmojiViewHolder;
import com.jeremyliao.liveeventbus.LiveEventBus;

import io.github.rockerhieu.emojicon.EmojiconsData;
import io.github.rockerhieu.emojicon.emoji.Objects;

import java.util.ArrayList;

public class EmojiFragment extends BaseFragment {

    /**
     * Filled by the generated binding when the view is bound; initView expects it to be set.
     */
    @BindView(R.id.emoji_recyclerView)
    RecyclerView mRecyclerView;

    @Override
    public void initView(View view) {
        Context context = getActivitySafely();
        int color = SDKUtils.getColor(context, R.color.colorTransparent);
        Resources resources = context.getResources();
        int dividerSize = resources.getDimensionPixelOffset(R.dimen.standard_ss_small_margin);
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context)
                .color(color)
                .size(dividerSize)
                .build());
        mRecyclerView.addItemDecoration(new VerticalDividerItemDecoration.Builder(context)
                .color(color)
                .size(dividerSize)
                .build());
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, 6, RecyclerView.VERTICAL, false));
        EmojiAdapter adapter = new EmojiAdapter(context);
        // Each click posts the tapped item to the selectEmoji channel; whatever subscribes there
        // decides what to do with it.
        adapter.setOnItemClickListener((childView, data, position) -> LiveEventBus.get("selectEmoji", EmojiconsData.class).post(data));
        mRecyclerView.setAdapter(adapter);
        // Only emoji entries of type 0 are added, so every cell here has the same view type.
        ArrayList<EmojiconsData> arrayList = new ArrayList<EmojiconsData>(25);
        for (int i = 0, length = Objects.DATA.length; i < length; i++) {
            EmojiconsData data = new EmojiconsData();
            data.type = 0;
            data.emojicon = Objects.DATA[i];
            arrayList.add(data);
        }
        adapter.updateData(arrayList);
    }

    /**
     * Nothing to load: the grid is filled entirely in initView.
     */
    @Override
    public void initData() {

    }

    @Override
    public int getLayoutContentId() {
        return R.layout.fragment_emoji_layout;
    }

    private static class EmojiAdapter extends BaseRecyclerAdapter<EmojiconsData, RecyclerView.ViewHolder> {

        /**
         * Keeps just the last holder created, so a listener set later is passed to that holder
         * only, while holders created afterwards read mOnItemClickListener.
         */
        private EmojiViewHolder mEmojiViewHolder;
        private OnItemClickListener<EmojiconsData> mOnItemClickListener;

        public EmojiAdapter(Context context) {
            super(context);
        }

        public void setOnItemClickListener(OnItemClickListener<EmojiconsData> onItemClickListener) {
            mOnItemClickListener = onItemClickListener;
            if (mEmojiViewHolder != null) {
                mEmojiViewHolder.setOnItemClickListener(onItemClickListener);
            }
        }

        @Override
        protected RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
            // Each new holder gets the listener stored at this moment; initView sets the listener
            // before attaching the adapter, so every holder receives it.
            mEmojiViewHolder = new EmojiViewHolder(view);
            mEmojiViewHolder.setOnItemClickListener(mOnItemClickListener);
            return mEmojiViewHolder;
        }

        @Override
        public int getItemViewType(int position) {
            return getItem(position).type;
        }

        @Override
        protected int getContentLayoutId(int viewType) {
            return R.layout.emoji_item;
        }
    }

}
