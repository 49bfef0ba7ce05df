/*
 * Shows a screen where the user writes a short text, optionally with emoji, and shares a camp
 * whose summary card is shown below the text. initView reads mCampShareData, so initData, which
 * fills it from the intent, must already have run. initView also wires the cancel and share title
 * buttons, sizes and fills the camp card, and links the emoji toggle to the soft keyboard. The
 * share button stays disabled while the text is empty; tapping it sends a request through the
 * presenter, whose callbacks hide the loading view, show a toast and, on success, close the screen
 * after a delay. Back first dismisses the loading view or the emoji panel, then asks for
 * confirmation if text has been entered.
 */
package com.altalia.home.camp;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.base.mvp.MVPBaseActivity;
import com.altalia.base.response.CommonResponse;
import com.altalia.common.listener.OnItemClickListener;
import com.altalia.emoji.ui.EmojiView;
import com.altalia.glide.image.ImageLoader;
import com.altalia.main.R;
import com.altalia.mvp.inter.CampShareInter;
import com.altalia.mvp.presenter.CampSharePresenter;
import com.altalia.other.utils.FToastUtils;
import com.altalia.request.bean.CampShareRequestBean;
import com.altalia.ui.utils.SoftKeyBoardListener;
import com.altalia.utils.AntiShake;
import com.altalia.utils.DeviceUtils;
import com.altalia.utils.ImageResIconUtils;
import com.altalia.utils.MyDebouncingOnClickListener;
import com.altalia.utils.NetWorkUtils;
import com.altalia.utils.SDKUtils;
import com.altalia.utils.StringUtils;
import com.altalia.utils.ViewUtils;

import io.github.rockerhieu.emojicon.EmojiconsData;
import io.github.rockerhieu.emojicon.emoji.Emojicon;

/**
 * 分享露营地
 */
