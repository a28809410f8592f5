/*
 * Display contract that receives the formatted mm:ss countdown text.
 */
package countdown.view

interface CountDownView {
    fun showCountDown(countDown:String)
}
