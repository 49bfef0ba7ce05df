package com.altalia.home.rv.camper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altalia.article.activity.ArticleDetailActivity;
import com.altalia.db.helper.UserHelper;
import com.altalia.main.R;
import com.altalia.main.Screens;
import com.altalia.main.StandInServerRunner;
import com.altalia.user.StandIn;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 7: a news item's page (like, comment, share sheet) and a video's page (like, comments), opened as the feed's rows open them. */
@RunWith(StandInServerRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ContentDetailTest {

    private static JsonObject article(String id) throws Exception {
        return StandIn.get("cms/article/detail?id=" + id, UserHelper.getInstance().getUserToken()).getAsJsonObject("data");
    }

    /**
     * Reads the left compound drawable (index 0) of the video's thumbs-up label and returns the
     * resource id Robolectric recorded it was created from, so the liked state is checked by its
     * icon.
     */
    private static int likedIcon(HomeInfoVideoDetailsActivity video) {
        TextView like = video.findViewById(R.id.home_info_details_title_item_thumbs_up_textView);
        return shadowOf(like.getCompoundDrawables()[0]).getCreatedFromResId();
    }

    @Test
    public void aNewsItemIsLikedCommentedAndSharedThenAVideoIsLikedAndCommented() throws Exception {
        Screens.logIn("13800000003", "campfire1");
        Intent feedRow = new Intent(RuntimeEnvironment.getApplication(), HomeInfoDetailsActivity.class).putExtra("dynamics_id", "2");
        HomeInfoDetailsActivity news = Robolectric.buildActivity(HomeInfoDetailsActivity.class, feedRow).setup().get();
        RecyclerView rows = news.findViewById(R.id.common_recyclerView);
        // The empty-comments warning row only appears once the page's list has loaded, so waiting
        // for it means the page is ready for taps.
        Screens.waitFor(() -> Screens.texts(rows).contains(news.getString(R.string.new_comment_empty_warning_str)));
        // Read after the page has loaded, so if the server holds 5 likes the screen must later
        // show "6" and the server must hold 6.
        long likes = article("2").get("credit_num").getAsLong();

        // The tap guard is passed before every click in these tests.
        Screens.pastTheTapGuard();
        news.findViewById(R.id.dynamics_details_thumb_up_imageView).performClick();
        // Polls until the incremented count is drawn, then checks it both on screen and on the
        // server.
        Screens.waitFor(() -> Screens.texts(rows).contains(String.valueOf(likes + 1)));
        assertTrue(Screens.texts(rows).contains(String.valueOf(likes + 1)));
        assertEquals(likes + 1, article("2").get("credit_num").getAsLong());

        Screens.pastTheTapGuard();
        news.findViewById(R.id.dynamics_details_edit_comment_textView).performClick();
        Screens.pastTheTapGuard();
        // The first send goes out with the box still empty, so the page must answer with the
        // empty-comment toast and keep its hint.
        news.findViewById(R.id.dynamics_details_new_send_comment_textView).performClick();
        Screens.settle();
        assertEquals(news.getString(R.string.comment_content_empty_str), ShadowToast.getTextOfLatestToast());
        assertEquals(news.getString(R.string.comment_hint_str), ((EditText) news.findViewById(R.id.dynamics_details_edit_comment_editText)).getHint().toString());
        ((EditText) news.findViewById(R.id.dynamics_details_edit_comment_editText)).setText("新车的锂电能用几年？");
        Screens.pastTheTapGuard();
        news.findViewById(R.id.dynamics_details_new_send_comment_textView).performClick();
        // the comments sit below the article: the reader scrolls down to them
        Screens.waitFor(() -> {
            // Scrolls to the last row on each poll, since the new comment is appended below the
            // article and only rows near the viewport are bound.
            rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
            return Screens.texts(rows).contains("新车的锂电能用几年？");
        });
        assertTrue(Screens.texts(rows).contains("新车的锂电能用几年？"));
        // The comment list is fetched with no token, so the comment is visible to anyone.
        assertTrue(StandIn.get("cms/comment/list?id=2", null).toString().contains("新车的锂电能用几年？"));
        // the label beside the comment icon counts the news item's comments: now 1
        assertEquals("1", ((TextView) news.findViewById(R.id.dynamics_details_send_comment_textView)).getText().toString());

        Screens.pastTheTapGuard();
        // The share sheet is scanned for the item labelled for copying the link; the last matching
        // child wins, and if none matches copyLink stays null and the click below throws.
        news.findViewById(R.id.dynamics_details_share_imageView).performClick();
        Screens.settle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView items = sheet.findViewById(R.id.share_dialog_recyclerView);
        View copyLink = null;
        for (int i = 0; i < items.getChildCount(); i++) {
            if ("复制链接".contentEquals(((TextView) items.getChildAt(i).findViewById(R.id.share_dialog_item_textView)).getText())) {
                copyLink = items.getChildAt(i);
            }
        }
        Screens.pastTheTapGuard();
        copyLink.performClick();
        ClipboardManager clipboard = (ClipboardManager) news.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard must hold exactly the link from the server's wechat_share.appMessage
        // object.
        assertEquals(article("2").getAsJsonObject("wechat_share").getAsJsonObject("appMessage").get("link").getAsString(),
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Copying the link also closes the sheet.
        assertTrue(!sheet.isShowing());

        // then a video, as a video row opens it
        Intent videoRow = new Intent(RuntimeEnvironment.getApplication(), HomeInfoVideoDetailsActivity.class).putExtra("dynamics_id", "3");
        HomeInfoVideoDetailsActivity video = Robolectric.buildActivity(HomeInfoVideoDetailsActivity.class, videoRow).setup().get();
        RecyclerView videoRows = video.findViewById(R.id.common_recyclerView);
        long videoLikes = article("3").get("credit_num").getAsLong();
        // The video page has loaded once both its duration and its current like count are shown.
        Screens.waitFor(() -> Screens.texts(videoRows).containsAll(java.util.Arrays.asList("03:10", String.valueOf(videoLikes))));
        // its bottom bar, laid out at a phone's size, reads 写评论 once (the comment box); the label beside the
        // comment icon, which the video page gives no count, is blank
        Screens.layOut(video);
        String writeComment = video.getString(R.string.write_comment_str);
        // The bottom bar is laid out first so its texts are bound; it must read the write-comment
        // label followed by a blank count.
        assertEquals(java.util.List.of(writeComment, ""), Screens.texts(video.findViewById(R.id.dynamics_details_options_layout)));
        // The write-comment label appears only once on the whole page.
        assertEquals(1, java.util.Collections.frequency(Screens.texts(video), writeComment));
        Screens.pastTheTapGuard();
        video.findViewById(R.id.home_info_details_title_item_thumbs_up_textView).performClick();
        // Polls until the icon switches to already_thumbs_up_icon; the server count must then be
        // one higher.
        Screens.waitFor(() -> likedIcon(video) == R.drawable.already_thumbs_up_icon);
        assertEquals(R.drawable.already_thumbs_up_icon, likedIcon(video));
        assertEquals(videoLikes + 1, article("3").get("credit_num").getAsLong());

        // two comments on the video: the header of its comments counts them
        for (String words : new String[]{"床有多宽？", "冬天开暖风费电吗？"}) {
            ((EditText) video.findViewById(R.id.dynamics_details_edit_comment_editText)).setText(words);
            Screens.pastTheTapGuard();
            // The video page sends through its image button, not the text button the news page
            // uses.
            video.findViewById(R.id.dynamics_details_edit_comment_send_imageView).performClick();
            Screens.waitFor(() -> {
                videoRows.scrollToPosition(videoRows.getAdapter().getItemCount() - 1);
                return Screens.texts(videoRows).contains(words);
            });
        }
        // With two comments the header reads comment_title_str formatted with "2"; the message
        // argument prints the rows if it fails.
        assertTrue(Screens.texts(videoRows).toString(), Screens.texts(videoRows).contains(video.getString(R.string.comment_title_str, "2")));
    }

    @Test
    public void anArticleRemovedByItsAuthorEndsACommentAsAFailureAndOpensWithTheServersWord() throws Exception {
        Screens.logIn("13800000002", "roadtrip88");
        String token = UserHelper.getInstance().getUserToken();
        // The new article's id comes back in "data"; its content is an empty list.
        String id = StandIn.post("article/add", "title=Gone by noon&cate_id=1&content=[]", token).get("data").getAsString();
        Intent row = new Intent(RuntimeEnvironment.getApplication(), ArticleDetailActivity.class).putExtra("dynamics_id", id);
        ArticleDetailActivity article = Robolectric.buildActivity(ArticleDetailActivity.class, row).setup().get();
        Screens.waitFor(() -> Screens.texts(article).contains("Gone by noon"));
        // Deleted after the page has shown it, so the page still holds the article while the
        // server no longer does.
        StandIn.post("article/del", "id=" + id, token);

        Screens.pastTheTapGuard();
        article.findViewById(R.id.dynamics_details_edit_comment_textView).performClick();
        ((EditText) article.findViewById(R.id.dynamics_details_edit_comment_editText)).setText("还能看到吗？");
        Screens.pastTheTapGuard();
        article.findViewById(R.id.dynamics_details_new_send_comment_textView).performClick();
        Screens.settle();
        // After the failed send the loading view must not be left showing.
        assertFalse(article.isLoadingViewShow());

        // Clears earlier toasts so the check below only sees what the reopened page shows.
        ShadowToast.reset();
        Robolectric.buildActivity(ArticleDetailActivity.class, row).setup();
        // The server's own "msg" for the deleted id is the text the reopened page must toast.
        String gone = StandIn.get("article/info?id=" + id, token).get("msg").getAsString();
        Screens.waitFor(() -> ShadowToast.showedToast(gone));
        assertTrue(ShadowToast.showedToast(gone));
    }
}
