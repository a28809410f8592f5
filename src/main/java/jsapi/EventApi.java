package jsapi;

/**
 * Methods that JS reaches under the name "event" (see jsbridge.ApiRegistry). Only public static
 * methods are exposed; no file of this build calls one yet, so the table is empty.
 */
public class EventApi {
}
