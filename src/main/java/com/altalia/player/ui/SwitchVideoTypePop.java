/*
 * A popup list of SwitchVideoModel entries that slides up from the bottom when shown and back down
 * when dismissed. It uses the animation helpers of BasePopupWindow. A tap on a row reads the model
 * at that position from the adapter and passes it to the listener set through
 * setItemClickListener. bindData refuses null and empty lists, so the previous rows stay on screen
 * in those cases.
 */
package com.altalia.player.ui;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.altalia.main.R;
import com.altalia.player.adapter.SwitchVideoAdapter;
import com.altalia.player.bean.SwitchVideoModel;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class SwitchVideoTypePop extends BasePopupWindow {
    private RecyclerView mRecyclerView;
    private SwitchVideoAdapter mAdapter;
    private ItemClickListener mListener;

    public SwitchVideoTypePop(Context context) {
        super(context);
        setContentView(createPopupById(R.layout.pop_switch_video_type_layout));
        initViews();
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // The show animation moves the content in from the bottom edge; the dismiss animation
        // reverses it.
        return AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.FROM_BOTTOM)
                .toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.TO_BOTTOM)
                .toDismiss();
    }

    private void initViews() {
        // The list view lives in the popup layout, but its id comes from the com.telnono.lib
        // resource class.
        mRecyclerView = findViewById(com.telnono.lib.R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new SwitchVideoAdapter(getContext());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tap is looked up in the current adapter data by position. If no listener is
                // set, nothing happens.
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
        // Null or empty input is skipped rather than clearing the list. For example, passing an
        // empty list after three items leaves those three rows showing.
        if (dataLists!=null&&dataLists.size()>0){
            mAdapter.setNewData(dataLists);
        }
    }

    public void setItemClickListener(ItemClickListener listener) {
        mListener = listener;
    }

    /**
     * The callback receives the model of the tapped row, so the receiver does not need to look it
     * up again.
     */
    public interface ItemClickListener {
        void OnItemClickListener(BaseQuickAdapter adapter, View view, SwitchVideoModel model, int position);
    }
}
