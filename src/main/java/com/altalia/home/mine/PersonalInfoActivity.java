/*
 * Lets the signed-in user view and edit their avatar, nickname, sex, birthday and city, starting
 * from the stored user record and pushing each edit to the server. Views hold the pending state:
 * text views hold the nickname, birthday and city, the sex view's tag holds its code, and the
 * avatar view keeps the bare image address under a view tag. Each edit handler writes to its view
 * and then calls submitPersonalInfo. That method compares every view against the stored record and
 * sends only the changed fields. When the presenter reports success, updateUserInfo copies the
 * same view state into the stored record and broadcasts a change event.
 */
package com.altalia.home.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindDimen;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.base.mvp.MVPBaseActivity;
import com.altalia.base.response.CommonListResponse;
import com.altalia.base.response.CommonResponse;
import com.altalia.db.bean.UserDbData;
import com.altalia.db.helper.UserHelper;
import com.altalia.eb.bean.UserLoginChangedEBData;
import com.altalia.glide.image.ImageLoader;
import com.altalia.main.R;
import com.altalia.mvp.inter.PersonalInfoInter;
import com.altalia.mvp.presenter.PersonalInfoPresenter;
import com.altalia.other.app.FangApp;
import com.altalia.other.utils.FToastUtils;
import com.altalia.request.bean.UpdatePersonalInfoRequestBean;
import com.altalia.response.bean.UploadImgData;
import com.altalia.ui.utils.DateTimePicker;
import com.altalia.ui.utils.UploadPic;
import com.altalia.utils.AntiShake;
import com.altalia.utils.ListUtils;
import com.altalia.utils.MyAsyncTask;
import com.altalia.utils.NetWorkUtils;
import com.altalia.utils.StringUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * description ： 个人信息页面
 */
