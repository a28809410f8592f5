/*
 * Stand-in for the DanmakuFlameMaster library (bilibili danmaku engine, master.flame.danmaku),
 * which the Maven repository does not serve. Only the members the room code calls; it keeps the
 * items and lets the code run (see DanmakuView for the plain renderer).
 */
package master.flame.danmaku.danmaku.loader.android;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import master.flame.danmaku.danmaku.loader.ILoader;
import master.flame.danmaku.danmaku.loader.IllegalDataException;
import master.flame.danmaku.danmaku.parser.IDataSource;

public class DanmakuLoaderFactory {
    /** The loader for bilibili XML danmaku files. */
    public static final String DEFAULT_LOADER = "bili";

    public static ILoader create(String tag) {
        return new TextLoader();
    }

    /** Reads the whole stream as UTF-8 text. */
    static class TextLoader implements ILoader {
        private String text;

        @Override
        public void load(InputStream stream) throws IllegalDataException {
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                int n;
                while ((n = stream.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
                text = out.toString("UTF-8");
            } catch (IOException e) {
                throw new IllegalDataException("danmaku data could not be read", e);
            }
        }

        @Override
        public IDataSource<?> getDataSource() {
            final String data = text;
            return new IDataSource<String>() {
                @Override
                public String data() {
                    return data;
                }
            };
        }
    }
}
