/*
 * Holds the format section of a video's avinfo answer, from which callers read the duration as a
 * string that must be parsed before use.
 */
package com.wellera.lvzhou.model.home.goods;

/**
 * 视频信息（avinfo）
 */
public class GoodsVideoInfo {

    //格式信息
    private FormatModel format;

    public FormatModel getFormat() {
        return format;
    }

    public static class FormatModel {
        //时长（秒）
        private String duration;

        public String getDuration() {
            return duration;
        }
    }
}
