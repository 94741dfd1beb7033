// Stand-in for the Facebook Audience Network ads SDK, which no registry here serves: no ad network is reached.
// Loading takes about a second, as a fetch would; a shown ad is closed at once.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    public static final long LOAD_DELAY_MS = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        // This always loads after LOAD_DELAY_MS and never calls onError, unlike a real fetch.
        handler.postDelayed(() -> {
            loaded = true;
            listener.onAdLoaded(this);
        }, LOAD_DELAY_MS);
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        listener.onInterstitialDisplayed(this);
        // Dismissed on the next looper pass; the SDK waits for the user instead.
        handler.post(() -> listener.onInterstitialDismissed(this));
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        listener = null;
        loaded = false;
    }
}
