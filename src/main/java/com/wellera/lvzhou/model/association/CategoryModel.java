/*
 * Describes a group or live room entry: id, name, description, notice, join-verification flag,
 * chat room and stream values, follow, collect and live status, owner flag, links, avatar, and a
 * nested cover image and creator user. It implements Serializable, so whole instances can be
 * written with Java serialization. Serializing an instance whose user is set works only if
 * UserModel is serializable as well, since every non-null field is written. Apart from getIsOwner,
 * which fills in a default, each accessor plainly reads or writes its field.
 */
package com.wellera.lvzhou.model.association;

import com.blankj.utilcode.util.StringUtils;

import java.io.Serializable;

/**
 * 直播间
 */
public class CategoryModel implements Serializable {

    /**
     * id : 1
     * banned : 1
     * groupname : 地区
     * desc : 地区介绍
     * notice : 广告，关于等信息
     * membersonly : 1 //是否设置进群验证，0 不需要验证 1 是需要验证
     * AVChatRoom : xxxxx
     * followme : xxxxxx
     * livepush : xxxxxxxx
     * liveplay : xxxxxxxxx
     */

    private String id;
    private String banned;
    private String groupname;
    private String desc;
    private String notice;
    /**
     * Starts at 0 when the source data gives no value.
     */
    private int membersonly = 0; //是否设置进群验证，0 不需要验证 1 是需要验证
    private String AVChatRoom;
    private String followme;
    private String livepush;
    private String liveplay;
    /**
     * isFollow also starts at 0. isCollect and liveStatus have no initializer but, as ints, are 0
     * too.
     */
    private int isFollow = 0;
    private String qr_code;//群共享二维码
    /**
     * created_at : 2012-12-21
     * cover : {"key":"fvjvj","w":null,"h":null}
     * user : {"id":2,"imIdentifier":"abc","nickname":"管理员","profile_photo":","gender":1}
     * collect : 1
     * isCollect : 1
     */

    private String created_at;
    private CoverModel cover;
    private UserModel user;
    /**
     * collect is kept as a String while isCollect is an int, so the two cannot be compared
     * directly.
     */
    private String collect;
    private int isCollect;
    private int liveStatus;
    /**
     * Stored as a String flag. Read it through getIsOwner, which substitutes "0" for missing
     * values.
     */
    private String isOwner;
    private String links;
    /**
     * avatar has a getter but no setter in this class.
     */
    private String avatar;

    public String getAvatar() {
        return avatar;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBanned() {
        return banned;
    }

    public void setBanned(String banned) {
        this.banned = banned;
    }

    public String getGroupname() {
        return groupname;
    }

    public void setGroupname(String groupname) {
        this.groupname = groupname;
    }

    public String getQr_code() {
        return qr_code;
    }

    public void setQr_code(String qr_code) {
        this.qr_code = qr_code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public int getMembersonly() {
        return membersonly;
    }

    public void setMembersonly(int membersonly) {
        this.membersonly = membersonly;
    }

    public String getAVChatRoom() {
        return AVChatRoom;
    }

    public void setAVChatRoom(String AVChatRoom) {
        this.AVChatRoom = AVChatRoom;
    }

    public String getFollowme() {
        return followme;
    }

    public void setFollowme(String followme) {
        this.followme = followme;
    }

    public String getLivepush() {
        return livepush;
    }

    public void setLivepush(String livepush) {
        this.livepush = livepush;
    }

    public String getLiveplay() {
        return liveplay;
    }

    public void setLiveplay(String liveplay) {
        this.liveplay = liveplay;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }


    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public CoverModel getCover() {
        return cover;
    }

    public void setCover(CoverModel cover) {
        this.cover = cover;
    }

    public UserModel getUser() {
        return user;
    }

    public void setUser(UserModel user) {
        this.user = user;
    }

    public String getCollect() {
        return collect;
    }

    public void setCollect(String collect) {
        this.collect = collect;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    /**
     * Replaces a null, empty or whitespace-only isOwner with "0" and stores that back, so calling
     * the getter changes the object. For example, "  " becomes "0" and stays "0" afterwards, while
     * "1" is returned as is.
     */
    public String getIsOwner() {
        if (StringUtils.isTrimEmpty(isOwner)) {
            isOwner = "0";
        }
        return isOwner;
    }

    /**
     * Accepts any value, including null or blank. The "0" default is applied only on the next
     * getIsOwner call.
     */
    public void setIsOwner(String isOwner) {
        this.isOwner = isOwner;
    }

    public String getLinks() {
        return links;
    }

    public void setLinks(String links) {
        this.links = links;
    }

    /**
     * A fixed serialVersionUID keeps earlier serialized instances readable after compatible
     * changes to the class. Changing this number makes those streams fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 493119392756841486L;
}
