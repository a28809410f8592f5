/*
 * Converts dp and sp values to pixels using the system display metrics, and detects a MIUI system
 * by checking for the MIUI version property, caching that answer in a static field. On Android O
 * and later it reads the property by reflection on the hidden SystemProperties.get method. On
 * older versions it loads the system build.prop file into a shared Properties object and checks
 * whether the key is present.
 */
package app.device;

import android.content.res.Resources;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.TypedValue;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Properties;

public class DeviceUtil2 {
    /**
     * Filled only on the pre-O path of isMiui; stays empty on O and later.
     */
    public static Properties buildProperties = new Properties();
    /**
     * Null means not yet computed; once set, every later isMiui call returns it without reading
     * properties again, including a false cached after a failure.
     */
    public static Boolean miuiCache = null;

    /**
     * 单位dp转像素
     */
    public static int dipToPx(int dpValue) {
        // applyDimension returns a float and the cast truncates toward zero, e.g. 3 dp at density
        // 1.5 gives 4.5 and returns 4; system resources are used, not an app context.
        return (int) android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, dpValue, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * 单位sp转像素
     */
    public static int spToPx(int spValue) {
        return (int) android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_SP, spValue, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * 是否为小米系统
     */
    public static boolean isMiui() {
        if (miuiCache != null) {
            return miuiCache;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                Class<?> cls = Class.forName("android.os.SystemProperties");
                Method hideMethod = cls.getDeclaredMethod("get", new Class[]{String.class});
                Object object = hideMethod.invoke(null, new Object[]{"ro.miui.ui.version.name"});
                // A null or empty property value counts as not MIUI.
                miuiCache = (!TextUtils.isEmpty((String) object)) ? true : false;
            } catch (Exception e) {
                // Any reflection failure (class, method or invoke) is cached as not MIUI.
                miuiCache = false;
            }
        } else {
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"));
                buildProperties.load(fis);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (fis != null) {
                        fis.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // If build.prop could not be read, the properties stay as they were and the key check
            // usually yields false, which is then cached.
            miuiCache = buildProperties.containsKey("ro.miui.ui.version.name");
        }

        return miuiCache;
    }


}
