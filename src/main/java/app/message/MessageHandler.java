/*
 * An empty interface typed by a Message subtype; it declares no methods.
 */
package app.message;

import com.talmero.pcgo.im.api.bean.Message;

public interface MessageHandler<M extends Message> {
}
