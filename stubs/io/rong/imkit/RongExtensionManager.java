// Stand-in for the IM kit's io.rong.imkit.RongExtensionManager (IMKit 4.0.x): the registered extension
// modules, asked for the "+" panel's plug-ins when a conversation screen opens. Starts with the kit's
// DefaultExtensionModule.
package io.rong.imkit;

import java.util.ArrayList;
import java.util.List;

public class RongExtensionManager {
    private static final RongExtensionManager INSTANCE = new RongExtensionManager();
    private final List<IExtensionModule> modules = new ArrayList<>();

    private RongExtensionManager() {
        reset();
    }

    public static RongExtensionManager getInstance() {
        return INSTANCE;
    }

    synchronized void reset() {
        modules.clear();
        modules.add(new DefaultExtensionModule());
    }

    public synchronized void registerExtensionModule(IExtensionModule module) {
        if (!modules.contains(module)) {
            modules.add(module);
        }
    }

    public synchronized void unregisterExtensionModule(IExtensionModule module) {
        modules.remove(module);
    }

    public synchronized List<IExtensionModule> getExtensionModules() {
        return new ArrayList<>(modules);
    }
}
