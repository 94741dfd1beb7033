/*
 * Shows the images of Constant.friendshippoetry in a grid and returns the tapped position to the
 * calling activity, putting an interstitial ad in between when one is ready. onCreateView computes
 * decode bounds, starts the ad load through FBInterstitialAdsINIT and wires the grid. A tap stores
 * selectedPosition and either shows the ad or returns at once, and the ad's dismiss callback
 * returns the stored position. Grid cells take their images straight from resource ids, while
 * cacheImage provides a decode, scale and cache path keyed by position.
 */
package com.fenmenex.pena.flex.banner2019.TabView;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.fenmenex.pena.flex.banner2019.R;
import com.fenmenex.pena.flex.banner2019.constant.Constant;

import java.util.HashMap;

public class FourthFragment extends Fragment {

    private InterstitialAd interstitialAd;
    GridView gridView;
    String res = "";
    private int screenWidth;
    private int screenHeight;
    /**
     * Scaled bitmaps keyed by position, filled by cacheImage and cleared entirely on
     * OutOfMemoryError.
     */
    private HashMap<Integer, Bitmap> cache = new HashMap<Integer, Bitmap>();
    public ImageAdapter1 galleryAdapter;
    /**
     * Carries the tapped index until the ad's dismiss callback reads it; it stays 0 before any
     * tap.
     */
    int selectedPosition = 0;
    private int LIBRARY_PIC_REQUEST = 2;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.first_frag, container, false);
        gridView = view.findViewById(R.id.gridView);

        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Full width with a third of the height, e.g. 1080x1920 gives 1080x640. Only cacheImage
        // uses these bounds.
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels / 3;
        Bundle extras = getActivity().getIntent().getExtras();
        if (extras != null) {
            int value = extras.getInt("Index");
        }

        // Loading begins with the view, so an ad can be ready by the time of a tap; this call also
        // sets interstitialAd, which onDestroyView dereferences.
        FBInterstitialAdsINIT();

        gridView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                // Stored first because, when the ad is shown, the result is sent later from
                // onInterstitialDismissed.
                selectedPosition = position;

                // The result is delivered once the ad is dismissed
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                } else {
                    // Without a loaded ad the tap returns at once, e.g. position 5 sends "5" under
                    // "result" with RESULT_OK, then the activity finishes.
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra("result", position + "");
                    getActivity().setResult(Activity.RESULT_OK, resultIntent);
                    getActivity().finish();
                }
            }
        });
        // cacheImage notifies galleryAdapter, so this field must be set before any decode
        // happens.
        galleryAdapter = new ImageAdapter1(getActivity(), screenWidth, screenHeight);
        gridView.setAdapter(galleryAdapter);

        return view;
    }

    @Override
    public void onDestroyView() {
        // Each view loads its own ad, so the ad goes with the view that loaded it.
        interstitialAd.destroy();
        super.onDestroyView();
    }

    /**
     * Creates a fragment whose arguments bundle holds text under "msg".
     */
    public static FourthFragment newInstance(String text) {

        FourthFragment f = new FourthFragment();
        Bundle b = new Bundle();
        b.putString("msg", text);
        f.setArguments(b);

        return f;
    }

    /**
     * Exposes one cell per Constant.friendshippoetry entry, identified by position; getItem and
     * getItemId return fixed placeholders.
     */
    public class ImageAdapter1 extends BaseAdapter {
        public Context context = FourthFragment.this.getActivity();
        private LayoutInflater layoutInflater;
        private int width, height;

        public ImageAdapter1(Context context) {
            this.context = context;
        }

        public ImageAdapter1(Context context, int width, int height) {
            this.context = context;
            this.width = width;
            this.height = height;

        }

        public int getCount() {
            return Constant.friendshippoetry.length;
        }

        public Object getItem(int position) {
            return null;
        }

        public long getItemId(int position) {
            return 0;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a new poetry_gridview_adapter cell on each call.
            layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View listItemView = layoutInflater.inflate(R.layout.poetry_gridview_adapter, null);
            ImageView image = listItemView.findViewById(R.id.image);
            // Setting the image by resource id means rendering the grid involves neither cache
            // nor the screen bounds.
            image.setImageResource(Constant.friendshippoetry[position]);


            return listItemView;
        }
    }

    /**
     * Returns the cached bitmap for galleryNo when present; otherwise it decodes
     * Constant.friendshippoetry[galleryNo], scales it with FIT into screenWidth by screenHeight,
     * caches it and notifies galleryAdapter.
     */
    private Bitmap cacheImage(Integer galleryNo) {
        Bitmap b = null;

        try {
            if (cache.containsKey(galleryNo)) {
                return cache.get(galleryNo);
            }
            b = BitmapFactory.decodeResource(getResources(),
                    Constant.friendshippoetry[galleryNo], null);
            b = Constant.createScaledBitmap(b,
                    ScalingUtilities.ScalingLogic.FIT,
                    screenWidth, screenHeight);
            cache.put(galleryNo, b);
            galleryAdapter.notifyDataSetChanged();


        } catch (OutOfMemoryError e) {
            // The whole cache is cleared. The return is then null if decoding failed, or the
            // unscaled bitmap if scaling failed, and it is not cached.
            cache.clear();
        }

        return b;
    }

    /**
     * Builds the interstitial from the fb_placement_interstitial_id string, attaches listeners
     * that log under the "FBAudienceNetwork" tag and starts an asynchronous load.
     */
    public void FBInterstitialAdsINIT() {
        interstitialAd = new InterstitialAd(getContext(), getResources().getString(R.string.fb_placement_interstitial_id));
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Log.e("FBAudienceNetwork", "Interstitial ad dismissed.");

                // The stored selectedPosition, not the ad, decides the result: it is sent with
                // RESULT_OK and the activity finishes.
                Intent resultIntent = new Intent();
                resultIntent.putExtra("result", selectedPosition + "");
                getActivity().setResult(Activity.RESULT_OK, resultIntent);
                getActivity().finish();

            }

            // With nothing done on error, the click handler's isAdLoaded check alone decides
            // between showing the ad and returning directly.
            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d("FBAudienceNetwork", "Interstitial ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d("FBAudienceNetwork", "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d("FBAudienceNetwork", "Interstitial ad impression logged!");
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
                Log.e("FBAudienceNetwork", "Interstitial ad displayed.");
            }
        });
        interstitialAd.loadAd();
    }

    /**
     * Shows the ad only if it exists and has finished loading; otherwise returns without effect.
     */
    private void showInterstitial() {
        // Check if interstitialAd has been loaded successfully
        if (interstitialAd == null || !interstitialAd.isAdLoaded()) {
            return;
        }
        // Show the ad
        interstitialAd.show();
    }
}
