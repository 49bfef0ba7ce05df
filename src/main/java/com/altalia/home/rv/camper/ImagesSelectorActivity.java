/*
 * Lets the user pick images from the device's external image store, shown in a four-column grid
 * that loads newest-first in pages of 40. Each page is queried on a background task and appended
 * to the adapter when it finishes. Selection state lives in each ImagesSelectorData.isChecked and
 * in the running total mSelectedCount. Both are updated by the checkbox listener and by
 * ImageCheckedEvent posts handled on the main thread, and both paths refresh the title button and
 * the bottom button. The title's right button returns the checked paths to the caller, and the
 * bottom button opens ImagesViewerActivity with them.
 */
package com.altalia.home.rv.camper;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindInt;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.base.adapter.BaseRecyclerAdapter;
import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.base.ui.BaseActivity;
import com.altalia.common.event.ImageCheckedEvent;
import com.altalia.main.R;
import com.altalia.recyclerview.decorate.SpaceItemDecoration;
import com.altalia.ui.utils.CustomerRefreshBottom;
import com.altalia.utils.ClickGuard;
import com.altalia.utils.ColorUtils;
import com.altalia.utils.MyAsyncTask;
import com.altalia.utils.SafeClickListener;
import com.altalia.utils.ScreenUtils;
import com.altalia.utils.StringUtils;
import com.altalia.utils.ToastUtils;
import com.altalia.viewholder.ImagesSelectorViewHolder;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own load-task listener, so onDoInBackground runs the query and onPostExecute
 * consumes its result.
 */
public final class ImagesSelectorActivity extends BaseActivity implements View.OnClickListener, MyAsyncTask.OnAsyncTaskListener {
    private static final String TAG = "ImagesSelectorActivity";
    private static final int SPAN_COUNT = 4;
    /**
     * Rows per query. It is also the test for whether another page exists.
     */
    private static final int PAGE_SIZE = 40;

    /**
     * Intent key for the caller's selection limit, read in initData.
     */
    public static final String EXTRA_MAX_IMAGE_SELECTED = "max_image_selected";
    /**
     * Result key for the ArrayList<String> of checked image paths.
     */
    public static final String EXTRA_IMAGES_SELECTED = "images_selected";

    @BindView(R.id.common_refresh_layout)
    TwinklingRefreshLayout mRefreshLayout;
    @BindView(R.id.common_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.bottom_view)
    ViewStub mBottomView;

    @BindDimen(R.dimen.text_size3)
    int mTextSize3;
    @BindColor(R.color.black_gray_text_selector)
    int mBlackGrayTextColor;
    /**
     * Default limit used when the caller passes none. It also decides which limit toast is shown.
     */
    @BindInt(R.integer.max_image_selected)
    int mMaxImageSelected;
    @BindString(R.string.finish_str)
    String mSelectedStr;
    @BindString(R.string.slash_joint_str)
    String mSlashJointStr;

    private CustomerRefreshBottom mBottomLoadingView;
    private MyAsyncTask mLoadTask;
    private TextView mBottomTextView;
    /**
     * Zero-based page index. The next query's offset is PAGE_SIZE * mPage.
     */
    private int mPage = 0;
    private boolean mHasMoreData;

    /**
     * Effective cap on checked images for this screen.
     */
    private int mSelectionLimit;
    private int mItemSize;
    /**
     * Must match the number of isChecked items, because the confirm loop stops once it has
     * collected this many paths.
     */
    private int mSelectedCount;
    private TextView mRightTitleTextView;
    /**
     * Created on the first preview click and reused on later clicks, with its path list replaced
     * each time.
     */
    private ImagesViewerActivity.ImagesInfo mImagesViewerData;
    private ClickGuard mClickGuard = new ClickGuard();


    /**
     * One grid cell: the image file path and whether the user has checked it.
     */
    public static class ImagesSelectorData {
        public String imagePath;
        public boolean isChecked;
    }