public final class CampShareActivity extends MVPBaseActivity<CampShareInter, CampSharePresenter> implements
        View.OnClickListener, CampShareInter {
    public static final String CAMP_SHARE_DATA_EXTRA = "camp_share_data";


    /**
     * Read from the intent in initData; initView dereferences it without a null check, so the
     * extra must be present.
     */
    private CampShareData mCampShareData;
    @BindView(R.id.camp_simple_info_item_imageView)
    ImageView mCampImageView;
    @BindView(R.id.camp_simple_info_item_name_textView)
    TextView mCampNameTextView;
    @BindView(R.id.camp_simple_info_item_ratingBar)
    RatingBar mCampRatingBar;
    @BindView(R.id.camp_simple_info_item_info1_textView)
    TextView mPriceTextView;
    @BindView(R.id.camp_simple_info_item_scale_main_layout)
    View mScaleMainLayout;
    @BindView(R.id.camp_simple_info_item_scale_imageView)
    ImageView mCampScaleImageView;
    @BindView(R.id.camp_simple_info_item_scale_textView)
    TextView mCampScaleTextView;
    @BindView(R.id.camp_share_emoji_imageView)
    ImageView mEmojiImageView;
    @BindView(R.id.camp_share_emoji_view)
    EmojiView mEmojiView;
    @BindView(R.id.camp_share_editText)
    EditText mShareEditText;
    @BindView(R.id.camp_share_simple_info_main_layout)
    View mBottomInfoMainLayout;
    @BindView(R.id.camp_share_bottom_layout)
    View mShareBottomLayout;

    /**
     * Exists only after the right view stub is inflated in initView; the text watcher turns it on
     * and off.
     */
    private TextView mTitleRightTextView;

    /**
     * A true result from check() makes onClick ignore the tap, which keeps the emoji toggle from
     * flipping twice on rapid taps.
     */
    private AntiShake mAntiShake = new AntiShake();


    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Uses the untrimmed length, so a text of only spaces still enables the share button,
            // while canDirectBack trims before deciding.
            int length = s.length();
            ViewUtils.setEnabled(mTitleRightTextView, length > 0);
        }
    };

    @Override
    public void initView() {
        ViewUtils.setViewVisibility(findViewById(R.id.title_layout_left_imageView), View.GONE);
        TextView titleTextView = (TextView) findViewById(R.id.title_layout_title_textView);
        titleTextView.setText(R.string.share_to_my_rv_camp_str);
        ((ViewStub) findViewById(R.id.title_layout_left_viewStub)).inflate();
        TextView leftTextView = (TextView) findViewById(R.id.common_title_left_textView);
        leftTextView.setText(R.string.cancel_str);
        leftTextView.setOnClickListener(new MyDebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                onBackPressed();
            }
        });

        Resources resources = getResources();
        ((ViewStub) findViewById(R.id.title_layout_right_viewStub)).inflate();
        mTitleRightTextView = (TextView) findViewById(R.id.common_title_right_textView);
        mTitleRightTextView.setText(R.string.share_to_str);
        mTitleRightTextView.setOnClickListener(new MyDebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                shareCamp();
            }
        });
        // Starts disabled because the edit text starts empty; afterTextChanged enables it once
        // there is text.
        mTitleRightTextView.setEnabled(false);
        mTitleRightTextView.getPaint().setFakeBoldText(true);
        int leftPadding = resources.getDimensionPixelOffset(R.dimen.standard_middle_margin);
        int topPadding = resources.getDimensionPixelOffset(R.dimen.standard_sss_small_margin);
        mTitleRightTextView.setPadding(leftPadding, topPadding, leftPadding, topPadding);
        mTitleRightTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R
                .dimen.text_size2));
        mTitleRightTextView.setBackgroundResource(R.drawable.gray_yellow_big_round_button_enable_selector);
        mTitleRightTextView.setTextColor(SDKUtils.getColorStateList(this, R.color
                .white_black_text_enable_selector));

        // The tag holds the emoji panel state read by onClick; false means the panel is hidden.
        mEmojiImageView.setTag(false);
        mShareEditText.addTextChangedListener(mTextWatcher);

        // The card image is a quarter of the screen width minus both side margins, e.g. 1080 px
        // wide with 30 px margins gives 1020 / 4 = 255 px, and the card height adds the top and
        // bottom padding to that.
        int totalWidth = DeviceUtils.getScreenWidthAndHeight(this, true) - resources
                .getDimensionPixelOffset(R.dimen.vertical_margin) * 2;
        int itemWidth = totalWidth / 4;
        int bottomInfoPadding = resources.getDimensionPixelOffset(R.dimen.standard_s_small_margin);
        mBottomInfoMainLayout.setPadding(bottomInfoPadding, bottomInfoPadding, bottomInfoPadding,
                bottomInfoPadding);
        mBottomInfoMainLayout.getLayoutParams().height = itemWidth + bottomInfoPadding +
                bottomInfoPadding;
        ViewGroup.LayoutParams layoutParams = mCampImageView.getLayoutParams();
        layoutParams.height = itemWidth;
        layoutParams.width = itemWidth;
        // Appends an image style suffix to the cover URL and loads it at the square item size,
        // falling back to the default camp icon.
        ImageLoader.displayImage(this, StringUtils.join(mCampShareData.getImgcover(),
                "?x-oss-process=style/small"), mCampImageView, itemWidth, itemWidth, R.drawable
                .small_camp_default_icon);

        mCampNameTextView.setText(mCampShareData.getName());
        mCampRatingBar.setRating(mCampShareData.getScore());
        // The camp type integer selects the badge background, the white icon and the scale text
        // colour, so these three stay consistent.
        int campTypeRes = mCampShareData.getType();
        mScaleMainLayout.setBackgroundResource(ImageResIconUtils.getCampTypeSmallRoundBgRes
                (campTypeRes));
        mCampScaleImageView.setImageResource(ImageResIconUtils.getCampWhiteSmallTypeRes
                (campTypeRes));
        mCampScaleTextView.setText(mCampShareData.getScale());
        mCampScaleTextView.setTextColor(SDKUtils.getColor(this, ImageResIconUtils
                .getCampTypeColor(campTypeRes)));

        // The price string doubles as a flag: "-1" shows the free label, "-2" the unknown label,
        // and anything else is shown as given.
        if (mCampShareData.isFree()) {
            mPriceTextView.setText(R.string.free_str);
        } else if (mCampShareData.isUnKnow()) {
            mPriceTextView.setText(R.string.unknown_str);
        } else {
            mPriceTextView.setText(mCampShareData.getPrice());
        }

        mEmojiView.hiddenEmoji(mShareEditText);

        // When the keyboard opens, the emoji panel is hidden and the icon reset, so the two never
        // cover the input at the same time.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener
                .OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                onEmojiHide();
                mEmojiView.hiddenEmoji();
            }

            @Override
            public void keyBoardHide(int height) {
            }
        });
    }


    @Override
    public int getLayoutContentId() {
        return R.layout.activity_camp_share;
    }


    @Override
    public void initData() {
        mCampShareData = getIntent().getParcelableExtra(CAMP_SHARE_DATA_EXTRA);
    }

    @OnClick(R.id.camp_share_emoji_imageView)
    @Override
    public void onClick(View view) {
        if (mAntiShake.check()) {
            return;
        }
        // The tag is stored as a Boolean and parsed back from its string form; true means the
        // panel is showing and the icon shows the keyboard.
        if (Boolean.parseBoolean(mEmojiImageView.getTag().toString())) {//显示了
            onEmojiHide();
            mEmojiView.hiddenEmoji(mShareEditText);
        } else {
            onEmojiShow();
            mEmojiView.showEmoji(onItemClickListener, mShareEditText);
        }
    }

    private void onEmojiShow() {
        mEmojiImageView.setTag(true);
        mEmojiImageView.setImageResource(R.drawable.keyboard_icon);
    }

    private void onEmojiHide() {
        mEmojiImageView.setTag(false);
        mEmojiImageView.setImageResource(R.drawable.emoji_icon);
    }

    private OnItemClickListener<EmojiconsData> onItemClickListener = new OnItemClickListener
            <EmojiconsData>() {
        @Override
        public void onItemClick(View view, EmojiconsData item, int position) {
            Emojicon emoji = item.emojicon;
            int start = mShareEditText.getSelectionStart();
            int end = mShareEditText.getSelectionEnd();

            // A negative selection start means the field has no cursor, so the emoji goes at the
            // end; otherwise it replaces the selection, and min/max handles a backwards selection,
            // e.g. start 5 and end 2 replaces characters 2 to 5.
            if (start < 0) {
                mShareEditText.append(emoji.getEmoji());
            } else {
                mShareEditText.getText().replace(Math.min(start, end), Math.max(start, end),
                        emoji.getEmoji(), 0, emoji.getEmoji().length());
            }
        }
    };

    @Override
    public void onBackPressed() {
        // Back is handled in order: a visible loading view is hidden first, then an open emoji
        // panel consumes it, and only then does the screen close or ask to confirm.
        if (isLoadingViewShow()) {
            hideLoadingView();
            return;
        }

        if (mEmojiView.onBackPressed()) {
            return;
        }

        if (canDirectBack()) {
            setPageJumpType(2);
            super.onBackPressed();
        } else {
            // Text has been entered, so the user must confirm before it is discarded.
            showConfirmDialog();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The watcher was added in initView and is detached here so it no longer refers to the
        // activity.
        mShareEditText.removeTextChangedListener(mTextWatcher);
    }


    @Override
    protected CampSharePresenter createPresenter() {
        return new CampSharePresenter();
    }


    private void showConfirmDialog() {
        final Dialog dialog = new Dialog(this, R.style.CommonRoundDialogStyle);
        dialog.setContentView(R.layout.dialog_common_layout);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams p = window.getAttributes();
        p.gravity = Gravity.CENTER;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The dialog height wraps its content, and its width comes from the shared dialog size
        // helper.
        p.width = DeviceUtils.getNormalDialogWidthOrHeight(this, true);
        window.setAttributes(p);

        TextView valueTextView = (TextView) dialog.findViewById(R.id
                .dialog_common_content_textView);
        valueTextView.setText(R.string.give_up_camp_share_warning_str);
        dialog.findViewById(R.id.dialog_common_confirm_textView).setOnClickListener(new View
                .OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming closes the dialog and leaves through onSupperBackPressed, which skips
                // the text check that opened this dialog.
                dialog.cancel();
                // 直接返回
                onSupperBackPressed();
            }
        });
        dialog.findViewById(R.id.dialog_common_cancel_textView).setOnClickListener(new View
                .OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        // Touching outside acts like cancel and keeps the screen open.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Calls the superclass back handler directly, so the screen closes even when text is present;
     * the page jump type is set first, as in the direct back path.
     */
    private void onSupperBackPressed() {
        setPageJumpType(2);
        super.onBackPressed();
    }

    private boolean canDirectBack() {
        // Trimmed, so text that is only whitespace counts as empty and back closes without asking.
        String text = mShareEditText.getText().toString().trim();
        if (!TextUtils.isEmpty(text)) {
            return false;
        }
        return true;
    }

    /**
     * 分享露营成功，延时返回
     */
    @Override
    public void onCampShareResult(CommonResponse response) {
        hideLoadingView();
        FToastUtils.makeStandardToast(R.string.share_to_success_str, R.drawable.confirm_icon);
        // The close is delayed by the toast duration so the success toast is seen first; it is
        // posted through the edit text's handler.
        mShareEditText.postDelayed(new Runnable() {
            @Override
            public void run() {
                onSupperBackPressed();
            }
        }, getResources().getInteger(R.integer.toast_hide_duration));
    }

    @Override
    public void onCampShareError(String errorMsg) {
        hideLoadingView();
        // Only the loading view is hidden, so the text stays and the user can try again.
        FToastUtils.makeStandardToast(R.string.share_to_failed_str, R.drawable.warining_icon);
    }

    /**
     * 分享露营
     */
    private void shareCamp() {
        // Without a network the method returns before the loading view appears, so no request is
        // sent.
        if (!NetWorkUtils.isNetworkAvailable(this, true)) {
            return;
        }

        CampShareRequestBean requestBean = new CampShareRequestBean();
        // The content is sent untrimmed.
        requestBean.setContent(mShareEditText.getText().toString());
        requestBean.setId(mCampShareData.getCampId());
        showLoadingView();
        mPresenter.shareCamp(requestBean);

    }

    /**
     * Camp summary passed to this screen through the intent; the price field also carries the free
     * and unknown flags.
     */
    public static class CampShareData implements Parcelable {
        private String campId;
        private String name;
        private int type;
        /**
         * Defaults to zero stars when no score is set.
         */
        private float score = 0f;
        private String price;
        private String scale;
        private String imgcover;

        public CampShareData() {
        }

        /**
         * Fields must be read in the same order and with the same types as writeToParcel writes
         * them, or every later field would be misread.
         */
        protected CampShareData(Parcel in) {
            campId = in.readString();
            name = in.readString();
            type = in.readInt();
            score = in.readFloat();
            price = in.readString();
            scale = in.readString();
            imgcover = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(campId);
            dest.writeString(name);
            dest.writeInt(type);
            dest.writeFloat(score);
            dest.writeString(price);
            dest.writeString(scale);
            dest.writeString(imgcover);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<CampShareData> CREATOR = new Creator<CampShareData>() {
            @Override
            public CampShareData createFromParcel(Parcel in) {
                return new CampShareData(in);
            }

            @Override
            public CampShareData[] newArray(int size) {
                return new CampShareData[size];
            }
        };

        public String getCampId() {
            return campId;
        }

        public void setCampId(String campId) {
            this.campId = campId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public float getScore() {
            return score;
        }

        public void setScore(float score) {
            this.score = score;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getScale() {
            return scale;
        }

        public void setScale(String scale) {
            this.scale = scale;
        }

        public String getImgcover() {
            return imgcover;
        }

        public void setImgcover(String imgcover) {
            this.imgcover = imgcover;
        }

        /**
         * True only for the exact string "-1"; a null price yields false.
         */
        public boolean isFree() {
            return "-1".equals(price);
        }

        public boolean isUnKnow() {
            return "-2".equals(price);
        }
    }
}
