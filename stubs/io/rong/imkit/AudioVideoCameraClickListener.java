// Stand-in for the IM kit's io.rong.imkit.AudioVideoCameraClickListener (IMKit 4.0.x, as used by the
// app): the conversation screen's input bar reports taps on its call and camera buttons to the host.
package io.rong.imkit;

import android.view.View;

public interface AudioVideoCameraClickListener {
    void onAudioVideoClick(View v);

    void onCameraClick(View v);
}
