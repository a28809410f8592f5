package app.net.protocol;

import pelbevio.nano.Common;
import pelbevio.nano.NodeExt;

public interface GameQueueListener {
	void onQueueStop();
	void onPlayGameRes(int position, NodeExt.CltPlayGameRes playRes);
	/**
	 * Passes wait times, node, queue info, port, address and three waiting-node entries in a
	 * single call.
	 */
	void onQueueUpdate(
			long firstWaitTime, long lastWaitTime,
			Common.GameSimpleNode node, Common.QueueInfo queue,
			int gameBrPort, String userIP,
			Common.WaitingNode tvip, Common.WaitingNode normal, Common.WaitingNode arcade
	);
	void onLoadingChanged(boolean loading);

	/** The play reply put the player in the queue (the same as onPlayGameRes). */
	default void onQueueResponse(boolean isOnlineGame, NodeExt.CltPlayGameRes res) {
		onPlayGameRes(isOnlineGame ? 1 : 0, res);
	}
	void onCountdown(long time, int code);

	/** Uses a speed card to move up the queue; the same as onQueueStop. */
	default void useSpeedCard() {
		onQueueStop();
	}

	/** Leaves the queue (not a game change). */
	default void leaveQueue() {
		onLoadingChanged(false);
	}

	default void cancel() {
		onLoadingChanged(false);
	}

	/** Leaves the queue; the same as onLoadingChanged. */
	default void exitQueue(boolean isChange) {
		onLoadingChanged(isChange);
	}

	/** Cancels the queue; the same as exitQueue. */
	default void cancelQueue(boolean isChange) {
		exitQueue(isChange);
	}

	/** Not enough gold to queue: shows the gold check dialog of the game's dialog ctrl. */
	default void onGoldNotEnough(pelbevio.nano.WebExt.ClickToQueueCheckInfoRes res) {
		com.dalvenix.core.service.ServiceManager.getService(game.session.GameService.class).getGameMgr()
				.getGameQueueService().showQueueCheckInfo(res);
	}
}
