/*
 * Plain holder that groups a list of GalleryItemModel entries with a position in that list, an
 * isManager boolean and an integer flag. It has no logic beyond field access.
 */
package com.wellera.lvzhou.events;

import com.wellera.lvzhou.model.home.moment.GalleryItemModel;

import java.util.List;

public class EventIntentVideoList {
    private List<GalleryItemModel> videoData;
    private int position;
    private boolean isManager;
    private int flag;

    /**
     * Leaves the list null, position and flag at 0 and isManager false until the setters are
     * called.
     */
    public EventIntentVideoList() {
    }

    public EventIntentVideoList(List<GalleryItemModel> videoData, int position, boolean isManager, int flag) {
        this.videoData = videoData;
        this.position = position;
        this.isManager = isManager;
        this.flag = flag;
    }

    public List<GalleryItemModel> getVideoData() {
        return videoData;
    }

    public void setVideoData(List<GalleryItemModel> videoData) {
        this.videoData = videoData;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isManager() {
        return isManager;
    }

    public void setManager(boolean manager) {
        isManager = manager;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
