/*
 * Carries a personal card message's type, avatar, nickname, note and user id, and implements
 * Parcelable so the object can be flattened into an Android Parcel and rebuilt from it.
 */
package com.wellera.lvzhou.im.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @description: 个人名片实体类
 **/
public class ImCardBean implements Parcelable{
    public String type;             /// 消息类型
    public String imgUrl;           /// 用户头像
    public String nickname;         /// 用户昵称
    public String leaveWord;        /// 用户留言
    public String userId;           /// 用户ID

    public ImCardBean(){

    }

    /**
     * Reads the five strings in the same order that writeToParcel writes them. Adding, removing or
     * reordering a field must change both methods together, or values land in the wrong fields.
     */
    protected ImCardBean(Parcel in) {
        type = in.readString();
        imgUrl = in.readString();
        nickname = in.readString();
        leaveWord = in.readString();
        userId = in.readString();
    }

    /**
     * Android looks up this public static CREATOR to rebuild instances and arrays from a Parcel.
     * It delegates to the protected constructor.
     */
    public static final Creator<ImCardBean> CREATOR = new Creator<ImCardBean>() {
        @Override
        public ImCardBean createFromParcel(Parcel in) {
            return new ImCardBean(in);
        }

        @Override
        public ImCardBean[] newArray(int size) {
            return new ImCardBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(imgUrl);
        dest.writeString(nickname);
        dest.writeString(leaveWord);
        dest.writeString(userId);
    }
}
