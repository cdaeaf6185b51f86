/*
 * Holds one tracking rule (page, widget and event ids plus an upload level) and tests whether a
 * reported page, widget and event match it. Matching ignores case, the page must be non-empty and
 * equal, and a widget or event set to "*" matches anything.
 */
package com.velvilor.analytics.bean;

import android.text.TextUtils;

public class SPTrackItem {

    public SPTrackItem(String pageId, String widgetId, String eventId, int uploadLevel) {
        this.pageId = pageId;
        this.eventId = eventId;
        this.widgetId = widgetId;
        this.uploadLevel = uploadLevel;
    }

    public String pageId;
    public String eventId;
    public String widgetId;

    public int uploadLevel;

    /**
     * 是否匹配SPTrack配置的页面、控件、事件
     */
    public boolean isMatchConfig(String pageId, String widgetId, String eventId) {
        // Example: rule ("home", "*", "click") matches ("HOME", "banner", "Click") but not
        // ("home", "banner", "show"). A rule with an empty page never matches.
        return !TextUtils.isEmpty(this.pageId) && this.pageId.equalsIgnoreCase(pageId)
                && (isWildcardWidget() || (!TextUtils.isEmpty(this.widgetId) && this.widgetId.equalsIgnoreCase(widgetId)))
                && (isWildcardEvent() || (!TextUtils.isEmpty(this.eventId) && this.eventId.equalsIgnoreCase(eventId)));
    }

    /**
     * SPTrack配置的控件是否为通配符
     */
    private boolean isWildcardWidget() {
        return "*".equalsIgnoreCase(widgetId);
    }

    /**
     * SPTrack配置的事件是否为通配符
     */
    private boolean isWildcardEvent() {
        return "*".equalsIgnoreCase(eventId);
    }

}
