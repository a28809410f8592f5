/*
 * Bundles a packet's integer code, its payload ByteBuffer and a tag string; the getters return the
 * stored references unchanged.
 */
package app.net.protocol;

import java.nio.ByteBuffer;

public class NetPacket {
	public int code;
	public ByteBuffer buffer;
	public String tag;

	public NetPacket(int code, ByteBuffer buffer, String tag) {
		this.code = code;
		this.buffer = buffer;
		this.tag = tag;
	}

	public ByteBuffer getBuffer() {
		return buffer;
	}

	public int getCode() {
		return code;
	}
}
