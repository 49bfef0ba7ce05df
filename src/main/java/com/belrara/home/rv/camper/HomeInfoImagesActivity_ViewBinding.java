/*
 * Binds HomeInfoImagesActivity's views, one color and one dimension to its fields, and sends
 * clicks on four views to the activity's onClick. The constructor finds each view by id under the
 * source view and wires the comment-count, thumbs-count, back and input views with debouncing
 * listeners. It then reads colorRed and text_size7 from the source's context. unbind reverses the
 * view work: it nulls each view field, detaches the four listeners kept in v1Source to v4Source,
 * and throws if it is called a second time. The color and size fields are plain ints, and unbind
 * leaves them as they are.
 */
package com.belrara.home.rv.camper;

import android.content.Context;
import android.content.res.Resources;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;

public final class HomeInfoImagesActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by the first unbind; a null value is how a repeated unbind is detected.
     */
    private HomeInfoImagesActivity mTarget;

    @UiThread
    public HomeInfoImagesActivity_ViewBinding(HomeInfoImagesActivity target) {
        // Searches from the window's decor view, so each required id may sit anywhere in the
        // activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeInfoImagesActivity_ViewBinding(HomeInfoImagesActivity target, View source) {
        this.mTarget = target;
        target.mVirStatusBar = Utils.findRequiredView(source, R.id.virtual_status_bar, "field 'mVirStatusBar'");
        target.mImagesIndexTextView = Utils.findRequiredViewAsType(source, R.id.home_info_images_page_index_textView, "field 'mImagesIndexTextView'", TextView.class);
        target.mImagesTitleTextView = Utils.findRequiredViewAsType(source, R.id.home_info_images_title_textView, "field 'mImagesTitleTextView'", TextView.class);
        target.mContentTextView = Utils.findRequiredViewAsType(source, R.id.home_info_images_content_textView, "field 'mContentTextView'", TextView.class);
        // The comment and thumbs counters are both bound fields and click sources, so each one is
        // found once and then cast to TextView.
        View commentNumTextView = Utils.findRequiredView(source, R.id.home_info_images_comment_num_textView, "field 'mCommentNumTextView' and method 'onClick'");
        target.mCommentNumTextView = Utils.castView(commentNumTextView, R.id.home_info_images_comment_num_textView, "field 'mCommentNumTextView'", TextView.class);
        v1Source = commentNumTextView;
        commentNumTextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v1Source) {
                target.onClick(v1Source);
            }
        });
        View thumbsNumTextView = Utils.findRequiredView(source, R.id.home_info_images_thumbs_num_textView, "field 'mThumbsNumTextView' and method 'onClick'");
        target.mThumbsNumTextView = Utils.castView(thumbsNumTextView, R.id.home_info_images_thumbs_num_textView, "field 'mThumbsNumTextView'", TextView.class);
        v2Source = thumbsNumTextView;
        thumbsNumTextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v2Source) {
                target.onClick(v2Source);
            }
        });
        target.mBottomOptionsLayout = Utils.findRequiredView(source, R.id.home_info_images_bottom_options_layout, "field 'mBottomOptionsLayout'");
        target.mReplyViewStub = Utils.findRequiredViewAsType(source, R.id.home_info_images_reply_viewStub, "field 'mReplyViewStub'", ViewStub.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.home_info_images_viewer_multi_viewPager, "field 'mViewPager'", ViewPager.class);
        // The back and input views serve only as click sources; they are referenced only through
        // v3Source and v4Source.
        View backView = Utils.findRequiredView(source, R.id.title_layout_left_imageView, "method 'onClick'");
        v3Source = backView;
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v3Source) {
                target.onClick(v3Source);
            }
        });
        View inputView = Utils.findRequiredView(source, R.id.home_info_images_input_textView, "method 'onClick'");
        v4Source = inputView;
        inputView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v4Source) {
                target.onClick(v4Source);
            }
        });
        // The resource values come from the source view's context; mTextBigSize is the whole-pixel
        // size that getDimensionPixelSize returns for text_size7.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.mColorRed = ContextCompat.getColor(context, R.color.colorRed);
        target.mTextBigSize = res.getDimensionPixelSize(R.dimen.text_size7);
    }

    @Override
    public void unbind() {
        HomeInfoImagesActivity target = this.mTarget;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        mTarget = null;
        target.mVirStatusBar = null;
        target.mImagesIndexTextView = null;
        target.mImagesTitleTextView = null;
        target.mContentTextView = null;
        target.mCommentNumTextView = null;
        target.mThumbsNumTextView = null;
        target.mBottomOptionsLayout = null;
        target.mReplyViewStub = null;
        target.mViewPager = null;
        // Each listener is cleared before its view is dropped, so the view no longer holds the
        // anonymous listener that captures the target.
        v1Source.setOnClickListener(null);
        v1Source = null;
        v2Source.setOnClickListener(null);
        v2Source = null;
        v3Source.setOnClickListener(null);
        v3Source = null;
        v4Source.setOnClickListener(null);
        v4Source = null;
    }

    /**
     * Views holding the four listeners, in bind order: comment count, thumbs count, back, input.
     */
    private View v1Source;
    private View v2Source;
    private View v3Source;
    private View v4Source;
}
