// Stand-in for the AndroidAutoSize library: a screen that names its own design size (width- or
// height-based, in dp). This stand-in does not rescale screens.
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
