/*
 * Static helpers that describe the device's network state through ConnectivityManager and
 * WifiManager, plus one that renders a UniPacketRequest as a dotted string. Each network query
 * goes through the application context and catches any exception, answering false or "unknown"
 * instead of throwing. isWifi is built on getNetworkType, so both read the same active network.
 */
package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import app.request.HttpRequest;
import request.UniPacketRequest;
import log.Logger;

public class NetworkUtils {

	/**
	 * Only a UniPacketRequest can be formatted. Any other HttpRequest, and null, yields null,
	 * since instanceof is false for null.
	 */
	public static String toVersionString(HttpRequest furture) {
		if (furture instanceof UniPacketRequest) {
			UniPacketRequest packet = (UniPacketRequest) furture;
			return formatVersion(packet);
		} else {
			return null;
		}
	}

	public static String formatVersion(UniPacketRequest packet) {
		// Servant and interface are joined with dots, while prefix and function name are joined
		// directly. For example, servant "s", interface "i", prefix "get" and name "Info" give
		// "s.i.getInfo".
		return String.format("%s.%s.%s%s", packet.getServantName(),
				packet.getInterfaceName(),
				packet.getFuncPrefix(),
				packet.getFuncName());
	}

	/**
	 * 判断网络是否可用
	 *
	 * @param context
	 *            上下文
	 * @return 网络状态，可用返回true
	 */
	public static boolean isNetworkAvailable(Context context) {
		try {
			ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = manager.getActiveNetworkInfo();
			// All three checks must pass, so a network that is available but not connected still
			// counts as unavailable.
			if (info != null && info.isAvailable() && info.isConnected()) {
				return true;
			} else {
				// Builds log text only for the failing case. For example, a type 1 network that is
				// available but not connected logs "network type = 1, available, not connected".
				String text = info != null ? String.format("network type = %s, %s, %s connected", info.getType(), (info.isAvailable() ? "available" : "inavailable"),
						info.isConnected() ? "" : "not")
											 : "no active network";
				Logger.info("network", text, 53, "_NetworkUtils.java");
				return false;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * "wifi", "2G", "3G", "4G", "5G", "none" when there is no connected network, else "unknown".
	 */
	public static String getNetworkType(Context context) {
		try {
			ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = manager.getActiveNetworkInfo();
			// A network that exists but is not connected reports "none", the same as having no
			// network.
			if (info == null || !info.isConnected()) {
				return "none";
			}
			if (info.getType() == ConnectivityManager.TYPE_WIFI) {
				return "wifi";
			}
			// Anything that is neither Wi-Fi nor mobile falls to "unknown"; only mobile goes on to
			// the subtype table.
			if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
				return "unknown";
			}
			switch (info.getSubtype()) {
				case TelephonyManager.NETWORK_TYPE_GPRS:
				case TelephonyManager.NETWORK_TYPE_EDGE:
				case TelephonyManager.NETWORK_TYPE_CDMA:
				case TelephonyManager.NETWORK_TYPE_1xRTT:
				case TelephonyManager.NETWORK_TYPE_IDEN:
					return "2G";
				case TelephonyManager.NETWORK_TYPE_UMTS:
				case TelephonyManager.NETWORK_TYPE_EVDO_0:
				case TelephonyManager.NETWORK_TYPE_EVDO_A:
				case TelephonyManager.NETWORK_TYPE_HSDPA:
				case TelephonyManager.NETWORK_TYPE_HSUPA:
				case TelephonyManager.NETWORK_TYPE_HSPA:
				case TelephonyManager.NETWORK_TYPE_EVDO_B:
				case TelephonyManager.NETWORK_TYPE_EHRPD:
				case TelephonyManager.NETWORK_TYPE_HSPAP:
					return "3G";
				case TelephonyManager.NETWORK_TYPE_LTE:
					return "4G";
				case TelephonyManager.NETWORK_TYPE_NR:
					return "5G";
				default:
					return "unknown";
			}
		} catch (Exception e) {
			return "unknown";
		}
	}

	public static boolean isWifi(Context context) {
		return "wifi".equals(getNetworkType(context));
	}

	/** The band of the connected Wi-Fi: "5G" or "2.4G", or "unknown". */
	public static String getWifiType(Context context) {
		try {
			WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
			WifiInfo info = wifi.getConnectionInfo();
			if (info == null || info.getFrequency() <= 0) {
				return "unknown";
			}
			// The frequency is in MHz, and values above 4900 count as the 5 GHz band. For example,
			// 5180 gives "5G" and 2437 gives "2.4G"; zero or negative gives "unknown".
			return info.getFrequency() > 4900 ? "5G" : "2.4G";
		} catch (Exception e) {
			return "unknown";
		}
	}

	/** True when an HTTP proxy is set for the process. */
	public static boolean isUsingProxy() {
		// Reads only the JVM property http.proxyHost; an empty value counts as no proxy.
		String host = System.getProperty("http.proxyHost");
		return host != null && !host.isEmpty();
	}
}
