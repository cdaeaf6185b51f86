// Stand-in for the one-click phone sign-in SDK (com.mobile.auth.gatewayauth): CustomInterface,
// the click callback of a view added to the sign-in page.
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface CustomInterface {
    void onClick(Context context);
}
