/*
 * Covers both branches of the FIT arithmetic: 400x100 into 200x300 keeps the width and gives
 * height 200 / 4 = 50, and 100x400 into 300x200 keeps the height and gives width 200 * 0.25 = 50.
 */
package com.fenmenex.pena.flex.banner2019.constant;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import com.fenmenex.pena.flex.banner2019.TabView.ScalingUtilities.ScalingLogic;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConstantTest {

    @Test
    public void fitKeepsAspectRatioInsideBounds() {
        Bitmap wide = Constant.createScaledBitmap(Bitmap.createBitmap(400, 100, Bitmap.Config.ARGB_8888),
                ScalingLogic.FIT, 200, 300);
        assertEquals(200, wide.getWidth());
        assertEquals(50, wide.getHeight());

        Bitmap tall = Constant.createScaledBitmap(Bitmap.createBitmap(100, 400, Bitmap.Config.ARGB_8888),
                ScalingLogic.FIT, 300, 200);
        assertEquals(50, tall.getWidth());
        assertEquals(200, tall.getHeight());
    }
}
