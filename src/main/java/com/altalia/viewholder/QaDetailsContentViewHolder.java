/*
 * Fills one question-details row: author avatar and a nickname line with publish time and read
 * count, title, optional HTML body, image thumbnails and wrapped tag chips. updateData is the
 * entry point; it hides each section whose data is empty and posts the image and tag layout work
 * to the containers so their laid-out widths can be used. Image views and tag chips share one
 * debounced click listener that dispatches on view id, opening an image viewer or a search screen
 * with the tag text. The constructor reads bound views and the avatar size right after super, so
 * they must be filled by then.
 */
package com.altalia.viewholder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindString;
import butterknife.BindView;

import com.altalia.activity.mgr.CustomerActivityManager;
import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.glide.image.ImageLoader;
import com.altalia.home.qa.QaDetailsActivity;
import com.altalia.home.rv.camper.RvCampSearchActivity;
import com.altalia.main.R;
import com.altalia.response.bean.AuthorData;
import com.altalia.response.bean.QaDetailsData;
import com.altalia.utils.DeviceUtils;
import com.altalia.utils.IntentUtils;
import com.altalia.utils.ListUtils;
import com.altalia.utils.MyDebouncingOnClickListener;
import com.altalia.utils.StringUtils;
import com.altalia.utils.ViewUtils;

/**
 * title: 问答详情内容
 */

public final class QaDetailsContentViewHolder extends BaseViewHolder<QaDetailsActivity.QaDetailsInnerData> {
    /**
     * Taken from the item view and used for inflating, resource lookups and image loading.
     */
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    @BindDimen(R.dimen.user_avatar_smaller_size)
    int mAvatarSize;
    @BindColor(R.color.theme_black_color)
    int mThemeBlackColor;
    @BindString(R.string.publish_question1_str)
    String mPublishQuestionStr;
    @BindString(R.string.read_num_str)
    String mReadNumStr;
    @BindView(R.id.qa_detail_content_item_avatar_imageView)
    ImageView mAvatarImageView;
    @BindView(R.id.qa_detail_content_item_nickName_textView)
    TextView mNickNameTextView;
    @BindView(R.id.rv_author_label)
    TextView mRvAuthorLabel;
    @BindView(R.id.qa_detail_content_item_question_textView)
    View mQuestionTextView;
    @BindView(R.id.qa_detail_content_item_content_textView)
    TextView mQuestionTitleTextView;
    @BindView(R.id.qa_detail_content_item_sub_content_textView)
    TextView mQuestionContentTextView;
    @BindView(R.id.qa_detail_content_item_line1_view)
    View mItemLine1View;
    @BindView(R.id.qa_detail_content_item_images_layout)
    LinearLayout mImagesLayout;
    @BindView(R.id.qa_detail_content_item_labels_layout)
    LinearLayout mLabelsLayout;

    /**
     * Sizes two views once per holder: the avatar becomes a mAvatarSize square, and the question
     * badge becomes a square of its larger natural side, e.g. a badge measuring 40x24 gets 40x40.
     */
    public QaDetailsContentViewHolder(View view) {
        super(view);
        mContext = view.getContext();
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        ViewGroup.LayoutParams params = mAvatarImageView.getLayoutParams();
        params.width = params.height = mAvatarSize;

        // Passing 0 for both specs means MeasureSpec.UNSPECIFIED, so the measured size is the
        // badge's own content size.
        mQuestionTextView.measure(0, 0);
        params = mQuestionTextView.getLayoutParams();
        params.width = params.height = Math.max(mQuestionTextView.getMeasuredWidth(), mQuestionTextView.getMeasuredHeight());
    }

