/*
 * Opens with a place's name and coordinates passed as text extras and shows them in two labels;
 * the toolbar's back icon closes the screen.
 */
package com.wellera.lvzhou.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.base.BaseBindingActivity;

import per.goweii.actionbarex.common.ActionBarCommon;

/**
 * Shows the place a moment was posted from: its name and coordinates.
 */
public class LocationActivity extends BaseBindingActivity {

    /**
     * The coordinates stay strings, so they are shown exactly as the caller formatted them, with
     * no rounding or parsing.
     */
    public static void startActivity(Context context, String latitude, String longitude, String location) {
        Intent intent = new Intent(context, LocationActivity.class);
        intent.putExtra("arg_lat", latitude);
        intent.putExtra("arg_lon", longitude);
        intent.putExtra("arg_name", location);
        ActivityUtils.startActivity(intent);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_location;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // All three values come from this launching intent; nothing is fetched or computed.
        Intent intent = getIntent();
        ((ActionBarCommon) findViewById(R.id.toolbar)).setOnLeftIconClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_location_name)).setText(intent.getStringExtra("arg_name"));
        ((TextView) findViewById(R.id.tv_location_coordinate)).setText(
                intent.getStringExtra("arg_lat") + ", " + intent.getStringExtra("arg_lon"));
    }
}
