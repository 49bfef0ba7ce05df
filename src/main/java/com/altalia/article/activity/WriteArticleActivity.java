/*
 * Runs the article editor, where a post is an ordered list of content blocks (text, heading,
 * quote, image, video, divider, vehicle, camp) shown in a RecyclerView and kept in one shared
 * dataList. Toolbar buttons open helper screens through RxActivityResult or the event bus. Each
 * result goes to WriteArticlePresenter with the adapter's insert position, and the presenter calls
 * back through the add*Result methods so the adapter refreshes and the list scrolls. articleBean
 * holds the title, poster and content; content is the dataList serialized with Gson just before a
 * draft is saved or the article moves on to PushArticleActivity. initView uses the dataList and
 * articleBean that initData prepares, so initData has to run first.
 */
package com.altalia.article.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindInt;
import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.activity.mgr.FinishActivityManager;
import com.altalia.article.adapter.ArticleTouchHelperCallBack;
import com.altalia.article.adapter.WriteArticleAdapter;
import com.altalia.article.inter.WriteArticleInter;
import com.altalia.article.presenter.WriteArticlePresenter;
import com.altalia.base.mvp.MVPBaseActivity;
import com.altalia.base.response.CommonResponse;
import com.altalia.db.helper.ArticleHelper;
import com.altalia.eb.bean.ArticleVehicleModeEBData;
import com.altalia.main.R;
import com.altalia.other.app.FangApp;
import com.altalia.other.utils.FToastUtils;
import com.altalia.response.article.ArticleBean;
import com.altalia.response.article.ArticleContentBean;
import com.altalia.response.article.ArticleValueBean;
import com.altalia.response.article.detail.ArticleDetailBean;
import com.altalia.ui.utils.CTextView;
import com.altalia.ui.utils.KeyboardUtil;
import com.altalia.ui.utils.SoftKeyBoardListener;
import com.altalia.ui.utils.UploadPic;
import com.altalia.utils.DeviceUtils;
import com.altalia.utils.ListUtils;
import com.altalia.utils.StringUtils;
import com.altalia.utils.ViewUtils;
import com.altalia.vehicle.activity.VehicleBrandFiltrateActivity;
import com.altalia.vehicle.activity.VehicleSeriesDetailActivity;
import com.altalia.video.ui.VideoRecordActivity;
import com.google.gson.Gson;
import com.telnono.common.log.LogUtil;
import com.telnono.common.util.ToastUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx_activity_result2.RxActivityResult;

/**
 * Implements WriteArticleInter so the presenter can hand list changes, drag results and the loaded
 * article back to this screen.
 */
