package com.velvilor.wallet.bizbase.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

/**
 * An empty screen started over another one so that something (a dialog) can be shown from it
 * whatever the screen below is doing; show() hands it to the provider once it is created.
 */
public class SPBlankActivity extends SPBaseActivity {

    public interface SPBlankActivityProvider {
        void onActivityGot(SPBlankActivity activity);
    }

    private static final String KEY_PROVIDER = "KEY_PROVIDER";
    private static final SparseArray<SPBlankActivityProvider> sProviders = new SparseArray<>();
    private static int sNextKey;

    public static void show(Activity from, SPBlankActivityProvider provider) {
        int key;
        synchronized (sProviders) {
            key = ++sNextKey;
            sProviders.put(key, provider);
        }
        from.startActivity(new Intent(from, SPBlankActivity.class).putExtra(KEY_PROVIDER, key));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int key = getIntent().getIntExtra(KEY_PROVIDER, 0);
        SPBlankActivityProvider provider;
        synchronized (sProviders) {
            provider = sProviders.get(key);
            sProviders.remove(key);
        }
        if (provider != null) {
            provider.onActivityGot(this);
        }
    }
}
