/*
 * Shows a full-screen pager of vehicle images. initData reads the image list and the start index
 * from the launching Intent and copies each image URL in order, so pager index and list index
 * match. initView sizes the layout, attaches ImagesViewerPagerAdapter and shows the start page.
 * Each page selection then calls updatePageContent, which writes the counter, the name and a
 * description cut to about twice totalTextLength. Tapping the description switches between that
 * cut text and the full one, using the position kept in the view's tag and the shared
 * totalTextLength and isExpansion fields.
 */
package com.altalia.vehicle.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.base.ui.BaseActivity;
import com.altalia.home.rv.camper.ImagesViewerFragment;
import com.altalia.main.R;
import com.altalia.response.vehicle.VehicleImageData;
import com.altalia.ui.utils.CTextView;
import com.altalia.utils.DeviceUtils;
import com.altalia.utils.ListUtils;
import com.altalia.utils.StringUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 使用FragmentStatePagerAdapter, 可回收不在ViewPager中的Fragment
 * FragmentPagerAdapter 会将条目对应的Fragment缓存住,不会销毁掉,适合于页面比较少的情形
 * FragmentStatePagerAdapter 当页面不可见时,会将对应Fragment销毁掉，适合页面较多的情形。
 */
public class VehicleImageViewerActivity extends BaseActivity{
    @BindView(R.id.virtual_status_bar) View mVirStatusBar;
    @BindView(R.id.title_layout_left_imageView) ImageView titleLayoutLeftImageView;
    @BindView(R.id.title_layout_title_textView) CTextView titleLayoutTitleTextView;

    @BindView(R.id.vehicle_name) TextView vehicleName;
    @BindView(R.id.vehicle_image_desc) TextView vehicleImageDesc;
    @BindView(R.id.vehicle_image_view_pager) ViewPager mViewPager;
    @BindDimen(R.dimen.standard_margin) int viewSize16;
    @BindDimen(R.dimen.text_size2) float textSize2;
    @BindColor(R.color.colorBlue2) int blueColor;

    /**
     * Source of names and descriptions, indexed by the same position as imageUrl and the pager
     * pages.
     */
    private ArrayList<VehicleImageData> vehicleImageDataList;
    private ArrayList<String> imageUrl;//用于展示Image
    //当前View 的位置
    private int position;

    /**
     * Usable text width in pixels; updatePageContent needs it, so it is set in initView before the
     * first call.
     */
    private int textViewMaxWidth;
    //总共显示的行数x列数
    private int totalTextLength;

