/*
 * start reuses the test helpers, so every screen is built exactly as the tests build it, and show
 * then reads the first fragment, the platform action bar and the gridView from the ready screen.
 * The native graphics mode lets draw render real pixels into the bitmap.
 */
package com.fenmenex.pena.flex.banner2019;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.GridView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fenmenex.pena.flex.banner2019.TabView.BackgroundImagesActivity;
import com.fenmenex.pena.flex.banner2019.TabView.BannerImagesActivity;
import com.fenmenex.pena.flex.banner2019.TabView.FirstFragment;
import com.fenmenex.pena.flex.banner2019.TabView.FourthFragment;
import com.fenmenex.pena.flex.banner2019.TabView.PickerScreensTest;
import com.fenmenex.pena.flex.banner2019.TabView.PoetryPagesTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The app's start on these machines, with Robolectric as its host: opens each screen as a caller
 * would (the poetry pages in a plain FragmentActivity, as their own host screen is not part of this
 * code), prints a line for it and saves its screenshot under target/. Not part of the default test
 * run: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void start() throws IOException {
        show(PickerScreensTest.start(BackgroundImagesActivity.class));
        show(PickerScreensTest.start(BannerImagesActivity.class));
        show(PoetryPagesTest.host(FirstFragment.newInstance("sad poetry")));
        show(PoetryPagesTest.host(FourthFragment.newInstance("friendship poetry")));
    }

    private static void show(Activity screen) throws IOException {
        // The first fragment is the screen's one page; a screen with no fragment would throw here.
        Fragment page = ((FragmentActivity) screen).getSupportFragmentManager().getFragments().get(0);
        String name = page.getClass().getSimpleName() + " in " + screen.getClass().getSimpleName();
        // A screen without a platform action bar prints 0 tabs.
        ActionBar bar = screen.getActionBar();
        // Every screen must contain R.id.gridView, or the getCount call below throws on null.
        GridView grid = screen.findViewById(R.id.gridView);
        // The file is named after the page class, so two screens with the same page class would
        // overwrite one file.
        String file = "target/" + page.getClass().getSimpleName() + ".png";
        System.out.println(name + ": " + (bar == null ? 0 : bar.getTabCount()) + " tab(s), "
                + grid.getCount() + " cells, screenshot " + file);

        View root = screen.getWindow().getDecorView();
        // The size comes from the last layout pass; a view not yet laid out has size 0, which
        // makes createBitmap throw.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // try-with-resources closes the stream even if compress fails; the target folder must
        // already exist.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 is ignored for lossless PNG.
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
