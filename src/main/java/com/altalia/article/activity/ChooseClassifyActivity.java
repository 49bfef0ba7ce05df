/*
 * Shows a list of article classifications fetched through the presenter and returns the one the
 * user taps to the calling screen. initData reads an optional earlier choice from the "classify"
 * extra and then asks the presenter for the list. onGetClassifyResult stores the list in
 * classifyBeans, which the inner adapter reads directly for its row count and bindings. A tap
 * sends that row's ClassifyBean back with RESULT_OK and finishes, and the row whose id matches the
 * earlier choice is drawn in a highlight color.
 */
package com.altalia.article.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.article.adapter.OnRecycleItemClickListener;
import com.altalia.article.inter.ChooseClassifyInter;
import com.altalia.article.presenter.ChooseClassifyPresenter;
import com.altalia.base.mvp.MVPBaseActivity;
import com.altalia.base.response.CommonListResponse;
import com.altalia.main.R;
import com.altalia.response.article.ClassifyBean;
import com.altalia.ui.utils.CTextView;
import com.altalia.utils.ListUtils;

import java.util.ArrayList;

public class ChooseClassifyActivity extends MVPBaseActivity<ChooseClassifyInter, ChooseClassifyPresenter> implements ChooseClassifyInter, OnRecycleItemClickListener
{

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(com.telnono.lib.R.id.title_text)
    CTextView titleText;
    @BindView(R.id.right_text)
    CTextView rightText;
    @BindView(R.id.recycle_view)
    RecyclerView mRecycleView;

    /**
     * Shared with ClassifyAdapter, which reads it for the count and for each bound row, so
     * replacing this reference and notifying the adapter is how the list refreshes. It is null
     * until the first result, which gives zero rows.
     */
    private ArrayList<ClassifyBean> classifyBeans;
    private ClassifyAdapter mAdapter;
    /**
     * The caller's earlier choice, null when no "classify" extra was passed; it is used only to
     * highlight the row with the same id.
     */
    private ClassifyBean classifyBean;

    @Override
    protected ChooseClassifyPresenter createPresenter()
    {
        return new ChooseClassifyPresenter();
    }

    @Override
    public int getLayoutContentId()
    {
        return R.layout.activity_choose_classify;
    }

    @Override
    public void initData()
    {
        Intent intent = getIntent();
        if (intent.hasExtra("classify"))
        {
            classifyBean = (ClassifyBean)intent.getSerializableExtra("classify");
        }
        // The answer comes back through onGetClassifyResult or onGetClassifyError.
        mPresenter.getClassify();
    }

    @Override
    public void initView()
    {
        titleText.setText(R.string.classify_choose);
        mAdapter = new ClassifyAdapter();
        mAdapter.setOnItemClickListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mRecycleView.setLayoutManager(linearLayoutManager);
        mRecycleView.setHasFixedSize(true);
        mRecycleView.setItemAnimator(new DefaultItemAnimator());
        mRecycleView.setAdapter(mAdapter);
    }

    @Override
    public void onGetClassifyError(String errorMsg)
    {

    }

    @Override
    public void onGetClassifyResult(CommonListResponse<ClassifyBean> classifyBeanCommon)
    {
        classifyBeans = classifyBeanCommon.getData();
        // On a null or empty result this returns without creating or notifying the adapter.
        if (ListUtils.isEmpty(classifyBeans))
        {
            return;
        }
        // If initView has not built the adapter yet, calling it creates and attaches one, which
        // reads classifyBeans when it lays out; otherwise every row is rebound against the new
        // list.
        if (mAdapter == null)
        {
            initView();
        }
        else
        {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(View view, int position)
    {
        // The position indexes the same list the adapter was bound from.
        ClassifyBean classifyBean = classifyBeans.get(position);
        Intent intent = new Intent();
        // The key matches the one initData reads, so the caller can pass this result back in to
        // have it highlighted next time.
        intent.putExtra("classify",classifyBean);
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    public void onItemLongClick(View view, int position)
    {

    }

    @Override
    public void onItemDeleteClick(View view, int position)
    {

    }
    @OnClick({R.id.iv_back})
    public void onViewClick(View view)
    {
        // iv_back is the only view bound to this handler.
        if (view.getId() == R.id.iv_back)
        {
            finish();
        }
    }

    @Override
    public void onArticleReUpload(int artId, Object dataObj)
    {

    }

    @Override
    public void onMyArticleItemClick(int position, boolean isOnlyReview)
    {

    }

    private class ClassifyAdapter extends RecyclerView.Adapter
    {



        private OnRecycleItemClickListener listener;



        public ClassifyAdapter()
        {

        }

        @Override
        public int getItemCount()
        {
            // Guards against the window before the first result, when the list is still null.
            return classifyBeans == null ? 0 : classifyBeans.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
        {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_classify,parent,false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position)
        {
            final ViewHolder viewHolder = (ViewHolder)holder;
            ClassifyBean classifyBean = classifyBeans.get(position);
            viewHolder.itemView.setTag(classifyBean);
            viewHolder.itemText.setText(classifyBean.getName());
            // Highlighting compares ids: if the caller passed a bean with id 3, the row whose bean
            // has id 3 turns light blue and every other row stays theme black.
            if (ChooseClassifyActivity.this.classifyBean != null && ChooseClassifyActivity.this.classifyBean.getId() == classifyBean.getId())
            {
                viewHolder.itemText.setTextColor(mContext.getResources().getColor(R.color.colorLightBlue));
            }
            else
            {
                viewHolder.itemText.setTextColor(mContext.getResources().getColor(R.color.theme_black_color));
            }
            viewHolder.itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if (listener != null)
                    {
                        // The position is the one captured when this row was bound.
                        listener.onItemClick(viewHolder.itemView,position);
                    }

                }
            });

        }

        public void setOnItemClickListener(OnRecycleItemClickListener listener)
        {
            this.listener = listener;
        }



        class ViewHolder extends RecyclerView.ViewHolder
        {

            CTextView itemText;

            public ViewHolder(@NonNull View itemView)
            {
                super(itemView);
                itemText = itemView.findViewById(R.id.item_text);
            }
        }
    }
}
