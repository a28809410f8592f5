/*
 * Runs a small MVPBaseActivity subclass under Robolectric and checks that its presenter is wired
 * to it. Each presenter callback appends a name to a list, so one string comparison checks which
 * lifecycle calls arrived and in what order. A flag in ScreenActivity is captured when the
 * presenter's onCreateView runs, which shows that findView had already run by then. After destroy,
 * the presenter must no longer return the activity as its view.
 */
package com.dalvenix.core.ui.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.os.Bundle;

import androidx.test.core.app.ApplicationProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalvenix.core.router.RouteTable;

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

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MVPBaseActivityTest {
    /**
     * Static, so it outlives the fresh test instance JUnit makes for each method; later tests in
     * the same loaded class skip the route install and ARouter.init.
     */
    private static boolean sRouterReady;

    /** SupportActivity asks ARouter to inject its extras, so ARouter is set up as the app start does. */
    @Before
    public void setUpRouter() {
        if (!sRouterReady) {
            RouteTable.install();
            ARouter.init(ApplicationProvider.<Application>getApplicationContext());
            sRouterReady = true;
        }
    }

    public static class RecordingPresenter extends BasePresenter<ScreenActivity> {
        /**
         * ArrayList.toString gives the "[a, b]" form that the test compares against.
         */
        final List<String> calls = new ArrayList<>();

        @Override
        public void onCreate() {
            super.onCreate();
            calls.add("create");
        }

        @Override
        public void onCreateView() {
            super.onCreateView();
            // viewsFound is set only in findView, so "createView:true" proves that findView ran
            // before this callback; "createView:false" would mean the order was reversed.
            calls.add("createView:" + getView().viewsFound);
        }

        @Override
        public void onResume() {
            calls.add("resume");
        }

        @Override
        public void onPause() {
            calls.add("pause");
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            calls.add("destroy");
        }

        @Override
        public void onDetach() {
            // The test expects this call last, after "destroy".
            calls.add("detach");
        }
    }

    public static class ScreenActivity extends MVPBaseActivity<ScreenActivity, RecordingPresenter> {
        boolean viewsFound;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            // Set before super.onCreate so that the theme already applies to anything the base
            // onCreate builds.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
        }

        @Override
        public RecordingPresenter createPresenter() {
            // Returns a new presenter each time; the test reads it back through
            // activity.mPresenter.
            return new RecordingPresenter();
        }

        @Override
        public void findView() {
            viewsFound = true;
        }

        @Override
        public void setView() {
        }

        @Override
        public void setListener() {
        }
    }

    @Test
    public void presenterIsAttachedAndHearsTheLifecycle() {
        // Robolectric's setup() drives create, start, postCreate, resume and visible, so "create",
        // "createView:true" and "resume" are recorded by the time it returns.
        ActivityController<ScreenActivity> controller = Robolectric.buildActivity(ScreenActivity.class).setup();
        ScreenActivity activity = controller.get();
        RecordingPresenter presenter = activity.mPresenter;
        assertSame(activity, presenter.getView());

        // No stop entry is expected, because RecordingPresenter records nothing for stop.
        controller.pause().stop().destroy();

        assertEquals("[create, createView:true, resume, pause, destroy, detach]", presenter.calls.toString());
        // After destroy the presenter holds no view, so it keeps no reference to the dead
        // activity.
        assertNull(presenter.getView());
    }
}
