/*
 * Opens every activity the manifest declares, once with no user and once after logging in. Each
 * activity is built from an intent whose extras come from the CALLERS table. After the splash's
 * consent is accepted, sweep builds each screen, lets answers settle, lays it out, taps
 * MainActivity's tabs or each list row, and then pages through pagers. Every Throwable goes to
 * record, which files a one-line summary under the current screen's label. A watchdog thread stops
 * the test thread when one screen runs past a minute, and sweep then clears the windows and sync
 * barriers left behind. The test fails at the end with every recorded line if any screen failed.
 */
package com.altalia.main;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.altalia.db.helper.UserHelper;
import com.altalia.other.app.FangApp;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.telnono.lib.BaseHttpConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * The whole-app screen sweep: every activity of the manifest opens as its real caller starts it, logged out and
 * logged in as a seed user, with the stand-in's answers arrived; laid out at a phone's size, each page of a pager
 * shown, each list's rows bound and each row tapped. Every exception is collected with the screen's name.
 */
@RunWith(StandInServerRunner.class)
public class LayoutsInflateTest {

    /**
     * The extras each screen's callers pass ("key=text", "key:i=int", "key:b=bool", "key:sl=a,b", "key:o=Class{json}",
     * "key:ol=Class[json]"; "data=uri"), ids of the seed; {host} is the stand-in. "!" first: the callers open it
     * only for a logged-in user.
     */
    private static final String[] CALLERS = {
            "AllCommentsActivity", "id=1;from_where:i=0",
            "SimplePlayerActivity", "title=C7;src={host}/static/v1.mp4;poster={host}/static/p1a.png",
            "RepostActivity", "from_where=article;type=6;repost_obj:o=com.altalia.response.article.detail.ArticleDetailBean{id:1,title:'冬季',author:{id:1,nickname:'房车老王'}}",
            "ChooseVehicleSeriesActivity", "from_where=used_car;brand_id=1;vehicle_brand=览众",
            "EditArticleBlockQuoteActivity", "blockquote=引用",
            "EditArticleHeadingActivity", "title=标题",
            "EditArticleImageAnnActivity", "image_path={host}/static/a1.png;image_ann=图注",
            "EditTagActivity", "tag_list:sl=冬季",
            "LocationSearchResultSimpleActivity", "search_key_words=营地;camp_search_result_list:ol=com.altalia.home.rv.camper.LocationActivity$PoiItemData[{lat:'30.05',lng:'101.48',title:'新都桥',subTitle:'四川'}]",
            "PushArticleActivity", "article:o=com.altalia.response.article.ArticleBean{title:'冬季'}",
            "CircleAboutActivity", "circle_detail_data_extra:o=com.altalia.response.bean.CircleData{id:'1',name:'川西自驾'}",
            "CircleDetailActivity", "circle_id_extra=1",
            "CircleMembersActivity", "circle_detail_data_extra:o=com.altalia.response.bean.CircleData{id:'1',name:'川西自驾'}",
            "PublishDynamicsNewActivity", "from_where=app_home_activity",
            "CampAddSecondActivity", "camp_option_data:o=com.altalia.response.bean.CampAddData{}",
            "CampCommentsActivity", "camp_id=1",
            "CampDetailsActivity", "camp_id=1;camp_uuid=a3f1c9e0-0001-4c1e-9a11-000000000001",
            "CampErrorCorrectionActivity", "camp_id=1",
            "CampImagesActivity", "camp_id=1",
            "CampIntroActivity", "intro_content=营地介绍",
            "CampListActivity", "camp_request_data:o=com.altalia.request.bean.CampListRequestBean{}",
            "CampPublishCommentActivity", "camp_id=1",
            "CampSearchActivity", "city=北京",
            "CampSearchResultActivity", "search_key_words=营地;city=北京",
            "CampSearchResultSimpleActivity", "camp_search_result_list:ol=com.altalia.home.rv.camper.LocationActivity$PoiItemData[{lat:'30.05',lng:'101.48',title:'新都桥',subTitle:'四川'}]",
            "CampShareActivity", "camp_share_data:o=com.altalia.home.camp.CampShareActivity$CampShareData{}",
            "CampUploadImgActivity", "camp_id=1",
            "BindingNewPhoneActivity", "!token=t",
            "BindingPhoneFirstActivity", "!is_modify_password:b=true",
            "BindingPhoneSecondActivity", "!is_modify_password:b=true",
            "ModifyPasswordActivity", "!verification_code=t",
            "MyFollowFansActivity", "fans_or_follows:b=true;fans_follows_num=2;userId=1",
            "NickNameActivity", "!nick_name=房车老王",
            "PersonalInfoActivity", "!userId=1",
            "MsgCommentActivity", "!is_comment_msg:b=true",
            "PrivateLetterActivity", "!userId=2",
            "ReplyMsgCommentActivity", "!reply_id=1",
            "QaDetailsActivity", "qa_id=1",
            "ReplyQaActivity", "qa_id=1",
            "HomeInfoDetailsActivity", "dynamics_id=1",
            "HomeInfoImagesActivity", "dynamics_id=1",
            "HomeInfoVideoDetailsActivity", "dynamics_id=1",
            "ArticleDetailActivity", "dynamics_id=1",
            "ImagesViewerActivity", "has_title:b=true;images_url_data:o=com.altalia.home.rv.camper.ImagesViewerActivity$ImagesInfo{}",
            "RvCampSearchActivity", "search_key_words=房车",
            "RvDynamicsDetailsActivity", "dynamics_id=1",
            "SubjectDetailActivity", "data=wfc://wanfangche/subject?id=1",
            "ThumbsUpUserListActivity", "user_list:ol=com.altalia.response.bean.AuthorData[{id:'2',nickname:'小李'}]",
            "TopicDetailActivity", "topic_keywords_extra=房车过冬指南",
            "UserInfoDetailsActivity", "userId=2",
            "MiniProgramActivity", "data=wfc://wanfangche/miniprogram?username=gh_1&app_path=pages%2Findex",
            "AdvertisementActivity", "advertisement_data:o=com.altalia.response.bean.PkgAdvObjData{image:'{host}/static/ad-start.png'}",
            "CommonWebActivity", "h5_url={host}/static/agreement.html;h5_title=营地",
            "MfrMessageActivity", "body={\"body\":{\"custom\":\"{\\\"actionType\\\":\\\"2\\\",\\\"actionParam\\\":\\\"1\\\"}\"}}",
            "SelectMemberActivity", "circle_id=1",
            "UsedcarSearchResultActivity", "car_str_flag=C7",
            "VehicleVideoActivity", "rv_id=1",
            "FangWebView", "load_url={host}/static/agreement.html;html_content=;h5_max_image_selected:i=1",
            "VideoPlayerActivity", "video_data_extra:o=com.altalia.response.bean.VideoPlayData{}",
            "BusinessLicenseImageActivity", "image={host}/static/sh1.png",
            "PublishUsedCarActivity", "brand_id=1;series_id=1;vehicle_level=2;mode_id=1",
            "PublishUsedCarKnowActivity", "from_where=used_car",
            "UsedCarChooseImageActivity", "image:sl=",
            "UsedCarModeDetailActivity", "mode_id=1",
            "UsedCarPayActivity", "!id=1;type:b=false",
            "UsedCarReportActivity", "id=1;title=2024款 览众 C7",
            "UsedCarSelectCityActivity", "from_where=publish_used_car_choose_province",
            "UsedCarSelectLevelActivity", "from_where=used_car;brand_id=1;series_id=1",
            "UsedCarShopDetailActivity", "id=1",
            "ForgetPasswordFinishActivity", "verification_token=t",
            "RegisterFinishActivity", "phone_num=13800000009;verification_code=123456",
            "RegisterThirdActivity", "third_login_data:o=com.altalia.user.RegisterThirdActivity$ThirdLoginData{}",
            "AllNewsListActivity", "id=1",
            "AllVideoListActivity", "id=1",
            "ChooseCityActivity", "city=北京",
            "DealerImageActivity", "vehicle_dealer_id=1",
            "VehicleBrandDetailActivity", "brand_id=1",
            "VehicleBrandFiltrateActivity", "vehicle_filtrate_condition_params:o=java.util.HashMap{}",
            "VehicleBrandInfoInfoDetailActivity", "brand_id=1",
            "VehicleConditionActivity", "vehicle_from_where=vehicle_app_home_activity;vehicle_filtrate_condition_params:o=java.util.HashMap{}",
            "VehicleConsultPriceActivity", "mode_id=1;vehicle_dealer_id=1;consult_car_type:i=1",
            "VehicleDealerHomeActivity", "vehicle_dealer_id=1",
            "VehicleDealerInfoActivity", "vehicle_dealer_id=1;vehicle_dealer_info:o=com.altalia.response.vehicle.VehicleDealerInfoData{id:'1'}",
            "VehicleDealerListActivity", "id=1",
            "VehicleFiltrateConfigActivity", "vehicle_from_where=vehicle_app_home_activity;vehicle_filtrate_condition_params:o=java.util.HashMap{};vehicle_filtrate_condition_data:o=com.altalia.response.vehicle.VehicleFiltrateConfigConditionData{}",
            "VehicleHotNewsActivity", "vehicle_dealer_id=1",
            "VehicleImageActivity", "id=1;series_id=1;type:b=true",
            "VehicleImageViewerActivity", "vehicle_image_position:i=0;vehicle_image_list:ol=com.altalia.response.vehicle.VehicleImageData[{}]",
            "VehicleModeChooseActivity", "from_where=used_car;brand_id=1;series_id=1;series=C7",
            "VehicleModeDetailActivity", "mode_id=1",
            "VehiclePraiseListActivity", "series_id=1;vehicle_praise_title_extra=C7",
            "VehicleSeriesDetailActivity", "series_id=1",
            "VehicleSoldListActivity", "vehicle_dealer_id=1",
            "VideoCropActivity", "video_path=/sdcard/v.mp4;from_where=article",
            "VideoRecordActivity", "from_where=article",
            "AccountSettingsActivity", "!", "CloseAccountActivity", "!", "PrivacySettingsActivity", "!",
            "MyArticleActivity", "!", "MyArticleDraftActivity", "!", "MyCampActivity", "!", "MyDynamicsActivity", "!",
            "MyQaActivity", "!", "VehicleMySelfActivity", "!", "UsedCarMyActivity", "!", "MsgActivity", "!",
            "MsgNoticeActivity", "!", "MsgPrivateLetterActivity", "!", "FindFriendsActivity", "!",
    };

