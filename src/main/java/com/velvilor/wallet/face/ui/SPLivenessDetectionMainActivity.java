package com.velvilor.wallet.face.ui;

import android.os.Bundle;

import com.oliveapp.face.livenessdetectorsdk.livenessdetector.datatype.LivenessDetectionFrames;
import com.velvilor.wallet.bizbase.ui.SPBaseActivity;

/**
 * The liveness detection screen the face check runs on: it initialises the liveness SDK's camera
 * detector, then verification reports success with the frames or failure with an error type. The
 * detector (a camera device of the SDK) is not in this build, so initialisation reports failure.
 */
public class SPLivenessDetectionMainActivity extends SPBaseActivity {
    /** Error type of a verification that could not run. */
    public static final int ERROR_NO_DETECTOR = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onInitializeFail(new IllegalStateException("liveness detector not available"));
    }

    public void onInitializeSucc() {
    }

    public void onInitializeFail(Throwable t) {
    }

    /** Starts checking the face in front of the camera; without the detector the check fails at once. */
    public void startVerification() {
        onLivenessFail(ERROR_NO_DETECTOR, null);
    }

    public void onLivenessSuccess(LivenessDetectionFrames frames) {
    }

    public void onLivenessFail(int errorType, LivenessDetectionFrames frames) {
    }
}
