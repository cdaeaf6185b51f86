/*
 * A custom chat message that shares a moment: id, avatar, title and a tips text, plus optional
 * sender info. encode writes these as UTF-8 JSON and the byte[] constructor parses them back.
 * Parcel writing and reading keep one fixed order so the message can move between Android
 * components. obtain fills the four strings from a JSONObject and leaves sender info unset.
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
 * The tag value names this type in the message payload; the flags are combined so the message is
 * persisted and counted.
 */
@MessageTag(value = "App:MomentMsg", flag = MessageTag.ISCOUNTED|MessageTag.ISPERSISTED)
public class MomentMessage extends MessageContent {
    private final String TAG = "MomentMessage";
    private String momentId;
    private String momentAvatar;
    private String momentTitle;

    private String tips;

    private JSONObject mObject;

    /**
     * Used by obtain only.
     */
    private MomentMessage() {

    }

    /**
     * Must read in the order writeToParcel writes: id, avatar, title, tips, then user info.
     */
    public MomentMessage(Parcel in) {
        setMomentId(ParcelUtils.readFromParcel(in)); //该类为工具类，消息属性
        setMomentAvatar(ParcelUtils.readFromParcel(in));
        setMomentTitle(ParcelUtils.readFromParcel(in));
        setTips(ParcelUtils.readFromParcel(in));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class)); //该类为工具类，消息内容
    }

    /**
     * 读取接收到的消息
     */
    public MomentMessage(byte[] data) {
        // Each key is checked with has(), so a missing key simply leaves the field null. Any
        // exception is caught and logged, keeping the fields set before it.
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
            JSONObject jsonObj = new JSONObject(jsonStr);

            if (jsonObj.has("momentId"))
                this.setMomentId(jsonObj.getString("momentId"));
            if (jsonObj.has("momentAvatar"))
                this.setMomentAvatar(jsonObj.getString("momentAvatar"));
            if (jsonObj.has("momentTitle"))
                this.setMomentTitle(jsonObj.getString("momentTitle"));
            if (jsonObj.has("tips"))
                setTips(jsonObj.getString("tips"));

            if (jsonObj.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }
        } catch (Exception e) {
            Log.e(TAG, "PokeMessage parse error:" + e.toString());
        }
    }

    public static final Parcelable.Creator<MomentMessage> CREATOR = new Parcelable.Creator<MomentMessage>() {
        @Override
        public MomentMessage createFromParcel(Parcel source) {
            return new MomentMessage(source);
        }

        @Override
        public MomentMessage[] newArray(int size) {
            return new MomentMessage[size];
        }
    };

    /**
     * Null fields do not appear in the output, since Android's JSONObject.put removes a key whose
     * value is null. The method returns null only after a JSONException.
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("momentId", getMomentId());
            jsonObj.put("momentAvatar", getMomentAvatar());
            jsonObj.put("momentTitle", getMomentTitle());
            jsonObj.put("tips", getTips());


            // No "user" key is written unless sender info is present.
            if (this.getJSONUserInfo() != null) {
                jsonObj.putOpt("user", this.getJSONUserInfo());
            }

            String strJson = jsonObj.toString();
            return strJson.getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e(TAG, "PokeMessage encode error:" + e.toString());
        }
        return null;
    }

    /**
     * Stops at the first missing key, because getString throws, and still returns the instance
     * with the remaining fields null.
     */
    public static MomentMessage obtain(JSONObject object) {
        MomentMessage pokeMessage = new MomentMessage();
        try {
            pokeMessage.setMomentId(object.getString("momentId"));
            pokeMessage.setMomentAvatar(object.getString("momentAvatar"));
            pokeMessage.setMomentTitle(object.getString("momentTitle"));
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
     * Order here is the contract with the Parcel constructor; changing one without the other
     * misassigns every later field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, getMomentId());
        ParcelUtils.writeToParcel(dest, getMomentAvatar());
        ParcelUtils.writeToParcel(dest, getMomentTitle());
        ParcelUtils.writeToParcel(dest, getTips());

        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    public String getMomentId() {
        return momentId;
    }

    public void setMomentId(String momentId) {
        this.momentId = momentId;
    }

    public String getMomentAvatar() {
        return momentAvatar;
    }

    public void setMomentAvatar(String momentAvatar) {
        this.momentAvatar = momentAvatar;
    }

    public String getMomentTitle() {
        return momentTitle;
    }

    public void setMomentTitle(String momentTitle) {
        this.momentTitle = momentTitle;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
