package com.wellera.lvzhou.model;

/**
 * A share request from the H5 pages: type ("shareAssistance" goes to a chat, anything else to
 * WeChat) and the page to share.
 */
public class ShareModel {
    private String type;
    private DataBean data;

    public String getType() {
        return type;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String text;
        private String url;
        private String image;

        public String getTitle() {
            return title;
        }

        public String getText() {
            return text;
        }

        public String getUrl() {
            return url;
        }

        public String getImage() {
            return image;
        }
    }
}
