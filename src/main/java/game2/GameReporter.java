/*
 * Turns game-session callbacks into analytics reports and tracks which steps of a game launch were
 * reached. Every listener callback except onDisconnected posts its work to the ServiceHub handler.
 * There the work builds ReportParams and passes them to the ReportHub through reportEntry or
 * reportEvent. onSessionId appends a one-letter code per step to gamePath. onServerVersion matches
 * that path against the known step sequences, reports a path failure at the last step reached, and
 * then queues a reset through onRetry.
 */
package game2;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.appsflyer.AppsFlyerLib;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceManager;
import com.dalvenix.core.service.ServiceHub;

import app.report.GameStateListener;
import app.report.ReportHub;
import app.report.ReportParams;

import java.util.ArrayList;
import java.util.List;

import game.session.GameService;

import log.Logger;

public class GameReporter implements GameStateListener {
	private static final String KEY_EXIT_GAME = "exit_game";
	private static final String KEY_EXIT_TYPE = "exit_type";
	private static final String KEY_FAIL_TYPE = "fail_type";
	private static final String KEY_NETWORK = "dy_game_network_disc";

	private final static String KEY_POINT = "key_point";
	private final static String KEY_PATH = "key_path";
	private final static String ERROR_CODE = "error_code";
	private final static String KEY_START_TIME = "game_id";
	private final static String KEY_CODE = "code";
	private final static String KEY_REPORT_GAME_PATH = "dy_game_path";
	private final static String PATH_START = "JoinGame";
	private final static String KEY_LEVEL = "take_type";
	/**
	 * Maps each step name received by onSessionId to one letter, so a run of steps becomes a short
	 * string such as "ABC".
	 */
	public final ArrayMap<String, String> pathNames = new ArrayMap<>();
	/**
	 * Known full step sequences. A recorded gamePath counts as belonging to a sequence when it is
	 * a substring of it.
	 */
	public final List<String> paths = new ArrayList<>();
	/**
	 * Letters of the steps seen since the last reset. It is written only inside runnables posted
	 * to the ServiceHub handler (onSessionId and onRetry), so writes happen in posting order.
	 */
	public String gamePath = "";
	public ReportHub reporter;

	public GameReporter(ReportHub reportTool) {
		reporter = reportTool;
		initPathNames();
		initPaths();
	}

	public final void initPathNames() {
		pathNames.put("JoinGame", "A");
		pathNames.put("PlayGame", "B");
		pathNames.put("EnterGamePushMsg", "C");
		pathNames.put("SdkStartGame", "D");
		pathNames.put("SdkRunGame", "E");
		pathNames.put("ChangeGame", "F");
	}

	public final void initPaths() {
		// Clearing first keeps a repeated call from adding the two sequences twice.
		paths.clear();
		//链路1
		paths.add("ABCDE");
		//链路2
		paths.add("AFE");
	}

	public final boolean isJoinGamePath() {
		// The start node is "A", so "AFE" gives true while "" or "BCD" gives false.
		String startNode = pathNames.get(PATH_START);
		return !TextUtils.isEmpty(gamePath) && gamePath.contains(startNode);
	}

	@Override
	public void onGameFail(final String failType) {
		// Posting defers the report to the handler, keeping it in order with the gamePath updates
		// posted by the other callbacks.
		ServiceHub.getInstance().getHandler().post(new Runnable() {
			@Override
			public void run() {
				ReportParams params = new ReportParams("dy_game_fail");
				params.putParam(KEY_FAIL_TYPE, failType);
				reportEntry(params);
			}
		});
	}

