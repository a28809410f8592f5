/*
 * Maps a function source string to a source type code: "select_game" gives 1 and anything else
 * gives 0.
 */
package util

object SourceTypeResolver {

    fun toSourceType(functionSource: String): Int {
        return if (functionSource  == "select_game") 1 else 0
    }

    // the names the search screens call it by
    fun fromFunctionSource(functionSource: String?): Int = toSourceType(functionSource ?: "")

    fun getStatueByFunction(functionSource: String): Int = toSourceType(functionSource)

    object FilterType {
        fun getFilterType(functionSource: String): Int = toSourceType(functionSource)
    }

}
