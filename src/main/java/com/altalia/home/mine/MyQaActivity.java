/*
 * Hosts a ViewPager of tabs whose titles come from a string array resource, linked to a sliding
 * tab strip. Position 1 shows MyAFragment and every other position shows a MyQFragment, with
 * IS_MY_QA_FOLLOW true only at position 2. The pager adapter keeps weak references to the
 * fragments it has instantiated, so getItem can return one that is still alive. It drops the
 * reference when the page is destroyed. The back image calls onBackPressed, and AntiShake filters
 * rapid repeat taps.
 */
package com.altalia.home.mine;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.base.ui.BaseActivity;
import com.altalia.base.ui.BaseFragment;
import com.altalia.main.R;
import com.altalia.ui.utils.PagerSlidingTabStrip;
import com.altalia.utils.AntiShake;

import java.lang.ref.WeakReference;

/**
 * 我的Q&A界面
 */

public final class MyQaActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.my_camp_content_indicator)
    PagerSlidingTabStrip mPagerSlidingTabStrip;
    @BindView(R.id.my_camp_viewPager)
    ViewPager mViewPager;
    @BindArray(R.array.my_qa_array)
    String[] mTitles;

    @Override
    public void initView() {
        final TextView titleTextView = findViewById(R.id.title_layout_title_textView);
        titleTextView.setText(R.string.my_qa_str);

        mViewPager.setAdapter(new MyCampContentPagerAdapter(getSupportFragmentManager()));
        mPagerSlidingTabStrip.setViewPager(mViewPager);

    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_my_camp;
    }

    @Override
    public void initData() {
    }

    private AntiShake mAntiShake = new AntiShake();

    @OnClick(R.id.title_layout_left_imageView)
    @Override
    public void onClick(View v) {
        if (mAntiShake.check()) {
            return;
        }
        onBackPressed();
    }

    private class MyCampContentPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Maps a position to its fragment. It is filled in instantiateItem and cleared in
         * destroyItem. Weak references leave fragment lifetime to the fragment manager.
         */
        private SparseArray<WeakReference<BaseFragment>> fragments = new SparseArray<>();

        public MyCampContentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public BaseFragment getItem(int position) {
            BaseFragment baseFragment;
            final WeakReference<BaseFragment> fragmentWeakReference = fragments.get(position);
            if (null != fragmentWeakReference) {
                baseFragment = fragmentWeakReference.get();
            } else {
                baseFragment = null;
            }

            if (null != baseFragment) {
                return baseFragment;
            }

            // Example: position 0 gets a MyQFragment with the flag false, so its requests carry
            // the user id. Position 2 gets one with the flag true.
            if (position == 1) {
                baseFragment = new MyAFragment();
            } else {
                baseFragment = new MyQFragment();
                final Bundle bundle = new Bundle();
                bundle.putBoolean(MyQFragment.IS_MY_QA_FOLLOW, position == 2);
                baseFragment.setArguments(bundle);
            }
            return baseFragment;
        }

        @Override
        public int getCount() {
            // The tab count always equals the length of the title array, so the array must have an
            // entry for every page.
            return mTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the ViewPager treat every existing page as removed on
            // notifyDataSetChanged and recreate it.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final BaseFragment baseFragment = (BaseFragment) super.instantiateItem(container, position);
            // Records the fragment the state adapter actually returned, which may be a restored
            // instance rather than one built by getItem.
            fragments.put(position, new WeakReference<BaseFragment>(baseFragment));
            return baseFragment;
        }

        @Override
        public void destroyItem(final ViewGroup container, final int position, final Object object) {
            fragments.remove(position);
            super.destroyItem(container, position, object);
        }

    }
}
