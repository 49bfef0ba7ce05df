/*
 * Final publishing step for an article passed in as the 'article' extra. The user picks a
 * category, edits tags and the secret flag, then either saves a draft locally or hands the article
 * to ArticleUploadService. The category comes from the article or, when the article has none, from
 * the first entry the presenter returns; isHasCate gates publishing. Tags live in tagList, are
 * edited in EditTagActivity through RxActivityResult, and are shown by setTagResult. They are
 * copied into the article only when it is saved or published.
 */
package com.altalia.article.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.activity.mgr.FinishActivityManager;
import com.altalia.article.inter.PushArticleInter;
import com.altalia.article.presenter.PushArticlePresenter;
import com.altalia.article.service.ArticleUploadService;
import com.altalia.base.mvp.MVPBaseActivity;
import com.altalia.base.response.CommonListResponse;
import com.altalia.db.helper.ArticleHelper;
import com.altalia.main.R;
import com.altalia.other.app.FangApp;
import com.altalia.other.utils.FToastUtils;
import com.altalia.response.article.ArticleBean;
import com.altalia.response.article.ClassifyBean;
import com.altalia.ui.utils.CTextView;
import com.altalia.utils.IntentUtils;
import com.altalia.utils.ListUtils;
import com.altalia.utils.ViewUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import rx_activity_result2.Result;
import rx_activity_result2.RxActivityResult;

