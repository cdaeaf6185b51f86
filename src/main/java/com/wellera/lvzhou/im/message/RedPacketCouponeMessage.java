/*
 * Defines a custom chat message carrying nine string fields (an id, a total amount, a packet
 * count, a type, media links, a group id and a note), plus optional sender UserInfo from the
 * MessageContent base class. obtain() fills an outgoing message from a JSON object. encode() and
 * the byte[] constructor convert the fields to and from a UTF-8 JSON payload with keys equal to
 * the field names. writeToParcel() and the Parcel constructor, reached through CREATOR, copy the
 * same fields across parcels in one fixed order.
 */
package com.wellera.lvzhou.im.message;

import android.os.Parcel;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers the class as a message type under the shown tag name with the ISCOUNTED flag, which
 * the library reads when it sends and decodes this content.
 */
@MessageTag(value = "App:RedpacketCouponMsg", flag = MessageTag.ISCOUNTED)
public class RedPacketCouponeMessage extends MessageContent {
    private final String TAG = "RedPacketCouponeMessage";
    //   	随机码
    private String redpacket_id;
    //   	总金额
    private String total_amount;
    //   	总个数
    private String total_packet;
    //   	内容描述
    private String genre;
    //		视频url
    private String video_url;
    //		图片描述
    private String images;
    //  	红包类型0--拼手气 1--等分
    private String redpacket_type;
    //		信息深动群id
    private String group_id;
    //		下面填的介绍語
    private String content;
    private JSONObject mObject;

    /**
     * Private, so callers build messages through obtain() or one of the decoding constructors.
     */
    private RedPacketCouponeMessage() {
    }