	@Override
	public void onServerVersion(final String errorCode) {
		ServiceHub.getInstance().getHandler().post(new Runnable() {
			@Override
			public void run() {
				// A non-empty path means steps were recorded and not yet reset, so a code arriving
				// now marks the launch as failed at the last recorded step.
				if (!TextUtils.isEmpty(gamePath) && gamePath.length() > 0) {
					// 如果未清空，而又有错误码，则代表整个流程挂了
					Logger.infoFormat("GameUmengReport", "putGamePathNodeErrorCode CurrentGamePath=%s, errorCode=%s", new Object[]{gamePath, errorCode}, 347, "_GameUmengReport.java");
					// Example: with gamePath "ABC", only "ABCDE" contains it, so one report goes
					// out with path "ABCDE" and node "C".
					for (final String path : paths) {
						if (path.contains(gamePath)) {
							final String gameNode = gamePath.charAt(gamePath.length() - 1) + "";
							// reportGamePathFail calls onRetry, which only posts the reset, so
							// gamePath stays the same for the rest of this loop. When gamePath is
							// just "A", both sequences contain it and two reports are sent.
							reportGamePathFail(path, gameNode, errorCode);
						}
					}
				}
			}
		});

	}

	/**
	 * 每次游戏状态改变时记录所在的节点
	 */
	@Override
	public void onSessionId(final String node) {
		ServiceHub.getInstance().getHandler().post(new Runnable() {
			@Override
			public void run() {
				// A step only extends the path when the path already holds the JoinGame letter.
				// Example: "PlayGame" with an empty path resets and gives "B", and then
				// "SdkStartGame" resets again because "B" has no "A", giving "D".
				if (TextUtils.equals(PATH_START, node) || !isJoinGamePath()) {
					Logger.info("GameUmengReport", "resetGamePathNode", 329, "_GameUmengReport.java");
					gamePath = "";
				}
				String simpleNode = pathNames.get(node);
				gamePath += simpleNode;
				Logger.infoFormat("GameUmengReport", "putGamePathNode node=%s, simpleNode=%s, GamePath=%s", new Object[]{node, simpleNode, gamePath}, 315, "_GameUmengReport.java");
			}
		});
	}

	@Override
	public void onStatusCode(final int code) {
		ServiceHub.getInstance().getHandler().post(new Runnable() {
			@Override
			public void run() {
				ReportParams params = new ReportParams("dy_game_sdk_start");
				params.putParam("code", "" + code);
				reportEntry(params);
			}
		});
	}

	@Override
	public void onExtraParams(final ReportParams params) {
		ServiceHub.getInstance().getHandler().post(new Runnable() {
			@Override
			public void run() {
				reportEntry(params);
			}
		});
	}

	@Override
	public void onStart() {
		ServiceHub.getInstance().getHandler().post(new Runnable() {
			@Override
			public void run() {
				reportEvent("dy_enter_game_confirm");
			}
		});
	}

	@Override
	public void onTimeStamp(final long gameId) {
		ServiceHub.getInstance().getHandler().post(new Runnable() {
			@Override
			public void run() {
				ReportParams params = new ReportParams("dy_game_start");
				params.putParam(KEY_START_TIME, "" + gameId);
				reportEntry(params);
			}
		});
	}

	@Override
	public void onErrorMessage(final int level, final String takeType) {
		ServiceHub.getInstance().getHandler().post(new Runnable() {
			@Override
			public void run() {
				ReportParams params = new ReportParams("dy_game_take_rate");
				params.putParam(KEY_LEVEL, takeType);
				params.setLevel(level);
				// Unlike the other reports, this one carries a numeric level and goes through the
				// Firebase value call instead of reportEntry.
				reporter.reportEntryEventValueWithFirebase(params);
			}
		});
	}

	@Override
	public void onStop() {
		ServiceHub.getInstance().getHandler().post(new Runnable() {
			@Override
			public void run() {
				reportEvent("dy_app_network_disc");
			}
		});
	}

	@Override
	public void onRetry() {
		// The log line is written at call time, but the reset itself waits behind any work already
		// posted to the handler.
		Logger.info("GameUmengReport", "resetGamePathNode", 329, "_GameUmengReport.java");
		ServiceHub.getInstance().getHandler().post(new Runnable() {
			@Override
			public void run() {
				gamePath = "";
			}
		});
	}

