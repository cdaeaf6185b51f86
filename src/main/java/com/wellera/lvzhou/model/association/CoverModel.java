/*
 * Describes an image: its key, width and height kept as strings, an id and url, a like count, a
 * liked flag, a comment count and an owner user. It is Serializable with no serialVersionUID
 * declared, so the JVM derives one from the class shape, and changing fields can break reading
 * older streams. id, url, comment_num and owner have getters only.
 */
package com.wellera.lvzhou.model.association;

import com.blankj.utilcode.util.StringUtils;

import java.io.Serializable;

/**
 * 图片上传key
 */

public class CoverModel implements Serializable {
    private String key;
    private String w;
    private String h;
    private int id;
    private String url;
    private int like_total;
    private int is_fabulous;
    private int comment_num;
    private UserModel owner;

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public int getLike_total() {
        return like_total;
    }

    public void setLike_total(int like_total) {
        this.like_total = like_total;
    }

    public int getIs_fabulous() {
        return is_fabulous;
    }

    public void setIs_fabulous(int is_fabulous) {
        this.is_fabulous = is_fabulous;
    }

    public int getComment_num() {
        return comment_num;
    }

    public UserModel getOwner() {
        return owner;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Returns 1 for a null, empty or blank width, so a missing width never reads as 0. Otherwise
     * it parses w: "640" gives 640. Integer.parseInt does not trim, so " 640" or "640px" throws
     * NumberFormatException.
     */
    public int getW() {
        if (StringUtils.isTrimEmpty(w)) {
            return 1;
        }
        return Integer.parseInt(w);
    }

    public void setW(String w) {
        this.w = w;
    }

    /**
     * The same rule applies to height: a blank value gives 1, otherwise h is parsed as an int and
     * untrimmed or non-numeric text throws.
     */
    public int getH() {
        if (StringUtils.isTrimEmpty(h)) {
            return 1;
        }
        return Integer.parseInt(h);
    }

    public void setH(String h) {
        this.h = h;
    }
}