public class WriteArticleActivity extends MVPBaseActivity<WriteArticleInter, WriteArticlePresenter> implements WriteArticleInter {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title_next)
    TextView titleNext;

    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.function_scroll)
    HorizontalScrollView functionScroll;

    /**
     * Upper bound on image blocks per article, read from an integer resource; showPicSelector
     * compares the current image count against it.
     */
    @BindInt(R.integer.max_image_essay_select)
    int mMaxImageCount;
    /**
     * Running count of image blocks: showPicSelector recounts it from dataList, camera and gallery
     * results raise it, and the adapter's onDeleteImage callback lowers it.
     */
    private int mImageSelectedCount;

    /**
     * The single block list shared by the adapter, the drag callback and every presenter call, so
     * it is changed in place rather than replaced once the adapter exists.
     */
    private List<ArticleContentBean> dataList;

    private WriteArticleAdapter mAdapter;
    LinearLayoutManager layoutManager;
    /**
     * Image paths handed over by the home screen; they are inserted as image blocks at the end of
     * initView, once the adapter exists.
     */
    private ArrayList<String> selectPaths;
    @BindView(R.id.save_draft_layout)
    LinearLayout saveDraftLayout;
    @BindView(R.id.save_draft)
    CTextView saveDraft;
    private Vibrator mVibrator;

    private UploadPic mUploadPic;

    private ArticleBean articleBean;
    /**
     * Set to true only when the article is loaded from the server by id; goNext passes it on as
     * "is_edit_article".
     */
    private boolean isEdit = false;  // 是否是编辑文章  false 为新发布文章

    @Override
    protected WriteArticlePresenter createPresenter() {
        return new WriteArticlePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // enableEventBus is called before super.onCreate; the two @Subscribe handlers below,
        // onAddCamps and onAddVehicleMode, only get their vehicle and camp data through event bus
        // delivery.
        enableEventBus();
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_write_article;
    }

    @Override
    public void initData() {

        // Chooses the data source from the "from_where" extra; when that extra is absent, initData
        // falls through to a new empty article.
        Intent get_it = getIntent();
        if (get_it.hasExtra("from_where")) {
            String fromWhere = get_it.getStringExtra("from_where");
            switch (fromWhere) {
                case "app_home_activity":
                    selectPaths = get_it.getStringArrayListExtra("selectItems");
                    break;
                case "from_detail":
                case "from_my_article":
                    // Both the default -1 and 0 count as "no id"; with a real id the content loads
                    // from the server asynchronously and arrives in onGetEditArticleContentResult.
                    int articleId = get_it.getIntExtra("article_id", -1);
                    if (articleId != -1 && articleId != 0) {
                        mPresenter.getEditArticleContent(articleId);
                        isEdit = true;
                    } else {
                        // 从  文章 编辑进来的
                        articleBean = (ArticleBean) get_it.getSerializableExtra("article");
                        // Parses the stored JSON content of the passed article into blocks, then
                        // sets the title-bar state from its title.
                        dataList = mPresenter.getContentFromJson(articleBean.getContent());
                        checkDataIsEmpty(articleBean.getTitle());
                    }
                    break;
                case "from_draft":
                    articleBean = (ArticleBean) get_it.getSerializableExtra("article");
                    dataList = mPresenter.getContentFromJson(articleBean.getContent());
                    checkDataIsEmpty(articleBean.getTitle());
                    break;
            }
        }

        // Fallbacks ensure articleBean and dataList are never null, because initView and every
        // click handler dereference them.
        if (articleBean == null) {
            articleBean = new ArticleBean();
            articleBean.setDraft_id(null);
        }
        // An empty or null parse result is swapped for a fresh ArrayList, so a stored content of
        // "[]" still gives a list the presenter can add to.
        if (ListUtils.isEmpty(dataList)) {
            dataList = new ArrayList<>();
        }

        mVibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
    }

    @Override
    public void initView() {
        // Registering with FinishActivityManager lets the later finishActivity calls close this
        // screen.
        FinishActivityManager.getManager().addActivity(this);

        // The adapter and touch helper are built only once; if initView runs again, the existing
        // adapter just receives the current dataList.
        if (mAdapter == null) {
            mAdapter = new WriteArticleAdapter(this, dataList, articleBean.getTitle(), mVibrator);
            mAdapter.setOnViewChangeListener(new WriteArticleAdapter.OnViewChangeListener() {

                @Override
                public void onEditorLoseFocus(String s, String type) {
                    // Only a change to an already non-empty title counts as an edit: "A" changed
                    // to "B" sets isEditChanged, while a first title typed into an empty one does
                    // not.
                    if (type.equals("article_title")) {
                        if (!TextUtils.isEmpty(articleBean.getTitle()) && ! articleBean.getTitle().equals(s)) {
                            isEditChanged = true;
                        }
                        articleBean.setTitle(s);
                    } else if (type.equals("edit")) {
                        // Text left in the editor when it loses focus is handed to the presenter
                        // as a text block, but only when it is non-empty.
                        if (!TextUtils.isEmpty(s)) {
                            mPresenter.addArticleText(s, dataList);
                        }
                    }
                }

                @Override
                public void onViewItemClick(ArticleContentBean contentBean, int position, int adapterPosition) {
                    onRecycleItemClick(contentBean, position, adapterPosition);
                }

                @Override
                public void onAddText(String s) {
                    mPresenter.addArticleText(s, dataList);
                }

                @Override
                public void onAddAnnClick(ArticleContentBean contentBean, int position, int adapterPosition) {
                    addAnnotation(contentBean, position, adapterPosition);
                }

                @Override
                public void onSetTopImageClick(String src, int position) {
                    // The poster is stored on the article, then every row is redrawn because any
                    // image row may show whether it is the poster.
                    articleBean.setPoster(src);
                    mAdapter.notifyDataSetChanged();
                    mRecyclerView.smoothScrollToPosition(position);
                    FToastUtils.makeStandardToast(R.string.set_success, R.drawable.confirm_icon);
                }

                @Override
                public void onFocusChanged(boolean hasFocus) {
                    // 键盘弹起时候才相应
                    if (keyBoardIsSoftShowing()) {
                        // A focused text editor hides the insert toolbar while the keyboard is up;
                        // when the editor loses focus the toolbar comes back.
                        ViewUtils.setViewVisibility(functionScroll, hasFocus ? View.GONE : View.VISIBLE);
                    }
                }

                @Override
                public void onTitleChanged(String s) {
                    checkDataIsEmpty(s);
                }

                @Override
                public void onEditChanged(String s) {
                    // Same rule as checkDataIsEmpty, but it uses the stored title and also accepts
                    // text still being typed: with title "Trip", an empty dataList and s = "hi",
                    // Next and Save draft are enabled.
                    if (TextUtils.isEmpty(articleBean.getTitle())) {
                        titleNext.setSelected(false);
                        ViewUtils.setViewVisibility(saveDraftLayout, View.GONE);
                    } else {
                        if (articleBean.getTitle().length() > 50) {
                            titleNext.setSelected(false);
                            ViewUtils.setViewVisibility(saveDraftLayout, View.GONE);
                        } else {
                            if (ListUtils.isEmpty(dataList) && TextUtils.isEmpty(s)) {
                                titleNext.setSelected(false);
                                ViewUtils.setViewVisibility(saveDraftLayout, View.GONE);
                            } else {
                                titleNext.setSelected(true);
                                ViewUtils.setViewVisibility(saveDraftLayout, View.VISIBLE);
                            }
                        }
                    }
                }

                @Override
                public void onDeleteImage() {
                    // Keeps the image count matching dataList after the adapter removes an image
                    // block.
                    mImageSelectedCount--;
                }

                @Override
                public void onDragViewEnd(List<ArticleContentBean> dropDataList, int dragPosition, int dropPosition,
                                          int oldPosition){
                    // The presenter finishes reordering dataList and reports back through
                    // onDragChangeDataEnd.
                    mPresenter.onDragViewEnd(dropDataList, dragPosition, dropPosition, oldPosition);
                }
            });

            layoutManager = new LinearLayoutManager(mContext);
            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
            mRecyclerView.setAdapter(mAdapter);
            // The drag callback gets the same dataList and adapter, so drag-and-drop reorders the
            // shared list directly.
            ArticleTouchHelperCallBack callBack = new ArticleTouchHelperCallBack(dataList, mAdapter);
            ItemTouchHelper helper = new ItemTouchHelper(callBack);
            helper.attachToRecyclerView(mRecyclerView);
        } else {
            mAdapter.setNewData(dataList);
        }

        // Home-screen images are inserted only after the adapter and layout manager are set up.
        if (!ListUtils.isEmpty(selectPaths)) {
            onImageSelected(selectPaths);
        }

        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // When the keyboard appears, the insert toolbar shows only if the adapter's text
                // editor has focus; otherwise it stays hidden.
                if (mAdapter.getEditFocus()){
                    ViewUtils.setViewVisibility(functionScroll, View.VISIBLE);
                }else {
                    ViewUtils.setViewVisibility(functionScroll, View.GONE);
                }
            }

            @Override
            public void keyBoardHide(int height) {
                // On keyboard hide the toolbar is hidden and the editor text is flushed into the
                // block list, the same flush every save and insert path performs first.
                ViewUtils.setViewVisibility(functionScroll, View.GONE);

                if (mAdapter != null) {
                    // 保存数据
                    mAdapter.getEditorText();
                }
            }
        });

    }

    private boolean keyBoardIsSoftShowing() {

        // Keyboard height is estimated as the decor view height minus the bottom of the visible
        // frame, e.g. 2000 - 1200 = 800, so anything non-zero counts as showing.
        int screenHeight =  getWindow().getDecorView().getHeight();
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);

        int softInputHeight = screenHeight - rect.bottom;
        return softInputHeight != 0;
    }

    /**
     * Controls the Next button's selected state and the Save draft row: both turn on only for a
     * title of 1 to 50 characters with at least one block, so a 51-character title turns them off.
     */
    public void checkDataIsEmpty(String s) {
        if (TextUtils.isEmpty(s)) {
            titleNext.setSelected(false);
            ViewUtils.setViewVisibility(saveDraftLayout, View.GONE);
        } else {
            if (s.length() > 50) {
                titleNext.setSelected(false);
                ViewUtils.setViewVisibility(saveDraftLayout, View.GONE);
            } else {
                if (ListUtils.isEmpty(dataList)) {
                    titleNext.setSelected(false);
                    ViewUtils.setViewVisibility(saveDraftLayout, View.GONE);
                } else {
                    titleNext.setSelected(true);
                    ViewUtils.setViewVisibility(saveDraftLayout, View.VISIBLE);
                }
            }
        }
    }

    private void addAnnotation(ArticleContentBean contentBean, int position, int adapterPosition) {
        // 图片注解修改
        ArticleValueBean value = contentBean.getValue();
        // Opens the annotation editor with the image source and current caption; position indexes
        // dataList and adapterPosition indexes the adapter row, and both are used below.
        Intent intent = new Intent(mContext, EditArticleImageAnnActivity.class);
        intent.putExtra("image_path", value.getSrc());
        intent.putExtra("image_ann", value.getTitle());
        RxActivityResult.on((WriteArticleActivity) mContext).startIntent(intent).subscribe(result -> {
            if (result != null && result.data() != null) {
                Intent data = result.data();
                // Result types 1 and 2 store the returned caption, 3 resets it to the empty_str
                // resource, and any other value, including the default 0, changes nothing.
                int updateType = data.getIntExtra("image_ann_update_type", 0);
                switch (updateType) {
                    case 1:
                        String titleOne = data.getStringExtra("image_ann");
                        value.setTitle(titleOne);
                        contentBean.setValue(value);
                        dataList.set(position, contentBean);
                        mAdapter.updateItemContent(dataList, adapterPosition);
                        break;
                    case 2:
                        String titleTwo = data.getStringExtra("image_ann");
                        value.setTitle(titleTwo);
                        contentBean.setValue(value);
                        dataList.set(position, contentBean);
                        mAdapter.updateItemContent(dataList, adapterPosition);
                        break;
                    case 3:
                        value.setTitle(mContext.getString(R.string.empty_str));
                        contentBean.setValue(value);
                        dataList.set(position, contentBean);
                        mAdapter.updateItemContent(dataList, adapterPosition);
                        break;
                }

            }
        });
    }

    private void onRecycleItemClick(ArticleContentBean contentBean, int position, int adapterPosition) {
        String type = contentBean.getType();
        ArticleValueBean value = contentBean.getValue();
        // Routes a tap by block type: headings and quotes open their editors, "rv" opens the
        // vehicle series page, and any other type does nothing.
        if (type.equals("title")) {
            // 标题修改
            Intent intent = new Intent(mContext, EditArticleHeadingActivity.class);
            intent.putExtra("title", value.getContent());
            RxActivityResult.on((WriteArticleActivity) mContext).startIntent(intent).subscribe(result -> {
                if (result != null && result.data() != null) {
                    Intent data = result.data();
                    int updateType = data.getIntExtra("heading_update_type", 0);
                    // Heading editor result: type 3 deletes the block, type 2 replaces its text,
                    // and other values leave it unchanged.
                    if (updateType == 3) {
                        mAdapter.removeData(contentBean, adapterPosition);
                    } else if (updateType == 2) {
                        String titleStr1 = data.getStringExtra("title");
                        ArticleValueBean value1 = contentBean.getValue();
                        value1.setContent(titleStr1);
                        contentBean.setValue(value1);
                        dataList.set(position, contentBean);
                        mAdapter.updateData(dataList, adapterPosition);
                    }
                }
            });
        } else if (type.equals("blockquote")) {
            // 引用修改
            Intent intent = new Intent(mContext, EditArticleBlockQuoteActivity.class);
            intent.putExtra("blockquote", value.getContent());
            RxActivityResult.on((WriteArticleActivity) mContext).startIntent(intent).subscribe(result -> {
                if (result != null && result.data() != null) {
                    Intent data = result.data();
                    int updateType = data.getIntExtra("block_quote_update_type", 0);
                    // Quote editor result follows the same codes as headings: 3 removes the block
                    // and 2 replaces its text.
                    if (updateType == 3) {
                        mAdapter.removeData(contentBean, adapterPosition);
                    } else if (updateType == 2) {
                        String newBlockQuote = data.getStringExtra("blockquote");
                        ArticleValueBean value1 = contentBean.getValue();
                        value1.setContent(newBlockQuote);
                        contentBean.setValue(value1);
                        dataList.set(position,contentBean);
                        mAdapter.updateData(dataList, adapterPosition);
                    }
                }
            });
        } else if (type.equals("location")) {
            // 地点修改
            Toast.makeText(mContext, "本功能维护中", Toast.LENGTH_SHORT).show();

        } else if (type.equals("rv")) {
            Intent intent = new Intent(mContext, VehicleSeriesDetailActivity.class);
            // Vehicle blocks store the series id in s_id; it is set in onAddVehicleMode.
            intent.putExtra("series_id", value.getS_id());
            startActivity(intent);
        }
    }


    @OnClick({R.id.iv_back, R.id.title_next, R.id.btn_image, R.id.btn_video, R.id.btn_heading, R.id.btn_block_quote,
            R.id.btn_location, R.id.btn_vehicle, R.id.btn_camps, R.id.btn_line, R.id.save_draft})
    public void onViewClick(View view) {
        switch (view.getId()) {
            //返回
            case R.id.iv_back:
                clickBackGoBack();
                break;
            //下一步
            case R.id.title_next:
                // Flushes editor text first so the validation and the later serialization see the
                // latest text.
                mAdapter.getEditorText();
                if (checkCanGoNext()) {
                    goNext();
                }
                break;
            //添加图片
            case R.id.btn_image:
                clickPickImage();
                break;
            //添加视频
            case R.id.btn_video:
                clickAddVideo();
                break;
            //标题
            case R.id.btn_heading:
                clickAddHeading();
                break;
            case R.id.btn_block_quote:
                clickAddBlockQuote();
                break;
            case R.id.btn_location:
                clickAddLocation();
                break;
            case R.id.btn_vehicle:
                clickAddVehicle();
                break;
            case R.id.btn_camps:
                clickAddCamps();
                break;
            case R.id.btn_line:
                clickAddLine();
                break;
            case R.id.save_draft:
                // Saving a draft uses the same validation as Next, so an untitled or empty article
                // is never written as a draft from this button.
                mAdapter.getEditorText();
                if (checkCanGoNext()) {
                    saveDraft();
                }
                break;
            default:
                break;
        }
    }

    private void clickPickImage() {
        // The image picker opens only after the photo permission is granted; a refusal just shows
        // a short toast.
        requestPhotoPermission("我们需要访问您的相册选取照片，用于编写文章时上传图片。", isGranted -> {
            LogUtil.d("isGranted:" + isGranted);
            if (isGranted) {
                showPicSelector();
            } else {
                ToastUtil.showShort("未获取到图片读取权限");
            }
        });
    }

    private void clickBackGoBack() {
        // Flushes and serializes first; because setArticleContent leaves content untouched when
        // dataList is empty, the check below sees whatever content was last stored.
        mAdapter.getEditorText();
        setArticleContent();

        // With no title or no content, the screen closes at once without asking to save a draft.
        if (TextUtils.isEmpty(articleBean.getTitle()) || TextUtils.isEmpty(articleBean.getContent())) {
            FinishActivityManager.getManager().finishActivity();
            return;
        }

        final Dialog dialog = new Dialog(this, R.style.CommonRoundDialogStyle);
        dialog.setContentView(R.layout.dialog_common_layout);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Centers the dialog, sizes its height to the content and takes its width from
        // DeviceUtils.
        layoutParams.width = DeviceUtils.getNormalDialogWidthOrHeight(this, true);
        window.setAttributes(layoutParams);

        TextView contentTextView = dialog.findViewById(R.id.dialog_common_content_textView);
        contentTextView.setText(R.string.is_save_draft);

        dialog.findViewById(R.id.dialog_common_confirm_textView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm saves a draft and closes; cancel closes without saving; a touch outside
                // only dismisses the dialog and stays in the editor.
                dialog.cancel();
                saveDraft();
                FinishActivityManager.getManager().finishActivity(WriteArticleActivity.this);
            }
        });

        dialog.findViewById(R.id.dialog_common_cancel_textView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                FinishActivityManager.getManager().finishActivity(WriteArticleActivity.this);
            }
        });

        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    private void saveDraft() {
        // Serializes the blocks into articleBean before ArticleHelper stores it with the
        // application instance.
        setArticleContent();
        ArticleHelper.saveDraft(FangApp.getInstance(), articleBean);
        FToastUtils.makeStandardToast(R.string.save_success_str, R.drawable.confirm_icon);
    }

    private boolean checkCanGoNext() {
        // Reads the title from the adapter rather than articleBean, and stores it on the article
        // only after the 1 to 50 character check passes.
        String title = mAdapter.getTitleText();
        if (TextUtils.isEmpty(title)) {
            FToastUtils.toastCenter(R.string.input_title_text);
            return false;
        } else if (title.length() > 50) {
            FToastUtils.toastCenter(R.string.max_title_hint);
            return false;
        }
        articleBean.setTitle(title);
        if (ListUtils.isEmpty(dataList)) {
            FToastUtils.toastCenter(R.string.input_content);
            return false;
        }
        return true;
    }

    private void goNext() {
        // Serializes the current blocks, then passes the whole article together with the edit and
        // changed flags; this screen stays open underneath.
        setArticleContent();

        Intent intent = new Intent(mContext, PushArticleActivity.class);
        intent.putExtra("article", articleBean);
        intent.putExtra("is_edit_article", isEdit);
        intent.putExtra("article_is_changed",isEditChanged); // 是否修改内容
        startActivity(intent);
    }

    private void setArticleContent() {
        // An empty list leaves the previous content string as it is instead of writing "[]".
        if (ListUtils.isEmpty(dataList)) {
            return;
        }
        // Gson writes every block in list order, so the saved content follows the on-screen order,
        // including drag changes.
        String jsonContent = new Gson().toJson(dataList);
        articleBean.setContent(jsonContent);
    }

    private void deleteEmpty() {
        Iterator<ArticleContentBean> beanIterator = dataList.iterator();
        while (beanIterator.hasNext()) {
            ArticleContentBean articleContentBean = beanIterator.next();
            if (articleContentBean.getType().equals("text") && TextUtils.isEmpty(articleContentBean.getValue().getContent())) {
                beanIterator.remove();
            }
        }
    }

    private void clickAddHeading() {
        mAdapter.getEditorText();

        KeyboardUtil.hideKeyboard(this);

        // 标题添加
        Intent intent = new Intent(mContext, EditArticleHeadingActivity.class);
        // Only update type 1 (a newly written heading) is inserted, at the adapter's current
        // insert position.
        RxActivityResult.on((WriteArticleActivity) mContext).startIntent(intent).subscribe(result -> {
            if (result != null && result.data() != null) {
                Intent data = result.data();
                int updateType = data.getIntExtra("heading_update_type", 0);
                if (updateType == 1) {
                    String title = data.getStringExtra("title");
                    mPresenter.addArticleHeading(title, mAdapter.getInsertPosition(), dataList);
                }
            }
        });
    }

    private void clickAddBlockQuote() {
        mAdapter.getEditorText();

        KeyboardUtil.hideKeyboard(this);

        // 引用添加
        Intent intent = new Intent(mContext, EditArticleBlockQuoteActivity.class);
        // The returned quote text goes to the presenter at the current insert position, and
        // addBlockQuoteResult then refreshes the list.
        RxActivityResult.on((WriteArticleActivity) mContext).startIntent(intent).subscribe(result -> {
            if (result != null && result.data() != null) {
                Intent data = result.data();
                int updateType = data.getIntExtra("block_quote_update_type", 0);
                String quoteForNew = data.getStringExtra("blockquote");
                mPresenter.updateArticleBlockQuote(quoteForNew,
                        mAdapter.getInsertPosition(), dataList);
            }
        });
    }

    private void clickAddLocation() {
        // 地点添加
        mAdapter.getEditorText();
        KeyboardUtil.hideKeyboard(this);
        Toast.makeText(mContext, "本功能维护中", Toast.LENGTH_SHORT).show();
    }

    private void clickAddVehicle() {
        // 车型添加, eventBus
        mAdapter.getEditorText();
        KeyboardUtil.hideKeyboard(this);

        // No result is awaited here; the chosen model comes back as an ArticleVehicleModeEBData
        // event handled by onAddVehicleMode.
        Intent intent=new Intent(mContext, VehicleBrandFiltrateActivity.class);
        intent.putExtra("from_where", "article");
        startActivity(intent);
    }

    private void clickAddCamps() {
        // 营地添加
        mAdapter.getEditorText();
        KeyboardUtil.hideKeyboard(this);
        Toast.makeText(mContext, "本功能维护中", Toast.LENGTH_SHORT).show();
    }


    private void clickAddLine() {
        // 分割线
        mAdapter.getEditorText();
        KeyboardUtil.hideKeyboard(this);
        // The divider goes in at the insert position; the view refresh comes through
        // addDivideResults and the article is marked as changed.
        mPresenter.addArticleDivide(dataList, mAdapter.getInsertPosition());

        articleChanged();
    }

    private void clickAddVideo() {
        String content = "我们需要访问您的相册选取视频，用于编写文章时上传视频。";
        requestVideoPermission(content,isGranted -> {
            if (isGranted) {
                // An article holds at most one video: any existing "video" block stops the
                // recorder from opening and shows max_add_video.
                for (ArticleContentBean bean : dataList) {
                    if (Objects.equals(bean.getType(), "video")) {
                        FToastUtils.toastCenter(R.string.max_add_video);
                        return;
                    }
                }

                mAdapter.getEditorText();

                Intent intent = new Intent(mContext, VideoRecordActivity.class);
                intent.putExtra("from_where", "article");
                RxActivityResult.on(this).startIntent(intent).subscribe(result -> {
                    if (result != null && result.data() != null) {
                        Intent data = result.data();
                        // The recorder's result intent is passed as-is to the presenter, which
                        // extracts the video and inserts it at the insert position.
                        mPresenter.addVideoData(dataList, data, mAdapter.getInsertPosition());
                    }
                });
            } else {
                ToastUtil.showShort("未获取到视频读取权限");
            }
        });

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddCamps(ArticleValueBean bean) {
        // 用于接收营地数据
        ArticleContentBean contentBean = new ArticleContentBean();
        // Wraps posted camp data in a "camp" block; the MAIN thread mode keeps the presenter's
        // adapter callbacks on the UI thread.
        contentBean.setType("camp");
        contentBean.setValue(bean);
        mPresenter.addArticleCamp(dataList, contentBean, mAdapter.getInsertPosition());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddVehicleMode(ArticleVehicleModeEBData ebData) {
        // 用于接收车型数据
        if (ebData == null) return;

        ArticleContentBean contentBean = new ArticleContentBean();
        ArticleValueBean vehicleModelData = new ArticleValueBean();
        // Integer.parseInt throws NumberFormatException when modeId is null or not a decimal
        // integer, so such an event is not added.
        vehicleModelData.setId(Integer.parseInt(ebData.modeId));
        vehicleModelData.setS_id(ebData.seriesId);
        vehicleModelData.setBrand_name(ebData.brand_name);
        vehicleModelData.setSeries_name(ebData.series_name);
        vehicleModelData.setMode_name(ebData.mode_name);
        vehicleModelData.setPoster(ebData.poster);
        vehicleModelData.setPrice(ebData.price);
        vehicleModelData.setScore(ebData.score);
        vehicleModelData.setChassis_name(ebData.chassis_name);
        vehicleModelData.setFuel_name(ebData.fuel_name);
        vehicleModelData.setPeople_number(ebData.people_num);
        vehicleModelData.setLevel_name(ebData.level_name);

        // Type "rv" is the type onRecycleItemClick checks to open VehicleSeriesDetailActivity with
        // this s_id.
        contentBean.setType("rv");
        contentBean.setValue(vehicleModelData);
        mPresenter.addArticleVehicle(dataList, contentBean, mAdapter.getInsertPosition());
    }


    /*********************************  图片选择  ***************************************/
    private void showPicSelector() {
        mAdapter.getEditorText();

        // The count is rebuilt from dataList here, so any drift from earlier increments is
        // corrected before the limit check.
        mImageSelectedCount = 0;
        KeyboardUtil.hideKeyboard(this);

        if (!ListUtils.isEmpty(dataList)) {
            for (ArticleContentBean bean : dataList) {
                if ("image".equals(bean.getType())) {
                    mImageSelectedCount++;
                }
            }
        }

        // At the limit only a toast appears; otherwise the picker is allowed the remaining slots,
        // e.g. with a maximum of 9 and 4 image blocks it may return 5.
        if (mImageSelectedCount == mMaxImageCount) {
            Resources resources = getApplicationContext().getResources();
            FToastUtils.toastCenter(StringUtils.format(resources.getString(R.string.most_optional_nine_pics_str),
                    resources.getInteger(R.integer.max_image_essay_select)));

            return;
        }

        if (mUploadPic == null) {
            mUploadPic = new UploadPic();
        }
        mUploadPic.selectPicFromAlbumOrCamera(this, mMaxImageCount - mImageSelectedCount,this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or capture adds nothing.
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        if (requestCode == UploadPic.PHOTO_REQUEST_CAMERA) {
            //获取图片路径
            if (mUploadPic != null) {
                // A camera capture adds exactly one image from the single srcPath that UploadPic
                // returns; gallery picks arrive as a path list under "images_selected".
                mImageSelectedCount++;
                UploadPic.PicChoiceData choiceData = mUploadPic.onPicChoiceResult(this, requestCode, resultCode, data);
                mPresenter.addArticleImage(dataList, null, choiceData.srcPath, mAdapter.getInsertPosition());
            }
        } else if (requestCode == UploadPic.PHOTO_REQUEST_GALLERY) {
            ArrayList<String> imgPathList = data.getStringArrayListExtra("images_selected");
            onImageSelected(imgPathList);
        }
    }

    @Override
    public void onImageSelected(ArrayList<String> imagePaths) {
        // An empty or null selection is ignored; otherwise the count grows by the number of paths
        // and the presenter inserts them all at the insert position.
        if (ListUtils.isEmpty(imagePaths)) {
            return;
        }

        mImageSelectedCount += imagePaths.size();
        mPresenter.addArticleImage(dataList, imagePaths, null, mAdapter.getInsertPosition());
    }
    /*********************************  图片选择  **************************************/

    @Override
    public void addTextResult(List<ArticleContentBean> dataList) {
        // While the list is scrolling or laying out, the update is retried after 1000 ms; once
        // idle it rebinds and scrolls to size + 1, e.g. position 6 for 5 blocks.
        if (mAdapter != null) {

                    if (mRecyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE ||
                            mRecyclerView.isComputingLayout()) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                addTextResult(dataList);
                            }
                        }, 1000);


            return;
        }

                    mAdapter.updateData(dataList);
                    mRecyclerView.smoothScrollToPosition(dataList.size() + 1);
        }

    }

    @Override
    public void addBlockQuoteResult(List<ArticleContentBean> dataList, int insertPosition) {
        if (mAdapter != null) {
            mAdapter.updateData(dataList);
            // An insert position of 0 is replaced by dataList.size() + 1, so the view scrolls to
            // the end rather than the top, e.g. 7 blocks scroll to 8.
            if (insertPosition == 0) {
                insertPosition = dataList.size() + 1;
            }
            mRecyclerView.smoothScrollToPosition(insertPosition);
        }
    }

    @Override
    public void addDivideResults(List<ArticleContentBean> dataList, int insertPosition) {
        if (mAdapter != null) {
            mAdapter.updateData(dataList);
            // Same scroll rule as quotes: position 0 becomes the end of the list.
            if (insertPosition == 0) {
                insertPosition = dataList.size() + 1;
            }
            mRecyclerView.smoothScrollToPosition(insertPosition);
        }
    }

    @Override
    public void onDragChangeDataEnd(int toPosition) {
        if (mAdapter != null) {
            // The adapter resets its drag bookkeeping, then redraws every row because the
            // presenter has already reordered dataList.
            mAdapter.restorePosition();
            mAdapter.notifyDataSetChanged();
            mRecyclerView.smoothScrollToPosition(toPosition);
        }
    }


    @Override
    public void addHeadingResult(List<ArticleContentBean> dataList, int insertPosition) {
        if (mAdapter != null) {
            mAdapter.updateData(dataList);
            // Same scroll rule as quotes and dividers: position 0 becomes the end of the list.
            if (insertPosition == 0) {
                insertPosition = dataList.size() + 1;
            }
            mRecyclerView.smoothScrollToPosition(insertPosition);
        }
    }

    @Override
    public void addContentResults(List<ArticleContentBean> dataList, int insertPosition) {
        if (mAdapter != null) {

                    // Defers by 500 ms only when the list is both not idle and computing layout;
                    // either condition alone goes straight to the update.
                    if (mRecyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE &&
                            mRecyclerView.isComputingLayout()) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                addContentResults(dataList, insertPosition);
                            }
                        }, 500);

            return;
        }

                    mAdapter.updateData(dataList);
                    mRecyclerView.smoothScrollToPosition(insertPosition + 1);
        }

        // 修改
        articleChanged();
    }

    @Override
    public void updateLocationResult(List<ArticleContentBean> dataList, int insertPosition) {
        // Rebinds only the row at insertPosition and marks the article as changed.
        mAdapter.updateItemContent(dataList, insertPosition);

        // 修改
        articleChanged();
    }

    @Override
    public void onGetEditArticleContentResult(CommonResponse<ArticleDetailBean> response) {
        ArticleDetailBean contentJson = response.getData();
        // A response without data leaves the editor as it was; otherwise the server metadata
        // overwrites the article fields one by one.
        if (contentJson == null) {
            return;
        }
        if (articleBean == null) {
            articleBean = new ArticleBean();
        }
        articleBean.setId(contentJson.getId());
        articleBean.setPosterList(contentJson.getPoster());
        articleBean.setTags(contentJson.getTags());
        articleBean.setTitle(contentJson.getTitle());
        articleBean.setIs_secret(contentJson.getIs_secret());
        articleBean.setCate_id(contentJson.getCate_id());
        articleBean.setCate_name(contentJson.getCate_name());

        // dataList now holds the server list, so later inserts, serialization and checks use
        // the loaded content.
        dataList.clear();
        // A null server content leaves dataList empty, which keeps Next and Save draft disabled
        // through checkDataIsEmpty.
        if (contentJson.getContent() != null) {
            dataList.addAll(contentJson.getContent());
        }

        checkDataIsEmpty(articleBean.getTitle());

        // Uses the adapter attached to the RecyclerView, pushing the loaded title first and then
        // the refilled list.
        WriteArticleAdapter adapter = (WriteArticleAdapter) mRecyclerView.getAdapter();
        if (adapter != null) {
            adapter.setTitleText(articleBean.getTitle());
            adapter.setNewData(dataList);
        }
    }

    @Override
    public void onGetEditArticleContentError(String msg) {
        FToastUtils.toastCenter(msg);
    }

    /**
     * 文章修改了
     */
    private boolean isEditChanged = false;
    /**
     * Sets the flag that goNext sends as "article_is_changed"; the title blur handler sets it as
     * well.
     */
    public void articleChanged(){
        isEditChanged = true;
    }

    @Override
    public void onBackPressed() {
        // System back goes through the same save-draft prompt, and super is not called, so the
        // screen closes only through FinishActivityManager.
        clickBackGoBack();
    }
}
