/*
 * Carries a message title plus a user's id, IM identifier, nickname and avatar.
 */
package com.wellera.lvzhou.model.home.moment;

public class UnReadMsgEntity {

    public UserInfoBean userInfo;
    public String message_title;

    public static class UserInfoBean {

        public String user_id;
        public String im_identifier;
        public String nickname;
        public String avatar;
    }
}
