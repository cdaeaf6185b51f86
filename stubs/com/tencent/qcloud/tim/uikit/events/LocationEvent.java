// Stand-in for TUIKit's events.LocationEvent: posted on the EventBus when a location message is tapped.
package com.tencent.qcloud.tim.uikit.events;

public class LocationEvent {
    public final double lat;
    public final double lon;
    public final String address;

    public LocationEvent(double lat, double lon, String address) {
        this.lat = lat;
        this.lon = lon;
        this.address = address == null ? "" : address;
    }
}
