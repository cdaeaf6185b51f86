// Stand-in for the IM kit's io.rong.imlib.model.Group (IMLib 4.0.x): a group's IM id, name and
// portrait, as kept in the kit's group cache (RongIM.refreshGroupInfoCache).
package io.rong.imlib.model;

import android.net.Uri;

public class Group {
    private final String id;
    private final String name;
    private final Uri portraitUri;

    public Group(String id, String name, Uri portraitUri) {
        this.id = id;
        this.name = name;
        this.portraitUri = portraitUri;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Uri getPortraitUri() {
        return portraitUri;
    }
}
