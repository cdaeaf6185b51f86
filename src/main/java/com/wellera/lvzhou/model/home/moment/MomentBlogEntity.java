/*
 * Paged envelope for blog posts, laid out like the other list envelopes here: _links hrefs, _meta
 * counters and an items list of BlogBean.
 */
package com.wellera.lvzhou.model.home.moment;

import java.io.Serializable;
import java.util.List;

public class MomentBlogEntity {

    public LinksBean _links;
    public MetaBean _meta;
    public List<BlogBean> items;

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

    /**
     * Plain int counters, so a missing key reads as 0 rather than null, unlike the Integer
     * counters in the gallery and moment list envelopes.
     */
    public static class MetaBean {
        public int totalCount;
        public int pageCount;
        public int currentPage;
        public int perPage;
    }

    /**
     * Only the item bean is Serializable; the envelope and its link and meta beans are not.
     */
    public static class BlogBean implements Serializable {

        public int id;
        public int merchant_id;
        public int user_id;
        public int is_original;
        public String keyword;
        public String title;
        public String author;
        public String image_url;
        public String blog_link;
        public String content;
        public String reject;
        public int state;
        /**
         * Held as int here, while MomentItemModel.BlogInfoBean keeps create_time as long, so
         * copying into that bean widens without loss but the reverse can truncate.
         */
        public int create_time;
    }
}
