/*
 * Drives the article screens under Robolectric with StandInServerRunner: writing, drafts, tags,
 * classes and publishing. Results are checked in the local draft store through ArticleHelper, in
 * the stored "articles" table read through StandIn.table, and in toasts and upload broadcasts. A
 * screen started for a result is handled by answer, which builds it from the recorded intent, runs
 * the given steps on it and feeds its result back to the caller. Upload tests start
 * ArticleUploadService themselves with the intent the publish page would send. They then poll with
 * Screens.waitFor until the table or the broadcasts show the outcome.
 */
package com.altalia.article.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altalia.article.presenter.PushArticlePresenter;
import com.altalia.article.service.ArticleUploadService;
import com.altalia.db.helper.ArticleHelper;
import com.altalia.db.helper.UserHelper;
import com.altalia.home.mine.MyArticleDraftActivity;
import com.altalia.main.R;
import com.altalia.main.Screens;
import com.altalia.main.StandInServerRunner;
import com.altalia.other.app.FangApp;
import com.altalia.user.StandIn;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.function.Consumer;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;

/** Writing an article from the plus menu: text, a heading and a quote, a draft, then a class and a tag, and publishing. */
@RunWith(StandInServerRunner.class)
public class WriteArticleTest {

    /** The bindings take taps again only once the main looper has run after the last one; let it run before the next test. */
    @After
    public void letTheLastTapSettle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anArticleWithBlocksIsKeptAsADraftGivenAClassAndATagAndPublished() throws Exception {
        // One long path through both pages. The draft saved on the write page is the same one
        // saved again on the publish page, which is why the count stays at one.
        Screens.logIn("13800000001", "camper2024");
        WriteArticleActivity write = Robolectric.buildActivity(WriteArticleActivity.class).setup().get();
        Screens.layOut(write);
        RecyclerView blocks = write.findViewById(R.id.recycle_view);
        // The hint checks show the block list's layout: child 0 is the title row and child 1 the
        // first text editor.
        assertEquals(write.getString(R.string.input_title_text), ((EditText) blocks.getChildAt(0).findViewById(R.id.title_edit)).getHint().toString());
        ((EditText) blocks.getChildAt(0).findViewById(R.id.title_edit)).setText("Winter water lines");
        EditText editor = blocks.getChildAt(1).findViewById(R.id.editor_light);
        assertEquals(write.getString(R.string.input_content), editor.getHint().toString());
        editor.requestFocus();
        editor.setText("Drain the tanks before the frost.");
        // A bound view ignores a tap that comes too soon after the previous one, so each tap here
        // is preceded by Screens.pastTheTapGuard.
        Screens.pastTheTapGuard();
        write.findViewById(R.id.btn_heading).performClick();
        // The heading button starts a screen for result. answer drives it, and its result goes
        // back to write through receiveResult, which adds the heading block.
        answer(write, heading -> {
            assertEquals(heading.getString(R.string.heading_hint_str), ((EditText) heading.findViewById(R.id.edit_heading)).getHint().toString());
            ((EditText) heading.findViewById(R.id.edit_heading)).setText("Before you leave");
            heading.findViewById(R.id.right_text).performClick();
        });
        write.findViewById(R.id.btn_block_quote).performClick();
        // The quote block comes back the same way. It is stored later with type "blockquote",
        // while the heading is stored as "title".
        answer(write, quote -> {
            assertEquals(quote.getString(R.string.block_quote_hint_str), ((EditText) quote.findViewById(R.id.edit_block_quote)).getHint().toString());
            ((EditText) quote.findViewById(R.id.edit_block_quote)).setText("Frost splits pipes");
            quote.findViewById(R.id.right_text).performClick();
        });
        // The blocks are laid out again after both results came back, so the visibility read next
        // reflects the added blocks.
        Screens.layOut(write);
        assertEquals(View.VISIBLE, write.findViewById(R.id.save_draft_layout).getVisibility());
        write.findViewById(R.id.save_draft).performClick();
        // The draft is stored under the text typed into the title row, not under the heading or
        // the body.
        assertEquals("Winter water lines", ArticleHelper.getAllArticleDraft(FangApp.getInstance()).get(0).getTitle());

        Screens.pastTheTapGuard();
        write.findViewById(R.id.title_next).performClick();
        // StandIn.follow hands back the PushArticleActivity that the tap on title_next started
        // from write.
        PushArticleActivity push = StandIn.follow(write, PushArticleActivity.class);
        // The class name fills in only once the class list has come back, so the chooser is opened
        // after it is non-empty.
        Screens.waitFor(() -> ((TextView) push.findViewById(R.id.classify_name)).length() > 0);
        push.findViewById(R.id.classify_choose_layout).performClick();
        // Row index 1 is picked in the chooser. The stored article's cate_id of "2", checked at
        // the end, comes from this pick.
        answer(push, classes -> ((RecyclerView) classes.findViewById(R.id.recycle_view)).getChildAt(1).performClick());
        push.findViewById(R.id.edit_tag).performClick();
        answer(push, tags -> {
            // No tags exist yet, so child 0 of add_flow_layout is the input. Enter turns the typed
            // word into a tag, which is stored as ["frost"].
            EditText tag = (EditText) ((ViewGroup) tags.findViewById(R.id.add_flow_layout)).getChildAt(0);
            tag.setText("frost");
            tag.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
            tags.findViewById(R.id.right_text).performClick();
        });
        // saved again from the publish page, the draft of the same title is updated, not added
        push.findViewById(R.id.save_draft).performClick();
        assertEquals(1, ArticleHelper.getAllArticleDraft(FangApp.getInstance()).size());
        Screens.pastTheTapGuard();
        assertEquals("发布", ((TextView) push.findViewById(R.id.right_next)).getText().toString());
        push.findViewById(R.id.right_next).performClick();
        // Publishing closes the publish page and the write page behind it, before any upload has
        // run.
        assertTrue(push.isFinishing());
        assertTrue(write.isFinishing());

        // The upload is not done by the activity. It starts ArticleUploadService, whose intent is
        // taken from the application's queue and run here with start id 1.
        Intent upload = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(ArticleUploadService.class, upload).create().startCommand(0, 1);
        Screens.waitFor(() -> articles().contains("Winter water lines"));
        String stored = articles();
        // The (?s) flag lets "." cross line breaks. The pattern requires cate_id to follow the
        // title directly and the tags array to hold only "frost".
        assertTrue(stored, stored.matches("(?s).*\"title\":\"Winter water lines\",\"cate_id\":\"2\".*\"tags\":\\[\"frost\"\\].*"));
        // Each block is kept in stored order inside content, as an object with a type and a
        // value.content. The heading, the quote and the body text are each checked by their type.
        assertTrue(stored.contains("{\"type\":\"title\",\"value\":{\"content\":\"Before you leave\""));
        assertTrue(stored.contains("{\"type\":\"blockquote\",\"value\":{\"content\":\"Frost splits pipes\""));
        assertTrue(stored.contains("{\"type\":\"text\",\"value\":{\"content\":\"Drain the tanks before the frost.\""));
    }