    /**
     * Keyed by screen label and sorted by name, so the final report is ordered. Each list holds
     * distinct summary lines in the order they were first seen.
     */
    private final Map<String, List<String>> failures = new TreeMap<>();
    /**
     * Set by the test thread but read by record on whatever thread the uncaught-exception handler
     * runs, so it is volatile.
     */
    private volatile String screen;
    /**
     * Read by the watchdog thread. sweep resets it when a screen starts, and the watchdog resets
     * it after stopping a hung screen.
     */
    private volatile Instant screenStarted = Instant.now();

    @Test
    public void everyScreenOpensLaysOutItsRowsAndTakesATapOnEachRow() throws Exception {
        // Exceptions thrown on background threads, such as network callbacks, would otherwise be
        // lost. The handler files them under whichever screen is current when they arrive.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> record(e));
        watchForHangs(Thread.currentThread());
        Application app = RuntimeEnvironment.getApplication();
        Map<String, String> callers = new TreeMap<>();
        // CALLERS alternates simple class name and extras, so it must hold an even number of
        // entries. A map keyed by simple name lets sweep find a screen's extras.
        for (int i = 0; i < CALLERS.length; i += 2) {
            callers.put(CALLERS[i], CALLERS[i + 1]);
        }
        // GET_ACTIVITIES lists every manifest activity, including SplashActivity and MainActivity,
        // so both are swept again like any other screen.
        ActivityInfo[] activities = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        // the launcher first, as a first run: the consent it asks for comes before every other screen
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // The first second lets the consent dialog appear. The second, after the confirm, lets the
        // splash's reaction run before the splash is closed, so it does not linger during the
        // sweep.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((DialogFragment) splash.get().getSupportFragmentManager().findFragmentByTag("AppStartAgreementDialog"))
                .getDialog().findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        splash.pause().stop().destroy();
        // The logged-out pass runs first. Clearing the user after each pass means the "in" pass
        // starts from its own login and the test ends with no user.
        for (String state : new String[]{"out", "in"}) {
            if (state.equals("in")) {
                Screens.logIn("13800000001", "camper2024");
            }
            for (ActivityInfo info : activities) {
                sweep(app, info.name, state, callers);
            }
            UserHelper.getInstance().clearCurrentUserInfo((FangApp) app);
        }
        // For example, two screens with three lines between them fail with "3 failures in 2
        // screens:", followed by one line per failure, each prefixed with its screen label.
        if (!failures.isEmpty()) {
            StringBuilder list = new StringBuilder();
            int count = 0;
            for (Map.Entry<String, List<String>> screenFailures : failures.entrySet()) {
                for (String failure : screenFailures.getValue()) {
                    list.append('\n').append(screenFailures.getKey()).append(' ').append(failure);
                    count++;
                }
            }
            fail(count + " failures in " + failures.size() + " screens:" + list);
        }
    }

