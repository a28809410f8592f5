package device;

import android.content.Context;

import com.dalvenix.core.app.BaseApp;

import java.io.File;

/**
 * The app's storage folders by kind: SDCard is the app's folder on external storage (its files
 * folder, falling back to internal files when no external storage is mounted), Cache its cache
 * folder, Files its internal files folder.
 */
public final class DeviceInfo2 {

    public enum StorageType {
        SDCard, Cache, Files
    }

    private static final DeviceInfo2 INSTANCE = new DeviceInfo2();

    private DeviceInfo2() {
    }

    public static DeviceInfo2 getInstance() {
        return INSTANCE;
    }

    public static DeviceInfo2 getStorage() {
        return INSTANCE;
    }

    public File getDir(StorageType type) {
        Context context = BaseApp.getContext();
        File dir;
        switch (type) {
            case SDCard:
                dir = context.getExternalFilesDir(null);
                if (dir == null) {
                    dir = context.getFilesDir();
                }
                break;
            case Cache:
                dir = context.getCacheDir();
                break;
            default:
                dir = context.getFilesDir();
                break;
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** The file named name in the folder of type (it need not exist). */
    public File getFile(StorageType type, String name) {
        return new File(getDir(type), name);
    }
}