	@Override
	public void onScene(final int code) {
		ServiceHub.getInstance().getHandler().post(new Runnable() {
			@Override
			public void run() {
				ReportParams params = new ReportParams("dy_game_loading_fail");
				params.putParam(KEY_CODE, "" + code);
				reportEntry(params);
			}
		});
	}

	@Override
	public void onSubCode(final int exitGame) {
		ServiceHub.getInstance().getHandler().post(new Runnable() {
			@Override
			public void run() {
				ReportParams params = new ReportParams(KEY_NETWORK);
				params.putParam(KEY_EXIT_GAME, "" + exitGame);
				reportEntry(params);
			}
		});
	}

	@Override
	public void onConnected() {
		ServiceHub.getInstance().getHandler().post(new Runnable() {
			@Override
			public void run() {
				reportEvent("dy_queue_cancel");
				// The game id and name are read from the owner game session when the runnable
				// runs, not when the callback fires, and are also sent to AppsFlyer under the same
				// event name.
				final long gameId = ServiceManager.getService(GameService.class).getOwnerGameSession().getGameId();
				final String gameName = ServiceManager.getService(GameService.class).getOwnerGameSession().getGameInfo().gameName;
				ArrayMap<String, Object> map = new ArrayMap<>();
				map.put("game_id", "" + gameId);
				map.put("game_name", gameName);
				AppsFlyerLib.getInstance().logEvent(BaseApp.getContext(), "dy_queue_cancel", map);
			}
		});
	}

	@Override
	public void onDisconnected() {
		// Not posted, so this report is sent on the caller's thread, possibly before earlier
		// posted reports.
		reporter.reportWithFirebase("game_connect_game_server", null);
	}

	@Override
	public void onTimeout() {
		ServiceHub.getInstance().getHandler().post(new Runnable() {
			@Override
			public void run() {
				reportEvent("dy_enter_game_cancel");
			}
		});
	}

	@Override
	public void onSessionType(final int exitType) {
		ServiceHub.getInstance().getHandler().post(new Runnable() {
			@Override
			public void run() {
				ReportParams params = new ReportParams("dy_game_hangup_exit");
				params.putParam(KEY_EXIT_TYPE, "" + exitType);
				reportEntry(params);
			}
		});
	}

	@Override
	public void onPing(final long ping, final int pingTimeout, final int quintPos) {
		ServiceHub.getInstance().getHandler().post(new Runnable() {
			@Override
			public void run() {
				ReportParams params = new ReportParams("dy_game_play");
				params.putParam(KEY_START_TIME, "" + ping);
				// The code field carries pingTimeout plus 60000. For example, 500 is sent as
				// "60500".
				params.putParam(KEY_CODE, "" + (pingTimeout + 60000));
				params.putParam("community_id", "" + quintPos);
				reportEntry(params);
			}
		});
	}

	/**
	 * The gamePath parameter here is the matched full sequence and shadows the field. It is the
	 * value sent under key_path.
	 */
	public final void reportGamePathFail(String gamePath, String gameNode, String errorCode) {
		Logger.infoFormat("GameUmengReport", "reportGamePathFail gamePath=%s, gameNode=%s, errorCode=%s", new Object[]{gamePath, gameNode, errorCode}, 373, "_GameUmengReport.java");

		ReportParams params = new ReportParams(KEY_REPORT_GAME_PATH);
		params.putParam(KEY_PATH, gamePath);
		params.putParam(KEY_POINT, gameNode);
		params.putParam(ERROR_CODE, errorCode);
		reportEntry(params);
		// Queues the gamePath reset so a later code does not report the same path again.
		onRetry();
	}

	public final void reportEntry(ReportParams params) {
		reporter.reportEntry(params);
	}

	public final void reportEvent(String event) {
		reporter.reportWithFirebase(event, null);
	}
}
