// Part of the stand-in for the app's own HTTP API: accounts (LoginApi, UserApi's userinfo and edit-password,
// Api.getUpToken, CommonApi.loadCity).
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.map;

public class AccountRoutes {

    private final StubServer server;
    /** Upload tokens handed out: token → upload type. */
    public final Map<String, String> upTokens = new LinkedHashMap<>();

    public AccountRoutes(StubServer s) {
        server = s;
        s.post("v1/sms/registersend", req -> {
            String phone = req.required("phone");
            if (s.userByPhone(phone) != null) {
                throw fail("该手机号已注册");
            }
            s.sendSmsCode(phone, "register");
            return map("message", "验证码已发送");
        });
        s.post("v1/users/register", req -> {
            String phone = req.required("phone");
            String password = req.required("password");
            if (!password.equals(req.param("repassword"))) {
                throw fail("两次输入的密码不一致");
            }
            if (s.userByPhone(phone) != null) {
                throw fail("该手机号已注册");
            }
            s.useSmsCode(phone, "register", req.required("code"));
            return login(s.createUser(phone, password));
        });
        s.post("v1/users/login", req -> {
            User u = s.userByPhone(req.required("phone"));
            if (u == null || !u.password.equals(req.required("password"))) {
                throw fail("手机号或密码错误");
            }
            return login(u);
        });
        s.post("v1/sms/retrievesend", req -> {
            String phone = req.required("phone");
            if (s.userByPhone(phone) == null) {
                throw fail("该手机号未注册");
            }
            s.sendSmsCode(phone, "retrieve");
            return map("message", "验证码已发送");
        });
        s.post("v1/users/retrieve", req -> {
            User u = s.userByPhone(req.required("phone"));
            String password = req.required("password");
            if (!password.equals(req.param("repassword"))) {
                throw fail("两次输入的密码不一致");
            }
            if (u == null) {
                throw fail("该手机号未注册");
            }
            s.useSmsCode(u.phone, "retrieve", req.required("code"));
            u.password = password;
            return map("message", "密码重置成功");
        });
        s.post("v1/sms/paypwdsend", req -> {
            String phone = req.required("phone");
            if (s.userByPhone(phone) == null) {
                throw fail("该手机号未注册");
            }
            s.sendSmsCode(phone, "paypwd");
            return map("message", "验证码已发送");
        });
        s.get("v1/users/userinfo", req -> {
            User me = req.user();
            String imId = req.param("im_identifier");
            User u = imId == null || imId.isEmpty() ? me : s.userByImId(imId);
            if (u == null) {
                throw fail("用户不存在");
            }
            return u.info;
        });
        s.post("v1/users/edit-password", req -> {
            User u = req.user();
            String password = req.required("password");
            if (!u.password.equals(req.required("old_password"))) {
                throw fail("原密码错误");
            }
            if (!password.equals(req.param("repassword"))) {
                throw fail("两次输入的密码不一致");
            }
            u.password = password;
            return map("message", "修改成功");
        });
        s.get("v1/uploads/uptoken", req -> {
            req.user();
            String token = StubServer.randomHex(32);
            upTokens.put(token, req.param("type"));
            return map("upToken", token);
        });
        s.get("v1/home/cities", req -> map("citys", cities()));
    }

    /** The LoginModel answer: a new access token plus the user's IM identity and wallet account (uhid). */
    private Map<String, Object> login(User u) {
        String uhid = "";
        for (WalletRoutes.Account account : server.routes(WalletRoutes.class).accounts.values()) {
            if (account.user == u) {
                uhid = account.uhid;
            }
        }
        return map("accessToken", server.issueToken(u), "imIdentifier", u.imIdentifier, "UserSig", u.userSig,
                "expires", 7 * 24 * 3600, "sft_unionId", "", "sft_uhId", uhid, "sft_realNaInfo", "");
    }

    private static List<Map<String, Object>> cities() {
        String[][] rows = {{"北京", "北京", "beijing", "110100"}, {"上海", "上海", "shanghai", "310100"},
                {"广州", "广东", "guangzhou", "440100"}, {"深圳", "广东", "shenzhen", "440300"},
                {"杭州", "浙江", "hangzhou", "330100"}, {"成都", "四川", "chengdu", "510100"},
                {"武汉", "湖北", "wuhan", "420100"}, {"南京", "江苏", "nanjing", "320100"}};
        List<Map<String, Object>> list = new ArrayList<>();
        for (String[] r : rows) {
            list.add(map("name", r[0], "province", r[1], "letter", r[2], "code", r[3]));
        }
        return list;
    }
}
