package com.altalia.article.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altalia.article.service.ArticleUploadService;
import com.altalia.db.helper.ArticleHelper;
import com.altalia.home.mine.MyArticleDraftActivity;
import com.altalia.main.R;
import com.altalia.main.Screens;
import com.altalia.main.StandInServerRunner;
import com.altalia.other.app.FangApp;
import com.altalia.user.StandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.Consumer;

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
        Screens.logIn("13800000001", "camper2024");
        WriteArticleActivity write = Robolectric.buildActivity(WriteArticleActivity.class).setup().get();
        Screens.layOut(write);
        RecyclerView blocks = write.findViewById(R.id.recycle_view);
        assertEquals(write.getString(R.string.input_title_text), ((EditText) blocks.getChildAt(0).findViewById(R.id.title_edit)).getHint().toString());
        ((EditText) blocks.getChildAt(0).findViewById(R.id.title_edit)).setText("Winter water lines");
        EditText editor = blocks.getChildAt(1).findViewById(R.id.editor_light);
        assertEquals(write.getString(R.string.input_content), editor.getHint().toString());
        editor.requestFocus();
        editor.setText("Drain the tanks before the frost.");
        Screens.pastTheTapGuard();
        write.findViewById(R.id.btn_heading).performClick();
        answer(write, heading -> {
            assertEquals(heading.getString(R.string.heading_hint_str), ((EditText) heading.findViewById(R.id.edit_heading)).getHint().toString());
            ((EditText) heading.findViewById(R.id.edit_heading)).setText("Before you leave");
            heading.findViewById(R.id.right_text).performClick();
        });
        write.findViewById(R.id.btn_block_quote).performClick();
        answer(write, quote -> {
            assertEquals(quote.getString(R.string.block_quote_hint_str), ((EditText) quote.findViewById(R.id.edit_block_quote)).getHint().toString());
            ((EditText) quote.findViewById(R.id.edit_block_quote)).setText("Frost splits pipes");
            quote.findViewById(R.id.right_text).performClick();
        });
        Screens.layOut(write);
        assertEquals(View.VISIBLE, write.findViewById(R.id.save_draft_layout).getVisibility());
        write.findViewById(R.id.save_draft).performClick();
        assertEquals("Winter water lines", ArticleHelper.getAllArticleDraft(FangApp.getInstance()).get(0).getTitle());

        Screens.pastTheTapGuard();
        write.findViewById(R.id.title_next).performClick();
        PushArticleActivity push = StandIn.follow(write, PushArticleActivity.class);
        Screens.waitFor(() -> ((TextView) push.findViewById(R.id.classify_name)).length() > 0);
        push.findViewById(R.id.classify_choose_layout).performClick();
        answer(push, classes -> ((RecyclerView) classes.findViewById(R.id.recycle_view)).getChildAt(1).performClick());
        push.findViewById(R.id.edit_tag).performClick();
        answer(push, tags -> {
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
        assertTrue(push.isFinishing());
        assertTrue(write.isFinishing());

        Intent upload = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(ArticleUploadService.class, upload).create().startCommand(0, 1);
        Screens.waitFor(() -> articles().contains("Winter water lines"));
        String stored = articles();
        assertTrue(stored, stored.matches("(?s).*\"title\":\"Winter water lines\",\"cate_id\":\"2\".*\"tags\":\\[\"frost\"\\].*"));
        assertTrue(stored.contains("{\"type\":\"title\",\"value\":{\"content\":\"Before you leave\""));
        assertTrue(stored.contains("{\"type\":\"blockquote\",\"value\":{\"content\":\"Frost splits pipes\""));
        assertTrue(stored.contains("{\"type\":\"text\",\"value\":{\"content\":\"Drain the tanks before the frost.\""));
    }

    @Test
    public void aDraftIsListedOpensInTheEditorAndIsDeletedInManageMode() throws Exception {
        Screens.logIn("13800000001", "camper2024");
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
        row.findViewById(R.id.content_item_layout).performClick();
        WriteArticleActivity editor = StandIn.follow(drafts, WriteArticleActivity.class);
        Screens.layOut(editor);
        RecyclerView blocks = editor.findViewById(R.id.recycle_view);
        assertEquals("Lake camp", ((TextView) blocks.getChildAt(0).findViewById(R.id.title_edit)).getText().toString());
        assertEquals("Calm water at dawn", ((TextView) blocks.getChildAt(1).findViewById(R.id.text_edit)).getText().toString());

        Screens.pastTheTapGuard();
        drafts.findViewById(R.id.right_text).performClick();
        Screens.layOut(drafts);
        assertEquals(View.VISIBLE, drafts.findViewById(R.id.bottom_delete_layout).getVisibility());
        rows.getChildAt(0).findViewById(R.id.check_image).performClick();
        Screens.pastTheTapGuard();
        drafts.findViewById(R.id.delete_view).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_common_confirm_textView).performClick();
        assertEquals(0, rows.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, drafts.findViewById(R.id.article_empty_layout).getVisibility());
        assertTrue(ArticleHelper.getAllArticleDraft(FangApp.getInstance()).isEmpty());
    }

    /** Opens the screen the last tap started for a result, drives it, and hands its result back. */
    private static void answer(Activity from, Consumer<Activity> drive) throws Exception {
        Screens.settle();
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        shadowOf(from).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(started.intent.getComponent().getClassName());
        Activity opened = Robolectric.buildActivity(screen, started.intent).setup().get();
        Screens.waitFor(() -> !(opened instanceof ChooseClassifyActivity)
                || ((RecyclerView) opened.findViewById(R.id.recycle_view)).getAdapter().getItemCount() > 0);
        Screens.layOut(opened);
        Screens.pastTheTapGuard();
        drive.accept(opened);
        shadowOf(from).receiveResult(started.intent, shadowOf(opened).getResultCode(), shadowOf(opened).getResultIntent());
        Screens.pastTheTapGuard();
    }

    private static String articles() {
        try {
            return StandIn.table("articles");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
