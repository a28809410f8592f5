/*
 * Client side of a networking service that runs as its own component: it binds that service, keeps
 * the binder in service, and forwards tasks, account info, the callback and settings to it. Tasks
 * sent before a binder arrives wait in pendingTasks. onServiceConnected flushes them after
 * re-registering the push watcher, callback and account info on the new binding. Pushes and
 * connection states come back through pushWatcher, which fans pushes out to listeners and turns
 * states into 0/1 values for the status listeners. checkAndStartService starts binding and
 * stopService unbinds and resets state; both synchronize on the instance, and init must run first
 * because binding needs its context.
 */
package app.mars.service;

import app.util2.ThreadUtil;


import log.Logger;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import com.dalvenix.core.connect.TaskWrapper;
import com.dalvenix.core.connect.Transmit;
import com.dalvenix.core.connect.TransmitCenter;
import com.dalvenix.core.connect.mars.service.MarsServiceNative;
import com.tencent.mars.app.AppLogic;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import mars.IStnCallback;
import mars.PushReceiver;

public class MarsServiceProxy extends Transmit implements ServiceConnection {
	/**
	 * Maps a task path to a cmd id that sendTask forces onto matching tasks; e.g. with "/a" -> 7
	 * in the map, a task whose path is "/a" reports cmd id 7.
	 */
	public static final ConcurrentHashMap<String, Integer> globalCmdIds = new ConcurrentHashMap<String, Integer>();

	/**
	 * The instance is created when SingletonHolder is first initialized, which the JVM does once,
	 * so getInstance needs no locking.
	 */
	public static class SingletonHolder {
		public static final MarsServiceProxy instance = new MarsServiceProxy();

		public static MarsServiceProxy get() {
			return instance;
		}
	}

	/**
	 * status and longLinkStatus hold 0 or 1 as set through pushWatcher, where 1 means the service
	 * reported state 4.
	 */
	public int status = 0;
	public int longLinkStatus = 0;
	public boolean connected;
	public MarsService service = null;
	public Handler handler = new Handler(Looper.getMainLooper());

	public Context context;
	public String packageName;
	public AppLogic.AccountInfo accountInfo;
	public CommunityUnReadState connectionHelper = new CommunityUnReadState();
	/**
	 * 任务监听器列表
	 */
	public List<PushReceiver> listeners = new CopyOnWriteArrayList<PushReceiver>();
	private final List<ITask> pendingTasks = new ArrayList<ITask>();
	public IStnCallback stnCallback;
	/**
	 * Set when starting the service threw; lets setForeground try a start while no binder exists.
	 */
	public boolean pendingRestart = false;
	public volatile Intent serviceIntent;

	/**
	 * Remote calls land here on binder threads; because listeners is copy-on-write, onPush can
	 * iterate it while addListener adds on another thread.
	 */
	public MarsPushWatcher pushWatcher = new MarsPushWatcher.Stub() {
		@Override
		public boolean onPush(int cmd, byte[] data) {
			for (PushReceiver listener : listeners) {
				listener.receive(cmd, data);
			}
			// Answers true whatever the listeners do; every listener gets the same array, so
			// changes one makes are seen by the next.
			return true;
		}

		@Override
		public void onConnectionStatus(int status, int longlink_status) {
			// state 4 is passed on as 1, any other state as 0
			if (status == 4) {
				setStatus(1);
			} else {
				setStatus(0);
			}

			if (longlink_status == 4) {
				setLongLinkStatus(1);
			} else {
				setLongLinkStatus(0);
			}
		}
	};

	public static MarsServiceProxy getInstance() {
		return SingletonHolder.get();
	}

	public MarsServiceProxy() {
	}

	@Override
	public int getState() {
		return longLinkStatus;
	}

	@Override
	public int getStatus() {
		return status;
	}

	public final ITask wrapTask(TaskWrapper request) {
		return MarsTaskWrapper.of(request);
	}

	/**
	 * no need to check network, just send
	 */
	@Override
	public void sendTask(TaskWrapper task) {
		sendTask(wrapTask(task));
	}

	@Override
	public boolean isConnected() {
		return connected;
	}

	@Override
	public void cancelTask(TaskWrapper request) {
		cancelTask(wrapTask(request));
	}

