/*
 * Checks both picker activities and the ad gate on a tap, through helpers that the poetry tests
 * and the launcher also call. start builds an activity from a caller-style intent, runs it through
 * to visible and drains the main looper. The assert helpers then read the recorded result, the
 * first cell's bitmap size, or the order of ad display and result. The stub interstitial loads
 * after a fixed delay and is dismissed on the next looper pass, and the tests rely on both timings
 * to see the result held back and then delivered.
 */
package com.fenmenex.pena.flex.banner2019.TabView;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.fenmenex.pena.flex.banner2019.R;
import com.fenmenex.pena.flex.banner2019.constant.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The two picker screens, started by a caller for a result, and the interstitial before a result. */
@RunWith(RobolectricTestRunner.class)
public class PickerScreensTest {

    public static <T extends Activity> T start(Class<T> screen) {
        // Index = 1 is the extra a caller sends; no assertion here reads it back.
        Intent caller = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("Index", 1);
        // setup runs create, start, postCreate, resume and visible, so the fragments and grid
        // exist on return.
        T activity = Robolectric.buildActivity(screen, caller).setup().get();
        // Runs anything posted to the main looper during setup, so the views are in place before
        // any assertion; delayed work such as the ad load stays pending.
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    static void assertResult(Activity screen, int position) {
        // The code must be RESULT_OK and the position must come as a String, e.g. position 2
        // expects "2".
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(String.valueOf(position), shadowOf(screen).getResultIntent().getStringExtra("result"));
        // The screen must also have called finish after setting the result.
        assertTrue(screen.isFinishing());
    }

    /** The cell's bitmap touches the bounds on one side and lies inside them. */
    static void assertCellFits(GridView grid, int width, int height) {
        // The cast throws ClassCastException if the cell holds a drawable that is not a
        // BitmapDrawable.
        Bitmap cell = ((BitmapDrawable) ((ImageView) grid.getChildAt(0).findViewById(R.id.image)).getDrawable()).getBitmap();
        assertTrue(cell.getWidth() <= width && cell.getHeight() <= height);
        // Together with the previous check this matches FIT, e.g. 160x106 inside 160x235 touches
        // the width.
        assertTrue(cell.getWidth() == width || cell.getHeight() == height);
    }

    /** Once the ad has loaded, a tap shows it and the result waits for the dismiss callback. */
    static void assertResultAfterAd(Activity screen, GridView grid) {
        // Advances the clock by the stub's load delay, so the interstitial counts as loaded before
        // the tap.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(InterstitialAd.LOAD_DELAY_MS));
        grid.performItemClick(grid.getChildAt(1), 1, 0);
        // Right after the tap the ad is shown but its dismiss callback is still queued, so there
        // is no result and no finish yet.
        assertNull(shadowOf(screen).getResultIntent());
        assertFalse(screen.isFinishing());
        // Running the queued dismiss callback is what releases the result.
        shadowOf(getMainLooper()).idle();
        assertResult(screen, 1);
    }

    @Test
    public void backgroundPickerShowsGalleryAndReturnsTappedPosition() {
        BackgroundImagesActivity screen = start(BackgroundImagesActivity.class);
        assertEquals(1, screen.getActionBar().getTabCount());
        assertTrue(screen.getSupportFragmentManager().getFragments().get(0) instanceof FourFragment);
        assertTrue(((LinearLayout) screen.findViewById(R.id.banner_container)).getChildAt(0) instanceof AdView);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(screen);
        // The background screen stores 3 under IMAGE_POS and leaves BANNER_POS unset; the banner
        // test checks the reverse.
        assertEquals(3, prefs.getInt(PreferenceData.IMAGE_POS, -1));
        assertFalse(prefs.contains(PreferenceData.BANNER_POS));

        GridView grid = screen.findViewById(R.id.gridView);
        assertEquals(Constant.friendshipGallery.length, grid.getCount());
        DisplayMetrics metrics = screen.getResources().getDisplayMetrics();
        // Gallery cells must fit into half the display in each direction.
        assertCellFits(grid, metrics.widthPixels / 2, metrics.heightPixels / 2);

        // No time has passed since start, so the ad is not loaded and the tap returns "2" at once.
        grid.performItemClick(grid.getChildAt(2), 2, 0);
        assertResult(screen, 2);
    }

    @Test
    public void bannerPickerShowsBannersAndReturnsTappedPosition() {
        BannerImagesActivity screen = start(BannerImagesActivity.class);
        assertEquals(1, screen.getActionBar().getTabCount());
        assertTrue(screen.getSupportFragmentManager().getFragments().get(0) instanceof ThreeFragment);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(screen);
        assertEquals(3, prefs.getInt(PreferenceData.BANNER_POS, -1));
        assertFalse(prefs.contains(PreferenceData.IMAGE_POS));

        GridView grid = screen.findViewById(R.id.gridView);
        assertEquals(Constant.bannerImages.length, grid.getCount());
        grid.performItemClick(grid.getChildAt(1), 1, 0);
        assertResult(screen, 1);
    }

    @Test
    public void loadedInterstitialDelaysBackgroundResultUntilDismissed() {
        BackgroundImagesActivity screen = start(BackgroundImagesActivity.class);
        assertResultAfterAd(screen, screen.findViewById(R.id.gridView));
    }

    @Test
    public void loadedInterstitialDelaysFriendshipPoetryResultUntilDismissed() {
        // The friendship poetry page goes through the same ad gate, hosted in a plain
        // FragmentActivity.
        FragmentActivity host = PoetryPagesTest.host(FourthFragment.newInstance("friendship"));
        assertResultAfterAd(host, host.findViewById(R.id.gridView));
    }
}
