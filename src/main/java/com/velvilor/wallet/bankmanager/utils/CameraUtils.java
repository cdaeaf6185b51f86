/*
 * hasCamera returns the boolean that x.z gives for the Context; openCamera calls x.l with no
 * arguments and casts its result to android.hardware.Camera.
 */
package com.velvilor.wallet.bankmanager.utils;

import android.content.Context;
import android.hardware.Camera;

import com.security.inner.c8a7b1c.x;

public class CameraUtils {

    public static boolean hasCamera(Context context) {
        return x.z(561, context);
    }

    public static Camera openCamera() {
        return (Camera) x.l(562);
    }
}
