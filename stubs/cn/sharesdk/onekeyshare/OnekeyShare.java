// Stand-in for ShareSDK's share panel (cn.sharesdk.onekeyshare): with no share client here,
// show() only tells the user so; nothing is sent.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.widget.Toast;

public class OnekeyShare {
    private String platform;
    private String title;
    private String text;
    private String url;
    private String imageUrl;

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void show(Context context) {
        if (context != null) {
            Toast.makeText(context, "没有可用的分享客户端", Toast.LENGTH_SHORT).show();
        }
    }
}
