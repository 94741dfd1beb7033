/*
 * Fills a grid with the images listed in Constant.sadpoetry and, when a cell is tapped, returns
 * its position to the caller and closes the hosting activity. ImageAdapter1 reports one cell per
 * array entry and gets each cell's bitmap from cacheImage. That method decodes each resource once,
 * scales it with the FIT logic to the display size and keeps it in cache keyed by position.
 * galleryAdapter is assigned before setAdapter lets the grid ask for views, since cacheImage
 * notifies it after every fresh decode.
 */
package com.fenmenex.pena.flex.banner2019.TabView;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.fenmenex.pena.flex.banner2019.R;
import com.fenmenex.pena.flex.banner2019.constant.Constant;

import java.util.HashMap;

public class FirstFragment extends Fragment {

    GridView gridView;
    String res = "";
    private int screenWidth;
    private int screenHeight;
    /**
     * Decoded, scaled bitmaps by grid position; entries stay until an OutOfMemoryError empties the
     * whole map.
     */
    private HashMap<Integer, Bitmap> cache = new HashMap<Integer, Bitmap>();
    public ImageAdapter1 galleryAdapter;
    private int LIBRARY_PIC_REQUEST = 2;


    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.first_frag, container, false);

        gridView = view.findViewById(R.id.gridView);

        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The full display size is the fit bound, e.g. 1080x1920 stays 1080x1920.
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        Bundle extras = getActivity().getIntent().getExtras();
        if (extras != null) {
            int value = extras.getInt("Index");
        }


        // Sends the tapped index back as a string with RESULT_OK, e.g. position 4 puts "4" under
        // "result", then finishes the activity so the caller receives it.
        gridView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                Intent resultIntent = new Intent();
                resultIntent.putExtra("result", position + "");
                getActivity().setResult(Activity.RESULT_OK, resultIntent);
                getActivity().finish();
            }
        });
        galleryAdapter = new ImageAdapter1(getActivity(), screenWidth, screenHeight);
        gridView.setAdapter(galleryAdapter);

        return view;
    }

    /**
     * Builds a fragment carrying text under "msg" in its arguments bundle.
     */
    public static FirstFragment newInstance(String text) {

        FirstFragment f = new FirstFragment();
        Bundle b = new Bundle();
        b.putString("msg", text);
        f.setArguments(b);

        return f;
    }

    /**
     * Reports one cell per entry of Constant.sadpoetry; getItem and getItemId return fixed
     * placeholders, so cells are told apart by position alone.
     */
    public class ImageAdapter1 extends BaseAdapter {
        public Context context = FirstFragment.this.getActivity();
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
            return Constant.sadpoetry.length;
        }

        public Object getItem(int position) {
            return null;
        }

        public long getItemId(int position) {
            return 0;
        }

        /**
         * Inflates a new cell on every call and fills it from cacheImage, so a position seen
         * before is served from cache without another decode.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View listItemView = layoutInflater.inflate(R.layout.poetry_gridview_adapter, null);
            ImageView image = listItemView.findViewById(R.id.image);
            Bitmap bmp = cacheImage(position);
            image.setImageBitmap(bmp);
            return listItemView;
        }
    }

    /**
     * Returns the cached bitmap for galleryNo if there is one; otherwise it decodes
     * Constant.sadpoetry[galleryNo], scales it to fit within screenWidth by screenHeight, stores
     * it and notifies the adapter so the grid rebinds from cache.
     */
    private Bitmap cacheImage(Integer galleryNo) {
        Bitmap b = null;

        try {
            if (cache.containsKey(galleryNo)) {
                return cache.get(galleryNo);
            }
            b = BitmapFactory.decodeResource(getResources(),
                    Constant.sadpoetry[galleryNo], null);

            b = Constant.createScaledBitmap(b,
                    ScalingUtilities.ScalingLogic.FIT,
                    screenWidth, screenHeight);
            cache.put(galleryNo, b);
            galleryAdapter.notifyDataSetChanged();


        } catch (OutOfMemoryError e) {
            // Every cached bitmap is dropped. The method then returns null if decoding failed, or
            // the unscaled decode if scaling failed, and neither result is cached.
            cache.clear();
        }

        return b;
    }
}
