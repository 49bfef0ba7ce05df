package com.altalia.home.msg;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.base.adapter.BaseRecyclerAdapter;
import com.altalia.base.mvplist.BaseListActivity;
import com.altalia.base.response.CommonResponse;
import com.altalia.common.listener.OnItemClickListener;
import com.altalia.common.listener.OnItemLongClickListener;
import com.altalia.eb.bean.ShieldUserEBData;
import com.altalia.home.mine.PrivacySettingsActivity;
import com.altalia.main.R;
import com.altalia.mvp.inter.MsgPrivateLetterInter;
import com.altalia.mvp.presenter.MsgPrivateLetterPresenter;
import com.altalia.other.fragment.dialog.ConfirmDialog;
import com.altalia.other.utils.FToastUtils;
import com.altalia.request.bean.PagerRequestBean;
import com.altalia.response.bean.EmMessageData;
import com.altalia.response.bean.PrivateLetterData;
import com.altalia.response.bean.PrivateLetterLastData;
import com.altalia.response.bean.PrivateLetterListData;
import com.altalia.ui.utils.CustomerDialog;
import com.altalia.utils.AntiShake;
import com.altalia.utils.EMClientMsgManager;
import com.altalia.utils.ListUtils;
import com.altalia.utils.MyDebouncingOnClickListener;
import com.altalia.utils.NetWorkUtils;
import com.altalia.utils.ViewUtils;
import com.altalia.vehicle.viewholder.MsgPrivateLetterViewHolder;
import com.altalia.viewholder.MsgPrivateLetterToppingViewHolder;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MsgPrivateLetterActivity extends BaseListActivity<MsgPrivateLetterInter, MsgPrivateLetterPresenter> implements View.OnClickListener, MsgPrivateLetterInter, EMClientMsgManager.OnEMMessageListener {

    @BindView(R.id.no_private_letter_viewStub)
    ViewStub mNoPrivateLetterViewStub;
    @BindString(R.string.topping_str)
    String mToppingStr;
    @BindString(R.string.un_top_str)
    String mUnTopStr;


    private View mNoPrivateLetterMainLayout;
    private View mNoPrivateLetterButton;

    private AntiShake mAntiShake = new AntiShake();

    private MsgPrivateLetterToppingAdapter mMsgPrivateLetterToppingAdapter;

    private Dialog mDialog;

    private ArrayList<ToppingPrivateLetterData> mToppingData;
    private PagerRequestBean mPagerRequestBean;

    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View itemView, Object data, int position) {
            if (!NetWorkUtils.isNetworkAvailable(mContext, true)) {
                return;
            }
            if (data instanceof ToppingPrivateLetterData) {
                mDialog.dismiss();
                final ToppingPrivateLetterData toppingPrivateLetterData = (ToppingPrivateLetterData) data;
                final int type = toppingPrivateLetterData.type;
                if (type == ToppingPrivateLetterData.TOPPING_TYPE) {
                    //置顶
                    showLoadingView();
                    mPresenter.toppingMsgPrivateLetter(toppingPrivateLetterData.privateLetterData.getId());
                } else if (type == ToppingPrivateLetterData.UN_TOP_TYPE) {
                    showLoadingView();
                    mPresenter.cancelTopMsgPrivateLetter(toppingPrivateLetterData.privateLetterData.getId());
                } else {
                    //删除
                    ConfirmDialog confirmDialog = ConfirmDialog.getInstance(new ConfirmDialog.BundleBuilder().content(R.string.del_private_letter_warning_content_str).setIsNoTitle(true).build());
                    confirmDialog.setConfirmListener(new ConfirmDialog.SimpleConfirmListener() {
                        @Override
                        public void onConfirm() {
                            super.onConfirm();
                            if (NetWorkUtils.isNetworkAvailable(itemView.getContext(), true)) {
                                //删除私信
                                showLoadingView();
                                mPresenter.delMsgPrivateLetter(toppingPrivateLetterData.privateLetterData.getId());
                            }
                        }
                    }).showDialog(((FragmentActivity) mContext).getSupportFragmentManager(), "ConfirmDialog");
                }
            } else if (data instanceof PrivateLetterData) {
                //进入私信界面
                final PrivateLetterData privateLetterData = (PrivateLetterData) data;
                final String id = privateLetterData.getDialogue_id();
                Intent intent = new Intent(MsgPrivateLetterActivity.this, PrivateLetterActivity.class);
                intent.putExtra("userId", privateLetterData.getTouid());
                intent.putExtra("dialogue_id", id);
                startActivity(intent);
                mPresenter.readMsgPrivateLetter(id);
            }
        }
    };

    private OnItemLongClickListener onItemLongClickListener = new OnItemLongClickListener() {
        @Override
        public void onItemLongClick(View itemView, Object data, int position) {
            if (data instanceof PrivateLetterData) {
                PrivateLetterData itemData = (PrivateLetterData) data;
                if (ListUtils.isEmpty(mToppingData)) {
                    mToppingData = new ArrayList<>();
                    ToppingPrivateLetterData toppingPrivateLetterData = new ToppingPrivateLetterData();
                    toppingPrivateLetterData.privateLetterData = itemData;
                    mToppingData.add(toppingPrivateLetterData);
                    ToppingPrivateLetterData toppingPrivateLetterData1 = new ToppingPrivateLetterData();
                    toppingPrivateLetterData1.type = ToppingPrivateLetterData.DEL_TYPE;
                    toppingPrivateLetterData1.name = getString(R.string.delete_str);
                    toppingPrivateLetterData1.privateLetterData = itemData;
                    mToppingData.add(toppingPrivateLetterData1);
                }
                ToppingPrivateLetterData toppingPrivateLetterData1 = mToppingData.get(1);
                toppingPrivateLetterData1.privateLetterData = itemData;
                ToppingPrivateLetterData toppingPrivateLetterData = mToppingData.get(0);
                toppingPrivateLetterData.privateLetterData = itemData;
                if (itemData.isTop()) {
                    toppingPrivateLetterData.type = ToppingPrivateLetterData.UN_TOP_TYPE;
                    toppingPrivateLetterData.name = mUnTopStr;
                } else {
                    toppingPrivateLetterData.type = ToppingPrivateLetterData.TOPPING_TYPE;
                    toppingPrivateLetterData.name = mToppingStr;
                }
            }

            if (mMsgPrivateLetterToppingAdapter == null) {
                mMsgPrivateLetterToppingAdapter = new MsgPrivateLetterToppingAdapter(MsgPrivateLetterActivity.this, onItemClickListener);
            }
            if (mDialog == null) {
                mDialog = new CustomerDialog.DialogBuilder()
                        .setActivity(MsgPrivateLetterActivity.this)
                        .setAdapter(mMsgPrivateLetterToppingAdapter)
                        .createIosDialog();
            } else {
                mDialog.show();
            }
            mMsgPrivateLetterToppingAdapter.updateData(mToppingData);
        }
    };

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_base_list_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        enableEventBus();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected MsgPrivateLetterPresenter createPresenter() {
        return new MsgPrivateLetterPresenter();
    }

    @Override
    protected void getMoreListData() {
        if (NetWorkUtils.isNetworkAvailable(this, true)) {
            mPresenter.getMsgPrivateLetter(mPagerRequestBean);
        } else {
            mRecyclerView.refreshComplete(mPagerRequestBean.getSize());
        }
    }

    @Override
    protected void refreshListData() {

    }

    @Override
    protected RecyclerView.LayoutManager initRecyclerViewManager() {
        return new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
    }

    @Override
    protected void retryGetData() {
        super.retryGetData();
        initData();
    }


    @Override
    public void initData() {
        if (NetWorkUtils.isNetworkAvailable(this, false)) {
            showLoadingView();
            if (mPagerRequestBean == null) {
                mPagerRequestBean = new PagerRequestBean();
                mPagerRequestBean.setPage(1);
                mPagerRequestBean.setSize(100);
            }
            mPresenter.getMsgPrivateLetter(mPagerRequestBean);
        } else {
            showLoadingFailedView(1);
        }
    }

    @Override
    public void initView() {
        super.initView();
        TextView textView = findViewById(R.id.title_layout_title_textView);
        textView.setText(R.string.private_letter_str);
        ((ViewStub) findViewById(R.id.title_layout_right_viewStub)).inflate();
        TextView mineTitleImageSettings = findViewById(R.id.common_title_right_textView);
        mineTitleImageSettings.setBackgroundResource(R.drawable.private_letter_settings_icon);
        mineTitleImageSettings.setOnClickListener(new MyDebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                startActivity(new Intent(MsgPrivateLetterActivity.this, PrivacySettingsActivity.class));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        EMClientMsgManager.getInstance().addOnEMMessageListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EMClientMsgManager.getInstance().removeOnEMMessageListener(this);
    }

    @Override
    protected void onDestroy() {
        EMClientMsgManager.getInstance().removeOnEMMessageListener(this);
        super.onDestroy();
    }

    @OnClick({R.id.title_layout_left_imageView})
    @Override
    public void onClick(View v) {
        if (mAntiShake.check()) {
            return;
        }
        switch (v.getId()) {
            case R.id.title_layout_left_imageView:
                onBackPressed();
                break;
        }
    }

    private void initNoPrivateLetterView(boolean isVisible) {
        if (isVisible) {
            if (mNoPrivateLetterButton == null) {
                mNoPrivateLetterViewStub.inflate();
                mNoPrivateLetterMainLayout = findViewById(R.id.no_private_letter_main_layout);
                mNoPrivateLetterButton = findViewById(R.id.no_private_letter_find_friend_textView);
                mNoPrivateLetterButton.setOnClickListener(new MyDebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        startActivity(new Intent(MsgPrivateLetterActivity.this, FindFriendsActivity.class));
                    }
                });
            }
            ViewUtils.setViewVisibility(mNoPrivateLetterMainLayout, View.VISIBLE);
        } else {
            ViewUtils.setViewVisibility(mNoPrivateLetterMainLayout, View.GONE);
        }
    }

    @Override
    public void onGetMsgPrivateLetterResult(CommonResponse<PrivateLetterListData> data) {
        hideLoadingFailedView();
        hideLoadingView();
        MsgPrivateLetterAdapter msgPrivateLetterAdapter = getAdapter();
        PrivateLetterListData privateLetterListData = data.getData();
        if (privateLetterListData == null || ListUtils.isEmpty(privateLetterListData.getList())) {
            initNoPrivateLetterView(true);
            mRecyclerView.setLoadMoreEnabled(false);
        } else {
            initNoPrivateLetterView(false);
            msgPrivateLetterAdapter.addData(privateLetterListData.getList());
            mRecyclerView.setLoadMoreEnabled(privateLetterListData.hasNextPage());
            int page = mPagerRequestBean.getPage();
            mPagerRequestBean.setPage(page + 1);
            mRecyclerView.refreshComplete(mPagerRequestBean.getSize());
        }
    }

    private MsgPrivateLetterAdapter getAdapter() {
        MsgPrivateLetterAdapter msgPrivateLetterAdapter;
        if (mRecyclerViewAdapter == null) {
            msgPrivateLetterAdapter = new MsgPrivateLetterAdapter(mContext, onItemClickListener, onItemLongClickListener);
            mRecyclerViewAdapter = new LRecyclerViewAdapter(msgPrivateLetterAdapter);
            mRecyclerView.setAdapter(mRecyclerViewAdapter);
            mRecyclerView.setPullRefreshEnabled(false);
        } else {
            msgPrivateLetterAdapter = (MsgPrivateLetterAdapter) mRecyclerViewAdapter.getInnerAdapter();
        }
        return msgPrivateLetterAdapter;
    }


    @Override
    public void onGetMsgPrivateLetterError(String msg) {
        hideLoadingView();
        MsgPrivateLetterAdapter msgPrivateLetterAdapter = getAdapter();
        initNoPrivateLetterView(msgPrivateLetterAdapter.getItemCount() == 0);
        mRecyclerView.setLoadMoreEnabled(msgPrivateLetterAdapter.getItemCount() == 0 ? false : true);
        mRecyclerView.refreshComplete(mPagerRequestBean.getSize());
    }

    @Override
    public void onToppingResult(CommonResponse data, String id) {
        hideLoadingView();
        FToastUtils.toastCenter(R.string.topping_success_str);
        MsgPrivateLetterAdapter msgPrivateLetterAdapter = (MsgPrivateLetterAdapter) mRecyclerViewAdapter.getInnerAdapter();
        ArrayList<PrivateLetterData> data1 = msgPrivateLetterAdapter.getData();
        int size = data1.size();
        for (int i = 0; i < size; i++) {
            final PrivateLetterData privateLetterData = data1.get(i);
            if (TextUtils.equals(id, privateLetterData.getId())) {
                privateLetterData.setIs_top("1");
                data1.remove(i);
                msgPrivateLetterAdapter.addDataToHeader(privateLetterData);
                break;
            }
        }
    }

    @Override
    public void onToppingError(String msg) {
        hideLoadingView();
        FToastUtils.toastCenter(R.string.topping_failed_str);
    }

    @Override
    public void onCancelTopResult(CommonResponse data, String id) {
        hideLoadingView();
        FToastUtils.toastCenter(R.string.un_top_success_str);
        MsgPrivateLetterAdapter msgPrivateLetterAdapter = (MsgPrivateLetterAdapter) mRecyclerViewAdapter.getInnerAdapter();
        ArrayList<PrivateLetterData> data1 = msgPrivateLetterAdapter.getData();
        int size = data1.size();
        for (int i = 0; i < size; i++) {
            final PrivateLetterData privateLetterData = data1.get(i);
            if (TextUtils.equals(id, privateLetterData.getId())) {
                privateLetterData.setIs_top("0");
                msgPrivateLetterAdapter.removeData(i);
                msgPrivateLetterAdapter.addData(privateLetterData);
                break;
            }
        }
    }

    @Override
    public void onCancelTopError(String msg) {
        hideLoadingView();
        FToastUtils.toastCenter(R.string.un_top_failed_str);
    }

    @Override
    public void onDelMsgPrivateLetterResult(CommonResponse data, String id) {
        hideLoadingView();
        FToastUtils.toastCenter(R.string.del_success_str);
        MsgPrivateLetterAdapter msgPrivateLetterAdapter = (MsgPrivateLetterAdapter) mRecyclerViewAdapter.getInnerAdapter();
        ArrayList<PrivateLetterData> data1 = msgPrivateLetterAdapter.getData();
        int size = data1.size();
        for (int i = 0; i < size; i++) {
            PrivateLetterData privateLetterData = data1.get(i);
            if (TextUtils.equals(id, privateLetterData.getId())) {
                msgPrivateLetterAdapter.removeData(privateLetterData);
                break;
            }
        }
    }

    @Override
    public void onDelMsgPrivateLetterError(String msg) {
        hideLoadingView();

        FToastUtils.toastCenter(R.string.del_failed_str);
    }

    @Override
    public void onReadMsgPrivateLetterResult(CommonResponse<PrivateLetterData> data) {
        PrivateLetterData privateLetterData = data.getData();
        MsgPrivateLetterAdapter msgPrivateLetterAdapter = (MsgPrivateLetterAdapter) mRecyclerViewAdapter.getInnerAdapter();
        ArrayList<PrivateLetterData> data1 = msgPrivateLetterAdapter.getData();
        int size = data1.size();
        for (int i = 0; i < size; i++) {
            PrivateLetterData data2 = data1.get(i);
            if (TextUtils.equals(privateLetterData.getDialogue_id(), data2.getDialogue_id())) {
                data2.setUnread_num(privateLetterData.getUnread_num());
                msgPrivateLetterAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public void onReadMsgPrivateLetterError(String msg) {

    }

    @Override

    public void onMessageReceived(ArrayList<EmMessageData> emMessageDataArrayList) {
        ArrayList<PrivateLetterLastData> lastMsgDataArrayList = new ArrayList<>();
        int emMessageDataArrayListSize = emMessageDataArrayList.size();
        for (int j = 0; j < emMessageDataArrayListSize; j++) {
            EmMessageData emMessageData = emMessageDataArrayList.get(j);
            PrivateLetterLastData msgBody = emMessageData.getMsg_body();
            if (msgBody != null) {
                lastMsgDataArrayList.add(msgBody);
            }
        }
        if (ListUtils.isEmpty(lastMsgDataArrayList)) {
            return;
        }
        MsgPrivateLetterAdapter msgPrivateLetterAdapter = getAdapter();
        ArrayList<PrivateLetterData> data = msgPrivateLetterAdapter.getData();
        if (ListUtils.isEmpty(data)) {
            initData();
            return;
        }
        int size1 = lastMsgDataArrayList.size();
        for (int i = 0; i < size1; i++) {
            PrivateLetterLastData privateLetterLastData = lastMsgDataArrayList.get(i);
            ArrayList<PrivateLetterData> data1 = msgPrivateLetterAdapter.getData();
            int size = data1.size();
            for (int s = 0; s < size; s++) {
                PrivateLetterData privateLetterData = data1.get(s);
                if (TextUtils.equals(privateLetterData.getDialogue_id(), privateLetterLastData.getDialogue_id())) {
                    privateLetterData.setLast(privateLetterLastData);
                    privateLetterData.setUnread_num(privateLetterData.getUnread_num() + 1);
                    msgPrivateLetterAdapter.notifyItemChanged(s);
                    break;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShiledStatusChanged(ShieldUserEBData shieldUserEBData) {
        MsgPrivateLetterAdapter msgPrivateLetterAdapter = getAdapter();
        ArrayList<PrivateLetterData> data = msgPrivateLetterAdapter.getData();
        if (ListUtils.isEmpty(data)) {
            return;
        }
        int size = data.size();
        for (int i = 0; i < size; i++) {
            PrivateLetterData privateLetterData = data.get(i);
            data = msgPrivateLetterAdapter.getData();
            if (TextUtils.equals(shieldUserEBData.dialogueId, privateLetterData.getDialogue_id())
                    && TextUtils.equals(shieldUserEBData.uid, privateLetterData.getTouid())) {
                privateLetterData.setIsBlack(shieldUserEBData.isShield ? "1" : "0");
                msgPrivateLetterAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendMsgSuccess(PrivateLetterLastData privateLetterLastData) {
        if (privateLetterLastData == null) {
            return;
        }
        MsgPrivateLetterAdapter msgPrivateLetterAdapter = getAdapter();
        ArrayList<PrivateLetterData> data = msgPrivateLetterAdapter.getData();
        if (ListUtils.isEmpty(data)) {
            return;
        }
        int size = data.size();
        for (int i = 0; i < size; i++) {
            PrivateLetterData privateLetterData = data.get(i);
            if (TextUtils.equals(privateLetterData.getDialogue_id(), privateLetterLastData.getDialogue_id())) {
                privateLetterData.setIsBlack("0");
                privateLetterData.setLast(privateLetterLastData);
                msgPrivateLetterAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    private class MsgPrivateLetterAdapter extends BaseRecyclerAdapter<PrivateLetterData, RecyclerView.ViewHolder> {

        private OnItemClickListener mOnItemClickListener;
        private OnItemLongClickListener mOnItemLongClickListener;

        public MsgPrivateLetterAdapter(Context context, OnItemClickListener onItemClickListener, OnItemLongClickListener onItemLongClickListener) {
            super(context);
            this.mOnItemClickListener = onItemClickListener;
            this.mOnItemLongClickListener = onItemLongClickListener;
        }

        @Override
        protected RecyclerView.ViewHolder createViewHolder(View itemView, int viewType) {
            return new MsgPrivateLetterViewHolder(itemView, this.mOnItemClickListener, mOnItemLongClickListener);
        }

        @Override
        protected int getContentLayoutId(int viewType) {
            return R.layout.msg_private_letter_item;
        }
    }

    private class MsgPrivateLetterToppingAdapter extends BaseRecyclerAdapter<ToppingPrivateLetterData, RecyclerView.ViewHolder> {

        private OnItemClickListener mOnItemClickListener;

        public MsgPrivateLetterToppingAdapter(Context context, OnItemClickListener onItemClickListener) {
            super(context);
            this.mOnItemClickListener = onItemClickListener;
        }

        @Override
        protected RecyclerView.ViewHolder createViewHolder(View itemView, int viewType) {
            return new MsgPrivateLetterToppingViewHolder(itemView, this.mOnItemClickListener);
        }

        @Override
        protected int getContentLayoutId(int viewType) {
            return R.layout.privacy_settings_item;
        }
    }

    public static class ToppingPrivateLetterData {
        public static final int TOPPING_TYPE = 1;
        public static final int UN_TOP_TYPE = 2;
        public static final int DEL_TYPE = 3;
        public int type;
        public String name;
        public String id;
        public int position;
        public PrivateLetterData privateLetterData;

    }
}
