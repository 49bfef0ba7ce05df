package com.altalia.home.qa;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.altalia.main.R;
import com.altalia.main.StandInServerRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The question tab of the home feed lists the questions the server stand-in holds. */
@RunWith(StandInServerRunner.class)
public class QaFragmentTest {

    @Test
    public void theHomeTabListsTheServersQuestions() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        QaFragment qa = new QaFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, qa).commitNow();
        RecyclerView list = qa.getView().findViewById(R.id.common_recyclerView);
        for (int i = 0; i < 100 && list.getAdapter() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(2, list.getAdapter().getItemCount());
    }
}
