/*
 * Downloads a 20000-byte pattern through RequestManager with OkDownloadRequest and checks the
 * written file and the status code the request records. It also checks two edge cases: a digest
 * mismatch leaves no file behind, and an existing partial ".tmp" file is continued. The local
 * handler answers open-ended Range requests with 206 and the remaining bytes, so a continued
 * download can be told apart from a full one. The download helper attaches a callback that
 * releases a latch on success or failure and returns the failure, or null.
 */
package app.download4;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;
import com.tianxin.downloadcenter.backgroundprocess.services.downloadcenter.service.downloadcenter.request.error.Md5Error;

import core.GroupListener;
import download.request.DownloadCallback;
import download.request.OkDownloadRequest;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A download through RequestManager's OkHttp engine from a local server into a file.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestManagerDownloadTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final byte[] body = new byte[20000];
    private HttpServer server;
    private String url;

    @Before
    public void setUp() throws Exception {
        for (int i = 0; i < body.length; i++) {
            // Multiplying by 31 and wrapping to a byte makes each position distinct enough that a
            // misplaced chunk changes the file.
            body[i] = (byte) (i * 31);
        }
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/f.bin", exchange -> {
            // Honours "Range: bytes=N-" with a 206 for the rest of the body.
            String range = exchange.getRequestHeaders().getFirst("Range");
            // Only the "bytes=N-" form parses: for "bytes=7000-", indices 6 up to the final dash
            // give "7000".
            int from = range == null ? 0 : Integer.parseInt(range.substring(6, range.length() - 1));
            if (range != null) {
                exchange.getResponseHeaders().add("Content-Range", "bytes " + from + "-" + (body.length - 1) + "/" + body.length);
            }
            // With from = 7000 the response is a 206 of 20000 - 7000 = 13000 bytes; without Range
            // it is a 200 of all 20000.
            exchange.sendResponseHeaders(range == null ? 200 : 206, body.length - from);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body, from, body.length - from);
            }
        });
        server.start();
        url = "http://localhost:" + server.getAddress().getPort() + "/f.bin";
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /**
     * A one-element array carries the failure out of the anonymous callback; the 20 s await fails
     * the test on timeout, and the return is null on success.
     */
    private Exception download(OkDownloadRequest request) throws Exception {
        final CountDownLatch done = new CountDownLatch(1);
        final Exception[] failure = new Exception[1];
        request.setCallback(new DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                failure[0] = e;
                done.countDown();
            }

            @Override
            public void onSuccess(Object result) {
                done.countDown();
            }

            @Override
            public void onResponse(GroupListener listener) {
            }

            @Override
            public void onReset() {
            }
        });
        // The callback is set before the request is handed over, so no result can be missed.
        RequestManager.getInstance().download(request);
        assertTrue(done.await(20, TimeUnit.SECONDS));
        return failure[0];
    }

    @Test
    public void writesTheBodyToThePathAndChecksItsMd5() throws Exception {
        File target = new File(tmp.getRoot(), "f.bin");
        // The third argument is false here and true in the test that continues a partial file.
        OkDownloadRequest request = new OkDownloadRequest(url, target.getPath(), false);
        assertNull(download(request));
        assertArrayEquals(body, Files.readAllBytes(target.toPath()));
        // The status code is read back as a string under ResponseKeys.STATUS_CODE.
        assertEquals("200", request.getStringValue(model.ResponseKeys.STATUS_CODE));

        File other = new File(tmp.getRoot(), "g.bin");
        OkDownloadRequest wrongMd5 = new OkDownloadRequest(url, other.getPath(), false);
        // The body's digest does not match this 32-hex-digit value, and the download is expected
        // to fail with Md5Error.
        wrongMd5.setSessionTag("0123456789abcdef0123456789abcdef");
        assertTrue(download(wrongMd5) instanceof Md5Error);
        // After the mismatch neither the target file nor its ".tmp" companion may remain.
        assertTrue(!other.exists() && !new File(other.getPath() + ".tmp").exists());
    }

    @Test
    public void fastRequestContinuesAPartialTempFile() throws Exception {
        File target = new File(tmp.getRoot(), "f.bin");
        // Seeding the first 7000 bytes as path + ".tmp" means the full body can result only if
        // that prefix is kept and the 13000-byte 206 tail is appended.
        Files.write(new File(target.getPath() + ".tmp").toPath(), Arrays.copyOf(body, 7000));
        OkDownloadRequest request = new OkDownloadRequest(url, target.getPath(), true);
        assertNull(download(request));
        assertEquals("206", request.getStringValue(model.ResponseKeys.STATUS_CODE));
        assertArrayEquals(body, Files.readAllBytes(target.toPath()));
    }
}
