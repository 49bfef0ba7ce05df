/*
 * Screen for editing the user's nickname. initView fills the edit field from the launching intent
 * and wires up the save action and the input filter. Saving a non-empty, changed name sends an
 * update through the presenter. On success the callback stores the name locally, posts a
 * login-changed event and returns the name to the caller with RESULT_OK; on failure it shows a
 * toast. Any other save just closes the screen, and the clear icon follows whether the field has
 * text.
 */
package com.altalia.home.mine;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindInt;
import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.base.mvp.MVPBaseActivity;
import com.altalia.base.response.CommonListResponse;
import com.altalia.base.response.CommonResponse;
import com.altalia.db.bean.UserDbData;
import com.altalia.db.helper.UserHelper;
import com.altalia.eb.bean.UserLoginChangedEBData;
import com.altalia.main.R;
import com.altalia.mvp.inter.PersonalInfoInter;
import com.altalia.mvp.presenter.PersonalInfoPresenter;
import com.altalia.other.app.FangApp;
import com.altalia.other.utils.FToastUtils;
import com.altalia.request.bean.UpdatePersonalInfoRequestBean;
import com.altalia.response.bean.UploadImgData;
import com.altalia.utils.AntiShake;
import com.altalia.utils.MyDebouncingOnClickListener;
import com.altalia.utils.SDKUtils;
import com.altalia.utils.ViewUtils;

import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改昵称
 */
public final class NickNameActivity extends MVPBaseActivity<PersonalInfoInter, PersonalInfoPresenter> implements View.OnClickListener, PersonalInfoInter {
    @BindView(R.id.nick_name_editText)
    EditText mNickNameEditText;

    @BindView(R.id.nick_name_imageView)
    ImageView mNickNameImageView;

    @BindInt(R.integer.max_nickName_input)
    int maxNickNameLen;

