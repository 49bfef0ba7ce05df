package com.altalia.home.rv.camper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.altalia.circle.activity.CircleDetailActivity;
import com.altalia.db.helper.HomeCacheDbHelper;
import com.altalia.db.helper.UserHelper;
import com.altalia.main.MainActivity;
import com.altalia.main.R;
import com.altalia.main.Screens;
import com.altalia.main.StandInServerRunner;
import com.altalia.other.app.FangApp;
import com.altalia.other.app.StandardInitUtils;
import com.altalia.other.business.usedCar.usedcarMain.view.UsedcarMainActivity;
import com.altalia.other.web.FangWebView;
import com.altalia.user.StandIn;
import com.altalia.viewholder.RecommendViewHolder;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Job 6: the home feed's tabs, each listing the stand-in's rows (the recommend tab's strips, the circle tab's hot circles open their circle); the dynamics tab refreshes and loads more. */
@RunWith(StandInServerRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class HomeFeedTest {

    @Test
    public void eachHomeTabShowsItsRowsAndTheDynamicsTabRefreshesAndLoadsMore() throws Exception {
        StandardInitUtils.getInstance().clickAgreeInit(RuntimeEnvironment.getApplication());
        Screens.logIn("13800000001", "camper2024");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager tabs = main.findViewById(R.id.rv_camper_viewPager);
        Screens.waitFor(() -> tabs.getAdapter() != null);

        Map<String, String> firstRowOfTab = new LinkedHashMap<>();
        firstRowOfTab.put("推荐", "川藏线 20 天图集");
        firstRowOfTab.put("关注", "稻城营地的清晨");
        firstRowOfTab.put("房车家族", "稻城营地的清晨");
        firstRowOfTab.put("视频", "宇通 B530 实拍：小巧也能住两人");
        firstRowOfTab.put("动态", "稻城营地的清晨");
        firstRowOfTab.put("问答", "冬天在北方营地怎么接电？");
        firstRowOfTab.put("文章", "房车冬季防冻全攻略");
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getAdapter().getCount(); i++) {
            titles.add(String.valueOf(tabs.getAdapter().getPageTitle(i)));
        }
        assertEquals(new ArrayList<>(firstRowOfTab.keySet()), titles);
        for (Map.Entry<String, String> tab : firstRowOfTab.entrySet()) {
            tabs.setCurrentItem(titles.indexOf(tab.getKey()), false);
            Screens.waitFor(() -> Screens.texts(shownList(main)).contains(tab.getValue()));
            assertTrue(tab.getKey() + " shows " + tab.getValue(), Screens.texts(shownList(main)).contains(tab.getValue()));
        }
        // the recommend tab's strips: the feed's ad, the recommended brands and the used cars on sale, whose "more" opens their list
        tabs.setCurrentItem(titles.indexOf("推荐"), false);
        Screens.waitFor(() -> Screens.texts(shownList(main)).contains("川藏线 20 天图集"));
        RecyclerView recommend = shownList(main);
        Screens.pastTheTapGuard();
        List<View> strips = strips(recommend);
        assertEquals(3, strips.size());
        // a news row shows its one line of author, comments and time, no bar of counts
        assertEquals(List.of("川藏线 20 天图集", "3张图", "自驾小林   0评论    2026-12-06 12:00:00"), row(recommend, "川藏线 20 天图集"));
        strips.get(0).findViewById(R.id.iv_big_picture).performClick();
        assertTrue(shadowOf(main).getNextStartedActivity().getStringExtra(FangWebView.LOAD_URL).endsWith("/static/ad3.html"));
        Screens.pastTheTapGuard();
        strips = strips(recommend);
        assertTrue(strips.get(0).findViewById(R.id.iv_big_picture).isShown());
        assertEquals(List.of(), Screens.texts(strips.get(0)));
        // each strip shows only its own items, side by side on the phone's width
        assertEquals(List.of("览众", "宇通"), Screens.texts(strips.get(1)));
        assertEquals(List.of("2023款 宇通 B530 自用", "八成新", "24.5万", "2024款 览众 C7 准新车", "九成新", "36.8万", "更多二手车"), Screens.texts(strips.get(2)));
        for (int id : new int[] {R.id.rcy_recyclerView, R.id.rcy_second_recyclerView}) {
            RecyclerView strip = strips.get(id == R.id.rcy_recyclerView ? 1 : 2).findViewById(id);
            assertTrue(strip.getChildCount() == 2 && strip.getChildAt(1).getLeft() >= strip.getChildAt(0).getRight() && strip.getChildAt(1).getRight() <= 1080);
        }
        strips.get(2).findViewById(R.id.tv_look_more).performClick();
        assertEquals(UsedcarMainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        tabs.setCurrentItem(titles.indexOf("房车家族"), false);
        Screens.waitFor(() -> Screens.texts(shownList(main)).contains("稻城营地的清晨"));
        ViewPager circleTabs = (ViewPager) shown(tabs, R.id.view_pager);
        assertEquals("最新 精华 热门", circleTabs.getAdapter().getPageTitle(0) + " " + circleTabs.getAdapter().getPageTitle(1)
                + " " + circleTabs.getAdapter().getPageTitle(2));
        Screens.pastTheTapGuard();
        shown(tabs, R.id.home_hot_circle_item_main_layout).performClick();
        Intent hotCircle = shadowOf(main).getNextStartedActivity();
        assertEquals(CircleDetailActivity.class.getName(), hotCircle.getComponent().getClassName());
        assertEquals("1", hotCircle.getStringExtra("circle_id_extra"));

        // ten more posts than a page: a pull shows the newest, a scroll to the end brings the rest
        String day10 = null;
        for (int i = 1; i <= 10; i++) {
            day10 = StandIn.post("post/create", "content=Day " + i + " on the road", UserHelper.getInstance().getUserToken()).get("data").getAsString();
        }
        tabs.setCurrentItem(titles.indexOf("动态"), false);
        Screens.waitFor(() -> Screens.texts(shownList(main)).contains("稻城营地的清晨"));
        LRecyclerView dynamics = (LRecyclerView) shownList(main);
        dynamics.refresh();
        Screens.waitFor(() -> Screens.texts(dynamics).contains("Day 10 on the road"));
        assertTrue(Screens.texts(dynamics).contains("Day 10 on the road"));
        assertEquals(10 + 2, dynamics.getAdapter().getItemCount());

        dynamics.scrollToPosition(dynamics.getAdapter().getItemCount() - 1);
        Screens.settle();
        dynamics.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        Screens.waitFor(() -> Screens.texts(dynamics).contains("今天到了新都桥，晚霞太美了 #房车过冬指南#"));
        assertEquals(13 + 2, dynamics.getAdapter().getItemCount());
        // a post row shows its counts once (reads, comments, likes), in its bottom bar
        assertEquals(List.of("自驾小林", "2026-12-03 09:05:00", "第一次开 C 型车上高速，侧风有点吓人，大家有什么经验？", "88", "1", "赞"),
                row(dynamics, "第一次开 C 型车上高速，侧风有点吓人，大家有什么经验？"));

        // a second pull shows the first page once, not below the rows already shown
        dynamics.refresh();
        Screens.waitFor(() -> dynamics.getAdapter().getItemCount() != 13 + 2);
        Screens.settle();
        assertEquals(10 + 2, dynamics.getAdapter().getItemCount());

        // a row's like is counted, then taken back by a second tap
        String post = "Day 10 on the road";
        String id = day10;
        Screens.pastTheTapGuard();
        Screens.tap(rowView(dynamics, post).findViewById(R.id.bottom_thumbs_view));
        Screens.pastTheTapGuard();
        Screens.waitFor(() -> StandIn.postLikes(id) == 1 && "1".equals(Screens.likesShown(rowView(dynamics, post)))
                && rowView(dynamics, post).findViewById(R.id.bottom_thumbs_view).isEnabled());
        assertEquals("1", Screens.likesShown(rowView(dynamics, post)));
        Screens.tap(rowView(dynamics, post).findViewById(R.id.bottom_thumbs_view));
        Screens.pastTheTapGuard();
        Screens.waitFor(() -> StandIn.postLikes(id) == 0);
        assertEquals(0, StandIn.postLikes(id));
    }

    @Test
    public void theFollowAndSecondHandTabsEachReadBackTheirOwnCache() {
        FangApp app = (FangApp) RuntimeEnvironment.getApplication();
        HomeCacheDbHelper cache = HomeCacheDbHelper.getInstance();
        cache.putTypeCache(app, "follow", "[\"稻城营地的清晨\"]");
        cache.putTypeCache(app, "secondHand", "[\"上汽大通 RV80\"]");
        // read back from the database, as the next start does
        cache.initHomeCacheData(app);
        assertEquals("[\"稻城营地的清晨\"]", cache.getTypeCache("follow"));
        assertEquals("[\"上汽大通 RV80\"]", cache.getTypeCache("secondHand"));
    }

    /** The row of a list that shows this text, the list laid out tall enough to bind its rows. */
    private static View rowView(RecyclerView list, String text) {
        strips(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Screens.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The texts shown in the row of a list that shows this text (blank ones left out), the list laid out tall enough to bind its rows. */
    private static List<String> row(RecyclerView list, String text) {
        strips(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = new ArrayList<>(Screens.texts(list.getChildAt(i)));
            texts.removeIf(String::isEmpty);
            if (texts.contains(text)) {
                return texts;
            }
        }
        return null;
    }

    /** The rows of the recommend strips (RecommendViewHolder), the list laid out tall enough to bind them and their own lists. */
    private static List<View> strips(RecyclerView list) {
        for (int pass = 0; pass < 2; pass++) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 20000);
        }
        List<View> strips = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildViewHolder(list.getChildAt(i)) instanceof RecommendViewHolder) {
                strips.add(list.getChildAt(i));
            }
        }
        return strips;
    }

    /** The view of this id that is on the phone's screen. */
    private static View shown(View view, int id) {
        if (view.getId() == id && view.isShown() && view.getGlobalVisibleRect(new android.graphics.Rect())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shown(((ViewGroup) view).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The list of the home tab on screen. */
    private static RecyclerView shownList(MainActivity main) {
        List<RecyclerView> found = Screens.shownLists(main.findViewById(R.id.rv_camper_viewPager));
        found.removeIf(list -> list.getAdapter() == null || list.getAdapter().getItemCount() == 0);
        return found.isEmpty() ? null : found.get(found.size() - 1);
    }

}
