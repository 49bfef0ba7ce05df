/*
 * Keeps one adapter list of picture cells followed by an add cell. Tapping the add cell opens a
 * picker limited to the remaining slots. The chosen paths queue in mPendingPaths and upload one at
 * a time through the presenter. Each result or error removes its path and starts the next upload,
 * and a successful result inserts the returned filename just before the add cell. Deletions arrive
 * as event-bus events, and confirming collects the picture cells' paths in their current order.
 */
package com.altalia.usedcar.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.base.adapter.BaseRecyclerAdapter;
import com.altalia.base.mvp.MVPBaseActivity;
import com.altalia.base.response.CommonListResponse;
import com.altalia.main.R;
import com.altalia.mvp.inter.UploadImageInter;
import com.altalia.other.utils.FToastUtils;
import com.altalia.response.bean.UploadImgData;
import com.altalia.response.usedcar.UsedCarImageData;
import com.altalia.ui.utils.UploadPic;
import com.altalia.usedcar.UsedCarTouchHelperCallBack;
import com.altalia.usedcar.presenter.UsedCarChooseImagePresenter;
import com.altalia.usedcar.viewholder.PublishUsedCarImageViewHolder;
import com.altalia.utils.AntiShake;
import com.altalia.utils.ListUtils;
import com.altalia.utils.NetWorkUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.UUID;

/**
 * Pictures of a used car being published: those passed in "image" (urls), then the ones picked
 * here, each uploaded as it is picked. The "add" cell stays last; pictures can be dragged into
 * order or deleted. Confirming returns the urls in "image" with RESULT_OK.
 */
