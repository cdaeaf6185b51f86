/*
 * Holds the full details of one group or live room. This covers identity, description and notice,
 * join-verification values, ban and follow values, the chat room and live status, and a nested
 * LiveModel with push and play addresses. It also covers collect and follow flags, a QR code, a
 * cover image, the creator user, the creation date and links. Unlike CategoryModel it is not
 * Serializable and keeps most flags as strings. Each accessor is a plain get or set with no logic.
 * The only default is the isOwner initializer, and field declarations are spread between the
 * methods.
 */
package com.wellera.lvzhou.model.association;

/**
 * 直播间
 */
public class GroupDetailsInfo {

    /**
     * id : 1
     * groupname : 地区
     * desc : 地区介绍
     * membersonly : 是否设置进群验证，0 不需要验证 1 是需要验证
     * banned : 1
     * followme : xxxxxxxx
     * AVChatRoom : xxxxxxxxx
     * livepush : xxxxxxxxxxx
     * liveplay : "xxxxxxxxxx
     * collect : 1
     * isFollow : 1
     * isCollect : 1
     */

    private String id;
    private String groupname;
    private String desc;
    /**
     * Starts as "0", so an instance whose owner flag is never set reports "0". Calling setIsOwner
     * with null still overwrites it, since the setter does no check.
     */
    private String isOwner = "0";
    private String notice;
    /**
     * memberonly (an int, via getMemberonly) and membersonly (a String, via getMembersonly) are
     * separate fields. Setting one never updates the other, so callers must read the one their
     * source fills.
     */
    private int memberonly;
    private String membersonly;
    private String banned;
    private String followme;
    private String AVChatRoom;
    /**
     * liveStatus is a String here, while CategoryModel holds it as an int.
     */
    private String liveStatus;
    /**
     * live : {"AVChatRoom":"xxxxxxxxxx","livepush":"xxxxxxxxxxx","liveplay":{"RTMP":"xxxxxxxxx","FLV":"xxxxxxxx","HLS":"xxxxxxxx"}}
     */

    private LiveModel live;
    /**
     * collect, isFollow and isCollect are Strings with no initializer, so they stay null until
     * set.
     */
    private String collect;
    private String isFollow;
    private String isCollect;

    private String qr_code;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGroupname() {
        return groupname;
    }

    public void setGroupname(String groupname) {
        this.groupname = groupname;
    }

    public CoverModel getCover() {
        return cover;
    }

    public void setCover(CoverModel cover) {
        this.cover = cover;
    }

    public String getQr_code() {
        return qr_code;
    }

    public void setQr_code(String qr_code) {
        this.qr_code = qr_code;
    }

    /**
     * cover is declared after its accessors. Field position does not affect them, and it starts as
     * null like the other object fields.
     */
    private CoverModel cover;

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

    public String getMembersonly() {
        return membersonly;
    }

    public void setMembersonly(String membersonly) {
        this.membersonly = membersonly;
    }

    public String getBanned() {
        return banned;
    }

    public void setBanned(String banned) {
        this.banned = banned;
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

    public String getCollect() {
        return collect;
    }

    public void setCollect(String collect) {
        this.collect = collect;
    }

    public String getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(String isFollow) {
        this.isFollow = isFollow;
    }

    public String getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(String isCollect) {
        this.isCollect = isCollect;
    }

    public String getIsOwner() {
        return isOwner;
    }

    public void setIsOwner(String isOwner) {
        this.isOwner = isOwner;
    }

    public String getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(String liveStatus) {
        this.liveStatus = liveStatus;
    }

    /**
     * created_at : 2012-12-21
     * user : {"id":2,"imIdentifier":"abc","nickname":"管理员","profile_photo":","gender":1}
     */

    private String created_at;
    private UserModel user;

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public UserModel getUser() {
        return user;
    }

    public void setUser(UserModel user) {
        this.user = user;
    }

    /**
     * Returns the nested live object, which may be null. Reaching the play addresses needs a null
     * check on both live and its liveplay.
     */
    public LiveModel getLive() {
        return live;
    }

    public void setLive(LiveModel live) {
        this.live = live;
    }

    public int getMemberonly() {
        return memberonly;
    }

    public void setMemberonly(int memberonly) {
        this.memberonly = memberonly;
    }

    /**
     * links is declared after its accessors and has no default, so it stays null until set.
     */
    private String links;

    public String getLinks() {
        return links;
    }

    public void setLinks(String links) {
        this.links = links;
    }

}
