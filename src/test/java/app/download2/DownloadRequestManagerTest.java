/*
 * Runs the download manager against a local HTTP server on a free port with two paths. Both serve
 * the same 30000-byte body, but only one sends that body's MD5 as its ETag. Each test adds one
 * task whose check key names md5, then waits on a latch that is released by completion or failure.
 * It then checks the outcome, the file on disk and the task's stored size.
 */
package app.download2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import app.config3.AppInfo;
import com.sun.net.httpserver.HttpServer;
import com.tianxin.downloadcenter.backgroundprocess.services.downloadcenter.service.downloadcenter.request.error.ShaCheckError;
import core.GroupListener;
import downloadmodel.DownloadTask;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.concurrent.CountDownLatch;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A task added to the download centre's manager is downloaded from a local server into its file,
 * its MD5 checked against the ETag; a file whose hash does not match fails the task.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DownloadRequestManagerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The 30000 bytes are filled in setUp, with the low byte of i × 7 at each index.
     */
    private final byte[] body = new byte[30000];
    private HttpServer server;
    private String baseUrl;

    @Before
    public void setUp() throws Exception {
        AppInfo.initProcessInfo(ApplicationProvider.getApplicationContext());
        for (int i = 0; i < body.length; i++) {
            body[i] = (byte) (i * 7);
        }
        StringBuilder md5 = new StringBuilder();
        // Two lowercase hex digits per digest byte give the 32-character string the good path
        // sends as its ETag.
        for (byte b : MessageDigest.getInstance("MD5").digest(body)) {
            md5.append(String.format("%02x", b & 0xff));
        }
        // Port 0 lets the system pick a free port, which is read back into baseUrl.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/good.bin", exchange -> {
            exchange.getResponseHeaders().add("Etag", md5.toString());
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.createContext("/bad.bin", exchange -> {
            // A fixed 32-digit value unlike the body's hash, so the check on this file fails.
            exchange.getResponseHeaders().add("Etag", "0123456789abcdef0123456789abcdef");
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
        // A delay of 0 stops the server at once after each test.
        server.stop(0);
    }

    private static class Outcome implements DownloadRequestManager.Listener {
        /**
         * One count, released by either completion or failure, whichever comes first.
         */
        final CountDownLatch done = new CountDownLatch(1);
        DownloadTask completed;
        Exception failure;
        boolean started;

        @Override
        public void onTaskCompleted(DownloadTask task) {
            completed = task;
            done.countDown();
        }

        @Override
        public void onTaskFailed(DownloadTask task, Exception e) {
            failure = e;
            done.countDown();
        }

        @Override
        public void onTaskCancelled(DownloadTask task) {
            started = true;
        }

        @Override
        public void onTaskProgress(DownloadTask task, GroupListener listener) {
        }

        @Override
        public void onTaskRetry(DownloadTask task, boolean needDownLoadRequest) {
        }

        void await() throws InterruptedException {
            // Up to 400 rounds of idling the main looper and sleeping 50 ms, about 20 s, before
            // asserting that the latch was released.
            for (int i = 0; i < 400 && done.getCount() > 0; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            assertEquals(0, done.getCount());
        }
    }

    private DownloadTask task(String name) {
        // The file is named after the path and written under the temporary folder, so each test
        // finds it by the same name.
        DownloadTask task = DownloadTask.create(baseUrl + "/" + name, tmp.getRoot().getPath(), name);
        // Names md5 as the hash used to check the file against the ETag.
        task.putString("etagkey", "md5");
        return task;
    }

    @Test
    public void downloadsTheTaskAndChecksItsMd5() throws Exception {
        Outcome outcome = new Outcome();
        DownloadRequestManager manager = new DownloadRequestManager(outcome);
        DownloadTask task = task("good.bin");
        assertTrue(manager.addTask(task));
        outcome.await();

        assertTrue(outcome.started);
        assertSame(task, outcome.completed);
        assertArrayEquals(body, Files.readAllBytes(new File(tmp.getRoot(), "good.bin").toPath()));
        // The stored size is the body length, "30000".
        assertEquals(String.valueOf(body.length), task.getString("dsize"));
        assertTrue(!manager.hasPendingTasks());
    }

    @Test
    public void aFileWhoseHashDiffersFailsTheTask() throws Exception {
        Outcome outcome = new Outcome();
        DownloadRequestManager manager = new DownloadRequestManager(outcome);
        assertTrue(manager.addTask(task("bad.bin")));
        outcome.await();

        assertTrue(outcome.failure instanceof ShaCheckError);
        // A file that failed its hash is not left behind.
        assertTrue(!new File(tmp.getRoot(), "bad.bin").exists());
    }
}