    /**
     * 发送的时候构造消息
     *
     * @param object
     */
    public static RedPacketCouponeMessage obtain(JSONObject object) {
        RedPacketCouponeMessage pokeMessage = new RedPacketCouponeMessage();
        // The first missing key throws and is only printed, so the returned message keeps the
        // fields read before it. For example, JSON lacking redpacket_type still gives the id,
        // amounts, genre and media, but group_id and content stay null.
        try {
            pokeMessage.setRedpacket_id(object.getString("redpacket_id"));
            pokeMessage.setTotal_amount(object.getString("total_amount"));
            pokeMessage.setTotal_packet(object.getString("total_packet"));
            pokeMessage.setGenre(object.getString("genre"));
            pokeMessage.setVideo_url(object.getString("video_url"));
            pokeMessage.setImages(object.getString("images"));
            pokeMessage.setRedpacket_type(object.getString("redpacket_type"));
            pokeMessage.setGroup_id(object.getString("group_id"));
            pokeMessage.setContent(object.getString("content"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return pokeMessage;
    }


    /**
     * 读取消息
     *
     * @param data
     */
    public RedPacketCouponeMessage(byte[] data) {
        try {
            // Null data, text that is not a JSON object or a non-object user value all land in the
            // catch below. It only logs, leaving fields set before the failure.
            String jsonStr = new String(data, "UTF-8");
            JSONObject jsonObj = new JSONObject(jsonStr);
            // Each key is optional: an absent key leaves its field null, which matches encode()
            // dropping null fields.
            if (jsonObj.has("redpacket_id")) setRedpacket_id(jsonObj.getString("redpacket_id"));
            if (jsonObj.has("total_amount")) setTotal_amount(jsonObj.getString("total_amount"));
            if (jsonObj.has("total_packet")) setTotal_packet(jsonObj.getString("total_packet"));
            if (jsonObj.has("genre")) setGenre(jsonObj.getString("genre"));
            if (jsonObj.has("video_url")) setVideo_url(jsonObj.getString("video_url"));
            if (jsonObj.has("images")) setImages(jsonObj.getString("images"));
            if (jsonObj.has("redpacket_type"))
                setRedpacket_type(jsonObj.getString("redpacket_type"));
            if (jsonObj.has("group_id")) setGroup_id(jsonObj.getString("group_id"));
            if (jsonObj.has("content")) setContent(jsonObj.getString("content"));
            // The nested user object is turned into the sender's UserInfo by the base-class
            // helper, mirroring the user key written in encode().
            if (jsonObj.has("user")) setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
        } catch (Exception e) {
            Log.e(TAG, "PokeMessage parse error:" + e.toString());
        }
    }


    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // org.json's put drops the key when the value is null, so unset fields do not appear
            // in the payload.
            jsonObj.put("redpacket_id", getRedpacket_id());
            jsonObj.put("total_amount", getTotal_amount());
            jsonObj.put("total_packet", getTotal_packet());
            jsonObj.put("genre", getGenre());
            jsonObj.put("video_url", getVideo_url());
            jsonObj.put("images", getImages());
            jsonObj.put("redpacket_type", getRedpacket_type());
            jsonObj.put("group_id", getGroup_id());
            jsonObj.put("content", getContent());
            // The user entry is written only when the base class returns user JSON.
            if (getJSONUserInfo() != null)
                jsonObj.putOpt("user", getJSONUserInfo());
            // Encoded as UTF-8, the charset the byte[] constructor decodes with.
            return jsonObj.toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e(TAG, "PokeMessage encode error:" + e.toString());
        }
        // Returned only when building the JSON throws, so callers of encode() can receive null.
        return null;
    }


    public static final Creator<RedPacketCouponeMessage> CREATOR = new Creator<RedPacketCouponeMessage>() {
        @Override
        public RedPacketCouponeMessage createFromParcel(Parcel source) {
            return new RedPacketCouponeMessage(source);
        }

        @Override
        public RedPacketCouponeMessage[] newArray(int size) {
            return new RedPacketCouponeMessage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getRedpacket_id() {
        return redpacket_id;
    }

    public void setRedpacket_id(String redpacket_id) {
        this.redpacket_id = redpacket_id;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public String getTotal_packet() {
        return total_packet;
    }

    public void setTotal_packet(String total_packet) {
        this.total_packet = total_packet;
    }

    public String getGenre() {
        return genre;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getRedpacket_type() {
        return redpacket_type;
    }

    public void setRedpacket_type(String redpacket_type) {
        this.redpacket_type = redpacket_type;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * mObject is not part of the JSON payload or the parcel, so a value set here does not survive
     * encoding or parcelling.
     */
    public JSONObject getmObject() {
        return mObject;
    }

    public void setmObject(JSONObject mObject) {
        this.mObject = mObject;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // These writes must stay in the same order as the reads in the Parcel constructor; a field
        // changed in one place but not the other shifts every later value.
        ParcelUtils.writeToParcel(dest, getRedpacket_id());
        ParcelUtils.writeToParcel(dest, getTotal_amount());
        ParcelUtils.writeToParcel(dest, getTotal_packet());
        ParcelUtils.writeToParcel(dest, getGenre());
        ParcelUtils.writeToParcel(dest, getVideo_url());
        ParcelUtils.writeToParcel(dest, getImages());
        ParcelUtils.writeToParcel(dest, getRedpacket_type());
        ParcelUtils.writeToParcel(dest, getGroup_id());
        ParcelUtils.writeToParcel(dest, getContent());
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    public RedPacketCouponeMessage(Parcel in) {

        setRedpacket_id(ParcelUtils.readFromParcel(in));
        setTotal_amount(ParcelUtils.readFromParcel(in));
        setTotal_packet(ParcelUtils.readFromParcel(in));
        setGenre(ParcelUtils.readFromParcel(in));
        setVideo_url(ParcelUtils.readFromParcel(in));
        setImages(ParcelUtils.readFromParcel(in));
        setRedpacket_type(ParcelUtils.readFromParcel(in));
        setGroup_id(ParcelUtils.readFromParcel(in));
        setContent(ParcelUtils.readFromParcel(in));
        // UserInfo is read last with its class, matching its final position in writeToParcel().
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }
}
