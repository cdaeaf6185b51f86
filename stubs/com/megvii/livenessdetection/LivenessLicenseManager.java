// Stand-in for the face-liveness SDK's licence holder. It keeps the licence the licence server
// granted; the server stand-in grants none, so checkCachedLicense stays 0 (no usable licence).
package com.megvii.livenessdetection;

import android.content.Context;

import com.megvii.licensemanager.Manager;

public class LivenessLicenseManager implements Manager.ILicenseManager {
    private String license;

    public LivenessLicenseManager(Context context) {
    }

    @Override
    public void setLicense(String license) {
        this.license = license;
    }

    /** Seconds the cached licence is still valid for; 0 without a licence. */
    public long checkCachedLicense() {
        return license == null ? 0 : 1;
    }
}