    /**
     * Called after a checkbox toggles. It enforces the limit and keeps the count, the item flag
     * and the title in step.
     */
    private OnImagesSelectorListener mItemCheckListener = new OnImagesSelectorListener() {
        @Override
        public void onImageSelected(View checkView) {
            CheckBox checkBox = (CheckBox) checkView;
            boolean checked = checkBox.isChecked();
            if (checked) {
                // Example: with a limit of 9 and 9 already checked, checking a tenth box unchecks
                // it again, shows a toast and leaves the count at 9.
                if (mSelectedCount == mSelectionLimit) {
                    checkBox.setChecked(false);
                    // Chooses one message when the limit equals the resource default and another
                    // when the caller set a different limit. The limit is formatted into either
                    // one.
                    int tips = mMaxImageSelected == mSelectionLimit
                            ? R.string.most_optional_nine_pics_str : R.string.most_optional_less_nine_pics_str;
                    ToastUtils.showToast(StringUtils.format(
                            checkView.getContext().getApplicationContext().getResources().getString(tips), mSelectionLimit), Toast.LENGTH_LONG);
                    return;
                }
                mSelectedCount++;
            } else {
                mSelectedCount--;
            }
            // The bottom button is enabled only while at least one image is checked.
            mBottomTextView.setEnabled(mSelectedCount == 0 ? false : true);
            checkBox.setChecked(checked);
            // The item view's tag must be the ImagesSelectorData it shows, or this cast fails.
            ImagesSelectorData imageItem = (ImagesSelectorData) checkView.getTag();
            imageItem.isChecked = checked;
            ImagesSelectorAdapter adapter = (ImagesSelectorAdapter) mRecyclerView.getAdapter();
            // Rebinds the whole grid so the cells reflect the updated flag.
            adapter.notifyDataSetChanged();
            updateSelectedCount();
        }
    };

    /**
     * Enables the title button when the count is above zero. Its text is mSelectedStr followed by
     * mSlashJointStr formatted with the count and the limit, for example 3 and 9. It needs
     * mRightTitleTextView, which initView sets.
     */
    private void updateSelectedCount() {
        mRightTitleTextView.setEnabled(mSelectedCount > 0);
        mRightTitleTextView.setText(StringUtils.concat(mSelectedStr, StringUtils.format(mSlashJointStr, mSelectedCount, mSelectionLimit)));
    }


    public interface OnImagesSelectorListener {
        void onImageSelected(View checkView);
    }

    @Override
    public void initData() {
        // Falls back to the bound resource integer when the intent has no limit.
        mSelectionLimit = getIntent().getIntExtra(EXTRA_MAX_IMAGE_SELECTED, mMaxImageSelected);
    }

