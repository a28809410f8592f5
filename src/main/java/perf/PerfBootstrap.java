/*
 * Runs performance-monitoring setup in its constructor. It takes a Context from extApp.l() and
 * hands it to the objects from me.a_2.g() and le.a_2.b(). When a callback is given, it sets up an
 * AppStartTrace and runs its task on the executor. Finally, it starts gauge collection.
 */
package perf;

import android.content.Context;

import androidx.annotation.Nullable;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.session.SessionManager;

import java.util.concurrent.Executor;

import ke.f_2;
import app.ext.o_2;

public class PerfBootstrap {
    public PerfBootstrap(
            rd.f_2 extApp,
            @Nullable o_2 appStartCallback,
            Executor executor) {
        Context context = extApp.l();

        me.a_2.g().O(context);

        le.a_2 initHelper = le.a_2.b();
        initHelper.i(context);
        initHelper.j(new f_2());

        // The trace is prepared, and its task queued, only when appStartCallback is non-null.
        if (appStartCallback != null) {
            AppStartTrace trace = AppStartTrace.j();
            trace.t(context);
            executor.execute(new AppStartTrace.c_2(trace));
        }
        // Initializes SessionManager for gauge collection.
        SessionManager.getInstance().initializeGaugeCollection();
    }
}
