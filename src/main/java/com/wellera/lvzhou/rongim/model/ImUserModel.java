/*
 * Holds one IM contact's profile and relationship data as a serializable bean. Field names mostly
 * match the JSON keys as written, and the two block flags are mapped from block_me and block_ta
 * through SerializedName. An instance can be built empty and filled by setters, or filled all at
 * once by the full constructor. Most accessors are plain, but the remark-name and remark-phone
 * getters fall back to the nickname and phone when their own value is empty, and they write that
 * fallback back into the field.
 */
package com.wellera.lvzhou.rongim.model;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ImUserModel implements Serializable {

    /**
     * Fixed serialization id; instances written as Serializable can only be read back while this
     * value stays the same.
     */
    static final long serialVersionUID = 42L;

    /**
     * Boxed Long, so it is null until set; the no-arg constructor leaves it null.
     */
    private Long index;
    private int id;
    private int friend_id;                    //对方ID
    private String im_identifier;                   //对方IM ID
    private String fq_uid;                    //对方fq_uid

    private String remarkname;                //备注主名称  
    private String remarkphone;               //备注联系电话

    private String remark;
    private int status;                         //状态

    private String nickname;
    private String phone;
    private String avatar;
    private int sex;
    private String homepage_cover;
    private String live_grant;
    private String isSelf;
    /**
     * Gson uses the no-arg constructor when one exists, so a response with no isFollowed key keeps
     * this "0". The full constructor overwrites it, even with null.
     */
    private String isFollowed = "0";
    private String create_time;
    private String apply_desc;
    private int target_status;
    private String fans;        //粉丝数
    private String follow;        //被关注数
    private String personalized;
    /**
     * The JSON keys stay snake_case while the Java fields are camel-case; renaming either side
     * without the other breaks the mapping.
     */
    @SerializedName("block_me")
    private int blockMe;    //1-->黑名单
    @SerializedName("block_ta")
    private int blockTa;   //1-->黑名单
    private String province_name;
    private String birthday;

    public ImUserModel() {
    }

    /**
     * Argument order differs from field order: province_name and birthday come before blockMe and
     * blockTa here, so callers must follow this signature, not the field list.
     */
    public ImUserModel(Long index, int id, int friend_id, String im_identifier,
                       String fq_uid, String remarkname, String remarkphone,
                       String remark, int status, String nickname,
                       String phone, String avatar, int sex,
                       String homepage_cover, String live_grant, String isSelf,
                       String isFollowed, String create_time, String apply_desc,
                       int target_status, String fans, String follow,
                       String personalized, String province_name, String birthday,
                       int blockMe, int blockTa) {
        this.index = index;
        this.id = id;
        this.friend_id = friend_id;
        this.im_identifier = im_identifier;
        this.fq_uid = fq_uid;
        this.remarkname = remarkname;
        this.remarkphone = remarkphone;
        this.remark = remark;
        this.status = status;
        this.nickname = nickname;
        this.phone = phone;
        this.avatar = avatar;
        this.sex = sex;
        this.homepage_cover = homepage_cover;
        this.live_grant = live_grant;
        this.isSelf = isSelf;
        this.isFollowed = isFollowed;
        this.create_time = create_time;
        this.apply_desc = apply_desc;
        this.target_status = target_status;
        this.fans = fans;
        this.follow = follow;
        this.personalized = personalized;
        this.province_name = province_name;
        this.birthday = birthday;
        this.blockMe = blockMe;
        this.blockTa = blockTa;
    }

    public Long getIndex() {
        return index;
    }

    public void setIndex(Long index) {
        this.index = index;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getFriend_id() {
        return friend_id;
    }

    public void setFriend_id(int friend_id) {
        this.friend_id = friend_id;
    }

    public String getIm_identifier() {
        return im_identifier;
    }

    public void setIm_identifier(String im_identifier) {
        this.im_identifier = im_identifier;
    }

    public String getFq_uid() {
        return fq_uid;
    }

    public void setFq_uid(String fq_uid) {
        this.fq_uid = fq_uid;
    }

    /**
     * When remarkname is null or empty, nickname is copied into the field and returned. Example:
     * remarkname "" and nickname "Ann" returns "Ann", and remarkname now holds "Ann", so a later
     * setNickname no longer changes what this getter returns.
     */
    public String getRemarkname() {
        if (StringUtils.isEmpty(remarkname)) {
            remarkname = nickname;
        }
        return remarkname;
    }

    public void setRemarkname(String remarkname) {
        // Setting null or "" turns the nickname fallback back on for the next getRemarkname call.
        this.remarkname = remarkname;
    }

    /**
     * Same fallback using phone. If phone is also null, null is stored and returned; because null
     * counts as empty, the next call copies phone again, so the fallback only sticks once phone
     * has a value.
     */
    public String getRemarkphone() {
        if (StringUtils.isEmpty(remarkphone)) {
            remarkphone = phone;
        }
        return remarkphone;
    }

    public void setRemarkphone(String remarkphone) {
        this.remarkphone = remarkphone;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getHomepage_cover() {
        return homepage_cover;
    }

    public void setHomepage_cover(String homepage_cover) {
        this.homepage_cover = homepage_cover;
    }

    public String getLive_grant() {
        return live_grant;
    }

    public void setLive_grant(String live_grant) {
        this.live_grant = live_grant;
    }

    public String getIsSelf() {
        return isSelf;
    }

    public void setIsSelf(String isSelf) {
        this.isSelf = isSelf;
    }

    public String getIsFollowed() {
        return isFollowed;
    }

    public void setIsFollowed(String followed) {
        isFollowed = followed;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getApply_desc() {
        return apply_desc;
    }

    public void setApply_desc(String apply_desc) {
        this.apply_desc = apply_desc;
    }

    public int getTarget_status() {
        return target_status;
    }

    public void setTarget_status(int target_status) {
        this.target_status = target_status;
    }

    public String getFans() {
        return fans;
    }

    public void setFans(String fans) {
        this.fans = fans;
    }

    public String getFollow() {
        return follow;
    }

    public void setFollow(String follow) {
        this.follow = follow;
    }

    public String getPersonalized() {
        return personalized;
    }

    public void setPersonalized(String personalized) {
        this.personalized = personalized;
    }

    public int getBlockMe() {
        return blockMe;
    }

    public void setBlockMe(int blockMe) {
        this.blockMe = blockMe;
    }

    public int getBlockTa() {
        return blockTa;
    }

    public void setBlockTa(int blockTa) {
        this.blockTa = blockTa;
    }

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }
}