    @Override
    protected void onDestroy() {
        // Cancels any in-flight page load and drops the reference before teardown.
        if (mLoadTask != null) {
            mLoadTask.cancelTask();
            mLoadTask = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Enabled before super.onCreate runs the base setup. updateImagesSelectedStatus depends on
        // event bus delivery.
        enableEventBus();
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_common_refresh_layout;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.title_layout_title_textView)).setText(R.string.images_selector_str);
        ((ViewStub) findViewById(R.id.title_layout_right_viewStub)).inflate();
        // This view exists only after the right stub above has been inflated.
        mRightTitleTextView = (TextView) findViewById(R.id.common_title_right_textView);
        mRightTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize3);
        mRightTitleTextView.setTextColor(ColorUtils.getColor(this, R.color.colorCommonBlack));
        mRightTitleTextView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                // Confirm: collects the checked paths in grid order, sets them as the OK result,
                // and closes the screen.
                ImagesSelectorAdapter adapter = (ImagesSelectorAdapter) mRecyclerView.getAdapter();
                ArrayList<ImagesSelectorData> datas = adapter.getData();
                ArrayList<String> paths = new ArrayList<>();
                final int datasSize = datas.size();
                ImagesSelectorData item;
                for (int i = 0; i < datasSize; i++) {
                    item = datas.get(i);
                    if (item.isChecked) {
                        paths.add(item.imagePath);
                        // Stops scanning once every counted selection has been found, so later
                        // pages are not walked.
                        if (paths.size() == mSelectedCount) {
                            break;
                        }
                    }
                }
                Intent intent = new Intent();
                intent.putStringArrayListExtra(EXTRA_IMAGES_SELECTED, paths);
                setResult(RESULT_OK, intent);
                onBackPressed();
            }
        });
        // Sets the initial title, for example 0 of the limit, with the button disabled.
        updateSelectedCount();
        mBottomView.inflate();
        mBottomTextView = (TextView) findViewById(R.id.common_bottom_textView);
        mBottomTextView.setTextColor(mBlackGrayTextColor);
        mBottomTextView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                // Preview: sends every checked path to ImagesViewerActivity along with a flag
                // telling it to show a title.
                if (mImagesViewerData == null) {
                    mImagesViewerData = new ImagesViewerActivity.ImagesInfo();
                }
                ImagesSelectorAdapter adapter = (ImagesSelectorAdapter) mRecyclerView.getAdapter();
                ArrayList<ImagesSelectorData> datas = adapter.getData();
                ArrayList<String> paths = new ArrayList<>();
                final int datasSize = datas.size();
                ImagesSelectorData item;
                for (int i = 0; i < datasSize; i++) {
                    item = datas.get(i);
                    if (item.isChecked) {
                        paths.add(item.imagePath);
                    }
                }
                mImagesViewerData.setImagesUrl(paths);
                Intent intent = new Intent(ImagesSelectorActivity.this, ImagesViewerActivity.class);
                intent.putExtra("images_url_data", mImagesViewerData);
                intent.putExtra("has_title", true);
                startActivity(intent);
            }
        });
        // Every cell is mItemSize wide, so the grid does not change size when items are added.
        mRecyclerView.setHasFixedSize(true);
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(this, SPAN_COUNT);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        // Only pull-up load-more is allowed. Pull-down refresh and overscroll are turned off.
        mRefreshLayout.setEnableLoadmore(true);
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableOverScroll(false);
        mBottomLoadingView = new CustomerRefreshBottom();
        mRefreshLayout.setBottomView(mBottomLoadingView);
        final int space = getResources().getDimensionPixelSize(R.dimen.standard_micro_margin);
        // Cell size is the screen width divided by the span count, for example 1080 px / 4 = 270
        // px.
        mItemSize = ScreenUtils.getScreenWidth(this, true) / SPAN_COUNT;
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(space, SPAN_COUNT));
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // After a short page there is nothing left. The toast is shown and the loading
                // footer is closed without querying again.
                if (!mHasMoreData) {
                    ToastUtils.showToast(R.string.no_more_data_str, Toast.LENGTH_LONG);
                    mRefreshLayout.finishLoadmore();
                } else {
                    loadImages();
                }
            }
        });
        // Shows a loader and starts the first page, which is page 0 at offset 0.
        showLoadingView();
        loadImages();
    }

    /**
     * Cancels any earlier task first, so only one query is pending. The new task calls back
     * onDoInBackground and then onPostExecute on this activity.
     */
    private void loadImages() {
        if (mLoadTask != null) {
            mLoadTask.cancelTask();
            mLoadTask = null;
        }
        mLoadTask = new MyAsyncTask(this);
        mLoadTask.execute();
    }

    @Override
    public Object onDoInBackground(Object[] params) {
        // Paging is written into the sort clause. For example, when mPage is 2 this gives
        // DATE_TAKEN DESC limit 40 offset 80.
        final String sortOrder = StringUtils.concat(MediaStore.Images.Media.DATE_TAKEN, " DESC limit ", PAGE_SIZE, " offset ", PAGE_SIZE * mPage);
        final String[] projection = new String[]{MediaStore.Images.Media.DATA};
        final String selection = "";
        // Only the DATA column, the file path, is read from the external image store.
        final Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection, null, sortOrder);
        // With no cursor there is no page. onPostExecute receives null and mHasMoreData is left
        // unchanged.
        if (cursor == null) {
            return null;
        }
        final int dataNum = cursor.getCount();
        //返回满一页时才认为还有更多数据
        mHasMoreData = dataNum == PAGE_SIZE;
        if (mHasMoreData) {
            // The page index advances only after a full page. A short page leaves it where it is,
            // and mHasMoreData stops further loads.
            mPage++;
        }
        // Sized to the row count so the list does not grow while rows are copied.
        final ArrayList<ImagesSelectorData> items = new ArrayList<>(dataNum);
        while (cursor.moveToNext()) {
            final String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            ImagesSelectorData item = new ImagesSelectorData();
            item.imagePath = path;
            items.add(item);
        }
        // Closed once every row has been copied into items.
        cursor.close();
        return items;
    }

    @OnClick(R.id.title_layout_left_imageView)
    @Override
    public void onClick(View v) {
        // Ignores a second click that arrives too quickly.
        if (mClickGuard.isFastDoubleClick()) {
            return;
        }
        int viewId = v.getId();
        switch (viewId) {
            // The left title image is the only view routed here, and it goes back.
            case R.id.title_layout_left_imageView:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onPostExecute(Object result) {
        // Hides both the initial loader and the load-more footer, whichever one was showing.
        hideLoadingView();
        mRefreshLayout.finishLoadmore();
        ImagesSelectorAdapter adapter = (ImagesSelectorAdapter) mRecyclerView.getAdapter();
        // The adapter is created when the first page arrives. Later pages reuse it.
        if (adapter == null) {
            adapter = new ImagesSelectorAdapter(ImagesSelectorActivity.this, mItemSize, mItemCheckListener);
            mRecyclerView.setAdapter(adapter);
        }
        // Appends this page after the rows already shown.
        adapter.addData((ArrayList<ImagesSelectorData>) result);
    }

    /**
     * Applies a check change made on another screen to the image with the same path, then
     * refreshes the count and the title.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateImagesSelectedStatus(ImageCheckedEvent event) {
        boolean isSelected = event.checked;
        String path = event.imageUrl;
        if (isSelected) {
            mSelectedCount++;
        } else {
            mSelectedCount--;
        }
        mBottomTextView.setEnabled(mSelectedCount == 0 ? false : true);
        //update datas
        ImagesSelectorAdapter adapter = (ImagesSelectorAdapter) mRecyclerView.getAdapter();
        ArrayList<ImagesSelectorData> datas = adapter.getData();
        final int datasSize = datas.size();
        ImagesSelectorData item;
        for (int i = 0; i < datasSize; i++) {
            item = datas.get(i);
            // Only the first item whose path matches is updated, and the grid is rebound only when
            // a match is found.
            if (TextUtils.equals(path, item.imagePath)) {
                item.isChecked = isSelected;
                adapter.notifyDataSetChanged();
                break;
            }
        }
        updateSelectedCount();
    }


    /**
     * Grid adapter that creates an ImagesSelectorViewHolder for each cell, passing it the cell
     * size and the check listener.
     */
    private static class ImagesSelectorAdapter extends BaseRecyclerAdapter<ImagesSelectorData, BaseViewHolder<ImagesSelectorData>> {
        private int mItemSize;
        private OnImagesSelectorListener mCheckListener;

        public ImagesSelectorAdapter(Context context, int itemSize, OnImagesSelectorListener listener) {
            super(context);
            mItemSize = itemSize;
            mCheckListener = listener;
        }

        protected BaseViewHolder<ImagesSelectorData> createViewHolder(View itemView, int viewType) {
            // Every holder shares the activity's listener, so all toggles go through
            // onImageSelected.
            return new ImagesSelectorViewHolder(itemView, mItemSize, mCheckListener);
        }

        @Override
        protected int getContentLayoutId(int viewType) {
            return R.layout.images_selector_item;
        }
    }

}
