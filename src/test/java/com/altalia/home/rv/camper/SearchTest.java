/*
 * Drives RvCampSearchActivity's search through its keyword box and its ViewPager of result tabs,
 * against the server that StandIn and StandInServerRunner provide. Each test builds the activity,
 * types words, sends the search action, waits with Screens.waitFor until an expected row text
 * shows, and then asserts on shownRows. A network failure is made by swapping the JVM-wide default
 * ProxySelector for NoRoute while one search is sent, so the swap is undone before the next step.
 * showTab picks a tab by its title, and scrollToTheEnd makes the shown list ask for its next page.
 */
package com.altalia.home.rv.camper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.altalia.db.helper.UserHelper;
import com.altalia.main.R;
import com.altalia.main.Screens;
import com.altalia.main.StandInServerRunner;
import com.altalia.user.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Job 9: search from the home feed's search bar, across its tabs; an empty search once, and one that finds nothing. */
@RunWith(StandInServerRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class SearchTest {

    /**
     * The search action is sent first with the box empty, which only raises a toast. Then one
     * keyword is searched and the tabs are walked in turn; the last tab visited is the Q&A one, so
     * the answer checks after the loop read that tab's rows.
     */
    @Test
    public void aSearchListsUsersPostsQuestionsAndDealersOnItsTabs() throws Exception {
        Intent searchBar = new Intent(RuntimeEnvironment.getApplication(), RvCampSearchActivity.class);
        RvCampSearchActivity search = Robolectric.buildActivity(RvCampSearchActivity.class, searchBar).setup().get();
        EditText words = search.findViewById(R.id.title_search_editText);
        ViewPager tabs = search.findViewById(R.id.rv_camper_search_viewPager);

        words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.settle();
        assertEquals(search.getString(R.string.keywords_is_empty_str), ShadowToast.getTextOfLatestToast());

        words.setText("房车");
        words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.waitFor(() -> shownRows(tabs).contains("C1 驾照能开多重的房车？"));
        List<String> all = shownRows(tabs);
        // Rows from several tabs are checked in one list, since shownRows reads every row under
        // the ViewPager and not only the current page.
        assertTrue(all.toString(), all.contains("房车老王") && all.contains("房车冬季防冻全攻略") && all.contains("C1 驾照能开多重的房车？"));

        // Pairs of a tab title and one row that tab must list once it is selected; the Q&A pair
        // comes last, which leaves that tab current for the checks after the loop.
        String[][] tabRows = {{"内容", "房车冬季防冻全攻略"}, {"用户", "旅居房车馆"}, {"经销商", "北京旅居房车馆"}, {"问答", "C1 驾照能开多重的房车？"}};
        for (String[] tab : tabRows) {
            // Tabs are matched by page title rather than by a fixed index; contentEquals is used
            // because getPageTitle returns a CharSequence.
            for (int i = 0; i < tabs.getAdapter().getCount(); i++) {
                if (tab[0].contentEquals(tabs.getAdapter().getPageTitle(i))) {
                    tabs.setCurrentItem(i, false);
                }
            }
            Screens.waitFor(() -> shownRows(tabs).contains(tab[1]));
            assertTrue(tab[0] + " lists " + tab[1], shownRows(tabs).contains(tab[1]));
        }
        // the Q&A tab's row shows the question's answer; searched again, its row for a question without answers shows none
        String answer = "总质量 4.5 吨以下、9 座以下的 C 型和 B 型都可以。";
        assertTrue(shownRows(tabs).toString(), shownRows(tabs).contains(answer));
        words.setText("接电");
        words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.waitFor(() -> shownRows(tabs).contains("冬天在北方营地怎么接电？"));
        // This passes only if the Q&A tab's rows are replaced by the new keyword's rows, not added
        // to them, since the earlier answer must be gone.
        assertTrue(shownRows(tabs).toString(), shownRows(tabs).contains("冬天在北方营地怎么接电？") && !shownRows(tabs).contains(answer));

        // A keyword with no hits has no row to wait for, so Screens.settle and
        // Screens.pastTheTapGuard run before the list is checked to be empty.
        words.setText("潜水艇");
        words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.settle();
        Screens.pastTheTapGuard();
        assertTrue(shownRows(tabs).toString(), shownRows(tabs).isEmpty());
    }

    /**
     * Ten questions and then eleven are created under two keywords. The waits use List.contains,
     * which matches whole row texts, so the final check for question 1 is not met by question 10
     * or 11.
     */
    @Test
    public void aNewKeywordOnTheQaTabLoadsItsNextPageAfterTheLastKeywordsPagesRanOut() throws Exception {
        Screens.logIn("13800000001", "camper2024");
        // The token of the user logged in on the line above is what the StandIn.post calls send
        // with each new question.
        String token = UserHelper.getInstance().getUserToken();
        for (int i = 1; i <= 10; i++) {
            StandIn.post("wdpost/create", "title=水箱问题" + i, token);
        }
        for (int i = 1; i <= 11; i++) {
            StandIn.post("wdpost/create", "title=电瓶问题" + i, token);
        }
        Intent searchBar = new Intent(RuntimeEnvironment.getApplication(), RvCampSearchActivity.class);
        RvCampSearchActivity search = Robolectric.buildActivity(RvCampSearchActivity.class, searchBar).setup().get();
        EditText words = search.findViewById(R.id.title_search_editText);
        ViewPager tabs = search.findViewById(R.id.rv_camper_search_viewPager);
        words.setText("水箱");
        words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.settle();
        // Only the Q&A tab is used here, so it is selected after the search and before any
        // scrolling.
        showTab(tabs, "问答");
        Screens.waitFor(() -> shownRows(tabs).contains("水箱问题10"));
        // the first keyword's ten questions fill a page; scrolled to the end, its second page is empty (the newest come first)
        scrollToTheEnd(tabs);
        Screens.settle();

        words.setText("电瓶");
        words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.waitFor(() -> shownRows(tabs).contains("电瓶问题11"));
        scrollToTheEnd(tabs);
        Screens.settle();
        // The list is scrolled, settled and scrolled again, so the idle state is reported a second
        // time once the list has laid out the new keyword's rows.
        scrollToTheEnd(tabs);
        // With the newest first and ten rows to a page, the first page shows questions 11 down to
        // 2, and question 1 appears only after a second page loads.
        Screens.waitFor(() -> shownRows(tabs).contains("电瓶问题1"));
        assertTrue(shownRows(tabs).toString(), shownRows(tabs).contains("电瓶问题1"));
    }

    @Test
    public void aSearchThatFailedOnTheNetworkIsSentAgainByItsRetryAndByTheSameKeyword() throws Exception {
        Intent searchBar = new Intent(RuntimeEnvironment.getApplication(), RvCampSearchActivity.class);
        RvCampSearchActivity search = Robolectric.buildActivity(RvCampSearchActivity.class, searchBar).setup().get();
        EditText words = search.findViewById(R.id.title_search_editText);
        ViewPager tabs = search.findViewById(R.id.rv_camper_search_viewPager);

        // The first failed search is recovered by the failure view's own retry; the second,
        // further down, by sending the same keyword again once the network is back.
        words.setText("房车");
        searchWithTheNetworkDown(words, tabs);
        Screens.pastTheTapGuard();
        failedView(tabs).performClick();
        Screens.waitFor(() -> shownRows(tabs).contains("房车老王"));
        assertTrue(shownRows(tabs).toString(), shownRows(tabs).contains("房车老王"));

        words.setText("接电");
        searchWithTheNetworkDown(words, tabs);
        // The same words as the failed search are sent again after searchWithTheNetworkDown has
        // restored the default ProxySelector.
        words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.waitFor(() -> shownRows(tabs).contains("冬天在北方营地怎么接电？"));
        assertTrue(shownRows(tabs).toString(), shownRows(tabs).contains("冬天在北方营地怎么接电？"));
    }

    @Test
    public void aQuestionSearchThatFailedOnTheNetworkIsSentAgainByItsRetry() throws Exception {
        Intent searchBar = new Intent(RuntimeEnvironment.getApplication(), RvCampSearchActivity.class);
        RvCampSearchActivity search = Robolectric.buildActivity(RvCampSearchActivity.class, searchBar).setup().get();
        EditText words = search.findViewById(R.id.title_search_editText);
        ViewPager tabs = search.findViewById(R.id.rv_camper_search_viewPager);
        words.setText("房车");
        // No search action is sent before the wait below, so the rows it waits for come from
        // showing the Q&A tab with the words already typed.
        showTab(tabs, "问答");
        Screens.waitFor(() -> shownRows(tabs).contains("C1 驾照能开多重的房车？"));

        words.setText("接电");
        searchWithTheNetworkDown(words, tabs);
        Screens.pastTheTapGuard();
        failedView(tabs).performClick();
        Screens.waitFor(() -> shownRows(tabs).contains("冬天在北方营地怎么接电？"));
        assertTrue(shownRows(tabs).toString(), shownRows(tabs).contains("冬天在北方营地怎么接电？"));
    }

    /** Searches the typed keyword while every request goes to a proxy nobody listens on, until the failure view shows. */
    private static void searchWithTheNetworkDown(EditText words, View tabs) throws InterruptedException {
        // The current default is kept so the finally block can put it back.
        // ProxySelector.setDefault is JVM-wide, and leaving NoRoute in place would fail every
        // later request, including the retry the caller sends next.
        ProxySelector direct = ProxySelector.getDefault();
        ProxySelector.setDefault(new NoRoute());
        try {
            words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            // Only connections that consult the default ProxySelector are sent to NoRoute.
            Screens.waitFor(() -> failedView(tabs) != null && failedView(tabs).isShown());
        } finally {
            ProxySelector.setDefault(direct);
        }
        // This is checked after the finally block, so a failed assertion never leaves NoRoute
        // installed; no row from an earlier result may remain shown.
        assertTrue(failedView(tabs) != null && failedView(tabs).isShown());
        assertTrue(shownRows(tabs).toString(), shownRows(tabs).isEmpty());
    }

    /** The search tab's failure view, once shown. */
    private static View failedView(View tabs) {
        // findViewById searches the whole ViewPager, so this finds the failure view of whichever
        // tab has one, or null if none has been inflated.
        return tabs.findViewById(R.id.loading_failed_main_layout);
    }

    /** Sends every request to a proxy nobody listens on, as if the network were down. */
    private static final class NoRoute extends ProxySelector {
        /**
         * Every URI gets the same single HTTP proxy on the loopback address, so each connection
         * fails locally instead of reaching the server.
         */
        @Override
        public List<Proxy> select(URI uri) {
            return Collections.singletonList(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", 9)));
        }

        /**
         * Left empty, so a failed connection is reported nowhere and the caller's request simply
         * fails.
         */
        @Override
        public void connectFailed(URI uri, SocketAddress address, IOException e) {
        }
    }

    /** Scrolls the shown list of the search tab to its last row and lets it ask for the next page. */
    private static void showTab(ViewPager tabs, String title) {
        // Selects, without animation, the page whose title equals the given one. If no title
        // matches, nothing changes; if several match, the last one wins.
        for (int i = 0; i < tabs.getAdapter().getCount(); i++) {
            if (title.contentEquals(tabs.getAdapter().getPageTitle(i))) {
                tabs.setCurrentItem(i, false);
            }
        }
    }

    /**
     * Jumps the first list from Screens.shownLists to its last row, then calls the list's
     * idle-state hook directly, because scrollToPosition moves the list without any scroll state
     * change. With an empty adapter, the position passed is -1.
     */
    private static void scrollToTheEnd(View tabs) throws InterruptedException {
        RecyclerView list = Screens.shownLists(tabs).get(0);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Screens.settle();
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }

    /** The texts of the rows of the search tab on screen. */
    private static List<String> shownRows(View view) {
        List<String> texts = Screens.shownRows(view);
        // Rows with no text are dropped. removeIf changes the list in place, so Screens.shownRows
        // must return a list that can be changed.
        texts.removeIf(String::isEmpty);
        return texts;
    }
}