    @Test
    public void aDraftIsListedOpensInTheEditorAndIsDeletedInManageMode() throws Exception {
        Screens.logIn("13800000001", "camper2024");
        // The draft is written straight into the store. Its content is a JSON array of blocks,
        // here one text block.
        com.altalia.response.article.ArticleBean draft = new com.altalia.response.article.ArticleBean();
        draft.setTitle("Lake camp");
        draft.setContent("[{\"type\":\"text\",\"value\":{\"content\":\"Calm water at dawn\"}}]");
        ArticleHelper.saveDraft(FangApp.getInstance(), draft);

        MyArticleDraftActivity drafts = Robolectric.buildActivity(MyArticleDraftActivity.class).setup().get();
        Screens.layOut(drafts);
        assertEquals("", ((TextView) drafts.findViewById(R.id.menu_text)).getText().toString());
        RecyclerView rows = drafts.findViewById(R.id.recycle_view);
        View row = rows.getChildAt(0);
        assertEquals("Lake camp", ((TextView) row.findViewById(R.id.article_title)).getText().toString());
        Screens.pastTheTapGuard();
        // Tapping a row opens the draft in the editor rather than in a viewer.
        row.findViewById(R.id.content_item_layout).performClick();
        WriteArticleActivity editor = StandIn.follow(drafts, WriteArticleActivity.class);
        Screens.layOut(editor);
        RecyclerView blocks = editor.findViewById(R.id.recycle_view);
        // The editor rebuilds its blocks from the stored content: the title goes into row 0 and
        // the one text block into a text_edit row at index 1.
        assertEquals("Lake camp", ((TextView) blocks.getChildAt(0).findViewById(R.id.title_edit)).getText().toString());
        assertEquals("Calm water at dawn", ((TextView) blocks.getChildAt(1).findViewById(R.id.text_edit)).getText().toString());

        Screens.pastTheTapGuard();
        // right_text switches the list into manage mode, which shows the delete bar with a check
        // on each row.
        drafts.findViewById(R.id.right_text).performClick();
        Screens.layOut(drafts);
        assertEquals(View.VISIBLE, drafts.findViewById(R.id.bottom_delete_layout).getVisibility());
        rows.getChildAt(0).findViewById(R.id.check_image).performClick();
        Screens.pastTheTapGuard();
        drafts.findViewById(R.id.delete_view).performClick();
        // Deleting asks for confirmation first. Only the tap on the dialog's confirm view removes
        // the draft from the list and from the store.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_common_confirm_textView).performClick();
        assertEquals(0, rows.getAdapter().getItemCount());
        // With no rows left, the list shows its empty layout.
        assertEquals(View.VISIBLE, drafts.findViewById(R.id.article_empty_layout).getVisibility());
        assertTrue(ArticleHelper.getAllArticleDraft(FangApp.getInstance()).isEmpty());
    }

