/*
 * Turns a server API path and a server-side error number into one app-wide error code. The path is
 * first trimmed of the base URL's path. It is then looked up in a table of exact paths, and after
 * that in a table of path patterns. The matching table value is added to the server number, and
 * the sum is resolved through ErrorCode. A path with no match, or a sum with no defined code,
 * falls back to API_ERR_OTHER.
 */
package com.wellera.lvzhou.im.common;

import android.net.Uri;

import java.util.HashMap;
import java.util.Set;

/**
 * SealTalk errorcode message convert to SealTalk definite errorcode.
 */
public class ApiErrorCodeMap {

    private static final String BASE_SERVER_URL = "http://api-sealtalk.rongcloud.cn";
    /**
     * Exact relative paths, written without a leading slash, each mapped to a base value that is
     * added to the server error number; the map is filled by an instance initializer of an
     * anonymous HashMap subclass.
     */
    private static final HashMap<String, Integer> FULL_PATH_PREFIX_MAP = new HashMap<String, Integer>() {
        {
            // /user
            put("user/login", 100000);
            put("user/get_token", 200000);
            put("user/send_code_yp", 400000);
            put("user/verify_code_yp", 500000);
            put("user/register", 600000);
            put("user/regionlist", 700000);
            put("user/check_phone_available", 800000);
            put("user/reset_password", 900000);
            put("user/get_image_token", 1000000);

            // /group
            put("group/create", 1100000);
            put("group/add", 1200000);
            put("group/join", 1300000);
            put("group/kick", 1400000);
            put("group/quit", 1500000);
            put("group/dismiss", 1600000);
            put("group/transfer", 1700000);
            put("group/rename", 1800000);
            put("group/set_bulletin", 1900000);
            put("group/get_bulletin", 2000000);
            put("group/set_portrait_uri", 2100000);
            put("group/set_display_name", 2200000);
            put("group/fav", 2500000);

            put("user/favgroups", 2600000);

            // /friendship
            put("friendship/all", 2700000);
            put("user/blacklist", 2800000);
            put("user/add_to_blacklist", 2900000);
            put("user/remove_from_blacklist", 3000000);
            put("user/set_nickname", 3100000);
            put("user/set_portrait_uri", 3200000);
            put("friendship/agree", 3300000);
            put("friendship/set_display_name", 3500000);
            put("friendship/invite", 3600000);
            put("friendship/delete", 3700000);

            put("misc/client_version", 3800000);
            put("user/change_password", 3900000);
            put("misc/demo_square", 4000000);
            put("group/remove_manager", 4200000);
            put("group/set_manager", 4300000);
            put("group/copy_group", 5100000);

            put("group/mute_all", 4400000);
            put("group/set_certification", 4500000);
            put("user/set_privacy", 4600000);
            put("user/get_privacy", 4700000);
            put("misc/get_screen_capture", 4800000);
            put("misc/set_screen_capture", 4900000);
            put("misc/send_sc_msg", 5000000);

        }
    };
    /**
     * Patterns for routes that carry an identifier. Each bracketed class holds letters, digits,
     * '+' and the range '=' to '_', which contains no '/', so each starred part matches exactly
     * one path segment.
     */
    public static final HashMap<String, Integer> QUERY_PATH_REG_PREFIX_MAP = new HashMap<String, Integer>() {
        {
            put("user/[a-zA-Z0-9+=-_]*", 300000);
            put("group/[a-zA-Z0-9+=-_]*", 2300000);
            put("group/[a-zA-Z0-9+=-_]*/members", 2400000);
            put("friendship/[a-zA-Z0-9+=-_]*/profile", 3400000);
            put("user/find/[a-zA-Z0-9+=-_]*/[a-zA-Z0-9+=-_]*", 4100000);
        }
    };

    public static int getApiErrorCode(String apiPath, int code) {
        ErrorCode errorCode = ErrorCode.API_ERR_OTHER;

        Uri baseUri = Uri.parse(BASE_SERVER_URL);
        // The base URL's path followed by a trailing slash.
        String removeValue = baseUri.getPath() + "/";
        // Cuts the path just after the first character of the first occurrence of removeValue.
        // When removeValue is a lone "/", "/user/login" becomes "user/login". With no occurrence,
        // indexOf gives -1 and the whole path is kept.
        String realPath = apiPath.substring(apiPath.indexOf(removeValue) + 1);
        // Exact matches are tried first because a path such as "user/login" would also fit the
        // "user/..." pattern and wrongly take its base value.
        Integer prefix = FULL_PATH_PREFIX_MAP.get(realPath);
        if (prefix == null) {
            prefix = getPrefixFromQueryPath(realPath);
        }

        if (prefix != null) {
            // Worked example: "user/login" with server code 1000 gives 100000 + 1000 = 101000,
            // which is then resolved.
            errorCode = ErrorCode.fromCode(prefix + code);
            // A sum that ErrorCode does not define is reported as API_ERR_OTHER rather than
            // UNKNOWN_ERROR.
            if (errorCode == ErrorCode.UNKNOWN_ERROR) {
                errorCode = ErrorCode.API_ERR_OTHER;
            }
        }
        return errorCode.getCode();
    }

    /**
     * Returns the value of the first pattern that matches the whole path, or null when none
     * matches. String.matches needs a full match, so "group/42/members" fits only the members
     * pattern. HashMap key order is unspecified, but no path can fit two of these patterns because
     * they differ in first segment or segment count.
     */
    private static Integer getPrefixFromQueryPath(String apiPath) {
        Integer prefix = null;

        Set<String> pathSet = QUERY_PATH_REG_PREFIX_MAP.keySet();
        for (String pathReg : pathSet) {
            if (apiPath.matches(pathReg)) {
                prefix = QUERY_PATH_REG_PREFIX_MAP.get(pathReg);
                break;
            }
        }
        return prefix;
    }
}
