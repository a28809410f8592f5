/*
 * Connects the app to a long-link transport and turns its callbacks into posted events. start
 * configures the shared TransmitCenter and TransmitService singletons with the profile, account
 * provider, task factory, listeners and push unwrapper, then starts the center. This object itself
 * receives the connection and long-link callbacks. Status callbacks drop repeated values before
 * posting. Noop round-trip reports are kept in the rtt fields and folded into a quality level by a
 * debounced task on a handler. One instance is shared through getInstance.
 */
package connect;

import callback.ResponseCallback;
import app.config3.AppLogger;
import log.Logger;
import app.mars.service.MarsServiceProxy;
import app.request.HttpRequest;
import app.request.RequestHolder;
import app.util2.ThreadUtil;

import android.content.Context;
import android.os.Handler;

import com.google.protobuf.nano.MessageNano;
import com.dalvenix.core.connect.ConnectTask;
import com.dalvenix.core.connect.ResponseTask;
import com.dalvenix.core.connect.Transmit;
import com.dalvenix.core.connect.TransmitCenter;
import com.dalvenix.core.connect.TransmitService;
import com.dalvenix.core.data.rpc.MarsExt;

public class ConnectManagerImpl implements ConnectManager, Transmit.ConnectionListener, TransmitCenter.LongLinkListener {
    private boolean connected = false;
    /**
     * Runs the debounced qualityTask on the looper returned by ThreadUtil.getLooper(2); the noop
     * reports only schedule work here.
     */
    private Handler handler = new Handler(ThreadUtil.getLooper(2));
    /**
     * Set once the noop interval has been pushed and never cleared, so the interval is set at most
     * once per instance.
     */
    private boolean keepAliveSent = false;
    /**
     * One event object is reused for every long-link error: it is overwritten and reposted, so a
     * receiver that keeps it sees later values.
     */
    private ConnectEvents.LongLinkErrorEvent linkError = new ConnectEvents.LongLinkErrorEvent();
    /**
     * Starts at -1 so the first long-link status differs from it and is processed.
     */
    private int longLinkStatus = -1;
    /**
     * lastRtt and rtt hold the two most recent noop round trips; reportLongLinkNoopRtt shifts rtt
     * into lastRtt before storing the new value.
     */
    private int lastRtt = 0;
    private int rtt = 0;
    /**
     * Set by reportLongLinkNoopMiss and kept until a later miss report passes false; while true it
     * forces quality 3.
     */
    private boolean noopMissed = false;
    /**
     * Reused and reposted by every quality update, like linkError.
     */
    private ConnectEvents.NetworkQualityEvent networkQuality = new ConnectEvents.NetworkQualityEvent();
    private Runnable qualityTask = new Runnable() {
        public void run() {
            ConnectManagerImpl.this.updateNetworkQuality();
        }
    };
    private int state = 1;
    /**
     * Starts at -1 for the same reason, so the first onStatus value is posted unless it is itself
     * -1.
     */
    private int status = -1;
    private String token = "";
    private long uid = 0;

    /**
     * Lazy holder: the instance is built when getInstance first touches this class, and JVM class
     * initialization makes that creation happen once.
     */
    private static final class InstanceHolder {
        public static ConnectManagerImpl instance = new ConnectManagerImpl();

        private InstanceHolder() {
        }

        public static ConnectManagerImpl getInstance() {
            return instance;
        }
    }

    private ConnectManagerImpl() {
    }

    public static ConnectManager getInstance() {
        return InstanceHolder.getInstance();
    }

    @Override // connect.ConnectManager
    public void setForeground(boolean visible) {
        // The flag goes to MarsServiceProxy.setAuthed, and a ForegroundChangeEvent is posted even
        // when the value has not changed.
        MarsServiceProxy.getInstance().setAuthed(visible);
        AppLogger.postCallback(new ConnectEvents.ForegroundChangeEvent(visible));
    }

    @Override // connect.ConnectManager
    public void setToken(String token) {
        this.token = token;
    }