    private void sweep(Application app, String name, String state, Map<String, String> callers) {
        // The label, for example "com.altalia.main.MainActivity [logged in]", is what record files
        // failures under, so it is set before anything can throw.
        screen = name + " [logged " + state + "]";
        screenStarted = Instant.now();
        Intent start = new Intent().setClassName(app, name);
        ActivityController<Activity> controller = null;
        try {
            // Extras are looked up by simple class name. An activity missing from CALLERS opens
            // with no extras.
            String extras = callers.getOrDefault(name.substring(name.lastIndexOf('.') + 1), "");
            // A screen marked "!" is opened only in the logged-in pass. In the logged-out pass it
            // returns before any controller exists, so nothing is closed.
            if (extras.startsWith("!") && state.equals("out")) {
                return;
            }
            // The leading "!" is removed before parsing. A bare "!" therefore leaves no extras to
            // add.
            fill(start, extras.replaceFirst("^!", ""));
            System.out.println("sweep: " + screen);
            @SuppressWarnings("unchecked")
            Class<Activity> type = (Class<Activity>) Class.forName(name);
            controller = Robolectric.buildActivity(type, start);
            // setup runs the whole start-up lifecycle. The settle and layout that follow let the
            // screen's first requests answer and bind before anything is tapped.
            Activity activity = controller.setup().get();
            settle();
            layOut(activity);
            if (activity instanceof MainActivity) {
                // the four tabs, then the plus button's menu and its close button
                for (int tab : new int[]{R.id.main_limo_news_radioButton, R.id.main_home_camp_radioButton,
                        R.id.main_home_mine_radioButton, R.id.main_home_rv_camper_radioButton,
                        R.id.main_home_plus_imageButton, R.id.menu_path_close_imageView}) {
                    pastTheTapGuard();
                    activity.findViewById(tab).performClick();
                    settle();
                    tapRows(activity);
                }
            } else {
                tapRows(activity);
            }
            showPages(activity);
        } catch (ThreadDeath hang) {
            record(hang);
            Thread.interrupted();
            closeLeftWindows();
            dropLeftBarriers();
        } catch (Throwable e) {
            record(e);
        }
        // the screen closes; what it left posted runs under its name, not the next screen's
        boolean failed = failures.containsKey(screen);
        try {
            if (controller != null) {
                controller.pause().stop().destroy();
                settle();
                // Five seconds of looper time run the delayed posts the screen left, while screen
                // still names it.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            }
        } catch (Throwable e) {
            if (!failed) {
                record(e);
            }
        }
        // Windows are removed and the started-activity queue is cleared, so the next screen starts
        // without anything this one left behind.
        closeLeftWindows();
        shadowOf(app).clearNextStartedActivities();
    }

    /** A screen whose main thread loops for a minute is stopped, so the sweep names it and goes on. */
    @SuppressWarnings({"deprecation", "removal"})
    private void watchForHangs(Thread main) {
        // The watchdog checks once a second while the test thread lives. Past sixty seconds on one
        // screen it resets screenStarted, so it fires at most once a minute, and stops the thread,
        // which throws ThreadDeath wherever that thread is running.
        Thread watchdog = new Thread(() -> {
            while (main.isAlive()) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    // An interrupt ends the watchdog early.
                    return;
                }
                if (Duration.between(screenStarted, Instant.now()).toSeconds() > 60) {
                    screenStarted = Instant.now();
                    main.stop();
                }
            }
        });
        // As a daemon, the watchdog never keeps the JVM alive after the test ends.
        watchdog.setDaemon(true);
        watchdog.start();
    }

    /** Dialogs and popups a closed screen leaves go with it, as Android takes a leaked window away. */
    private void closeLeftWindows() {
        try {
            // WindowManagerGlobal is a hidden platform class, so it is reached by reflection.
            // Every root view it tracks is removed with immediate set to true, including dialogs
            // and popups still attached.
            Class<?> type = Class.forName("android.view.WindowManagerGlobal");
            Object windows = type.getMethod("getInstance").invoke(null);
            for (String name : (String[]) type.getMethod("getViewRootNames").invoke(windows)) {
                Object root = type.getMethod("getRootView", String.class).invoke(windows, name);
                type.getMethod("removeView", View.class, boolean.class).invoke(windows, root, true);
            }
        } catch (ReflectiveOperationException e) {
            record(e);
        }
    }

    /** A layout pass stopped by a hang leaves its sync barrier in the main queue, which would hold every later post. */
    private void dropLeftBarriers() {
        try {
            MessageQueue queue = Looper.getMainLooper().getQueue();
            // The main queue is walked through its private mMessages head and each Message's next
            // link.
            Field head = MessageQueue.class.getDeclaredField("mMessages");
            Field next = Message.class.getDeclaredField("next");
            head.setAccessible(true);
            next.setAccessible(true);
            List<Integer> barriers = new ArrayList<>();
            for (Message message = (Message) head.get(queue); message != null; message = (Message) next.get(message)) {
                // A message with no target is a sync barrier, and its token is kept in arg1.
                if (message.getTarget() == null) {
                    barriers.add(message.arg1);
                }
            }
            // Tokens are collected first and removed afterwards, because removing a barrier edits
            // the list being walked.
            for (int token : barriers) {
                MessageQueue.class.getMethod("removeSyncBarrier", int.class).invoke(queue, token);
            }
        } catch (ReflectiveOperationException e) {
            record(e);
        }
    }

    /** Each page of each pager, shown in turn, with its rows tapped. */
    private void showPages(Activity activity) {
        // The identity set keeps each pager from being paged twice.
        Set<View> seen = Collections.newSetFromMap(new IdentityHashMap<>());
        // The outer loop repeats while a pass finds a new pager, because showing a page can
        // inflate pagers nested inside it.
        for (boolean found = true; found; ) {
            found = false;
            for (View pager : views(activity.getWindow().getDecorView(), ViewPager.class, ViewPager2.class)) {
                if (!seen.add(pager)) {
                    continue;
                }
                found = true;
                // A pager without an adapter counts as zero pages and is skipped.
                int pages = pager instanceof ViewPager
                        ? ((ViewPager) pager).getAdapter() == null ? 0 : ((ViewPager) pager).getAdapter().getCount()
                        : ((ViewPager2) pager).getAdapter() == null ? 0 : ((ViewPager2) pager).getAdapter().getItemCount();
                // At most eight pages are shown per pager. Turning the page without smooth
                // scrolling means no animation has to run, and a failure on one page is recorded
                // without stopping the rest.
                for (int page = 0; page < Math.min(pages, 8); page++) {
                    try {
                        if (pager instanceof ViewPager) {
                            ((ViewPager) pager).setCurrentItem(page, false);
                        } else {
                            ((ViewPager2) pager).setCurrentItem(page, false);
                        }
                        settle();
                        tapRows(activity);
                    } catch (Throwable e) {
                        record(e);
                    }
                }
            }
        }
    }

    /** Binds each row of each list on the screen (nested lists too) and taps each row once. */
    private void tapRows(Activity activity) throws InterruptedException {
        // Lists are tracked by identity, so each list's rows are tapped once per call.
        Set<RecyclerView> done = Collections.newSetFromMap(new IdentityHashMap<>());
        // Up to four rounds run, because binding or tapping rows can reveal lists that were not
        // there before. A round that finds no new list ends the loop early.
        for (int round = 0; round < 4; round++) {
            layOut(activity);
            boolean found = false;
            for (View view : views(activity.getWindow().getDecorView(), RecyclerView.class)) {
                RecyclerView list = (RecyclerView) view;
                // Hidden lists, lists without an adapter and empty lists are skipped. They are not
                // added to done, so a later round can take them once they fill.
                if (!list.isShown() || list.getAdapter() == null || list.getAdapter().getItemCount() == 0 || !done.add(list)) {
                    continue;
                }
                found = true;
                // At most twelve rows are tapped per list. Each row is scrolled to and laid out
                // first, because the holder is null for a row that is not laid out, and such a row
                // is skipped.
                for (int row = 0; row < Math.min(list.getAdapter().getItemCount(), 12); row++) {
                    try {
                        list.scrollToPosition(row);
                        layOut(activity);
                        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(row);
                        if (holder != null) {
                            pastTheTapGuard();
                            holder.itemView.performClick();
                            // Idling runs what the click posted while this screen is still
                            // current.
                            shadowOf(Looper.getMainLooper()).idle();
                        }
                    } catch (Throwable e) {
                        record(e);
                    }
                }
                // Scrolling back to the top leaves the list as it started for the next round or
                // pager page.
                list.scrollToPosition(0);
            }
            if (!found) {
                break;
            }
        }
    }

    @SafeVarargs
    private static List<View> views(View root, Class<? extends View>... types) {
        List<View> out = new ArrayList<>();
        for (Class<? extends View> type : types) {
            if (type.isInstance(root)) {
                out.add(root);
            }
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(views(((ViewGroup) root).getChildAt(i), types));
            }
        }
        return out;
    }

    private static void fill(Intent intent, String extras) throws Exception {
        Gson gson = new Gson();
        // Entries are split on ";" and empty entries are skipped. Each entry must contain "=",
        // because splitting happens at the first "=", so values may contain "=" themselves.
        for (String extra : extras.split(";")) {
            if (extra.isEmpty()) {
                continue;
            }
            int eq = extra.indexOf('=');
            String key = extra.substring(0, eq);
            // "{host}" becomes the base URL without its trailing slash, as in the start-up test.
            String value = extra.substring(eq + 1).replace("{host}", BaseHttpConfig.BASE_URL.replaceAll("/$", ""));
            // "tag_list:sl" splits into the key "tag_list" and the kind "sl". A key without ":"
            // has an empty kind and is put as a String extra.
            String kind = key.contains(":") ? key.substring(key.indexOf(':') + 1) : "";
            key = key.contains(":") ? key.substring(0, key.indexOf(':')) : key;
            // The key "data" always sets the intent's data URI, whatever its kind.
            if (key.equals("data")) {
                intent.setData(Uri.parse(value));
            } else if (kind.equals("i")) {
                intent.putExtra(key, Integer.parseInt(value));
            } else if (kind.equals("b")) {
                intent.putExtra(key, Boolean.parseBoolean(value));
            } else if (kind.equals("sl")) {
                ArrayList<String> list = new ArrayList<>();
                // "a,b" gives the list [a, b]. An empty value such as "image:sl=" gives an empty
                // list, because its single empty item is skipped.
                for (String item : value.split(",")) {
                    if (!item.isEmpty()) {
                        list.add(item);
                    }
                }
                intent.putStringArrayListExtra(key, list);
            } else if (kind.startsWith("o")) {
                // The class name runs up to the first "{" for "o" or the first "[" for "ol", and
                // the rest is parsed as JSON. Gson builds the object from that JSON, and it is put
                // as a Parcelable when it is one, otherwise cast to Serializable.
                int json = value.indexOf(kind.equals("o") ? '{' : '[');
                Class<?> type = Class.forName(value.substring(0, json));
                JsonElement tree = JsonParser.parseString(value.substring(json));
                if (kind.equals("o")) {
                    Object object = gson.fromJson(tree, type);
                    if (object instanceof Parcelable) {
                        intent.putExtra(key, (Parcelable) object);
                    } else {
                        intent.putExtra(key, (Serializable) object);
                    }
                } else {
                    ArrayList<Object> list = new ArrayList<>();
                    for (JsonElement item : tree.getAsJsonArray()) {
                        list.add(gson.fromJson(item, type));
                    }
                    // The list is put as a Parcelable list when the element type is Parcelable.
                    // Otherwise the ArrayList itself is put as a Serializable.
                    if (Parcelable.class.isAssignableFrom(type)) {
                        @SuppressWarnings("unchecked")
                        ArrayList<Parcelable> parcels = (ArrayList<Parcelable>) (ArrayList<?>) list;
                        intent.putParcelableArrayListExtra(key, parcels);
                    } else {
                        intent.putExtra(key, list);
                    }
                }
            } else {
                intent.putExtra(key, value);
            }
        }
    }

    private void record(Throwable e) {
        Throwable cause = e;
        // A ThreadDeath is reported as a hang, but keeps its stack trace, so the line shows where
        // the thread was when it was stopped.
        if (e instanceof ThreadDeath) {
            cause = new IllegalStateException("hangs: its main thread never idles (stopped after a minute)");
            cause.setStackTrace(e.getStackTrace());
        }
        // The chain is followed to its root cause. The self-reference check stops on a Throwable
        // whose cause is itself.
        while (cause.getCause() != null && cause.getCause() != cause) {
            cause = cause.getCause();
        }
        StackTraceElement[] frames = cause.getStackTrace();
        // The JVM can throw an exception with no stack trace, so the empty case gets its own text
        // instead of indexing frames[0].
        String where = frames.length == 0 ? " (thrown before: the JVM left out its trace)"
                : " in " + frames[0].getClassName() + "." + frames[0].getMethodName();
        for (StackTraceElement frame : frames) {
            // After the top frame, the first frame from the app's own packages outside this test
            // is added with its line number, which places the failure in the app's code.
            if (frame.getClassName().matches("com\\.(altalia|dradetia|telnono|library|common)\\..*")
                    && !frame.getClassName().endsWith("LayoutsInflateTest")) {
                where += " at " + frame.getClassName() + "." + frame.getMethodName() + ":" + frame.getLineNumber();
                break;
            }
        }
        String line = cause.getClass().getSimpleName() + ": "
                + String.valueOf(cause.getMessage()).replaceAll(" \\(.* are in unnamed module of .*\\)", "") + where;
        List<String> list = failures.computeIfAbsent(screen, k -> new ArrayList<>());
        // Duplicate lines for the same screen are dropped, so repeated taps that fail the same way
        // appear once.
        if (!list.contains(line)) {
            list.add(line);
        }
    }

    /** Lets the requests a screen sent come back and idles the main looper. */
    private void settle() throws InterruptedException {
        // Six 50 ms sleeps give background threads about 300 ms of real time to deliver answers,
        // and the looper is idled after each one. A failure in one idle is recorded and the loop
        // goes on.
        for (int i = 0; i < 6; i++) {
            Thread.sleep(50);
            try {
                shadowOf(Looper.getMainLooper()).idle();
            } catch (Throwable e) {
                record(e);
            }
        }
    }

    private void layOut(Activity activity) {
        try {
            // Layout failures are recorded against the current screen instead of ending that
            // screen's sweep.
            Screens.layOut(activity);
        } catch (Throwable e) {
            record(e);
        }
    }

    /** The screens' tap guards read Robolectric's clock, which this moves on by a second. */
    private static void pastTheTapGuard() {
        // Moving the looper clock on by a second passes the tap guard.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
