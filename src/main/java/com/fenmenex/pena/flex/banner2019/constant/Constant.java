/*
 * Holds the drawable id arrays whose lengths decide how many cells each grid shows, plus two
 * helpers: one shrinks a bitmap into a box while keeping its shape, the other adds a banner ad to
 * a container. Everything is static, so all grids share the same arrays.
 */
package com.fenmenex.pena.flex.banner2019.constant;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.LinearLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.fenmenex.pena.flex.banner2019.R;
import com.fenmenex.pena.flex.banner2019.TabView.ScalingUtilities;

/**
 * The image sets the grids show, the scaling they use and the banner ad under each picker.
 */
public class Constant {

    public static int[] sadpoetry = {R.drawable.sadpoetry_1, R.drawable.sadpoetry_2, R.drawable.sadpoetry_3};

    public static int[] friendshipGallery = {R.drawable.friendship_gallery_1, R.drawable.friendship_gallery_2,
            R.drawable.friendship_gallery_3};

    public static int[] friendshippoetry = {R.drawable.friendshippoetry_1, R.drawable.friendshippoetry_2,
            R.drawable.friendshippoetry_3};

    public static int[] bannerImages = {R.drawable.banner_1, R.drawable.banner_2, R.drawable.banner_3};

    /**
     * FIT scales the bitmap to lie inside dstWidth x dstHeight with its aspect ratio kept, so one
     * side touches the bound, e.g. 300x200 into 160x235 gives 160x106.
     */
    public static Bitmap createScaledBitmap(Bitmap unscaledBitmap, ScalingUtilities.ScalingLogic scalingLogic,
                                            int dstWidth, int dstHeight) {
        // A bitmap with height 0 makes this Infinity or NaN, and the resulting 0 size makes
        // Bitmap.createScaledBitmap throw, so the input must not be empty.
        float srcAspect = (float) unscaledBitmap.getWidth() / unscaledBitmap.getHeight();
        float dstAspect = (float) dstWidth / dstHeight;
        int width = dstWidth;
        int height = dstHeight;
        // A source wider than the box keeps the full width and shrinks the height; otherwise the
        // height is kept, e.g. 400x100 into 200x300 has 4.0 > 0.67, so height = 200 / 4.0 = 50.
        if (srcAspect > dstAspect) {
            // The cast truncates, so 160 / 1.5 = 106.67 becomes 106.
            height = (int) (dstWidth / srcAspect);
        } else {
            width = (int) (dstHeight * srcAspect);
        }
        // filter = true smooths the resampled pixels.
        return Bitmap.createScaledBitmap(unscaledBitmap, width, height, true);
    }

    /**
     * Puts a 50dp banner ad into the container and starts loading it.
     */
    public static void showFBBannerAd(Activity activity, LinearLayout banner_container) {
        AdView adView = new AdView(activity, activity.getString(R.string.fb_placement_banner_id),
                AdSize.BANNER_HEIGHT_50);
        banner_container.addView(adView);
        adView.loadAd();
    }
}
