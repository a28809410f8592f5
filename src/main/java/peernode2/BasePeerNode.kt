/*
 * Lets code look up registered interface implementations and call their methods by peer name,
 * within one process or across processes. `register` fills two maps keyed by interface class.
 * `bind` starts `initBinding` and `bindService`; the connection callback then picks a manager. If
 * the service reports the same process name, the node registers with `PeerNodeUtil`; otherwise it
 * links a death recipient and wraps the connection from `nodeBind.connect` in a `ProxyPeerNode`.
 * `invokeMethod` finds the method through the stored `ServiceAdapter`, invokes it on the stored
 * implementation, and encodes a non-null result with `PeerValueCodec`. `unBind` undoes all of
 * this, and persistent nodes count binds so that only the last `unBind` tears down.
 */
package peernode2

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.os.RemoteException
import app.config3.AppInfo
import app.config3.AppLogger
import ipc.AcrossBinder as Across
import binder.NodeBind
import com.talmero.hybrid.peernode.MethodInvoker
import com.talmero.hybrid.peernode.server.PeerNodeManagerService
import com.talmero.hybrid.peernode.viewmodel.DataSyncApi
import com.talmero.hybrid.peernode.viewmodel.DataSyncApiImpl
import com.dalvenix.core.app.BaseApp
import codec.ArgValue as ParamValue
import codec.PeerValueCodec
import invoker.ServiceAdapter
import log.Logger
import peer.PeerNodeManager
import peer.PeerNodeUtil
import peernode.ProxyPeerNodeAcross
import process.ProcessNameHelper
import java.lang.reflect.Method
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlin.system.exitProcess

abstract class BasePeerNode : PeerNode {
    /**
     * Maps each interface class to its implementation. `register` writes this map and `adapters`
     * together, `reset` clears both, and `invokeMethod` needs both entries to serve a call.
     */
    private val services: ConcurrentHashMap<Class<*>, Any?> =
        ConcurrentHashMap<Class<*>, Any?>()
    private val adapters: ConcurrentHashMap<Class<*>, ServiceAdapter> =
        ConcurrentHashMap<Class<*>, ServiceAdapter>()

    /**
     * `getService` and `invokeMethod` fall back to this when the interface is not registered on
     * this node.
     */
    var parent: PeerService? = null
    /**
     * Set only in `onServiceConnected` and cleared by `unBind`, so `peer` returns null for other
     * names until the connection arrives.
     */
    private var proxy: PeerNodeManager? = null
    /**
     * Becomes true only at the end of `onServiceConnected`, not in `bind`.
     */
    private var bound = false

    //been resumed or not
    private var resumed = false
    /**
     * Changed only for persistent nodes. For example, two `bind` calls raise it to 2; the first
     * `unBind` lowers it to 1 and returns early, and the second lowers it to 0 and goes on to tear
     * down.
     */
    private var bindCount = AtomicInteger(0)

    /**
     * Gives every node a `DataSyncApi` registration; `reset` removes it along with all others.
     */
    init {
        register(DataSyncApi::class.java, DataSyncApiImpl())
    }

    open fun isPersistent(): Boolean {
        return false
    }

    /**
     * Answers its own name directly; every other name is resolved by the current manager.
     */
    override fun peer(peerName: String): PeerNode? {
        if (peerName == getPeerName()) {
            return this
        }
        return if (proxy != null) proxy!!.findNode(peerName) else null
    }

    /**
     * 对外接口，获取节点的服务
     *
     * @param clazz 获取加入到节点的接口
     */
    override fun <T> getService(clazz: Class<T>): T {
        // The unchecked cast yields null when nothing is registered for the class, which triggers
        // the parent lookup.
        var o = services[clazz] as T
        if (o != null) return o
        if (parent != null) {
            o = parent!!.getService(clazz)
            if (o != null) {
                return o
            }
        }
        // When neither this node nor the parent has the service, the error is reported and the
        // null is still returned through the cast.
        AppLogger.reportError(getPeerName() + " PeerNode need register " + clazz + " first")
        return o as T
    }

