/*
 * Checks the app's web pages under Robolectric: the consent dialog's privacy link, the article
 * pages built by HomeInfoDetailsActivity and ArticleDetailActivity, and the JavaScriptBridge each
 * WebView registers under the name wfc. The tests find the page with webView, a depth-first search
 * of the activity's decor view, and read what ShadowWebView recorded: the last loaded URL, the
 * data loaded with a base URL, and the last evaluated script. Bridge methods are called directly,
 * as the page's script would call them. Their effects are read from the next started activity, the
 * latest dialog, or the next URL the page loads.
 */
package com.altalia.other.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.altalia.activity.SimplePlayerActivity;
import com.altalia.article.activity.ArticleDetailActivity;
import com.altalia.db.helper.UserHelper;
import com.altalia.home.rv.camper.HomeInfoDetailsActivity;
import com.altalia.home.rv.camper.TopicDetailActivity;
import com.altalia.main.R;
import com.altalia.main.Screens;
import com.altalia.main.SplashActivity;
import com.altalia.main.StandInServerRunner;
import com.altalia.other.utils.SpUtils;
import com.altalia.utils.JavaScriptBridge;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Web pages: the consent's links, the article page and what the app hands it, the page's JavaScript bridge and its taps. */
@RunWith(StandInServerRunner.class)
public class WebPagesTest {

