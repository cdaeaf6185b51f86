package com.wellera.lvzhou.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * A chat screen: after init, initView loads what the conversation shows.
 */
public abstract class BaseIMActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView(savedInstanceState);
    }

    protected void initView(@Nullable Bundle savedInstanceState) {
    }
}
