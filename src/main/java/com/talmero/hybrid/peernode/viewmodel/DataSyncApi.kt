package com.talmero.hybrid.peernode.viewmodel

/**
 * The service every peer node serves from its start (BasePeerNode registers it in init). No caller
 * in this part of the program asks it for anything yet, so it declares no calls.
 */
interface DataSyncApi
