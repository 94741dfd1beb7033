/*
 * Feeds the pager a single page, building a new FourFragment whenever the state adapter asks for
 * one, with no tab-specific arguments.
 */
package com.fenmenex.pena.flex.banner2019.TabView;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * Pages of the background images screen: one page, the FourFragment gallery, under its one tab.
 */
public class TabImagePagerAdapter extends FragmentStatePagerAdapter {
    Context context;

    public TabImagePagerAdapter(FragmentManager fm, Context ctx) {
        super(fm);
        this.context = ctx;
    }

    @Override
    public Fragment getItem(int position) {
        // The position is ignored; since getCount is 1, only position 0 is ever requested.
        return new FourFragment();
    }

    @Override
    public int getCount() {
        return 1;
    }
}
