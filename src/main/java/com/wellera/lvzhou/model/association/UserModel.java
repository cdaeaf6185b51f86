/*
 * Describes another user as the server sends them (a friend, group member or search result)
 * together with their relation to the signed-in user: follow state, friendship, blocking, remarks
 * and group role. Most fields are read-only strings, and the setters cover only the fields that
 * can change on the device, such as remark, nickname, friendship, follow, live grant and the list
 * check mark. Serializable, so a user can be passed whole as an Intent extra.
 */
package com.wellera.lvzhou.model.association;

import java.io.Serializable;

/**
 * Another user as the server describes them (friends, group members, search results), with the
 * relation to the signed-in user.
 */
public class UserModel implements Serializable {
    /**
     * The field names follow the server's keys, snake_case included.
     */
    private String id;
    private String nickname;
    private String avatar;
    private String im_identifier;
    private String phone;
    private String birthday;
    private String province_name;
    private String city_name;
    private String areacode_name;
    private String personalized;
    private String homepage_cover;
    private String fq_uid;
    private String follow;
    private String fanscount;
    private String remark;
    private String remarkname;
    private String remarkphone;
    /** Role in a group: "1" owner, "2"/"9"/"10" administrators. */
    private String role;
    /** Friendship state: 20 friends, 30/0 none, 31 blacklisted. */
    private int status;
    /**
     * Like status, these are ints that stay 0 when the server leaves them out; for status, 0
     * already means no friendship.
     */
    private int blockMe;
    private int blockTa;
    /**
     * isFriend and isFollowed are strings kept apart from the numeric status, and their setters do
     * not touch status, so changing one leaves the other as it was.
     */
    private String isFriend;
    private String isFollowed;
    private boolean isAudioVideo;
    private String live_grant;
    private String group_imid;
    private String groupname;
    private String myCouponSumStr;
    /** Selection in a list, on the device only. */
    private boolean check;

    public String getId() { return id; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public String getAvatar() { return avatar; }
    public String getIm_identifier() { return im_identifier; }
    public String getPhone() { return phone; }
    public String getBirthday() { return birthday; }
    public String getProvince_name() { return province_name; }
    public String getCity_name() { return city_name; }
    public String getAreacode_name() { return areacode_name; }
    public String getPersonalized() { return personalized; }
    public String getHomepage_cover() { return homepage_cover; }
    public String getFq_uid() { return fq_uid; }
    public void setFq_uid(String fq_uid) { this.fq_uid = fq_uid; }
    public String getFollow() { return follow; }
    public String getFanscount() { return fanscount; }
    public String getRemark() { return remark; }
    public void setRemark(String remark) { this.remark = remark; }
    public String getRemarkname() { return remarkname; }
    public String getRemarkphone() { return remarkphone; }
    /**
     * A string with several administrator values ("2", "9", "10"), so an administrator test must
     * check the whole set, not one value.
     */
    public String getRole() { return role; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public int getBlockMe() { return blockMe; }
    public void setBlockMe(int blockMe) { this.blockMe = blockMe; }
    public int getBlockTa() { return blockTa; }
    public String getIsFriend() { return isFriend; }
    public void setIsFriend(String isFriend) { this.isFriend = isFriend; }
    public String getIsFollowed() { return isFollowed; }
    public void setIsFollowed(String isFollowed) { this.isFollowed = isFollowed; }
    public boolean getIsAudioVideo() { return isAudioVideo; }
    public void setIsAudioVideo(boolean isAudioVideo) { this.isAudioVideo = isAudioVideo; }
    public String getLive_grant() { return live_grant; }
    public void setLive_grant(String live_grant) { this.live_grant = live_grant; }
    public String getGroup_imid() { return group_imid; }
    public String getGroupname() { return groupname; }
    public String getMyCouponSumStr() { return myCouponSumStr; }
    public boolean isCheck() { return check; }
    public void setCheck(boolean check) { this.check = check; }
}