public class UsedCarChooseImageActivity extends MVPBaseActivity<UploadImageInter, UsedCarChooseImagePresenter>
        implements UploadImageInter, UploadPic.OnPicSelectResultListener {
    /**
     * Upper bound on pictures, checked against the existing cells before the picker opens.
     */
    private static final int MAX_IMAGES = 9;

    @BindView(R.id.common_recyclerView)
    RecyclerView mRecyclerView;
    private ImageAdapter mAdapter;
    private ItemTouchHelper mItemTouchHelper;
    /**
     * Local paths waiting to upload; the head is the one being uploaded, and each result or error
     * removes it before the next starts.
     */
    private final ArrayList<String> mPendingPaths = new ArrayList<>();
    private AntiShake mAntiShake = new AntiShake();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate; onDeleteImage receives deletions only through the event
        // bus.
        enableEventBus();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected UsedCarChooseImagePresenter createPresenter() {
        return new UsedCarChooseImagePresenter();
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_used_car_choose_image;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.title_layout_title_textView)).setText(R.string.used_car_choose_image_str);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        mAdapter = new ImageAdapter(this);
        ArrayList<UsedCarImageData> list = new ArrayList<>();
        ArrayList<String> images = getIntent().getStringArrayListExtra("image");
        if (!ListUtils.isEmpty(images)) {
            for (String image : images) {
                list.add(newImage(image));
            }
        }
        // The add cell goes after the passed-in pictures; uploads insert at getImageCount, which
        // keeps it last.
        UsedCarImageData add = new UsedCarImageData();
        add.viewType = UsedCarImageData.ADD_IMAGE_PHOTO_TYPE;
        list.add(add);
        mAdapter.updateData(list);
        mRecyclerView.setAdapter(mAdapter);
        // The drag callback receives the adapter and its data list.
        mItemTouchHelper = new ItemTouchHelper(new UsedCarTouchHelperCallBack(mAdapter, mAdapter.getData()));
        mItemTouchHelper.attachToRecyclerView(mRecyclerView);
    }

    private static UsedCarImageData newImage(String photoPath) {
        UsedCarImageData data = new UsedCarImageData();
        // Every cell gets a fresh random id, so two cells with the same url still carry different
        // ids.
        data.id = UUID.randomUUID().toString();
        data.photoPath = photoPath;
        data.viewType = UsedCarImageData.IMAGE_PHOTO_TYPE;
        return data;
    }

    private int getImageCount() {
        // Subtracts the add cell, so the add cell must be present; 4 pictures plus the add cell
        // give size 5 and a count of 4.
        return mAdapter.getData().size() - 1;
    }

    void onCellClick(RecyclerView.ViewHolder holder, UsedCarImageData data) {
        if (data.viewType == UsedCarImageData.ADD_IMAGE_PHOTO_TYPE) {
            // Taps on the add cell pass through mAntiShake.check first, and the tap is dropped
            // when it returns true.
            if (mAntiShake.check()) {
                return;
            }
            // With 7 pictures the picker may return at most 2; at 9, a toast appears and the
            // picker never opens.
            int remaining = MAX_IMAGES - getImageCount();
            if (remaining <= 0) {
                FToastUtils.toastCenter(getString(R.string.used_car_image_max_str, MAX_IMAGES));
                return;
            }
            new UploadPic().selectPicFromAlbumOrCamera(this, remaining, this);
        } else {
            // Tapping a picture cell starts dragging it.
            mItemTouchHelper.startDrag(holder);
        }
    }

    @Override
    public void onImageSelected(ArrayList<String> paths) {
        // Nothing is queued when the selection is empty or the network check fails; true is passed
        // as isNetworkAvailable's second argument.
        if (ListUtils.isEmpty(paths) || !NetWorkUtils.isNetworkAvailable(getApplicationContext(), true)) {
            return;
        }
        mPendingPaths.addAll(paths);
        showLoadingView();
        uploadNext();
    }

    @Override
    public void onImageSelectedError() {
    }

    private void uploadNext() {
        if (mPendingPaths.isEmpty()) {
            hideLoadingView();
            return;
        }
        String path = mPendingPaths.get(0);
        // The local path serves as both the file to send and the fileId echoed back with the
        // result, which is how the result finds its queue entry.
        mPresenter.uploadPic(path, path);
    }

    @Override
    public void onUploadImageResult(CommonListResponse<UploadImgData> response, String fileId) {
        // Removal is by value, so it drops the first equal path.
        mPendingPaths.remove(fileId);
        ArrayList<UploadImgData> data = response.getData();
        if (!ListUtils.isEmpty(data) && data.get(0) != null) {
            // The cell is inserted at the picture count, just before the add cell, and stores the
            // server's returned filename rather than the local path. An empty response adds
            // nothing but still moves the queue on.
            mAdapter.addData(newImage(data.get(0).getFilename()), getImageCount());
        }
        uploadNext();
    }

    @Override
    public void onUploadImageError(String msg, String fileId) {
        mPendingPaths.remove(fileId);
        // A failed upload is dropped with a toast, and the queue continues.
        FToastUtils.makeStandardToast(R.string.upload_file_failed_str, R.drawable.warining_icon);
        uploadNext();
    }

    /**
     * A picture's delete button posts it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteImage(UsedCarImageData data) {
        // Removes the matching cell from the adapter.
        mAdapter.removeData(data);
    }

    @OnClick({R.id.title_layout_left_imageView, R.id.used_car_choose_image_confirm_textView})
    public void onClick(View v) {
        if (v.getId() == R.id.title_layout_left_imageView) {
            onBackPressed();
            return;
        }
        // Only picture cells are collected, in their current order after any drags, so the add
        // cell never reaches the result.
        ArrayList<String> images = new ArrayList<>();
        for (UsedCarImageData data : mAdapter.getData()) {
            if (data.viewType == UsedCarImageData.IMAGE_PHOTO_TYPE) {
                images.add(data.photoPath);
            }
        }
        Intent intent = new Intent();
        // The result uses the same "image" key the activity reads its input from.
        intent.putExtra("image", images);
        setResult(RESULT_OK, intent);
        finish();
    }

    private final class ImageAdapter extends BaseRecyclerAdapter<UsedCarImageData, RecyclerView.ViewHolder> {
        ImageAdapter(Context context) {
            super(context);
        }

        @Override
        protected RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
            final PublishUsedCarImageViewHolder holder = new PublishUsedCarImageViewHolder(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cell's data is read from the view tag at click time rather than captured
                    // when the holder is created.
                    onCellClick(holder, (UsedCarImageData) v.getTag(R.id.recycler_view_item_tag));
                }
            });
            return holder;
        }

        @Override
        protected int getContentLayoutId(int viewType) {
            // Both cell types share one layout; viewType does not change it.
            return R.layout.publish_used_car_image_item;
        }
    }
}
