/*
 * Lets the user enter or edit a heading, prefilled from the "title" extra, and returns the outcome
 * to the caller. initData stores the original text in headingContent. When the finish button is
 * pressed, onViewClick compares the trimmed edited text with that original and reports the result
 * as heading_update_type, adding the new text under "title" when there is one. The back icon
 * closes the screen without setting a result.
 */
package com.altalia.article.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.base.ui.BaseActivity;
import com.altalia.main.R;
import com.altalia.ui.utils.CTextView;
import com.altalia.ui.utils.KeyboardUtil;

public class EditArticleHeadingActivity extends BaseActivity {

    @BindView(R.id.iv_back) ImageView ivBack;
    @BindView(com.telnono.lib.R.id.title_text) CTextView titleText;
    @BindView(R.id.right_text) CTextView rightText;
    @BindView(R.id.edit_heading) EditText editHeading;

    /**
     * The original heading from the intent; it stays null when no "title" extra was passed, and
     * the click handler treats that as empty.
     */
    private String headingContent;

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_edit_essay_heading;
    }

    @Override
    public void initView() {
        titleText.setText(R.string.add_heading);
        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        rightText.setText(R.string.finish_str);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent.hasExtra("title")) {
            headingContent = intent.getStringExtra("title");
            editHeading.setText(headingContent);
            // Places the cursor after the prefilled text.
            editHeading.setSelection(headingContent.length());
        }

    }

    @OnClick({R.id.iv_back, R.id.right_text})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.right_text:
                Intent intent = new Intent();
                String contentStr = editHeading.getText().toString().trim();
                // Only the edited text is trimmed. An original of "Intro " against an edited
                // "Intro" counts as changed (type 2), while an edited " Intro" against an original
                // "Intro" gives type 4.
                if (!TextUtils.isEmpty(contentStr) && !TextUtils.isEmpty(headingContent)) {
                    if (!headingContent.equals(contentStr)) {
                        intent.putExtra("title", contentStr);
                        intent.putExtra("heading_update_type", 2);
                    } else {
                        intent.putExtra("heading_update_type", 4);
                    }
                } else if (TextUtils.isEmpty(contentStr) && !TextUtils.isEmpty(headingContent)) {
                    intent.putExtra("heading_update_type", 3);
                } else if (!TextUtils.isEmpty(contentStr) && TextUtils.isEmpty(headingContent)) {
                    intent.putExtra("title", contentStr);
                    intent.putExtra("heading_update_type", 1);
                } else {
                    intent.putExtra("heading_update_type", 4);
                }
                setResult(RESULT_OK, intent);
                KeyboardUtil.hideKeyboard(this);
                finish();
                break;
        }
    }
}
