package com.talmero.hybrid.peernode.viewmodel

/** This node's DataSyncApi. */
class DataSyncApiImpl : DataSyncApi
