// Stand-in for CityPicker (com.zaaach.citypicker): CityPicker, here a plain dialog listing the
// given cities; a tap reports onPick(position, city), closing it otherwise reports onCancel().
package com.zaaach.citypicker;

import android.app.AlertDialog;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;

import java.util.ArrayList;
import java.util.List;

public class CityPicker {
    private final Context context;
    private List<City> cities = new ArrayList<>();
    private OnPickListener listener;

    private CityPicker(Context context) {
        this.context = context;
    }

    public static CityPicker from(FragmentActivity activity) {
        return new CityPicker(activity);
    }

    /** The dialog has no animation here. */
    public CityPicker enableAnimation(boolean enable) {
        return this;
    }

    public CityPicker setCities(List<City> cities) {
        this.cities = cities == null ? new ArrayList<City>() : cities;
        return this;
    }

    public CityPicker setOnPickListener(OnPickListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Shows only a plain list of the given names, with no search, hot-city or located-city row, so
     * onLocate is never called here, unlike the library's picker, whose location entry reports
     * onLocate.
     */
    public void show() {
        String[] names = new String[cities.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = cities.get(i).getName();
        }
        final boolean[] picked = {false};
        new AlertDialog.Builder(context)
                .setTitle("选择城市")
                .setItems(names, (dialog, which) -> {
                    picked[0] = true;
                    if (listener != null) {
                        listener.onPick(which, cities.get(which));
                    }
                })
                .setOnDismissListener(dialog -> {
                    if (!picked[0] && listener != null) {
                        listener.onCancel();
                    }
                })
                .show();
    }
}
