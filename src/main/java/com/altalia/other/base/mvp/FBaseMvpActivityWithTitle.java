/*
 * MVP activity base that wraps a subclass layout in a shared frame topped by one of four title
 * bars. When the base content view (base_fang_layout) is loaded, getTtileType decides which
 * ViewStub is inflated and which title views get bound. The status bar is then styled around the
 * title container, and the layout from getInnerContentViewID is added to the content frame.
 * Search-style titles forward each text change to onSearchResult. It also carries out the IView
 * callbacks for a progress HUD, toasts and network checks, builds an error view on demand whose
 * retry taps reach onErrorAction, and keeps the font scale at 1.0.
 */
package com.altalia.other.base.mvp;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.immersionbar.ImmersionBar;
import com.common.utils.net.NetUtil;
import com.common.utils.thread.ThreadPoolUtils;
import com.altalia.main.R;
import com.altalia.other.app.FangApp;
import com.altalia.other.framework.base.MVP.SuperMvp.SinglePresenter.BasePresenter;
import com.altalia.other.framework.base.MVP.SuperMvp.SinglePresenter.activity.BaseMvpActivity;
import com.altalia.other.framework.base.MVP.inf.IView;
import com.altalia.other.inf.ListDataErrorType;
import com.altalia.other.inf.SimpleClickListener;
import com.altalia.other.inf.SimpleTextWatcher;
import com.altalia.other.type.Title;
import com.altalia.other.utils.FLogUtils;
import com.altalia.other.utils.FToastUtils;
import com.altalia.other.view.ProgressHUD;
import com.altalia.ui.utils.CTextView;
import com.altalia.ui.utils.LoadingFailedView;

/**
 * 支持带标题布局的MVP模式Activity基类.
 */
public abstract class FBaseMvpActivityWithTitle<P extends BasePresenter, CONTRACT> extends BaseMvpActivity<P, CONTRACT> implements IView {

    /**
     * At most one HUD is tracked: showLoading replaces it and hideLoading clears it.
     */
    protected ProgressHUD mProgress;

    /*------------view start---------------**/
    protected TextView mTitleTv;
    /**
     * Bound only for the normal and used-car title types; the others leave it null.
     */
    private ImageView mBackIv;
    private TextView mMenuTv;
    protected ImageView mSearchDeleteIv;
    /**
     * Bound for the search and used-car title types and null for the other two, as is
     * mSearchDeleteIv.
     */
    protected EditText mSearchEt;
    private ImageView mLeftIv;
    private ImageView mRightIv;
    private View mBottomLineV;
    private TextView mTitleNameTv;
    private FrameLayout mContentFl;

    /**
     * Built on the first getBaseDefaultErrorView call and reused after that, along with the two
     * child views below it.
     */
    private View mErrorView;
    private LoadingFailedView mLoadingFailedView;
    private CTextView mErrorTvDes;
    private ViewStub mNormalTitleLayout;
    private ViewStub mSearchTitleLayout;
    private ViewStub mDraftTitleLayout;
    private ViewStub mUsedCarTitleLayout;
    protected TextView mLeftTvDes;
    /*==============view end=================*/

    /**title的类型
     * 0：正常
     * 1：搜索
     * 2：草稿
     * 3：二手车**/
    protected int getTtileType() {
        return Title.NORMAL_TITLE_TYPE;
    }

    /**设置标题内容*/
    protected void setTitleDes(String titleDes){
        // Does nothing for empty text or when the current title type bound no title TextView, as
        // with the draft and used-car titles.
        if(!TextUtils.isEmpty(titleDes)&&mTitleTv!=null){
            mTitleTv.setText(titleDes);
        }
    }

