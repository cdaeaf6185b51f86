// Stand-in for ShareSDK (cn.sharesdk): framework.ShareSDK, the platform lookup.
package cn.sharesdk.framework;

public class ShareSDK {

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
