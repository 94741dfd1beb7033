// Stand-in for the Facebook Audience Network ads SDK, which no registry here serves: no ad network is reached.
// The view takes the banner's height and shows nothing.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class AdView extends View implements Ad {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Math.round(adSize.getHeight() * density)));
    }

    /**
     * Empty here; the SDK fetches a banner over the network.
     */
    public void loadAd() {
        // Nothing to fetch: no ad network is reached.
    }
}
