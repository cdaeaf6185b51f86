package com.wellera.lvzhou.model.im;

/**
 * Answer of joining, leaving or becoming a member of a group: the group's IM identifier, which
 * opens its conversation.
 */
public class GroupsModel {

    private String group_imid;

    public String getGroup_imid() {
        return group_imid;
    }
}
