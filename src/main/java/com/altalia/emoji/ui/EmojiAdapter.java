/*
 * Supplies the cells of an emoji grid, handing each new view holder the click listener and
 * EditText given at construction. Each position's view type is its item's own type field, so
 * entries of type 0 and type 1 are kept apart by the RecyclerView.
 */
package com.altalia.emoji.ui;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.altalia.base.adapter.BaseRecyclerAdapter;
import com.altalia.common.listener.OnItemClickListener;
import com.altalia.main.R;
import com.altalia.viewholder.EmojiViewHolder;

import io.github.rockerhieu.emojicon.EmojiconsData;

public final class EmojiAdapter extends BaseRecyclerAdapter<EmojiconsData, RecyclerView.ViewHolder> {

    private OnItemClickListener<EmojiconsData> onItemClickListener;
    private EditText editText;

    public EmojiAdapter(Context context, OnItemClickListener<EmojiconsData> onItemClickListener, EditText editText) {
        super(context);
        this.onItemClickListener = onItemClickListener;
        this.editText = editText;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        return new EmojiViewHolder(view, onItemClickListener, editText);
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).type;
    }

    /**
     * The view type is ignored here, so cells of either type are inflated from this one layout.
     */
    @Override
    protected int getContentLayoutId(int viewType) {
        return R.layout.emoji_item;
    }

}
