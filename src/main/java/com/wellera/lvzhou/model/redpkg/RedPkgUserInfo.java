/*
 * Identifies a person in a red packet: the app's id, the IM identifier, and the name and picture
 * to show. It is Serializable, like the results that hold it.
 */
package com.wellera.lvzhou.model.redpkg;

import java.io.Serializable;

/**
 * A red packet's sender or receiver.
 */
public class RedPkgUserInfo implements Serializable {
    private String id;
    private String nickname;
    private String avatar;
    private String im_identifier;

    public String getId() { return id; }

    public String getNickname() { return nickname; }

    public String getAvatar() { return avatar; }

    public String getIm_identifier() { return im_identifier; }
}
