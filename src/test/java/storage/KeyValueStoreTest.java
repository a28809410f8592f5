/*
 * Writes through KeyValueStore.getInstance and reads back through a later getInstance call. This
 * checks that values reach a later instance and that the store named "translate" is kept apart
 * from the default store.
 */
package storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KeyValueStoreTest {
    @Test
    public void valueWrittenByOneInstanceIsReadByANewOne() {
        Context context = ApplicationProvider.getApplicationContext();
        KeyValueStore.getInstance(context).putLong("last_check", 1234L);
        KeyValueStore.getInstance(context, "translate").putString("k", "v");
        KeyValueStore.getInstance(context).putBoolean("flag", true);

        // A later instance must see the long and boolean written above.
        KeyValueStore fresh = KeyValueStore.getInstance(context);
        assertEquals(1234L, fresh.getLong("last_check", 0L));
        assertTrue(fresh.getBoolean("flag", false));
        // "k" was written only to the "translate" store, so the default store gives the fallback.
        assertEquals("", fresh.getString("k", ""));
        assertEquals("v", KeyValueStore.getInstance(context, "translate").getString("k", ""));
    }
}
