package com.fenmenex.pena.flex.banner2019;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The app's start on these machines, with Robolectric as its host: opens each screen as a caller
 * would, prints a line for it and saves its screenshot under target/. Not part of the default test
 * run: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void start() throws IOException {
        show(open(BackgroundImagesActivity.class));
        show(open(BannerImagesActivity.class));
        show(host(FirstFragment.newInstance("sad poetry")));
        show(host(FourthFragment.newInstance("friendship poetry")));
    }

    private static Activity open(Class<? extends Activity> screen) {
        Intent caller = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("Index", 0);
        return Robolectric.buildActivity(screen, caller).setup().get();
    }

    /** The poetry pages' own host screen is not part of this code: a plain FragmentActivity holds them. */
    private static Activity host(Fragment page) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return host;
    }

    private static void show(Activity screen) throws IOException {
        shadowOf(getMainLooper()).idle();
        Fragment page = ((FragmentActivity) screen).getSupportFragmentManager().getFragments().get(0);
        String name = page.getClass().getSimpleName() + " in " + screen.getClass().getSimpleName();
        ActionBar bar = screen.getActionBar();
        GridView grid = screen.findViewById(R.id.gridView);
        String file = "target/" + page.getClass().getSimpleName() + ".png";
        System.out.println(name + ": " + (bar == null ? 0 : bar.getTabCount()) + " tab(s), "
                + grid.getCount() + " cells, screenshot " + file);

        View root = screen.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream(file)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
