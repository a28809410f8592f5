package keyword

/** Gives the rows of a list the keyword the list was searched with. */
interface KeywordProvider {
    fun getKeyword(): String?
}
