package gameevent

/** The streaming SDK could reach none of the node addresses. */
class AllIpAddrsConnectFailedEvent
