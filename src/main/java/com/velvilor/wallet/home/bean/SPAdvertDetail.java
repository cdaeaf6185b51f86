package com.velvilor.wallet.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One advert of a slot: its picture, landing page, text (notices), how long it shows (seconds),
 * whether the notice scrolls, and the report urls of its shows and clicks.
 */
public class SPAdvertDetail implements Serializable {
    private static final long serialVersionUID = 1L;

    public String adCode;
    public String contentId;
    public String contentName;
    public String content;
    public String imgUrl;
    public String landingUrl;
    public int showTime;
    public boolean marqueen;
    public List<String> showUrls;
    public List<String> inviewUrls;
    public List<String> clickUrls;

    public String getImgUrl() {
        return imgUrl;
    }

    public int getShowTime() {
        return showTime;
    }
}
