package com.wellera.lvzhou.model.redpkg;

import java.io.Serializable;

/**
 * One cover of a red packet: an image (genre 1) or a video.
 */
public class RedPkgMediaInfo implements Serializable {
    private String img_url;
    private String video_url;

    public String getImg_url() { return img_url; }

    public String getVideo_url() { return video_url; }
}
