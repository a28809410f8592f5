/*
 * Runs as its own thread to probe a UDP echo endpoint. Each attempt sends 64 random alphanumeric
 * characters and waits up to 300 ms for the same bytes to come back from the same host and port.
 * Counts and round-trip statistics build up in the public fields, and the average goes to the
 * callback whether probing ends normally, by interrupt or by an exception. setCallback must be
 * called before start, because finish dereferences callback.
 */
package app.game;

import log.Logger;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.util.Random;

public class GameUdpPinger extends Thread {

	public interface PingCallback {
		void onResult(double rate);
	}

	public String host;
	public int port;
	public int sentCount = 0;
	public int replyCount = 0;
	public double totalRtt = 0.0;
	public double minRtt = 99999999;
	public double maxRtt = 0;
	public PingCallback callback;

	public boolean stopped = false;

	//把随机字符串返回看看服务器在不在
	public static String randomPayload() {
		String testString = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

		Random random = new Random();

		int length = 64;
		StringBuilder payload = new StringBuilder(length);
		for (int i = 0; i < length; ++i) {
			payload.append(testString.charAt(random.nextInt(testString.length())));
		}

		return payload.toString();
	}

	public final void finish() {
		stopped = true;
		callback.onResult(getAverageRtt());
	}

	/**
	 * Divides the summed round trips by the reply count; for example, replies of 40, 60, 50 and 70
	 * ms give 220 / 4 = 55 ms. With no replies it returns the sentinel 99999999 instead of
	 * dividing by zero.
	 */
	public double getAverageRtt() {
		if (replyCount == 0) {
			return 99999999;
		}

		return totalRtt / (double) replyCount;
	}

	/**
	 * Interrupts only while probing has not finished; the loop checks the interrupt flag while
	 * waiting for a reply and stops when the pause between attempts is interrupted.
	 */
	public void cancelPing() {
		Logger.info("GameUDPPing", "onDestroy, ping interrupt", 54, "_GameUDPPing.java");
		if (!stopped) {
			interrupt();
		}
	}

	public void runPing() throws Exception {
		// The socket is closed however the probing ends, including by an exception.
		try (DatagramSocket socket = new DatagramSocket()) {

			// A buffer of 65536 bytes holds any UDP datagram, so a reply is not truncated before
			// it is compared.
			byte[] buffer = new byte[65536];

			Logger.infoFormat("GameUDPPing", "ping %s via port %d with %d bytes of payload\n", new Object[]{this.host, port, 64}, 62, "_GameUDPPing.java");

			//总计最多ping8次；如果成功次数达到4次，那么提前结束。
			while (sentCount < 8 && replyCount < 4) {
				boolean requestSucceeded = true;
				double rtt = 0;

				// A fresh payload for each attempt lets a late echo of an earlier attempt be told
				// apart and ignored. It is made of ASCII letters and digits, so its char count
				// equals its byte count.
				String payload = randomPayload();

				//二进制的UDP包
				DatagramPacket packet = new DatagramPacket(
						payload.getBytes(),
						payload.length(),
						InetAddress.getByName(this.host),
						this.port
				);
				socket.send(packet);

				long startTime = System.currentTimeMillis();
				long deadline = startTime + 300;

				//循环等待服务器的回包，每次请求总计等待300毫秒。
				//如果收到了和发出去的包相同的回包，则认为请求成功了。rtt就是发出去到收到回包的时间。
				while (true) {
					long waitTime = deadline - System.currentTimeMillis();
					if (waitTime <= 0 || Thread.interrupted()) {
						requestSucceeded = false;
						break;
					}

					try {
						// The timeout is recomputed before every receive so that non-matching
						// packets cannot stretch the wait past the deadline. The check above keeps
						// the timeout positive, since a timeout of 0 would block indefinitely.
						socket.setSoTimeout((int) waitTime);
						DatagramPacket sockPacket = new DatagramPacket(buffer, buffer.length);
						socket.receive(sockPacket);

						String response = new String(sockPacket.getData(), 0, sockPacket.getLength());
						if (response.equals(payload)
								&& sockPacket.getAddress().equals(InetAddress.getByName(this.host))
								&& sockPacket.getPort() == this.port) {
							rtt = System.currentTimeMillis() - startTime;

							break;
						}
					} catch (SocketTimeoutException ex) {
						requestSucceeded = false;
						break;
					}
				}

				sentCount++;

				if (requestSucceeded) {
					replyCount++;

					Logger.infoFormat("GameUDPPing", "Reply from %s seq=%d time=%.2f ms", new Object[]{
							this.host, sentCount - 1, rtt
					}, 90, "_GameUDPPing.java");

					totalRtt += rtt;
					maxRtt = Math.max(maxRtt, rtt);
					minRtt = Math.min(minRtt, rtt);
				} else {
					Logger.infoFormat("GameUDPPing", "Request %s timed out", new Object[]{this.host}, 105, "_GameUDPPing.java");
				}

				// Sleeping until the deadline spaces attempts 300 ms apart even when a reply
				// arrives early, so eight attempts take about 2.4 s at most.
				long waitTimeMs = deadline - System.currentTimeMillis();
				if (waitTimeMs > 0) {
					try {
						Thread.sleep(waitTimeMs);
					} catch (InterruptedException e) {
						break;
					}
				}
			}
		}

		finish();
	}

	public void setCallback(PingCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {

		Logger.info("GameUDPPing", "startPing", 44, "_GameUDPPing.java");

		try {
			runPing();
		} catch (Exception e) {
			Logger.error("GameUDPPing", "startPing error", e, 48, "_GameUDPPing.java");
			finish();
		}
	}

	public GameUdpPinger(String host, int port) {
		this.host = host;
		this.port = port;
	}

}
