/*
 * Runs the two poetry pages outside any app screen by adding each one, made with newInstance, to a
 * bare FragmentActivity. host commits the page synchronously and drains the main looper. The tests
 * then check cell counts against the Constant arrays, the full-screen fit, the returned position,
 * and that removing a page stops its pending interstitial from reaching it.
 */
package com.fenmenex.pena.flex.banner2019.TabView;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.util.DisplayMetrics;
import android.widget.GridView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.facebook.ads.InterstitialAd;
import com.fenmenex.pena.flex.banner2019.R;
import com.fenmenex.pena.flex.banner2019.constant.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/** The poetry pages, added by a host screen through newInstance. */
@RunWith(RobolectricTestRunner.class)
public class PoetryPagesTest {

    public static FragmentActivity host(Fragment page) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // android.R.id.content is the window's content frame, so the page fills the activity, and
        // commitNow attaches it before returning.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(getMainLooper()).idle();
        return host;
    }

    @Test
    public void sadPoetryFitsFullScreenAndReturnsTappedPosition() {
        FragmentActivity host = host(FirstFragment.newInstance("sad"));
        GridView grid = host.findViewById(R.id.gridView);
        assertEquals(Constant.sadpoetry.length, grid.getCount());
        DisplayMetrics metrics = host.getResources().getDisplayMetrics();
        // Sad poetry cells are fitted to the full display, not to half of it as the gallery cells
        // are.
        PickerScreensTest.assertCellFits(grid, metrics.widthPixels, metrics.heightPixels);

        grid.performItemClick(grid.getChildAt(2), 2, 0);
        PickerScreensTest.assertResult(host, 2);
    }

    @Test
    public void friendshipPoetryReturnsPositionAtOnceBeforeAdLoads() {
        FragmentActivity host = host(FourthFragment.newInstance("friendship"));
        GridView grid = host.findViewById(R.id.gridView);
        assertEquals(Constant.friendshippoetry.length, grid.getCount());

        // The tap comes before LOAD_DELAY_MS has passed, so the ad is not loaded and the result
        // arrives without waiting.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        PickerScreensTest.assertResult(host, 0);
    }

    /** A page's interstitial goes with its view: one still loading never reports to the removed page. */
    @Test
    public void removedPagesReleaseTheirInterstitials() {
        FragmentActivity host = host(FourthFragment.newInstance("friendship"));
        BackgroundImagesActivity screen = PickerScreensTest.start(BackgroundImagesActivity.class);
        // Both pages are removed while their load is still pending.
        for (FragmentActivity activity : new FragmentActivity[] {host, screen}) {
            Fragment page = activity.getSupportFragmentManager().getFragments().get(0);
            activity.getSupportFragmentManager().beginTransaction().remove(page).commitNow();
        }
        // Moving past the delay would fire any load callback still queued; the test takes a log
        // starting with "Interstitial ad is loaded" as a sign that one reached a page.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(InterstitialAd.LOAD_DELAY_MS));
        assertFalse(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.startsWith("Interstitial ad is loaded")));
    }
}
