/*
 * Paged envelope for the comments on a moment, with the same _links and int _meta layout as the
 * blog envelope. Each CommentBean carries its author and the replied-to user as UserInfoBean and
 * can nest more comments in its reply list, so one page can hold a comment tree.
 */
package com.wellera.lvzhou.model.home.moment;

import java.io.Serializable;
import java.util.List;

public class MomentCommentEntity {

    public LinksBean _links;
    public MetaBean _meta;
    public List<CommentBean> items;

    public static class LinksBean {
        public SelfBean self;
        public NextBean next;
        public LastBean last;

        public static class SelfBean {
            public String href;
        }

        public static class NextBean {
            public String href;
        }

        public static class LastBean {
            public String href;
        }
    }

    public static class MetaBean {
        public int totalCount;
        public int pageCount;
        public int currentPage;
        public int perPage;
    }

    public static class CommentBean implements Serializable {

        public int id;
        public int p_id;
        public int user_id;
        public int moment_id;
        public int p_comment_id;
        public int type;
        public String content;
        public int content_type;
        public String reply_user_id;
        public int state;
        public int number;
        public String moment_comment_freindtime;
        /**
         * The capitalized field names bind to the keys UserInfo and ReplyUserInfo exactly as
         * written. Renaming these fields would leave both null after parsing.
         */
        public UserInfoBean UserInfo;
        public UserInfoBean ReplyUserInfo;

        public String comment_time;
        public int fabulous;
        public int level;
        public int is_forward;
        public int is_like;
        public int total_number;
        public int total_fabulous;
        /**
         * Uses the same CommentBean type, so replies nest to whatever depth the data holds. It is
         * null when the key is absent.
         */
        public List<CommentBean> reply;

        public static class UserInfoBean implements Serializable{

            /**
             * A String here while CommentBean.user_id is an int, so comparing the two needs a
             * conversion.
             */
            public String user_id;
            public String nickname;
            public String avatar;
            public String im_identifier;
        }
    }
}
