/*
 * Holds one gallery entry as read from JSON, together with its image, address and owner as nested
 * beans. Public fields bind to JSON keys of the same name, and the three private fields are
 * reached through getters and setters. fabulous is the only renamed field and reads from the key
 * is_fabulous. The class and all three nested beans implement Serializable, so a whole entry,
 * nested objects included, can go through Java serialization.
 */
package com.wellera.lvzhou.model.home.moment;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GalleryItemModel implements Serializable {

    public int id;
    public int user_id;
    public int group_id;
    public String group_name;
    public int cover_type;
    public String created_at;
    public int like_total;
    public int comment_num;
    public int collect_num;
    public int sort;
    public int is_top;
    public int status;
    public ImgUrlBean img_url;
    public String video_duration;
    public String video_url;
    public AddressBean address;
    public OwnerBean owner;
    public int is_collected;
    public String group_AVChatRoom;
    /**
     * 是否点赞
     */
    @SerializedName("is_fabulous")
    private int fabulous;
    private int group_cover_id;
    private String group_desc;

    public int getGroup_cover_id() {
        return group_cover_id;
    }

    public void setGroup_cover_id(int group_cover_id) {
        this.group_cover_id = group_cover_id;
    }

    public String getGroup_desc() {
        return group_desc;
    }

    public void setGroup_desc(String group_desc) {
        this.group_desc = group_desc;
    }

    /**
     * Returns the value read from is_fabulous. It stays 0 when the key is absent, because Gson
     * leaves an unset int field at its default.
     */
    public int getFabulous() {
        return fabulous;
    }

    public void setFabulous(int fabulous) {
        this.fabulous = fabulous;
    }

    public static class ImgUrlBean implements Serializable {

        public String url;
        public String key;
        public int w;
        public int h;
    }

    public static class AddressBean implements Serializable {

        public int id;
        public String city;
    }

    public static class OwnerBean implements Serializable {

        public int user_id;
        public String nickname;
        public String avatar;
        public String im_identifier;
    }

}
