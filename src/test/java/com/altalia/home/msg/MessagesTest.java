package com.altalia.home.msg;

import static com.altalia.main.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altalia.base.adapter.BaseRecyclerAdapter;
import com.altalia.base.response.CommonResponse;
import com.altalia.db.helper.UserHelper;
import com.altalia.main.R;
import com.altalia.main.Screens;
import com.altalia.main.StandInServerRunner;
import com.altalia.response.bean.EmMessageData;
import com.altalia.response.bean.FindFriendsData;
import com.altalia.response.bean.MsgListData;
import com.altalia.user.StandIn;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Job 22: the message centre, its comments, likes and notices, and a private letter answered and read at both ends. */
@RunWith(StandInServerRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class MessagesTest {

    @Test
    public void aRiderReadsCommentsLikesNoticesAndALetterRepliesAndTheWriterReadsTheReply() throws Exception {
        Screens.logIn("13800000002", "roadtrip88");
        MsgActivity centre = Robolectric.buildActivity(MsgActivity.class).setup().get();
        TextView comments = centre.findViewById(R.id.msg_comment_num_textView);
        Screens.waitFor(() -> "3".contentEquals(comments.getText()));
        assertEquals("3", comments.getText().toString());
        assertEquals("1", ((TextView) centre.findViewById(R.id.msg_notice_num_textView)).getText().toString());
        assertEquals("1", ((TextView) centre.findViewById(R.id.msg_private_letter_num_textView)).getText().toString());
        // Likes are checked only for a visible marker, not for a number.
        assertEquals(View.VISIBLE, centre.findViewById(R.id.msg_thumbs_up_textView).getVisibility());

        // Comments and likes both open MsgCommentActivity; the texts each must show tell the two
        // lists apart.
        Activity received = open(centre, R.id.msg_comment_main_layout, MsgCommentActivity.class, "降到 80 以下，双手握方向盘");
        assertTrue(texts(received).containsAll(List.of("新都桥镇上的自驾营地", "C1 驾照能开多重的房车？")));
        Activity likes = open(centre, R.id.msg_thumbs_up_main_layout, MsgCommentActivity.class, "营地探长");
        assertTrue(texts(likes).contains("赞了你"));
        Activity notices = open(centre, R.id.msg_notice_main_layout, MsgNoticeActivity.class, "关注了你");
        assertTrue(texts(notices).contains("房车老王"));

        // the letter from 房车老王, answered
        MsgPrivateLetterActivity letters = open(centre, R.id.msg_private_letter_main_layout, MsgPrivateLetterActivity.class, "明天一起去千岛湖营地吗？");
        assertTrue(texts(letters).contains("房车老王"));
        // Opens the dialogue from the first clickable row and expects the received letter in it.
        PrivateLetterActivity dialogue = openFirstRow(letters, R.id.recycler_view, PrivateLetterActivity.class, "明天一起去千岛湖营地吗？");
        assertEquals(dialogue.getString(R.string.pl_msg_input_hint_str), String.valueOf(((EditText) dialogue.findViewById(R.id.pl_msg_input_editText)).getHint()));
        ((EditText) dialogue.findViewById(R.id.pl_msg_input_editText)).setText("好啊，几点出发？");
        dialogue.findViewById(R.id.pl_msg_input_send_msg_textView).performClick();
        // last() returns null on any failure, so the poll keeps retrying instead of throwing while
        // the send is in flight.
        Screens.waitFor(() -> last(UserHelper.getInstance().getUserToken()) != null && "好啊，几点出发？".equals(last(UserHelper.getInstance().getUserToken())));
        assertEquals("好啊，几点出发？", last(UserHelper.getInstance().getUserToken()));
        // The sender's own reply does not count as unread for the sender.
        assertEquals(0, unreadLetters());

        // 房车老王 reads the reply
        Screens.logIn("13800000001", "camper2024");
        // Logging in again changes the token UserHelper holds, so this count is now the other
        // rider's, and the 1 is the reply.
        assertEquals(1, unreadLetters());
        MsgPrivateLetterActivity hisLetters = Robolectric.buildActivity(MsgPrivateLetterActivity.class).setup().get();
        Screens.waitFor(() -> texts(hisLetters).contains("好啊，几点出发？"));
        assertTrue(texts(hisLetters).contains("自驾小林"));
        Screens.pastTheTapGuard();
        PrivateLetterActivity his = openFirstRow(hisLetters, R.id.recycler_view, PrivateLetterActivity.class, "好啊，几点出发？");
        assertTrue(texts(his).contains("明天一起去千岛湖营地吗？"));
        // Opening the dialogue marks the reply as read, bringing the count back to 0.
        assertEquals(0, unreadLetters());

        // and finds the same dialogue from his friends
        FindFriendsActivity friends = Robolectric.buildActivity(FindFriendsActivity.class).setup().get();
        Screens.waitFor(() -> texts(friends).contains("自驾小林"));
        Screens.pastTheTapGuard();
        // openFirstRow asserts that the dialogue opened from the friends list shows the same
        // reply.
        openFirstRow(friends, R.id.common_recyclerView, PrivateLetterActivity.class, "好啊，几点出发？");
    }

    @Test
    public void aLetterArrivingInAnOpenDialogueShowsAtItsEnd() throws Exception {
        Screens.logIn("13800000002", "roadtrip88");
        MsgPrivateLetterActivity letters = Robolectric.buildActivity(MsgPrivateLetterActivity.class).setup().get();
        Screens.waitFor(() -> texts(letters).contains("明天一起去千岛湖营地吗？"));
        PrivateLetterActivity dialogue = openFirstRow(letters, R.id.recycler_view, PrivateLetterActivity.class, "明天一起去千岛湖营地吗？");
        // The dialogue's letters are the first list shown in its window.
        RecyclerView list = Screens.shownLists(dialogue.getWindow().getDecorView()).get(0);

        // the letter as the push hands it over, from 房车老王 in the same dialogue; the list lays itself out as the screen does
        JsonObject letter = StandIn.get("easemob/message/list?dialogue_id=1", UserHelper.getInstance().getUserToken())
                .getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject();
        letter.addProperty("id", "99");
        letter.addProperty("content", "九点营地门口见");
        letter.addProperty("created_at", System.currentTimeMillis() / 1000);
        // Wraps the letter in a one-element array tagged with dialogue "1", the dialogue that is
        // open, in the shape the push handler takes.
        dialogue.onMessageReceived(new Gson().fromJson("[{\"dialogue_id\":\"1\",\"msg_body\":" + letter + "}]",
                new TypeToken<ArrayList<EmMessageData>>() { }.getType()));
        Screens.settle();

        assertTrue(texts(list).toString(), texts(list).contains("九点营地门口见"));
    }

    @Test
    public void theCommentsPageSwitchesToTheCommentsTheRiderWrote() throws Exception {
        Screens.logIn("13800000001", "camper2024");
        MsgCommentActivity page = Robolectric.buildActivity(MsgCommentActivity.class).setup().get();
        Screens.waitFor(() -> texts(page).contains("收藏了，热水器那步经常忘"));
        Screens.pastTheTapGuard();
        // Tapping the title opens a chooser dialog; its second option switches the list to the
        // comments this rider wrote.
        page.findViewById(R.id.title_layout_title_textView).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.msg_change_spinner_second_textView).performClick();
        Screens.waitFor(() -> texts(page).contains("水电齐全，老板热情"));

        assertEquals(page.getString(R.string.send_comment_str), ((TextView) page.findViewById(R.id.title_layout_title_textView)).getText().toString());
        assertTrue(texts(page).containsAll(List.of("新都桥自驾营地", "总质量 4.5 吨以下、9 座以下的 C 型和 B 型都可以。")));
        // Received comments must be gone after the switch, not merely joined by the rider's own.
        assertFalse(texts(page).contains("收藏了，热水器那步经常忘"));
    }

    @Test
    public void anAnswerWhoseQuestionIsGoneOpensNothingWhenTapped() throws Exception {
        Screens.logIn("13800000002", "roadtrip88");
        MsgCommentActivity page = Robolectric.buildActivity(MsgCommentActivity.class).setup().get();
        Screens.waitFor(() -> texts(page).contains("降到 80 以下，双手握方向盘"));
        // Hands the page a result directly: code 1 and one entry of type 3 that carries a comment
        // but no question.
        page.onGetMsgListResult(new Gson().fromJson("{\"code\":1,\"data\":{\"list\":[{\"type\":3,\"content\":\"谢谢\","
                + "\"comment\":{\"id\":\"9\",\"content\":\"先把灰水排空\"}}]}}", new TypeToken<CommonResponse<MsgListData>>() { }.getType()));
        RecyclerView list = page.findViewById(R.id.common_recyclerView);
        // Scrolls to the last position and waits until the fed entry's text is on screen.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Screens.waitFor(() -> texts(page).contains("先把灰水排空"));
        View answer = null;
        // Finds the row that shows the entry and takes its answer layout; if several rows match,
        // the last one wins.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains("先把灰水排空")) {
                answer = list.getChildAt(i).findViewById(R.id.msg_qa_info_main_layout);
            }
        }
        Screens.pastTheTapGuard();
        answer.performClick();

        // The tap must start nothing at all; a null next started activity proves that.
        assertNull(Shadows.shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void aLetterPinnedFromItsLongPressOptionsIsPinnedOnTheStandIn() throws Exception {
        Screens.logIn("13800000002", "roadtrip88");
        MsgPrivateLetterActivity letters = Robolectric.buildActivity(MsgPrivateLetterActivity.class).setup().get();
        Screens.waitFor(() -> texts(letters).contains("房车老王"));
        RecyclerView list = letters.findViewById(R.id.recycler_view);
        // Long-presses every visible long-clickable row, so the latest dialog comes from the last
        // such row.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).isLongClickable()) {
                list.getChildAt(i).performLongClick();
            }
        }
        RecyclerView options = ShadowDialog.getLatestDialog().findViewById(R.id.share_dialog_recyclerView);
        // Creates and binds the holder for position 0 by hand, because the dialog's list is never
        // laid out.
        RecyclerView.ViewHolder pin = options.getAdapter().createViewHolder(options, options.getAdapter().getItemViewType(0));
        options.getAdapter().bindViewHolder(pin, 0);
        TextView option = pin.itemView.findViewById(R.id.privacy_settings_item_textView);
        assertEquals(letters.getString(R.string.topping_str), option.getText().toString());
        Screens.pastTheTapGuard();
        option.performClick();
        Screens.waitFor(() -> letters.getString(R.string.topping_success_str).equals(ShadowToast.getTextOfLatestToast()));

        assertEquals(letters.getString(R.string.topping_success_str), ShadowToast.getTextOfLatestToast());
        assertEquals("1", StandIn.get("easemob/dialogue/list", UserHelper.getInstance().getUserToken()).getAsJsonObject("data")
                .getAsJsonArray("list").get(0).getAsJsonObject().get("is_top").getAsString());
    }

    @Test
    public void friendsAreListedRecentFirstThenByLetter() {
        // No login here: the friends data is handed to the screen directly, so only the list's
        // ordering logic is tested.
        FindFriendsActivity friends = Robolectric.buildActivity(FindFriendsActivity.class).setup().get();
        // One recent friend, plus groups whose JSON order is B before A.
        CommonResponse<FindFriendsData> got = new Gson().fromJson("{\"code\":200,\"data\":{"
                        + "\"lately\":[{\"id\":\"9\",\"nickname\":\"Zoe\"}],"
                        + "\"group\":{\"B\":[{\"id\":\"2\",\"nickname\":\"Bo\"}],\"A\":[{\"id\":\"1\",\"nickname\":\"Al\"}]}}}",
                new TypeToken<CommonResponse<FindFriendsData>>() { }.getType());

        friends.onGetFriendsResult(got);

        RecyclerView list = friends.findViewById(R.id.common_recyclerView);
        BaseRecyclerAdapter<FindFriendsActivity.FindFriendsItemData, ?> adapter =
                (BaseRecyclerAdapter<FindFriendsActivity.FindFriendsItemData, ?>) list.getAdapter();
        // Six rows from three friends. The asserted positions are the recent friend at 1, the "A"
        // title at 2 and the "B" title at 4, which leaves one row before the recent friend and one
        // row after each title. A is therefore sorted ahead of B even though B comes first in the
        // JSON.
        assertEquals(6, adapter.getItemCount());
        assertEquals("9", adapter.getItem(1).shieldUserData.getId());
        assertEquals("A", adapter.getItem(2).title);
        assertEquals("B", adapter.getItem(4).title);
    }

    /** Taps the message centre's row and opens the screen it starts, once that screen shows the text. */
    private static <T extends Activity> T open(Activity from, int row, Class<T> screen, String shows) throws Exception {
        // Each tap is preceded by Screens.pastTheTapGuard(), as everywhere in these tests.
        Screens.pastTheTapGuard();
        from.findViewById(row).performClick();
        T opened = StandIn.follow(from, screen);
        Screens.waitFor(() -> texts(opened).contains(shows));
        assertTrue(screen.getSimpleName() + " shows " + shows, texts(opened).contains(shows));
        return opened;
    }

    /** Taps the first row of the screen's list and opens the screen it starts, once that screen shows the text. */
    private static <T extends Activity> T openFirstRow(Activity from, int listId, Class<T> screen, String shows) throws Exception {
        // Clicks the first laid-out row that has a click listener; rows without one are skipped.
        RecyclerView list = from.findViewById(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).hasOnClickListeners()) {
                list.getChildAt(i).performClick();
                break;
            }
        }
        // peekNextStartedActivity leaves the intent in the queue, so StandIn.follow can still take
        // it afterwards.
        Screens.waitFor(() -> Shadows.shadowOf(from).peekNextStartedActivity() != null);
        T opened = StandIn.follow(from, screen);
        Screens.waitFor(() -> texts(opened).contains(shows));
        assertTrue(screen.getSimpleName() + " shows " + shows, texts(opened).contains(shows));
        return opened;
    }

    /** The last letter of the dialogue between the two riders, as the stand-in holds it. */
    private static String last(String token) {
        // Any failure, such as an empty list making the index -1, returns null instead of
        // throwing.
        try {
            JsonObject data = StandIn.get("easemob/message/list?dialogue_id=1", token).getAsJsonObject("data");
            return data.getAsJsonArray("list").get(data.getAsJsonArray("list").size() - 1).getAsJsonObject().get("content").getAsString();
        } catch (Exception e) {
            return null;
        }
    }

    /** The logged-in rider's unread letters, as the stand-in counts them. */
    private static int unreadLetters() throws Exception {
        // Reads "easemob_num" from the notify counts of whichever user the token belongs to.
        return StandIn.get("user/getUserNotifyNum", UserHelper.getInstance().getUserToken()).getAsJsonObject("data").get("easemob_num").getAsInt();
    }

}
