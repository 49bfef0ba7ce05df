package com.dradetia.car.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.altalia.main.R;
import com.altalia.main.Screens;
import com.altalia.main.StandInServerRunner;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telnono.lib.BaseHttpConfig;
import com.telnono.lib.base.BaseBottomSheetDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The /car/discuss sheet: a comment's replies, as the content detail screens open it. */
@RunWith(StandInServerRunner.class)
public class DiscussBSDFragmentTest {

    @Test
    public void aReplyTypedInTheSheetIsStoredAndListedUnderTheComment() throws Exception {
        Screens.logIn("13800000002", "roadtrip88");
        org.robolectric.android.controller.ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity host = controller.setup().get();
        // as RvDynamicsDetailsActivity opens the thread of the post's first comment
        BaseBottomSheetDialog sheet = (BaseBottomSheetDialog) ARouter.getInstance().build("/car/discuss").withString("id", "1").navigation();
        sheet.show(host.getSupportFragmentManager(), "discuss");
        Screens.settle();
        RecyclerView list = sheet.getDialog().findViewById(com.telnono.lib.R.id.recyclerView);
        Screens.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2);
        assertEquals("太美了，这是哪个营地？", rowText(list, 0));
        assertEquals("新都桥镇上的自驾营地", rowText(list, 1));

        Screens.pastTheTapGuard();
        sheet.getDialog().findViewById(R.id.tvReply).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        EditText text = findEdit(input.getWindow().getDecorView());
        text.setText("在康定往西 80 公里");
        ((ViewGroup) text.getParent()).getChildAt(1).performClick();
        Screens.waitFor(() -> list.getAdapter().getItemCount() == 3);

        assertEquals("在康定往西 80 公里", rowText(list, 2));
        JsonObject held = JsonParser.parseReader(new InputStreamReader(new URL(BaseHttpConfig.BASE_URL.replaceAll("/$", "")
                + "/community/public/comment/replylist?id=1").openStream(), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("data");
        assertEquals(2, held.getAsJsonArray("list").size());
        assertEquals("自驾小林", held.getAsJsonArray("list").get(1).getAsJsonObject().getAsJsonObject("user").get("nickname").getAsString());
        assertTrue(held.getAsJsonObject("detail").get("reply_num").getAsInt() == 2);
    }

    private static String rowText(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        return ((TextView) row.itemView.findViewById(R.id.tvContent)).getText().toString();
    }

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
