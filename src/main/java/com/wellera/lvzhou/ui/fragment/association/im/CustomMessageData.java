package com.wellera.lvzhou.ui.fragment.association.im;

/**
 * Body of the live room's custom chat messages: {"type": "IB_MESSAGE_EXT_…", "data": {…}}.
 */
public class CustomMessageData {

    private String type;
    private CustomMessageModel data;

    public CustomMessageData(String type) {
        this.type = type;
    }

    public CustomMessageData(String type, CustomMessageModel data) {
        this.type = type;
        this.data = data;
    }

    public CustomMessageModel getData() {
        return data;
    }
}
