/*
 * Holds a report server URL, defaulting to empty, and backup IPs.
 */
package com.talmero.pcgo.extras.report

import androidx.annotation.Keep
import java.util.ArrayList

@Keep
data class CompassReportServerInfo(val url: String = "", val backupIps: ArrayList<String>)