    @Test
    public void theConsentsPrivacyLinkOpensItsPageBeforeAgreeing() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Moves the main looper's clock on by one second, so work the splash screen posted with a
        // delay has run and the consent dialog can be found by its tag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        DialogFragment consent = (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("AppStartAgreementDialog");
        // The first clickable span in the consent text is taken as the privacy link, and its
        // onClick is called directly, as a tap on it would call it.
        TextView text = consent.getDialog().findViewById(com.telnono.lib.R.id.tv_content);
        ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class)[0].onClick(text);

        // Robolectric only records the started intent, so the web page is built from that intent
        // by hand to see which URL it loads.
        Intent page = shadowOf(splash).getNextStartedActivity();
        assertEquals(FangWebView.class.getName(), page.getComponent().getClassName());
        FangWebView web = Robolectric.buildActivity(FangWebView.class, page).setup().get();
        assertEquals(SpUtils.getUrlPrivacy(), shadowOf(webView(web)).getLastLoadedUrl());
        assertTrue("still asking for consent", consent.isVisible());
    }

    @Test
    public void aNewsPageIsHandedItsArticleFromTheStandIn() throws Exception {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), HomeInfoDetailsActivity.class).putExtra("dynamics_id", "1");
        HomeInfoDetailsActivity detail = Robolectric.buildActivity(HomeInfoDetailsActivity.class, start).setup().get();
        // Each poll lays the activity out and searches it again, since the web view may appear
        // late; the wait ends once any script has been evaluated on it.
        Screens.waitFor(() -> {
            Screens.layOut(detail);
            WebView page = webView(detail);
            return page != null && shadowOf(page).getLastEvaluatedJavascript() != null;
        });
        ShadowWebView page = shadowOf(webView(detail));

        assertEquals("file:///android_asset/detail/index.html", page.getLastLoadDataWithBaseURL().baseUrl);
        assertTrue(page.getLastLoadDataWithBaseURL().data.contains("<script src=\"./js/app.js\">"));
        String js = page.getLastEvaluatedJavascript();
        // The script has the form javascript:setData('…'), and its prefix "javascript:setData('"
        // is 20 characters long. So substring(20, length - 2) keeps the quoted argument and drops
        // the trailing "')", and the doubled backslashes are then undone before Gson parses the
        // JSON.
        assertTrue(js.startsWith("javascript:setData('"));
        // the article as setData gets it (quickCallJs's quoted JSON): its content, shown as HTML, holds its picture and #topic#
        JsonObject article = JsonParser.parseString(js.substring(20, js.length() - 2).replace("\\\\", "\\")).getAsJsonObject();
        assertEquals("the article of the stand-in", "房车冬季防冻全攻略", article.get("title").getAsString());
        String content = article.get("content").getAsString();
        // Two matchers run over the article content: one finds the first picture's src, and the
        // other finds the first text set between two # signs.
        Matcher img = Pattern.compile("<img src=\"([^\"]+)\">").matcher(content), tag = Pattern.compile("#[^#]+#").matcher(content);
        assertTrue(content, img.find() && img.group(1).endsWith("/static/a1b.png") && tag.find());
        // the scripts and stylesheets the page names are in the assets, and app.js takes the article
        assertTrue(asset("detail/js/vue@2.js").contains("Vue.js v2."));
        assertTrue(asset("detail/js/app.js").contains("function setData("));
        assertTrue(asset("detail/css/app.css").contains(".flex-label") && asset("detail/css/article.css").contains(".user-section"));

        // once setData has shown the article, the page's script hands its taps to the bridge as its methods read them
        String main = asset("detail/js/wfc-main.js");
        // The page's script is read as text to confirm it calls the bridge methods used next, so
        // the direct calls below match what a tap in the page sends.
        assertTrue(main.contains("wfc.initImages(list)") && main.contains("call('onImageClick', String(i))")
                && main.contains("'tagView' : 'userView', m[0])") && main.contains("call('videoView', JSON.stringify({src: "));
        JavaScriptBridge wfc = (JavaScriptBridge) page.getJavascriptInterface("wfc");
        // The picture list is handed to the bridge first, because onImageClick receives only an
        // index as a string, "0" here for the single picture.
        wfc.initImages(new String[]{img.group(1)});
        wfc.onImageClick("0");
        // The main looper is idled before the dialog is read; "1/1" marks the first of one
        // picture.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the picture viewer at the tapped picture", Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("1/1"));
        // The tag is passed with its # signs, exactly as the matcher found it, while the extra
        // checked below holds no # sign.
        wfc.tagView(tag.group());
        Intent topic = shadowOf(detail).getNextStartedActivity();
        assertEquals(TopicDetailActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals("房车过冬指南", topic.getStringExtra("topic_keywords_extra"));
    }

    @Test
    public void anArticlesVideoIsOfferedToThePlayer() throws Exception {
        ArticleDetailActivity article = openArticleOne();
        ShadowWebView page = shadowOf(webView(article));
        assertTrue(page.getLastLoadedUrl().endsWith("/share/article/1"));

        // the page as the web view gets it: the article's video block is a video, its tap hands the player {src, poster}
        String html;
        // The URL the web view loaded is fetched again over a plain connection, since
        // ShadowWebView does not load pages itself.
        try (InputStream in = new URL(page.getLastLoadedUrl()).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Matcher video = Pattern.compile("<video src=\"([^\"]+)\" poster=\"([^\"]+)\" onclick=\"([^\"]+)\"").matcher(html);
        assertTrue(html, video.find());
        assertTrue(video.group(1).endsWith("/static/a1v.mp4"));
        // The onclick attribute must build {src, poster} from the element. The JSON given to
        // videoView below is written by hand in that shape from the matched attributes.
        assertEquals("wfc.videoView(JSON.stringify({src: this.src, poster: this.poster}))", video.group(3));
        ((JavaScriptBridge) page.getJavascriptInterface("wfc")).videoView("{\"src\":\"" + video.group(1) + "\",\"poster\":\"" + video.group(2) + "\"}");
        Intent player = shadowOf(article).getNextStartedActivity();
        assertEquals(SimplePlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(video.group(1), player.getStringExtra(SimplePlayerActivity.SRC_EXTRA));
    }

    @Test
    public void aLinkInTheArticleToAnotherSiteOpensInTheBrowserAndOneToTheAppsServerStays() throws Exception {
        ArticleDetailActivity article = openArticleOne();
        WebView page = webView(article);
        // The URL is built from the loaded one, so it keeps the app server's scheme and host and
        // only names a different article.
        String own = shadowOf(page).getLastLoadedUrl().replace("/share/article/1", "/share/article/2");

        // the page's links as the web view hands them to its client when tapped
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://elsewhere.example/offer"));
        // The String overload of shouldOverrideUrlLoading is called. A result of true means the
        // client handled the link itself, here by starting an ACTION_VIEW intent.
        Intent browser = shadowOf(article).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://elsewhere.example/offer", browser.getDataString());
        assertFalse(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, own));
        // A link on the app's own server is left to the web view, so no activity is started.
        assertNull(shadowOf(article).getNextStartedActivity());
    }

    @Test
    public void thePageAsksTheBridgeForTheUsersTokenAndGetsItInItsCallback() throws Exception {
        Screens.logIn("13800000001", "camper2024");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), FangWebView.class)
                .putExtra(FangWebView.LOAD_URL, SpUtils.getUrlAgreement());
        FangWebView web = Robolectric.buildActivity(FangWebView.class, start).setup().get();
        // A logged-in user gives the bridge a token to return; the callback's name is passed in
        // the success field of the JSON argument.
        WebView page = webView(web);

        ((JavaScriptBridge) shadowOf(page).getJavascriptInterface("wfc")).getUserToken("{\"success\":\"onToken\"}");
        shadowOf(Looper.getMainLooper()).idle();

        // The answer comes back as a javascript: URL given to loadUrl, which ShadowWebView records
        // as the last loaded URL; the main looper is idled above before it is read.
        assertEquals("javascript:onToken('" + UserHelper.getInstance().getUserToken() + "')", shadowOf(page).getLastLoadedUrl());
    }

    /** Article 1's page, opened as the feed opens it, once its web view has loaded the article. */
    private static ArticleDetailActivity openArticleOne() throws InterruptedException {
        // The wait ends once the web view exists and has been handed a URL, which is what the
        // callers read first.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ArticleDetailActivity.class).putExtra("dynamics_id", "1");
        ArticleDetailActivity article = Robolectric.buildActivity(ArticleDetailActivity.class, start).setup().get();
        Screens.waitFor(() -> {
            Screens.layOut(article);
            WebView page = webView(article);
            return page != null && shadowOf(page).getLastLoadedUrl() != null;
        });
        return article;
    }

    private static WebView webView(Activity activity) {
        // Returns null if the window holds no WebView.
        return find(activity.getWindow().getDecorView());
    }

    /**
     * Searches depth-first in child order and returns the first WebView found. For a view that is
     * not a group, the loop ends at once because its instanceof check fails.
     */
    private static WebView find(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Reads an asset file whole as UTF-8; a missing asset makes open throw, which fails the
     * calling test.
     */
    private static String asset(String name) throws Exception {
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
