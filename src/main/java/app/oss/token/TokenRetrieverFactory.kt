/*
 * Returns one lazily created retriever per RetrieverType, so all callers of a type share its
 * pending-callback registry and blocking state.
 */
package app.oss.token

object TokenRetrieverFactory {
    private val v1Retriever: TokenRetrieverV1 by lazy { TokenRetrieverV1() }
    private val v2Retriever: TokenRetrieverV2 by lazy { TokenRetrieverV2() }

    @JvmStatic
    fun create(type: RetrieverType): TokenRetriever {
        return when (type) {
            RetrieverType.V1 -> v1Retriever
            RetrieverType.V2 -> v2Retriever
        }
    }

    enum class RetrieverType {
        V1,
        V2
    }
}