    final override fun invokeMethod(
        peerName: String,
        interfaceClassName: String,
        methodInvoker: MethodInvoker,
    ): String? {
        // A call addressed to another peer name is refused with null.
        if (peerName != getPeerName()) {
            AppLogger.reportError("PeerNodeUtilPeerNode", "invokeSerializableMethod error $peerName for this " + getPeerName())
            return null
        }
        try {
            val interfaceClass: Class<*> = Class.forName(interfaceClassName)
            // Whether an adapter exists decides whether this node serves the interface itself.
            // Without one, the call goes to the parent.
            val adapter: ServiceAdapter? = adapters[interfaceClass]
            if (adapter != null) {
                val target: Any? = services[interfaceClass]
                val paramValues: List<ParamValue> =
                    methodInvoker.paramValues
                val paramCount = paramValues.size
                val paramTypes: Array<Class<*>?> = arrayOfNulls(paramCount)
                val paramValue: Array<Any?> = arrayOfNulls(paramCount)
                // Each type name is loaded with `Class.forName` so the adapter can match the exact
                // overload. For example, values typed `java.lang.String` and `java.lang.Integer`
                // give `paramTypes` [String, Integer].
                for (i in 0 until paramCount) {
                    paramTypes[i] = Class.forName(paramValues.get(i).type)
                    paramValue[i] = paramValues.get(i).value
                }

                val method: Method? =
                    adapter.findMethod(methodInvoker.methodName, *paramTypes)
                if (method != null) {
                    Logger.d(TAG, "invokeSerializableMethod method=$method", 222, "_PeerNode.kt")
                    val result: Any? = if (paramCount == 0) method.invoke(
                        target
                    ) else method.invoke(target, *paramValue)
                    Logger.d(TAG, "invokeSerializableMethod result is notNull=" + (result != null), 230, "_PeerNode.kt")

                    // The result is encoded with its runtime class name. A null result, as from a
                    // void method, makes the call return null.
                    if (result != null) {
                        val type: String = result.javaClass.name
                        val value = result
                        val pt = ParamValue(type, value)
                        return PeerValueCodec.encode(pt.type, pt.value)
                    }
                } else {
                    Logger.w(TAG, "invokeSerializableMethod error, method " + methodInvoker.methodName + "() not found", 216, "_PeerNode.kt")
                }
                // Once this node owns the interface, a missing method or null result is not
                // retried on the parent.
                return null
            }

            // A null answer from the parent falls through to the warning below.
            if (parent != null) {
                val result: String? =
                    parent!!.invokeMethod(peerName, interfaceClassName, methodInvoker)
                if (result != null) {
                    return result
                }
            }

            Logger.w(
                TAG,
                "invokeSerializableMethod error," + getPeerName() + " classMethodList " + interfaceClassName + " not found",
                198,
                "_PeerNode.kt"
            )
        } catch (e: Throwable) {
            // Any failure is logged and turned into a null return instead of reaching the caller;
            // this covers unknown class names, reflection errors and exceptions thrown by the
            // target.
            Logger.e(TAG, "invokeSerializableMethod error", e, 242, "_PeerNode.kt")
        }
        return null
    }


    abstract fun getPeerName(): String

    override fun isResumed(): Boolean {
        return resumed
    }

    override fun getProcessName(): String {
        return AppInfo.sProcessName
    }

    fun bind() {
        // Persistent nodes count every call, even when already bound, so that `unBind` can match
        // them.
        if (isPersistent()) {
            bindCount.addAndGet(1)
        }
        Logger.i(TAG, "${getPeerName()} bind", 91, "_PeerNode.kt")
        // Because `bound` is set only in the connection callback, a call made before the
        // connection arrives runs `initBinding` and `bindService` again.
        if (!bound) {
            initBinding()
            bindService()
        }
    }

    abstract fun initBinding()
    /**
     * Runs after `bound` is set and the manager is chosen.
     */
    open fun onBound() {}

    /**
     * activity service onResume
     */
    open fun onResume() {
        Logger.i(TAG, "${getPeerName()} onResume", 139, "_PeerNode.kt")
        setResumed(true)
    }

    /**
     * activity service onStop
     */
    open fun onStop() {
        Logger.i(TAG, "${getPeerName()} onStop", 144, "_PeerNode.kt")
        setResumed(false)
    }

    /**
     * activity service onPause
     */
    open fun onPause() {
        // `unBind` also calls this, so an override runs on teardown too.
        setResumed(false)
    }

    /**
     * `!!` throws for a null implementation. Registering the same class again replaces both the
     * implementation and its adapter.
     */
    fun <T> register(interfaceClass: Class<T>, interfaceImpl: T) {
        services[interfaceClass] = interfaceImpl!!
        adapters[interfaceClass] = ServiceAdapter(interfaceClass)
    }

    open fun setResumed(resume: Boolean) {
        this.resumed = resume
    }

