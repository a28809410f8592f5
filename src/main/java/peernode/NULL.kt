package peernode

/**
 * Type name sent for a null argument of a peer-node call.
 */
internal class NULL
