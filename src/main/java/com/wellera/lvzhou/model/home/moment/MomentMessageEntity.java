/*
 * Paged envelope for moment-related messages, with the same _links and int _meta layout as the
 * comment and blog envelopes. Each MessageBean carries a user, an image bean and the moment id and
 * release type it refers to, all as strings.
 */
package com.wellera.lvzhou.model.home.moment;

import java.io.Serializable;
import java.util.List;

public class MomentMessageEntity {

    public LinksBean _links;
    public MetaBean _meta;
    public List<MessageBean> items;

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

    public static class MessageBean implements Serializable {

        public String id;
        public UserBean user;
        public MomentImageBean moment_image;
        public String message_title;
        public String message_time;
        public String message_frime;
        public String messsage_type;
        public String message_subtitle;
        public String momentId;
        /**
         * Kept as an unparsed String, like the field of the same name in MomentItemModel, whose
         * getItemType parses its value with Integer.parseInt.
         */
        public String moment_release_type;

        public static class UserBean implements Serializable {

            public String id;
            public String nickname;
            public String avatar;
            public String im_identifier;
        }

        public static class MomentImageBean implements Serializable {

            public String url;
            public String key;
            /**
             * Width and height are strings here, unlike the int w and h of
             * GalleryItemModel.ImgUrlBean, so any layout math must parse them first.
             */
            public String w;
            public String h;
        }
    }

}
