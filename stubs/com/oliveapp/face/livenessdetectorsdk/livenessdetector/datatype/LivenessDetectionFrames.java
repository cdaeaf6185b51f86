// Stand-in for the liveness SDK's result of a check (a camera device service): the package of
// frames the server verifies.
package com.oliveapp.face.livenessdetectorsdk.livenessdetector.datatype;

public class LivenessDetectionFrames {
    public byte[] verificationPackage;
}
