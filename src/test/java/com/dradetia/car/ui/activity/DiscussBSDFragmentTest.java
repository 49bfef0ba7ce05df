/*
 * Opens a post's page for dynamics id 1, taps the reply count on its fourth comment row to bring
 * up the bottom sheet tagged "discuss", sends a reply through the sheet's input dialog, then
 * checks it three ways: the sheet's list, the server's replylist for id 1 fetched straight over
 * HTTP, and the count back on the post's page. rowText forces a layout so a row's holder exists,
 * and findEdit searches a dialog's view tree for its text field.
 */
package com.dradetia.car.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altalia.main.R;
import com.altalia.main.Screens;
import com.altalia.main.StandInServerRunner;
import com.altalia.home.rv.camper.RvDynamicsDetailsActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telnono.lib.BaseHttpConfig;
import com.telnono.lib.base.BaseBottomSheetDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The /car/discuss sheet: a comment's replies, as a post's page opens it from the comment's reply count. */
@RunWith(StandInServerRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class DiscussBSDFragmentTest {

    @Test
    public void aReplyTypedInTheSheetIsStoredAndListedUnderTheComment() throws Exception {
        Screens.logIn("13800000002", "roadtrip88");
        // the post's page, as a feed row opens it; its first comment shows "1回复"
        RvDynamicsDetailsActivity post = Robolectric.buildActivity(RvDynamicsDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RvDynamicsDetailsActivity.class).putExtra("dynamics_id", "1")).setup().get();
        RecyclerView comments = post.findViewById(R.id.common_recyclerView);
        Screens.waitFor(() -> comments.getAdapter() != null && comments.getAdapter().getItemCount() == 4);
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so the list
        // scrolls to row 3 and the page is laid out before the lookup.
        comments.scrollToPosition(3);
        Screens.layOut(post);
        TextView replies = comments.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.comment_item_reply_person_textView);
        assertEquals("1回复", replies.getText().toString());
        Screens.pastTheTapGuard();
        replies.performClick();
        Screens.settle();
        BaseBottomSheetDialog sheet = (BaseBottomSheetDialog) post.getSupportFragmentManager().findFragmentByTag("discuss");
        RecyclerView list = sheet.getDialog().findViewById(com.telnono.lib.R.id.recyclerView);
        // At least 2 rows: the two texts checked next.
        Screens.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2);
        assertEquals("太美了，这是哪个营地？", rowText(list, 0));
        assertEquals("新都桥镇上的自驾营地", rowText(list, 1));

        Screens.pastTheTapGuard();
        sheet.getDialog().findViewById(R.id.tvReply).performClick();
        // The reply button opens a separate input dialog, taken here as the latest dialog shown.
        Dialog input = ShadowDialog.getLatestDialog();
        EditText text = findEdit(input.getWindow().getDecorView());
        text.setText("在康定往西 80 公里");
        ((ViewGroup) text.getParent()).getChildAt(1).performClick();
        // Three rows once the sent reply is listed, one more than before.
        Screens.waitFor(() -> list.getAdapter().getItemCount() == 3);

        assertEquals("在康定往西 80 公里", rowText(list, 2));
        // The trailing slash is cut from BASE_URL so the path that follows is not doubled.
        JsonObject held = JsonParser.parseReader(new InputStreamReader(new URL(BaseHttpConfig.BASE_URL.replaceAll("/$", "")
                + "/community/public/comment/replylist?id=1").openStream(), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("data");
        // The server lists 2 replies while the sheet shows 3 rows: the sheet always has one row
        // more than this list.
        assertEquals(2, held.getAsJsonArray("list").size());
        // The new reply is second, under the nickname of the account logged in at the start.
        assertEquals("自驾小林", held.getAsJsonArray("list").get(1).getAsJsonObject().getAsJsonObject("user").get("nickname").getAsString());
        assertTrue(held.getAsJsonObject("detail").get("reply_num").getAsInt() == 2);
        // the sheet closed, the post's page counts it under the comment
        sheet.dismiss();
        Screens.settle();
        // Settled and laid out again so row 3 is rebound with the updated count before it is read.
        Screens.layOut(post);
        assertEquals("2回复", ((TextView) comments.findViewHolderForAdapterPosition(3).itemView
                .findViewById(R.id.comment_item_reply_person_textView)).getText().toString());
    }

    private static String rowText(RecyclerView list, int position) {
        // 1080 × 1920 px is 360 × 640 dp at the xxhdpi the class is configured with (3 px per dp);
        // laying out on every call binds the rows before a holder is looked up, and a row outside
        // that height still gives null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        return ((TextView) row.itemView.findViewById(R.id.tvContent)).getText().toString();
    }

    /**
     * Depth-first in child order; returns the first EditText met, or null when the tree has none.
     */
    private static EditText findEdit(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = findEdit(((ViewGroup) v).getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }
}
