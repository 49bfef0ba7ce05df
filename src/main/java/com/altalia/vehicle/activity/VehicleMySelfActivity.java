/*
 * Shows a screen with a custom title bar above a two-tab TabLayout, which switches one fragment
 * container between VehicleModeMySelfFragment and VehicleDealerMySelfFragment through FragmentMgr.
 * initData creates the manager and shows the mode fragment. initView inflates the title, builds
 * tabs whose text colour and underline mark the selection, and adds a listener that swaps
 * fragments and restyles the tabs. The listener is added only after tab 0 is selected, so the
 * first fragment comes from initData and not from the listener. The listener uses mFragmentMgr, so
 * initData must have run before a tab is tapped.
 */
package com.altalia.vehicle.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindString;
import butterknife.BindView;

import com.altalia.base.ui.BaseActivity;
import com.altalia.base.ui.BaseFragment;
import com.altalia.fragment.mgr.FragmentMgr;
import com.altalia.main.R;
import com.altalia.utils.MyDebouncingOnClickListener;
import com.altalia.utils.ViewUtils;
import com.altalia.vehicle.fragment.VehicleDealerMySelfFragment;
import com.altalia.vehicle.fragment.VehicleModeMySelfFragment;
import com.google.android.material.tabs.TabLayout;

public class VehicleMySelfActivity extends BaseActivity {


    @BindDimen(R.dimen.view_size_40)
    int viewSize40;
    @BindColor(R.color.colorWhite)
    int colorWhite;
    @BindColor(R.color.theme_gray_color)
    int colorLightGray;


    /**
     * Selected tab text uses mThemeColor and unselected tab text uses mThemeBlackColor.
     */
    @BindColor(R.color.theme_color)
    int mThemeColor;
    @BindColor(R.color.theme_black_color)
    int mThemeBlackColor;

    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.title_main_viewStub)
    ViewStub mTitleMainViewStub;

    /**
     * These become the tab titles in order: index 0 is the mode tab and index 1 is the dealer tab,
     * matching the position checks in the listener.
     */
    @BindString(R.string.vehicle_mode)
    String mVehicleModeStr;
    @BindString(R.string.vehicle_dealer_str)
    String mVehicleDealerStr;
    private FragmentMgr mFragmentMgr;


    @Override
    public int getLayoutContentId() {
        return R.layout.activity_vehicle_myself;
    }


    @Override
    public void initData() {
        // The container id has to be set before showTabFragment so the manager knows where to
        // place the fragment.
        mFragmentMgr = new FragmentMgr(this);
        mFragmentMgr.setContainerId(R.id.fragment_layout);
        mFragmentMgr.showTabFragment(VehicleModeMySelfFragment.class);

    }

    @Override
    public void initView() {
        // The title views belong to the stub's layout, so they can be found only after inflate. A
        // ViewStub can be inflated only once.
        mTitleMainViewStub.inflate();
        ImageView backImage = findViewById(R.id.title_back_image);
        TextView titleView = findViewById(R.id.title_textView);
        TextView menuView = findViewById(R.id.title_menu_textView);
        titleView.setText(R.string.vehicle_myself_str);

        // GONE hides the menu text and also frees its space in the title bar.
        ViewUtils.setViewVisibility(menuView, View.GONE);

        backImage.setOnClickListener(new MyDebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                onBackPressed();
            }
        });

        String[] titleArray = new String[]{mVehicleModeStr, mVehicleDealerStr};
        for (int i = 0; i < titleArray.length; i++) {
            TabLayout.Tab tab = mTabLayout.newTab();
            // Inflated with no parent, so no layout params come from a root; the tab hosts the
            // view itself.
            View view = LayoutInflater.from(mContext).inflate(R.layout.custom_tab_view, null);
            TextView tabText = view.findViewById(R.id.textView);
            View lineView = view.findViewById(R.id.bottom_line_view);

            // Only tab 0 starts highlighted, which matches the select() call below. INVISIBLE
            // rather than GONE keeps the line's space, so both tabs stay the same height.
            ViewUtils.setViewVisibility(lineView, i == 0 ? View.VISIBLE : View.INVISIBLE);

            tabText.setText(titleArray[i]);
            tabText.setTextColor(i == 0 ? mThemeColor : mThemeBlackColor);
            tab.setCustomView(view);
            mTabLayout.addTab(tab);
        }

        // This never returns null because two tabs were just added.
        mTabLayout.getTabAt(0).select();

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // If the current fragment already has the requested type, the method returns
                // early. That also skips the restyling at the end of the method.
                BaseFragment fragment = mFragmentMgr.getCurryFragment();

                // Position 0 shows the mode fragment, and every other position shows the dealer
                // fragment.
                if (tab.getPosition() == 0) {
                    if (fragment instanceof VehicleModeMySelfFragment) {
                        return;
                    }
                    mFragmentMgr.showTabFragment(VehicleModeMySelfFragment.class);

                } else {

                    if (fragment instanceof VehicleDealerMySelfFragment) {
                        return;
                    }

                    mFragmentMgr.showTabFragment(VehicleDealerMySelfFragment.class);
                }

                // Every tab got a custom view in the loop above, so getCustomView does not return
                // null here.
                View view = tab.getCustomView();
                TextView tabText = view.findViewById(R.id.textView);
                View lineView = view.findViewById(R.id.bottom_line_view);

                tabText.setTextColor(mThemeColor);
                ViewUtils.setViewVisibility(lineView, View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Reverses the selected styling: black text and a hidden underline that still
                // takes up its space.
                View view = tab.getCustomView();
                TextView tabText = view.findViewById(R.id.textView);
                View lineView = view.findViewById(R.id.bottom_line_view);

                tabText.setTextColor(mThemeBlackColor);
                ViewUtils.setViewVisibility(lineView, View.INVISIBLE);

            }

            // Reselecting the current tab does nothing.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


    }


}
