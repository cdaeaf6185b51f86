/*
 * Holds the reply to a collect action on a group: the collect value, the current collect state and
 * a message, all strings with plain getters and setters.
 */
package com.wellera.lvzhou.model.association;

public class CollectGroupModel {

    /**
     * collect : 1
     * current_collect : 1
     * message : 收藏成功
     */

    private String collect;
    /**
     * Named in camelCase, unlike the current_collect key in the sample above.
     */
    private String currentCollect;
    private String message;

    public String getCollect() {
        return collect;
    }

    public void setCollect(String collect) {
        this.collect = collect;
    }

    public String getCurrentCollect() {
        return currentCollect;
    }

    public void setCurrentCollect(String currentCollect) {
        this.currentCollect = currentCollect;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
