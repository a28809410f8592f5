/*
 * Callbacks for a game connection: messages, warnings, errors, tagged info and codes, ping
 * statistics, server address, raw packets and state changes.
 */
package app.net.protocol;

import pelbevio.nano.Common;

public interface GameConnectionListener {
	void onMessage(String message);
	void onWarning(String warning);
	void onError(String reason);
	void onInfo(String tag, String msg);
	void onCode(String tag, int code);
	void onStats(int avgPing, int peakPing, int packetLost);
	void onServerAddr(Common.SvrAddr svrAddr);
	void onPacket(NetPacket packet);
	void onState(int state);
}
