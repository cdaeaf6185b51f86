// Part of the stand-in for the app's own HTTP API: a user account of the stub server.
package stubserver;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Account data the server checks (phone, password) and the IM identity the login hands out;
 * {@link #info} is the profile getUserInfo answers (UserInfoModel's fields), which other route
 * sets may read and extend.
 */
public class User {
    public final int id;
    public final String phone;
    public String password;
    public final String imIdentifier;
    public final String userSig;
    public final Map<String, Object> info = new LinkedHashMap<>();

    User(int id, String phone, String password) {
        this.id = id;
        this.phone = phone;
        this.password = password;
        this.imIdentifier = "u" + id;
        this.userSig = StubServer.randomHex(40);
        info.put("id", id);
        info.put("fq_uid", String.valueOf(id));
        info.put("phone", phone);
        info.put("im_identifier", imIdentifier);
        info.put("nickname", "用户" + phone.substring(Math.max(0, phone.length() - 4)));
        info.put("avatar", "");
        info.put("sex", "1");
        info.put("birthday", "");
        info.put("province_name", "");
        info.put("personalized", "");
        info.put("homepage_cover", "");
        info.put("isMerchant", "-1");
        info.put("fans", "0");
        info.put("fanscount", "0");
        info.put("follow", "0");
        info.put("idcard_name", "");
        info.put("qrcode_url", "");
        info.put("allowPhoneSearch", 1);
        info.put("allowUidSearch", 1);
    }
}
