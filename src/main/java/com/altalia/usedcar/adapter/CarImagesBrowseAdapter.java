/*
 * Pages through a list of image URLs in a ViewPager, one centre-cropped ImageView per page, and
 * opens a full viewer when a page is tapped. Views removed by destroyItem are queued and
 * instantiateItem reuses them before creating new ones. After notifyDataSetChanged,
 * getItemPosition reports the existing pages as gone so the pager rebuilds them with the current
 * URLs.
 */
package com.altalia.usedcar.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.request.RequestOptions;
import com.altalia.glide.image.ImageLoader;
import com.altalia.main.R;
import com.altalia.utils.DeviceUtils;
import com.altalia.utils.IntentUtils;
import com.altalia.utils.ListUtils;
import com.altalia.utils.StringUtils;

import java.util.ArrayList;
import java.util.LinkedList;

public class CarImagesBrowseAdapter extends PagerAdapter {

    private Context mContext;
    private ArrayList<String> mDatas;
    private LinkedList<View> mViewCache;
    /**
     * Number of POSITION_NONE answers still owed since the last notifyDataSetChanged.
     */
    private int mChildCount;
    private RequestOptions options;

    public CarImagesBrowseAdapter(Context context, ArrayList<String> datas) {
        mContext = context;
        mDatas = datas;
        int width = DeviceUtils.getScreenWidthAndHeight(context, true);
        mViewCache = new LinkedList<View>();
        options = new RequestOptions().centerCrop().override(width, mContext.getResources().getDimensionPixelOffset(com.telnono.lib.R.dimen.qb_px_276_fang)).error(R.drawable.gray_brand_def_poster_icon);
    }

    @Override
    public void notifyDataSetChanged() {
        // Set before super so the getItemPosition calls made during the refresh already see the
        // new count.
        mChildCount = getCount();
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // With 3 URLs, the next 3 calls return POSITION_NONE and the pages are re-created; later
        // calls get the default answer.
        if (mChildCount > 0) {
            mChildCount--;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }


    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        View view;
        if (mViewCache.size() == 0) {
            view = new ImageView(mContext);
            ((ImageView) view).setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            // Reused views are taken from the head; destroyItem adds them at the tail.
            view = mViewCache.removeFirst();
        }

        // The stored URL is joined with a fixed query suffix before loading with the shared
        // options.
        ImageLoader.displayImageCustomOption(mContext, StringUtils.join(mDatas.get(position), "?x-oss-process=style/middle"), (ImageView) view, options);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new IntentUtils().startViewerPage(ListUtils.toArray(mDatas), position, v);
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
        mViewCache.add(view);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