    protected void setTitleName(String titleName){
        // Only the normal title (type 0) assigns mTitleNameTv.
        if(mTitleNameTv!=null&&!TextUtils.isEmpty(titleName)){
            mTitleNameTv.setText(titleName);
        }
    }

/*--------------------------funcation start----------------------**/
    @Override
    protected void onContentViewLoaded() {
        super.onContentViewLoaded();
        if(getTtileType()==Title.NORMAL_TITLE_TYPE){
            // The stub's child views exist only after inflate(), so every findViewById for title
            // views below must come after it.
            mNormalTitleLayout = (ViewStub)this.findViewById(R.id.title_main_viewStub);
            mNormalTitleLayout.inflate();

            mBackIv = (ImageView) findViewById(R.id.iv_back);
            mTitleTv = (TextView) findViewById(com.telnono.lib.R.id.tv_title);
            // Both title fields point at the same TextView here, so setTitleDes and setTitleName
            // overwrite each other's text.
            mTitleNameTv = mTitleTv;
            mMenuTv = (TextView) findViewById(R.id.tv_menu);
            mBottomLineV = findViewById(R.id.v_bottom_line);
            mBackIv.setOnClickListener(new SimpleClickListener() {
                @Override
                public void singOnClick(View v) {
                    finish();
                }
            });
        }else if(getTtileType()==Title.SEARCH_TITLE_TYPE){
            mSearchTitleLayout = (ViewStub)this.findViewById(R.id.title_search_viewStub);
            mSearchTitleLayout.inflate();
            mSearchEt = (EditText)findViewById(R.id.et_search);
            mSearchDeleteIv = (ImageView)findViewById(R.id.iv_search_delete);
            mSearchEt.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    super.onTextChanged(s, start, before, count);
                    // Empty or null text reports an empty keyword to onSearchResult and hides the
                    // clear icon; any other text is passed as typed and shows the icon.
                    if (TextUtils.isEmpty(s) || s == null || s.length() <= 0) {
                        onSearchResult("");
                        mSearchDeleteIv.setVisibility(View.GONE);
                    }else {
                        onSearchResult(s.toString());
                        mSearchDeleteIv.setVisibility(View.VISIBLE);
                    }
                }
            });
            mSearchDeleteIv.setOnClickListener(new SimpleClickListener() {
                @Override
                public void singOnClick(View v) {
                    // Clearing the field fires the watcher above, which reports an empty keyword
                    // and hides this icon.
                    mSearchEt.setText("");
                }
            });
            ((TextView)findViewById(R.id.tv_cancel)).setOnClickListener(new SimpleClickListener() {
                @Override
                public void singOnClick(View v) {
                    finish();
                }
            });
        }else if(getTtileType()==Title.DRAFT_TITLE_TYPE){
            mDraftTitleLayout = (ViewStub)this.findViewById(R.id.title_draft_viewStub);
            // Only inflated, with no title views bound, so setTitleDes and setTitleName do nothing
            // and no back listener is attached for this type.
            mDraftTitleLayout.inflate();
        }else if(getTtileType()==Title.SEARCH_USEDCAR_TITLE_TYPE){
            mUsedCarTitleLayout = (ViewStub)this.findViewById(R.id.title_usedcar_viewStub);
            mUsedCarTitleLayout.inflate();

            // Wires the same search field as the search title, plus a left label and a back
            // button, with no cancel button.
            mLeftTvDes = (TextView)findViewById(R.id.tv_left_des);
            mSearchEt = (EditText)findViewById(R.id.et_search);
            mSearchDeleteIv = (ImageView)findViewById(R.id.iv_search_delete);
            mSearchEt.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    super.onTextChanged(s, start, before, count);
                    if (TextUtils.isEmpty(s) || s == null || s.length() <= 0) {
                        onSearchResult("");
                        mSearchDeleteIv.setVisibility(View.GONE);
                    }else {
                        onSearchResult(s.toString());
                        mSearchDeleteIv.setVisibility(View.VISIBLE);
                    }
                }
            });
            mSearchDeleteIv.setOnClickListener(new SimpleClickListener() {
                @Override
                public void singOnClick(View v) {
                    mSearchEt.setText("");
                }
            });
            mBackIv= (ImageView) findViewById(R.id.iv_back);
            mBackIv.setOnClickListener(new SimpleClickListener() {
                @Override
                public void singOnClick(View v) {
                    finish();
                }
            });
        }
        //沉浸式状态栏
        initStateBar(findViewById(R.id.standard_title_layout));

        mContentFl = (FrameLayout) findViewById(com.telnono.lib.R.id.fl_content);
        // Inflated with no parent, so the XML root's layout params are not applied; MATCH_PARENT
        // is supplied here when the view is added to the frame.
        View content  = LayoutInflater.from(this).inflate(getInnerContentViewID(), null);
        mContentFl.addView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }


    /**
     * Layout resource placed inside fl_content under the title; the surrounding frame comes from
     * getContentViewID.
     */
    protected abstract int getInnerContentViewID();

    /**
     * Empty hook. It gets the current text on each search change, or an empty string once the
     * field is cleared.
     */
    protected void onSearchResult(String keyWord) {
    }

    /**
     * 弹出加载提示框
     */
    @Override
    public void showLoading(boolean isCancel) {
        if (mProgress != null) {
            mProgress.dismiss();
            mProgress = null;
        }
        mProgress = ProgressHUD.show(this, "", isCancel);
    }

    @Override
    public void showLoading() {

        showLoading(false);
    }

    /**
     * 取消加载对话框
     */
    @Override
    public void hideLoading() {
        if (mProgress != null && mProgress.isShowing()) {
            // No dismiss is attempted while finishing, and dismiss failures are only logged; the
            // field is reset to null in every case.
            if (!isFinishing()) {
                try {
                    mProgress.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                    FLogUtils.e(e, true);
                }
            }
        }
        mProgress = null;

    }

    /**
     * 弹出toast
     *
     * @param msg
     */
    @Override
    public void toastMsg(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            FToastUtils.toast(msg);
        }
    }

    @Override
    public void toastCenter(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            FToastUtils.toastCenter(msg);
        }
    }

    @Override
    public void toastMsg(int msgResId) {
        FToastUtils.toast(msgResId);

    }

    @Override
    public boolean isNetworkNotAvailable() {
        return NetUtil.isUnConnected(FangApp.getApp());
    }
    @Override
    public View getBaseDefaultErrorView(int type) {
        // Example: a first call with NET_ERROR inflates the layout; a later call with NO_DATA
        // reuses the same views and only swaps the text and enabled state. A type matching none of
        // the three keeps the previous call's state.
        if (mErrorView == null) {
            mErrorView = LayoutInflater.from(this).inflate(R.layout.new_loading_failed_layout, null);
            mErrorTvDes = (CTextView) mErrorView.findViewById(R.id.tv_action_des);
            mLoadingFailedView = (LoadingFailedView) mErrorView.findViewById(R.id.lfv_loading_failed_layout);
        }
        // 0：无网络  1：无数据  2：加载失败
        if (type == ListDataErrorType.NET_ERROR) {
            mErrorTvDes.setText(R.string.no_network_error_str);
            mLoadingFailedView.setEnabled(true);
            mLoadingFailedView.setOnClickListener(new SimpleClickListener() {
                @Override
                public void singOnClick(View v) {
                    // When still offline a tap only shows a toast; otherwise it calls
                    // onErrorAction, which is empty here and left for subclasses to reload.
                    if (isNetworkNotAvailable()) {
                        FToastUtils.toast(R.string.connect_exception);
                    } else {
                        onErrorAction();
                    }
                }
            });
        } else if (type == ListDataErrorType.NO_DATA) {
            mErrorTvDes.setText(R.string.no_data__str);
            // Disabled so taps do nothing; a listener left from an earlier error type stays
            // attached, but a disabled view does not fire clicks.
            mLoadingFailedView.setEnabled(false);
        } else if (type == ListDataErrorType.LOAD_ERROR) {
            mErrorTvDes.setText(R.string.loading_failed__str);
            mLoadingFailedView.setEnabled(true);
            mLoadingFailedView.setOnClickListener(new SimpleClickListener() {
                @Override
                public void singOnClick(View v) {
                    if (isNetworkNotAvailable()) {
                        FToastUtils.toast(R.string.connect_exception);
                    } else {
                        onErrorAction();
                    }
                }
            });
        }
        return mErrorView;
    }

    /**初始化状态栏**/
    protected void initStateBar(View titleBar) {
        ImmersionBar.with(this).
                titleBar(titleBar).
                navigationBarDarkIcon(true).
                statusBarDarkFont(true).
                navigationBarColor(com.telnono.lib.R.color.white).
                init();
    }
    @Override
    protected int getContentViewID() {
        // Outer layout; onContentViewLoaded looks up the title ViewStubs, standard_title_layout
        // and fl_content in it.
        return R.layout.base_fang_layout;
    }


    protected void onErrorAction(){

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Called only so that getResources resets the scale; its return value is ignored.
        if (newConfig.fontScale != 1.0f) {
            getResources();
        }
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = res.getConfiguration();
        // Example: at a system scale of 0.85 the configuration is replaced with defaults whose
        // fontScale is 1.0, so text renders at normal size and later calls skip this.
        if (config.fontScale != 1.0f) {
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();
            //将字体大小重置为默认大小
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    /***显示软键盘**/
    @Override
    public void showSoftInputFromWindow(final EditText editText){
        // Runs 500 ms later on the main thread. The field is made focusable first because
        // requestFocus has no effect on a view that cannot take focus.
        ThreadPoolUtils.INST.excuteInMainThreadDelayMillis(new Runnable() {
            @Override
            public void run() {
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                editText.requestFocus();
                InputMethodManager imm = (InputMethodManager) FBaseMvpActivityWithTitle.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(editText, 0);
            }
        },500);
    }

}
