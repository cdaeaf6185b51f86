/*
 * Holds a group's member list as the server returns it, each entry with IM account, nickname,
 * avatar, sex and an isManager flag.
 */
package com.wellera.lvzhou.model.association;

import java.util.List;

/**
 * Members and owner of a group, each marked whether an administrator (isManager 1) or not (0).
 */
public class AdministratorEntity {

    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean {
        private String im_identifier;
        private String nickname;
        private String avatar;
        /**
         * 1 for an administrator, 0 otherwise. It is the only field with a setter, so an entry can
         * be updated in place without reloading the list.
         */
        private int isManager;
        private int sex;

        public String getIm_identifier() {
            return im_identifier;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        /** 1 male. */
        public int getSex() {
            return sex;
        }

        public int getIsManager() {
            return isManager;
        }

        public void setIsManager(int isManager) {
            this.isManager = isManager;
        }
    }
}
