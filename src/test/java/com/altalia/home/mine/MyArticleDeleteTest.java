/*
 * Logs in, opens MyArticleActivity and waits for its list to fill. It then taps the delete control
 * in the first row and checks that both the adapter and a direct server query report no articles.
 * myArticles uses the app's own Retrofit client with page 1, so it sees what the screen sees for
 * the current token.
 */
package com.altalia.home.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.altalia.main.R;
import com.altalia.main.Screens;
import com.altalia.main.StandInServerRunner;
import com.altalia.okhttp.OkHttpUtils;
import com.altalia.request.retrofit.ArticleDaoInter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.Map;

/** My articles: an article deleted from its row is gone from the server's list too (the delete sends a list of ids). */
@RunWith(StandInServerRunner.class)
public class MyArticleDeleteTest {

    @Test
    public void anArticleDeletedFromItsRowIsNoLongerListed() throws Exception {
        Screens.logIn("13800000001", "camper2024");
        MyArticleActivity screen = Robolectric.buildActivity(MyArticleActivity.class).setup().get();
        RecyclerView rows = screen.findViewById(R.id.common_recyclerView);
        // The adapter may arrive after setup, hence the wait; layOut then gives position 0 a view
        // holder, which findViewHolderForAdapterPosition needs.
        Screens.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        Screens.layOut(screen);
        // Exactly one article exists before the delete, so a count of 0 afterwards means that
        // article was removed.
        assertEquals(1, myArticles());

        // The delete is tapped on the row's own control, not through the adapter, so the row's
        // click wiring is tested too.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.article_delete).performClick();
        Screens.waitFor(() -> rows.getAdapter().getItemCount() == 0);

        assertEquals(0, rows.getAdapter().getItemCount());
        assertEquals(0, myArticles());
    }

    /** How many articles the server lists as the caller's, asked as the screen asks. */
    private static int myArticles() throws Exception {
        // Only page 1 is counted, built as the same map the screen sends.
        Map<String, Object> page = new HashMap<>();
        page.put("page", 1);
        return OkHttpUtils.getInstance().getRetrofit().create(ArticleDaoInter.class).getMyArticleList(page).execute().body().getData().getList().size();
    }
}
