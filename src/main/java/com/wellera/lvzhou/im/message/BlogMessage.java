/*
 * A custom chat message carrying a blog card: id, title, author, time, cover image URL, a tips
 * text and optional sender info. It travels two ways. encode and the byte[] constructor convert it
 * to and from a UTF-8 JSON payload. writeToParcel and the Parcel constructor pass it between
 * Android components. Each pair must agree on keys and field order, and obtain builds one from a
 * JSONObject without sender info.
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
 * The tag string names this content type on the wire; the two flags are OR-ed so the message is
 * both persisted and counted.
 */
@MessageTag(value = "App:BlogMsg", flag = MessageTag.ISCOUNTED|MessageTag.ISPERSISTED)
public class BlogMessage extends MessageContent {
    private final String TAG = "BlogMessage";
    private String blogId; // 博客ID
    private String blogtitle; // 博客标题
    private String blogauthor; // 博客作者
    private String blogtime; // 博客发表时间
    private String blogimageurl; //博客封面图片

    private String tips;

    /**
     * Only obtain uses this; outside callers build instances from bytes or a Parcel.
     */
    private BlogMessage() {

    }

    /**
     * Reads values in exactly the order writeToParcel writes them; reordering either side shifts
     * every later field into the wrong property.
     */
    public BlogMessage(Parcel in) {
        setBlogId(ParcelUtils.readFromParcel(in)); //该类为工具类，消息属性
        setBlogtitle(ParcelUtils.readFromParcel(in));
        setBlogauthor(ParcelUtils.readFromParcel(in));
        setBlogtime(ParcelUtils.readFromParcel(in));
        setBlogimageurl(ParcelUtils.readFromParcel(in));
        setTips((ParcelUtils.readFromParcel(in)));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class)); //该类为工具类，消息内容
    }

    /**
     * 读取接收到的消息
     */
    public BlogMessage(byte[] data) {
        // Every key is optional, so a field whose key is absent stays null. Any exception, such as
        // null data, malformed JSON or a non-object "user", is caught and logged. Fields set
        // before the failure are kept, and the constructor does not rethrow.
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
            JSONObject jsonObj = new JSONObject(jsonStr);

            if (jsonObj.has("blogId"))
                this.setBlogId(jsonObj.getString("blogId"));
            if (jsonObj.has("blogtitle"))
                this.setBlogtitle(jsonObj.getString("blogtitle"));
            if (jsonObj.has("blogauthor"))
                this.setBlogauthor(jsonObj.getString("blogauthor"));
            if (jsonObj.has("blogtime"))
                this.setBlogtime(jsonObj.getString("blogtime"));
            if (jsonObj.has("blogimageurl"))
                this.setBlogimageurl(jsonObj.getString("blogimageurl"));
            if (jsonObj.has("tips"))
                setTips(jsonObj.getString("tips"));

            if (jsonObj.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }
        } catch (Exception e) {
            Log.e(TAG, "PokeMessage parse error:" + e.toString());
        }
    }

    public static final Parcelable.Creator<BlogMessage> CREATOR = new Parcelable.Creator<BlogMessage>() {
        @Override
        public BlogMessage createFromParcel(Parcel source) {
            return new BlogMessage(source);
        }

        @Override
        public BlogMessage[] newArray(int size) {
            return new BlogMessage[size];
        }
    };

    /**
     * Android's JSONObject.put removes the key when the value is null, so unset fields are left
     * out and the decoder's has() checks treat them as absent. Returns null only if a
     * JSONException occurs.
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("blogId", getBlogId());
            jsonObj.put("blogtitle", getBlogtitle());
            jsonObj.put("blogauthor", getBlogauthor());
            jsonObj.put("blogtime", getBlogtime());
            jsonObj.put("blogimageurl", getBlogimageurl());
            jsonObj.put("tips", getTips());


            // The "user" key is written only when sender info exists.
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
     * getString throws on a missing key, so fields read before that key keep their values and
     * later ones stay null. The object is returned either way, and user info is never set here.
     */
    public static BlogMessage obtain(JSONObject object) {
        BlogMessage pokeMessage = new BlogMessage();
        try {
            pokeMessage.setBlogId(object.getString("blogId"));
            pokeMessage.setBlogtitle(object.getString("blogtitle"));
            pokeMessage.setBlogauthor(object.getString("blogauthor"));
            pokeMessage.setBlogtime(object.getString("blogtime"));
            pokeMessage.setBlogimageurl(object.getString("blogimageurl"));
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
     * Writes the six strings and then the user info, the same order the Parcel constructor reads
     * them back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, getBlogId());
        ParcelUtils.writeToParcel(dest, getBlogtitle());
        ParcelUtils.writeToParcel(dest, getBlogauthor());
        ParcelUtils.writeToParcel(dest, getBlogtime());
        ParcelUtils.writeToParcel(dest, getBlogimageurl());
        ParcelUtils.writeToParcel(dest, getTips());

        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    public String getBlogId() {
        return blogId;
    }

    public void setBlogId(String blogId) {
        this.blogId = blogId;
    }

    public String getBlogtitle() {
        return blogtitle;
    }

    public void setBlogtitle(String blogtitle) {
        this.blogtitle = blogtitle;
    }

    public String getBlogauthor() {
        return blogauthor;
    }

    public void setBlogauthor(String blogauthor) {
        this.blogauthor = blogauthor;
    }

    public String getBlogtime() {
        return blogtime;
    }

    public void setBlogtime(String blogtime) {
        this.blogtime = blogtime;
    }

    public String getBlogimageurl() {
        return blogimageurl;
    }

    public void setBlogimageurl(String blogimageurl) {
        this.blogimageurl = blogimageurl;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
