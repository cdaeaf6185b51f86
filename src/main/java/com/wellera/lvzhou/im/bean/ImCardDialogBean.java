/*
 * Bundles the arguments for a dialog that sends a card: the current chat partner's id, avatar and
 * nickname, the carded user's id, avatar and nickname, and a note. It is Parcelable, so the seven
 * strings travel through an Android Parcel and are restored in the same order.
 */
package com.wellera.lvzhou.im.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @description: 发送名片弹窗所需参数
 **/
public class ImCardDialogBean implements Parcelable {
    public String toUserId;        /// 当前聊天用户ID
    public String toUserAvatar;    /// 当前聊天用户头像
    public String toNickname;      /// 当前聊天用户昵称
    public String cardUserId;      /// 名片用户ID
    public String cardUserFaceUrl; /// 名片用户头像
    public String cardNickname;    /// 名片用户昵称
    public String remark;         /// 留言

    public ImCardDialogBean(){

    }

    /**
     * Field order here mirrors writeToParcel exactly: the three to-user fields, then the three
     * card fields, then remark. Any change must be made to both methods.
     */
    protected ImCardDialogBean(Parcel in) {
        toUserId = in.readString();
        toUserAvatar = in.readString();
        toNickname = in.readString();
        cardUserId = in.readString();
        cardUserFaceUrl = in.readString();
        cardNickname = in.readString();
        remark = in.readString();
    }

    public static final Creator<ImCardDialogBean> CREATOR = new Creator<ImCardDialogBean>() {
        @Override
        public ImCardDialogBean createFromParcel(Parcel in) {
            return new ImCardDialogBean(in);
        }

        @Override
        public ImCardDialogBean[] newArray(int size) {
            return new ImCardDialogBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel.writeString accepts null and readString returns it, so unset fields come back as null
     * rather than as empty strings.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(toUserId);
        dest.writeString(toUserAvatar);
        dest.writeString(toNickname);
        dest.writeString(cardUserId);
        dest.writeString(cardUserFaceUrl);
        dest.writeString(cardNickname);
        dest.writeString(remark);
    }
}
