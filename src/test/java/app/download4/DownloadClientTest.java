/*
 * Runs one real HTTP download end to end and checks that it finishes in the task's own listener
 * with exactly the served bytes on disk. setUp resets the client and dispatcher statics, reports a
 * connected wifi network and starts a local server on a free port. The shared download helper
 * builds and starts a task, waits on an Outcome, and then checks four things: no error, the same
 * task object, identical file bytes, and that the client no longer tracks the URL. The second test
 * first binds RemoteBackgroundProcess inside this JVM and sets syncMode, and only then downloads.
 */
package app.download4;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import app.config3.AppInfo;
import background.MessageDispatcher;
import com.dalvenix.core.app.BaseApp;
import com.sun.net.httpserver.HttpServer;
import com.tianxin.downloadcenter.backgroundprocess.RemoteBackgroundProcess;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * A download as its callers start it (DownloadTask.Builder ... start()): through the client's
 * in-process engine, and through the download service in its own process (RemoteBackgroundProcess,
 * reached over its Messenger), each time ending in the task's own listener with the file on disk.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DownloadClientTest {
    /**
     * Each test gets its own root, which is deleted afterwards, so target files never carry over
     * from one test to the next.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The server returns this payload for every path, and the assertions compare the file against
     * it; setUp fills it.
     */
    private final byte[] body = new byte[25000];
    private HttpServer server;
    private String baseUrl;

    @Before
    public void setUp() throws Exception {
        // Both calls run before the first DownloadClient.getInstance(), which happens only inside
        // download.
        BaseApp.gContext = ApplicationProvider.getApplicationContext();
        AppInfo.initProcessInfo(BaseApp.gContext);
        // On wifi: the builder's tasks (tgabove 1) wait on other networks.
        ConnectivityManager cm = (ConnectivityManager) BaseApp.gContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Both statics are cleared so that a client or binder left by an earlier test in the same
        // JVM is not reused here.
        DownloadClient.instance = null;
        MessageDispatcher.binder = null;
        for (int i = 0; i < body.length; i++) {
            // The value wraps modulo 256 (i = 20 gives 260, stored as 4), so the bytes vary by
            // position and a shifted or truncated file fails assertArrayEquals.
            body[i] = (byte) (i * 13);
        }
        // Port 0 lets the OS choose a free port; baseUrl reads that port back after start().
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        // The "/" context matches any path, so a.bin and b.bin both get the full body with status
        // 200 and an exact Content-Length.
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        baseUrl = "http://localhost:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /**
     * Records the first terminal callback; the latch starts at 1 and is released by either
     * onComplete or onError, while progress and cancel are ignored.
     */
    private static class Outcome implements DownloadListener2 {
        final CountDownLatch done = new CountDownLatch(1);
        DownloadTask completed;
        String error;

        @Override
        public void onProgress(DownloadTask download, long written, long total) {
        }

        @Override
        public void onComplete(DownloadTask download) {
            completed = download;
            done.countDown();
        }

        @Override
        public void onCancel(DownloadTask download) {
        }

        @Override
        public void onError(DownloadTask download, int errorCode, String errorMsg) {
            // Stored as "code message" so that a failing assertNull prints the reason.
            error = errorCode + " " + errorMsg;
            done.countDown();
        }

        /**
         * Listener calls posted to the main looper run only when the test idles it, so this polls
         * up to 400 times at 50 ms (about 20 s) before asserting.
         */
        void await() throws InterruptedException {
            for (int i = 0; i < 400 && done.getCount() > 0; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            assertEquals(0, done.getCount());
        }
    }

    private void download(String name) throws Exception {
        Outcome outcome = new Outcome();
        // The dl directory is not created here, so the final read succeeds only if the download
        // creates it.
        File target = new File(tmp.getRoot(), "dl/" + name);
        DownloadTask task = new DownloadTask.Builder(baseUrl + "/" + name, target.getPath())
                .setListener(outcome).build();
        task.start();
        outcome.await();

        assertNull(outcome.error);
        assertSame(task, outcome.completed);
        assertArrayEquals(body, Files.readAllBytes(target.toPath()));
        // The task is dropped from tracking right after its listener hears of completion, maybe on another thread.
        for (int i = 0; i < 100 && DownloadClient.getInstance().findDownloader(task.getUrl()) != null; i++) {
            // At most 100 waits of 20 ms, about 2 s, before the assertion below.
            Thread.sleep(20);
        }
        assertNull(DownloadClient.getInstance().findDownloader(task.getUrl()));
    }

    @Test
    public void downloadsThroughTheInProcessEngine() throws Exception {
        download("a.bin");
    }

    @Test
    public void downloadsThroughTheDownloadServiceProcess() throws Exception {
        Intent intent = new Intent(BaseApp.gContext, RemoteBackgroundProcess.class);
        RemoteBackgroundProcess service = Robolectric.setupService(RemoteBackgroundProcess.class);
        // bindService for this component on the application context now hands out the service's
        // own binder, so the service's side runs in this JVM.
        shadowOf((Application) BaseApp.gContext).setComponentNameAndServiceForBindService(
                new ComponentName(BaseApp.gContext, RemoteBackgroundProcess.class), service.onBind(intent));
        // Set on the fresh client before the download starts.
        DownloadClient.getInstance().syncMode = true;

        download("b.bin");
        // Exactly one client registered with the service shows that the download went through the
        // binding.
        assertEquals(1, service.downloadService.clients.size());
    }
}
