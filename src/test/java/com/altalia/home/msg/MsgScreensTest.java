package com.altalia.home.msg;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altalia.base.adapter.BaseRecyclerAdapter;
import com.altalia.base.response.CommonResponse;
import com.altalia.main.R;
import com.altalia.other.app.FangApp;
import com.altalia.response.bean.FindFriendsData;
import com.altalia.response.bean.MsgNumData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The message centre the main screen opens, and the friend list of the private letters. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FangApp.class)
public class MsgScreensTest {

    @Test
    public void messageCentreShowsTheCountsAndOpensThePrivateLetters() {
        MsgActivity msg = Robolectric.buildActivity(MsgActivity.class).setup().get();
        CommonResponse<MsgNumData> counts = new Gson().fromJson(
                "{\"code\":200,\"data\":{\"comment_num\":120,\"credit_num\":0,\"notify_num\":0,\"easemob_num\":3}}",
                new TypeToken<CommonResponse<MsgNumData>>() { }.getType());

        msg.onGetMsgNumResult(counts);

        assertEquals("99+", ((TextView) msg.findViewById(R.id.msg_comment_num_textView)).getText().toString());
        assertEquals(View.GONE, msg.findViewById(R.id.msg_notice_num_textView).getVisibility());
        assertEquals("3", ((TextView) msg.findViewById(R.id.msg_private_letter_num_textView)).getText().toString());

        shadowOf(Looper.getMainLooper()).idle();
        msg.findViewById(R.id.msg_private_letter_main_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MsgPrivateLetterActivity.class.getName(),
                shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void friendsAreListedRecentFirstThenByLetter() {
        FindFriendsActivity friends = Robolectric.buildActivity(FindFriendsActivity.class).setup().get();
        CommonResponse<FindFriendsData> got = new Gson().fromJson("{\"code\":200,\"data\":{"
                        + "\"lately\":[{\"id\":\"9\",\"nickname\":\"Zoe\"}],"
                        + "\"group\":{\"B\":[{\"id\":\"2\",\"nickname\":\"Bo\"}],\"A\":[{\"id\":\"1\",\"nickname\":\"Al\"}]}}}",
                new TypeToken<CommonResponse<FindFriendsData>>() { }.getType());

        friends.onGetFriendsResult(got);

        RecyclerView list = friends.findViewById(R.id.common_recyclerView);
        BaseRecyclerAdapter<FindFriendsActivity.FindFriendsItemData, ?> adapter =
                (BaseRecyclerAdapter<FindFriendsActivity.FindFriendsItemData, ?>) list.getAdapter();
        assertEquals(6, adapter.getItemCount());
        assertEquals("9", adapter.getItem(1).shieldUserData.getId());
        assertEquals("A", adapter.getItem(2).title);
        assertEquals("B", adapter.getItem(4).title);
    }
}