    @Override // connect.ConnectManager
    public void start(Context context) {
        // The proxy is initialized first, then stop() stops any running service before the center
        // is reconfigured.
        MarsServiceProxy.getInstance().init(context, context.getPackageName());
        stop();
        // Uses whatever MarsProfileHelper.setProfile stored; if that was never called, getProfile
        // returns null here.
        TransmitCenter.getInstance().setMarsProfile(MarsProfileHelper.getProfile());
        TransmitCenter.getInstance().setTransmit(MarsServiceProxy.getInstance());
        // The provider reads token and uid on every call, so a setToken made after start is seen
        // by later requests.
        TransmitCenter.getInstance().setAccountProvider(new TransmitCenter.AccountProvider() {

            @Override // com.dalvenix.core.connect.TransmitCenter.AccountProvider
            public String getToken() {
                return ConnectManagerImpl.this.token;
            }

            @Override // com.dalvenix.core.connect.TransmitCenter.AccountProvider
            public long getUid() {
                return ConnectManagerImpl.this.uid;
            }
        });
        TransmitCenter.getInstance().setTaskFactory(new TransmitCenter.TaskFactory() {

            @Override // com.dalvenix.core.connect.TransmitCenter.TaskFactory
            public ConnectTask create(HttpRequest request, ResponseCallback<RequestHolder> handler) {
                // Every request the center builds becomes a ResponseTask that reports to the given
                // callback.
                return new ResponseTask(request, handler);
            }
        });
        TransmitCenter.getInstance().addListener(this);
        TransmitCenter.getInstance().setLongLinkListener(this);
        TransmitService.getInstance().setEncrypted(true);
        // Each incoming packet goes to ServerPushListener, which unwraps it in place.
        TransmitService.getInstance().setPacketListener(new ServerPushListener());
        // The center is started last, after every setter, so it runs with the full configuration.
        TransmitCenter.getInstance().start();
    }

    @Override // connect.ConnectManager
    public boolean isConnected() {
        // Queries the center's live status instead of the connected field kept by onConnected;
        // only 1 counts as connected.
        return TransmitCenter.getInstance().getStatus() == 1;
    }

    @Override // connect.ConnectManager
    public void disconnect() {
        TransmitCenter.getInstance().checkAndStartService();
    }

    @Override // connect.ConnectManager
    public void stop() {
        Logger.info("ConnectService", "stopConnect", 218, "_ConnectService.java");
        MarsServiceProxy.getInstance().stopService();
    }

    /** Unwraps a server push envelope into the packet's command, body and options. */
    public class ServerPushListener implements TransmitService.PacketListener {
        private ServerPushListener() {
        }

        @Override // com.dalvenix.core.connect.TransmitService.PacketListener
        public void onPacket(TransmitService.Packet packet) {
            try {
                // Parses the raw bytes as a ServerPush, then rewrites the same packet so that the
                // command id, body and options replace the envelope.
                MarsExt.ServerPush push = MessageNano.mergeFrom(new MarsExt.ServerPush(), packet.data);
                packet.cmd = push.cmdId;
                packet.data = push.body;
                packet.headers = push.opt;
            } catch (Exception e) {
                e.printStackTrace();
                // On a parse failure only data is reset, to an empty array; cmd and headers keep
                // their earlier values.
                packet.data = new byte[0];
            }
        }
    }

    /** Maps the average of the last two noop round trips to a quality level. */
    public void updateNetworkQuality() {
        int quality;
        // Integer average of the two latest round trips: lastRtt 80 and rtt 200 give 140, which
        // lands in level 2, while 1 after 0 averages to 0 and gives level 0.
        int v = (this.lastRtt + this.rtt) / 2;
        if (v <= 0) {
            quality = 0;
        } else if (v <= 100) {
            quality = 1;
        } else if (v <= 300) {
            quality = 2;
        } else if (v <= 800) {
            quality = 3;
        } else if (v <= 3000) {
            quality = 4;
        } else {
            // Averages above 20000 fall back to 0, the same level as no data.
            quality = v <= 20000 ? 5 : 0;
        }
        // A missed noop overrides the computed level with 3, whatever the average.
        if (this.noopMissed) {
            quality = 3;
        }
        this.networkQuality.quality = quality;
        Logger.debugFormat(this, "NetworkQuality %d", new Object[]{Integer.valueOf(quality)}, 207, "_ConnectService.java");
        AppLogger.postCallback(this.networkQuality);
    }

