/*
 * Declares a single callback through which a page receives the outcome of an activity it started
 * for a result. The parameters match Activity.onActivityResult, so a host can forward its own
 * results to the page unchanged.
 */
package app.activity.result

import android.content.Intent

interface StepPage {

    /**
     * Invoked when the activity had been [startActivityForResult]
     * started and exit.
     *
     * @param requestCode The integer request code originally supplied to
     *                    startActivityForResult(), allowing you to identify who this
     *                    result came from.
     * @param resultCode The integer result code returned by the child activity
     *                   through its setResult().
     * @param data An Intent, which can return result data to the caller
     *               (various data can be attached to Intent "extras").
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
