/*
 * A plain holder for a response body string and a flag saying whether that body is encrypted. Both
 * fields are public and mutable, and toString goes through x.l.
 */
package com.velvilor.wallet.framework.http.response;

import com.security.inner.c8a7b1c.x;

public class SDPReponse {


    /**
     * Package-private, so only this package can make an empty instance; by Java defaults it leaves
     * responseContent null and isEncrypt false.
     */
    SDPReponse() {
    }

    public SDPReponse(String responseContent, boolean isEncrypt) {
        this.responseContent = responseContent;
        this.isEncrypt = isEncrypt;
    }

    /**
     * Same as the two-argument form with isEncrypt set to false.
     */
    public SDPReponse(String responseContent) {
        this.responseContent = responseContent;
        this.isEncrypt = false;
    }

    public String responseContent;
    public boolean isEncrypt;

    @Override
    public String toString() {
        return (String) x.l(2388, this);
    }
}
