/*
 * Event object carrying one profession string, set only by the constructor; getProfession returns
 * what x yields.
 */
package com.velvilor.wallet.home.setting;

import com.security.inner.c8a7b1c.x;

public class ProfessionEvent {
    private String profession;

    public ProfessionEvent(String profession) {
        this.profession = profession;
    }

    public String getProfession() {
        return (String) x.l(6162, this);
    }
}
