/*
 * Hosts a ViewPager filled by TabImagePagerAdapter under an action bar in tab navigation mode with
 * a single icon tab, and hands banner_container to Constant.showFBBannerAd. Two listeners keep the
 * pager and the tab row in step. A selected page selects the tab at the same position, and a
 * selected tab moves the pager to its position and records 3 through PreferenceData.setIMAGEPOS.
 * The pager is found and given its adapter before the tab is added, because adding the first tab
 * selects it and runs the tab listener at once.
 */
package com.fenmenex.pena.flex.banner2019.TabView;

import android.app.ActionBar;
import android.app.FragmentTransaction;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.fenmenex.pena.flex.banner2019.R;
import com.fenmenex.pena.flex.banner2019.constant.Constant;

public class BackgroundImagesActivity extends FragmentActivity {

    TabImagePagerAdapter backgroundAdapter;
    ActionBar actionBar;
    ViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_background_images);

        LinearLayout banner_container = findViewById(R.id.banner_container);
        Constant.showFBBannerAd(BackgroundImagesActivity.this,banner_container);

        backgroundAdapter = new TabImagePagerAdapter(getSupportFragmentManager(), this.getApplicationContext());

        pager = findViewById(R.id.pager);
        // Mirrors a swipe onto the tab row; with one tab and one tab index, the page position and
        // tab index match.
        pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                actionBar = getActionBar();
                actionBar.setSelectedNavigationItem(position);
            }
        });
        pager.setAdapter(backgroundAdapter);

        actionBar = getActionBar();
        // Tab mode with the title, logo, custom view and home all hidden leaves the bar showing
        // only the tab row on the footer_3 background.
        actionBar.setBackgroundDrawable(getDrawable(R.drawable.footer_3));
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayUseLogoEnabled(false);
        actionBar.setDisplayShowCustomEnabled(false);
        actionBar.setDisplayShowHomeEnabled(false);

        ActionBar.TabListener tabListener = new ActionBar.TabListener() {
            @Override
            public void onTabSelected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction) {
                // The value stored is always 3, whatever the tab's position.
                pager.setCurrentItem(tab.getPosition());
                PreferenceData.setIMAGEPOS(BackgroundImagesActivity.this,3);
            }

            @Override
            public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction) {

            }

            @Override
            public void onTabReselected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction) {

            }
        };

        // As the first tab it becomes selected when added, which fires onTabSelected here and runs
        // setCurrentItem(0) and setIMAGEPOS; pager must already be assigned by this point.
        actionBar.addTab(actionBar.newTab().setIcon(R.drawable.header).setTabListener(tabListener));


    }
    private boolean isconnected(){
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netinfo = cm.getActiveNetworkInfo();
        return (netinfo != null && netinfo.isConnectedOrConnecting());
    }
}