    private ViewPager.OnPageChangeListener mOnPageChangeListener;
    //是否是展开状态
    private boolean isExpansion;

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_vehicle_image_viewer;
    }
    @Override
    public void initData() {
        final Intent intent = getIntent();
        // Unchecked cast of the serializable extra; the list must be present because the loop
        // below calls size() on it, while the start position falls back to 0.
        vehicleImageDataList = (ArrayList<VehicleImageData>) intent.getSerializableExtra("vehicle_image_list");
        position = intent.getIntExtra("vehicle_image_position", 0);
        imageUrl = new ArrayList<>();
        for (int i = 0; i < vehicleImageDataList.size(); i++) {
            final VehicleImageData vehicleImageData = vehicleImageDataList.get(i);
            imageUrl.add(vehicleImageData.getImg());
        }
    }

    @Override
    public void initView() {
        titleLayoutLeftImageView.setImageResource(R.drawable.close_white);
        titleLayoutTitleTextView.setTextColor(getResources().getColor(R.color.colorWhite));

        // Stretches the placeholder view to the status bar height so the title row sits below it.
        mVirStatusBar.getLayoutParams().height = DeviceUtils.getStatusBarHeight(this);
        //计算显示内容的宽度，也是每行显示内容的宽度
        textViewMaxWidth =  DeviceUtils.getScreenWidthAndHeight(mContext, true) - (viewSize16 * 2);
        // The width set above (for example 1080 - 2 × 48 = 984 px with a 48 px margin) must exist
        // before updatePageContent runs, and the adapter is attached before setCurrentItem so the
        // requested page exists.
        initImagesPager(imageUrl);
        mViewPager.setCurrentItem(position);
        // Called directly so the counter and text for the start page appear without waiting for a
        // page-selection callback.
        updatePageContent(position);
    }

    private void initImagesPager(ArrayList<String> imagesUrl) {
        // The adapter gets the imageUrl list built in initData, so its page count equals the data
        // list size.
        final FragmentStatePagerAdapter imagesViewerFragmentAdapter = new ImagesViewerPagerAdapter(getSupportFragmentManager(), imagesUrl);
        mViewPager.setAdapter(imagesViewerFragmentAdapter);

        mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {
                // Every selected page rewrites the counter, name and description, replacing any
                // expanded text from the previous page.
                updatePageContent(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {}
        };

        mViewPager.addOnPageChangeListener(mOnPageChangeListener);
    }

    @OnClick({R.id.title_layout_left_imageView, R.id.vehicle_image_desc})
    public void onViewClick(View view) {
        switch (view.getId()) {
            //右上角X
            case R.id.title_layout_left_imageView: finish(); break;
            //点击切换图片文字内容。显示不全时，显示省略内容“...”，在尾部显示“更多”或“收起”
            case R.id.vehicle_image_desc:
                // The tag holds the position last written by updatePageContent, so the click acts
                // on the page whose text is showing.
                final Integer position = (Integer) vehicleImageDesc.getTag();
                final String describe = vehicleImageDataList.get(position).getDescribe();
                //未被截断的描述无需展开或收起
                if (TextUtils.isEmpty(describe) || describe.length() <= totalTextLength * 2) {
                    break;
                }
                // Collapsing re-renders the page, which rebuilds the shortened text with the
                // "more" label.
                if (isExpansion){
                    updatePageContent(position);
                    isExpansion = false;
                }else {
                    final VehicleImageData vehicleImageData = vehicleImageDataList.get(position);
                    final StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(vehicleImageData.getDescribe());
                    // The two characters after the dots form the collapse label. For example, a
                    // 100-character description becomes 105 characters, and the span below colors
                    // only indices 103 and 104.
                    stringBuilder.append("...收起");
                    SpannableStringBuilder txtSetBuilder = new SpannableStringBuilder(stringBuilder);
                    txtSetBuilder.setSpan(new ForegroundColorSpan(blueColor),
                            stringBuilder.toString().length()-2,
                            stringBuilder.toString().length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    vehicleImageDesc.setText(txtSetBuilder);
                    isExpansion = true;
                }
                break;
        }
    }

    private void updatePageContent(int position) {
        //设置右上角Text 显示，格式为当前图片位置/总图片数量
        titleLayoutTitleTextView.setText(StringUtils.join(position + 1, "/", String.valueOf(vehicleImageDataList.size())));

        final VehicleImageData vehicleImageData = vehicleImageDataList.get(position);
        //设置图片标题
        vehicleName.setText(vehicleImageData.getName());
        //设置图片描述
        String describe = vehicleImageData.getDescribe();
        // An empty or null description is set as it is and leaves totalTextLength from an earlier
        // page unchanged.
        if (TextUtils.isEmpty(describe)){
            vehicleImageDesc.setText(describe);
        }else {
            //通过总宽度，字体大小获取 最大行列值的总字符数
            totalTextLength = StringUtils.getLineMaxNumber(describe, textSize2, textViewMaxWidth);
            //判断文字显示是否超过总共显示的文字
            if (describe.length() > totalTextLength *2){
                final StringBuilder stringBuilder = new StringBuilder();
                // Keeps totalTextLength × 2 - 10 characters to leave room for the dots and label.
                // With totalTextLength 30, a 70-character text shows its first 50 characters plus
                // the 5-character suffix, 55 in total.
                stringBuilder.append(describe.substring(0, totalTextLength * 2 - 10));
                stringBuilder.append("...更多");
                SpannableStringBuilder txtSetBuilder = new SpannableStringBuilder(stringBuilder);
                // Only the last two characters, the "more" label, get blueColor.
                txtSetBuilder.setSpan(new ForegroundColorSpan(blueColor),
                        stringBuilder.toString().length()-2,
                        stringBuilder.toString().length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                //TextView 控件设置带样式文字 调用：txtSetBuilder
                vehicleImageDesc.setText(txtSetBuilder);
            } else {
                vehicleImageDesc.setText(describe);
            }
        }
        // Stored after the text so onViewClick can find the page this text belongs to.
        vehicleImageDesc.setTag(position);
    }

    /**保存当前 Fragment 显示的页面*/
    private static class ImagesViewerPagerAdapter extends FragmentStatePagerAdapter {
        private List<String> mImagesUrl;
        /**
         * Weak references to the fragments currently instantiated, keyed by page position;
         * instantiateItem adds entries and destroyItem removes them.
         */
        private SparseArray<WeakReference<ImagesViewerFragment>> fragments = new SparseArray<>();

        public ImagesViewerPagerAdapter(FragmentManager fm, List<String> imagesList) {
            super(fm);
            this.mImagesUrl = imagesList;
        }

        @Override
        public ImagesViewerFragment getItem(int position) {
            // A live cached fragment for this position is returned instead of building a
            // duplicate; a missing entry or a cleared reference falls through to a new one.
            WeakReference<ImagesViewerFragment> imagesViewerFragmentWeakReference = fragments.get(position);
            ImagesViewerFragment imagesViewerFragment = null;
            if (imagesViewerFragmentWeakReference != null) {
                imagesViewerFragment = imagesViewerFragmentWeakReference.get();
            }
            if (imagesViewerFragment == null) {
                // New fragments receive the page's URL and need_fling_back set to false through
                // their arguments.
                imagesViewerFragment = new ImagesViewerFragment();
                final Bundle bundle = new Bundle();
                bundle.putString("image_url", mImagesUrl.get(position));
                bundle.putBoolean("need_fling_back",false);
                imagesViewerFragment.setArguments(bundle);
            }
            return imagesViewerFragment;
        }

        /*
         *此处缓存当前的ImagesViewerFragment 对应的WeakReference。避免重复getItem 方法回收了不应该回收的fragment
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The superclass may return a restored fragment instead of calling getItem, so the
            // cache is filled here with whatever it returned.
            ImagesViewerFragment fragment = (ImagesViewerFragment) super.instantiateItem(container, position);
            fragments.put(position, new WeakReference<>(fragment));
            return fragment;
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Dropping the entry means a later getItem for this position builds a fresh fragment.
            fragments.remove(position);
            super.destroyItem(container, position, object);
        }

        @Override
        public int getCount() {
            // Zero pages when ListUtils reports the list empty, otherwise one page per URL.
            return ListUtils.isEmpty(mImagesUrl) ? 0 : mImagesUrl.size();
        }

        //这个方法默认返回POSITION_UNCHANGED,这个标识position对应的视图没有改变不再调用destoryItem
        //.POSITION_NONE这个标识position已经改变所对应的视图需要重新实例化一次（即先调用destoryItem，再调用instantiateItem），数据源改变必须重写这个方法
        @Override
        public int getItemPosition(Object object) {
            // Always returning POSITION_NONE makes notifyDataSetChanged recreate every page
            // instead of keeping the existing fragments.
            return POSITION_NONE;
        }
    }
}
