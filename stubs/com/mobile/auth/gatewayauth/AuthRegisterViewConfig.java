// Stand-in for the one-click phone sign-in SDK (com.mobile.auth.gatewayauth):
// AuthRegisterViewConfig, a custom view for the sign-in page. The page never opens here (no
// operator network), so the settings are taken and not used.
package com.mobile.auth.gatewayauth;

import android.view.View;

public class AuthRegisterViewConfig {

    public static class Builder {
        public Builder setView(View view) {
            return this;
        }

        public Builder setRootViewId(int rootViewId) {
            return this;
        }

        public Builder setCustomInterface(CustomInterface customInterface) {
            return this;
        }

        public AuthRegisterViewConfig build() {
            return new AuthRegisterViewConfig();
        }
    }
}
