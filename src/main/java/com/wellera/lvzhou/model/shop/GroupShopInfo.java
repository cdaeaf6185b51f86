/*
 * Holds a list of GroupShopModel goods together with one nested UserInfo record of a user's
 * profile, location and flag values, each reachable through plain getters and setters. Nothing
 * here computes, checks or copies anything. Every setter stores the reference or value it is
 * given, and every getter hands back that same one. A field left unset therefore stays null for
 * object types and 0 for ints.
 */
package com.wellera.lvzhou.model.shop;

import java.util.List;

public class GroupShopInfo {
    /**
     * Stored by reference: setGoods keeps the caller's list and getGoods returns that same list,
     * so adding to or clearing it on either side changes what this object holds; it is null until
     * set.
     */
    private List<GroupShopModel> goods;
    /**
     * Null until setUser is called; holds one UserInfo, a type private to this class.
     */
    private UserInfo user;

    public List<GroupShopModel> getGoods() {
        return goods;
    }

    public void setGoods(List<GroupShopModel> goods) {
        this.goods = goods;
    }

    public UserInfo getUser() {
        return user;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }

    /**
     * Private nested class, so only code inside GroupShopInfo can name the UserInfo type. It is
     * static and keeps no reference to an enclosing GroupShopInfo. Each accessor below directly
     * reads or writes one field, with no checks.
     */
    private static class UserInfo {

        /**
         * An unset id reads as 0, the int default, and the class does not tell that apart from a
         * real 0.
         */
        private int id;
        private String im_identifier;
        /**
         * im_identifier and im_token are plain strings kept exactly as given; nothing here trims,
         * checks or clears them.
         */
        private String im_token;
        private String phone;
        private String nickname;
        private String avatar;
        private String personalized;
        /**
         * allow_type, glory, fans, follow and sex are ints that start at 0. This class defines no
         * meaning for their numbers and enforces no range, so negative values are accepted as
         * well.
         */
        private int allow_type;
        private int glory;
        private int fans;
        private int follow;
        private int sex;
        private String homepage_cover;
        private int live_grant;
        /**
         * birthday is a raw String; no date parsing or format check happens here.
         */
        private String birthday;
        /**
         * isMerchant through isFriend are int flags rather than booleans, so any number is stored
         * as given and callers decide which values count as set.
         */
        private int isMerchant;
        private int nature;
        private int isSelf;
        private int isFollowed;
        private int isFriend;
        /**
         * Each location level pairs an int code with a name string: province_code with
         * province_name, city_code with city_name and areacode_code with areacode_name. Code and
         * name have separate setters, so nothing keeps a pair in step. Being ints, the codes are
         * plain numbers with no leading zeros.
         */
        private int province_code;
        private int city_code;
        private int areacode_code;
        private String province_name;
        private String city_name;
        private String areacode_name;
        /**
         * real_idcard, fq_uid and un_uid are strings stored unchanged.
         */
        private String real_idcard;
        private String fq_uid;
        private String un_uid;
        /**
         * company, com_address and com_title are set one by one, so any of them may be null while
         * the others are filled.
         */
        private String company;
        private String com_address;
        private String com_title;
        /**
         * email and postcode are Strings with no format check; as a String, postcode keeps any
         * leading zeros, unlike the int location codes above.
         */
        private String email;
        private String postcode;
        private int isManager;

        /**
         * Every accessor from here on follows one pattern: the getter returns the field and the
         * setter overwrites it with no side effects, so the order of setter calls does not matter.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getIm_identifier() {
            return im_identifier;
        }

        public void setIm_identifier(String im_identifier) {
            this.im_identifier = im_identifier;
        }

        public String getIm_token() {
            return im_token;
        }

        public void setIm_token(String im_token) {
            this.im_token = im_token;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getPersonalized() {
            return personalized;
        }

        public void setPersonalized(String personalized) {
            this.personalized = personalized;
        }

        public int getAllow_type() {
            return allow_type;
        }

        public void setAllow_type(int allow_type) {
            this.allow_type = allow_type;
        }

        public int getGlory() {
            return glory;
        }

        public void setGlory(int glory) {
            this.glory = glory;
        }

        public int getFans() {
            return fans;
        }

        public void setFans(int fans) {
            this.fans = fans;
        }

        public int getFollow() {
            return follow;
        }

        public void setFollow(int follow) {
            this.follow = follow;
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

        public int getLive_grant() {
            return live_grant;
        }

        public void setLive_grant(int live_grant) {
            this.live_grant = live_grant;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public int getIsMerchant() {
            return isMerchant;
        }

        public void setIsMerchant(int isMerchant) {
            this.isMerchant = isMerchant;
        }

        public int getNature() {
            return nature;
        }

        public void setNature(int nature) {
            this.nature = nature;
        }

        public int getIsSelf() {
            return isSelf;
        }

        public void setIsSelf(int isSelf) {
            this.isSelf = isSelf;
        }

        public int getIsFollowed() {
            return isFollowed;
        }

        public void setIsFollowed(int isFollowed) {
            this.isFollowed = isFollowed;
        }

        public int getIsFriend() {
            return isFriend;
        }

        public void setIsFriend(int isFriend) {
            this.isFriend = isFriend;
        }

        public int getProvince_code() {
            return province_code;
        }

        public void setProvince_code(int province_code) {
            this.province_code = province_code;
        }

        public int getCity_code() {
            return city_code;
        }

        public void setCity_code(int city_code) {
            this.city_code = city_code;
        }

        public int getAreacode_code() {
            return areacode_code;
        }

        public void setAreacode_code(int areacode_code) {
            this.areacode_code = areacode_code;
        }

        public String getProvince_name() {
            return province_name;
        }

        public void setProvince_name(String province_name) {
            this.province_name = province_name;
        }

        public String getCity_name() {
            return city_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        public String getAreacode_name() {
            return areacode_name;
        }

        public void setAreacode_name(String areacode_name) {
            this.areacode_name = areacode_name;
        }

        public String getReal_idcard() {
            return real_idcard;
        }

        public void setReal_idcard(String real_idcard) {
            this.real_idcard = real_idcard;
        }

        public String getFq_uid() {
            return fq_uid;
        }

        public void setFq_uid(String fq_uid) {
            this.fq_uid = fq_uid;
        }

        public String getUn_uid() {
            return un_uid;
        }

        public void setUn_uid(String un_uid) {
            this.un_uid = un_uid;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getCom_address() {
            return com_address;
        }

        public void setCom_address(String com_address) {
            this.com_address = com_address;
        }

        public String getCom_title() {
            return com_title;
        }

        public void setCom_title(String com_title) {
            this.com_title = com_title;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getPostcode() {
            return postcode;
        }

        public void setPostcode(String postcode) {
            this.postcode = postcode;
        }

        public int getIsManager() {
            return isManager;
        }

        public void setIsManager(int isManager) {
            this.isManager = isManager;
        }
    }
}
