package ossimpl

/**
 * Makes the storage uploader: the creator registered at start (OssUploader.registerCreator), one
 * uploader per creator.
 */
object ImplProvider {
    private var creator: (() -> ImplInterface)? = null
    private var impl: ImplInterface? = null

    @JvmStatic
    @Synchronized
    fun setCreator(creator: () -> ImplInterface) {
        this.creator = creator
        impl = null
    }

    @JvmStatic
    @Synchronized
    fun get(): ImplInterface {
        return impl ?: (creator ?: throw IllegalStateException("no uploader registered")).invoke().also { impl = it }
    }
}
