/*
 * Serializable description of one group: its flags, texts, owner user, cover and member list,
 * mostly as plain getter and setter pairs. A few getters turn raw string fields into safer values.
 * getCollect and getLiveStatus parse their strings to int and give 0 for null or blank text.
 * getIsOwner replaces a blank value with "0" and keeps it. Callers therefore read collect and
 * liveStatus as numbers while the setters still take strings, so the raw text is never handed back
 * as it was set.
 */
package com.wellera.lvzhou.model.association;

import com.blankj.utilcode.util.StringUtils;
import com.wellera.lvzhou.model.home.moment.GalleryItemModel;

import java.io.Serializable;
import java.util.List;

public class CommunityInfoModel implements Serializable {

    /**
     * Fixed version id, so serialized instances stay readable as long as it is unchanged. Without
     * it Java computes one from the class shape, and any field change could stop stored objects
     * from being read back.
     */
    private static final long serialVersionUID = 493119392756841486L;
    /**
     * Starts false and is changed only through setChecked.
     */
    private boolean checked;
    private int touristStatus;
    private String id;
    private String banned;
    private String groupname;
    private String qr_code;
    private String avatar;
    private String desc;
    private String notice;
    /**
     * Defaults to "0" rather than null, so a caller reading it before setMembersonly gets "0".
     */
    private String membersonly = "0";
    private int isFollow = 0;
    private String AVChatRoom;
    private String followme;
    private String livepush;
    private String isOwner;
    private String isManager;
    private String isTourist;//是否是粉群游客身份
    private String isMember;//是否是粉群会员身份
    private String liveStatus;
    private String liveplay;
    private String collect;
    private String video_url;//宣传片播放地址
    private String created_at;//粉群加入时间
    private String links;//群口令
    /**
     * Kept apart from collect: setIsCollect stores this int as given, while getCollect derives its
     * number from the collect string.
     */
    private int isCollect;//是否收藏成功
    private UserModel user;
    private CoverModel cover;//封面
    private List<GalleryItemModel> coverList;

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    private List<CommunityMemberInfo> memberList;//模拟会员列表
    private int goodsNum;//模拟商品数量

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getTouristStatus() {
        return touristStatus;
    }

    public void setTouristStatus(int touristStatus) {
        this.touristStatus = touristStatus;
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

    public String getMembersonly() {
        return membersonly;
    }

    public void setMembersonly(String membersonly) {
        this.membersonly = membersonly;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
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

    /**
     * Parses the collect string into an int. Null, "" or "  " give 0 and "1" gives 1. Text that is
     * not a plain integer, such as "1 " or "yes", makes Integer.parseInt throw
     * NumberFormatException.
     */
    public int getCollect() {
        int coll = 0;
        // isTrimEmpty is true for null and for text that is empty after trimming, so both skip the
        // parse and leave coll at 0.
        if (!StringUtils.isTrimEmpty(collect)) {
            coll = Integer.parseInt(collect);
        }
        return coll;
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

    /**
     * Same rule as getCollect, applied to liveStatus: null or blank gives 0, "2" gives 2, and
     * non-numeric text throws NumberFormatException.
     */
    public int getLiveStatus() {
        int status = 0;
        if (!StringUtils.isTrimEmpty(liveStatus)) {
            status = Integer.parseInt(liveStatus);
        }
        return status;
    }

    public void setLiveStatus(String liveStatus) {
        this.liveStatus = liveStatus;
    }

    /**
     * Unlike the other getters, this one writes to the field. A null or blank isOwner is replaced
     * by "0" and stays "0" afterwards, so later reads and serialization see "0", not null.
     */
    public String getIsOwner() {
        if (StringUtils.isTrimEmpty(isOwner)) {
            isOwner = "0";
        }
        return isOwner;
    }

    public String getIsManager() {
        return isManager;
    }

    public void setIsManager(String isManager) {
        this.isManager = isManager;
    }

    public String getIsMember() {
        return isMember;
    }

    public void setIsMember(String isMember) {
        this.isMember = isMember;
    }

    public String getIsTourist() {
        return isTourist;
    }

    public void setIsTourist(String isTourist) {
        this.isTourist = isTourist;
    }

    /**
     * Accepts any string, including null or blank; the swap to "0" only happens on the next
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
     * Returns the stored list reference itself, so changes the caller makes to it also change this
     * object.
     */
    public List<CommunityMemberInfo> getMemberList() {
        return memberList;
    }

    public void setMemberList(List<CommunityMemberInfo> memberList) {
        this.memberList = memberList;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public List<GalleryItemModel> getCoverList() {
        return coverList;
    }

    public void setCoverList(List<GalleryItemModel> coverList) {
        this.coverList = coverList;
    }
}
