/*
 * Camera.PictureCallback bound to a TakeBankCardFragment. onPictureTaken passes itself, the
 * picture bytes and the Camera to x.v. TakeBankCardFragment$3$1 is the runnable type that carries
 * such bytes.
 */
package com.velvilor.wallet.bankmanager.fragment;

import android.hardware.Camera;

import com.security.inner.c8a7b1c.x;

class TakeBankCardFragment$3 implements Camera.PictureCallback {
    final TakeBankCardFragment this$0;

    TakeBankCardFragment$3(TakeBankCardFragment fragment) {
        this$0 = fragment;
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        x.v(448, this, data, camera);
    }
}
