/*
 * Serializable holder for one bank protocol, pairing the title shown in ProtocolAdapter rows with
 * a url. Both start null until set.
 */
package com.velvilor.wallet.bankmanager.bean;

import java.io.Serializable;

public class BankProtocolBO implements Serializable {

    private static final long serialVersionUID = -8424318005228304929L;
    private String title;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        // Nulls print as the word null, so a fresh object gives BankProtocolBO [title=null,
        // url=null].
        return "BankProtocolBO [title=" + title + ", url=" + url + "]";
    }

}
