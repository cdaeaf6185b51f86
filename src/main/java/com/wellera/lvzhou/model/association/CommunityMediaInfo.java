/*
 * Serializable record of one media item tied to a group, holding ids, group details, an image,
 * video fields, flags and counters, each with a plain getter and setter. The nested ImgUrlBean
 * carries the image url, size and key, and toString flattens that image to just its url. OwnerBean
 * is a second nested holder of four public user strings.
 */
package com.wellera.lvzhou.model.association;

import java.io.Serializable;

public class CommunityMediaInfo implements Serializable {

    private String id;
    private String group_id;
    private String group_cover_id;
    private String group_name;
    private String group_AVChatRoom;
    private String group_desc;
    private int cover_type;//1=>华东主播',2=>华南商家',3=>华中集团',4=>华西达人',5=>华北品牌',6=>其他

    /**
     * Held as a nested object rather than a string. The whole item can be serialized only because
     * ImgUrlBean is Serializable too; a field that is not would make Java serialization throw
     * NotSerializableException.
     */
    private ImgUrlBean img_url;
    private String video_url;
    private String video_duration;
    private int is_top;//是否置顶
    private int status;//状态：1=上架;0=下架
    private String sort;
    private String user_id;
    /**
     * is_collected and is_fabulous are int flags with no range check; they stay 0 until set.
     */
    private int is_collected;
    private int is_fabulous;
    /**
     * The counters are mixed in type: collect_num and like_total are int while comment_num is a
     * String, so only the first two can be used in arithmetic without parsing.
     */
    private int collect_num;
    private String comment_num;
    private int like_total;
    private String created_at;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getGroup_cover_id() {
        return group_cover_id;
    }

    public void setGroup_cover_id(String group_cover_id) {
        this.group_cover_id = group_cover_id;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getGroup_AVChatRoom() {
        return group_AVChatRoom;
    }

    public void setGroup_AVChatRoom(String group_AVChatRoom) {
        this.group_AVChatRoom = group_AVChatRoom;
    }

    public String getGroup_desc() {
        return group_desc;
    }

    public void setGroup_desc(String group_desc) {
        this.group_desc = group_desc;
    }

    public int getCover_type() {
        return cover_type;
    }

    public void setCover_type(int cover_type) {
        this.cover_type = cover_type;
    }

    public ImgUrlBean getImg_url() {
        return img_url;
    }

    public void setImg_url(ImgUrlBean img_url) {
        this.img_url = img_url;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getVideo_duration() {
        return video_duration;
    }

    public void setVideo_duration(String video_duration) {
        this.video_duration = video_duration;
    }

    public int getIs_top() {
        return is_top;
    }

    public void setIs_top(int is_top) {
        this.is_top = is_top;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public int getIs_collected() {
        return is_collected;
    }

    public void setIs_collected(int is_collected) {
        this.is_collected = is_collected;
    }

    public int getIs_fabulous() {
        return is_fabulous;
    }

    public void setIs_fabulous(int is_fabulous) {
        this.is_fabulous = is_fabulous;
    }

    public int getCollect_num() {
        return collect_num;
    }

    public void setCollect_num(int collect_num) {
        this.collect_num = collect_num;
    }

    public String getComment_num() {
        return comment_num;
    }

    public void setComment_num(String comment_num) {
        this.comment_num = comment_num;
    }

    public int getLike_total() {
        return like_total;
    }

    public void setLike_total(int like_total) {
        this.like_total = like_total;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    /**
     * Builds a one-line dump of every field. String fields are wrapped in single quotes and ints
     * are printed bare, so a null string shows as 'null' inside the quotes.
     */
    @Override
    public String toString() {
        // The image is reduced to its url alone and guarded against null. With no image it prints
        // img_url=null; with an image at url "a.png" it prints img_url=a.png, and w, h and key are
        // left out.
        return "CommunityMediaInfo{" +
                "id='" + id + '\'' +
                ", group_id='" + group_id + '\'' +
                ", group_cover_id='" + group_cover_id + '\'' +
                ", group_name='" + group_name + '\'' +
                ", group_AVChatRoom='" + group_AVChatRoom + '\'' +
                ", group_desc='" + group_desc + '\'' +
                ", cover_type=" + cover_type +
                ", img_url=" + (img_url == null ? null : img_url.url) +
                ", video_url='" + video_url + '\'' +
                ", video_duration='" + video_duration + '\'' +
                ", is_top=" + is_top +
                ", status=" + status +
                ", sort='" + sort + '\'' +
                ", user_id='" + user_id + '\'' +
                ", is_collected=" + is_collected +
                ", is_fabulous=" + is_fabulous +
                ", collect_num=" + collect_num +
                ", comment_num='" + comment_num + '\'' +
                ", like_total=" + like_total +
                ", created_at='" + created_at + '\'' +
                '}';
    }

    /**
     * Public fields with no accessors; w and h are plain ints that stay 0 when never set. The
     * class must stay Serializable because CommunityMediaInfo holds one in img_url.
     */
    public static class ImgUrlBean implements Serializable {
        public String url;
        public int w;
        public int h;
        public String key;

    }

    /**
     * Serializable holder of four public strings, all null until assigned directly, since it has
     * no setters.
     */
    public static class OwnerBean implements Serializable {
        public String user_id;
        public String im_identifier;
        public String nickname;
        public String avatar;

    }
}
