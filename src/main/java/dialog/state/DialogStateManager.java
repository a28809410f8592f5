/*
 * Shows home dialogs one at a time from a queue of BaseDialogState objects: init stores the
 * Activity, registers for bus events and fills the queue, and start calls handle on the head.
 * passDialogState and nextDialogState each drop the head and call start again; pass also keeps a
 * persistent state in pendingQueue, which start moves back once the queue runs empty. Resume,
 * activity-result and destroy callbacks reach the head only.
 */
package dialog.state;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import org.greenrobot.eventbus.Subscribe;

import app.config3.AppLogger;
import app.dialog.BaseDialogState;
import app.home.upgrade.AigcChatDialogState;
import app.home.upgrade.HomeAdChannelGameDialogState;
import app.home.upgrade.BindEmailTipsState;
import app.home.upgrade.HomeUpgradeDialogState;
import app.home.upgrade.InviteRegisterDialogState;
import app.home.upgrade.HomeFacebookAppLinkState;
import app.home.upgrade.HomeGoogleUpdateState;
import app.home.upgrade.HomeNewGiftDialogState;
import app.home.upgrade.HomeNoticeDialogState;
import app.home.upgrade.HomeRecommendGoodsDialogState;

import log.Logger;

import events.AppsFlyerConversionEvent;
import events.HomeNoticeResponseEvent;

import app.product.AppIdUtil;

import java.util.LinkedList;

import org.greenrobot.eventbus.ThreadMode;

public class DialogStateManager implements DialogStateHandler {

	/**
	 * 支持多个即将显示的弹框队列
	 */
	public LinkedList<BaseDialogState> queue = new LinkedList<>();
	//已传递的弹框，队列为空时重新放回队列
	public LinkedList<BaseDialogState> pendingQueue = new LinkedList<>();
	/**
	 * Set by init and nulled by onDestroy; addDialogs reads it at call time for two state
	 * constructors.
	 */
	public Activity activity;
	public String channel = "";

	/**
	 * 传递当前弹框状态
	 */
	@Override
	public void passDialogState() {
		//弹出队列中的第一个弹框
		final BaseDialogState state = queue.pollFirst();
		Logger.debug("DialogStateManager", "passDialogState " + state, 138, "_DialogStateManager.java");
		// An empty queue yields null, which is skipped; only persistent states are kept for the
		// refill.
		if (state != null && state.isPersistent()) {
			pendingQueue.add(state);
		}
		start();
	}

	//移动到下一个弹框状态
	@Override
	public void nextDialogState() {
		Logger.debug("DialogStateManager", "nextDialogState ", 103, "_DialogStateManager.java");
		// Unlike passDialogState, the removed state is discarded even if it is persistent.
		queue.pollFirst();
		start();
	}

	//弹框队列为空时初始化弹框队列
	@Override
	public void ensureDialogs() {
		if (queue.isEmpty()) {
			addDialogs();
		}
	}

	@Override
	public Activity getActivity() {
		return activity;
	}

	/**
	 * 将各种弹框依次加入队列
	 */
	public final void addDialogs() {
		queue.add(new HomeUpgradeDialogState(this));
		queue.add(new AigcChatDialogState(this, activity));
		queue.add(new HomeNoticeDialogState(this));
		queue.add(new BindEmailTipsState(this));
		queue.add(new HomeFacebookAppLinkState(this));
		queue.add(new InviteRegisterDialogState(this));
		queue.add(new HomeNewGiftDialogState(this));
		queue.add(new HomeRecommendGoodsDialogState(this));
		queue.add(new HomeGoogleUpdateState(this, activity));
	}

	public final BaseDialogState currentDialog() {
		return queue.peek();
	}

	/**
	 * 初始化操作
	 */
	@Override
	public void init(Activity targetActivity) {
		// Assigned before addDialogs, which reads it; init does not call start, so nothing is
		// handled until start runs.
		this.activity = targetActivity;
		AppLogger.registerSafely(this);
		addDialogs();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (currentDialog() != null) {
			currentDialog().onActivityResult(requestCode, resultCode, data);
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
	public void onAppsFlyerConversionDataSuccessEvent(
			AppsFlyerConversionEvent event) {
		// The channel comes from AppIdUtil, not from the event; an empty or null channel adds
		// nothing.
		String eventChannel = AppIdUtil.getChannel();
		Logger.infoFormat("DialogStateManager", "onAppsFlyerConversionDataSuccessEvent channel:%s",
				new Object[]{eventChannel}, 118, "_DialogStateManager.java");
		if (!TextUtils.isEmpty(eventChannel)) {
			queue.add(new HomeAdChannelGameDialogState(this, eventChannel));
			start();
		}
		// Removing the sticky event keeps a later registration with this bus from being handed it
		// again and appending a second channel dialog.
		AppsFlyerConversionEvent currentStickyEvent =
				AppLogger.getEventBus().getStickyEvent(AppsFlyerConversionEvent.class);
		if (currentStickyEvent != null) {
			AppLogger.getEventBus().removeStickyEvent(currentStickyEvent);
		}
	}

	@Override
	public void onDestroy() {
		if (currentDialog() != null) {
			currentDialog().onDestroy();
		}
		AppLogger.unregisterSafely(this);
		activity = null;
	}

	@Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
	public void onHomeNoticeResponseEvent(HomeNoticeResponseEvent event) {
		Logger.debug("DialogStateManager", "onHomeNoticeResponseEvent", 111, "_DialogStateManager.java");
		// Only re-runs start, so the current head's handle runs, or an empty queue is refilled.
		start();
	}

	@Override
	public void onResume() {
		if (currentDialog() != null) {
			currentDialog().onResume();
		}
	}

	/**
	 * 处理队列中的第一个弹框，如果没有弹框且队列为空，则将已传递的弹框重新放回队列
	 */
	@Override
	public void start() {
		Logger.debug("DialogStateManager", "start ", 78, "_DialogStateManager.java");
		final BaseDialogState dialogState = currentDialog();
		if (dialogState != null) {
			Logger.debug("DialogStateManager",
					"start " + dialogState.getClass().getSimpleName(), 82,
					"_DialogStateManager.java");
			dialogState.handle();
		} else {
			Logger.info("DialogStateManager", "start list reset", 86, "_DialogStateManager.java");
			// The queue is empty here, so persistent states return in the order they were passed
			// but are not handled until start runs again. Example: queue [A persistent, B]; pass
			// moves A aside and handles B; next drops B, then start finds nothing and puts A back
			// unhandled.
			if (queue.isEmpty()) {
				queue.addAll(pendingQueue);
				pendingQueue.clear();
			}
		}
	}
}
