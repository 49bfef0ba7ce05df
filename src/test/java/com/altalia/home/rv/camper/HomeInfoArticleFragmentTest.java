package com.altalia.home.rv.camper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.altalia.base.adapter.BaseRecyclerAdapter;
import com.altalia.main.R;
import com.altalia.main.StandInServerRunner;
import com.altalia.response.article.detail.ArticleDetailBean;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The article tab of a user's page lists that user's articles from the server stand-in. */
@RunWith(StandInServerRunner.class)
public class HomeInfoArticleFragmentTest {

    @Test
    public void aUsersPageListsTheUsersArticles() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeInfoArticleFragment articles = new HomeInfoArticleFragment();
        Bundle args = new Bundle();
        args.putInt("home_info_from_page", 1);
        // the query the user page's "article" tab carries
        args.putString("home_info_query", "{\"module\":\"user\",\"type\":\"article\",\"uid\":\"1\"}");
        articles.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, articles).commitNow();
        articles.getDataFirst();
        RecyclerView list = articles.getView().findViewById(R.id.recycler_view);
        for (int i = 0; i < 100 && list.getAdapter() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        BaseRecyclerAdapter<ArticleDetailBean, ?> rows = (BaseRecyclerAdapter<ArticleDetailBean, ?>) ((LRecyclerViewAdapter) list.getAdapter()).getInnerAdapter();
        assertEquals(1, rows.getItemCount());
        assertEquals("1", String.valueOf(rows.getItem(0).getId()));
    }
}
