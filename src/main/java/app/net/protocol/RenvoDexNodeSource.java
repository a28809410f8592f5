/*
 * Supplies the nullable node response used for pinging; getPingNodeRes simply forwards to
 * getPingNode.
 */
package app.net.protocol;

import androidx.annotation.Nullable;

import pelbevio.nano.NodeExt;

public interface RenvoDexNodeSource {
	@Nullable
	NodeExt.GetRenvoDexNodeRes getPingNode();

	/** The same as getPingNode. */
	@Nullable
	default NodeExt.GetRenvoDexNodeRes getPingNodeRes() {
		return getPingNode();
	}
}
