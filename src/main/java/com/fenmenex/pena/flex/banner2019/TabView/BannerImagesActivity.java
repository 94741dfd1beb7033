/*
 * Shows a single-page ViewPager whose only page is a ThreeFragment, under an action bar switched
 * to tab navigation with one icon tab, and hands banner_container to Constant.showFBBannerAd. Two
 * listeners keep swiping and tab taps in step. A selected page selects the tab at that position,
 * and a selected tab moves the pager there and records 3 through PreferenceData.setBannerPos.
 * Adding the first tab selects it and runs the tab listener immediately, so the pager is looked up
 * and given its adapter before the tab is added.
 */
package com.fenmenex.pena.flex.banner2019.TabView;

import android.app.ActionBar;
import android.app.FragmentTransaction;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fenmenex.pena.flex.banner2019.R;
import com.fenmenex.pena.flex.banner2019.constant.Constant;

public class BannerImagesActivity extends FragmentActivity {

    TabBannerImagePagerAdapter bannerAdapter;
    ActionBar actionBar;
    ViewPager pager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banner_images);
        LinearLayout banner_container = findViewById(R.id.banner_container);
        Constant.showFBBannerAd(BannerImagesActivity.this,banner_container);
        bannerAdapter = new TabBannerImagePagerAdapter(getSupportFragmentManager(), this.getApplicationContext());

        pager = findViewById(R.id.pager);
        // Mirrors a swipe onto the tab row; the tab index equals the page position because both
        // hold a single entry.
        pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                actionBar = getActionBar();
                actionBar.setSelectedNavigationItem(position);
            }
        });
        pager.setAdapter(bannerAdapter);

        actionBar = getActionBar();
        // Hiding the title, logo, custom view and home leaves only the tab row on the footer_3
        // background.
        actionBar.setBackgroundDrawable(getDrawable(R.drawable.footer_3));
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayUseLogoEnabled(false);
        actionBar.setDisplayShowCustomEnabled(false);
        actionBar.setDisplayShowHomeEnabled(false);

        ActionBar.TabListener tabListener = new ActionBar.TabListener() {
            @Override
            public void onTabSelected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction) {
                pager.setCurrentItem(tab.getPosition());
                // Stores the fixed value 3 on every selection, independent of tab.getPosition().
                PreferenceData.setBannerPos(BannerImagesActivity.this,3);
            }

            @Override
            public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction) {

            }

            @Override
            public void onTabReselected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction) {

            }
        };

        // Being the first tab, it is selected as soon as it is added, so onTabSelected runs here
        // and calls setCurrentItem(0) and setBannerPos.
        actionBar.addTab(actionBar.newTab().setIcon(R.drawable.header).setTabListener(tabListener));

    }

    private boolean isconnected(){
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netinfo = cm.getActiveNetworkInfo();
        return (netinfo != null && netinfo.isConnectedOrConnecting());
    }

    /**
     * Supplies the pager's pages as a FragmentStatePagerAdapter, which may destroy a page's
     * fragment and later recreate it through getItem.
     */
    public class TabBannerImagePagerAdapter extends FragmentStatePagerAdapter {
        Context context;

        public TabBannerImagePagerAdapter(FragmentManager fm, Context ctx) {
            super(fm);
            this.context = ctx;
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 and any other index both get a new ThreeFragment, so the case split
            // always yields the same kind of page.
            switch (position) {
                case 0:
                    return new ThreeFragment();

                default:
                    return new ThreeFragment();
            }

        }

        @Override
        public int getCount() {
            // Matches the single tab added in onCreate, so getItem is only asked for position 0.
            return 1;
        }

    }
}
