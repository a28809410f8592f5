/*
 * Checks that an MVPBaseFrameLayout added to a running SupportActivity gets its presenter's
 * lifecycle from the activity. HostActivity shows an empty FrameLayout, and the test adds a
 * PanelLayout to it only after the activity is resumed. The layout and its presenter both append
 * to one static list, which gives a single ordered trace across the two classes. setUp clears the
 * list before each test and sets up ARouter once, because SupportActivity needs it.
 */
package com.dalvenix.core.ui.mvp;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.test.core.app.ApplicationProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalvenix.core.router.RouteTable;
import com.dalvenix.core.ui.baseview.SupportActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import mvp.BasePresenter;

/**
 * A presenter layout put into a SupportActivity joins the activity's lifecycle when it is attached
 * to the window.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MVPBaseFrameLayoutLifecycleTest {
    /**
     * Static, so ARouter.init and RouteTable.install run once for all tests in this loaded class.
     */
    private static boolean sRouterReady;

    /**
     * Static because PanelPresenter and PanelLayout are separate nested classes that log into the
     * same trace. This also makes it outlive each test, which is why setUp clears it.
     */
    static final List<String> calls = new ArrayList<>();

    public static class HostActivity extends SupportActivity {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
            // The test finds this FrameLayout as child 0 of android.R.id.content and adds the
            // panel to it.
            setContentView(new FrameLayout(this));
        }
    }

    public static class PanelPresenter extends BasePresenter<PanelLayout> {
        @Override
        public void onCreate() {
            super.onCreate();
            calls.add("presenter.create");
        }

        @Override
        public void onCreateView() {
            super.onCreateView();
            calls.add("presenter.createView");
        }

        @Override
        public void onResume() {
            // resume and pause are only recorded here; the trace checks when they arrive, not what
            // the base class does.
            calls.add("presenter.resume");
        }

        @Override
        public void onPause() {
            calls.add("presenter.pause");
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            calls.add("presenter.destroy");
        }
    }

    public static class PanelLayout extends MVPBaseFrameLayout<PanelLayout, PanelPresenter> {
        public PanelLayout(Context context) {
            super(context);
        }

        @Override
        public PanelPresenter createPresenter() {
            return new PanelPresenter();
        }

        @Override
        public int getContentViewId() {
            return 0;
        }

        @Override
        public void initViews() {
            calls.add("initViews");
        }

        @Override
        public void initListeners() {
            calls.add("initListeners");
        }
    }

    @Before
    public void setUp() {
        if (!sRouterReady) {
            RouteTable.install();
            ARouter.init(ApplicationProvider.<Application>getApplicationContext());
            sRouterReady = true;
        }
        // Without this clear, entries from an earlier test would stay in the static list and break
        // the exact comparison.
        calls.clear();
    }

    @Test
    public void layoutAddedToActivityHearsItsLifecycle() {
        ActivityController<HostActivity> controller = Robolectric.buildActivity(HostActivity.class).setup();
        HostActivity activity = controller.get();
        // android.R.id.content is the container that setContentView fills, so its first child is
        // the FrameLayout from HostActivity.onCreate.
        FrameLayout content = (FrameLayout) ((FrameLayout) activity.findViewById(android.R.id.content)).getChildAt(0);

        // The activity is already resumed here, and no controller resume follows. So
        // "presenter.resume" in the trace must come from the layout catching up with the resumed
        // activity when it joins the window.
        content.addView(new PanelLayout(activity));
        controller.pause().stop().destroy();

        // initViews and initListeners come first, then create, createView and the catch-up resume.
        // pause and destroy come from the controller; stop logs nothing.
        assertEquals("[initViews, initListeners, presenter.create, presenter.createView, presenter.resume,"
                + " presenter.pause, presenter.destroy]", calls.toString());
    }
}
