package com.wellera.lvzhou.redpkg;

import java.util.Map;

import stubserver.StubServer;
import stubserver.User;

/** Rows of the stub server's data the tests seed. */
final class StubRows {
    private StubRows() {
    }

    /** A coupon coin of u, unused; prizeStatus 1 offers its prize. */
    static Map<String, Object> coupon(User u, String id, String value, int prizeStatus) {
        return StubServer.map("id", id, "user_id", u.id, "nominal_value", value, "dateline", System.currentTimeMillis() / 1000,
                "status", 0, "source", 1, "prize_status", prizeStatus, "is_flag", false, "is_click", false);
    }
}
