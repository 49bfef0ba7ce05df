/*
 * Screen for entering a topic. As the user types, a text watcher trims the input, caps it at 20
 * characters and previews it as #text# in a label. Tapping that label returns the trimmed text to
 * the caller with RESULT_OK, and cancel simply goes back.
 */
package com.altalia.ait.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.ait.inter.AddTopicInter;
import com.altalia.ait.presenter.AddTopicPresenter;
import com.altalia.base.mvp.MVPBaseActivity;
import com.altalia.main.R;
import com.altalia.utils.AntiShake;
import com.altalia.utils.ViewUtils;

/**
 * 添加话题
 */
public class AddTopicActivity extends MVPBaseActivity<AddTopicInter, AddTopicPresenter> implements AddTopicInter {

    @BindView(R.id.topic_text)
    TextView mTopicText;
    @BindView(R.id.topic_edit)
    EditText mTopicEdit;

    private AntiShake antiShake = new AntiShake();

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_add_topic;
    }

    @Override
    protected AddTopicPresenter createPresenter() {
        return new AddTopicPresenter();
    }

    @Override
    public void initView() {
        mTopicEdit.addTextChangedListener(new TextWatcher() {
            // Snapshot of the text just before each edit, used to undo an edit that makes the
            // topic too long.
            String before;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                before = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Length is checked after trimming, so surrounding spaces don't count: "  hello  "
                // gives content "hello" and the label "#hello#".
                String content = s.toString().trim();
                if (TextUtils.isEmpty(content)) {
                    mTopicText.setText(R.string.empty_str);
                    ViewUtils.setViewVisibility(mTopicText, View.GONE);
                } else {
                    // 超过 20 个字符时恢复为修改前的内容
                    if (content.length() > 20) {
                        // Restoring with setText runs this watcher again on the restored text,
                        // which then refreshes the label; for example, typing a 21st character
                        // puts back the 20-character text.
                        mTopicEdit.setText(before);
                    } else {
                        ViewUtils.setViewVisibility(mTopicText, View.VISIBLE);
                        mTopicText.setText("#" + content + "#");
                    }
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.cancel_view, R.id.topic_text})
    public void onViewClick(View view) {
        if (antiShake.check()) {
            return;
        }
        switch (view.getId()) {
            case R.id.cancel_view:
                onBackPressed();
                break;
            case R.id.topic_text:
                Intent intent = new Intent();
                // The plain trimmed text is returned under the "text" extra, without the # marks
                // shown in the label.
                intent.putExtra("text", mTopicEdit.getText().toString().trim());
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            default:
                break;
        }
    }
}
