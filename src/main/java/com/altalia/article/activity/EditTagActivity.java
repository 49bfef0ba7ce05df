/*
 * Lets the user build a list of at most five tag names, by typing into an inline EditText or by
 * tapping suggestions that the presenter fetches, and hands that list back to the caller. Added
 * tags are TextViews in addFlowLayout. The three parallel lists labels, label_list and labelStates
 * are kept index-aligned, because each add or delete changes all three at the same position.
 * Tapping an added tag once arms it by adding a ' ×' suffix, and a second tap removes it. Any text
 * change or empty submit disarms armed tags through tagNormal. The finish text returns label_list
 * as the 'tag_list' extra with RESULT_OK.
 */
package com.altalia.article.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.article.inter.EditTagInter;
import com.altalia.article.presenter.EditTagPresenter;
import com.altalia.base.mvp.MVPBaseActivity;
import com.altalia.base.response.CommonListResponse;
import com.altalia.main.R;
import com.altalia.response.article.TagBean;
import com.altalia.ui.utils.CTextView;
import com.altalia.utils.ListUtils;
import com.altalia.utils.ViewUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class EditTagActivity extends MVPBaseActivity<EditTagInter, EditTagPresenter> implements EditTagInter {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(com.telnono.lib.R.id.title_text)
    CTextView titleText;
    @BindView(R.id.right_text)
    CTextView rightText;
    @BindView(R.id.add_flow_layout)
    FlowLayout addFlowLayout;
    @BindView(R.id.show_tag_view)
    TagFlowLayout showTagLayout;

    /**
     * Shared layout params with 20-pixel margins, used by the EditText and by every tag view from
     * getTag; initView creates them before either of those runs.
     */
    private LinearLayout.LayoutParams params;
    /**
     * Inline input inside addFlowLayout; suggestion taps write a name into it and then call
     * addLabel, so typed and tapped tags go through one path.
     */
    private EditText editText;

    private TagAdapter<String> tagAdapter;

    /**
     * Tag names in the order they were added, taken before any ' ×' is appended; this is the list
     * returned to the caller.
     */
    private ArrayList<String> label_list = new ArrayList<>();
    /**
     * Suggestion names from the presenter; the adapter and every selection set use positions in
     * this list.
     */
    private ArrayList<String> all_label_List = new ArrayList<>();

    /**
     * Tag views currently shown; addLabel refuses a sixth.
     */
    final List<TextView> labels = new ArrayList<>();
    /**
     * Armed flag per tag: true after the first tap, while the text carries ' ×' and the next tap
     * deletes it.
     */
    final List<Boolean> labelStates = new ArrayList<>();
    /**
     * Stays null when the caller sent no 'tag_list' extra, and addData treats that as nothing to
     * restore.
     */
    private ArrayList<String> preTag;

    /**
     * Mirror of the suggestion layout's last reported selection; delByTest edits it and pushes it
     * back to the adapter.
     */
    final Set<Integer> set = new HashSet<>();

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_edit_tag;
    }

    @Override
    protected EditTagPresenter createPresenter() {
        return new EditTagPresenter();
    }

    @Override
    public void initData() {
        // The incoming tags are read here; the presenter's reply is handled later in
        // onGetMyTagResult or onGetMyTagError.
        Intent intent = getIntent();
        if (intent.hasExtra("tag_list"))
            preTag = intent.getStringArrayListExtra("tag_list");
        mPresenter.getMyTagList();
    }

    @Override
    public void initView() {
        ivBack.setImageResource(R.drawable.black_close_36_icon);

        titleText.setText(R.string.edit_tag);
        titleText.setTypeface(Typeface.DEFAULT_BOLD);

        rightText.setText(R.string.finish_str);

        // params must exist before initEditText and getTag use it, and editText must exist before
        // addData feeds restored tags through it.
        params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(20, 20, 20, 20);

        addFlowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row with nothing typed only disarms armed tags, and with text it
                // commits that text as a tag.
                if (TextUtils.isEmpty(editText.getText().toString())){
                    tagNormal();
                    return;
                }
                addLabel(editText);
            }
        });

        initEditText();
        initAllLabLayout();
        addData();
    }

    /**
     * Restores incoming tags through the same editText and addLabel path as typed ones, so the cap
     * and the duplicate skip still apply; for example, six incoming tags keep only the first five.
     */
    private void addData() {
        if (ListUtils.isEmpty(preTag)) {
            return;
        }
        for (int i = 0; i < preTag.size(); i++) {
            editText.setText(preTag.get(i));
            addLabel(editText);
        }
    }

    @Override
    public void onGetMyTagResult(CommonListResponse<TagBean> response) {
        // Names are appended, and the adapter is then rebuilt so any suggestion already in
        // label_list, such as a restored tag, shows as selected.
        ArrayList<TagBean> data = response.getData();
        if (ListUtils.isEmpty(data)) return;
        for (int i = 0; i < data.size(); i++) {
            TagBean tagBean = data.get(i);
            all_label_List.add(tagBean.getName());
        }
        initAllLabLayout();
    }

    @Override
    public void onGetMyTagError(String message) {
        // 初始化标签选择布局
        initAllLabLayout();
    }

    private void initEditText() {
        // The input is added as addFlowLayout's first child; addLabel's bringToFront moves it
        // after each newly added tag.
        editText = new EditText(getApplicationContext());
        editText.setMinEms(4);
        editText.setTextSize(12);
        editText.setBackgroundResource(R.drawable.tag_normal_shape);
        editText.setTextColor(getResources().getColor(R.color.colorLightBlue));
        editText.setLayoutParams(params);

        addFlowLayout.addView(editText);

        editText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter is consumed whether or not addLabel accepted the text, so the EditText
                // itself never gets the Enter key.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (TextUtils.isEmpty(editText.getText().toString())){
                        tagNormal();
                        return true;
                    }
                    boolean isSuccess = addLabel(editText);
                    if (isSuccess) {
                        return true;
                    } else {
                        return true;
                    }
                }
                return false;
            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit disarms every armed tag, so a pending delete does not survive typing.
                tagNormal();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Returns false only when five tags already exist. Empty text or a duplicate name returns true
     * without adding anything, and a duplicate also clears the input. On success the new view goes
     * onto all three lists at the same index, is placed before the input, and the input is
     * cleared. For example, with four tags, adding one more makes five and hides the input.
     */
    private boolean addLabel(final EditText editText) {
        if (!ListUtils.isEmpty(labels) && labels.size() == 5) {
            return false;
        }
        String temStr = editText.getText().toString();
        if (temStr.equals("")) {
            return true;
        }
        for (TextView textView : labels) {
            if (textView.getText().toString().equals(temStr)) {
                editText.setText("");
                editText.requestFocus();
                return true;
            }
        }

        final TextView temp = getTag(editText.getText().toString());

        labels.add(temp);
        label_list.add(temp.getText().toString());
        labelStates.add(false);

        temp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is looked up on every tap instead of being captured, because deleting
                // earlier tags shifts positions.
                int position = labels.indexOf(temp);
                if (!labelStates.get(position)) {
                    // The ' ×' suffix is what tagNormal strips and what delByTest matches against
                    // suggestion names.
                    temp.setText(temp.getText() + " ×");
                    temp.setBackgroundResource(R.drawable.tag_select_shape);
                    temp.setTextColor(Color.parseColor("#ffffff"));
                    labelStates.set(position, true);
                } else {
                    // delByTest runs while the text still ends in ' ×'; after that, the view and
                    // the same index in all three lists are removed.
                    delByTest(temp.getText().toString());
                    addFlowLayout.removeView(temp);
                    labels.remove(position);
                    label_list.remove(position);
                    labelStates.remove(position);

                    // Selection is rebuilt from the remaining names; for example, suggestions [a,
                    // b, c] with tags [c] give the selection {2}.
                    Set<Integer> selected = new HashSet<>();
                    for (int i = 0; i < all_label_List.size(); i++) {
                        if (label_list.contains(all_label_List.get(i))) {
                            selected.add(i);
                        }
                    }
                    tagAdapter.setSelectedList(selected);
                    tagAdapter.notifyDataChanged();

                    // A removal brings the count below five, so the input is shown again in case
                    // the cap had hidden it.
                    ViewUtils.setViewVisibility(editText, View.VISIBLE);
                    editText.requestFocus();
                }
            }
        });

        addFlowLayout.addView(temp);
        editText.bringToFront();

        editText.setText("");
        // Hiding the input at five tags keeps the cap visible in the UI, alongside the early
        // return above.
        if (labels.size() >= 5) {
            ViewUtils.setViewVisibility(editText, View.GONE);
        } else {
            editText.requestFocus();
        }
        return true;
    }

    /**
     * Builds a new adapter on each call, so it can run both before and after suggestions arrive.
     * Each tag name is matched against every suggestion index; for example, tags [b] against [a,
     * b, c] preselect {1}.
     */
    private void initAllLabLayout() {
        tagAdapter = new TagAdapter<String>(all_label_List) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.item_tag_flow, showTagLayout, false);
                tv.setText(s);
                return tv;
            }
        };
        showTagLayout.setAdapter(tagAdapter);
        Set<Integer> preSelected = new HashSet<>();
        for (int i = 0; i < label_list.size(); i++) {
            for (int j = 0; j < all_label_List.size(); j++) {
                if (label_list.get(i).equals(all_label_List.get(j))) {
                    preSelected.add(j);
                }
            }
        }
        tagAdapter.setSelectedList(preSelected);
        tagAdapter.notifyDataChanged();

        showTagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // no label added yet
                if (labels.size() == 0) {
                    // Routing the suggestion through editText reuses addLabel's duplicate and cap
                    // checks.
                    editText.setText(all_label_List.get(position));
                    addLabel(editText);
                    return false;
                }
                List<String> Intags = new ArrayList<>();
                for (int i = 0; i < labels.size(); i++) {
                    Intags.add(labels.get(i).getText().toString());
                }

                // Tapping a tag that is already added removes its label. labelStates is
                // trimmed here too, as in the label's own delete path.
                if (Intags.contains(all_label_List.get(position))) {
                    // Every list is trimmed at the matching index, so labels, label_list and
                    // labelStates stay aligned.
                    for (int i = 0; i < Intags.size(); i++) {
                        if (all_label_List.get(position).equals(Intags.get(i))) {
                            addFlowLayout.removeView(labels.get(i));
                            labels.remove(i);
                            label_list.remove(i);
                            labelStates.remove(i);
                        }
                    }
                    // After a removal the count is below five, so the input is shown again.
                    ViewUtils.setViewVisibility(editText, View.VISIBLE);
                } else {
                    // A suggestion that is not yet added still goes through addLabel, which
                    // enforces the five-tag cap.
                    editText.setText(all_label_List.get(position));
                    addLabel(editText);
                }
                return false;
            }
        });

        showTagLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // Copies the layout's selection so that delByTest can later remove single
                // positions from it.
                set.clear();
                set.addAll(selectPosSet);
            }
        });
    }

    /**
     * Expects the armed text; for example, 'news ×' matches the suggestion 'news' at index 3,
     * which drops 3 from set before set goes to the adapter.
     */
    private void delByTest(String s) {
        for (int i = 0; i < all_label_List.size(); i++) {
            if ((all_label_List.get(i) + " ×").equals(s)) {
                set.remove(i);
            }
        }
        tagAdapter.setSelectedList(set);
    }

    /**
     * Strips ' ×', clears the flag, and restores the normal background and color for each armed
     * tag.
     */
    private void tagNormal() {
        for (int i = 0; i < labelStates.size(); i++) {
            if (labelStates.get(i)) {
                TextView tm = labels.get(i);
                tm.setText(tm.getText().toString().replace(" ×", ""));
                labelStates.set(i, false);
                tm.setBackgroundResource(R.drawable.tag_normal_shape);
                tm.setTextColor(getResources().getColor(R.color.colorLightBlue));
            }
        }
    }

    /**
     * Styled like the input and using the same params, so tags and the input line up in
     * addFlowLayout.
     */
    private TextView getTag(String name) {
        TextView tagName = new TextView(getApplicationContext());
        tagName.setTextSize(12);
        tagName.setBackgroundResource(R.drawable.tag_normal_shape);
        tagName.setTextColor(getResources().getColor(R.color.colorLightBlue));
        tagName.setText(name);
        tagName.setLayoutParams(params);
        return tagName;
    }

    @OnClick({R.id.iv_back, R.id.right_text})
    public void onViewClick(View view) {
        // Close finishes with no result data; finish returns label_list under 'tag_list', the same
        // key that initData reads.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.right_text:
                Intent intent = new Intent();
                intent.putStringArrayListExtra("tag_list", label_list);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }
}
