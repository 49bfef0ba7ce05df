/*
 * Static helpers for views. The setters accept null views and compare before writing, so repeating
 * a call with the same value does nothing. The other helpers cover geometry, fonts, the soft
 * keyboard, input fields, tab margins, a user label and the image grid of a feed item. No state is
 * held here: the password toggle keeps its state in the eye view's tag, and the grid keeps its
 * state in the tags of the views it creates.
 */
package com.altalia.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.altalia.glide.image.ImageLoader;
import com.altalia.main.R;
import com.altalia.response.bean.AuthorData;
import com.altalia.ui.utils.CRadioButton;
import com.altalia.ui.utils.RoundImageView;
import com.google.android.material.tabs.TabLayout;

/**
 * Small view helpers: null-safe visibility/state setters (each only touches the view when the
 * value changes), soft keyboard, and the image grid of a feed item.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static void setViewVisibility(View view, int visibility) {
        if (view != null && view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }

    public static void setVisibility(View view, int visibility) {
        // Same as setViewVisibility.
        setViewVisibility(view, visibility);
    }

    public static boolean isViewVisibility(View view) {
        // False for null, and for both INVISIBLE and GONE.
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    public static void setEnabled(View view, boolean enabled) {
        if (view != null && view.isEnabled() != enabled) {
            view.setEnabled(enabled);
        }
    }

    public static void setActivated(View view, boolean activated) {
        if (view != null && view.isActivated() != activated) {
            view.setActivated(activated);
        }
    }

    public static void setChecked(CRadioButton button, boolean checked) {
        if (button != null && button.isChecked() != checked) {
            button.setChecked(checked);
        }
    }

    public static void setMargin(View view, int left, int top, int right, int bottom) {
        // Only views whose layout params support margins are changed; views without params, or
        // with other params, are left alone.
        if (view == null || !(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        lp.setMargins(left, top, right, bottom);
        // Setting the params back requests a new layout so the margins take effect.
        view.setLayoutParams(lp);
    }

    public static void setPadding(View view, int left, int top, int right, int bottom) {
        if (view != null) {
            // Replaces all four paddings, whereas addPadding adds to them.
            view.setPadding(left, top, right, bottom);
        }
    }

    /** Adds to the view's current padding. */
    public static void addPadding(View view, int left, int top, int right, int bottom) {
        if (view != null) {
            // For example, a top padding of 8 with 24 added gives 32. Repeated calls keep adding,
            // so it should run once per view.
            view.setPadding(view.getPaddingLeft() + left, view.getPaddingTop() + top,
                    view.getPaddingRight() + right, view.getPaddingBottom() + bottom);
        }
    }

    /** The view's rectangle in screen coordinates, to test a touch's raw position against. */
    public static RectF calcViewScreenLocation(View view) {
        int[] location = new int[2];
        // Before layout, width and height are 0, which gives an empty rectangle at the view's
        // position.
        view.getLocationOnScreen(location);
        return new RectF(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }

    /** The activity a view lives in, unwrapping context wrappers; its context otherwise. */
    public static Context getContext(View view) {
        Context context = view.getContext();
        // Walks base contexts until it reaches an Activity or a non-wrapper. When no activity is
        // found, it returns the view's own context, not the last one unwrapped.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? context : view.getContext();
    }

    /** The descent of a font of the given pixel size, rounded up. */
    public static int getFontDescent(int textSize) {
        Paint paint = new Paint();
        paint.setTextSize(textSize);
        // Descent is measured below the baseline; for example, a descent of 8.3 px returns 9.
        return (int) Math.ceil(paint.getFontMetrics().descent);
    }

    public static void hideSoftKeyboard(EditText editText) {
        if (editText == null) return;
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public static void showSoftKeyboard(EditText editText) {
        if (editText == null) return;
        // Focusability is forced on first, because requestFocus has no effect on a view that
        // cannot take focus.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT marks the request as not made directly by the user, so the system may
        // decline to show the keyboard.
        if (imm != null) imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /** The clear button shows while the field has focus and holds text. */
    public static void showOrHideClearView(View clearView, EditText editText, boolean hasFocus) {
        // A null text counts as empty.
        boolean show = hasFocus && editText.getText() != null && editText.getText().length() > 0;
        setViewVisibility(clearView, show ? View.VISIBLE : View.GONE);
    }

    /** The eye's tag holds whether the password is shown; each call toggles it. */
    public static void showOrHidePassword(ImageView eyeView, EditText editText) {
        // An unset tag reads as hidden, so the first call shows the password.
        boolean shown = Boolean.TRUE.equals(eyeView.getTag());
        shown = !shown;
        eyeView.setTag(shown);
        // The eye's selected state mirrors the shown flag.
        eyeView.setSelected(shown);
        editText.setTransformationMethod(shown ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        // Puts the cursor back at the end of the text after the switch.
        editText.setSelection(editText.getText().length());
    }

    /** Narrows the tab indicator by giving each tab the margin on both sides. */
    public static void changeUpIndicatorWidth(TabLayout tabLayout, int margin) {
        if (tabLayout == null || tabLayout.getChildCount() == 0) return;
        // Takes the TabLayout's first child as the container of the tab views, and tabs whose
        // params are not LinearLayout params are skipped.
        ViewGroup strip = (ViewGroup) tabLayout.getChildAt(0);
        for (int i = 0; i < strip.getChildCount(); i++) {
            View tab = strip.getChildAt(i);
            if (tab.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tab.getLayoutParams();
                lp.leftMargin = margin;
                lp.rightMargin = margin;
                tab.setLayoutParams(lp);
            }
        }
        tabLayout.invalidate();
    }

    /** The owner label beside a user's name (brand and model); hidden for users who are not owners. */
    public static void setRvUserInfo(AuthorData author, TextView labelView) {
        // A null author or a non-owner hides the label.
        if (author == null || !author.getIsrv()) {
            setViewVisibility(labelView, View.GONE);
            return;
        }
        // Missing brand or model names are joined as empty strings. If both are missing,
        // getDefault_rv supplies the label, and if that is also empty the label is hidden.
        String label = StringUtils.join(TextUtils.isEmpty(author.getBrand_name()) ? "" : author.getBrand_name(),
                TextUtils.isEmpty(author.getRv_type_name()) ? "" : author.getRv_type_name());
        if (TextUtils.isEmpty(label)) {
            label = author.getDefault_rv();
        }
        if (TextUtils.isEmpty(label)) {
            setViewVisibility(labelView, View.GONE);
            return;
        }
        labelView.setText(label);
        setViewVisibility(labelView, View.VISIBLE);
    }

    /**
     * Fills the layout with a post's images: one image or an album as one wide 16:9 image, more
     * as rows of three. Each image view carries the item under R.id.glide_tag_second_imageView
     * and its index under R.id.glide_tag_imageView for the click listener.
     */
    public static void createImagesUI(LinearLayout layout, String[] images, int margin, boolean isAlbum,
                                      Object data, View.OnClickListener listener) {
        // Nothing is added for a null layout or an empty image array. Existing children are never
        // removed, so refilling without clearing appends a second grid.
        if (layout == null || ListUtils.isEmpty(images)) return;
        Context ctx = layout.getContext();
        Resources res = ctx.getResources();
        // Sizing starts from the full screen width, and the margin is taken off both sides.
        int maxWidth = DeviceUtils.getScreenWidthAndHeight(ctx, true);
        int length = images.length;
        // In album mode only the first image is shown, even when there are several.
        if (length == 1 || isAlbum) {
            maxWidth -= margin * 2;
            RoundImageView imageView = new RoundImageView(ctx);
            imageView.setId(R.id.customer_view_default_id);
            imageView.setTag(R.id.glide_tag_second_imageView, data);
            imageView.setTag(R.id.glide_tag_imageView, 0);
            imageView.setOnClickListener(listener);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // 0.5625 is 9/16. For example, a 1080 px screen with a margin of 30 gives a 1020 × 573
            // image.
            imageView.setLayoutParams(new LinearLayout.LayoutParams(maxWidth, (int) (maxWidth * 0.5625f)));
            int height = DeviceUtils.getScreenWidthAndHeight(ctx, false);
            // The style suffix is appended to the image URL, and the screen height is passed as
            // the load limit.
            ImageLoader.displayImageHighLimit(ctx, StringUtils.join(images[0], "?x-oss-process=style/list_m"), imageView, height);
            layout.addView(imageView);
            return;
        }
        // This gap is used both between the cells of a row and between rows.
        int gap = res.getDimensionPixelOffset(R.dimen.standard_big_line_size);
        // Three cells and two gaps fit between the side margins. For example, width 1080, margin
        // 30 and gap 12 give (1080 - 84) / 3 = 332 px per cell, with a height of 332 × 0.69 = 229.
        int size = (maxWidth - (margin + gap) * 2) / 3;
        int height = (int) (size * 0.69f);
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout row = null;
        for (int i = 0; i < length; i++) {
            String image = images[i];
            // Empty URLs are skipped without taking a cell, but i still counts them, so the index
            // tag matches the position in images.
            if (TextUtils.isEmpty(image)) continue;
            // A new row starts after every three placed images; for example, seven images make
            // rows of 3, 3 and 1.
            if (row == null || row.getChildCount() == 3) {
                row = new LinearLayout(ctx);
                row.setLayoutParams(rowParams);
                row.setOrientation(LinearLayout.HORIZONTAL);
                layout.addView(row);
            }
            ImageView imageView = new ImageView(ctx);
            imageView.setId(R.id.customer_view_default_id);
            imageView.setTag(R.id.glide_tag_second_imageView, data);
            imageView.setTag(R.id.glide_tag_imageView, i);
            imageView.setOnClickListener(listener);
            // FIT_XY stretches each image to the cell's 0.69 aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, height);
            // The third cell of a row gets no right margin, so the row ends without a trailing
            // gap.
            lp.rightMargin = row.getChildCount() == 2 ? 0 : gap;
            // This runs after the current row has been added. In the first row the layout holds
            // one child, so those cells get no top margin; every later row's cells get the gap.
            if (layout.getChildCount() > 1) lp.topMargin = gap;
            imageView.setLayoutParams(lp);
            ImageLoader.displayImage(ctx, StringUtils.join(image, "?x-oss-process=style/list_s"), imageView, size, height);
            row.addView(imageView);
        }
    }
}
