/*
 * A popup list of SwitchVideoModel entries built on BasePopupWindow. It is shown with the
 * library's default animations. The content is inflated from the popup layout, and the list view
 * inside it is found by an id from the com.telnono.lib resources. A tapped row is looked up in the
 * adapter's data and passed, with its position, to the listener set through setItemClickListener.
 */
package com.altalia.player.ui;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.altalia.main.R;
import com.altalia.player.adapter.SwitchVideoFLeftAdapter;
import com.altalia.player.bean.SwitchVideoModel;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class SwitchVideoTypeFLeftPop extends BasePopupWindow {
    private RecyclerView mRecyclerView;
    private SwitchVideoFLeftAdapter mAdapter;
    private ItemClickListener mListener;

    public SwitchVideoTypeFLeftPop(Context context) {
        super(context);
        setContentView(createPopupById(R.layout.pop_switch_video_type_layout));
        initViews();
    }

    private void initViews() {
        mRecyclerView = findViewById(com.telnono.lib.R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new SwitchVideoFLeftAdapter(getContext());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's model is read from the adapter data by position. Without a listener
                // the tap is ignored.
                if (mAdapter.getData()!=null){
                    SwitchVideoModel model = mAdapter.getData().get(position);
                    if (mListener!=null){
                        mListener.OnItemClickListener(adapter, view, model, position);
                    }
                }
            }
        });
    }

    public void bindData(List<SwitchVideoModel> dataLists){
        // The list is handed over as given, so an empty list clears the rows; the popup does not
        // check for null.
        mAdapter.setNewData(dataLists);
    }

    public void setItemClickListener(ItemClickListener listener) {
        mListener = listener;
    }

    /**
     * The single callback receives the tapped model alongside the adapter, view and position.
     */
    public interface ItemClickListener {
        void OnItemClickListener(BaseQuickAdapter adapter, View view, SwitchVideoModel model, int position);
    }
}
