package com.wellera.lvzhou.model.association;

import java.io.Serializable;

/**
 * A member shown by avatar on a group card of the home list.
 */
public class CommunityMemberInfo implements Serializable {

    private String avatar;
    private String im_identifier;

    public String getAvatar() {
        return avatar;
    }

    public String getIm_identifier() {
        return im_identifier;
    }
}
