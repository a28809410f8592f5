package net.jalvovia.stack

import okhttp3.Response
import request.NetworkResponse

/**
 * Performs one request of the queue over HTTP (HurlStack).
 */
interface GroupListener {
    fun performRequest(request: NetworkResponse<*>, additionalHeaders: Map<String, String>): Response
}
