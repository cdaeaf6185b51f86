// Stand-in for com.shengpay.crypto.JNICrypto, the wallet protocol's native crypto library, which
// is not here. Plain: no key is given out (sdpEnc10 gives none, so the analysis files stay
// unwritten), and the transforms hand their text back unchanged.
package com.shengpay.crypto;

import android.content.Context;

public final class JNICrypto {
    private JNICrypto() {
    }

    public static String sdpEnc10() {
        return null;
    }

    public static String sdpEnc1(String text) {
        return text;
    }

    public static String sdpEnc8(Context context, String text) {
        return text;
    }

    public static String sdpEnc9(Context context, String text) {
        return text;
    }
}
