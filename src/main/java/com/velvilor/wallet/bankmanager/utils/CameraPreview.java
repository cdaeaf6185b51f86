package com.velvilor.wallet.bankmanager.utils;

import android.content.Context;
import android.view.SurfaceView;

/** The camera's live picture on the take-a-bank-card-photo page (TakeBankCardFragment holds it). */
public class CameraPreview extends SurfaceView {
    public CameraPreview(Context context) {
        super(context);
    }
}
