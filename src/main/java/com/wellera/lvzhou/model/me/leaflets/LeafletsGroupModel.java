package com.wellera.lvzhou.model.me.leaflets;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * A group the user may send leaflets to (LeafletApi.getUserGroupList); the group picker shows its name.
 */
public class LeafletsGroupModel implements IPickerViewData {
    private String id;
    private String groupname;

    public String getId() {
        return id;
    }

    public String getGroupname() {
        return groupname;
    }

    @Override
    public String getPickerViewText() {
        return groupname;
    }
}
