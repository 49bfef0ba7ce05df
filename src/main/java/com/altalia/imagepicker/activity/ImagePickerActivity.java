/*
 * Builds its whole screen in code. onCreate copies the preselected paths from ConfigManager, loads
 * paths and dates from MediaStore for each enabled media kind and sorts them, then lays out a top
 * bar above a four-column grid. The grid's cells read and change mSelected directly, and every tap
 * refreshes the done label through updateDone. ConfigManager must be filled before this activity
 * starts: onCreate reads it once for the lists, and the adapter keeps reading it on every bind and
 * tap.
 */
package com.altalia.imagepicker.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.altalia.imagepicker.ImagePicker;
import com.altalia.imagepicker.manager.ConfigManager;
import com.altalia.imagepicker.utils.MediaFileUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * The local media picker configured through ImagePicker: a grid of the device's images and/or
 * videos, newest first; a tap selects or unselects up to the maximum count (with single type,
 * images and videos are not mixed). "Done" returns RESULT_OK with the paths under
 * ImagePicker.EXTRA_SELECT_IMAGES and "type" false; "Skip" returns RESULT_OK with "type" true.
 */
public class ImagePickerActivity extends AppCompatActivity {
    private static final int SPAN_COUNT = 4;
    /**
     * Every shown path, images and videos together, in grid order after the sort in onCreate.
     */
    private final ArrayList<String> mMedia = new ArrayList<>();
    /**
     * Selected paths in tap order; when single type is on, the first entry decides the allowed
     * kind.
     */
    private final ArrayList<String> mSelected = new ArrayList<>();
    /**
     * Date added for each path in mMedia, used only by the sort; a path listed twice keeps its
     * last date.
     */
    private final HashMap<String, Long> mDates = new HashMap<>();
    private ConfigManager mConfig;
    private TextView mDoneView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mConfig = ConfigManager.getInstance();
        // The preselected paths are copied, so taps here never change the list ConfigManager
        // holds; they count toward the maximum from the start.
        if (mConfig.getImagePaths() != null) {
            mSelected.addAll(mConfig.getImagePaths());
        }
        if (mConfig.isShowImage()) {
            query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        }
        if (mConfig.isShowVideo()) {
            query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        }
        // Sorts images and videos together by date added, newest first. Every path in mMedia has a
        // date because query adds both at once. With both kinds off, the grid is empty.
        Collections.sort(mMedia, (a, b) -> Long.compare(mDates.get(b), mDates.get(a)));

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        // 12 dp in pixels, e.g. 36 at density 3; the cast drops any fraction.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        bar.setPadding(pad, pad, pad, pad);
        TextView back = barButton("✕");
        back.setOnClickListener(v -> finish());
        bar.addView(back);
        TextView title = new TextView(this);
        title.setText(mConfig.getTitle());
        title.setGravity(Gravity.CENTER);
        // Weight 1 with zero width gives the title all the space left between the buttons.
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        if (mConfig.isShowSkipButton()) {
            TextView skip = barButton("跳过");
            skip.setOnClickListener(v -> finishWith(true));
            bar.addView(skip);
        }
        mDoneView = barButton("");
        // With nothing selected the tap does nothing, so no empty selection is returned.
        mDoneView.setOnClickListener(v -> {
            if (!mSelected.isEmpty()) finishWith(false);
        });
        bar.addView(mDoneView);
        root.addView(bar);

        RecyclerView grid = new RecyclerView(this);
        grid.setLayoutManager(new GridLayoutManager(this, SPAN_COUNT));
        grid.setAdapter(new MediaAdapter());
        // Zero height with weight 1 gives the grid all the height below the bar.
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        // Shows the starting count, which includes any preselected paths.
        updateDone();
    }

    private TextView barButton(String text) {
        TextView view = new TextView(this);
        view.setText(text);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, 0, pad, 0);
        return view;
    }

    /**
     * Reads the file path and date-added columns and skips rows with an empty path. The cursor is
     * closed in finally even if reading fails, and a null cursor adds nothing.
     */
    private void query(Uri uri) {
        Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DATE_ADDED},
                null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC");
        if (cursor == null) return;
        try {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (!TextUtils.isEmpty(path)) {
                    mMedia.add(path);
                    mDates.put(path, cursor.getLong(1));
                }
            }
        } finally {
            cursor.close();
        }
    }

    private void updateDone() {
        // Shows the selected count over the maximum, e.g. 3 of 9 gives (3/9).
        mDoneView.setText("完成(" + mSelected.size() + "/" + mConfig.getMaxCount() + ")");
    }

    /** Whether the path may join the current selection. */
    private boolean canSelect(String path) {
        // Example: with maxCount 9 and 9 selected, any new path is refused; with single type on
        // and a video selected first, only videos may be added.
        if (mSelected.size() >= mConfig.getMaxCount()) return false;
        if (mConfig.isSingleType() && !mSelected.isEmpty()) {
            return MediaFileUtil.isVideoFileType(mSelected.get(0)) == MediaFileUtil.isVideoFileType(path);
        }
        return true;
    }

    private void finishWith(boolean skip) {
        Intent data = new Intent();
        data.putExtra("type", skip);
        if (!skip) {
            // A copy is sent, so the result is not tied to mSelected.
            data.putStringArrayListExtra(ImagePicker.EXTRA_SELECT_IMAGES, new ArrayList<>(mSelected));
        }
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    private class MediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Square cells a quarter of the screen width, e.g. 1080 px gives 270 px; the grid's
            // own width is not used.
            int size = parent.getResources().getDisplayMetrics().widthPixels / SPAN_COUNT;
            FrameLayout cell = new FrameLayout(parent.getContext());
            cell.setLayoutParams(new RecyclerView.LayoutParams(size, size));
            ImageView image = new ImageView(parent.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            View mark = new View(parent.getContext());
            // Black at alpha 120 of 255 dims the image while it is selected.
            mark.setBackgroundColor(Color.argb(120, 0, 0, 0));
            cell.addView(mark, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new RecyclerView.ViewHolder(cell) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final String path = mMedia.get(position);
            FrameLayout cell = (FrameLayout) holder.itemView;
            // Child 0 is the image and child 1 the mark, in the order onCreateViewHolder adds
            // them.
            ImageView image = (ImageView) cell.getChildAt(0);
            final View mark = cell.getChildAt(1);
            // Without an ImageLoader the cell stays blank but can still be selected.
            if (mConfig.getImageLoader() != null) {
                mConfig.getImageLoader().loadImage(image, path);
            }
            mark.setVisibility(mSelected.contains(path) ? View.VISIBLE : View.GONE);
            // Set on every bind so that a reused cell acts on its current path. remove returns
            // true when the path was selected, so one tap toggles; a refused select leaves the
            // mark and the list unchanged.
            cell.setOnClickListener(v -> {
                if (mSelected.remove(path)) {
                    mark.setVisibility(View.GONE);
                } else if (canSelect(path)) {
                    mSelected.add(path);
                    mark.setVisibility(View.VISIBLE);
                }
                updateDone();
            });
        }

        @Override
        public int getItemCount() {
            return mMedia.size();
        }
    }
}
