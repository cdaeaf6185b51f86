// Stand-in for the Tencent IM SDK's TIMUserProfile: a user's IM profile (nickname, avatar, add-friend rule).
package com.tencent.imsdk;

public class TIMUserProfile {
    private final String identifier;
    String nickName = "";
    String faceUrl = "";
    String allowType = "AllowType_Type_NeedConfirm";

    TIMUserProfile(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }
}
