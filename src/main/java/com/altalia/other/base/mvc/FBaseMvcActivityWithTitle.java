/*
 * Base activity that wraps each screen's layout in a shared shell holding a title bar and a
 * content frame. After the shell loads, the value of getTtileType picks one ViewStub to inflate
 * and wires its back, search and delete controls. Then the status bar is styled against the title
 * container, and the subclass layout from getInnerContentViewID is added to the content frame.
 * Text changes in either search title are reported through onSearchResult. It also provides
 * single-dialog loading, non-empty toasts, a cached error view with a connectivity-gated retry, a
 * pinned default font scale, and a CompositeSubscription released in onDestroy.
 */
package com.altalia.other.base.mvc;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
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
import com.altalia.other.framework.base.MVC.BaseMvcActivity;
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

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class FBaseMvcActivityWithTitle extends BaseMvcActivity implements IView {
    /**
     * Created lazily by addSubscription; it is released by unsubscribe, which onDestroy calls.
     */
    private CompositeSubscription mCompositeSubscription;
    protected ProgressHUD mProgress;

    /**
     * The frame receives the subclass layout at the end of onContentViewLoaded.
     */
    private FrameLayout mContentFl;
    private ViewStub mNormalTitleLayout;
    private ViewStub mSearchTitleLayout;
    private ViewStub mDraftTitleLayout;



    /**
     * Title views are looked up only for the title type that is inflated; for other types they
     * stay null. For example, mMenuTv and mBottomLineV are set only for the normal title.
     */
    private ImageView mBackIv;
    private TextView mTitleTv;
    private TextView mMenuTv;
    private View mBottomLineV;
    private TextView mTitleNameTv;

    private ViewStub mUsedCarTitleLayout;
    protected TextView mLeftTvDes;



    private ImageView mLeftIv;
    private ImageView mRightIv;
    /**
     * Set only for the search and used-car title types; it stays null otherwise.
     */
    protected EditText mSearchEt;
    protected ImageView mSearchDeleteIv;

    /**
     * Must return the layout id inflated into the content frame, below whichever title was chosen.
     */
    protected abstract int getInnerContentViewID();
    protected   int getTtileType(){
        //0: 普通的title
        //1: 搜索界面的title
        //2: 草稿类型的title
        //3: 二手车类型的title
        return Title.NORMAL_TITLE_TYPE;
    }

    @Override
    public void initProcess() {
        // The flag is added before super.initProcess() runs, so it is in place during base
        // initialization.
        if (isKeepScreenOn()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        super.initProcess();
    }

    @Override
    public boolean isNetworkNotAvailable() {
        return  NetUtil.isUnConnected(FangApp.getApp());
    }

    @Override
    public void showLoading(boolean outCancel) {
        // Any dialog still held is dismissed first, so repeated calls keep only the newest dialog
        // referenced.
        if (mProgress != null) {
            mProgress.dismiss();
            mProgress=null;
        }

        mProgress = ProgressHUD.show(this, "", outCancel);
    }

    @Override
    public void showLoading() {
        showLoading(false);
    }

    @Override
    public void hideLoading() {
        // Dismissal is skipped once finishing, and an exception from dismiss is logged, not
        // thrown. The reference is cleared either way.
        if (mProgress != null&& mProgress.isShowing()&&!isFinishing()) {
            try {
                mProgress.dismiss();
            }catch (Exception e){
                e.printStackTrace();
                FLogUtils.e(e,true);
            }
        }
        mProgress=null;

    }

    @Override
    public void toastMsg(final String toastMsg) {
        if (!TextUtils.isEmpty(toastMsg)) {
            FToastUtils.toast(toastMsg);
        }
    }
    @Override
    public void toastCenter(final String toastMsg) {
        if (!TextUtils.isEmpty(toastMsg)) {
            FToastUtils.toastCenter(toastMsg);
        }
    }

    @Override
    public void toastMsg(final int resId) {
        FToastUtils.toast(resId);
    }

    @Override
    protected void onDestroy() {
        // The dialog and subscriptions are released before super.onDestroy runs.
        hideLoading();
        unsubscribe();
        super.onDestroy();

    }

    @Override
    public void showSoftInputFromWindow(final EditText editText) {
        // The focus request and keyboard call run after a 500 ms delay, scheduled through
        // ThreadPoolUtils. The EditText is made focusable in touch mode first, because
        // requestFocus has no effect on a view that cannot take focus.
        ThreadPoolUtils threadPoolUtils = ThreadPoolUtils.INST;
        threadPoolUtils.excuteInMainThreadDelayMillis(new Runnable() {
            @Override
            public void run() {
                //设置可获得焦点
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                editText.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(editText, 0);
             }
        },500L);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //字体缩放变化时恢复默认字体大小
        if (newConfig.fontScale!= 1.0f) {
            // The return value is unused; the call is made for the reset that getResources
            // performs.
            getResources();
        }
    }

    @Override
    public Resources getResources() {
        // Any font scale other than 1.0 is replaced by a default Configuration. Example: at a
        // system scale of 1.3 the first call resets the resources, and later calls find 1.0 and
        // change nothing.
        Resources res = super.getResources();
        //修复文字大小到正常状态
        if (res.getConfiguration().fontScale != 1.0f) {
            Configuration configuration = new Configuration();
            configuration.setToDefaults();
            res.updateConfiguration(configuration, res.getDisplayMetrics());
        }
        return res;
    }
    /**
     * Ignored when the title view is null or the name is empty. Only the normal title (type 0)
     * assigns mTitleNameTv.
     */
    protected void setTitleName(String titleNAme){
        if (mTitleNameTv!=null&&!TextUtils.isEmpty(titleNAme)){
            mTitleNameTv.setText(titleNAme);
        }
    }

    @Override
    protected int getContentViewID() {
        // Shell layout that holds the title ViewStubs, the standard title container and the
        // content frame that the rest of this class looks up.
        return R.layout.base_fang_layout;
    }

    @Override
    protected void onContentViewLoaded() {
        super.onContentViewLoaded();
        // getTtileType is read once per branch test, so it must return the same value on every
        // call. A value matching none of the four types inflates no title, but the content frame
        // is still filled.
        if (getTtileType()==Title.NORMAL_TITLE_TYPE){
            mNormalTitleLayout = findViewById(R.id.title_main_viewStub);
            mNormalTitleLayout.inflate();
            mBackIv = (ImageView) findViewById(R.id.iv_back);
            mTitleTv = (TextView) findViewById(com.telnono.lib.R.id.tv_title);
            mTitleNameTv = mTitleTv;
            mMenuTv = (TextView) findViewById(R.id.tv_menu);
            mBottomLineV = findViewById(R.id.v_bottom_line);
            // The back button finishes the activity.
            mBackIv .setOnClickListener(new SimpleClickListener() {
                @Override
                public void singOnClick(View v) {
                    finish();
                }
            });
        }else if (getTtileType()==Title.SEARCH_TITLE_TYPE){
            mSearchTitleLayout = findViewById(R.id.title_search_viewStub);
            mSearchTitleLayout.inflate();
            mSearchEt = (EditText) findViewById(R.id.et_search);
            mSearchDeleteIv = (ImageView) findViewById(R.id.iv_search_delete);
            mSearchEt.addTextChangedListener(new SimpleTextWatcher(){
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    super.onTextChanged(s, start, before, count);
                    // Any non-empty text is reported in full, and clearing reports an empty
                    // string. Example: typing "ab" gives onSearchResult("a"), then
                    // onSearchResult("ab"). The delete icon is shown only while there is text.
                    if (!TextUtils.isEmpty(s)&&s!=null&&s.length()>0){
                        onSearchResult(s.toString());
                        mSearchDeleteIv.setVisibility(View.VISIBLE);
                    }else {
                        onSearchResult("");
                        mSearchDeleteIv.setVisibility(View.GONE);
                    }
                }
            });
            mSearchDeleteIv.setOnClickListener(new SimpleClickListener() {
                @Override
                public void singOnClick(View view) {
                    // Clearing the text fires the watcher, which reports "" and hides the delete
                    // icon.
                    mSearchEt.setText("");
                }
            });
            findViewById(R.id.tv_cancel).setOnClickListener(new SimpleClickListener() {
                @Override
                public void singOnClick(View view) {
                    finish();
                }
            });
        }else if (getTtileType()==Title.DRAFT_TITLE_TYPE){
            // The draft title is only inflated; it gets no listeners, and the title views stay
            // null.
            mDraftTitleLayout = findViewById(R.id.title_draft_viewStub);
            mDraftTitleLayout.inflate();
        }else if (getTtileType()==Title.SEARCH_USEDCAR_TITLE_TYPE){
            // The used-car title has a search field that behaves like the search title, plus a
            // left description and a back button that finishes the activity.
            mUsedCarTitleLayout = findViewById(R.id.title_usedcar_viewStub);
            mUsedCarTitleLayout.inflate();

            mLeftTvDes = (TextView) findViewById(R.id.tv_left_des);

            mSearchEt = (EditText) findViewById(R.id.et_search);
            mSearchDeleteIv = (ImageView) findViewById(R.id.iv_search_delete);
            mSearchEt.addTextChangedListener(new SimpleTextWatcher(){
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    super.onTextChanged(s, start, before, count);
                    if (!TextUtils.isEmpty(s)&&s!=null&&s.length()>0){
                        onSearchResult(s.toString());
                        mSearchDeleteIv.setVisibility(View.VISIBLE);
                    }else {
                        onSearchResult("");
                        mSearchDeleteIv.setVisibility(View.GONE);
                    }
                }
            });
            mSearchDeleteIv.setOnClickListener(new SimpleClickListener() {
                @Override
                public void singOnClick(View view) {
                    mSearchEt.setText("");
                }
            });
            mBackIv = findViewById(R.id.iv_back);
            mBackIv.setOnClickListener(new SimpleClickListener() {
                @Override
                public void singOnClick(View view) {
                    finish();
                 }
            });

        }

        // The status bar is styled against the title container only after a title has been
        // inflated into the shell.
        initStateBar(findViewById(R.id.standard_title_layout));

        mContentFl = findViewById(com.telnono.lib.R.id.fl_content);
        // The inner layout is inflated without a parent and added to the frame so that it fills it
        // in both directions.
        mContentFl.addView(LayoutInflater.from(this).inflate(getInnerContentViewID(), null), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

    }

    /**
     * Passes the title container to ImmersionBar as its title bar view, with dark status bar text
     * and a white navigation bar with dark icons.
     */
    protected void initStateBar(View view) {
        ImmersionBar.with(this)
                .titleBar(view)
                .navigationBarDarkIcon(true)
                .statusBarDarkFont(true)
                .navigationBarColor(com.telnono.lib.R.color.white)
                .init();
    }
    /**
     * Returns true by default; it is read once in initProcess.
     */
    protected boolean isKeepScreenOn() {
        return true;
    }


    private View mErrorView;
    private CTextView mErrorTvDes;
    private LoadingFailedView mLoadingFailedView;

    @Override
    public View getBaseDefaultErrorView(int errorModel) {
        if (mErrorView == null) {
            mErrorView = LayoutInflater.from(this).inflate(R.layout.new_loading_failed_layout, null);
            mErrorTvDes = mErrorView.findViewById(R.id.tv_action_des);
            mLoadingFailedView = mErrorView.findViewById(R.id.lfv_loading_failed_layout);

        }
        //0: 网络异常 1: 无数据 2: 加载失败
        if (errorModel == ListDataErrorType.NET_ERROR) {
            mErrorTvDes.setText(R.string.no_network_error_str);
            mLoadingFailedView.setEnabled(true);
            mLoadingFailedView.setOnClickListener(new SimpleClickListener() {
                @Override
                public void singOnClick(View v) {
                    // While offline a tap only shows a toast; otherwise onErrorAction runs.
                    if (isNetworkNotAvailable()) {
                        FToastUtils.toast(R.string.connect_exception);
                    } else {
                        onErrorAction();
                    }
                }
            });
        } else if (errorModel == ListDataErrorType.NO_DATA) {
            mErrorTvDes.setText(R.string.no_data__str);
            mLoadingFailedView.setEnabled(false);

        } else if (errorModel == ListDataErrorType.LOAD_ERROR) {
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


  /**
   * Empty by default; subclasses override it to retry loading.
   */
  protected    void onErrorAction(){

    }
    /**
     * Empty by default; it receives the full search text, or "" when the field is cleared.
     */
    protected void onSearchResult(String searchWords){

  }

    protected void addSubscription(Subscription s) {
        if (this.mCompositeSubscription == null) {
            this.mCompositeSubscription = new CompositeSubscription();
        }

        this.mCompositeSubscription.add(s);
    }
    /**
     * Public so that callers can drop all registered subscriptions early. It is safe to call
     * again, because an already unsubscribed composite is skipped.
     */
    public void unsubscribe() {
        if (this.mCompositeSubscription != null && !this.mCompositeSubscription.isUnsubscribed()) {
            this.mCompositeSubscription.unsubscribe();
        }
    }
}
