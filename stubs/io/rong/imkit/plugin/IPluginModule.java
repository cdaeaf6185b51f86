// Stand-in for the IM kit's io.rong.imkit.plugin.IPluginModule (IMKit 4.0.x): one entry of the input
// bar's "+" panel (icon, title, what a tap does), supplied by an IExtensionModule.
package io.rong.imkit.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import io.rong.imkit.RongExtension;

public interface IPluginModule {
    Drawable obtainDrawable(Context context);

    String obtainTitle(Context context);

    void onClick(Fragment currentFragment, RongExtension extension);

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
