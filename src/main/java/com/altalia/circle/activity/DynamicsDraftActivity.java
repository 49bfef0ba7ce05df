/*
 * Lists the dynamics posts stored in the local database that are still unpublished, lets the user
 * re-publish or delete each one, and shows upload progress broadcast back while publishing runs.
 * initData reads the rows in reverse of the order the helper returns them and shows either the
 * empty-state layout or the filled adapter. It then registers two broadcast receivers, which
 * onDestroy unregisters. Both receivers write the shared isUploading flag, which blocks starting a
 * new dynamics upload while an article or a dynamics upload is in progress. Dynamics progress,
 * success and failure events find their adapter row by uuid and then update or remove that row.
 */
package com.altalia.circle.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.altalia.article.receiver.ArticleUploadReceiver;
import com.altalia.base.adapter.BaseRecyclerAdapter;
import com.altalia.base.ui.BaseActivity;
import com.altalia.circle.inter.OnDynamicsItemClick;
import com.altalia.circle.receiver.PublishDynamicsReceiver;
import com.altalia.circle.service.PublishDynamicsService;
import com.altalia.circle.viewholder.DynamicsDraftViewHolder;
import com.altalia.circle.viewholder.UnPublishDynamicsViewHolder;
import com.altalia.db.bean.DynamicsDbData;
import com.altalia.db.helper.DynamicsDbHelper;
import com.altalia.listener.OnUploadListener;
import com.altalia.main.R;
import com.altalia.other.app.FangApp;
import com.altalia.other.utils.FToastUtils;
import com.altalia.request.bean.PublishDynamicsRequestBean;
import com.altalia.response.article.ArticleBean;
import com.altalia.ui.utils.CTextView;
import com.altalia.utils.IntentUtils;
import com.altalia.utils.ListUtils;
import com.altalia.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DynamicsDraftActivity extends BaseActivity {
    @BindView(R.id.title_main_viewStub)
    ViewStub mTitleMainViewStub;
    @BindView(com.telnono.lib.R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.loading_failed_main_layout)
    View mFailedLayout;
    @BindView(R.id.loading_failed_textView)
    CTextView mFailedTextView;
    private TextView mTitleTextView, mTitleMenuTextView;
    private ImageView mTitleBackImage;
    private ArticleUploadReceiver articleReceiver;
    private PublishDynamicsReceiver dynamicsReceiver;
    /**
     * Set to true by any onUploading callback from either receiver and cleared on success or
     * failure; onDynamicsUploadClick reads it to allow one upload at a time.
     */
    private boolean isUploading;

    private ArrayList<DynamicsDbData> unPublishList = new ArrayList<>();
    private ArrayList<DynamicsDbData> draftList = new ArrayList<>();

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_dynamics_draft;
    }

    @Override
    public void initView() {
        // Gives the empty-state layout the full size of its parent, placed below the standard
        // title bar so it does not cover the title; the BELOW rule only takes effect when the
        // parent is a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.BELOW, R.id.standard_title_layout);
        mFailedLayout.setLayoutParams(layoutParams);
        // The stub must be inflated before the lookups below, because the back image and title
        // views exist in the hierarchy only after inflation and findViewById would return null for
        // them before it.
        mTitleMainViewStub.inflate();
        mTitleBackImage = (ImageView) findViewById(R.id.title_back_image);
        mTitleTextView = (TextView) findViewById(R.id.title_textView);
        mTitleMenuTextView = (TextView) findViewById(R.id.title_menu_textView);

        mTitleTextView.setText(R.string.dynamics_un_publish_str);
        mTitleTextView.setTypeface(Typeface.DEFAULT_BOLD);
        ViewUtils.setViewVisibility(mTitleMenuTextView, View.GONE);
        mTitleBackImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The row count changes through adapter updates, not the RecyclerView's own size, so a
        // fixed size lets layout skip remeasuring the view itself.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
    }

    @Override
    public void initData() {
        List<DynamicsDbData> dynamicsDbDatas = DynamicsDbHelper.getAllDynamicsDbData(FangApp.getInstance());
        // Reverses the helper's list in place before display, so the adapter's positions follow
        // the reversed order.
        Collections.reverse(dynamicsDbDatas);
        if (ListUtils.isEmpty(dynamicsDbDatas)) {
            showLoadingFailedView(0);
        } else {
            hideLoadingFailedView();
            setRecyclerData(dynamicsDbDatas);
        }

        // Receivers are registered even when the list is empty, so the upload flag still works;
        // the dynamics listener then finds no adapter and returns early.
        registerCustomReceiver();
    }

    /**
     * Each receiver is built around a listener defined below and registered for its own custom
     * action string. The two registrations must stay paired with the two unregister calls in
     * onDestroy, or the Activity keeps the receivers after it is destroyed.
     */
    private void registerCustomReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("article_upload_action");
        articleReceiver = new ArticleUploadReceiver(new MyArticleUploadListener());
        registerReceiver(articleReceiver, intentFilter);

        IntentFilter intentFilter1 = new IntentFilter();
        intentFilter1.addAction("dynamics_upload_action");
        dynamicsReceiver = new PublishDynamicsReceiver(new MyDynamicsUploadListener());
        registerReceiver(dynamicsReceiver, intentFilter1);
    }

    @Override
    public void showLoadingFailedView(int type) {
        mFailedTextView.setText(R.string.have_no_un_publish_dynamics);
        ViewUtils.setViewVisibility(mFailedLayout, View.VISIBLE);
    }

    @Override
    public void hideLoadingFailedView() {
        ViewUtils.setViewVisibility(mFailedLayout, View.GONE);
    }

    private void setRecyclerData(List<DynamicsDbData> dbDatas) {
        // Reuses the adapter if one is already attached and otherwise creates one wired to
        // OnUnPublishItemClick. The rows are then copied into a new ArrayList before being handed
        // to updateData, so the adapter is given a list instance separate from the caller's.
        UnPublishDynamicsAdapter unPublishDynamicsAdapter = (UnPublishDynamicsAdapter) mRecyclerView.getAdapter();
        if (unPublishDynamicsAdapter == null) {
            unPublishDynamicsAdapter = new UnPublishDynamicsAdapter(mContext, new OnUnPublishItemClick());
            mRecyclerView.setAdapter(unPublishDynamicsAdapter);
        }
        ArrayList<DynamicsDbData> dynamicsDbDatas = new ArrayList<>();
        dynamicsDbDatas.addAll(dbDatas);

        unPublishDynamicsAdapter.updateData(dynamicsDbDatas);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the two receivers registered in initData.
        unregisterReceiver(articleReceiver);
        unregisterReceiver(dynamicsReceiver);
    }

    private class OnDynamicsDraftEditClick implements OnDynamicsItemClick<DynamicsDbData> {

        @Override
        public void onDynamicsUploadClick(DynamicsDbData data, int position) {

        }

        @Override
        public void onDynamicsDeleteClick(DynamicsDbData data, int position) {

        }

        @Override
        public void onItemClick(View view, Object data, int position) {

        }
    }

    private static final class DynamicsDraftAdapter extends BaseRecyclerAdapter<DynamicsDbData, RecyclerView.ViewHolder> {
        private OnDynamicsItemClick onDynamicsItemClick;

        public DynamicsDraftAdapter(Context context, OnDynamicsItemClick onDynamicsItemClick) {
            super(context);
            this.onDynamicsItemClick = onDynamicsItemClick;
        }

        @Override
        protected RecyclerView.ViewHolder createViewHolder(View itemView, int viewType) {
            return new DynamicsDraftViewHolder(itemView, onDynamicsItemClick);
        }


        @Override
        protected int getContentLayoutId(int viewType) {
            return R.layout.dynamics_draft_item;
        }
    }

    private class OnUnPublishItemClick implements OnDynamicsItemClick<DynamicsDbData> {

        @Override
        public void onDynamicsUploadClick(DynamicsDbData data, int position) {
            // While another upload is running, only a toast is shown and no service is started.
            if (isUploading) {
                FToastUtils.toastCenter(R.string.other_article_uploading);
                return;
            }
            // Rebuilds the request from the stored row and hands it to PublishDynamicsService; its
            // progress and outcome come back through the dynamics receiver to
            // MyDynamicsUploadListener.
            PublishDynamicsRequestBean dynamicsRequestBean = DynamicsDbHelper.getRequestBeanFromDB(data);
            Intent intent = new Intent(mContext, PublishDynamicsService.class);
            intent.putExtra("dynamics", dynamicsRequestBean);
            IntentUtils.startService(mContext, intent);
        }

        @Override
        public void onDynamicsDeleteClick(DynamicsDbData data, int position) {
            // Removes the row from the adapter at the clicked position first, then deletes the
            // same record from the database.
            UnPublishDynamicsAdapter adapter = (UnPublishDynamicsAdapter) mRecyclerView.getAdapter();
            adapter.removeData(position);
            DynamicsDbHelper.deleteDynamicsDbData(FangApp.getInstance(), data);
        }

        @Override
        public void onItemClick(View view, Object data, int position) {

        }
    }

    private static final class UnPublishDynamicsAdapter extends BaseRecyclerAdapter<DynamicsDbData, RecyclerView.ViewHolder> {
        private OnDynamicsItemClick onUnPublishItemClick;

        public UnPublishDynamicsAdapter(Context context, OnUnPublishItemClick onUnPublishItemClick) {
            super(context);
            this.onUnPublishItemClick = onUnPublishItemClick;
        }

        @Override
        protected RecyclerView.ViewHolder createViewHolder(View itemView, int viewType) {
            return new UnPublishDynamicsViewHolder(itemView, onUnPublishItemClick);
        }


        @Override
        protected int getContentLayoutId(int viewType) {
            return R.layout.un_publish_dynamics_item;
        }
    }

    /**
     * The article listener never touches the list; it only keeps isUploading in step with article
     * uploads so dynamics uploads wait for them.
     */
    private class MyArticleUploadListener implements OnUploadListener<ArticleBean> {

        @Override
        public void onUploading(ArticleBean articleBean, int progress) {
            isUploading = true;
        }

        @Override
        public void onUploadSuccess(ArticleBean articleBean, int progress) {
            isUploading = false;
        }

        @Override
        public void onUploadFailed(ArticleBean articleBean, int progress) {
            isUploading = false;
        }
    }

    /**
     * Each callback matches the broadcast request to an adapter row by uuid; the adapter is null
     * when the page opened with no rows, and then each callback returns after updating the flag.
     */
    private class MyDynamicsUploadListener implements OnUploadListener<PublishDynamicsRequestBean> {

        @Override
        public void onUploading(PublishDynamicsRequestBean dynamicsRequestBean, int progress) {
            isUploading = true;
            UnPublishDynamicsAdapter adapter = (UnPublishDynamicsAdapter) mRecyclerView.getAdapter();
            if (adapter == null) {
                return;
            }
            List<DynamicsDbData> list = adapter.getData();
            // Linear scan that stops at the first matching uuid. Example: a match at index 2 with
            // progress 40 sets that row's progress to 40 and its status, then refreshes only
            // position 2 through a payload update, so the row is rebound without replacing the
            // list.
            for (int i = 0, size = list.size(); i < size; i++) {
                DynamicsDbData dbData = list.get(i);
                if (dbData.getUuid().equals(dynamicsRequestBean.getUuid())) {
                    dbData.setProgress(progress);
                    // 3: uploading
                    dbData.setUploadStatus(3);
                    adapter.updateItemPoyLoads(dbData, i);
                    break;
                }
            }

        }

        @Override
        public void onUploadSuccess(PublishDynamicsRequestBean dynamicsRequestBean, int progress) {
            isUploading = false;
            UnPublishDynamicsAdapter adapter = (UnPublishDynamicsAdapter) mRecyclerView.getAdapter();
            if (adapter == null) {
                return;
            }
            List<DynamicsDbData> list = adapter.getData();
            for (int i = 0, size = list.size(); i < size; i++) {
                DynamicsDbData dbData = list.get(i);
                if (dbData.getUuid().equals(dynamicsRequestBean.getUuid())) {
                    // On success the published row is removed by object, not by index, and the
                    // loop stops right away.
                    adapter.removeData(dbData);
                    break;
                }
            }
        }

        @Override
        public void onUploadFailed(PublishDynamicsRequestBean dynamicsRequestBean, int progress) {
            isUploading = false;
            UnPublishDynamicsAdapter adapter = (UnPublishDynamicsAdapter) mRecyclerView.getAdapter();
            if (adapter == null) {
                return;
            }
            List<DynamicsDbData> list = adapter.getData();
            int position = 0;
            for (int i = 0, size = list.size(); i < size; i++) {
                DynamicsDbData dbData = list.get(i);
                if (dbData.getUuid().equals(dynamicsRequestBean.getUuid())) {
                    // On failure the matching row's progress goes back to 0 and its status is
                    // changed before the refresh below, so the rebound row shows the failed state.
                    dbData.setProgress(0);
                    // 2: upload failed
                    dbData.setUploadStatus(2);
                    position = i;
                    break;
                }
            }
            // Refreshes the chosen position with a null payload after the scan.
            adapter.updateItemPoyLoads(null, position);
        }
    }
}
