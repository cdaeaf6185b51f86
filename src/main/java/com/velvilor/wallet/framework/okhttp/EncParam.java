/*
 * A Serializable carrier for an encrypted request payload made of three strings: encrypted data,
 * key and MAC. Its getters, setters and toString pass this, plus the new value for setters, to x.l
 * or x.v. The shown code therefore never reads or writes the private fields directly.
 */
package com.velvilor.wallet.framework.okhttp;

import com.security.inner.c8a7b1c.x;

import java.io.Serializable;

public class EncParam implements Serializable {

    /**
     * Fixed so that serialized instances stay readable across builds as long as the class shape is
     * unchanged.
     */
    private static final long serialVersionUID = 7087481521574244909L;

    private String enData; // 加密的参数
    private String enKey;  // 密钥
    private String mac;    // message authentication code

    public String getEnData() {
        return (String) x.l(2389, this);
    }

    public String getEnKey() {
        return (String) x.l(2390, this);
    }

    public String getMac() {
        return (String) x.l(2391, this);
    }

    public void setEnData(String enData) {
        x.v(2392, this, enData);
    }

    public void setEnKey(String enKey) {
        x.v(2393, this, enKey);
    }

    public void setMac(String mac) {
        x.v(2394, this, mac);
    }

    @Override
    public String toString() {
        return (String) x.l(2395, this);
    }
}
