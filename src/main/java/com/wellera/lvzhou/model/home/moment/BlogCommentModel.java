/*
 * Holds one comment's text plus a nested author record with nickname and avatar; every value is
 * read-only.
 */
package com.wellera.lvzhou.model.home.moment;

/**
 * One comment on an article, with its author.
 */
public class BlogCommentModel {
    private String content;
    private UserInfoBean userInfo;

    public String getContent() {
        return content;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    /**
     * Nested author record; getUserInfo returns null unless the answer carried one, so check it
     * before reading nickname or avatar.
     */
    public static class UserInfoBean {
        private String nickname;
        private String avatar;

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
