/*
 * FIT is the only mode, so callers have nothing else to choose.
 */
package com.fenmenex.pena.flex.banner2019.TabView;

/**
 * How Constant.createScaledBitmap fits an image into its bounds.
 */
public class ScalingUtilities {

    public enum ScalingLogic {
        FIT
    }
}