    public static final String NICK_NAME_EXTRA = "nick_name";
    /**
     * Name the screen was opened with, never null after initView; save compares the field against
     * it to skip unchanged submissions.
     */
    private String nickName;

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_nick_name;
    }

    @Override
    public void initView() {
        TextView titleTextView = findViewById(R.id.title_layout_title_textView);
        titleTextView.setText(R.string.nickName_str);
        // The right-hand title action sits in a stub, so the stub must be inflated before
        // common_title_right_textView can be found.
        ViewStub viewStub = findViewById(R.id.title_layout_right_viewStub);
        viewStub.inflate();
        TextView rightTextView = findViewById(R.id.common_title_right_textView);
        rightTextView.setTextColor(SDKUtils.getColor(this, R.color.theme_black_color));
        rightTextView.getPaint().setFakeBoldText(true);
        rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.text_size3));
        rightTextView.setText(R.string.save_str);
        rightTextView.setOnClickListener(new MyDebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                String currentNickName = mNickNameEditText.getText().toString();
                // Empty input or an unchanged name just leaves the screen with no request; e.g.
                // opening with "Tom" and saving "Tom" never calls the presenter.
                if (!TextUtils.isEmpty(currentNickName) && !TextUtils.equals(nickName, currentNickName)) {
                    showLoadingView();
                    UpdatePersonalInfoRequestBean requestBean = new UpdatePersonalInfoRequestBean();
                    requestBean.setNickname(currentNickName);
                    mPresenter.updatePersonalInfo(requestBean);
                } else {
                    onBackPressed();
                }
            }
        });
        // A missing extra becomes "", so the length, emptiness and equality checks below need no
        // null handling.
        nickName = getIntent().getStringExtra(NICK_NAME_EXTRA);
        if (nickName == null) {
            nickName = "";
        }
        mNickNameEditText.setText(nickName);
        // The cursor goes to the end of the text, capped at maxNickNameLen: with a limit of 10, a
        // 12-character name puts it at 10, while a 9-character name puts it at 9.
        int selectionIndex = nickName.length();
        if (selectionIndex > maxNickNameLen - 1) {
            selectionIndex = maxNickNameLen;
        }
        mNickNameEditText.setSelection(selectionIndex);
        // The watcher is added after setText, so the initial name is neither filtered nor able to
        // toggle the icon; the icon's visibility is set by hand just below.
        mNickNameEditText.addTextChangedListener(textWatcher);
        if (!TextUtils.isEmpty(nickName)) {
            ViewUtils.setViewVisibility(mNickNameImageView, View.VISIBLE);
        }
    }

    @Override
    public void initData() {

    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String oldStr = mNickNameEditText.getText().toString();
            // Keeps only ASCII letters, digits and characters in the CJK range U+4E00 to U+9FA5,
            // then trims; e.g. "ab c!" becomes "abc".
            String newStr = Pattern.compile("[^a-zA-Z0-9\u4E00-\u9FA5]").matcher(oldStr).replaceAll("").trim();
            // setText re-enters this watcher, but the second pass finds the text already filtered,
            // so this check ends the recursion; the cursor is then forced to the end.
            if (!oldStr.equals(newStr)) {
                mNickNameEditText.setText(newStr);
                mNickNameEditText.setSelection(newStr.length());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // INVISIBLE rather than GONE keeps the icon's space in the layout while the field is
            // empty.
            if (s.length() > 0) {
                ViewUtils.setViewVisibility(mNickNameImageView, View.VISIBLE);
            } else {
                ViewUtils.setViewVisibility(mNickNameImageView, View.INVISIBLE);
            }
        }
    };

    private AntiShake mAntiShake = new AntiShake();

    @OnClick({R.id.title_layout_left_imageView, R.id.nick_name_imageView})
    @Override
    public void onClick(View v) {
        // When the AntiShake check reports true the click is dropped, on top of the debouncing
        // listener installed by the view binding.
        if (mAntiShake.check()) {
            return;
        }
        switch (v.getId()) {
            case R.id.title_layout_left_imageView:
                onBackPressed();
                break;
            case R.id.nick_name_imageView:
                // Clearing the text fires the watcher, which hides this clear icon.
                mNickNameEditText.setText(null);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the watcher that initView registered.
        mNickNameEditText.removeTextChangedListener(textWatcher);
    }

    @Override
    protected PersonalInfoPresenter createPresenter() {
        return new PersonalInfoPresenter();
    }

    /**
     * The image upload callbacks belong to the shared presenter interface and are left empty on
     * this screen.
     */
    @Override
    public void onUploadImageResult(CommonListResponse<UploadImgData> response, String type) {

    }

    @Override
    public void onUploadImageError(String msg, String type) {

    }


    @Override
    public void onUpdatePersonInfoResult(CommonResponse response) {
        hideLoadingView();
        UserHelper userHelper = UserHelper.getInstance();
        UserDbData userDbData = userHelper.getUserDbData();
        // The name is read again from the field, not from the request, so it reflects the text at
        // the time of the response.
        String currentNickName = mNickNameEditText.getText().toString();
        if (!TextUtils.equals(userDbData.getNickName(), currentNickName)) {
            userDbData.setNickName(currentNickName);
        }
        // The local record is saved and a UserLoginChangedEBData is posted so other subscribers
        // can refresh the shown name.
        userHelper.updateUserInfo(FangApp.getInstance(), userDbData);
        EventBus.getDefault().post(new UserLoginChangedEBData());
        Intent intent = new Intent();
        // The key matches NICK_NAME_EXTRA, and setResult has to come before onBackPressed so the
        // caller receives the new name.
        intent.putExtra("nick_name", currentNickName);
        setResult(RESULT_OK, intent);
        onBackPressed();
    }

    @Override
    public void onUpdatePersonInfoError(String msg) {
        hideLoadingView();
        // Falls back to the save_failed_str resource when the presenter gives no message.
        FToastUtils.toastCenter(TextUtils.isEmpty(msg) ? mContext.getResources().getString(R.string.save_failed_str) : msg);
    }
}
