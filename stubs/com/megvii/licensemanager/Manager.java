// Stand-in for the face-liveness SDK's licence manager (a licence service). Its licence server
// can't be reached here: every request for a licence is refused, so no licence is ever granted.
package com.megvii.licensemanager;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class Manager {
    /** Something that holds a licence of the SDK and is told what the licence server answered. */
    public interface ILicenseManager {
        void setLicense(String license);
    }

    private final List<ILicenseManager> managers = new ArrayList<>();

    public Manager(Context context) {
    }

    public void registerLicenseManager(ILicenseManager licenseManager) {
        managers.add(licenseManager);
    }

    /** Asks the licence server for a licence for this device; the server refuses: nothing is set. */
    public void takeLicenseFromNetwork(String uuid) {
        for (ILicenseManager m : managers) {
            m.setLicense(null);
        }
    }
}
