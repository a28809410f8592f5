package app.device;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.Locale;

import app.config3.AppInfo;

/**
 * The device's language and SIM facts sent with each request.
 */
public class SimCountryHelper {

    /**
     * The system's default language tag, e.g. "en-US".
     */
    public static String getDefaultLanguage() {
        return Locale.getDefault().toLanguageTag();
    }

    /**
     * The SIM's operator name, or the name of the network the device is on when fromSim is false;
     * empty without telephony.
     */
    public static String getSimOperatorName(boolean fromSim) {
        TelephonyManager tm = telephony();
        if (tm == null) {
            return "";
        }
        String name = fromSim ? tm.getSimOperatorName() : tm.getNetworkOperatorName();
        return name == null ? "" : name;
    }

    /**
     * The SIM's country code in upper case, e.g. "US"; empty without a SIM.
     */
    public static String getSimCountry() {
        TelephonyManager tm = telephony();
        String iso = tm == null ? null : tm.getSimCountryIso();
        return iso == null ? "" : iso.toUpperCase(Locale.US);
    }

    private static TelephonyManager telephony() {
        Context context = AppInfo.context;
        return context == null ? null : (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    /** The SIM country, under the name the join steps report it. */
    public static String getCountry() {
        return getSimCountry();
    }
}
