/*
 * Each setter writes one int under its own key, IMAGE_POS or BANNER_POS, with apply, which updates
 * the in-memory preferences at once and writes to disk in the background, so a later read in the
 * same process already sees the value.
 */
package com.fenmenex.pena.flex.banner2019.TabView;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Stores what the picker screens chose in the app's default SharedPreferences, where their caller
 * reads it back.
 */
public class PreferenceData {

    public static final String IMAGE_POS = "IMAGEPOS";
    public static final String BANNER_POS = "BannerPos";

    public static void setIMAGEPOS(Context context, int pos) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(IMAGE_POS, pos).apply();
    }

    public static void setBannerPos(Context context, int pos) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(BANNER_POS, pos).apply();
    }
}
