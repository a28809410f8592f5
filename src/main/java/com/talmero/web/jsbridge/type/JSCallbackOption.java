package com.talmero.web.jsbridge.type;

/**
 * Result of a JS call in either direction, sent as JSON: event names the call (callback id or
 * function name), code 0 means success.
 */
public class JSCallbackOption {
    public int code;
    public String data;
    public String msg;
    public String event;
}
