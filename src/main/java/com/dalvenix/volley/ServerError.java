package com.dalvenix.volley;

import net.NetResponseWrapper;

/**
 * The server answered with an error status (5xx).
 */
public class ServerError extends VolleyError {
    public ServerError(NetResponseWrapper response) {
        super("server error");
        this.networkResponse = response;
    }
}