    @Override // com.dalvenix.core.connect.Transmit.ConnectionListener
    public void onConnected(boolean connected) {
        // Only changes are posted; because the field starts false, an initial onConnected(false)
        // posts nothing.
        if (connected != this.connected) {
            this.connected = connected;
            AppLogger.postCallback(new ConnectEvents.ConnectedEvent(connected));
        }
    }

    @Override // com.dalvenix.core.connect.TransmitCenter.LongLinkListener
    public void onLongLinkStatus(int linkStatus) {
        // A repeated status is logged and dropped without touching the keep-alive or posting.
        if (this.longLinkStatus == linkStatus) {
            Logger.infoFormat("ConnectService", "same long status:%d", new Object[]{Integer.valueOf(linkStatus)}, 140, "_ConnectService.java");
            return;
        }
        Logger.infoFormat("ConnectService", "onLongLinkStatus change %d", new Object[]{Integer.valueOf(linkStatus)}, 143, "_ConnectService.java");
        this.longLinkStatus = linkStatus;
        // The first change seen while the center reports connected sets a 60000 ms noop interval;
        // keepAliveSent prevents a second call.
        if (isConnected() && !this.keepAliveSent) {
            this.keepAliveSent = true;
            MarsServiceProxy.getInstance().setNoopInterval(60000);
        }
        AppLogger.postCallback(new ConnectEvents.LongLinkStatusEvent(linkStatus));
    }

    @Override // com.dalvenix.core.connect.Transmit.ConnectionListener
    public void onStatus(int newStatus) {
        // Same de-duplication as onConnected, measured against the -1 start value.
        if (this.status != newStatus) {
            this.status = newStatus;
            Logger.debugFormat("ConnectService", "onStatus change %d", new Object[]{Integer.valueOf(newStatus)}, 132, "_ConnectService.java");
            AppLogger.postCallback(new ConnectEvents.StatusEvent(newStatus));
        }
    }

    @Override // com.dalvenix.core.connect.TransmitCenter.LongLinkListener
    public void reportLongLinkError(int code, int subStatus, String host, int port, int linkRtt, int recvCount) {
        Logger.infoFormat("ConnectService", "reportLongLinkError %d-%d-%s-%d,rtt:%d,recv:%d", new Object[]{Integer.valueOf(code), Integer.valueOf(subStatus), host, Integer.valueOf(port), Integer.valueOf(linkRtt), Integer.valueOf(recvCount)}, 155, "_ConnectService.java");
        // host and port are only logged; the event carries code, subCode, rtt and recvCount.
        ConnectEvents.LongLinkErrorEvent longLinkErrorEvent = this.linkError;
        longLinkErrorEvent.code = code;
        longLinkErrorEvent.subCode = subStatus;
        longLinkErrorEvent.rtt = linkRtt;
        longLinkErrorEvent.recvCount = recvCount;
        AppLogger.postCallback(longLinkErrorEvent);
    }

    @Override // com.dalvenix.core.connect.TransmitCenter.LongLinkListener
    public void reportLongLinkNoopRtt(int noopRtt) {
        Logger.infoFormat(this, "reportLongLinkNoopRtt:%d", new Object[]{Integer.valueOf(noopRtt)}, 165, "_ConnectService.java");
        this.lastRtt = this.rtt;
        this.rtt = noopRtt;
        // Debounce: dropping the pending task and reposting it at 2000 ms turns a burst of reports
        // into one update, 2 s after the last report.
        this.handler.removeCallbacks(this.qualityTask);
        this.handler.postDelayed(this.qualityTask, 2000);
    }

    @Override // com.dalvenix.core.connect.TransmitCenter.LongLinkListener
    public void reportLongLinkNoopMiss(boolean guessOff) {
        Logger.infoFormat(this, "reportLongLinkNoopMiss:%b", new Object[]{Boolean.valueOf(guessOff)}, 174, "_ConnectService.java");
        // The flag is stored as given, so a false report clears an earlier miss; the quality task
        // is then debounced the same way.
        this.noopMissed = guessOff;
        this.handler.removeCallbacks(this.qualityTask);
        this.handler.postDelayed(this.qualityTask, 2000);
    }
}
