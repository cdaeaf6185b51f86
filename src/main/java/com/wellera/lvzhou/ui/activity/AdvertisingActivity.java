/*
 * Opens the advertising editor and expects a result. startActivity wraps the caller's map in a
 * SerializableMap so it can travel as an intent extra, and init unwraps it and passes it, or null,
 * to AdvertisingFragment as the root fragment.
 */
package com.wellera.lvzhou.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.base.BaseBindingActivity;
import com.wellera.lvzhou.model.SerializableMap;
import com.wellera.lvzhou.ui.fragment.me.user.AdvertisingFragment;

import java.util.Map;

public class AdvertisingActivity extends BaseBindingActivity{
    public static void startActivity(Activity activity , int requestCode, Map<String,Object> advertisingMap){
        Intent intent = new Intent(activity, AdvertisingActivity.class);
        // A null map adds no extra, and init then passes null to the fragment.
        if(advertisingMap != null){
            SerializableMap serializableMap = new SerializableMap();
            serializableMap.setMap(advertisingMap);
            intent.putExtra("arg_data",serializableMap);
        }
        // Started for a result under the caller's requestCode, so the caller can tell this
        // screen's result apart from others.
        ActivityUtils.startActivityForResult(activity,intent,requestCode);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_main;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Skips creation when the fragment was already restored after recreation.
        if(findFragment(AdvertisingFragment.class)  == null){
            Intent intent = getIntent();
            SerializableMap serializableMap = (SerializableMap) intent.getSerializableExtra("arg_data");
            loadRootFragment(R.id.fl_container , AdvertisingFragment.newInstance(serializableMap == null ? null : serializableMap.getMap()));
        }
    }
}
