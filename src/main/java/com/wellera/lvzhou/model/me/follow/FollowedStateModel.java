package com.wellera.lvzhou.model.me.follow;

/**
 * The answer to a follow/unfollow (UserApi.putFollowe, putFans): follow is the new state,
 * "confirm" (now following), "EachOther" (following each other), "cancel" or "delete" (no longer
 * following); message is shown to the user.
 */
public class FollowedStateModel {
    private String follow;
    private String message;

    public String getFollow() {
        return follow;
    }

    public String getMessage() {
        return message;
    }
}
