/*
 * Shows the user's camps as tabbed pages: a tab strip linked to a ViewPager whose tab titles and
 * page count both come from the my_camp_array string resource. Every page is a MyCampFragment; the
 * page at position 0 is told it shows collected camps and the others are not. The title-bar back
 * button is bound to onClick, which guards against repeat taps before navigating back.
 */
package com.altalia.home.mine;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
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

public final class MyCampActivity extends BaseActivity implements View.OnClickListener {

  @BindView(R.id.my_camp_content_indicator) PagerSlidingTabStrip mPagerSlidingTabStrip;
  @BindView(R.id.my_camp_viewPager) ViewPager mViewPager;
  @BindArray(R.array.my_camp_array) String[] mTitles;

  /**
   * onClick consults this before acting, and a true result from check skips the back navigation.
   */
  private AntiShake mAntiShake = new AntiShake();

  @Override
  public int getLayoutContentId() {
    return R.layout.activity_my_camp;
  }

  @Override
  public void initData() {

  }

  @Override
  public void initView() {
    ((TextView) findViewById(R.id.title_layout_title_textView)).setText(R.string.my_camper_str);
    // The tab strip is linked after the adapter is set, so it can read titles and page count from
    // the pager.
    mViewPager.setAdapter(new MyCampContentPagerAdapter(getSupportFragmentManager()));
    mPagerSlidingTabStrip.setViewPager(mViewPager);
  }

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
     * Weak references keyed by position let getItem reuse a live page without keeping it alive
     * once the pager drops it. Entries are added in instantiateItem and removed in destroyItem.
     */
    private SparseArray<WeakReference<BaseFragment>> fragments = new SparseArray<>();

    public MyCampContentPagerAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override
    public int getItemPosition(Object object) {
      // Returning POSITION_NONE makes notifyDataSetChanged discard and rebuild every page rather
      // than keep existing ones.
      return PagerAdapter.POSITION_NONE;
    }

    @Override
    public BaseFragment getItem(int position) {
      WeakReference<BaseFragment> fragmentWeakReference = fragments.get(position);
      BaseFragment fragment = null;
      if (fragmentWeakReference != null) {
        fragment = fragmentWeakReference.get();
      }
      if (fragment != null) {
        return fragment;
      }
      // Only the first tab is the collection list; for example, position 1 gets false, and its
      // fragment later requests type "2".
      boolean isCollectionCamp = position == 0;
      BaseFragment baseFragment = new MyCampFragment();
      Bundle args = new Bundle();
      args.putBoolean(MyCampFragment.IS_MY_CAMP_COLLECTION, isCollectionCamp);
      baseFragment.setArguments(args);
      return baseFragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
      // super may hand back a fragment restored from saved state without calling getItem, so
      // caching here records pages from either source.
      BaseFragment fragment = (BaseFragment) super.instantiateItem(container, position);
      fragments.put(position, new WeakReference<>(fragment));
      return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
      fragments.remove(position);
      super.destroyItem(container, position, object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
      return mTitles[position];
    }

    @Override
    public int getCount() {
      // Page count and titles share mTitles, so the array's length sets the number of tabs and
      // getPageTitle stays in range.
      return mTitles.length;
    }
  }

}