	public void addListener(PushReceiver listener) {
		if (listener == null) {
			return;
		}
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public final void cancelTask(ITask task) {
		try {
			Logger.info("Mars.MarsServiceProxy", "cancelSpecifiedTaskWrapper", 258, "_MarsServiceProxy.java");
			service.cancelTask(task);
		} catch (Exception e) {
			e.printStackTrace();
			com.tencent.mars.xlog.Log.w("Mars.MarsServiceProxy", "cancel mars task wrapper in remote service failed, I'll make marsTaskWrapper.onTaskEnd");
		}
	}

	public final void sendTask(ITask task) {
		Logger.debug("Mars.MarsServiceProxy", "doSend %s", new Object[]{task.toString()}, 331, "_MarsServiceProxy.java");

		// While unbound, this only starts binding and returns false. The task is then queued and
		// sent once the service connects.
		if (!checkAndStartService()) {
			synchronized (pendingTasks) {
				if (service == null) {
					pendingTasks.add(task);
					return;
				}
			}
		}

		try {
			Logger.debug("Mars.MarsServiceProxy", "sending task = %s,host:%s path:%s cmd:%d",
					new Object[]{task, task.getHost(), task.getPath(), task.getCmdId()}, 343, "_MarsServiceProxy.java");
			String url = task.getPath();
			Integer globalCmdId = globalCmdIds.get(url);
			// Tasks built by wrapTask are MarsTaskWrapper, so the cast holds for them; once set,
			// getCmdId returns the mapped id instead of the request's flags.
			if (globalCmdId != null) {
				((MarsTaskWrapper) task).cmdId = globalCmdId;
				Logger.verbose("Mars.MarsServiceProxy", "overwrite cmdID with global cmdID Map: %s -> %d",
						new Object[]{url, globalCmdId}, 349, "_MarsServiceProxy.java");
			}
			service.startTask(task);
		} catch (Exception e) {
			// Any failure here, including a RemoteException from a dead service, is only printed;
			// the task is neither queued nor ended.
			e.printStackTrace();
		}
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder binder) {
		Logger.info("Mars.MarsServiceProxy", "remote mars service connected", 224, "_MarsServiceProxy.java");
		try {
			// The service reference and connected flag are set first, then watcher, callback and
			// account info are re-registered on the new binder. If any remote call throws, service
			// is cleared and the flag reset so the next checkAndStartService binds again.
			service = MarsService.Stub.asInterface(binder);
			setConnected(true);
			service.addPushWatcher(pushWatcher);
			service.setStnCallback(stnCallback);
			setAccountInfo(accountInfo);
			connectionHelper.onConnected();
			// The flush comes last and after service is set, so a sendTask racing with it either
			// sees the binder or lands in a queue that is still to be drained.
			flushPendingTasks();
		} catch (Exception e) {
			e.printStackTrace();
			Logger.warn("Mars.MarsServiceProxy", "onServiceConnected exception %s", new Object[]{e.getMessage()}, 234, "_MarsServiceProxy.java");
			service = null;
			setConnected(false);
		}
	}

	private void flushPendingTasks() {
		List<ITask> tasks;
		synchronized (pendingTasks) {
			// Copying under the lock and sending outside it keeps remote calls out of the lock; a
			// task resent while service is null again goes back into the queue.
			tasks = new ArrayList<ITask>(pendingTasks);
			pendingTasks.clear();
		}
		for (ITask pending : tasks) {
			sendTask(pending);
		}
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		Logger.warn("Mars.MarsServiceProxy", "remote mars service disconnected", 241, "_MarsServiceProxy.java");
		if (service != null) {
			try {
				// The binder may already be dead at this point, so a failure is only logged; the
				// state below is reset either way.
				service.removePushWatcher(pushWatcher);
			} catch (Exception e) {
				e.printStackTrace();
				Logger.warn("Mars.MarsServiceProxy", "onServiceDisconnected exception:%s", new Object[]{e.getMessage()}, 247, "_MarsServiceProxy.java");
			}
		}
		service = null;
		setConnected(false);
		setLongLinkStatus(0);
		connectionHelper.onDisconnected();
	}

	public void init(Context ctx, String packageName) {
		Logger.info("Mars.MarsServiceProxy", "Mars init", 117, "_MarsServiceProxy.java");
		// Keeping the application context stops this long-lived singleton from holding on to a
		// shorter-lived context.
		this.context = ctx.getApplicationContext();
		this.packageName = packageName == null ? ctx.getPackageName() : packageName;
	}

	public void setAccountInfo(AppLogic.AccountInfo accountInfo) {
		if (accountInfo == null) {
			return;
		}
		try {
			// Stored before the remote call so onServiceConnected can send it again on the next
			// binding; a null argument keeps the previous value.
			this.accountInfo = accountInfo;
			if (service != null) {
				service.setAccountInfo(accountInfo.uin, accountInfo.userName);
			}
		} catch (Exception e) {
			e.printStackTrace();
			Logger.warn("Mars.MarsServiceProxy", "setAccountInfo error %s", new Object[]{e.getMessage()}, 177, "_MarsServiceProxy.java");
		}
	}

	public final void setConnected(boolean connected) {
		this.connected = connected;
		for (ConnectionListener listener : statusListeners) {
			listener.onConnected(connected);
		}
	}

	public final void setLongLinkStatus(int status) {
		longLinkStatus = status;
		for (ConnectionListener listener : statusListeners) {
			listener.onLongLinkStatus(longLinkStatus);
		}
	}

	public final void setStatus(int status) {
		this.status = status;
		for (ConnectionListener listener : statusListeners) {
			listener.onStatus(this.status);
		}
	}

	public void setForeground(boolean isForeground) {
		Logger.verbose("Mars.MarsServiceProxy", "setForeground %s", new Object[]{isForeground}, 182, "_MarsServiceProxy.java");

		try {
			// Without a binder the flag is dropped, not queued; a start is attempted only when
			// going to the foreground after a failed start set pendingRestart.
			if (service == null) {
				if (isForeground && pendingRestart ) {
					checkAndStartService();
				}
				return;
			}
			service.setForeground(isForeground ? 1 : 0);
		} catch (RemoteException e) {
			e.printStackTrace();
			Logger.warn("Mars.MarsServiceProxy", "setForeground error:%s", new Object[]{e.getMessage()}, 193, "_MarsServiceProxy.java");
		}
	}

	public void setAuthed(final boolean authenticated) {
		// Posted to the main looper, so the binder check and the remote call run later on the main
		// thread; if no binder exists by then, the value is lost.
		handler.post(new Runnable() {
			@Override
			public void run() {
				Logger.verbose("Mars.MarsServiceProxy", "setIsAuthed %b", new Object[]{authenticated}, 316, "_MarsServiceProxy.java");
				if (service == null) {
					Logger.warn("Mars.MarsServiceProxy", "setIsAuthed fail , mService == null ", 318, "_MarsServiceProxy.java");
					return;
				}

				try {
					service.setAuthed(authenticated);
				} catch (RemoteException e) {
					Logger.error("Mars.MarsServiceProxy", "setIsAuthed error", e, 324, "_MarsServiceProxy.java");
				}
			}
		});
	}

	public void setNoopInterval(int minutes) {
		try {

			// Unlike setForeground this starts binding, but the interval is still dropped on this
			// call because the binder only arrives later.
			if (!checkAndStartService()) {
				return;
			}

			service.setNoopInterval(minutes);
		} catch (RemoteException e) {
			e.printStackTrace();
			Logger.warn("Mars.MarsServiceProxy", "setNoopInterval error:%s", new Object[]{e.getMessage()}, 205, "_MarsServiceProxy.java");
		}
	}

	public void setStnCallback(IStnCallback callback) {
		// Stored even without a binder so that onServiceConnected registers it once bound.
		stnCallback = callback;
		try {
			if (service == null) {
				return;
			}
			service.setStnCallback(stnCallback);
		} catch (RemoteException e) {
			e.printStackTrace();
			Logger.warn("Mars.MarsServiceProxy", "setStnCallback error:%s", new Object[]{e.getMessage()}, 158, "_MarsServiceProxy.java");
		}
	}

	public synchronized void stopService() {
		Logger.info("Mars.MarsServiceProxy", "stopService", 295, "_MarsServiceProxy.java");

		if (serviceIntent != null) {
			try {
				context.unbindService(this);
				context.stopService(serviceIntent);
				serviceIntent = null;
				connectionHelper.onStopped();
			} catch (Exception ex) {
				ex.printStackTrace();
				Logger.warn("Mars.MarsServiceProxy", "stopService exception:%s", new Object[]{ex.getMessage()}, 304, "_MarsServiceProxy.java");
			}
			// unbindService does not trigger onServiceDisconnected, so it is called directly to
			// clear service and reset the flags; it runs even if unbinding threw.
			onServiceDisconnected(null);
		} else {
			// With no intent on record, the service is stopped through a new intent naming its
			// class, and nothing is unbound.
			context.stopService(new Intent(context, MarsServiceNative.class));
		}
	}

	@Override
	public synchronized boolean checkAndStartService() {
		// Returns true only when a binder is already held. Otherwise it starts the service, so it
		// keeps running apart from the binding, and then binds. It returns false even when binding
		// succeeds, because onServiceConnected delivers the binder later, and each call made while
		// service is null repeats start and bind.
		if (service == null) {
			try {
				Logger.verbose("Mars.MarsServiceProxy", "checkAndStartService, bind remote marsService, packageName: %s",
						new Object[]{packageName}, 270, "_MarsServiceProxy.java");
				serviceIntent = new Intent(context, MarsServiceNative.class);
				serviceIntent.putExtra("profile", TransmitCenter.getInstance().getMarsProfile());
				context.startService(serviceIntent);
				if (!context.bindService(serviceIntent, this, Context.BIND_AUTO_CREATE)) {
					Logger.error("Mars.MarsServiceProxy", "remote mars service bind failed", 275, "_MarsServiceProxy.java");
				}
				connectionHelper.onStarting();
			} catch (final Exception e) {
				// The retry posted for 3000 ms later calls this method again, so while starting
				// keeps throwing, a new attempt follows every 3 seconds until one goes through or
				// a binder exists.
				pendingRestart = true;
				ThreadUtil.postDelayed(new Runnable() {
					@Override
					public void run() {
						checkAndStartService();
					}
				}, 3000L);
				Logger.error("Mars.MarsServiceProxy", "checkAndStartService Exception:" + Log.getStackTraceString(e), 286, "_MarsServiceProxy.java");
			}
			return false;
		}
		return true;
	}

}
