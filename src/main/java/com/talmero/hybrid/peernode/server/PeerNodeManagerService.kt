package com.talmero.hybrid.peernode.server

import android.app.Service
import android.content.Intent
import android.os.IBinder
import binder.NodeBind
import ipc.AcrossBinder
import log.Logger
import peer.PeerNodeUtil
import peernode.ProxyPeerNode
import peernode.ProxyPeerNodeAcross
import process.ProcessNameHelper

/**
 * The process that holds every peer node's binding. A node of this process registers itself in
 * PeerNodeUtil directly; a node of another process connects: it is entered in PeerNodeUtil as a
 * proxy that calls back through its AcrossBinder, and gets an AcrossBinder that reaches the nodes
 * bound here (by peer name) in return.
 */
class PeerNodeManagerService : Service() {

    private val binder = object : NodeBind.Stub() {
        override fun getProcess(): String = ProcessNameHelper.getProcessName()

        override fun connect(peerName: String, across: AcrossBinder): AcrossBinder {
            Logger.i(TAG, "connect $peerName")
            val remote = ProxyPeerNode(peerName, across)
            PeerNodeUtil.bindNode(peerName, remote)
            return ProxyPeerNodeAcross(remote)
        }
    }

    override fun onBind(intent: Intent?): IBinder = binder

    companion object {
        private const val TAG = "PeerNodeUtilManagerService"
    }
}
