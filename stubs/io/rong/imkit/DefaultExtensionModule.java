// Stand-in for the IM kit's io.rong.imkit.DefaultExtensionModule (IMKit 4.0.x): the kit's own module.
// The kit's own plug-ins (image, file, location) need devices and storage the stand-in lacks, so its
// list starts empty; an app module extends it and adds its plug-ins.
package io.rong.imkit;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class DefaultExtensionModule implements IExtensionModule {
    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        return new ArrayList<>();
    }
}
