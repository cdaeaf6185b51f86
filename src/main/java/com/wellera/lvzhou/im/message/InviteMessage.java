/*
 * A custom chat message inviting someone into a group. It carries the group id, its audio-video
 * chat room, avatar, name, entry type and a tips text, plus optional sender info. encode
 * serializes it to UTF-8 JSON and the byte[] constructor reads that back. writeToParcel and the
 * Parcel constructor carry it across Android components in a fixed field order. obtain builds an
 * instance from a JSONObject that must hold all six keys to fill every field.
 */
package com.wellera.lvzhou.im.message;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The tag value identifies invite content when messages are decoded, and the OR-ed flags mark it
 * as both persisted and counted.
 */
@MessageTag(value = "App:InviteMsg", flag = MessageTag.ISCOUNTED|MessageTag.ISPERSISTED)
public class InviteMessage extends MessageContent {
    private final String TAG = "InviteMessage";
    private String groupId; // 群组ID
    private String groupAVChatRoom; // 群组音视频聊天室
    private String groupAvatar; // 群组头像
    private String groupName; // 群组名称
    private String groupEnterType; // 进群方式

    private String tips;

    /**
     * Reached only through obtain, which fills the fields afterwards.
     */
    private InviteMessage() {

    }

    /**
     * Field order here mirrors writeToParcel exactly: six strings, then user info. Adding a field
     * means inserting it at the same position on both sides.
     */
    public InviteMessage(Parcel in) {
        setGroupId(ParcelUtils.readFromParcel(in)); //该类为工具类，消息属性
        setGroupAVChatRoom(ParcelUtils.readFromParcel(in));
        setGroupAvatar(ParcelUtils.readFromParcel(in));
        setGroupName(ParcelUtils.readFromParcel(in));
        setGroupEnterType(ParcelUtils.readFromParcel(in));
        setTips(ParcelUtils.readFromParcel(in));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class)); //该类为工具类，消息内容
    }

    /**
     * 读取接收到的消息
     */
    public InviteMessage(byte[] data) {
        // Absent keys leave their fields null instead of failing. A thrown exception, from null
        // bytes, bad JSON or a "user" value that is not an object, is logged and swallowed, so a
        // half-filled message can result.
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
            JSONObject jsonObj = new JSONObject(jsonStr);

            if (jsonObj.has("groupId"))
                this.setGroupId(jsonObj.getString("groupId"));
            if (jsonObj.has("groupAVChatRoom"))
                this.setGroupAVChatRoom(jsonObj.getString("groupAVChatRoom"));
            if (jsonObj.has("groupAvatar"))
                this.setGroupAvatar(jsonObj.getString("groupAvatar"));
            if (jsonObj.has("groupName"))
                this.setGroupName(jsonObj.getString("groupName"));
            if (jsonObj.has("groupEnterType"))
                this.setGroupEnterType(jsonObj.getString("groupEnterType"));
            if (jsonObj.has("tips"))
                setTips(jsonObj.getString("tips"));

            if (jsonObj.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }
        } catch (Exception e) {
            Log.e(TAG, "PokeMessage parse error:" + e.toString());
        }
    }

    /**
     * Lets Android rebuild the message and arrays of it from a Parcel, by way of the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<InviteMessage> CREATOR = new Parcelable.Creator<InviteMessage>() {
        @Override
        public InviteMessage createFromParcel(Parcel source) {
            return new InviteMessage(source);
        }

        @Override
        public InviteMessage[] newArray(int size) {
            return new InviteMessage[size];
        }
    };

    /**
     * A field holding null is dropped from the JSON, because Android's JSONObject.put removes the
     * key for a null value. The byte[] constructor then sees the key as missing and leaves the
     * field null.
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("groupId", getGroupId());
            jsonObj.put("groupAVChatRoom", getGroupAVChatRoom());
            jsonObj.put("groupAvatar", getGroupAvatar());
            jsonObj.put("groupName", getGroupName());
            jsonObj.put("groupEnterType", getGroupEnterType());
            jsonObj.put("tips", getTips());


            // The sender info is included only when getJSONUserInfo returns something.
            if (this.getJSONUserInfo() != null) {
                jsonObj.putOpt("user", this.getJSONUserInfo());
            }

            String strJson = jsonObj.toString();
            // Encoded as UTF-8 to match the charset the byte[] constructor decodes with.
            return strJson.getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e(TAG, "PokeMessage encode error:" + e.toString());
        }
        return null;
    }

    /**
     * Reads the keys in order and stops at the first missing one, because getString throws. The
     * exception is printed, not rethrown, so fields after that key stay null and the partly filled
     * instance is still returned.
     */
    public static InviteMessage obtain(JSONObject object) {
        InviteMessage pokeMessage = new InviteMessage();
        try {
            pokeMessage.setGroupId(object.getString("groupId"));
            pokeMessage.setGroupAVChatRoom(object.getString("groupAVChatRoom"));
            pokeMessage.setGroupAvatar(object.getString("groupAvatar"));
            pokeMessage.setGroupName(object.getString("groupName"));
            pokeMessage.setGroupEnterType(object.getString("groupEnterType"));
            pokeMessage.setTips(object.getString("tips"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return pokeMessage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the same six strings in the same order the Parcel constructor reads them, with user
     * info last.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, getGroupId());
        ParcelUtils.writeToParcel(dest, getGroupAVChatRoom());
        ParcelUtils.writeToParcel(dest, getGroupAvatar());
        ParcelUtils.writeToParcel(dest, getGroupName());
        ParcelUtils.writeToParcel(dest, getGroupEnterType());
        ParcelUtils.writeToParcel(dest, getTips());

        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupAVChatRoom() {
        return groupAVChatRoom;
    }

    public void setGroupAVChatRoom(String groupAVChatRoom) {
        this.groupAVChatRoom = groupAVChatRoom;
    }

    public String getGroupAvatar() {
        return groupAvatar;
    }

    public void setGroupAvatar(String groupAvatar) {
        this.groupAvatar = groupAvatar;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupEnterType() {
        return groupEnterType;
    }

    public void setGroupEnterType(String groupEnterType) {
        this.groupEnterType = groupEnterType;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
