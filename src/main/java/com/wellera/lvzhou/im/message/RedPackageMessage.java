/*
 * Defines a custom chat message carrying twelve string fields (the sender, a product, an order, an
 * amount and a note), plus optional sender UserInfo from the MessageContent base class. obtain()
 * builds an outgoing message from a JSON object. encode() turns the fields into a UTF-8 JSON
 * payload, and the byte[] constructor reads that payload back. writeToParcel() and the Parcel
 * constructor, reached through CREATOR, copy the same fields across Android parcels. The JSON keys
 * match the field names one for one, so renaming a key means changing it in obtain, the byte[]
 * constructor and encode alike.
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
@MessageTag(value = "App:AssMsg", flag = MessageTag.ISCOUNTED)
public class RedPackageMessage extends MessageContent {
    private final String TAG = "RedPackageMessage";
    //    赞赏数量
    private String helpid;
    //    被赞赏人头像
    private String avatal;
    //    被赞赏人名称
    private String nickname;
    //    内容描述
    private String countinfo;
    //    被赞赏人ID
    private String im_identifier;
    //    商品图片
    private String goods_img;
    //    商品标题
    private String goods_name;
    //    商品id
    private String goods_id;
    //   	订单id
    private String order_id;
    //    订单号
    private String order_no;

    //    价格
    private String number;
    //    赞赏留言
    private String content;
    private JSONObject mObject;

    /**
     * Private, so outgoing messages are built through obtain(); incoming ones come from the byte[]
     * or Parcel constructor.
     */
    private RedPackageMessage() {
    }


    /**
     * 发送的时候构造消息
     *
     * @param object
     */
    public static RedPackageMessage obtain(JSONObject object) {
        RedPackageMessage pokeMessage = new RedPackageMessage();
        // Keys are read in a fixed order, and the first missing key throws a JSONException that is
        // only printed. The message then comes back with the earlier fields set and every later
        // one null; for example, JSON without countinfo gives helpid, avatal and nickname, but
        // im_identifier onward stay null.
        try {
            // getString also accepts non-string values and returns their text, so a numeric helpid
            // of 3 is stored as "3".
            pokeMessage.setHelpid(object.getString("helpid"));
            pokeMessage.setAvatal(object.getString("avatal"));
            pokeMessage.setNickname(object.getString("nickname"));
            pokeMessage.setCountinfo(object.getString("countinfo"));
            pokeMessage.setIm_identifier(object.getString("im_identifier"));
            pokeMessage.setGoods_img(object.getString("goods_img"));
            pokeMessage.setGoods_name(object.getString("goods_name"));
            pokeMessage.setGoods_id(object.getString("goods_id"));
            pokeMessage.setOrder_id(object.getString("order_id"));
            pokeMessage.setOrder_no(object.getString("order_no"));
            pokeMessage.setNumber(object.getString("number"));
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
    public RedPackageMessage(byte[] data) {
        try {
            // Any failure, such as null data, text that is not a JSON object or a user value that
            // is not an object, drops to the catch below. That catch only logs, so fields set
            // before the failure are kept.
            String jsonStr = new String(data, "UTF-8");
            JSONObject jsonObj = new JSONObject(jsonStr);
            // Unlike obtain(), every key is optional here: an absent key leaves its field null
            // instead of stopping the parse, which fits encode() leaving null fields out.
            if (jsonObj.has("helpid")) setHelpid(jsonObj.getString("helpid"));
            if (jsonObj.has("avatal")) setAvatal(jsonObj.getString("avatal"));
            if (jsonObj.has("nickname")) setNickname(jsonObj.getString("nickname"));
            if (jsonObj.has("countinfo")) setCountinfo(jsonObj.getString("countinfo"));
            if (jsonObj.has("im_identifier")) setIm_identifier(jsonObj.getString("im_identifier"));
            if (jsonObj.has("goods_img")) setGoods_img(jsonObj.getString("goods_img"));
            if (jsonObj.has("goods_name")) setGoods_name(jsonObj.getString("goods_name"));
            if (jsonObj.has("goods_id")) setGoods_id(jsonObj.getString("goods_id"));
            if (jsonObj.has("order_id")) setOrder_id(jsonObj.getString("order_id"));
            if (jsonObj.has("order_no")) setOrder_no(jsonObj.getString("order_no"));
            if (jsonObj.has("number")) setNumber(jsonObj.getString("number"));
            if (jsonObj.has("content")) setContent(jsonObj.getString("content"));
            // The nested user object becomes the sender's UserInfo through the base-class helper;
            // encode() writes it back under the same key.
            if (jsonObj.has("user")) setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
        } catch (Exception e) {
            Log.e(TAG, "PokeMessage parse error:" + e.toString());
        }
    }


    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // org.json's put with a null value removes the key rather than storing it, so unset
            // fields are simply absent from the payload.
            jsonObj.put("helpid", getHelpid());
            jsonObj.put("avatal", getAvatal());
            jsonObj.put("nickname", getNickname());
            jsonObj.put("countinfo", getCountinfo());
            jsonObj.put("im_identifier", getIm_identifier());
            jsonObj.put("goods_img", getGoods_img());
            jsonObj.put("goods_name", getGoods_name());
            jsonObj.put("goods_id", getGoods_id());
            jsonObj.put("order_id", getOrder_id());
            jsonObj.put("order_no", getOrder_no());
            jsonObj.put("number", getNumber());
            jsonObj.put("content", getContent());
            // The user key is added only when the base class returns user JSON, so messages
            // without sender info carry no user entry.
            if (getJSONUserInfo() != null)
                jsonObj.putOpt("user", getJSONUserInfo());
            // Encoded as UTF-8, the same charset the byte[] constructor decodes with.
            return jsonObj.toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e(TAG, "PokeMessage encode error:" + e.toString());
        }
        // Reached only when building the JSON throws; the caller then receives null instead of a
        // payload.
        return null;
    }


    /**
     * Needed by Parcelable; it rebuilds each message through the Parcel constructor below.
     */
    public static final Creator<RedPackageMessage> CREATOR = new Creator<RedPackageMessage>() {
        @Override
        public RedPackageMessage createFromParcel(Parcel source) {
            return new RedPackageMessage(source);
        }

        @Override
        public RedPackageMessage[] newArray(int size) {
            return new RedPackageMessage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getHelpid() {
        return helpid;
    }

    public void setHelpid(String helpid) {
        this.helpid = helpid;
    }

    public String getAvatal() {
        return avatal;
    }

    public void setAvatal(String avatal) {
        this.avatal = avatal;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getCountinfo() {
        return countinfo;
    }

    public void setCountinfo(String countinfo) {
        this.countinfo = countinfo;
    }

    public String getIm_identifier() {
        return im_identifier;
    }

    public void setIm_identifier(String im_identifier) {
        this.im_identifier = im_identifier;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public void setGoods_img(String goods_img) {
        this.goods_img = goods_img;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must equal the read order in the Parcel constructor. Adding,
        // removing or moving a field means changing both at the same position, or every later
        // value is read into the wrong field.
        ParcelUtils.writeToParcel(dest, getHelpid());
        ParcelUtils.writeToParcel(dest, getAvatal());
        ParcelUtils.writeToParcel(dest, getNickname());
        ParcelUtils.writeToParcel(dest, getCountinfo());
        ParcelUtils.writeToParcel(dest, getIm_identifier());
        ParcelUtils.writeToParcel(dest, getGoods_img());
        ParcelUtils.writeToParcel(dest, getGoods_name());
        ParcelUtils.writeToParcel(dest, getGoods_id());
        ParcelUtils.writeToParcel(dest, getOrder_id());
        ParcelUtils.writeToParcel(dest, getOrder_no());
        ParcelUtils.writeToParcel(dest, getNumber());
        ParcelUtils.writeToParcel(dest, getContent());
        // UserInfo is written last and read back with its class, so it must stay after the string
        // fields.
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    public RedPackageMessage(Parcel in) {
        setHelpid(ParcelUtils.readFromParcel(in));
        setAvatal(ParcelUtils.readFromParcel(in));
        setNickname(ParcelUtils.readFromParcel(in));
        setCountinfo(ParcelUtils.readFromParcel(in));
        setIm_identifier(ParcelUtils.readFromParcel(in));
        setGoods_img(ParcelUtils.readFromParcel(in));
        setGoods_name(ParcelUtils.readFromParcel(in));
        setGoods_id(ParcelUtils.readFromParcel(in));
        setOrder_id(ParcelUtils.readFromParcel(in));
        setOrder_no(ParcelUtils.readFromParcel(in));
        setNumber(ParcelUtils.readFromParcel(in));
        setContent(ParcelUtils.readFromParcel(in));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
