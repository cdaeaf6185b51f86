// Stand-in for the IM kit's io.rong.imkit.IExtensionModule (IMKit 4.0.x): a module registered with
// RongExtensionManager that adds plug-ins to the input bar's "+" panel, per conversation type.
package io.rong.imkit;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import java.util.List;

public interface IExtensionModule {
    List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType);
}
