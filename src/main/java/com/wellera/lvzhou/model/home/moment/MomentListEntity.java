/*
 * Paged envelope for a moment feed: items are MomentItemModel objects, each reporting its own row
 * type through getItemType, with _links hrefs and _meta counters alongside.
 */
package com.wellera.lvzhou.model.home.moment;

import java.util.List;

public class MomentListEntity {

    public LinksBean _links;
    public MetaBean _meta;
    public List<MomentItemModel> items;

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

        /**
         * Integer rather than int, so absent counters stay null and need a null check before
         * unboxing.
         */
        public Integer totalCount;
        public Integer pageCount;
        public Integer currentPage;
        public Integer perPage;
    }
}
