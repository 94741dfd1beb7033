/*
 * onCreateView inflates the grid layout, wires the tap listener and attaches ImageAdapter1, which
 * builds one cell per entry of Constant.bannerImages. The result leaves as a String extra, so the
 * caller has to parse it back into an int.
 */
package com.fenmenex.pena.flex.banner2019.TabView;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

/**
 * Grid of the Constant.bannerImages images. Tapping one returns its position to the caller as an
 * activity result and closes the host activity.
 */
public class ThreeFragment extends Fragment {

    GridView gridView;
    /**
     * Built in onCreateView, so it stays null until the fragment's view exists.
     */
    public ImageAdapter1 galleryAdapter;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.first_frag, container, false);
        gridView = view.findViewById(R.id.gridView);

        gridView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                Intent resultIntent = new Intent();
                // The position is sent as a decimal String under "result", so tapping position 1
                // sends "1"; a caller reading it with getIntExtra would get its default instead.
                resultIntent.putExtra("result", position + "");
                // setResult has to come before finish for the result to travel back with the
                // finishing activity.
                getActivity().setResult(Activity.RESULT_OK, resultIntent);
                getActivity().finish();
            }
        });
        galleryAdapter = new ImageAdapter1(getActivity());
        gridView.setAdapter(galleryAdapter);

        return view;
    }

    public class ImageAdapter1 extends BaseAdapter {
        /**
         * This is the host activity passed in from onCreateView, and it serves only to reach the
         * inflater service.
         */
        public Context context;

        public ImageAdapter1(Context context) {
            this.context = context;
        }

        public int getCount() {
            // The cell count follows bannerImages, so adding a drawable to that array adds a cell
            // with no other change.
            return Constant.bannerImages.length;
        }

        public Object getItem(int position) {
            return null;
        }

        public long getItemId(int position) {
            return 0;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View listItemView = layoutInflater.inflate(R.layout.poetry_gridview_adapter, null);
            ImageView image = listItemView.findViewById(R.id.image);
            // The drawable is set straight from its resource id, with no call to
            // createScaledBitmap.
            image.setImageResource(Constant.bannerImages[position]);
            return listItemView;
        }
    }
}
