// Stand-in for the IM kit's call UI io.rong.callkit.RongCallKit (CallKit 4.0.x): the app's provider of
// a group's members, asked by the member chooser of a group call (CallSelectMemberActivity).
package io.rong.callkit;

import java.util.ArrayList;

public class RongCallKit {
    private static GroupMembersProvider groupMembersProvider;

    public interface GroupMembersProvider {
        /** Returns the member ids, or null and hands them to callback.onGotMemberList. */
        ArrayList<String> getMemberList(String groupId, OnGroupMembersResult callback);
    }

    public interface OnGroupMembersResult {
        void onGotMemberList(ArrayList<String> members);
    }

    public static synchronized void setGroupMemberProvider(GroupMembersProvider provider) {
        groupMembersProvider = provider;
    }

    public static synchronized GroupMembersProvider getGroupMemberProvider() {
        return groupMembersProvider;
    }
}
