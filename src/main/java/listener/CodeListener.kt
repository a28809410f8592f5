/*
 * A callback for changes to an integer code and for its removal.
 */
package listener

interface CodeListener {

    fun onCodeChanged(code: Int)

    fun onCodeRemoved(code: Int)

}
