/*
 * Follows one article from the moments feed into its detail page, and checks each action there
 * against the stub moment routes: like, collect, comment and closing the advert. The shop user
 * writes the article, forwards it into the feed, and writes a second article with its own comment,
 * so the detail can be shown to list only its own comments. The other two tests skip the feed and
 * build the detail activity from an intent carrying only the article's id. They check that the
 * like count goes back down, and that the read count rises when the activity is recreated.
 */
package com.wellera.lvzhou.moment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.imsdk.LocalIMStore;
import com.wellera.lvzhou.AppTestSupport;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.model.home.moment.MomentItemModel;
import com.wellera.lvzhou.ui.activity.BlogDetailActivity;
import com.wellera.lvzhou.ui.activity.MomentsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.InputStream;
import java.util.Scanner;

import stubserver.MomentRoutes;
import stubserver.User;

import static com.wellera.lvzhou.moment.MomentScreens.row;
import static com.wellera.lvzhou.moment.MomentScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An article forwarded into the feed → its detail: page, like, collect, comment, shield the advert. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class ArticlesTest {
    @Rule
    public AppTestSupport app = new AppTestSupport();

    @Test
    public void articleDetailLikeCollectCommentAndShield() throws Exception {
        MomentScreens screens = new MomentScreens(app);
        MomentRoutes moments = app.server.routes(MomentRoutes.class);
        User me = app.signIn("13800000461", "pw");
        User shop = app.server.createUser("13800000462", "pw");
        // The two users are seeded as IM friends before the shop's forward is posted straight to
        // the server, with the blog's id as the forwarded item.
        LocalIMStore.seedFriends(me.imIdentifier, shop.imIdentifier);
        // The fourth argument gives this article advert text, which the shield step at the end
        // closes; the second article passes null there.
        MomentRoutes.Blog blog = moments.addBlog(shop, "春季新品", "<p>新品上市</p>", "限时折扣");
        screens.post(shop, "v1/moments/moment-share", "moment_is_forward", "2", "moment_release_type", "4",
                "moment_forward_id", String.valueOf(blog.id), "moment_content", "看看这篇");
        // A second article with its own comment lets the test show that the detail lists comments
        // for its own article alone.
        MomentRoutes.Blog other = moments.addBlog(shop, "旧文章", "<p>旧</p>", null);
        screens.post(shop, "v1/moments/blog-comment", "blog_id", String.valueOf(other.id), "content", "别篇的评论");

        MomentsActivity feed = screens.open(MomentsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MomentsActivity.class));
        // The tap goes to the article name inside the forwarded row, not to the row itself.
        row(feed.getWindow().getDecorView(), "看看这篇").findViewById(R.id.tv_article_name).performClick();
        BlogDetailActivity detail = screens.started(BlogDetailActivity.class);
        View screen = detail.getWindow().getDecorView();
        assertTrue(texts(screen).contains("春季新品"));
        // This is the first detail request for the article, so the read count shows one.
        assertTrue(texts(screen).contains("阅读 1"));
        // The article body is rendered from a bundled HTML asset; the test checks both the URL the
        // WebView loaded and that the asset defines showWebView.
        assertEquals("file:///android_asset/html/blog_detail.html",
                shadowOf((android.webkit.WebView) detail.findViewById(R.id.web_view)).getLastLoadedUrl());
        try (InputStream page = detail.getAssets().open("html/blog_detail.html")) {
            // The \A delimiter makes the Scanner return the whole stream as a single token.
            assertTrue(new Scanner(page, "UTF-8").useDelimiter("\\A").next().contains("function showWebView"));
        }

        app.click(screen, R.id.tv_like);
        assertEquals("赞 1", ((TextView) screen.findViewById(R.id.tv_like)).getText().toString());
        app.click(screen, R.id.tv_collect);
        assertEquals("已收藏", ((TextView) screen.findViewById(R.id.tv_collect)).getText().toString());
        // Both the labels and the stub blog's like and collector sets must include the signed-in
        // user.
        assertTrue(blog.likes.contains(me.id) && blog.collectors.contains(me.id));

        app.click(screen, R.id.tv_comment);
        AlertDialog input = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's first EditText is filled in before confirming, unlike the empty comment
        // refused in the other test class.
        MomentScreens.all(input.getWindow().getDecorView(), EditText.class).get(0).setText("写得好");
        input.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.idle();
        assertTrue(texts(screen).contains("写得好"));
        assertFalse(texts(screen).contains("别篇的评论"));

        // The advert's operation control opens a popup whose close item shields the article for
        // this user and hides the advert block.
        app.click(screen, R.id.tv_advertising_operation);
        app.click(screens.popup(), R.id.tv_close);
        assertTrue(blog.shielded.contains(me.id));
        assertEquals(View.GONE, screen.findViewById(R.id.cl_advertising).getVisibility());
    }

    @Test
    public void anUnlikeCountsTheArticleDownAgain() throws Exception {
        ActivityController<BlogDetailActivity> detail = openArticle("13800000463", "13800000464");
        View screen = detail.get().getWindow().getDecorView();
        app.click(screen, R.id.tv_like);
        assertEquals("赞 1", ((TextView) screen.findViewById(R.id.tv_like)).getText().toString());
        app.click(screen, R.id.tv_like);
        // The second tap takes the count from one back to zero.
        assertEquals("赞 0", ((TextView) screen.findViewById(R.id.tv_like)).getText().toString());
    }

    @Test
    public void aRecreatedArticleDetailLoadsItsArticleAgain() throws Exception {
        ActivityController<BlogDetailActivity> detail = openArticle("13800000465", "13800000466");
        detail.recreate();
        app.idle();
        // the detail is asked for again: the second read
        assertTrue(texts(detail.get().getWindow().getDecorView()).contains("阅读 2"));
    }

    private ActivityController<BlogDetailActivity> openArticle(String myPhone, String shopPhone) {
        new MomentScreens(app);
        app.signIn(myPhone, "pw");
        User shop = app.server.createUser(shopPhone, "pw");
        MomentItemModel.BlogInfoBean blog = new MomentItemModel.BlogInfoBean();
        // Only the id is set on the BlogInfoBean passed as the blog extra; everything else the
        // page shows comes from the server's copy of the article.
        blog.id = app.server.routes(MomentRoutes.class).addBlog(shop, "春季新品", "<p>新品上市</p>", null).id;
        ActivityController<BlogDetailActivity> detail = Robolectric.buildActivity(BlogDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BlogDetailActivity.class).putExtra("blog", blog)).setup();
        app.idle();
        return detail;
    }
}
