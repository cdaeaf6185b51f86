// Stand-in for the Tencent IM SDK's TIMFriendshipManager: profiles, friend list and friend requests of the
// logged-in user, worked on LocalIMStore. Friendships are mutual; adding a user whose rule is
// "need confirm" leaves a pending request (code 30539) that the other user answers with doResponse.
package com.tencent.imsdk;

import com.tencent.imsdk.friendship.TIMCheckFriendResult;
import com.tencent.imsdk.friendship.TIMFriend;
import com.tencent.imsdk.friendship.TIMFriendCheckInfo;
import com.tencent.imsdk.friendship.TIMFriendPendencyItem;
import com.tencent.imsdk.friendship.TIMFriendPendencyRequest;
import com.tencent.imsdk.friendship.TIMFriendPendencyResponse;
import com.tencent.imsdk.friendship.TIMFriendRequest;
import com.tencent.imsdk.friendship.TIMFriendResponse;
import com.tencent.imsdk.friendship.TIMFriendResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TIMFriendshipManager {
    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    private static String me() {
        return LocalIMStore.loginUser;
    }

    private static void fail(final TIMCallBack cb, final int code, final String desc) {
        LocalIMStore.post(() -> {
            if (cb != null) {
                cb.onError(code, desc);
            }
        });
    }

    private static void ok(final TIMCallBack cb) {
        LocalIMStore.post(() -> {
            if (cb != null) {
                cb.onSuccess();
            }
        });
    }

    private static <T> void fail(final TIMValueCallBack<T> cb, final int code, final String desc) {
        LocalIMStore.post(() -> {
            if (cb != null) {
                cb.onError(code, desc);
            }
        });
    }

    private static <T> void ok(final TIMValueCallBack<T> cb, final T value) {
        LocalIMStore.post(() -> {
            if (cb != null) {
                cb.onSuccess(value);
            }
        });
    }

    /** Keys kept: Tag_Profile_IM_Nick, Tag_Profile_IM_Image, Tag_Profile_IM_AllowType. */
    public void modifySelfProfile(HashMap<String, Object> profileMap, TIMCallBack callBack) {
        if (me().isEmpty()) {
            fail(callBack, 6014, "not logged in");
            return;
        }
        synchronized (LocalIMStore.class) {
            TIMUserProfile p = LocalIMStore.profile(me());
            for (Map.Entry<String, Object> e : profileMap.entrySet()) {
                String v = e.getValue() == null ? "" : e.getValue().toString();
                switch (e.getKey()) {
                    case "Tag_Profile_IM_Nick":
                        p.nickName = v;
                        break;
                    case "Tag_Profile_IM_Image":
                        p.faceUrl = v;
                        break;
                    case "Tag_Profile_IM_AllowType":
                        p.allowType = v;
                        break;
                    default:
                        // other profile fields are not kept
                }
            }
        }
        ok(callBack);
    }

    /** Every id is a user of the app's server, so each gets a profile (empty until the user sets one). */
    public void getUsersProfile(List<String> identifiers, boolean forceUpdate, TIMValueCallBack<List<TIMUserProfile>> callBack) {
        // forceUpdate is ignored: profiles always come from memory, and any non-empty id gets one,
        // whereas the SDK chooses between its local cache and the server by this flag.
        List<TIMUserProfile> out = new ArrayList<>();
        for (String id : identifiers) {
            if (id != null && !id.isEmpty()) {
                out.add(LocalIMStore.profile(id));
            }
        }
        ok(callBack, out);
    }

    /** The cached profile, or null when the user was never seen. */
    public TIMUserProfile queryUserProfile(String identifier) {
        synchronized (LocalIMStore.class) {
            return LocalIMStore.profiles.get(identifier);
        }
    }

    /** The logged-in user's friend entry for identifier, or null. */
    public TIMFriend queryFriend(String identifier) {
        synchronized (LocalIMStore.class) {
            Map<String, TIMFriend> mine = LocalIMStore.friends.get(me());
            return mine == null ? null : mine.get(identifier);
        }
    }

    public void getFriendList(TIMValueCallBack<List<TIMFriend>> callBack) {
        synchronized (LocalIMStore.class) {
            ok(callBack, new ArrayList<>(LocalIMStore.friendsOf(me()).values()));
        }
    }

    public void checkFriends(TIMFriendCheckInfo info, TIMValueCallBack<List<TIMCheckFriendResult>> callBack) {
        if (me().isEmpty()) {
            fail(callBack, 6014, "not logged in");
            return;
        }
        List<TIMCheckFriendResult> out = new ArrayList<>();
        synchronized (LocalIMStore.class) {
            for (String id : info.getUsers()) {
                boolean mine = LocalIMStore.friendsOf(me()).containsKey(id);
                boolean theirs = LocalIMStore.friendsOf(id).containsKey(me());
                int type = mine && theirs ? 3 : mine ? 1 : theirs ? 2 : 0;
                if (info.getCheckType() == 1) {
                    type = mine ? 1 : 0;
                }
                out.add(new TIMCheckFriendResult(id, type));
            }
        }
        ok(callBack, out);
    }

    public void addFriend(TIMFriendRequest request, TIMValueCallBack<TIMFriendResult> callBack) {
        String id = request.getIdentifier();
        if (me().isEmpty()) {
            fail(callBack, 6014, "not logged in");
            return;
        }
        if (id == null || id.isEmpty() || id.equals(me())) {
            fail(callBack, 6017, "invalid identifier");
            return;
        }
        int code;
        String info = "";
        synchronized (LocalIMStore.class) {
            TIMUserProfile target = LocalIMStore.profile(id);
            if (LocalIMStore.friendsOf(me()).containsKey(id)) {
                code = 30001;
                info = "Err_SNS_FriendAdd_Friend_Exist";
            } else if ("AllowType_Type_DenyAny".equals(target.allowType)) {
                code = 30516;
            } else if ("AllowType_Type_AllowAny".equals(target.allowType) || hasRequest(id, me())) {
                // an open profile, or the other side already asked: friends at once
                LocalIMStore.befriend(me(), id);
                code = 0;
            } else {
                removeRequest(me(), id);
                LocalIMStore.pendencies.add(new LocalIMStore.Pendency(me(), id, request.getAddWording()));
                code = 30539;
            }
        }
        ok(callBack, new TIMFriendResult(id, code, info));
    }

    public void deleteFriends(List<String> identifiers, int delFriendType, TIMValueCallBack<List<TIMFriendResult>> callBack) {
        List<TIMFriendResult> out = new ArrayList<>();
        synchronized (LocalIMStore.class) {
            // delFriendType is ignored and both sides' entries are always removed; in the SDK a
            // single-sided delete leaves the other user's friend list untouched.
            for (String id : identifiers) {
                boolean was = LocalIMStore.friendsOf(me()).remove(id) != null;
                LocalIMStore.friendsOf(id).remove(me());
                out.add(new TIMFriendResult(id, was ? 0 : 31704, was ? "" : "not a friend"));
            }
        }
        ok(callBack, out);
    }

    /** Only the remark (Tag_SNS_IM_Remark) of a friend can be changed. */
    public void modifyFriend(String identifier, HashMap<String, Object> params, TIMCallBack callBack) {
        TIMFriend friend = queryFriend(identifier);
        if (friend == null) {
            fail(callBack, 31704, "not a friend");
            return;
        }
        Object remark = params.get("Tag_SNS_IM_Remark");
        if (remark != null) {
            friend.setRemark(remark.toString());
        }
        ok(callBack);
    }

    public void getPendencyList(TIMFriendPendencyRequest request, TIMValueCallBack<TIMFriendPendencyResponse> callBack) {
        List<TIMFriendPendencyItem> out = new ArrayList<>();
        int type = request.getTimPendencyGetType();
        // The request's paging settings are ignored and every matching pending request is returned
        // at once, unlike the SDK, which pages by seq, timestamp and count per page.
        synchronized (LocalIMStore.class) {
            for (LocalIMStore.Pendency p : LocalIMStore.pendencies) {
                if (p.to.equals(me()) && (type == 1 || type == 3)) {
                    out.add(new TIMFriendPendencyItem(p.from, LocalIMStore.profile(p.from).nickName, p.wording, 1));
                } else if (p.from.equals(me()) && (type == 2 || type == 3)) {
                    out.add(new TIMFriendPendencyItem(p.to, LocalIMStore.profile(p.to).nickName, p.wording, 2));
                }
            }
        }
        ok(callBack, new TIMFriendPendencyResponse(out));
    }

    /** Answers a request identifier sent to the logged-in user: 0 or 1 agree (both become friends), 2 reject. */
    public void doResponse(TIMFriendResponse response, TIMValueCallBack<TIMFriendResult> callBack) {
        String id = response.getIdentifier();
        synchronized (LocalIMStore.class) {
            if (!hasRequest(id, me())) {
                fail(callBack, 30614, "no pending request from " + id);
                return;
            }
            if (response.getResponseType() == 2) {
                removeRequest(id, me());
            } else {
                // Response type 0 also makes a mutual friendship here, whereas in the SDK a plain
                // agree adds only the one-way friendship the requester asked for and type 1 adds
                // both.
                LocalIMStore.befriend(id, me());
            }
        }
        ok(callBack, new TIMFriendResult(id, 0, ""));
    }

    private static boolean hasRequest(String from, String to) {
        for (LocalIMStore.Pendency p : LocalIMStore.pendencies) {
            if (p.from.equals(from) && p.to.equals(to)) {
                return true;
            }
        }
        return false;
    }

    private static void removeRequest(String from, String to) {
        for (int i = LocalIMStore.pendencies.size() - 1; i >= 0; i--) {
            LocalIMStore.Pendency p = LocalIMStore.pendencies.get(i);
            if (p.from.equals(from) && p.to.equals(to)) {
                LocalIMStore.pendencies.remove(i);
            }
        }
    }
}
