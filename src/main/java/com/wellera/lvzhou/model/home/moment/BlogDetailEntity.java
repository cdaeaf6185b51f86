/*
 * Carries an article's detail answer and lets a screen change the like total, like flag, collect
 * flag and advert flag in place after an action, without fetching again. The nested
 * AdvertisingBean gives the advert titles, and UserEntity gives the author's nickname, avatar and
 * IM identifier.
 */
package com.wellera.lvzhou.model.home.moment;

import java.util.List;

/**
 * An article's detail: its body (content, Base64 of the UTF-8 html), counters, the reader's like
 * and collect state (0/1), the advert flag is_ad ("0" or blank: no advert) with its adverts, and
 * the author.
 */
public class BlogDetailEntity {
    private String content;
    private int read_total;
    private int like_total;
    private int fabulous;
    private int collection;
    private String is_ad;
    private List<AdvertisingBean> advertising;
    private UserEntity user;

    public String getContent() {
        return content;
    }

    public int getRead_total() {
        return read_total;
    }

    public int getLike_total() {
        return like_total;
    }

    /**
     * Stores whatever total the caller computed; nothing here keeps it in step with the fabulous
     * flag, so update both together.
     */
    public void setLike_total(int like_total) {
        this.like_total = like_total;
    }

    public int getFabulous() {
        return fabulous;
    }

    /**
     * No check is made here, so values other than 0 or 1 are stored as given.
     */
    public void setFabulous(int fabulous) {
        this.fabulous = fabulous;
    }

    public int getCollection() {
        return collection;
    }

    public void setCollection(int collection) {
        this.collection = collection;
    }

    public String getIs_ad() {
        return is_ad;
    }

    /**
     * is_ad is a string, so test it with equals or an emptiness check; a null counts as no advert
     * only if the caller treats it that way.
     */
    public void setIs_ad(String is_ad) {
        this.is_ad = is_ad;
    }

    /**
     * Nothing here ties this list to is_ad; read it after checking the flag, and allow for null.
     */
    public List<AdvertisingBean> getAdvertising() {
        return advertising;
    }

    public UserEntity getUser() {
        return user;
    }

    public static class AdvertisingBean {
        private String title;

        public String getTitle() {
            return title;
        }
    }

    public static class UserEntity {
        private String nickname;
        private String avatar;
        private String im_identifier;

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getIm_identifier() {
            return im_identifier;
        }
    }
}
