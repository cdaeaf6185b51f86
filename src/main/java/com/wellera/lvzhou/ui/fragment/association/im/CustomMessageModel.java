package com.wellera.lvzhou.ui.fragment.association.im;

/**
 * Who a live room notice is about (an audience member joining or leaving).
 */
public class CustomMessageModel {

    private String im_identifier;
    private String avatar;
    private String name;

    public CustomMessageModel(String im_identifier, String avatar, String name) {
        this.im_identifier = im_identifier;
        this.avatar = avatar;
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
