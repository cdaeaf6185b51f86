/*
 * Short-video page that only supplies its layout: newInstance passes an empty argument bundle and
 * init does nothing.
 */
package com.wellera.lvzhou.ui.fragment.association;

import android.os.Bundle;

import com.wellera.lvzhou.R;
import com.wellera.lvzhou.base.BaseDefFragment;

/**
 * des: 短视频
 **/
public class ShortVideoFragment extends BaseDefFragment {

    public static ShortVideoFragment newInstance() {
        Bundle args = new Bundle();
        ShortVideoFragment fragment = new ShortVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_short_video;
    }
}
