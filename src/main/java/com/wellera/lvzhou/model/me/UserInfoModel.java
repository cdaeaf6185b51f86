/*
 * Holds the signed-in user's profile and can be passed both by Java serialization and as an
 * Android Parcelable. The Parcel constructor reads the 32 values back in the same order
 * writeToParcel writes them (29 strings and 3 ints), and CREATOR builds instances through that
 * constructor. idcard_name is the only field with a setter.
 */
package com.wellera.lvzhou.model.me;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * The signed-in user's profile as the server's user-info call answers it.
 */
public class UserInfoModel implements Serializable, Parcelable {
    private String id;
    private String nickname;
    private String avatar;
    private String im_identifier;
    private String phone;
    private String sex;
    private String birthday;
    private String province_name;
    private String personalized;
    private String homepage_cover;
    private String isMerchant;
    private int nature;
    private String fans;
    private String follow;
    private String fanscount;
    private String fq_uid;
    private String idcard_name;
    private String idcard;
    private String agent_qrcode;
    private String qrcode_url;
    private String email;
    private String company;
    private String com_title;
    private String com_address;
    private String postcode;
    private int allowPhoneSearch;
    private int allowUidSearch;
    private String pay_password;
    private String memberId;
    private String uhid;
    private String name;
    private String loginName;

    /**
     * Creates an empty profile with null strings and zero ints, to be filled afterwards by
     * deserialization.
     */
    public UserInfoModel() {
    }

    /**
     * Each read must match its write in writeToParcel by both type and position. A field added to
     * one method but not the other, or at a different place, shifts every later value into the
     * wrong field.
     */
    protected UserInfoModel(Parcel in) {
        id = in.readString();
        nickname = in.readString();
        avatar = in.readString();
        im_identifier = in.readString();
        phone = in.readString();
        sex = in.readString();
        birthday = in.readString();
        province_name = in.readString();
        personalized = in.readString();
        homepage_cover = in.readString();
        isMerchant = in.readString();
        // nature is the 12th value and an int, so readInt here matches writeInt at the same place
        // in writeToParcel.
        nature = in.readInt();
        fans = in.readString();
        follow = in.readString();
        fanscount = in.readString();
        fq_uid = in.readString();
        idcard_name = in.readString();
        idcard = in.readString();
        agent_qrcode = in.readString();
        qrcode_url = in.readString();
        email = in.readString();
        company = in.readString();
        com_title = in.readString();
        com_address = in.readString();
        postcode = in.readString();
        // The two search flags are the 26th and 27th values; swapping either read with its
        // neighbour would silently exchange the two settings.
        allowPhoneSearch = in.readInt();
        allowUidSearch = in.readInt();
        pay_password = in.readString();
        memberId = in.readString();
        uhid = in.readString();
        name = in.readString();
        loginName = in.readString();
    }

    /**
     * Parcelable needs this public static CREATOR; it rebuilds one profile from a Parcel through
     * the protected constructor.
     */
    public static final Creator<UserInfoModel> CREATOR = new Creator<UserInfoModel>() {
        @Override
        public UserInfoModel createFromParcel(Parcel in) {
            return new UserInfoModel(in);
        }

        @Override
        public UserInfoModel[] newArray(int size) {
            // Returns an array of the given size with every slot null.
            return new UserInfoModel[size];
        }
    };

    @Override
    public int describeContents() {
        // No flags are needed, since the parcel holds only strings and ints and no file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(nickname);
        dest.writeString(avatar);
        dest.writeString(im_identifier);
        dest.writeString(phone);
        dest.writeString(sex);
        dest.writeString(birthday);
        dest.writeString(province_name);
        dest.writeString(personalized);
        dest.writeString(homepage_cover);
        dest.writeString(isMerchant);
        dest.writeInt(nature);
        dest.writeString(fans);
        dest.writeString(follow);
        dest.writeString(fanscount);
        dest.writeString(fq_uid);
        dest.writeString(idcard_name);
        dest.writeString(idcard);
        dest.writeString(agent_qrcode);
        dest.writeString(qrcode_url);
        dest.writeString(email);
        dest.writeString(company);
        dest.writeString(com_title);
        dest.writeString(com_address);
        dest.writeString(postcode);
        dest.writeInt(allowPhoneSearch);
        dest.writeInt(allowUidSearch);
        dest.writeString(pay_password);
        dest.writeString(memberId);
        dest.writeString(uhid);
        dest.writeString(name);
        dest.writeString(loginName);
    }

    public String getId() { return id; }
    public String getNickname() { return nickname; }
    public String getAvatar() { return avatar; }
    public String getIm_identifier() { return im_identifier; }
    public String getPhone() { return phone; }
    public String getSex() { return sex; }
    public String getBirthday() { return birthday; }
    public String getProvince_name() { return province_name; }
    public String getPersonalized() { return personalized; }
    public String getHomepage_cover() { return homepage_cover; }
    public String getIsMerchant() { return isMerchant; }
    public int getNature() { return nature; }
    public String getFans() { return fans; }
    public String getFollow() { return follow; }
    public String getFanscount() { return fanscount; }
    public String getFq_uid() { return fq_uid; }
    public String getIdcard_name() { return idcard_name; }
    /**
     * A change made through this setter is carried on by writeToParcel and by Java serialization
     * like any other field.
     */
    public void setIdcard_name(String idcard_name) { this.idcard_name = idcard_name; }
    public String getIdcard() { return idcard; }
    public String getAgent_qrcode() { return agent_qrcode; }
    public String getQrcode_url() { return qrcode_url; }
    public String getEmail() { return email; }
    public String getCompany() { return company; }
    public String getCom_title() { return com_title; }
    public String getCom_address() { return com_address; }
    public String getPostcode() { return postcode; }
    public int getAllowPhoneSearch() { return allowPhoneSearch; }
    public int getAllowUidSearch() { return allowUidSearch; }
    public String getPay_password() { return pay_password; }
    public String getMemberId() { return memberId; }
    public String getUhid() { return uhid; }
    public String getName() { return name; }
    public String getLoginName() { return loginName; }
}