    fun reset() {
        services.clear()
        adapters.clear()
        parent = null
    }


    /**
     * `onServiceDisconnected` passes false, which skips the bind-count check and the manager's
     * `unbindNode` call.
     */
    fun unBind(isConnected: Boolean = true) {
        if (isPersistent() && isConnected) {
            if (bindCount.decrementAndGet() > 0) {
                Logger.i(TAG, "${getPeerName()} has more bind ,not unbind", 100, "_PeerNode.kt")
                return
            }
        }
        // The service is still unbound here; `unbindService` catches and logs the error if the
        // connection was never registered.
        if (!bound) {
            Logger.i(TAG, "${getPeerName()} is already unbind ,no need unbind again", 105, "_PeerNode.kt")
            unbindService()
            return
        }
        Logger.i(TAG, "${getPeerName()} unBind", 108, "_PeerNode.kt")
        // Releases this node's name from the manager before local state is cleared.
        if (isConnected && proxy != null) {
            proxy!!.unbindNode(getPeerName(), this)
        }
        unbindService()
        // `bound` and `proxy` are cleared only after the registrations are gone, and the node is
        // marked not resumed last.
        reset()
        bound = false

        proxy = null

        onPause()
    }

    fun bindService() {
        Logger.i(TAG, "${getPeerName()} bindService", 259, "_PeerNode.kt")
        val service = Intent(BaseApp.gContext, PeerNodeManagerService::class.java)
        // The action carries the peer name to `PeerNodeManagerService`.
        service.setAction(getPeerName())
        BaseApp.gContext.bindService(service, connection, Context.BIND_AUTO_CREATE)
    }

    fun unbindService() {
        try {
            Logger.i(TAG, "${getPeerName()} unBindservice", 249, "_PeerNode.kt")
            val intent = Intent(BaseApp.gContext, PeerNodeManagerService::class.java)
            intent.setAction(getPeerName())
            // Android matches the unbind by the connection object; an exception from an unknown
            // connection is caught below.
            BaseApp.gContext.unbindService(connection)
        } catch (e: Exception) {
            Logger.e(TAG, "unBindService error: $e", 254, "_PeerNode.kt")
        }
    }

    private val connection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder) {
            var processName: String
            val nodeBind = NodeBind.Stub.asInterface(service)
            val currProcessName = ProcessNameHelper.getProcessName()
            try {
                // If the process name cannot be read, the callback returns and the node stays
                // unbound with no manager.
                processName = nodeBind.process
                Logger.i(TAG, "${getPeerName()} onServiceConnected : bind: $processName ,curr: $currProcessName", 272, "_PeerNode.kt")
            } catch (e: RemoteException) {
                return
            }
            // When the service runs in this process, the node registers with `PeerNodeUtil`, which
            // also serves as its manager.
            if (processName == currProcessName) {
                PeerNodeUtil.bindNode(getPeerName(), this@BasePeerNode)
                proxy = PeerNodeUtil
            } else {
                try {
                    // Linking the binder to the death recipient makes this process exit when the
                    // remote service process dies.
                    if (deathRecipient != null) {
                        service.linkToDeath(deathRecipient, 0)
                    }
                } catch (ignored: Exception) {
                    Logger.e(TAG, "onServiceConnected RemoteException", 290, "_PeerNode.kt")
                }
                val across: Across = try {
                    // The node is wrapped in `ProxyPeerNodeAcross` so the remote side can call
                    // into it. If `connect` fails, the callback returns with `bound` still false.
                    nodeBind.connect(getPeerName(), ProxyPeerNodeAcross(this@BasePeerNode))
                } catch (e: RemoteException) {
                    return
                }
                val proxy: PeerNodeManager = ProxyPeerNode(getPeerName(), across)
                this@BasePeerNode.proxy = proxy
            }
            bound = true
            onBound()
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            Logger.i(TAG, "${getPeerName()} onServiceDisconnected", 303, "_PeerNode.kt")
            // Tears down local state without contacting the manager that has gone away.
            unBind(false)
        }
    }

    private val deathRecipient: IBinder.DeathRecipient = object : IBinder.DeathRecipient {
        override fun binderDied() {
            Logger.i(TAG, "${getPeerName()} binderDied", 311, "_PeerNode.kt")
            // Exits with status -1 rather than keeping a node whose remote manager is gone.
            exitProcess(-1)
        }
    }

    companion object {
        private const val TAG = "PeerNodeUtilPeerNode"
    }

}
