/*
 * Paged envelope for a gallery list: items carries the entries, _links holds the self, next and
 * last hrefs, and _meta holds the counters.
 */
package com.wellera.lvzhou.model.home.moment;

import java.util.List;

public class GalleryListEntity {

    public LinksBean _links;
    public MetaBean _meta;
    public List<GalleryItemModel> items;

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
         * These are boxed Integers, so a meta value missing from the response stays null rather
         * than 0, and unboxing it without a check throws.
         */
        public Integer totalCount;
        public Integer pageCount;
        public Integer currentPage;
        public Integer perPage;
    }
}
