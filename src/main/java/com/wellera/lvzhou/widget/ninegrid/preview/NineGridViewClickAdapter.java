package com.wellera.lvzhou.widget.ninegrid.preview;

import android.content.Context;

import com.wellera.lvzhou.activity.ShowImageActivity;
import com.wellera.lvzhou.widget.ninegrid.ImageInfo;
import com.wellera.lvzhou.widget.ninegrid.NineGridView;

import java.util.List;

/**
 * The pictures of a NineGridView; a tap opens the full picture. The author's name and the texts of
 * the post or comment the pictures belong to are given too; the picture screen shows the picture
 * alone.
 */
public class NineGridViewClickAdapter {
    private final List<ImageInfo> imageInfo;

    public NineGridViewClickAdapter(Context context, List<ImageInfo> imageInfo, String userName, String title,
                                    String content) {
        this.imageInfo = imageInfo;
    }

    public List<ImageInfo> getImageInfo() {
        return imageInfo;
    }

    public void onImageItemClick(Context context, NineGridView nineGridView, int index, List<ImageInfo> imageInfo) {
        ShowImageActivity.startActivity(context, imageInfo.get(index).getBigImageUrl());
    }
}
