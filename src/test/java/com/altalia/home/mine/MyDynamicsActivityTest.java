/*
 * Puts user id 2 into the local user store without logging in, opens MyDynamicsActivity, and
 * checks that its list holds one post whose author id is 2.
 */
package com.altalia.home.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.altalia.base.adapter.BaseRecyclerAdapter;
import com.altalia.db.bean.UserDbData;
import com.altalia.db.helper.UserHelper;
import com.altalia.main.R;
import com.altalia.main.StandInServerRunner;
import com.altalia.other.app.FangApp;
import com.altalia.recycler.bean.CommonInfoData;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The mine tab's "my dynamics": the logged-in user's own posts from the server stand-in. */
@RunWith(StandInServerRunner.class)
public class MyDynamicsActivityTest {

    @Test
    public void listsOnlyTheUsersOwnPosts() throws Exception {
        // Only the user id is set, and it is stored through UserHelper, which the screen reads
        // from; no login request is made.
        UserDbData user = new UserDbData();
        user.setUserId("2");
        UserHelper.getInstance().updateUserInfo((FangApp) RuntimeEnvironment.getApplication(), user);
        MyDynamicsActivity mine = Robolectric.buildActivity(MyDynamicsActivity.class).setup().get();
        RecyclerView list = mine.findViewById(R.id.recycler_view);
        // Polls up to 100 times at 50 ms, about five seconds, idling the main looper each round so
        // that posted callbacks setting the adapter can run. It stops early once an adapter
        // exists.
        for (int i = 0; i < 100 && list.getAdapter() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // The list's adapter is an LRecyclerViewAdapter wrapping a BaseRecyclerAdapter; counts
        // come from the inner one, so only data rows are counted.
        BaseRecyclerAdapter<CommonInfoData, ?> rows = (BaseRecyclerAdapter<CommonInfoData, ?>) ((LRecyclerViewAdapter) list.getAdapter()).getInnerAdapter();
        assertEquals(1, rows.getItemCount());
        // The single row's author id must be the seeded "2", showing that posts by others were
        // left out.
        assertEquals("2", rows.getItem(0).dynamicsData.getAuthor().getId());
    }
}
