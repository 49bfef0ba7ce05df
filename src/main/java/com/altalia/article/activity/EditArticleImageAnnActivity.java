/*
 * Lets the user write a caption for one image. It shows the image from the "image_path" extra,
 * prefills the caption from "image_ann", and on finish reports how the caption changed. initData
 * reads both extras into fields, and initView fills the views from them and attaches a text
 * watcher. setAnnLimit keeps the counter, its colour and the clear icon in step with the text. The
 * finish button refuses captions longer than 50 characters; otherwise it returns
 * image_ann_update_type, plus the new caption when one exists.
 */
package com.altalia.article.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.altalia.base.ui.BaseActivity;
import com.altalia.main.R;
import com.altalia.other.utils.FToastUtils;
import com.altalia.ui.utils.CTextView;
import com.altalia.ui.utils.KeyboardUtil;

public class EditArticleImageAnnActivity extends BaseActivity {

    @BindView(R.id.iv_back)     ImageView ivBack;
    @BindView(com.telnono.lib.R.id.title_text)  CTextView titleText;
    @BindView(R.id.right_text)  CTextView rightText;
    @BindView(R.id.ann_delete)  ImageView annDelete;
    @BindView(R.id.ann_limit)   CTextView annLimit;
    @BindView(R.id.essay_image) ImageView essayImage;
    @BindView(R.id.image_ann_edit) EditText imageAnnEdit;

    /**
     * The path handed to Glide; it stays null when the extra is absent.
     */
    private String imagePath;
    /**
     * The caption the screen started with, compared against the edited text on finish.
     */
    private String imageAnnStr;

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_edit_article_image_ann;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent.hasExtra("image_path")) {
            imagePath = intent.getStringExtra("image_path");
        }
        if (intent.hasExtra("image_ann")) {
            imageAnnStr = intent.getStringExtra("image_ann");
        }
    }

    @Override
    public void initView() {
        titleText.setText(R.string.add_image_ann);
        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        rightText.setText(R.string.finish_str);

        // Reads imageAnnStr, which only initData sets, so initData must run before this for the
        // prefill to appear.
        if (!TextUtils.isEmpty(imageAnnStr)) {
            imageAnnEdit.setText(imageAnnStr);
            imageAnnEdit.setSelection(imageAnnStr.length());
        }

        // The watcher is attached only at the end of this method, so the prefilled text does not
        // trigger it; the counter and icon are set here directly instead.
        setAnnLimit();
        annLimit.setText(String.format(mContext.getResources().getString(R.string.article_text_limit),
                TextUtils.isEmpty(imageAnnStr) ? 0 : imageAnnStr.length()));

        Glide.with(mContext).load(imagePath).into(essayImage);

        initListener();
    }

    private void initListener() {
        imageAnnEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setAnnLimit();
            }
        });
    }

    /**
     * Counts the raw text, spaces included, and uses the same 50-character limit the finish button
     * enforces. For example, 51 characters turn the counter red while 50 keep it black.
     */
    private void setAnnLimit() {
        String annEdit = imageAnnEdit.getText().toString();
        if (annEdit.length() > 0) {
            // Shows a different icon once the field holds any text.
            annDelete.setImageResource(R.drawable.delete_icon);
        } else {
            annDelete.setImageResource(R.drawable.del_video_url_icon);
        }

        if (annEdit.length() > 50) {
            annLimit.setTextColor(mContext.getResources().getColor(R.color.colorLightRed));
        } else {
            annLimit.setTextColor(mContext.getResources().getColor(R.color.theme_black_color));
        }
        annLimit.setText(String.format(mContext.getResources().getString(R.string.article_text_limit),
                annEdit.length()));
    }

    @OnClick({R.id.iv_back, R.id.right_text, R.id.ann_delete})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ann_delete:
                // Replacing the text runs afterTextChanged, which refreshes the counter and the
                // icon.
                imageAnnEdit.setText(R.string.empty_str);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.right_text:
                String annStr = imageAnnEdit.getText().toString();
                // Blocks an over-long caption with a toast and leaves the screen open without
                // setting a result.
                if (annStr.length() > 50) {
                    FToastUtils.toastCenter(R.string.max_ann_hint);
                    return;
                }
                Intent intent = new Intent();
                // The text is not trimmed, so a caption made only of spaces still counts as text.
                // The types are 1 when a caption is added, 2 when it is changed, 3 when it is
                // cleared, and 4 when it is unchanged or both are empty.
                if (!TextUtils.isEmpty(annStr) && !TextUtils.isEmpty(imageAnnStr)) {
                    if (!imageAnnStr.equals(annStr)) {
                        intent.putExtra("image_ann", annStr);
                        intent.putExtra("image_ann_update_type", 2);
                    } else {
                        intent.putExtra("image_ann_update_type", 4);
                    }
                } else if (TextUtils.isEmpty(annStr) && !TextUtils.isEmpty(imageAnnStr)) {
                    intent.putExtra("image_ann_update_type", 3);
                } else if (!TextUtils.isEmpty(annStr) && TextUtils.isEmpty(imageAnnStr)) {
                    intent.putExtra("image_ann", annStr);
                    intent.putExtra("image_ann_update_type", 1);
                } else {
                    intent.putExtra("image_ann_update_type", 4);
                }
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Hides the soft keyboard before teardown, whichever button closed the screen.
        KeyboardUtil.hideKeyboard(EditArticleImageAnnActivity.this);
        super.onDestroy();
    }

}
