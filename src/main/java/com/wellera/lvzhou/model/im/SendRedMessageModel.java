package com.wellera.lvzhou.model.im;

import java.io.Serializable;

/**
 * Holds the data for a red packet message: the packet id and type, total_amount, total_packet,
 * genre, video URL, images, group id and content. Each value is a String with a plain getter and
 * setter and no parsing or range checks. An amount such as "10.00" is therefore stored exactly as
 * given.
 */
public class SendRedMessageModel implements Serializable {
    private String redpacket_id;
    private String redpacket_type;
    /**
     * Amounts and counts stay as text, so a caller doing arithmetic must parse them and handle
     * null or malformed values itself.
     */
    private String total_amount;
    private String total_packet;
    private String genre;
    private String video_url;
    /**
     * A single String rather than a list; this class does no splitting or joining of it.
     */
    private String images;
    private String group_id;
    private String content;

    public String getRedpacket_id() {
        return redpacket_id;
    }

    public void setRedpacket_id(String redpacket_id) {
        this.redpacket_id = redpacket_id;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public String getTotal_packet() {
        return total_packet;
    }

    public void setTotal_packet(String total_packet) {
        this.total_packet = total_packet;
    }

    public String getGenre() {
        return genre;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getRedpacket_type() {
        return redpacket_type;
    }

    public void setRedpacket_type(String redpacket_type) {
        this.redpacket_type = redpacket_type;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
