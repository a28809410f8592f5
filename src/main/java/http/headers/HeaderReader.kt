/*
 * Reads header lines from a source and adds each one to a builder until an empty line, which is
 * not added. Every read gets the remaining limit, which starts at 262144 and drops by each line's
 * length.
 */
package http.headers

import Kh.t_2
import Xh.d_2

class HeaderReader(private val source : d_2) {

    private var limit : Long = 1024 * 256

    /** Read header lines, returning only when a blank line is found.  */
    fun readHeaders() : t_2 {
        val builder = t_2.a_2()

        while (true) {
            val line = this.readLine()

            if (line.isEmpty()) {
                break
            }

            builder.b(line)
        }

        return builder.e()
    }

    /** Reads one line; every line read lowers the remaining [limit]. */
    fun readLine() : String {
        val line = this.source.x(limit)
        limit -= line.length.toLong()

        return line
    }

    companion object

}