public final class PersonalInfoActivity extends MVPBaseActivity<PersonalInfoInter, PersonalInfoPresenter>
        implements View.OnClickListener, MyAsyncTask.OnAsyncTaskListener, PersonalInfoInter {

    /**
     * Request code for the nickname screen; onActivityResult uses it to tell that result apart
     * from the two photo request codes.
     */
    private static final int NICK_NAME_REQUEST_CODE = 12;

    /**
     * Pixel size of the avatar; initView applies it to both width and height, and it is also
     * passed to every circular image load.
     */
    @BindDimen(R.dimen.user_avatar_small_size)
    int         mAvatarSmallSize;
    @BindString(R.string.birthday_format_str)
    String      mBirthdayFormatStr;
    // UI references.
    @BindView(R.id.personal_info_avatar_imageView)
    ImageView   mAvatarImageView;
    @BindView(R.id.personal_info_nickName_textView)
    TextView    mNickNameTextView;
    @BindView(R.id.personal_info_sex_textView)
    TextView    mSexTextView;
    @BindView(R.id.personal_info_birthday_textView)
    TextView    mBirthdayTextView;
    @BindView(R.id.personal_info_location_textView)
    TextView    mLocationTextView;
    /*
     * 上传图片工具类
     * */
    private UploadPic                    mUploadPic;
    /*
     * 更新个人信息请求实体类
     * */
    private UpdatePersonalInfoRequestBean mUpdatePersonalInfoRequestBean;
    private AntiShake                    mAntiShake = new AntiShake();
    /**
     * Created afresh for each camera result; onDoInBackground and onPostExecute run as its
     * callbacks.
     */
    private MyAsyncTask                  mAsyncTask;

    @Override
    protected PersonalInfoPresenter createPresenter() {
        return new PersonalInfoPresenter();
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_personal_info;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.title_layout_title_textView)).setText(R.string.settings_personal_info_str);
        // The layout params are changed in place and not set back, so the new size takes effect on
        // the next layout pass.
        ViewGroup.LayoutParams layoutParams = mAvatarImageView.getLayoutParams();
        layoutParams.width = layoutParams.height = mAvatarSmallSize;

        UserDbData userDbData = UserHelper.getInstance().getUserDbData();
        String avatar = userDbData.getAvatar();
        // The tag keeps the bare address that submitPersonalInfo and updateUserInfo compare
        // against the stored avatar; only the loaded URL gets the style query appended.
        mAvatarImageView.setTag(R.id.glide_tag_imageView, avatar);
        ImageLoader.displayCircleImage(this, StringUtils.join(avatar, "?x-oss-process=style/avatar"),
                mAvatarImageView, mAvatarSmallSize);

        mNickNameTextView.setText(userDbData.getNickName());
        String sex = userDbData.getSex();
        // Stored sex codes map to labels as "1" for man and "2" for woman, and anything else,
        // including null, shows as unknown with tag "0". Every later comparison uses the tag, not
        // the shown text.
        if ("2".equals(sex)) {
            mSexTextView.setTag("2");
            mSexTextView.setText(R.string.women_str);
        } else if ("1".equals(sex)) {
            mSexTextView.setTag("1");
            mSexTextView.setText(R.string.man_str);
        } else {
            mSexTextView.setText(R.string.unknown_sex_str);
            mSexTextView.setTag("0");
        }
        mBirthdayTextView.setText(userDbData.getBirthday());
        mLocationTextView.setText(userDbData.getCity());
    }

    @OnClick({R.id.title_layout_left_imageView,
            R.id.personal_info_birthday_textView,
            R.id.personal_info_location_textView,
            R.id.personal_info_nickName_textView,
            R.id.personal_info_sex_textView,
            R.id.personal_info_avatar_layout})
    @Override
    public void onClick(View v) {
        // When the check reports true, the click is dropped before any branch runs.
        if (mAntiShake.check()) {
            return;
        }
        switch (v.getId()) {
            case R.id.title_layout_left_imageView:
                onBackPressed();
                break;
            case R.id.personal_info_birthday_textView:
                new DateTimePicker().showDatePickView(this, onDateSelectedListener);
                break;
            case R.id.personal_info_location_textView:
                new DateTimePicker().showLocationPickView(this, onLocationSelectedListener);
                break;
            case R.id.personal_info_nickName_textView:
                Intent intent = new Intent(this, NickNameActivity.class);
                // The current nickname is passed under "nick_name", which is the same key that
                // onActivityResult reads back from the result intent.
                intent.putExtra("nick_name",mNickNameTextView.getText().toString());
                startActivityForResult(intent,NICK_NAME_REQUEST_CODE);
                break;
            case R.id.personal_info_sex_textView:
                showSexDialog();
                break;
            case R.id.personal_info_avatar_layout:
                Toast.makeText(mContext, "暂不支持自定义头像", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }

    /**
     * 选择日期Listener
     */
    private DateTimePicker.OnDateSelectedListener onDateSelectedListener = new DateTimePicker.OnDateSelectedListener() {

        @Override
        public void onDateSelected(String year, String month, String day) {
            // The picker gives year, month and day as strings, which are filled into the format
            // resource, and the result is what submitPersonalInfo later compares with the stored
            // birthday.
            mBirthdayTextView.setText(StringUtils.format(mBirthdayFormatStr, year, month, day));
            submitPersonalInfo();
        }
    };
    /**
     * 选择地址Listener
     */
    private DateTimePicker.OnLocationSelectedListener onLocationSelectedListener = new DateTimePicker.OnLocationSelectedListener() {

        @Override
        public void onLocationSelected(String city, String district) {
            // City and district are joined with no separator, so city "X" and district "Y" become
            // "XY", and that whole string is compared with the stored city.
            mLocationTextView.setText(city + district);
            submitPersonalInfo();
        }
    };

    /**
     * 上传图片
     *
     * @param filePath 本地图片路径
     */
    private void uploadPic(String filePath) {
        // Without a network the method returns before the loading view appears. Otherwise the
        // presenter answers through onUploadImageResult or onUploadImageError, and both hide the
        // loading view again.
        if (!NetWorkUtils.isNetworkAvailable(this, true)) {
            return;
        }
        showLoadingView();
        mPresenter.uploadPic(filePath, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result is dropped for every request code before any extras are read.
        if (resultCode == Activity.RESULT_CANCELED) {
            return;
        }

        // The camera result is processed on MyAsyncTask. The activity, request code, result code
        // and intent are passed to execute in the same order that onDoInBackground reads them back
        // by index.
        if (requestCode == UploadPic.PHOTO_REQUEST_CAMERA) {
            if (mUploadPic == null) {
                return;
            }
            showLoadingView();
            mAsyncTask = new MyAsyncTask(this);
            mAsyncTask.execute(this, requestCode, resultCode, data);
        } else if (requestCode == UploadPic.PHOTO_REQUEST_GALLERY) {
            // Only the first path in the "images_selected" list is uploaded, and an empty or
            // missing list ends the method.
            ArrayList<String> pathList = data.getStringArrayListExtra("images_selected");
            if (ListUtils.isEmpty(pathList)) {
                return;
            }
            uploadPic(pathList.get(0));
        } else if(requestCode == NICK_NAME_REQUEST_CODE){
            // Only the text changes here, and this branch starts no submit.
            String nickName = data.getStringExtra("nick_name");
            mNickNameTextView.setText(nickName);
        }
    }

    /**
     * 调取相机 或者 相册的回调
     */
    @Override
    public void onImageSelected(ArrayList<String> selectPaths) {
        super.onImageSelected(selectPaths);
        uploadPic(selectPaths.get(0));
    }

    /*
     *AsyncTask 的doInBackground回调
     */
    @Override
    public Object onDoInBackground(Object[] objects) {
        // The indexes and casts must match the argument order given to execute in
        // onActivityResult: activity, then request code, then result code, then intent.
        return mUploadPic.onPicChoiceResult((Activity) objects[0], (int) objects[1], (int) objects[2], (Intent) objects[3]);
    }

    /*
     *AsyncTask 的onPostExecute回调
     */
    @Override
    public void onPostExecute(Object o) {
        // The task is cancelled first, and then the chosen picture's source path goes through the
        // same upload path as gallery images.
        mAsyncTask.cancelTask();
        uploadPic(((UploadPic.PicChoiceData) o).srcPath);
    }

    /*
     * 性别选择器对话框
     * */
    private void showSexDialog() {
        // The dialog sits at the bottom of the screen at full width, and its height follows its
        // content.
        final Dialog dialog = new Dialog(this, R.style.CommonTopRoundDialogStyle_bottom);
        dialog.setContentView(R.layout.dialog_sex);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        // 此处可以设置dialog高度
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        dialog.findViewById(R.id.sex_man_textView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is set before submitting because submitPersonalInfo reads the tag, not
                // the label, so choosing man sends "1".
                mSexTextView.setTag("1");
                mSexTextView.setText(((TextView) v).getText());
                dialog.cancel();
                submitPersonalInfo();
            }
        });

        dialog.findViewById(R.id.sex_women_textView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSexTextView.setTag("2");
                mSexTextView.setText(((TextView) v).getText());
                dialog.cancel();
                submitPersonalInfo();
            }
        });

        dialog.findViewById(R.id.sex_cancel_textView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the dialog and leaves the tag and label as they were, so nothing
                // is submitted.
                dialog.cancel();
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    @Override
    public void onUploadImageResult(CommonListResponse<UploadImgData> response, String fileId) {
        // Three cases count as failure and show the same toast: an empty list, a null first entry,
        // and an empty filename.
        hideLoadingView();
        ArrayList<UploadImgData> imgList = response.getData();
        if (ListUtils.isEmpty(imgList)) {
            FToastUtils.makeStandardToast(R.string.upload_file_failed_str, R.drawable.warining_icon);
            return;
        }
        UploadImgData uploadImgData = imgList.get(0);
        if (uploadImgData == null) {
            FToastUtils.makeStandardToast(R.string.upload_file_failed_str, R.drawable.warining_icon);
            return;
        }
        String uploadAddress = uploadImgData.getFilename();
        if (TextUtils.isEmpty(uploadAddress)) {
            FToastUtils.makeStandardToast(R.string.upload_file_failed_str, R.drawable.warining_icon);
            return;
        }

        FToastUtils.makeStandardToast(R.string.upload_file_success_str, R.drawable.confirm_icon);
        // On success the bare filename replaces the avatar tag, so the submit that follows sees it
        // differ from the stored avatar and sends it.
        mAvatarImageView.setTag(R.id.glide_tag_imageView, uploadAddress);
        ImageLoader.displayCircleImage(this, StringUtils.join(uploadAddress, "?x-oss-process=style/avatar"),
                mAvatarImageView, mAvatarSmallSize);
        submitPersonalInfo();
    }

    @Override
    public void onUploadImageError(String errorMsg, String fileId) {
        hideLoadingView();
        FToastUtils.makeStandardToast(R.string.upload_file_failed_str, R.drawable.warining_icon);
    }

    /**
     * 提交个人信息
     */
    private void submitPersonalInfo() {
        // Without a network the method returns quietly and no request is built.
        if (!NetWorkUtils.isNetworkAvailable(this, false)) {
            return;
        }
        // The bean is created once and reused. Each call sets all five fields again, with
        // unchanged ones set to null, so values from an earlier submit are never resent.
        if (mUpdatePersonalInfoRequestBean == null) {
            mUpdatePersonalInfoRequestBean = new UpdatePersonalInfoRequestBean();
        }

        boolean isNeedRequest = false;
        UserDbData userDbData = UserHelper.getInstance().getUserDbData();
        String avatarUrl = (String) mAvatarImageView.getTag(R.id.glide_tag_imageView);
        // TextUtils.equals treats two nulls as equal, so a null stored avatar and an absent tag
        // count as unchanged.
        boolean isTextEquals = TextUtils.equals(userDbData.getAvatar(), avatarUrl);
        if (!isTextEquals) {
            mUpdatePersonalInfoRequestBean.setAvatar(avatarUrl);
            isNeedRequest = true;
        } else {
            mUpdatePersonalInfoRequestBean.setAvatar(null);
        }
        String nickName = mNickNameTextView.getText().toString();
        isTextEquals = TextUtils.equals(userDbData.getNickName(), nickName);
        if (!isTextEquals) {
            mUpdatePersonalInfoRequestBean.setNickname(nickName);
            isNeedRequest = true;
        } else {
            mUpdatePersonalInfoRequestBean.setNickname(null);
        }
        String sex = (String) mSexTextView.getTag();
        isTextEquals = TextUtils.equals(userDbData.getSex(), sex);
        if (!isTextEquals) {
            mUpdatePersonalInfoRequestBean.setSex(sex);
            isNeedRequest = true;
        } else {
            mUpdatePersonalInfoRequestBean.setSex(null);
        }
        String birthday = mBirthdayTextView.getText().toString();
        // An empty birthday is never sent and never marks the request as needed. A non-empty one
        // is sent only when it differs from the stored value, and city follows the same rule.
        if (birthday.length() == 0) {
            mUpdatePersonalInfoRequestBean.setBirthday(null);
        } else {
            isTextEquals = TextUtils.equals(userDbData.getBirthday(), birthday);
            if (!isTextEquals) {
                mUpdatePersonalInfoRequestBean.setBirthday(birthday);
                isNeedRequest = true;
            } else {
                mUpdatePersonalInfoRequestBean.setBirthday(null);
            }
        }
        String city = mLocationTextView.getText().toString();
        if (city.length() == 0) {
            mUpdatePersonalInfoRequestBean.setCity(null);
        } else {
            isTextEquals = TextUtils.equals(userDbData.getCity(), city);
            if (!isTextEquals) {
                mUpdatePersonalInfoRequestBean.setCity(city);
                isNeedRequest = true;
            } else {
                mUpdatePersonalInfoRequestBean.setCity(null);
            }
        }

        // Example: the stored nickname is "A" and the screen shows "B" while every other field
        // matches. Then only the nickname is set, the other fields are null, and one request goes
        // out. With no differences nothing is sent. The stored record changes only on success, so
        // after a failed update the next submit includes those fields again.
        if (isNeedRequest) {
            // send request
            mPresenter.updatePersonalInfo(mUpdatePersonalInfoRequestBean);
        }
    }

    @Override
    public void onUpdatePersonInfoResult(CommonResponse response) {
        // The server response itself is not read; success alone triggers the local copy of the
        // screen state.
        updateUserInfo();
    }

    @Override
    public void onUpdatePersonInfoError(final String errorMsg) {
        // The toast is posted to the nickname view so that it runs on the UI thread 500 ms later,
        // and an empty error message falls back to the generic submit-failed string.
        mNickNameTextView.postDelayed(new Runnable() {
            @Override
            public void run() {
                String message = TextUtils.isEmpty(errorMsg) ? getString(R.string.personal_info_submit_failed_str) : errorMsg;
                FToastUtils.makeStandardToast(message, R.drawable.warining_icon);
            }
        }, 500L);
    }

    /**
     * Copies what the screen shows into the stored user data after the server accepts the update.
     */
    private void updateUserInfo() {
        boolean isEqual;

        UserHelper userHelper = UserHelper.getInstance();
        UserDbData userDbData = userHelper.getUserDbData();
        String avatarUrl = (String) mAvatarImageView.getTag(R.id.glide_tag_imageView);
        // Unlike submitPersonalInfo, every field is copied as shown, empty birthday and city
        // included, so after success the stored record matches the screen exactly.
        boolean isNeedUpdate = !TextUtils.equals(userDbData.getAvatar(), avatarUrl);
        if (isNeedUpdate) {
            userDbData.setAvatar(avatarUrl);
        }
        String nickName = mNickNameTextView.getText().toString();
        isEqual = TextUtils.equals(userDbData.getNickName(), nickName);
        if (!isEqual) {
            isNeedUpdate = true;
            userDbData.setNickName(nickName);
        }

        String sex = (String) mSexTextView.getTag();
        isEqual = TextUtils.equals(userDbData.getSex(), sex);
        if (!isEqual) {
            isNeedUpdate = true;
            userDbData.setSex(sex);
        }

        String birthday = mBirthdayTextView.getText().toString();
        isEqual = TextUtils.equals(userDbData.getBirthday(), birthday);
        if (!isEqual) {
            isNeedUpdate = true;
            userDbData.setBirthday(birthday);
        }

        String city = mLocationTextView.getText().toString();
        isEqual = TextUtils.equals(userDbData.getCity(), city);
        if (!isEqual) {
            isNeedUpdate = true;
            userDbData.setCity(city);
        }
        // The record is saved and the event is posted only when at least one field changed.
        if (isNeedUpdate) {
            userHelper.updateUserInfo(FangApp.getInstance(), userDbData);
            EventBus.getDefault().post(new UserLoginChangedEBData());
        }
    }

}
