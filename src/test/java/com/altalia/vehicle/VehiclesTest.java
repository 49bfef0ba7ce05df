/*
 * Runs the vehicles tab and the screens it opens against the server the runner starts, and holds
 * the helpers that VehicleDealersTest also uses. open builds a screen while holdAnswers keeps the
 * server's handlers blocked on the store's lock, so answers land after the first layout. tap
 * clicks past the tap guard, settles and returns the intent the click started. texts, scrolled,
 * scrollTo, row and clickable look for what is shown in the visible view tree, laid out at 1080 by
 * 1920 pixels. waitFor conditions put layOut first, which always returns true, so each check reads
 * a freshly laid-out screen.
 */
package com.altalia.vehicle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.altalia.main.MainActivity;
import com.altalia.main.R;
import com.altalia.main.Screens;
import com.altalia.main.StandInServerRunner;
import com.altalia.other.app.StandardInitUtils;
import com.altalia.other.business.video.vehicleVideo.view.VehicleVideoActivity;
import com.altalia.vehicle.activity.VehicleBrandDetailActivity;
import com.altalia.vehicle.activity.VehicleBrandFiltrateActivity;
import com.altalia.vehicle.activity.VehicleBrandInfoInfoDetailActivity;
import com.altalia.vehicle.activity.VehicleImageActivity;
import com.altalia.vehicle.activity.VehicleModeDetailActivity;
import com.altalia.vehicle.activity.VehicleSeriesDetailActivity;
import com.altalia.vehicle.activity.VehicleConditionActivity;
import com.altalia.vehicle.activity.VehicleFiltrateConfigActivity;
import com.altalia.vehicle.activity.VehicleTypeHomeFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Job 18: the vehicles tab, its brand filter with two brands, a brand, a series, a model (shared), its config and images. */
@RunWith(StandInServerRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class VehiclesTest {

    /**
     * Starts at the main screen and browses the vehicles tab. It covers the brand filter with two
     * brands ticked, a brand and its introduction, series 1 and one of its models (entries,
     * circle, share, images), the config filter, and model 3's videos.
     */
    @Test
    public void aPersonBrowsesTheVehiclesTab() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StandardInitUtils.getInstance().clickAgreeInit(app);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.settle();
        main.findViewById(R.id.main_limo_news_radioButton).performClick();
        // Settling after the radio button lets the vehicles fragment create its view before
        // tabView looks for it; tabView returns null otherwise.
        Screens.settle();
        View tab = tabView(main);
        RecyclerView home = tab.findViewById(R.id.recycler_view);
        Screens.waitFor(() -> layOut(tab) && texts(home).contains("C7"));
        List<String> tabRows = scrolled(tab, home);
        // scrolled reads every row, so rows below the first screenful are checked too.
        assertTrue(tabRows.toString(), tabRows.containsAll(List.of("2027款 C7 标准版", "DETHLEFFS德发", "LANZHONG览众", "YUTONG宇通")));

        // the brand filter: two brands ticked, their models listed
        Intent pick = tap(main, home.findViewWithTag("vehicle_filtrate_brand_activity"));
        // pick is the intent the tab started; the filter's result is later routed back to main
        // under it.
        VehicleBrandFiltrateActivity filter = open(VehicleBrandFiltrateActivity.class, pick);
        RecyclerView brands = filter.findViewById(R.id.brand_recycler_view);
        Screens.waitFor(() -> layOut(filter) && texts(brands).contains("DETHLEFFS德发"));
        tap(filter, scrollTo(filter.getWindow().getDecorView(), brands, "DETHLEFFS德发"));
        tap(filter, scrollTo(filter.getWindow().getDecorView(), brands, "LANZHONG览众"));
        TextView count = filter.findViewById(R.id.vehicle_brand_filtrate_number_view);
        // The count reads 查看… only once the server's count has come; the two ticked brands give 3
        // models.
        Screens.waitFor(() -> count.getText().toString().startsWith("查看"));
        assertEquals(filter.getString(R.string.vehicle_filtrate_num_str, 3), count.getText().toString());
        tap(filter, count);
        // Robolectric does not deliver an activity result by itself. So the filter's code and
        // intent are handed to main for the pick request, and the list screen main then starts is
        // read from the application's queue.
        shadowOf(main).receiveResult(pick, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        Intent listed = shadowOf(app).getNextStartedActivity();
        VehicleConditionActivity models = open(VehicleConditionActivity.class, listed);
        RecyclerView found = models.findViewById(R.id.recycler_view);
        Screens.waitFor(() -> layOut(models) && texts(found).contains("2027款 C7 标准版"));
        List<String> foundRows = scrolled(models.getWindow().getDecorView(), found);
        assertTrue(foundRows.toString(), foundRows.containsAll(List.of("2027款 C7 标准版", "2027款 C7 锂电版", "Camper 470 EU")));
        // A model outside the ticked brands must not be listed.
        assertFalse(foundRows.contains("2026款 B530 舒适版"));

        // a brand: its page, its models on sale, its introduction
        VehicleBrandDetailActivity brand = open(VehicleBrandDetailActivity.class, tap(main, scrollTo(tab, home, "LANZHONG览众")));
        RecyclerView onSale = brand.findViewById(R.id.rv_car_list);
        Screens.waitFor(() -> layOut(brand) && texts(brand.getWindow().getDecorView()).contains("2027款 C7 标准版"));
        assertTrue(texts(brand.getWindow().getDecorView()).containsAll(List.of("LANZHONG览众", "国产房车品牌", "2027款 C7 锂电版")));
        VehicleBrandInfoInfoDetailActivity about = open(VehicleBrandInfoInfoDetailActivity.class,
                tap(brand, brand.findViewById(R.id.vehicle_brand_introduce_content)));
        assertTrue(texts(about.getWindow().getDecorView()).containsAll(List.of("国产房车品牌", "北京旅居房车馆")));

        // a series, as a search result opens it; a model of it, the model's config and images
        VehicleSeriesDetailActivity series = open(VehicleSeriesDetailActivity.class,
                new Intent(app, VehicleSeriesDetailActivity.class).putExtra("series_id", "1"));
        RecyclerView seriesModels = series.findViewById(R.id.vehicle_series_mode_recycler_view);
        // The comment box's hint comes from the layout, so it is checked before the series' answer
        // is awaited.
        assertEquals(series.getString(R.string.comment_hint_str), String.valueOf(((TextView) series.findViewById(R.id.vehicle_series_comment_editText)).getHint()));  // the comment box its comment button opens
        Screens.waitFor(() -> layOut(series) && texts(seriesModels).contains("2027款 C7 锂电版"));
        assertTrue(texts(series.getWindow().getDecorView()).containsAll(List.of("C7", "¥45.8 - 52.8", "2027款 C7 标准版")));
        // indexOfSubList needs the price and its unit to be adjacent texts in tree order, that is,
        // the unit directly after the price.
        assertTrue(Collections.indexOfSubList(texts(series.getWindow().getDecorView()), List.of("¥45.8 - 52.8", "万")) >= 0);  // its unit after it
        VehicleModeDetailActivity model = open(VehicleModeDetailActivity.class, tap(series, row(series, seriesModels, "2027款 C7 锂电版")));
        Screens.waitFor(() -> layOut(model) && texts(model.getWindow().getDecorView()).contains("5990"));
        assertTrue(texts(model.getWindow().getDecorView()).containsAll(List.of("2027款 C7 锂电版", "车长", "5990", "北京旅居房车馆")));
        List<String> entries = texts(model.findViewById(R.id.vfb_layout));  // its four entries, each under its caption
        assertTrue(entries.toString(), entries.containsAll(List.of("参数配置", "视频看车", "口碑", "圈子")));
        // tap returns the started intent, so its extra names the circle the entry opens.
        assertEquals("3", tap(model, model.findViewById(R.id.ll_quan)).getStringExtra("circle_id_extra"));  // its brand's circle
        tap(model, model.findViewById(R.id.share_image));  // shared by its link
        // The share sheet is the latest dialog; clickable climbs from its copy-link text to the
        // view that takes the tap.
        tap(model, clickable(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "复制链接"));
        ClipboardManager clipboard = (ClipboardManager) model.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith("/share/rv/2"));
        VehicleImageActivity images = open(VehicleImageActivity.class, tap(model, model.findViewById(R.id.vehicle_mode_poster_imageView)));
        RecyclerView pictures = images.findViewById(R.id.image_recycler_view);
        // Waits until at least one picture row exists, since the first one is tapped next.
        Screens.waitFor(() -> layOut(images) && pictures.getChildCount() > 0);
        assertTrue(texts(images.getWindow().getDecorView()).containsAll(List.of("外观", "1张图")));
        tap(images, pictures.getChildAt(0));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());  // the picture opens in the viewer

        // the config filter: a level ticked, its models listed
        home.scrollToPosition(0);
        // The list was scrolled back to the top first, so the config entry is attached again;
        // findViewWithTag only finds views in the tree, and layOut lays the tab out before that.
        Intent configure = tap(main, layOut(tab) ? home.findViewWithTag("vehicle_filtrate_config_activity") : null);
        VehicleFiltrateConfigActivity config = open(VehicleFiltrateConfigActivity.class, configure);
        RecyclerView conditions = config.findViewById(R.id.vehicle_config_recycler_view);
        Screens.waitFor(() -> layOut(config) && texts(conditions).contains("拖挂式A型"));
        List<String> sections = scrolled(config.getWindow().getDecorView(), conditions);
        assertTrue(sections.toString(), sections.containsAll(List.of("价格", "级别", "燃料", "乘坐人数")));  // its sections' headings
        tap(config, clickable(conditions, "拖挂式A型"));
        TextView shown = config.findViewById(R.id.vehicle_config_filtrate_number_view);
        Screens.waitFor(() -> shown.getText().toString().startsWith("查看"));
        // The count is formatted with 1: a single model has the ticked level.
        assertEquals(config.getString(R.string.vehicle_filtrate_num_str, 1), shown.getText().toString());
        tap(config, shown);
        shadowOf(main).receiveResult(configure, shadowOf(config).getResultCode(), shadowOf(config).getResultIntent());
        VehicleConditionActivity trailers = open(VehicleConditionActivity.class, shadowOf(app).getNextStartedActivity());
        RecyclerView trailerList = trailers.findViewById(R.id.recycler_view);
        Screens.waitFor(() -> layOut(trailers) && texts(trailerList).contains("Camper 470 EU"));
        List<String> trailerRows = scrolled(trailers.getWindow().getDecorView(), trailerList);
        assertTrue(trailerRows.contains("Camper 470 EU"));
        assertFalse(trailerRows.toString(), trailerRows.contains("2027款 C7 标准版"));

        // a model with a video, as a search result opens it: its 视频看车 entry counts the videos its list shows
        VehicleModeDetailActivity b530 = open(VehicleModeDetailActivity.class, new Intent(app, VehicleModeDetailActivity.class).putExtra("mode_id", "3"));
        // Model 3 is opened directly; its video entry's text is set only once its answer has come,
        // hence the wait for a non-empty text.
        TextView kanche = b530.findViewById(R.id.tv_video_kanche);
        Screens.waitFor(() -> kanche.getText().length() > 0);
        VehicleVideoActivity videos = open(VehicleVideoActivity.class, tap(b530, b530.findViewById(R.id.ll_video)));
        RecyclerView videoList = videos.findViewById(R.id.rv_order_list);
        Screens.waitFor(() -> layOut(videos) && texts(videoList).contains("宇通 B530 实拍：小巧也能住两人"));
        // The label must be the video list's item count followed by 条; for example, 2 videos give
        // "2条".
        assertEquals(((BaseQuickAdapter<?, ?>) videoList.getAdapter()).getData().size() + "条", kanche.getText().toString());
    }

    /**
     * Opens the image screen with the extras the model's poster passes and taps the first picture.
     * The viewer dialog must show 外观, and after a tap on that text it must still show it and stay
     * open.
     */
    @Test
    public void aPictureShowsItsShortDescriptionAndATapOnItLeavesIt() throws Exception {
        VehicleImageActivity images = open(VehicleImageActivity.class, new Intent(RuntimeEnvironment.getApplication(), VehicleImageActivity.class)
                .putExtra("id", "2").putExtra("series_id", "1").putExtra("type", false));  // as the model page's poster opens it
        RecyclerView pictures = images.findViewById(R.id.image_recycler_view);
        Screens.waitFor(() -> layOut(images) && pictures.getChildCount() > 0);
        tap(images, pictures.getChildAt(0));
        TextView description = ShadowDialog.getLatestDialog().findViewById(R.id.vehicle_desc_textView);
        assertEquals("外观", description.getText().toString());
        tap(images, description);
        assertEquals("外观", description.getText().toString());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** The view showing this text, or the nearest parent that takes a tap. */
    static View clickable(View root, String text) {
        // findViewsWithText takes an ArrayList; found is one, so the cast through List<?>
        // succeeds.
        List<View> found = new ArrayList<>();
        root.findViewsWithText((ArrayList<View>) (List<?>) found, text, View.FIND_VIEWS_WITH_TEXT);
        // On a miss, the failure lists every text the root shows.
        if (found.isEmpty()) {
            throw new AssertionError("nothing shows " + text + " in " + texts(root));
        }
        View view = found.get(0);
        // Climbs until a view has a click listener; with none up the tree, it stops at the topmost
        // View ancestor, whose parent is not a View.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        return view;
    }

    static View tabView(MainActivity main) {
        // Returns the vehicles fragment's view, or null when the fragment manager holds no such
        // fragment.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof VehicleTypeHomeFragment) {
                return f.getView();
            }
        }
        return null;
    }

    /** Taps a view as a person does (past the screens' guard against a second tap) and reads the screen it started. */
    static Intent tap(Activity on, View view) throws Exception {
        // The guard wait comes first so the click is taken; settle then runs what the click posted
        // before the started intent is read.
        Screens.pastTheTapGuard();
        view.performClick();
        Screens.settle();
        Intent next = shadowOf(on).getNextStartedActivity();
        // A screen started through the application context is queued on the application rather
        // than the activity, so that queue is read when the activity has none; null when neither
        // started anything.
        return next != null ? next : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Opens a screen with the intent its caller started; the stand-in answers once it has been laid out, as on a phone. */
    static <T extends Activity> T open(Class<T> screen, Intent intent) throws Exception {
        // The intent must target the screen asked for, so a tap that opened something else fails
        // here.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T opened;
        // Answers are held through setup and the first layout, then released; settle lets them
        // arrive and be shown before the screen is returned.
        try (AutoCloseable held = holdAnswers()) {
            opened = Robolectric.buildActivity(screen, intent).setup().get();
            Screens.layOut(opened);
        }
        Screens.settle();
        return opened;
    }

    /**
     * Holds the stand-in's answers (its handlers take the store's lock) until a screen has had its first
     * frame, as on a phone, where the answer comes after it: a screen that adds its pager's pages when the
     * answer comes hands them their rows only once the pager has been laid out.
     */
    static AutoCloseable holdAnswers() throws Exception {
        // Reaches the runner's static server through the system class loader and reflection, the
        // same way StandIn.table does.
        Class<?> runner = ClassLoader.getSystemClassLoader().loadClass(StandInServerRunner.class.getName());
        Field field = runner.getDeclaredField("server");
        field.setAccessible(true);
        Object server = field.get(null);
        Object store = server.getClass().getMethod("store").invoke(server);
        CountDownLatch held = new CountDownLatch(1);
        CountDownLatch release = new CountDownLatch(1);
        // The holder thread takes the store's monitor, which the server's handlers need. It keeps
        // the monitor until release or for at most 5 seconds, after which the answers go on by
        // themselves.
        Thread holder = new Thread(() -> {
            synchronized (store) {
                held.countDown();
                try {
                    release.await(5, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    // Keeps the interrupt flag set so the thread can still see it; the lock is
                    // released either way.
                    Thread.currentThread().interrupt();
                }
            }
        });
        holder.start();
        // Waiting on held means the lock is taken before this returns, so no answer slips in
        // before the screen is built.
        held.await();
        // Closing releases the holder and joins it, so the lock is free by the time close returns.
        return () -> {
            release.countDown();
            holder.join();
        };
    }

    /**
     * Always returns true, so it can sit inside && conditions and lay the screen out before the
     * rest is evaluated.
     */
    static boolean layOut(Activity activity) {
        Screens.layOut(activity);
        return true;
    }

    static boolean layOut(View view) {
        // 1080 by 1920 pixels is the configured w360dp-h640dp at xxhdpi, three pixels per dp:
        // 360×3 and 640×3.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        return true;
    }

    /** The texts of every row of a list, scrolling it through as a person does. */
    static List<String> scrolled(View screen, RecyclerView list) {
        List<String> out = new ArrayList<>();
        // Each position is scrolled to and laid out so its holder gets bound; a position still
        // unbound gives null and adds nothing. Afterwards the list goes back to the top so later
        // lookups start there.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            layOut(screen);
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            if (row != null) {
                out.addAll(texts(row.itemView));
            }
        }
        list.scrollToPosition(0);
        layOut(screen);
        return out;
    }

    /** Scrolls a list to the row that shows this text, as a person does, and answers the row. */
    static View scrollTo(View screen, RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            layOut(screen);
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            // Matching is on a whole text (List.contains), not part of one; the first matching row
            // from the top wins.
            if (row != null && texts(row.itemView).contains(text)) {
                return row.itemView;
            }
        }
        // On a miss, the failure lists every row's texts, read by scrolling through the whole
        // list.
        throw new AssertionError("no row shows " + text + " in " + scrolled(screen, list));
    }

    /** The row of a list that shows this text. */
    static View row(Activity screen, RecyclerView list, String text) {
        // Lays the screen out so the list's attached children are current before they are
        // searched.
        Screens.layOut(screen);
        return row(list, text);
    }

    static View row(RecyclerView list, String text) {
        // Only rows attached now are searched, so a row scrolled off screen is not found; matching
        // is on a whole text.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text + " in " + texts(list));
    }

    /** The texts a view shows. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A view that is not VISIBLE is skipped along with all its children, so hidden texts never
        // count.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out. The order is depth-first in child order, which the
        // indexOfSubList check relies on.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
