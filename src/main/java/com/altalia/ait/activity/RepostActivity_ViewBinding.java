/*
 * Connects RepostActivity to its layout and stores the title image, mention edit field, emoji
 * view, title text, repost preview views and camp summary views on the activity. Clicks on the
 * title-left image, the emoji toggle and the ait image all go to the single onViewClick handler.
 * It also loads one color and three pixel sizes from resources. unbind clears the view fields and
 * listeners and may run only once.
 */
package com.altalia.ait.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bobomee.android.mentions.edit.MentionEditText;
import com.altalia.emoji.ui.EmojiView;
import com.altalia.main.R;
import com.altalia.ui.utils.CTextView;

public class RepostActivity_ViewBinding implements Unbinder {
    /**
     * Activity being populated; null after unbind, which makes a repeated unbind throw.
     */
    private RepostActivity target;

    /**
     * The three click targets are remembered so unbind can remove their listeners; aitImageView
     * has no matching activity field.
     */
    private View titleLeftImageView;
    private View emojiCheckImageView;
    private View aitImageView;

    public RepostActivity_ViewBinding(RepostActivity target) {
        // Binds against the window's decor view, so all ids below must exist somewhere in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    public RepostActivity_ViewBinding(final RepostActivity target, View source) {
        this.target = target;

        View view;
        // The title-left image is both stored and clickable, so it is looked up untyped, cast for
        // the field, and the raw view takes the listener; onViewClick tells the three click
        // sources apart by id.
        view = Utils.findRequiredView(source, R.id.title_layout_left_imageView, "field 'titleLeftImage' and method 'onViewClick'");
        target.titleLeftImage = Utils.castView(view, R.id.title_layout_left_imageView, "field 'titleLeftImage'", ImageView.class);
        titleLeftImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.mRepostEdit = Utils.findRequiredViewAsType(source, R.id.repost_edit, "field 'mRepostEdit'", MentionEditText.class);
        target.mEmojiView = Utils.findRequiredViewAsType(source, R.id.emoji_view, "field 'mEmojiView'", EmojiView.class);
        view = Utils.findRequiredView(source, R.id.emoji_check_image, "field 'mEmojiCheckImage' and method 'onViewClick'");
        target.mEmojiCheckImage = Utils.castView(view, R.id.emoji_check_image, "field 'mEmojiCheckImage'", ImageView.class);
        emojiCheckImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_layout_title_textView, "field 'mTitleText'", CTextView.class);
        // Stored as a plain View with no class check, so any view type with this id is accepted.
        target.mRepostContentLayout = Utils.findRequiredView(source, R.id.repost_content_layout, "field 'mRepostContentLayout'");
        target.contentImage = Utils.findRequiredViewAsType(source, R.id.content_image, "field 'contentImage'", ImageView.class);
        target.userNickname = Utils.findRequiredViewAsType(source, R.id.user_nickname, "field 'userNickname'", TextView.class);
        // This id comes from the com.telnono.lib resource class, not from the app's R. Moving
        // content_text into the app layout would mean changing this reference.
        target.contentText = Utils.findRequiredViewAsType(source, com.telnono.lib.R.id.content_text, "field 'contentText'", TextView.class);
        target.playImage = Utils.findRequiredViewAsType(source, R.id.video_play_image, "field 'playImage'", ImageView.class);
        target.mCampInfoMainLayout = Utils.findRequiredView(source, R.id.camp_simple_info_main_layout, "field 'mCampInfoMainLayout'");
        target.mCampImageView = Utils.findRequiredViewAsType(source, R.id.camp_simple_info_item_imageView, "field 'mCampImageView'", ImageView.class);
        target.mCampNameTextView = Utils.findRequiredViewAsType(source, R.id.camp_simple_info_item_name_textView, "field 'mCampNameTextView'", TextView.class);
        target.mCampRatingBar = Utils.findRequiredViewAsType(source, R.id.camp_simple_info_item_ratingBar, "field 'mCampRatingBar'", RatingBar.class);
        target.mPriceTextView = Utils.findRequiredViewAsType(source, R.id.camp_simple_info_item_info1_textView, "field 'mPriceTextView'", TextView.class);
        target.mScaleMainLayout = Utils.findRequiredView(source, R.id.camp_simple_info_item_scale_main_layout, "field 'mScaleMainLayout'");
        target.mCampScaleImageView = Utils.findRequiredViewAsType(source, R.id.camp_simple_info_item_scale_imageView, "field 'mCampScaleImageView'", ImageView.class);
        target.mCampScaleTextView = Utils.findRequiredViewAsType(source, R.id.camp_simple_info_item_scale_textView, "field 'mCampScaleTextView'", TextView.class);
        target.deleteView = Utils.findRequiredView(source, R.id.delete_view, "field 'deleteView'");
        // ait_image exists only as a click target, so a missing id still throws but nothing is
        // stored on the activity.
        view = Utils.findRequiredView(source, R.id.ait_image, "method 'onViewClick'");
        aitImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });

        // The color is resolved through ContextCompat with this context, so it reflects that
        // context's theme.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.colorWhite = ContextCompat.getColor(context, R.color.colorWhite);
        // getDimensionPixelSize converts the dimension to whole pixels for the screen density,
        // rounding, so these fields hold pixels rather than dp values.
        target.viewSize16 = res.getDimensionPixelSize(R.dimen.standard_margin);
        target.viewSize32 = res.getDimensionPixelSize(R.dimen.standard_xxx_big_margin);
        target.viewSize60 = res.getDimensionPixelSize(R.dimen.standard_xxx_large_margin);
    }

    @Override
    public void unbind() {
        RepostActivity target = this.target;
        // Fails fast on a second unbind instead of dereferencing cleared state.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only reference fields are nulled; colorWhite and the three sizes are ints and keep their
        // values.
        target.titleLeftImage = null;
        target.mRepostEdit = null;
        target.mEmojiView = null;
        target.mEmojiCheckImage = null;
        target.mTitleText = null;
        target.mRepostContentLayout = null;
        target.contentImage = null;
        target.userNickname = null;
        target.contentText = null;
        target.playImage = null;
        target.mCampInfoMainLayout = null;
        target.mCampImageView = null;
        target.mCampNameTextView = null;
        target.mCampRatingBar = null;
        target.mPriceTextView = null;
        target.mScaleMainLayout = null;
        target.mCampScaleImageView = null;
        target.mCampScaleTextView = null;
        target.deleteView = null;

        // Removing listeners before dropping the references stops a queued click from reaching the
        // activity after unbind.
        titleLeftImageView.setOnClickListener(null);
        titleLeftImageView = null;
        emojiCheckImageView.setOnClickListener(null);
        emojiCheckImageView = null;
        aitImageView.setOnClickListener(null);
        aitImageView = null;
    }
}
