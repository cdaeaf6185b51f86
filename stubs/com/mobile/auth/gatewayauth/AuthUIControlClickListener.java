// Stand-in for the one-click phone sign-in SDK (com.mobile.auth.gatewayauth):
// AuthUIControlClickListener, clicks on the sign-in page's own controls.
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface AuthUIControlClickListener {
    void onClick(String code, Context context, String jsonObj);
}
