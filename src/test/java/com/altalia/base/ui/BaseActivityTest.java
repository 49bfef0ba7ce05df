/*
 * Checks the UI and presenter bases: BaseActivity's login check, MessageEvent delivery to MVP and
 * MVC screens and to three presenter kinds, and a fragment presenter's saved state across
 * recreation. Small nested subclasses fill the abstract hooks with no-ops and record every event
 * they receive into lists. postEventsAroundAScreen posts one sticky event before the screens
 * exist, then a plain and a sticky one, then unbinds and destroys everything and sorts what was
 * heard. setUp clears the current user so each test starts logged out, and tearDown removes sticky
 * events so none reaches the next test.
 */
package com.altalia.base.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.altalia.db.helper.UserHelper;
import com.altalia.other.app.FangApp;
import com.altalia.other.framework.base.MVC.BaseMvcActivity;
import com.altalia.other.framework.base.MVP.BaseMvpFragment;
import com.altalia.other.framework.base.MVP.SuperMvp.Multipresenter.BaseMultiPresenterPresenter;
import com.altalia.other.framework.base.MVP.SuperMvp.SinglePresenter.BaseModel;
import com.altalia.other.framework.base.MVP.SuperMvp.SinglePresenter.BasePresenter;
import com.altalia.other.framework.base.MVP.SuperMvp.SinglePresenter.activity.BaseMvpActivity;
import com.altalia.other.framework.eventBus.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Screens that need a user ask canShowLoginPage first: logged out it opens the login page and stops them (logged in, the mine tab's test goes on through it). */
@RunWith(RobolectricTestRunner.class)
@Config(application = FangApp.class)
public class BaseActivityTest {

    /**
     * A BaseActivity with layout id 0 and empty hooks, which is enough to call canShowLoginPage.
     */
    public static class PlainActivity extends BaseActivity {
        @Override
        public int getLayoutContentId() {
            return 0;
        }

        @Override
        public void initData() {
        }

        @Override
        public void initView() {
        }
    }

    /** Notes each MessageEvent that reaches its hooks, and those of the presenters it binds. */
    public static class EventActivity extends BaseMvpActivity<EventPresenter, Object> {
        final List<String> heard = new ArrayList<>();
        final List<String> presentersHeard = new ArrayList<>();
        protected int getContentViewID() { return android.R.layout.simple_list_item_1; }
        /**
         * Returning true opts this screen into the default EventBus. The two hooks below tell a
         * plain delivery from a sticky one.
         */
        protected boolean isRegisterEventBus() { return true; }
        protected void receiveEvent(MessageEvent event) { heard.add("activity event " + event.getCode()); }
        protected void receiveStickyEvent(MessageEvent event) { heard.add("activity sticky " + event.getCode()); }
        protected EventPresenter getPresenterInstance() { return new EventPresenter(); }
        public Object getContract() { return null; }
        protected void parseBundle(Bundle bundle) { }
        protected void initView() { }
        protected void initObject() { }
        protected void initData() { }
        protected void setListener() { }
    }

    /** The same for a screen on the MVC base. */
    public static class MvcEventActivity extends BaseMvcActivity {
        final List<String> heard = new ArrayList<>();
        protected int getContentViewID() { return android.R.layout.simple_list_item_1; }
        protected boolean isRegisterEventBus() { return true; }
        protected void receiveEvent(MessageEvent event) { heard.add("mvc event " + event.getCode()); }
        protected void receiveStickyEvent(MessageEvent event) { heard.add("mvc sticky " + event.getCode()); }
        protected void parseBundle(Bundle bundle) { }
        protected void initView() { }
        protected void initObject() { }
        protected void initData() { }
        protected void setListener() { }
    }

    /**
     * Writes into mView, so it must be bound to an EventActivity before any event reaches it.
     */
    public static class EventPresenter extends BasePresenter<EventActivity, BaseModel, Object> {
        public BaseModel getModelInstance() { return null; }
        public Object getContract() { return null; }
        public boolean useEventBus() { return true; }
        protected void receiveEvent(MessageEvent event) { mView.presentersHeard.add("presenter event " + event.getCode()); }
        protected void receiveStickyEvent(MessageEvent event) { mView.presentersHeard.add("presenter sticky " + event.getCode()); }
    }

    /**
     * The presenter base from the SimpleMvp package, which takes no contract type. It records
     * under "simple".
     */
    public static class SimplePresenter extends com.altalia.other.framework.base.MVP.SimpleMvp.BasePresenter<EventActivity, com.altalia.other.framework.base.MVP.SimpleMvp.BaseModel> {
        public com.altalia.other.framework.base.MVP.SimpleMvp.BaseModel getModelInstance() { return null; }
        public boolean useEventBus() { return true; }
        protected void receiveEvent(MessageEvent event) { mView.presentersHeard.add("simple event " + event.getCode()); }
        protected void receiveStickyEvent(MessageEvent event) { mView.presentersHeard.add("simple sticky " + event.getCode()); }
    }

    public static class MultiPresenter extends BaseMultiPresenterPresenter<EventActivity, BaseModel, Object> {
        public BaseModel getModelInstance() { return null; }
        public Object getContract() { return null; }
        public boolean useEventBus() { return true; }
        protected void receiveEvent(MessageEvent event) { mView.presentersHeard.add("multi event " + event.getCode()); }
        protected void receiveStickyEvent(MessageEvent event) { mView.presentersHeard.add("multi sticky " + event.getCode()); }
    }

    /** A fragment whose presenter keeps a typed draft in the saved state. */
    public static class DraftFragment extends BaseMvpFragment<DraftPresenter, Object> {
        protected int getLayoutRes() { return android.R.layout.simple_list_item_1; }
        protected DraftPresenter getPresenterInstance() { return new DraftPresenter(); }
        public Object getContract() { return null; }
        public void initImmersionBar() { }
        /**
         * Exposes the base's presenter field so the test can set and read its draft.
         */
        DraftPresenter presenter() { return mPreenter; }
        protected void findViews() { }
        protected void parseBundle(Bundle bundle) { }
        protected void initObjects() { }
        protected void initData() { }
        protected void setListener() { }
    }

    public static class DraftPresenter extends BasePresenter<DraftFragment, BaseModel, Object> {
        String draft;
        public BaseModel getModelInstance() { return null; }
        public Object getContract() { return null; }
        /**
         * The draft is stored under "draft" and read back by the same key, so both methods must
         * use the same one.
         */
        public void onSaveInstanceState(Bundle outState) { outState.putString("draft", draft); }
        public void onRestoreInstanceState(Bundle savedInstanceState) { draft = savedInstanceState.getString("draft"); }
    }

    private FangApp app;

    @Before
    public void setUp() {
        app = (FangApp) RuntimeEnvironment.getApplication();
        UserHelper.getInstance().clearCurrentUserInfo(app);
    }

    @After
    public void tearDown() {
        // A sticky event stays on the bus after a test, and would otherwise be delivered to the
        // next test's screens.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void loggedOutOpensTheLoginPage() {
        PlainActivity activity = Robolectric.buildActivity(PlainActivity.class).setup().get();

        // Logged out, because setUp cleared the user, the check reports true and starts the login
        // page.
        assertTrue(activity.canShowLoginPage());

        Intent next = shadowOf((Application) app).getNextStartedActivity();
        // The check goes through the start queue of the application, not of the activity.
        assertEquals("com.altalia.user.LoginActivity", next.getComponent().getClassName());
    }

    /** A sticky MessageEvent waits, the screen opens, then an ordinary one and a sticky one are posted. */
    private EventActivity postEventsAroundAScreen() {
        // Event 0 is posted before any subscriber exists, so it can arrive only as the sticky
        // event delivered when each one registers.
        EventBus.getDefault().postSticky(new MessageEvent<>(0, null));
        ActivityController<EventActivity> controller = Robolectric.buildActivity(EventActivity.class).setup();
        EventActivity activity = controller.get();
        ActivityController<MvcEventActivity> mvc = Robolectric.buildActivity(MvcEventActivity.class).setup();
        SimplePresenter simple = new SimplePresenter();
        // Both presenters are bound to the MVP screen and write into its presentersHeard, next to
        // the screen's own presenter.
        simple.bindView(activity);
        MultiPresenter multi = new MultiPresenter();
        multi.bindView(activity);

        EventBus.getDefault().post(new MessageEvent<>(1, null));
        // Event 2 is posted while everyone is registered, but as a sticky post, so each hook must
        // treat it as sticky and not as plain.
        EventBus.getDefault().postSticky(new MessageEvent<>(2, null));
        // The main looper is idled so deliveries queued on the main thread run before anything is
        // unbound.
        shadowOf(Looper.getMainLooper()).idle();
        simple.unBindView();
        multi.unBindView();
        controller.destroy();
        mvc.destroy();
        // The MVC screen's entries are merged into the MVP screen's list, so one returned object
        // carries all results.
        activity.heard.addAll(mvc.get().heard);
        // Both lists are sorted so the expected lists don't depend on the order in which the bus
        // calls subscribers.
        Collections.sort(activity.heard);
        Collections.sort(activity.presentersHeard);
        return activity;
    }

    @Test
    public void aPresenterHearsEachMessageEventOnceInTheHookOfItsKind() {
        // Each of the three presenters must hear event 1 as plain and events 0 and 2 as sticky,
        // exactly once. That makes nine entries, and a duplicate delivery would add a tenth.
        assertEquals(Arrays.asList(
                "multi event 1", "multi sticky 0", "multi sticky 2",
                "presenter event 1", "presenter sticky 0", "presenter sticky 2",
                "simple event 1", "simple sticky 0", "simple sticky 2"), postEventsAroundAScreen().presentersHeard);
    }

    @Test
    public void anMvpScreenHearsEachMessageEventOnceInTheHookOfItsKind() {
        // Both screen bases follow the same rule: one plain and two sticky entries each.
        assertEquals(Arrays.asList("activity event 1", "activity sticky 0", "activity sticky 2",
                "mvc event 1", "mvc sticky 0", "mvc sticky 2"),
                postEventsAroundAScreen().heard);
    }

    @Test
    public void aFragmentsPresenterGetsItsSavedStateBackWhenTheScreenIsRecreated() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        DraftFragment fragment = new DraftFragment();
        // commitNow adds the fragment at once, so its presenter exists before the draft is set.
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, "draft").commitNow();
        fragment.presenter().draft = "去海边露营";

        // recreate saves the instance state, destroys the activity and builds a new one. The
        // fragment comes back from saved state under its tag.
        controller.recreate();

        DraftFragment restored = (DraftFragment) controller.get().getSupportFragmentManager().findFragmentByTag("draft");
        // The new fragment has a new presenter, so the draft can only have come through
        // onSaveInstanceState and onRestoreInstanceState.
        assertEquals("去海边露营", restored.presenter().draft);
        controller.destroy();
    }
}
