/*
 * Maps each search category to its integer code.
 */
package target

enum class SearchType(val type: Int) {
    User(0),
    Channel(1),
    Live(2);
}
