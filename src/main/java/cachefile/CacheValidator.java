package cachefile;

import com.dalvenix.core.app.BaseApp;
import com.google.gson.Gson;
import com.google.protobuf.nano.MessageNano;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The local cache file of one request (cache dir / name / path): whether it is there, and reading
 * it back as the response type (protobuf nano messages from their bytes, other types from JSON).
 */
public class CacheValidator {
    private final String name;

    public CacheValidator(String name) {
        this.name = name;
    }

    public File file(String path) {
        File dir = new File(BaseApp.getContext().getCacheDir(), "http_function/" + name);
        return new File(dir, Integer.toHexString(String.valueOf(path).hashCode()));
    }

    public boolean isValid(String path) {
        File f = file(path);
        return f.isFile() && f.length() > 0;
    }

    public <T> T load(String path, Class<? extends T> type) {
        try (InputStream in = new FileInputStream(file(path))) {
            byte[] data = new byte[(int) file(path).length()];
            int off = 0;
            int n;
            while (off < data.length && (n = in.read(data, off, data.length - off)) > 0) {
                off += n;
            }
            if (MessageNano.class.isAssignableFrom(type)) {
                return (T) MessageNano.mergeFrom((MessageNano) type.newInstance(), data, 0, off);
            }
            return new Gson().fromJson(new String(data, 0, off, StandardCharsets.UTF_8), type);
        } catch (Exception e) {
            return null;
        }
    }
}