    @Test
    public void offlineTheDraftsAreListedAndASelectionLeftWithFinishDeletesNone() throws Exception {
        Screens.logIn("13800000001", "camper2024");
        for (String title : new String[]{"Lake camp", "Pass road"}) {
            com.altalia.response.article.ArticleBean draft = new com.altalia.response.article.ArticleBean();
            draft.setTitle(title);
            draft.setContent("[{\"type\":\"text\",\"value\":{\"content\":\"Notes on " + title + "\"}}]");
            ArticleHelper.saveDraft(FangApp.getInstance(), draft);
        }
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the list still comes from the local draft store, as the count of
        // two shows.
        shadowOf(network).setActiveNetworkInfo(null);

        MyArticleDraftActivity drafts = Robolectric.buildActivity(MyArticleDraftActivity.class).setup().get();
        Screens.settle();
        Screens.layOut(drafts);
        RecyclerView rows = drafts.findViewById(R.id.recycle_view);
        assertEquals(2, rows.getAdapter().getItemCount());

        // one checked, then manage mode left with Finish and entered again: Delete removes nothing
        Screens.pastTheTapGuard();
        drafts.findViewById(R.id.right_text).performClick();
        Screens.layOut(drafts);
        // Row 0 is checked, so a Delete at this point would remove it. The Finish and the second
        // entry that follow must drop the mark.
        rows.getChildAt(0).findViewById(R.id.check_image).performClick();
        Screens.pastTheTapGuard();
        drafts.findViewById(R.id.right_text).performClick();
        Screens.pastTheTapGuard();
        drafts.findViewById(R.id.right_text).performClick();
        Screens.pastTheTapGuard();
        drafts.findViewById(R.id.delete_view).performClick();
        // With nothing checked, Delete may show no dialog at all. The confirm is tapped only if
        // one is showing, so the check holds either way.
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
            ShadowDialog.getLatestDialog().findViewById(R.id.dialog_common_confirm_textView).performClick();
        }

        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals(2, ArticleHelper.getAllArticleDraft(FangApp.getInstance()).size());
    }

    @Test
    public void backspaceAtTheStartOfTheEditorUnderALineRemovesTheLineAndKeepsTheText() throws Exception {
        Screens.logIn("13800000001", "camper2024");
        WriteArticleActivity write = Robolectric.buildActivity(WriteArticleActivity.class).setup().get();
        Screens.layOut(write);
        RecyclerView blocks = write.findViewById(R.id.recycle_view);
        ((EditText) blocks.getChildAt(0).findViewById(R.id.title_edit)).setText("Roof seals");
        Screens.pastTheTapGuard();
        // The line button adds a divider block, and after it a new editor for the text that
        // follows.
        write.findViewById(R.id.btn_line).performClick();
        Screens.layOut(write);
        // the host's window is short: scroll down to the editor under the line
        blocks.scrollToPosition(3);
        shadowOf(Looper.getMainLooper()).idle();
        EditText editor = blocks.findViewById(R.id.editor_light);
        editor.setText("Check them each spring.");
        // The cursor is put at offset 0, so the delete key acts on the block above instead of on a
        // character.
        editor.setSelection(0);
        editor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        shadowOf(Looper.getMainLooper()).idle();
        // the title, the text block before the line, and the editor; the line is gone
        assertEquals(3, blocks.getAdapter().getItemCount());
        // The editor is looked up again because removing the line rebinds the rows, and the shown
        // EditText may not be the one held before.
        editor = blocks.findViewById(R.id.editor_light);
        assertEquals("Check them each spring.", editor.getText().toString());
    }

    @Test
    public void aTagTakenOffInTheCloudFreesTheInputAndTheCloudMarksTheAddedTags() throws Exception {
        Screens.logIn("13800000001", "camper2024");
        // opened as the publish page opens it with five tags; four of them are in the stand-in's cloud
        ArrayList<String> five = new ArrayList<>(Arrays.asList("冬季", "保养", "川西", "新手", "frost"));
        // The intent is built the way the publish page builds it, with the current tags under the
        // "tag_list" extra.
        EditTagActivity tags = Robolectric.buildActivity(EditTagActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditTagActivity.class).putStringArrayListExtra("tag_list", five)).setup().get();
        TagFlowLayout cloud = tags.findViewById(R.id.show_tag_view);
        // The cloud fills after its list loads, so the test waits for its four entries before
        // reading the selection.
        Screens.waitFor(() -> cloud.getChildCount() == 4);
        Screens.layOut(tags);
        // Each cloud entry whose text is among the five given tags starts selected, so all four
        // are.
        assertEquals(new HashSet<>(Arrays.asList(0, 1, 2, 3)), cloud.getSelectedList());
        ViewGroup added = tags.findViewById(R.id.add_flow_layout);
        EditText input = (EditText) added.getChildAt(added.getChildCount() - 1);
        // With five tags added the input is hidden. It shows again once a tag is taken off.
        assertEquals(View.GONE, input.getVisibility());

        added.getChildAt(4).performClick();   // arms "frost" for deletion
        cloud.getChildAt(0).performClick();   // takes "冬季" off
        assertEquals(View.VISIBLE, input.getVisibility());
        input.setText("营地");                 // typing puts the armed "frost" back to normal
        // The first tag was removed through the cloud, so "frost" has moved from index 4 to index
        // 3 in add_flow_layout.
        assertEquals("frost", ((TextView) added.getChildAt(3)).getText().toString());
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // The first tap arms the tag at index 0 and the second deletes it, the same two-tap rule
        // used for "frost" above.
        added.getChildAt(0).performClick();
        added.getChildAt(0).performClick();   // deletes "保养"
        // Cloud indices 0 and 1 belonged to the two tags now gone, one taken off in the cloud and
        // one deleted by two taps, so only 2 and 3 stay selected.
        assertEquals(new HashSet<>(Arrays.asList(2, 3)), cloud.getSelectedList());
        Screens.pastTheTapGuard();
        tags.findViewById(R.id.right_text).performClick();
        // The result keeps the remaining tags in their order and appends the newly typed one at
        // the end.
        assertEquals(Arrays.asList("川西", "新手", "frost", "营地"),
                shadowOf(tags).getResultIntent().getStringArrayListExtra("tag_list"));
    }

    @Test
    public void aDraftsLastTagTakenOffOnThePublishPageStaysOff() throws Exception {
        Screens.logIn("13800000001", "camper2024");
        com.altalia.response.article.ArticleBean article = new com.altalia.response.article.ArticleBean();
        article.setTitle("Lake camp");
        article.setContent("[{\"type\":\"text\",\"value\":{\"content\":\"Calm water at dawn\"}}]");
        article.setTags(new String[]{"frost"});
        ArticleHelper.saveDraft(FangApp.getInstance(), article);
        // the editor hands the draft on to the publish page as it was stored
        article = ArticleHelper.draftToArticle(ArticleHelper.getAllArticleDraft(FangApp.getInstance()).get(0));
        PushArticleActivity push = Robolectric.buildActivity(PushArticleActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PushArticleActivity.class).putExtra("article", article)).setup().get();
        Screens.layOut(push);
        Screens.pastTheTapGuard();
        // Tapping the tag row opens the tag screen for result. answer finds its class from the
        // started intent.
        push.findViewById(R.id.tag_flow_view).performClick();
        answer(push, tags -> {
            View frost = ((ViewGroup) tags.findViewById(R.id.add_flow_layout)).getChildAt(0);
            // Two taps on the only tag arm it and then delete it, leaving the list empty.
            frost.performClick();
            frost.performClick();
            tags.findViewById(R.id.right_text).performClick();
        });
        // With no tags left, the publish page shows edit_tag again for adding one.
        assertEquals(View.VISIBLE, push.findViewById(R.id.edit_tag).getVisibility());
        push.findViewById(R.id.save_draft).performClick();
        assertEquals(1, ArticleHelper.getAllArticleDraft(FangApp.getInstance()).size());
        // Saving again replaces the stored draft, and its tags come back null rather than keeping
        // "frost".
        assertNull(ArticleHelper.getAllArticleDraft(FangApp.getInstance()).get(0).getTags());
    }

    @Test
    public void twoArticlesPublishedOneAfterTheOtherEachGoUpWithTheirOwnPictureAsPoster() throws Exception {
        Screens.logIn("13800000001", "camper2024");
        // Each article has one image block pointing at its own PNG file in the cache directory.
        Intent first = published("Frost on the awning", picture("frost.png"));
        Intent second = published("Thaw by noon", picture("thaw.png"));
        // the publish page starts the upload service once for each article; the second comes while the first is uploading
        ServiceController<ArticleUploadService> upload =
                Robolectric.buildService(ArticleUploadService.class, first).create().startCommand(0, 1);
        // The same service instance gets the second intent with start id 2, while the first
        // article may still be uploading.
        upload.withIntent(second).startCommand(0, 2);
        Screens.waitFor(() -> articles().contains("Frost on the awning") && articles().contains("Thaw by noon"));
        String frost = posterOf("Frost on the awning"), thaw = posterOf("Thaw by noon");
        // Both posters must be uploaded paths and must differ. An upload that gave the second
        // article the first one's picture would fail here.
        assertTrue(frost, frost.contains("/uploads/") && thaw.contains("/uploads/") && !frost.equals(thaw));
    }

    @Test
    public void aRefusedClassListOnThePublishPageIsToldAsAFailure() throws Exception {
        Screens.logIn("13800000001", "camper2024");
        com.altalia.response.article.ArticleBean article = new com.altalia.response.article.ArticleBean();
        article.setTitle("Lake camp");
        PushArticleActivity push = Robolectric.buildActivity(PushArticleActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PushArticleActivity.class).putExtra("article", article)).setup().get();
        Screens.settle();
        // Earlier toasts are cleared so that only the toast from this call to getCateList is read.
        ShadowToast.reset();
        // the server answers the class list with HTTP 200 and a body that says it failed
        PushArticlePresenter refused = new PushArticlePresenter() {
            @Override
            public Retrofit getRetrofit() {
                return super.getRetrofit().newBuilder().client(new OkHttpClient.Builder().addInterceptor(chain -> new okhttp3.Response.Builder()
                        .request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                        .body(ResponseBody.create(MediaType.parse("application/json"), "{\"code\":10004,\"msg\":\"分类暂不可用\"}")).build()).build()).build();
            }
        };
        // The presenter is attached to the open publish page so that its failure toast shows
        // there.
        refused.attachView(push);
        refused.getCateList();
        Screens.settle();
        // The toast is the app's own failure string, not the msg from the body.
        assertEquals(push.getString(R.string.get_article_cate_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anArticleRemovedBeforeItsEditorOpensIsToldWithTheServersWord() throws Exception {
        Screens.logIn("13800000001", "camper2024");
        String token = UserHelper.getInstance().getUserToken();
        // The article is created and then deleted on the server, so its id exists but names
        // nothing.
        String id = StandIn.post("article/add", "title=Gone by noon&cate_id=1&content=[]", token).get("data").getAsString();
        StandIn.post("article/del", "id=" + id, token);
        ShadowToast.reset();
        // as the article page opens its editor
        Robolectric.buildActivity(WriteArticleActivity.class, new Intent(RuntimeEnvironment.getApplication(), WriteArticleActivity.class)
                .putExtra("from_where", "from_detail").putExtra("article_id", Integer.parseInt(id))).setup();
        // The expected toast is whatever msg the server gives for editinfo on the deleted id, so
        // the test follows the server's wording.
        String gone = StandIn.get("article/editinfo?id=" + id, token).get("msg").getAsString();
        Screens.waitFor(() -> ShadowToast.showedToast(gone));
        assertTrue(ShadowToast.showedToast(gone));
    }

    @Test
    public void aPictureOrVideoThatCannotGoUpEndsTheUploadAsFailed() throws Exception {
        Screens.logIn("13800000001", "camper2024");
        // a draft's picture or video taken off the phone before the draft is published
        String gone = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gone").getPath();
        assertEquals(3, uploadStatus("Lost picture", "image", gone + ".png"));
        assertEquals(3, uploadStatus("Lost video", "video", gone + ".mp4"));
        // a video article whose author logs out before its upload is let in
        UserHelper.getInstance().clearCurrentUserInfo(FangApp.getInstance());
        // The same missing video, now with no user logged in, still ends with status 3.
        assertEquals(3, uploadStatus("Logged out video", "video", gone + ".mp4"));
    }

    /** Runs the upload as the publish page starts it, for an article of one block; the last status it told for that article. */
    private static int uploadStatus(String title, String type, String src) throws Exception {
        // cate_id 2 and one block whose src is the given path. No other content is needed to reach
        // the upload step.
        com.altalia.response.article.ArticleBean article = new com.altalia.response.article.ArticleBean();
        article.setTitle(title);
        article.setCate_id(2);
        article.setContent("[{\"type\":\"" + type + "\",\"value\":{\"src\":\"" + src + "\"}}]");
        Robolectric.buildService(ArticleUploadService.class, new Intent(RuntimeEnvironment.getApplication(), ArticleUploadService.class)
                .putExtra("article", article).putExtra("is_edit_article", false)).create().startCommand(0, 1);
        // Statuses 1 and 3 are the two values this wait treats as an end. Anything else keeps it
        // polling.
        Screens.waitFor(() -> lastUploadStatus(title) == 1 || lastUploadStatus(title) == 3);
        return lastUploadStatus(title);
    }

    private static int lastUploadStatus(String title) {
        // Every broadcast so far is scanned and the upload_status of the last matching one is
        // kept. -1 means none matched.
        int status = -1;
        for (Intent sent : new ArrayList<>(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents())) {
            if ("article_upload_action".equals(sent.getAction())
                    && title.equals(((com.altalia.response.article.ArticleBean) sent.getSerializableExtra("article")).getTitle())) {
                status = sent.getIntExtra("upload_status", -1);
            }
        }
        return status;
    }

    /** The stored article's poster, after checking that it shows as a picture article whose one picture is that poster. */
    private static String posterOf(String title) {
        // The table comes back as JSON text for an array of article rows, and the row is found by
        // its title.
        for (JsonElement row : JsonParser.parseString(articles()).getAsJsonArray()) {
            JsonObject article = row.getAsJsonObject();
            if (title.equals(article.get("title").getAsString())) {
                assertEquals(title, "2", article.get("show_type").getAsString());
                String poster = article.getAsJsonArray("poster").get(0).getAsString();
                // The poster must be the same path as the src of the first content block, so the
                // article's own picture is what went up.
                assertEquals(title, poster, article.getAsJsonArray("content").get(0).getAsJsonObject().getAsJsonObject("value").get("src").getAsString());
                return poster;
            }
        }
        // The whole table is put in the message, so a missing article shows what was stored
        // instead.
        throw new AssertionError(title + " is not stored: " + articles());
    }

    private static Intent published(String title, String picture) {
        com.altalia.response.article.ArticleBean article = new com.altalia.response.article.ArticleBean();
        article.setTitle(title);
        article.setCate_id(2);
        article.setContent("[{\"type\":\"image\",\"value\":{\"src\":\"" + picture + "\"}}]");
        // This is the same intent shape as in uploadStatus, with an image block. It starts nothing
        // itself.
        return new Intent(RuntimeEnvironment.getApplication(), ArticleUploadService.class).putExtra("article", article).putExtra("is_edit_article", false);
    }

    private static String picture(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A real 8 by 8 PNG is written, so the upload has a decodable picture file to send.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /** Opens the screen the last tap started for a result, drives it, and hands its result back. */
    private static void answer(Activity from, Consumer<Activity> drive) throws Exception {
        // Screens.settle lets the tap's start be recorded before the queues are read.
        Screens.settle();
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        // The start is also kept in the plain started-activity queue. It is taken off there so a
        // later read of that queue doesn't return it again.
        shadowOf(from).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(started.intent.getComponent().getClassName());
        Activity opened = Robolectric.buildActivity(screen, started.intent).setup().get();
        // The class chooser fills its list asynchronously. The wait applies only to that screen
        // and returns at once for any other.
        Screens.waitFor(() -> !(opened instanceof ChooseClassifyActivity)
                || ((RecyclerView) opened.findViewById(R.id.recycle_view)).getAdapter().getItemCount() > 0);
        Screens.layOut(opened);
        Screens.pastTheTapGuard();
        drive.accept(opened);
        // The opened screen's result code and intent go to from's onActivityResult, as if it had
        // just finished.
        shadowOf(from).receiveResult(started.intent, shadowOf(opened).getResultCode(), shadowOf(opened).getResultIntent());
        Screens.pastTheTapGuard();
    }

    private static String articles() {
        // A failure reading the table becomes an AssertionError, so callers need no throws clause.
        try {
            return StandIn.table("articles");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
