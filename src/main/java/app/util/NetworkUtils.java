package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import net.RequestChain;
import request.UniPacketRequest;
import log.Logger;

public class NetworkUtils {

	/**
	 * Returns null for anything that is not a UniPacketRequest, including null.
	 */
	public static String toVersionString(RequestChain furture) {
		if (furture instanceof UniPacketRequest) {
			UniPacketRequest packet = (UniPacketRequest) furture;
			return formatVersion(packet);
		} else {
			return null;
		}
	}

	/**
	 * There is no dot between the prefix and the name. For example servant "S", interface "I",
	 * prefix "p" and name "f" give "S.I.pf".
	 */
	public static String formatVersion(UniPacketRequest packet) {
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
		// Any exception, such as a null context, reports the network as unavailable.
		try {
			ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = manager.getActiveNetworkInfo();
			if (info != null && info.isAvailable() && info.isConnected()) {
				return true;
			} else {
				// Only reached when there is no active network or it is not both available and
				// connected.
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
}
