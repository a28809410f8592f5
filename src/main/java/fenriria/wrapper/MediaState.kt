package fenriria.wrapper

/**
 * Per-wrapper media state that FenriRiaApiWrapper creates lazily (mNodeInfo); its code reads no
 * member of it.
 */
class MediaState