    @Override
    @SuppressWarnings("checkstyle:MagicNumber")
    public void updateData(QaDetailsActivity.QaDetailsInnerData innerData, int position) {
        super.updateData(innerData, position);
        // Returning early on null data leaves the views showing whatever they showed before.
        if (innerData == null) {
            return;
        }

        QaDetailsData qaDetailsData = innerData.qaDetailsData;
        if (qaDetailsData == null) {
            return;
        }

        AuthorData authorData = qaDetailsData.getAuthor();
        if (authorData != null) {
            ViewUtils.setViewVisibility(mAvatarImageView, View.VISIBLE);
            ViewUtils.setViewVisibility(mNickNameTextView, View.VISIBLE);
            String url = authorData.getAvatar();
            // Appends an image-processing style query to the avatar URL before loading it as a
            // circle at mAvatarSize.
            url = StringUtils.join(url, "?x-oss-process=style/avatar");

            ImageLoader.displayCircleImage(mContext, url, mAvatarImageView, mAvatarSize);

            String nickName = authorData.getNickname();
            // The template receives the nickname and publish time; two spaces and the formatted
            // read count are appended afterwards.
            String publishTime = StringUtils.format(mPublishQuestionStr, nickName, qaDetailsData.getPublish_time());

            String readNum = StringUtils.format(mReadNumStr, String.valueOf(qaDetailsData.getRead_num()));

            publishTime += "  " + readNum;

            // Colors only the first nickName.length() characters, so the highlight is right only
            // when the formatted template starts with the nickname, e.g. "Amy" colors characters 0
            // to 3; nickname must be non-null here.
            SpannableString spannableString = new SpannableString(publishTime);
            int nickNameLength = nickName.length();
            spannableString.setSpan(new ForegroundColorSpan(mThemeBlackColor), 0, nickNameLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            mNickNameTextView.setText(spannableString);
        } else {
            ViewUtils.setViewVisibility(mAvatarImageView, View.GONE);
            ViewUtils.setViewVisibility(mNickNameTextView, View.GONE);
        }

        // Called in both branches, including when authorData is null.
        ViewUtils.setRvUserInfo(authorData, mRvAuthorLabel);

        mQuestionTitleTextView.setText(qaDetailsData.getTitle());

        String questionContent = qaDetailsData.getContent();
        if (TextUtils.isEmpty(questionContent)) {
            ViewUtils.setViewVisibility(mQuestionContentTextView, View.GONE);
        } else {
            ViewUtils.setViewVisibility(mQuestionContentTextView, View.VISIBLE);
            // The body is parsed as HTML, so markup in the content is rendered rather than shown
            // literally.
            mQuestionContentTextView.setText(Html.fromHtml(questionContent));
        }

        final String[] imgs = qaDetailsData.getImg();
        if (ListUtils.isEmpty(imgs)) {
            // Old thumbnails are removed so a row with no images does not keep the previous ones.
            if (mImagesLayout.getChildCount() > 0) {
                mImagesLayout.removeAllViews();
            }
            ViewUtils.setViewVisibility(mImagesLayout, View.GONE);
        } else {
            // Deferred until after layout so updateImagesLayout can read the container's real
            // width.
            mImagesLayout.post(new Runnable() {
                @Override
                public void run() {
                    updateImagesLayout(imgs);
                }
            });
        }

        String labels = qaDetailsData.getTags();
        if (TextUtils.isEmpty(labels)) {
            if (mLabelsLayout.getChildCount() > 0) {
                mLabelsLayout.removeAllViews();
            }
            ViewUtils.setViewVisibility(mLabelsLayout, View.GONE);
            ViewUtils.setViewVisibility(mItemLine1View, View.GONE);
        } else {
            // Tags arrive as one comma-separated string; a string without commas becomes a single
            // tag.
            String[] labelsData = labels.contains(",") ? labels.split(",") : new String[]{labels};
            initLabels(labelsData);
        }
    }

    /**
     * Rebuilds the image area from scratch: one image fills the width with its height capped,
     * while two or more become rows of at most three square thumbnails.
     */
    @SuppressWarnings("checkstyle:MagicNumber")
    private void updateImagesLayout(final String[] imgs) {
        if (mImagesLayout.getChildCount() > 0) {
            mImagesLayout.removeAllViews();
        }
        if (ListUtils.isEmpty(imgs)) {
            ViewUtils.setViewVisibility(mImagesLayout, View.GONE);
            return;
        }

        ViewUtils.setViewVisibility(mImagesLayout, View.VISIBLE);

        int width = mImagesLayout.getWidth();
        // If the layout has no width yet, it falls back to an unspecified measure of its content.
        if (width == 0) {
            mImagesLayout.measure(0, 0);
            width = mImagesLayout.getMeasuredWidth();
        }

        int imgsLength = imgs.length;

        if (imgsLength == 1) {
            ImageView imageView = new ImageView(mContext);
            imageView.setId(R.id.customer_view_default_id);
            // Each image view carries the whole URL array and its own index, which the click
            // handler's image-viewer jump receives through the view.
            imageView.setTag(R.id.glide_tag_second_imageView, imgs);
            imageView.setTag(R.id.glide_tag_imageView, 0);
            imageView.setOnClickListener(myDebouncingOnClickListener);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            imageView.setLayoutParams(params);

            // The value returned for the false flag is passed on as the image's maximum height.
            int imgUriHeight = DeviceUtils.getScreenWidthAndHeight(mContext, false);
            ImageLoader.displayImageHighLimit(mContext, StringUtils.join(imgs[0], "?x-oss-process=style/large"), imageView, imgUriHeight);
            mImagesLayout.addView(imageView);
        } else {
            int margin = mContext.getResources().getDimensionPixelOffset(R.dimen.standard_ss_small_margin);
            // Three thumbnails and two gaps fill the width, e.g. width 1000 and margin 20 give
            // (1000 - 40) / 3 = 320.
            int imgWidth = (width - margin * 2) / 3;

            LinearLayout childLayout = new LinearLayout(mContext);
            LinearLayout.LayoutParams childLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            childLayout.setLayoutParams(childLayoutParams);
            childLayout.setOrientation(LinearLayout.HORIZONTAL);

            mImagesLayout.addView(childLayout);

            for (int i = 0; i < imgsLength; i++) {
                String imgUri = imgs[i];
                // Empty URLs are skipped, but later images still use their original index for the
                // tag and margin.
                if (TextUtils.isEmpty(imgUri)) {
                    continue;
                }

                // A new horizontal row starts once the current one already holds three thumbnails.
                if (childLayout.getChildCount() == 3) {
                    childLayout = new LinearLayout(mContext);
                    childLayout.setLayoutParams(childLayoutParams);
                    childLayout.setOrientation(LinearLayout.HORIZONTAL);
                    mImagesLayout.addView(childLayout);
                }

                ImageView imageView = new ImageView(mContext);
                imageView.setId(R.id.customer_view_default_id);
                imageView.setTag(R.id.glide_tag_second_imageView, imgs);
                imageView.setTag(R.id.glide_tag_imageView, i);
                imageView.setOnClickListener(myDebouncingOnClickListener);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                LinearLayout.LayoutParams images_img_params = new LinearLayout.LayoutParams(imgWidth, imgWidth);
                if (i > 0) {
                    // Every third index (2, 5, 8, ...) has no right margin so its row ends flush;
                    // with the numbers above, 320+20+320+20+320 = 1000.
                    images_img_params.rightMargin = (i + 1) % 3 == 0 ? 0 : margin;
                } else {
                    images_img_params.rightMargin = margin;
                }
                images_img_params.topMargin = margin;
                imageView.setLayoutParams(images_img_params);


                ImageLoader.displayImage(mContext, StringUtils.join(imgUri, "?x-oss-process=style/list_s"), imageView, imgWidth);
                childLayout.addView(imageView);
            }
        }
    }

    /**
     * Clears old chips, then shows or hides the tag area and the separator line together, and on
     * the posted pass packs up to five chips into rows by measured width.
     */
    @SuppressWarnings("checkstyle:MagicNumber")
    private void initLabels(final String[] labelsData) {
        if (mLabelsLayout.getChildCount() > 0) {
            mLabelsLayout.removeAllViews();
        }
        if (ListUtils.isEmpty(labelsData)) {
            ViewUtils.setViewVisibility(mLabelsLayout, View.GONE);
            ViewUtils.setViewVisibility(mItemLine1View, View.GONE);
        } else {
            ViewUtils.setViewVisibility(mLabelsLayout, View.VISIBLE);
            ViewUtils.setViewVisibility(mItemLine1View, View.VISIBLE);
            mLabelsLayout.post(new Runnable() {
                @Override
                public void run() {
                    Resources res = mContext.getResources();
                    int maxWidth = mLabelsLayout.getWidth();
                    int margin = res.getDimensionPixelOffset(R.dimen.standard_s_small_margin);
                    // At most five tags are ever shown; extra entries are ignored.
                    int count = labelsData.length > 5 ? 5 : labelsData.length;

                    // Width still free in the current row, reset to maxWidth whenever a new row is
                    // started.
                    int step_width = maxWidth;

                    LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    itemParams.bottomMargin = margin;

                    LinearLayout itemLayout = new LinearLayout(mContext);
                    itemLayout.setOrientation(LinearLayout.HORIZONTAL);
                    itemLayout.setLayoutParams(itemParams);

                    mLabelsLayout.addView(itemLayout);
                    for (int i = 0; i < count; i++) {
                        String label = labelsData[i];
                        // Inflating against itemLayout without attaching gives LinearLayout
                        // params, which the casts below rely on.
                        TextView labelTextView = (TextView) mLayoutInflater.inflate(R.layout.labels_item, itemLayout, false);
                        labelTextView.setText(label);
                        labelTextView.setOnClickListener(myDebouncingOnClickListener);

                        // Natural width plus one margin is what decides whether the chip fits.
                        labelTextView.measure(0, 0);
                        int labelWidth = labelTextView.getMeasuredWidth();
                        labelWidth += margin;
                        if (labelWidth < maxWidth) {
                            if (labelWidth < step_width) {
                                // All chips but the last reserve another margin; e.g. maxWidth
                                // 600, margin 10 and a 100 px chip give 120, leaving 480.
                                labelWidth += i < count - 1 ? margin : 0;
                                step_width -= labelWidth;

                                LinearLayout.LayoutParams itemImageParams = (LinearLayout.LayoutParams) labelTextView.getLayoutParams();
                                itemImageParams.rightMargin = margin;
                                labelTextView.setLayoutParams(itemImageParams);
                            } else {
                                // start a new row and retry the same label there
                                itemLayout = new LinearLayout(mContext);
                                itemLayout.setLayoutParams(itemParams);
                                itemLayout.setOrientation(LinearLayout.HORIZONTAL);
                                mLabelsLayout.addView(itemLayout);
                                // Decrementing i makes the loop retry this tag on the fresh row;
                                // since its width is below maxWidth, which step_width now equals,
                                // the retry takes the fitting branch and cannot loop.
                                i = i - 1;
                                step_width = maxWidth;
                                continue;
                            }
                        } else {
                            // A chip at least as wide as the container gets its own new row
                            // instead of being shrunk.
                            itemLayout = new LinearLayout(mContext);
                            itemLayout.setLayoutParams(itemParams);
                            itemLayout.setOrientation(LinearLayout.HORIZONTAL);

                            mLabelsLayout.addView(itemLayout);

                            LinearLayout.LayoutParams itemImageParams = (LinearLayout.LayoutParams) labelTextView.getLayoutParams();
                            itemImageParams.rightMargin = margin;
                            labelTextView.setLayoutParams(itemImageParams);
                        }
                        itemLayout.addView(labelTextView);
                    }
                }
            });
        }
    }

    /**
     * One listener serves both image views and tag chips, switching on the view id they were
     * given.
     */
    private MyDebouncingOnClickListener myDebouncingOnClickListener = new MyDebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
            switch (view.getId()) {
                // All thumbnails share this id, so the image area and the viewer handle them as
                // one group.
                case R.id.customer_view_default_id:
                    IntentUtils intentUtils = new IntentUtils();
                    intentUtils.jumpImagesViewerPage(view);
                    break;
                // Tag chips are matched by the id of the inflated label layout's root, since that
                // root is the TextView itself.
                case R.id.labels_item_layout:
                    // Starts the search from the activity the manager reports as current rather
                    // than from mContext.
                    Activity activity = CustomerActivityManager.getInstance().getCurrentActivity();
                    Intent intent = new Intent(activity, RvCampSearchActivity.class);
                    TextView labelTextView = (TextView) view;
                    intent.putExtra("search_key_words", labelTextView.getText().toString());
                    intent.putExtra("search_label_index", 2);
                    activity.startActivity(intent);

                    break;
            }
        }
    };
}
