/*
 * Lets the user edit a camp's introduction text and return it to the caller. initView fills the
 * editor from the intro_content extra, and the "finish" button in the title bar sends back
 * non-empty text as RESULT_OK under that same key. Empty text, or the back icon, closes the screen
 * without setting a result.
 */
package com.altalia.home.camp;

import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.base.ui.BaseActivity;
import com.altalia.main.R;
import com.altalia.utils.AntiShake;
import com.altalia.utils.MyDebouncingOnClickListener;

/**
 * @description :营地介绍
 */
public final class CampIntroActivity extends BaseActivity implements View.OnClickListener {
    /**
     * One key for both the incoming text and the returned text.
     */
    public static final String INTRO_CONTENT_EXTRA = "intro_content";

    @BindView(R.id.camp_intro_content_editText) EditText mIntroContentEditText;

    @BindColor(R.color.theme_gray_color) int mColorText;//textView 文字颜色
    @BindDimen(R.dimen.text_size3) int mTextSize3;

    private AntiShake mAntiShake = new AntiShake();

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_camp_intro;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.title_layout_title_textView)).setText(R.string.camp_intro_str);

        ViewStub rightViewStub = findViewById(R.id.title_layout_right_viewStub);
        // The right-hand title slot starts as a stub and is inflated here before its text view can
        // be found.
        rightViewStub.inflate();

        TextView rightTextView = findViewById(R.id.common_title_right_textView);
        rightTextView.setText(R.string.finish_str);
        // COMPLEX_UNIT_PX because mTextSize3 was bound as a pixel size, not sp.
        rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize3);
        rightTextView.setTextColor(mColorText);
        MyDebouncingOnClickListener listener = new MyDebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                String content = mIntroContentEditText.getText().toString();
                // Empty text finishes without setResult, so the caller gets the default cancelled
                // result.
                if (TextUtils.isEmpty(content)) {
                    onBackPressed();
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra(INTRO_CONTENT_EXTRA, content);
                // The result must be set before onBackPressed finishes the activity, or it would
                // not be delivered.
                setResult(RESULT_OK, intent);
                onBackPressed();
            }
        };
        rightTextView.setOnClickListener(listener);

        Intent intent = getIntent();
        if (intent.hasExtra(INTRO_CONTENT_EXTRA)) {
            String contentStr = intent.getStringExtra(INTRO_CONTENT_EXTRA);
            if (!TextUtils.isEmpty(contentStr)) {
                mIntroContentEditText.setText(contentStr);
                // Puts the cursor after the last character so editing continues at the end.
                mIntroContentEditText.setSelection(contentStr.length());
            }
        }
    }

    @Override
    public void initData() {

    }

    @Override
    @OnClick({R.id.title_layout_left_imageView})
    public void onClick(View v) {
        // When mAntiShake.check() reports true the tap is dropped.
        if (mAntiShake.check()) {
            return;
        }
        onBackPressed();
    }
}
