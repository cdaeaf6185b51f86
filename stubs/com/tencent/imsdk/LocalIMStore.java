// Stand-in only (no class of this name in the Tencent IM SDK): the in-process "IM server" behind the stand-in
// TIM* classes. It keeps users, friends, friend requests, groups, messages and read marks in static
// memory; TIMManager, TIMConversation, TIMFriendshipManager and TIMGroupManager work on it. Tests call reset()
// and may seed users, friends, groups and incoming messages with the public methods below.
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;

import com.tencent.imsdk.ext.group.TIMGroupDetailInfo;
import com.tencent.imsdk.friendship.TIMFriend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class LocalIMStore {
    static String loginUser = "";
    static final Map<String, TIMUserProfile> profiles = new HashMap<>();
    /** owner -> (friend id -> entry); friendships are kept on both sides. */
    static final Map<String, Map<String, TIMFriend>> friends = new HashMap<>();
    /** Pending friend requests in the order they were made. */
    static final List<Pendency> pendencies = new ArrayList<>();
    static final Map<String, TIMGroupDetailInfo> groups = new LinkedHashMap<>();
    static final Map<String, Map<String, TIMGroupMemberInfo>> members = new HashMap<>();
    /** conversation key -> messages, oldest first. */
    static final Map<String, List<TIMMessage>> messages = new LinkedHashMap<>();
    /** owner + "|" + conversation key -> sequence number read up to (or deleted up to). */
    static final Map<String, Long> readUpTo = new HashMap<>();
    static final Map<String, Long> deletedUpTo = new HashMap<>();
    static final List<TIMMessageListener> messageListeners = new ArrayList<>();
    static final List<TIMRefreshListener> refreshListeners = new ArrayList<>();
    static final List<TIMGroupEventListener> groupListeners = new ArrayList<>();
    private static long seq;
    private static int generation;

    static final class Pendency {
        final String from;
        final String to;
        final String wording;

        Pendency(String from, String to, String wording) {
            this.from = from;
            this.to = to;
            this.wording = wording == null ? "" : wording;
        }
    }

    private LocalIMStore() {
    }

    /** Forgets everything: logged-in user, users, friends, groups, messages and listeners. */
    public static synchronized void reset() {
        loginUser = "";
        profiles.clear();
        friends.clear();
        pendencies.clear();
        groups.clear();
        members.clear();
        messages.clear();
        readUpTo.clear();
        deletedUpTo.clear();
        messageListeners.clear();
        refreshListeners.clear();
        groupListeners.clear();
        seq = 0;
        generation++;
    }

    /** Counts the resets, so TUIKit can drop listeners of earlier tests. */
    public static int generation() {
        return generation;
    }

    /** Creates or updates a user's profile. */
    public static synchronized void seedUser(String id, String nickName, String faceUrl) {
        TIMUserProfile p = profile(id);
        p.nickName = nickName == null ? "" : nickName;
        p.faceUrl = faceUrl == null ? "" : faceUrl;
    }

    /** Makes a and b friends of each other. */
    public static synchronized void seedFriends(String a, String b) {
        befriend(a, b);
    }

    /** The IM accounts owner is friends with (the app's server reads its friend lists from here). */
    public static synchronized List<String> friendIds(String owner) {
        return new ArrayList<>(friendsOf(owner).keySet());
    }

    /** Ends the friendship of a and b on both sides (the app's server deleting a friend). */
    public static synchronized void unfriend(String a, String b) {
        friendsOf(a).remove(b);
        friendsOf(b).remove(a);
    }

    /** Creates a group (if new) with name, avatar, the given owner and further members. */
    public static synchronized void seedGroup(String groupId, String name, String faceUrl, String owner, String... others) {
        TIMGroupDetailInfo g = group(groupId);
        g.setGroupName(name);
        g.setFaceUrl(faceUrl);
        if (owner != null && !owner.isEmpty()) {
            g.setGroupOwner(owner);
            addMember(groupId, owner).role = TIMGroupMemberInfo.TIM_GROUP_MEMBER_ROLE_OWNER;
        }
        for (String o : others) {
            addMember(groupId, o);
        }
    }

    /**
     * A message from another user arrives: from sends msg to the user to (C2C) or into the group to (Group).
     * Listeners of the logged-in user hear about it as a new message. Returns 0 or the refusal code.
     */
    public static int deliver(TIMConversationType type, String to, String from, TIMMessage msg) {
        return send(type, to, from, msg, new String[1]);
    }

    // ---- used by the other classes of this package ----

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    static synchronized TIMUserProfile profile(String id) {
        TIMUserProfile p = profiles.get(id);
        if (p == null) {
            p = new TIMUserProfile(id);
            profiles.put(id, p);
        }
        return p;
    }

    static synchronized Map<String, TIMFriend> friendsOf(String owner) {
        Map<String, TIMFriend> m = friends.get(owner);
        if (m == null) {
            m = new LinkedHashMap<>();
            friends.put(owner, m);
        }
        return m;
    }

    static synchronized void befriend(String a, String b) {
        if (!friendsOf(a).containsKey(b)) {
            friendsOf(a).put(b, new TIMFriend(b, profile(b)));
        }
        if (!friendsOf(b).containsKey(a)) {
            friendsOf(b).put(a, new TIMFriend(a, profile(a)));
        }
        for (int i = pendencies.size() - 1; i >= 0; i--) {
            Pendency p = pendencies.get(i);
            if ((p.from.equals(a) && p.to.equals(b)) || (p.from.equals(b) && p.to.equals(a))) {
                pendencies.remove(i);
            }
        }
    }

    /** Groups are known from their first use: the app's server creates them, this store learns them lazily. */
    static synchronized TIMGroupDetailInfo group(String groupId) {
        TIMGroupDetailInfo g = groups.get(groupId);
        if (g == null) {
            g = new TIMGroupDetailInfo(groupId);
            groups.put(groupId, g);
            members.put(groupId, new LinkedHashMap<>());
        }
        return g;
    }

    static synchronized Map<String, TIMGroupMemberInfo> membersOf(String groupId) {
        group(groupId);
        return members.get(groupId);
    }

    static synchronized TIMGroupMemberInfo addMember(String groupId, String user) {
        Map<String, TIMGroupMemberInfo> m = membersOf(groupId);
        TIMGroupMemberInfo info = m.get(user);
        if (info == null) {
            info = new TIMGroupMemberInfo(user);
            m.put(user, info);
        }
        return info;
    }

    static synchronized boolean removeMember(String groupId, String user) {
        return membersOf(groupId).remove(user) != null;
    }

    /** Key of a conversation as seen by owner with peer (C2C: both sides share one key). */
    static String key(TIMConversationType type, String owner, String peer) {
        if (type == TIMConversationType.Group) {
            return "group:" + peer;
        }
        return owner.compareTo(peer) < 0 ? "c2c:" + owner + "|" + peer : "c2c:" + peer + "|" + owner;
    }

    /** Stores msg as sent by from; returns 0 or an error code (err[0] gets the text). */
    static int send(TIMConversationType type, String to, String from, TIMMessage msg, String[] err) {
        synchronized (LocalIMStore.class) {
            if (from == null || from.isEmpty()) {
                err[0] = "not logged in";
                return 6014;
            }
            if (msg == null || msg.getElementCount() == 0 || to == null || to.isEmpty()) {
                err[0] = "invalid parameters";
                return 6017;
            }
            if (type == TIMConversationType.Group) {
                if (!membersOf(to).containsKey(from)) {
                    err[0] = "not a group member";
                    return 10007;
                }
            } else if (type != TIMConversationType.C2C) {
                err[0] = "invalid conversation type";
                return 6017;
            }
            msg.sender = from;
            msg.target = to;
            msg.convType = type;
            msg.seq = ++seq;
            msg.msgId = "msg-" + msg.seq;
            msg.timestamp = System.currentTimeMillis() / 1000;
            String k = key(type, from, to);
            List<TIMMessage> list = messages.get(k);
            if (list == null) {
                list = new ArrayList<>();
                messages.put(k, list);
            }
            list.add(msg);
            // the sender has read what he sent
            readUpTo.put(from + "|" + k, msg.seq);
        }
        notifyMessage(msg);
        return 0;
    }

    private static void notifyMessage(final TIMMessage msg) {
        final String me = loginUser;
        if (me.isEmpty() || !involves(msg, me)) {
            return;
        }
        post(() -> {
            if (!me.equals(loginUser)) {
                return;
            }
            if (!msg.getSender().equals(me)) {
                List<TIMMessage> one = Collections.singletonList(msg);
                for (TIMMessageListener l : new ArrayList<>(messageListeners)) {
                    l.onNewMessages(one);
                }
            }
            notifyRefresh(Collections.singletonList(msg.getConversation()));
        });
    }

    static void notifyRefresh(List<TIMConversation> changed) {
        for (TIMRefreshListener l : new ArrayList<>(refreshListeners)) {
            l.onRefreshConversation(changed);
        }
    }

    static void notifyGroupTips(final TIMGroupTipsElem elem) {
        post(() -> {
            for (TIMGroupEventListener l : new ArrayList<>(groupListeners)) {
                l.onGroupTipsEvent(elem);
            }
        });
    }

    private static boolean involves(TIMMessage msg, String user) {
        if (msg.convType == TIMConversationType.Group) {
            return membersOf(msg.target).containsKey(user);
        }
        return msg.sender.equals(user) || msg.target.equals(user);
    }

    /** Up to count messages before last (from the newest when last is null), newest first. */
    static synchronized List<TIMMessage> history(TIMConversationType type, String peer, int count, TIMMessage last) {
        List<TIMMessage> out = new ArrayList<>();
        List<TIMMessage> list = messages.get(key(type, loginUser, peer));
        if (list == null) {
            return out;
        }
        long before = last == null ? Long.MAX_VALUE : last.seq;
        long hidden = deleted(type, peer, loginUser);
        for (int i = list.size() - 1; i >= 0 && out.size() < count; i--) {
            TIMMessage m = list.get(i);
            if (m.seq < before && m.seq > hidden) {
                out.add(m);
            }
        }
        return out;
    }

    private static long deleted(TIMConversationType type, String peer, String owner) {
        Long d = deletedUpTo.get(owner + "|" + key(type, owner, peer));
        return d == null ? 0 : d;
    }

    static synchronized long unread(TIMConversationType type, String peer, String owner) {
        String k = key(type, owner, peer);
        List<TIMMessage> list = messages.get(k);
        if (list == null || owner.isEmpty()) {
            return 0;
        }
        Long r = readUpTo.get(owner + "|" + k);
        long read = Math.max(r == null ? 0 : r, deleted(type, peer, owner));
        long n = 0;
        for (TIMMessage m : list) {
            if (m.seq > read && !m.sender.equals(owner)) {
                n++;
            }
        }
        return n;
    }

    static void markRead(TIMConversationType type, String peer, String owner, TIMMessage upTo) {
        synchronized (LocalIMStore.class) {
            String k = key(type, owner, peer);
            List<TIMMessage> list = messages.get(k);
            long to = upTo != null ? upTo.seq : (list == null || list.isEmpty() ? 0 : list.get(list.size() - 1).seq);
            Long r = readUpTo.get(owner + "|" + k);
            if (r != null && r >= to) {
                return;
            }
            readUpTo.put(owner + "|" + k, to);
        }
        final TIMConversation c = new TIMConversation(type, peer);
        post(() -> notifyRefresh(Collections.singletonList(c)));
    }

    /** The owner's conversations with at least one visible message, the latest message first. */
    static synchronized List<TIMConversation> conversations(String owner) {
        List<TIMMessage> lasts = new ArrayList<>();
        for (Map.Entry<String, List<TIMMessage>> e : messages.entrySet()) {
            List<TIMMessage> list = e.getValue();
            if (list.isEmpty()) {
                continue;
            }
            TIMMessage last = list.get(list.size() - 1);
            if (!involves(last, owner)) {
                continue;
            }
            Long d = deletedUpTo.get(owner + "|" + e.getKey());
            if (d != null && d >= last.seq) {
                continue;
            }
            lasts.add(last);
        }
        Collections.sort(lasts, (a, b) -> Long.compare(b.seq, a.seq));
        List<TIMConversation> out = new ArrayList<>();
        for (TIMMessage m : lasts) {
            out.add(m.convType == TIMConversationType.Group ? new TIMConversation(m.convType, m.target)
                    : new TIMConversation(m.convType, m.sender.equals(owner) ? m.target : m.sender));
        }
        return out;
    }

    static synchronized boolean deleteConversation(TIMConversationType type, String peer, String owner) {
        String k = key(type, owner, peer);
        List<TIMMessage> list = messages.get(k);
        if (list == null || list.isEmpty()) {
            return false;
        }
        deletedUpTo.put(owner + "|" + k, list.get(list.size() - 1).seq);
        return true;
    }
}
