// Stand-in for the Tencent IM SDK's TIMGroupManager: join, quit, members and profile of groups, worked on
// LocalIMStore. The app's server creates the groups; this store learns a group id on its first use.
package com.tencent.imsdk;

import com.tencent.imsdk.ext.group.TIMGroupDetailInfo;
import com.tencent.imsdk.ext.group.TIMGroupDetailInfoResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Group calls work on the shared LocalIMStore under its class lock, and each result reaches the
 * caller through LocalIMStore.post, not as a server reply as in the SDK; join, quit and modify
 * also pass a TIMGroupTipsElem to LocalIMStore.notifyGroupTips before their callback is posted.
 */
public class TIMGroupManager {
    private static final TIMGroupManager INSTANCE = new TIMGroupManager();

    public static TIMGroupManager getInstance() {
        return INSTANCE;
    }

    /** What to change in a group's profile; fields left null stay as they are. */
    public static class ModifyGroupInfoParam {
        private final String groupId;
        private String groupName;
        private String notification;

        public ModifyGroupInfoParam(String groupId) {
            this.groupId = groupId;
        }

        public ModifyGroupInfoParam setGroupName(String groupName) {
            this.groupName = groupName;
            return this;
        }

        public ModifyGroupInfoParam setNotification(String notification) {
            this.notification = notification;
            return this;
        }
    }

    private static void done(final TIMCallBack cb, final int code, final String desc) {
        LocalIMStore.post(() -> {
            if (cb == null) {
                return;
            }
            if (code == 0) {
                cb.onSuccess();
            } else {
                cb.onError(code, desc);
            }
        });
    }

    /** Groups here admit at once; a member asking again gets 10013. */
    public void applyJoinGroup(String groupId, String reason, TIMCallBack callBack) {
        String me = LocalIMStore.loginUser;
        if (me.isEmpty()) {
            done(callBack, 6014, "not logged in");
            return;
        }
        if (groupId == null || groupId.isEmpty()) {
            done(callBack, 6017, "invalid group id");
            return;
        }
        synchronized (LocalIMStore.class) {
            if (LocalIMStore.membersOf(groupId).containsKey(me)) {
                done(callBack, 10013, "already a group member");
                return;
            }
            LocalIMStore.addMember(groupId, me);
        }
        LocalIMStore.notifyGroupTips(new TIMGroupTipsElem("join", groupId, me));
        done(callBack, 0, "");
    }

    public void quitGroup(String groupId, TIMCallBack callBack) {
        String me = LocalIMStore.loginUser;
        if (groupId == null || !LocalIMStore.removeMember(groupId, me)) {
            done(callBack, 10007, "not a group member");
            return;
        }
        LocalIMStore.notifyGroupTips(new TIMGroupTipsElem("quit", groupId, me));
        done(callBack, 0, "");
    }

    public void getGroupMembers(String groupId, final TIMValueCallBack<List<TIMGroupMemberInfo>> callBack) {
        final List<TIMGroupMemberInfo> out;
        synchronized (LocalIMStore.class) {
            out = new ArrayList<>(LocalIMStore.membersOf(groupId).values());
        }
        LocalIMStore.post(() -> callBack.onSuccess(out));
    }

    /** The owner or an admin may change the profile; so may anyone while the owner is unknown here. */
    public void modifyGroupInfo(ModifyGroupInfoParam param, TIMCallBack callBack) {
        String me = LocalIMStore.loginUser;
        synchronized (LocalIMStore.class) {
            TIMGroupDetailInfo g = LocalIMStore.group(param.groupId);
            TIMGroupMemberInfo mine = LocalIMStore.membersOf(param.groupId).get(me);
            boolean allowed = g.getGroupOwner().isEmpty() || g.getGroupOwner().equals(me)
                    || (mine != null && mine.role >= TIMGroupMemberInfo.TIM_GROUP_MEMBER_ROLE_ADMIN);
            if (me.isEmpty() || !allowed) {
                done(callBack, 10004, "no permission");
                return;
            }
            if (param.groupName != null) {
                g.setGroupName(param.groupName);
            }
            if (param.notification != null) {
                g.setGroupNotification(param.notification);
            }
        }
        LocalIMStore.notifyGroupTips(new TIMGroupTipsElem("modify", param.groupId, me));
        done(callBack, 0, "");
    }

    /** The locally known profile, or null for a group never used here. */
    public TIMGroupDetailInfo queryGroupInfo(String groupId) {
        synchronized (LocalIMStore.class) {
            TIMGroupDetailInfo g = LocalIMStore.groups.get(groupId);
            return g == null ? null : new TIMGroupDetailInfo(g);
        }
    }

    /**
     * Every id gives one result, in order, with code 0, built from LocalIMStore.group; the SDK can
     * instead report a failing code for each group.
     */
    public void getGroupInfo(List<String> groupIds, final TIMValueCallBack<List<TIMGroupDetailInfoResult>> callBack) {
        final List<TIMGroupDetailInfoResult> out = new ArrayList<>();
        synchronized (LocalIMStore.class) {
            for (String id : groupIds) {
                out.add(new TIMGroupDetailInfoResult(LocalIMStore.group(id)));
            }
        }
        LocalIMStore.post(() -> callBack.onSuccess(out));
    }
}
