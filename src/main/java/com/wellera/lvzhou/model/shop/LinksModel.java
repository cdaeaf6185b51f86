/*
 * Holds three links, self, next and last, each a HrefModel wrapping one href string. Any of them
 * is null until set, and nothing here builds or checks the strings.
 */
package com.wellera.lvzhou.model.shop;

public class LinksModel {
    private HrefModel self;
    private HrefModel next;
    private HrefModel last;

    public HrefModel getSelf() {
        return self;
    }

    public void setSelf(HrefModel self) {
        this.self = self;
    }

    public HrefModel getNext() {
        return next;
    }

    public void setNext(HrefModel next) {
        this.next = next;
    }

    public HrefModel getLast() {
        return last;
    }

    public void setLast(HrefModel last) {
        this.last = last;
    }

    /**
     * Static nested, so a HrefModel can be created on its own without a LinksModel.
     */
    public static class HrefModel {
        private String href;

        public String getHref() {
            return href;
        }

        public void setHref(String href) {
            this.href = href;
        }
    }
}
