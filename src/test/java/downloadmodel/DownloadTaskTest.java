/*
 * Round-trips a DownloadTask through its bundle and its ext map, then checks that typed values and
 * the extras map both come back. It also checks that create refuses an empty URL.
 */
package downloadmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DownloadTaskTest {

    @Test
    public void extrasSurviveTheDatabaseColumnAndValuesTheBundle() {
        DownloadTask task = DownloadTask.create("https://example.com/a.zip", "/sdcard/dl", "a.zip");
        task.putInt("state", 3);
        task.getExtras().put("ips", new ArrayList<>(Arrays.asList("a", "b")));
        task.getExtras().put("lastipindex", 1);

        DownloadTask read = DownloadTask.fromBundle(task.getBundle());
        // The extras come across through the ext map, while the typed values come through the
        // bundle.
        read.setExtMap(task.getExtMap());

        Map<String, Object> extras = read.getExtras();
        assertEquals(Arrays.asList("a", "b"), extras.get("ips"));
        assertEquals(1, extras.get("lastipindex"));
        assertEquals(3, read.getInt("state"));
        // auto_start was never set, so the given default of 1 comes back.
        assertEquals(1, read.getIntOrDefault("auto_start", 1));
        assertEquals("a.zip", read.getString("filename"));
        // An empty URL makes create return null rather than a task.
        assertNull(DownloadTask.create("", "/sdcard/dl", "a.zip"));
    }
}
