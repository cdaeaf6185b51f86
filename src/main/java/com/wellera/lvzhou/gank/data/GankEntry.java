package com.wellera.lvzhou.gank.data;

/**
 * One entry of the gank list: picture url, description and who posted it.
 */
public class GankEntry {
    private String url;
    private String desc;
    private String who;

    public String getUrl() {
        return url;
    }

    public String getDesc() {
        return desc;
    }

    public String getWho() {
        return who;
    }
}