public class PushArticleActivity extends MVPBaseActivity<PushArticleInter, PushArticlePresenter> implements PushArticleInter {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.right_next)
    TextView rightNext;
    @BindView(R.id.classify_choose_layout)
    LinearLayout classifyChoose;
    @BindView(R.id.classify_name)
    CTextView classifyName;
    @BindView(R.id.edit_tag)
    CTextView editTag;
    @BindView(R.id.tag_flow_view)
    TagFlowLayout tagFlowLayout;
    @BindView(R.id.switch_private)
    Switch switchPrivate;
    @BindView(R.id.save_draft)
    CTextView saveDraft;

    private TagAdapter tagAdapter;

    private ClassifyBean classifyBean;
    /**
     * Set once a category is known, whether from the article, the chooser or the presenter;
     * publishing is refused while it is false.
     */
    private boolean isHasCate;
    /**
     * Category, secret flag, tags and time are written into this object before it is saved or
     * sent.
     */
    private ArticleBean articleBean;

    /**
     * Passed to ArticleUploadService as 'is_edit_article'.
     */
    private boolean isEdit;
    private boolean isEditChanged;
    /**
     * Null until tags are loaded or returned; while null, save and publish leave the article's own
     * tags as they are.
     */
    private ArrayList<String> tagList;

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_push_essay;
    }

    @Override
    protected PushArticlePresenter createPresenter() {
        return new PushArticlePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent.hasExtra("article"))
            articleBean = (ArticleBean) intent.getSerializableExtra("article");

        if (articleBean != null) {
            // Any non-zero is_secret shows as checked.
            switchPrivate.setChecked(articleBean.getIs_secret() != 0);
        }

        String cate_name = articleBean.getCate_name();
        if (!TextUtils.isEmpty(cate_name)) {
            classifyName.setText(cate_name);
            isHasCate = true;
        } else {
            // With no category name, the presenter's first category is used, through
            // onGetCateListResult.
            mPresenter.getCateList();
        }

        isEdit = intent.getBooleanExtra("is_edit_article", false);
        isEditChanged = intent.getBooleanExtra("article_is_changed", false);

        String[] tags = articleBean.getTags();
        // A null or empty tags array leaves tagList untouched; otherwise the tags are copied into
        // a fresh or cleared list and shown at once.
        if (tags != null && tags.length > 0) {
            if (tagList == null) {
                tagList = new ArrayList<>();
            } else {
                tagList.clear();
            }
            for (int i = 0; i < tags.length; i++) {
                tagList.add(tags[i]);
            }
            setTagResult();
        }
    }

    @Override
    public void initView() {
        FinishActivityManager.getManager().addActivity(this);

        switchPrivate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The isPressed check skips checked changes made in code, such as the one in
                // initData, so only a user toggle writes is_secret.
                if (!buttonView.isPressed()) {
                    return;
                }
                articleBean.setIs_secret(isChecked ? 1 : 0);
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.right_next, R.id.classify_choose_layout, R.id.save_draft,
            R.id.edit_tag, R.id.tag_flow_view})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                FinishActivityManager.getManager().finishActivity();
                break;
            case R.id.right_next:
                // Publishing without a category is refused with a toast.
                if (!isHasCate) {
                    FToastUtils.toastCenter(R.string.get_article_cate_failed);
                    return;
                }
                // Tags and time are written before the article goes into the service intent.
                setUploadArticle();
                Intent intent = new Intent(mContext, ArticleUploadService.class);
                intent.putExtra("article", articleBean);
                intent.putExtra("is_edit_article", isEdit);
                IntentUtils.startService(mContext, intent);
                // Closes the writing screen and this one after handing the article to the service.
                FinishActivityManager.getManager().finishActivity(WriteArticleActivity.class);
                FinishActivityManager.getManager().finishActivity();
                break;
            case R.id.classify_choose_layout:
                chooseClassify();
                break;
            case R.id.save_draft:
                saveDraft();
                break;
            case R.id.edit_tag:
                addTag();
                break;
            case R.id.tag_flow_view:
                editTagList();
                break;
            default:
                break;
        }
    }

    // 保存草稿
    private void saveDraft() {
        // A tag list that was never set keeps whatever tags the article already had.
        if (tagList != null) {
            // Copies the list into a new array of the same size; for example, [a, b] becomes a
            // two-element array.
            String[] tag = new String[tagList.size()];
            for (int i = 0; i < tagList.size(); i++) {
                tag[i] = tagList.get(i);
            }
            articleBean.setTags(tag);
        }
        // Stores the article through ArticleHelper with the application instance, then confirms
        // with a toast.
        ArticleHelper.saveDraft(FangApp.getInstance(), articleBean);
        FToastUtils.toastCenter(R.string.save_success_str);
    }

    private void setUploadArticle() {
        // 更新文章标签
        if (tagList != null) {
            String[] tag = articleBean.getTags();
            // The existing array is reused only when its length equals the list size; for example,
            // three old tags and a two-item list give a new array of two.
            if (tag == null || tag.length != tagList.size()) {
                tag = new String[tagList.size()];
            }
            for (int i = 0; i < tagList.size(); i++) {
                tag[i] = tagList.get(i);
            }
            articleBean.setTags(tag);
        }

        // Stamped with the current time in milliseconds each time the user publishes.
        articleBean.setTime(System.currentTimeMillis());
    }

    /**
     * 点击标签
     */
    private void editTagList() {
        // Existing tags are sent only when non-empty; otherwise EditTagActivity's preTag stays
        // null.
        Intent intent = new Intent(mContext, EditTagActivity.class);
        if (!ListUtils.isEmpty(tagList)) {
            intent.putStringArrayListExtra("tag_list", tagList);
        }
        RxActivityResult.on(this)
                .startIntent(intent)
                .subscribe(new Consumer<Result<PushArticleActivity>>() {
                    @Override
                    public void accept(Result<PushArticleActivity> pushArticleActivityResult) throws Exception {
                        // A screen closed without data leaves tagList unchanged, while a returned
                        // list, even an empty one, replaces it.
                        if (pushArticleActivityResult == null || pushArticleActivityResult.data() == null) return;
                        tagList = pushArticleActivityResult.data().getStringArrayListExtra("tag_list");
                        setTagResult();
                    }
                });
    }

    private void chooseClassify() {
        // The current category is sent along so the chooser can start from it.
        Intent intent = new Intent(mContext, ChooseClassifyActivity.class);
        if (classifyBean != null) {
            intent.putExtra("classify", classifyBean);
        }
        RxActivityResult.on(this)
                .startIntent(intent)
                .subscribe(new Consumer<Result<PushArticleActivity>>() {
                    @Override
                    public void accept(Result<PushArticleActivity> result) throws Exception {
                        if (result == null || result.data() == null) return;
                        // The returned category replaces both the shown name and the article's
                        // category name and id.
                        isHasCate = true;
                        Intent intent = result.data();
                        classifyBean = (ClassifyBean) intent.getSerializableExtra("classify");
                        classifyName.setText(classifyBean.getName());
                        if (articleBean != null) {
                            articleBean.setCate_name(classifyBean.getName());
                            articleBean.setCate_id(classifyBean.getId());
                        }
                    }
                });
    }

    /**
     * 接口返回数据
     */
    @Override
    public void onGetCateListResult(CommonListResponse<ClassifyBean> response) {
        ArrayList<ClassifyBean> data = response.getData();
        // An empty reply leaves isHasCate false, so publishing stays blocked.
        if (ListUtils.isEmpty(data)) return;
        isHasCate = true;
        // The first returned category becomes the default.
        classifyBean = data.get(0);
        classifyName.setText(classifyBean.getName());
        if (articleBean != null) {
            articleBean.setCate_name(classifyBean.getName());
            articleBean.setCate_id(classifyBean.getId());
        }
    }

    @Override
    public void onGetCateListError(String message) {
        // A failed request blocks publishing until the user picks a category by hand.
        isHasCate = false;
        FToastUtils.toastCenter(R.string.get_article_cate_failed);
    }

    /**
     * 添加标签
     */
    private void addTag() {
        // Opens the tag editor with no tags; it is reached from the edit_tag view, which
        // setTagResult shows only while tagList is empty.
        Intent intent = new Intent(mContext, EditTagActivity.class);
        RxActivityResult.on(this)
                .startIntent(intent)
                .subscribe(new Consumer<Result<PushArticleActivity>>() {
                    @Override
                    public void accept(Result<PushArticleActivity> pushArticleActivityResult) throws Exception {
                        if (pushArticleActivityResult == null || pushArticleActivityResult.data() == null) return;
                        tagList = pushArticleActivityResult.data().getStringArrayListExtra("tag_list");
                        setTagResult();
                    }
                });
    }

    /**
     * 刷新标签显示
     */
    private void setTagResult() {
        // An empty or null list shows the edit_tag prompt and hides the grid, so a tap goes to
        // addTag instead of editTagList.
        if (ListUtils.isEmpty(tagList)) {
            ViewUtils.setViewVisibility(editTag, View.VISIBLE);
            ViewUtils.setViewVisibility(tagFlowLayout, View.GONE);
        } else {
            ViewUtils.setViewVisibility(tagFlowLayout, View.VISIBLE);
            ViewUtils.setViewVisibility(editTag, View.GONE);
        }
        // A new adapter is built over the current tagList object on every call, so the grid
        // follows a list returned from EditTagActivity.
        tagAdapter = new TagAdapter<String>(tagList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.item_tag_flow, tagFlowLayout, false);
                tv.setText(s);
                return tv;
            }
        };
        tagFlowLayout.setAdapter(tagAdapter);
    }
}
