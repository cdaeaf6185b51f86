/*
 * Holds the data for a blog share message: the blog's id, title, author, time and image URL, a
 * tips text, and an IM identifier, avatar and nickname. Every field is a String behind a plain
 * getter and setter, with no validation or defaults, so unset values stay null. There are no
 * SerializedName annotations, so a reflective serializer such as Gson writes keys exactly as the
 * fields are spelled, and renaming a field changes that output.
 */
package com.wellera.lvzhou.model.im;

import java.io.Serializable;

public class SendBlogMessageModel implements Serializable {
    private String blogId;

    private String blogtitle;

    private String blogauthor;

    /**
     * Kept as a String; this class neither parses nor formats it.
     */
    private String blogtime;

    private String blogimageurl;

    private String tips;

    private String im_identifier;

    private String avatal;

    private String nickname;

    public String getBlogId() {
        return blogId;
    }

    public void setBlogId(String blogId) {
        this.blogId = blogId;
    }

    public String getBlogtitle() {
        return blogtitle;
    }

    public void setBlogtitle(String blogtitle) {
        this.blogtitle = blogtitle;
    }

    public String getBlogauthor() {
        return blogauthor;
    }

    public void setBlogauthor(String blogauthor) {
        this.blogauthor = blogauthor;
    }

    public String getBlogtime() {
        return blogtime;
    }

    public void setBlogtime(String blogtime) {
        this.blogtime = blogtime;
    }

    public String getBlogimageurl() {
        return blogimageurl;
    }

    public void setBlogimageurl(String blogimageurl) {
        this.blogimageurl = blogimageurl;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getIm_identifier() {
        return im_identifier;
    }

    public void setIm_identifier(String im_identifier) {
        this.im_identifier = im_identifier;
    }

    public String getAvatal() {
        return avatal;
    }

    public void setAvatal(String avatal) {
        this.avatal = avatal;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
